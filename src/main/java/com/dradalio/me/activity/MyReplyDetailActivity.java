/*
 * Screen where the user writes a reply to a consultation question. The question id comes from the
 * "consulterId" intent extra and is stored in one ConsultReqBean. Pressing confirm fills that bean
 * with the typed text and fixed group and type values, then hands it to the presenter's saveReply.
 * When reqReply is called after success, a toast is shown and the screen closes.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.bean.ConsultReqBean;
import com.dradalio.me.mvp.presenter.MyReplyDetailPresenter;
import com.dradalio.me.mvp.view.MyReplyDetailView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.popupwindow.business.ChooseConsultTypePopupWindow;
import com.belmeria.core.view.ConfirmTextView;

@Route(path = "/me/MY_REPLY_DETAIL")
public class MyReplyDetailActivity extends BaseMvpActivity<MyReplyDetailPresenter> implements MyReplyDetailView {

    @BindView(R.id.confirm)
    ConfirmTextView confirm;
    @BindView(R.id.et_my_reply)
    ClearEditText etMyConsult;

    /**
     * One request object is reused for every confirm press. The question id set in initEvent
     * stays, while content, group and type are overwritten on each press.
     */
    ConsultReqBean reqBean;
    private ChooseConsultTypePopupWindow mChooseConsultTypePopupWindow;

    @Override
    protected MyReplyDetailPresenter getPresenter() {
        return new MyReplyDetailPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.my_replay_detail));
        confirm.setEnableClcik(true);
        reqBean = new ConsultReqBean();
        // Without the extra, the question id falls back to 0.
        reqBean.setQuestionId(getIntent().getIntExtra("consulterId", 0));
    }

    @Override
    protected void loadData() {
        mPresenter.findConsulationGrpList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_reply_detail;
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void dismissLoading(int type) {

    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            // Content is taken as typed, untrimmed and possibly empty. Group 0 and type 1 are set
            // on every press before saving.
            reqBean.setContent(etMyConsult.getText().toString());
            reqBean.setGrpId(0);
            reqBean.setType(1);
            mPresenter.saveReply(reqBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void reqReply() {
        // Success callback of MyReplyDetailView: shows a long toast, then finish() closes the
        // screen.
        Toast.makeText(this, "回复成功", Toast.LENGTH_LONG).show();
        finish();
    }
}
