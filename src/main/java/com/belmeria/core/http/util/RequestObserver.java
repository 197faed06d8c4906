/*
 * A base RxJava observer for BaseBean responses. A successful envelope goes to onSuccess. A
 * business failure, an HTTP error body that parses, or a ResultException goes to onNetServerError
 * with the server's bean. Other throwables are classified into an ExceptionReason and turned into
 * a BaseBean, which also goes to onNetServerError. Code 4101 also shows a toast and logs the user
 * out.
 */
package com.belmeria.core.http.util;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.netbus.utils.NetworkUtils;
import com.belmeria.core.utils.BaseObserver;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.gson.GsonUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Description: 网络请求返回封装
 */

public abstract class RequestObserver<T> extends BaseObserver<BaseBean<T>> {
    protected static final String TAG = "RetrofitClient";

    public RequestObserver(BasePresenter baseView) {
        super(baseView);
    }

    protected abstract void onSuccess(T data);

    @Override
    public final void onNext(BaseBean<T> value) {
        if (value == null) {
            onException(ExceptionReason.REQ_DATA_ISNULL, "");
            return;
        }
        if (value.isRequestSuccess()) {
            // getData can be null even when the request succeeds; onSuccess has to handle that.
            onSuccess(value.getData());
        } else {
            dealNetServerFailed(value);
        }
    }

    private void dealNetServerFailed(BaseBean result) {
        // The subclass is notified before the 4101 side effects, so onNetServerError runs before
        // the logout.
        onNetServerError(result);
        switch (result.getCode()) {
            // 4101 is the only code with extra handling; every other code only reaches
            // onNetServerError.
            case 4101: // 账号失效
                SmartToast.showInCenter(ViewUtils.getString(R.string.account_invalidate_tip));
                CommonUtils.logout();
                break;
        }
    }

    /**
     * 业务逻辑失败
     */
    protected abstract void onNetServerError(BaseBean result);

    @Override
    public void onError(Throwable e) {
        // A null throwable triggers no callback at all.
        if (e == null) {
            return;
        }
        String msg = e.getMessage();
        BaseBean result = null;
        LogUtils.e(TAG, "eeee:" + e.toString());
        if (e instanceof HttpException) {//   HTTP错误
            HttpException httpException = (HttpException) e;
            LogUtils.e(TAG, "code:" + httpException.response().code());
            ResponseBody responseBody = httpException.response().errorBody();
            try {
                if (responseBody != null) {
                    // string() uses up the error body, so it can be read only once.
                    String body = responseBody.string();
                    // If an HTTP error body parses as a BaseBean, it is handled with the server's
                    // code, so an HTTP error whose body has code 4101 still logs out. A parse
                    // failure goes to the catch block and then to BAD_NETWORK.
                    result = GsonUtils.getGson(true).fromJson(body, BaseBean.class);
                    // If the body parses to null, the request falls through to BAD_NETWORK.
                    if (result != null) {
                        dealNetServerFailed(result);
                        return;
                    }
                }
            } catch (Exception ex) {
                // 服务器错误，空返回，或者格式不正确
                ex.printStackTrace();
            }
            onException(ExceptionReason.BAD_NETWORK, msg);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {//   连接错误
            onException(ExceptionReason.CONNECT_ERROR, msg);
        } else if (e instanceof InterruptedIOException) {//  连接超时
            // SocketTimeoutException is an InterruptedIOException, so read and connect timeouts
            // land here.
            onException(ExceptionReason.CONNECT_TIMEOUT, msg);
        } else if (e instanceof ResultException) {//  服务器返回的错误信息
            ResultException resultException = (ResultException) e;
            // Routed the same way as a failed envelope from onNext.
            dealNetServerFailed(resultException.getBaseBean());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof JsonSyntaxException) {//  解析错误
            // Parse failures pass an empty message, not the exception's text.
            onException(ExceptionReason.PARSE_ERROR, "");
        } else if (e instanceof SSLHandshakeException) {//  SSL证书验证失败
            onException(ExceptionReason.SSL_ERROR, msg);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR, msg);
        }
    }

    /**
     * 请求异常
     *
     * @param reason
     */
    protected void onException(ExceptionReason reason, String msg) {
        // Maps the reason to a localized message. When the device has no network, the code and
        // message are both replaced with NET_ERROR, whatever the reason. Example: a timeout while
        // offline reaches the subclass as -1510.
        String errorMsg = "";
        switch (reason) {
            case CONNECT_ERROR:
                errorMsg = ViewUtils.getString(R.string.network_connecterror);
                break;
            case CONNECT_TIMEOUT:
                errorMsg = ViewUtils.getString(R.string.network_timeout);
                break;
            case BAD_NETWORK:
                errorMsg = ViewUtils.getString(R.string.network_badnetword);
                break;
            case PARSE_ERROR:
                errorMsg = ViewUtils.getString(R.string.network_parserror);
                break;
            case SSL_ERROR:
                errorMsg = ViewUtils.getString(R.string.network_sslerror);
                break;
            case REQ_DATA_ISNULL:
                errorMsg = ViewUtils.getString(R.string.network_req_data_isnull);
                break;
            case UNKNOWN_ERROR:
            // Any reason without its own case, NET_ERROR included, gets the unknown-error message.
            default:
                errorMsg = ViewUtils.getString(R.string.network_unknowerror);
                break;
        }
        LogUtils.e(TAG, errorMsg);
        if (NetworkUtils.isNetworkAvailable()) {
            BaseBean result = new BaseBean(reason.getCode(), errorMsg);
            onNetServerError(result);
        } else {
            BaseBean result = new BaseBean(ExceptionReason.NET_ERROR.getCode(), ViewUtils.getString(R.string.network_error));
            onNetServerError(result);
        }
    }

    /**
     * Returns true for every reason; the argument is not checked.
     */
    protected final boolean onExceptionShowToast(ExceptionReason reason) {
        return true;
    }
}
