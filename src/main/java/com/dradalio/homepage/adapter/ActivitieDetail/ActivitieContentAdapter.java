/*
 * Supplies a single vlayout row that shows an activity's title, time and location as plain text.
 * Values are set through chained setters before the row is bound; the setters do not notify the
 * adapter, so values changed after binding appear only once something else triggers a rebind.
 */
package com.dradalio.homepage.adapter.ActivitieDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ActivitieContentAdapter extends BaseChildDelegateAdapter {

    /**
     * These fields stay null until their setters run; a null passed to TextView.setText shows as
     * empty text.
     */
    private String title, time, location;

    public ActivitieContentAdapter(Context context) {
        super(context);
    }

    /**
     * Returns this so the three setters can be chained in any order.
     */
    public ActivitieContentAdapter setLocation(String location) {
        this.location = location;
        return this;
    }

    public ActivitieContentAdapter setTime(String time) {
        this.time = time;
        return this;
    }

    public ActivitieContentAdapter setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activitie_item_content;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tv_ty = holder.findViewById(R.id.tv_title);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_location = holder.findViewById(R.id.tv_location);

        tv_location.setText(location);

        tv_ty.setText(title);
        tv_time.setText(time);
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
    @Override
    public int getItemCount() {
        // Exactly one row, regardless of which fields have been set.
        return 1;
    }
}
