/*
 * Renders one authentication option as an icon and a label, both taken as resource ids from the
 * enum constant it is bound to.
 */
package com.dradalio.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.me.R;
import com.dradalio.me.bean.AuthenticationEnum;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class AuthenticationViewItem extends SimpleIdViewItem<AuthenticationEnum> {
    @Override
    public int getLayoutId() {
        return R.layout.reuqest_authentication_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, AuthenticationEnum ae) {
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
        TextView tv = (TextView) holder.findViewById(R.id.tv);
        iv.setImageResource(ae.getImgId());
        // setText with an int treats it as a string resource id, so getStrId must return one.
        tv.setText(ae.getStrId());
    }
}
