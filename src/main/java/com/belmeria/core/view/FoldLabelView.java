/*
 * LabelsView that limits how many rows of labels are shown.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * 折叠标签：只显示前几行标签，多出的不显示
 */
public class FoldLabelView extends LabelsView {

    public FoldLabelView(Context context) {
        super(context);
    }

    public FoldLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param maxLines 最多显示的行数
     */
    public <T> void setLabels(List<T> labels, int maxLines, LabelTextProvider<T> provider) {
        // Set before setLabels so the relayout it triggers uses the limit; the limit also stays
        // for later calls.
        mMaxLines = maxLines;
        setLabels(labels, provider);
    }

    /**
     * 清空标签
     */
    public void clear() {
        removeAllViews();
    }
}
