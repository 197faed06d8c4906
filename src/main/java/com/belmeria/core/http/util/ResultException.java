/*
 * An unchecked exception that carries a server BaseBean, so a failed business response can travel
 * down an Rx error path. RequestObserver.onError takes the bean back out and handles it like a
 * failed envelope.
 */
package com.belmeria.core.http.util;

import com.belmeria.core.bean.BaseBean;

/**
 * Description: 携带服务器返回结果的自定义异常
 */

public class ResultException extends RuntimeException {

    private BaseBean mBaseBean;

    public ResultException(BaseBean baseBean, String msg) {
        super(msg);
        this.mBaseBean = baseBean;
    }

    public BaseBean getBaseBean() {
        return mBaseBean;
    }

    public void setBaseBean(BaseBean mBaseBean) {
        this.mBaseBean = mBaseBean;
    }

    @Override
    public String toString() {
        // Only the bean is shown; the message passed to the constructor is left out.
        return "ResultException{" +
                "mBaseBean=" + mBaseBean +
                '}';
    }
}
