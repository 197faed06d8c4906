/*
 * Copies the response-area map from the view into the shared MeConstants.mSkSaleSubmitBean,
 * persists that bean, and tells the view it succeeded. No validation runs, so whatever map the
 * view returns, empty or not, is passed on as it is.
 */
package com.dradalio.me.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.UpdateResponseAreaView;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class UpdateResponseAreaPresenter extends BasePresenter<UpdateResponseAreaView> {

    private MeHttpService mService;

    public UpdateResponseAreaPresenter(UpdateResponseAreaView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void updateResponseArea(int position) {
        // Keys are Integer values, each mapped to a list of CityBean, and the map is handed to the
        // bean unchanged.
        HashMap<Integer, List<CityBean>> inputResponseArea = mView.getInputResponseArea();
        MeConstants.mSkSaleSubmitBean.setHashMap(inputResponseArea);
        // Saved with Hawk under dradalio_sale_bean, so it survives a restart before submission.
        Hawk.put("dradalio_sale_bean",MeConstants.mSkSaleSubmitBean);
        mView.setInfoSuccess();
    }
}
