/*
 * Callback for a long click on an item, returning a boolean result.
 */
package com.belmeria.core.base;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int pos);
}
