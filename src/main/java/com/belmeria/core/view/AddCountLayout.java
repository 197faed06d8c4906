/*
 * A horizontal quantity stepper inflated from layout_addcount, with a minus image, a count text
 * and a plus image. All three click handlers and setCurrentCount share the single currentCount
 * field. A button click changes the count, rewrites the text and then reports the new value to the
 * optional listener. Tapping the text reports the value without changing it.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;

public class AddCountLayout extends LinearLayout {

    private ImageView mIvMinus;
    private ImageView mIvPlus;
    TextView mTvCount;

    /**
     * Starts at 1, the same floor the minus handler keeps. The constructor shows it before any
     * listener can be set.
     */
    int currentCount = 1;

    OnCountChangeListener mOnCountChangeListener;

    public interface OnCountChangeListener {
        void onCountChange(int count);
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.mOnCountChangeListener = onCountChangeListener;
    }

    public AddCountLayout(Context context) {
        this(context, null);
    }

    public AddCountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true, the inflated children are placed inside this LinearLayout, so
        // the findViewById calls below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_addcount, this, true);
        mIvMinus = findViewById(R.id.iv_minus);
        mIvPlus = findViewById(R.id.iv_plus);
        mTvCount = findViewById(R.id.tv_count);
        mTvCount.setText(currentCount + "");

        mIvMinus.setOnClickListener(new OnClickListener() {
            @ViewSingleClick(timeInterval = 300L)
            @Override
            public void onClick(View v) {
                // Example: at 2 a tap gives 1, updates the text and notifies the listener. At 1
                // the tap returns with no text change and no callback.
                if (currentCount <= 1) {
                    return;
                }
                currentCount--;
                mTvCount.setText(currentCount + "");
                if (mOnCountChangeListener != null) {
                    mOnCountChangeListener.onCountChange(currentCount);
                }
            }
        });

        mIvPlus.setOnClickListener(new OnClickListener() {
            @ViewSingleClick(timeInterval = 300L)
            @Override
            public void onClick(View v) {
                currentCount++;
                mTvCount.setText(currentCount + "");
                if (mOnCountChangeListener != null) {
                    mOnCountChangeListener.onCountChange(currentCount);
                }
            }
        });

        // Sends the current value again without changing it, so the listener can react to a tap on
        // the number itself.
        mTvCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCountChangeListener != null) {
                    mOnCountChangeListener.onCountChange(currentCount);
                }
            }
        });
    }

    /**
     * Stores the value as given and updates the text without calling the listener, so changes made
     * from code are not reported back.
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        mTvCount.setText(currentCount + "");
    }
}
