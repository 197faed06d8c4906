/*
 * Shows one vlayout row holding a LabelsView with a label for each SystemLabelsBean. Each label's
 * text is the bean's trimmed name. A tap on a bean label shows a centred toast with a fixed prefix
 * and the label's name. The bean list can be swapped through setLabelBeanList, which triggers a
 * full rebind.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemLabelsBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.view.LabelsView;

import java.util.List;

public class SystemDetailLabelsAdapter extends BaseChildDelegateAdapter {

    private List<SystemLabelsBean> mLabelBeanList;

    public SystemDetailLabelsAdapter(Context context, List<SystemLabelsBean> labelBeanList) {
        super(context);
        this.mLabelBeanList = labelBeanList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged. The single row is then rebound,
     * and setLabels receives the new list.
     */
    public void setLabelBeanList(List<SystemLabelsBean> labelBeanList) {
        this.mLabelBeanList = labelBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_detail_labels_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        LabelsView labelsView = baseViewHolder.findViewById(R.id.labelsview);
        // The provider is asked for each label's text. It trims the bean's name, so leading or
        // trailing whitespace from the data does not show. It calls getName() directly, so every
        // bean needs a non-null name.
        labelsView.setLabels(mLabelBeanList, new LabelsView.LabelTextProvider<SystemLabelsBean>() {
            @Override
            public CharSequence getLabelText(TextView textView, int i, SystemLabelsBean s) {
                return s.getName().trim();
            }
        });

        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object o, int i) {
                // The click callback gives back a plain Object. The instanceof check keeps the
                // cast to SystemLabelsBean to label data of that type.
                if (o instanceof SystemLabelsBean) {
                    SmartToast.showInCenter("规划中：" + ((SystemLabelsBean) o).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row hosts every label, so the count stays 1 whatever the size of the list.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }
}
