package com.belmeria.baseui.utils;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for lists whose rows are added, moved and removed; durations and change
 * animations are set by the screen through the inherited setters.
 */
public class RecyclerViewItemAnimator extends DefaultItemAnimator {
}
