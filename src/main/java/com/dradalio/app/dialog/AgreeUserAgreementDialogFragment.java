/*
 * Shows a centred, non-cancelable consent dialog whose tips text turns the user agreement and
 * privacy policy phrases into coloured links that open a web page. The confirm, cancel and close
 * controls each dismiss the dialog and then report the choice to an optional callback: onSure with
 * an empty string, or onCancel. The callback is read at click time, so it must be set before a
 * control is pressed.
 */
package com.dradalio.app.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.app.R;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.router.ARouterUtils;

public class AgreeUserAgreementDialogFragment extends BaseDialogFragment {

    private TextView mTVSure;
    private TextView mTvCancel;
    private TextView mTvContent;
    private ImageView mIvClose;

    /**
     * Optional; if it is left null, the controls still dismiss but report nothing.
     */
    private SimpleCallBack<String> mCallBack;

    public void setCallBack(SimpleCallBack<String> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void initView() {
        // With cancelable off, the back key and taps outside do not close the dialog, so only the
        // three controls can.
        setCancelable(false);
        initGravity(Gravity.CENTER);

        mTvContent = mContentView.findViewById(R.id.tv_content);
        mTVSure = mContentView.findViewById(R.id.tv_sure);
        mTvCancel = mContentView.findViewById(R.id.tv_cancel);
        mIvClose = mContentView.findViewById(R.id.iv_close);

        try {
            final String userAgreeMent = ViewUtils.getString(R.string.user_agreement_);
            final String privacyPolicy = ViewUtils.getString(R.string.privacy_policy_);
            final String totalTips = ViewUtils.getString(R.string.agree_tips);

            // Each phrase is found inside the full tips string; a phrase at offset 10 with length
            // 4 gets the range 10 to 14, end exclusive. If a phrase is absent, indexOf gives -1,
            // setSpan throws, and the catch leaves the content view without the styled text.
            int indexUserAgreement = totalTips.indexOf(userAgreeMent);
            int indexPrivacyPolicy = totalTips.indexOf(privacyPolicy);

            SpannableString spannedText = new SpannableString(totalTips);
            // Tapping the first range opens the web view route with a title, body text and the
            // service agreement address under the keys title, content and url.
            spannedText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", ViewUtils.getString(R.string.user_agreement));
                    bundle.putString("content", ViewUtils.getString(R.string.user_agreement_content));
                    bundle.putString("url", "https://api.app-vendor.example/api/service_agreement");
                    ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", bundle);
                }
            }, indexUserAgreement, indexUserAgreement + userAgreeMent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same as the span above, for the privacy policy range with its own strings and
            // address.
            spannedText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", ViewUtils.getString(R.string.privacy_policy));
                    bundle.putString("content", ViewUtils.getString(R.string.privacy_policy_content));
                    bundle.putString("url", "https://api.app-vendor.example/api/privacy_policy");
                    ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", bundle);
                }
            }, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two separate colour span objects are needed because attaching the same span object
            // again only moves it to the new range.
            ForegroundColorSpan span = new ForegroundColorSpan(ViewUtils.getColor(R.color
                    .color_agree));
            spannedText.setSpan(span, indexUserAgreement, indexUserAgreement + userAgreeMent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(ViewUtils.getColor(R.color
                    .color_agree));
            spannedText.setSpan(span1, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContent.setText(spannedText);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTVSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the callback runs, so whatever the callback opens
                // follows this dialog closing.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onSure("");
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onCancel();
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon refuses, as the cancel button does.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onCancel();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int createView() {
        return R.layout.layout_agree_user_agreement;
    }

    @Override
    protected void onRootClick() {

    }
}
