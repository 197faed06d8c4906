/*
 * OkGo file callback that saves a download through SkFileConvert after first checking for a JSON
 * error reply. When the body's content subtype contains "json", the body is read as a string. A
 * JSON object whose code is not a success code becomes a ResultException, and any other JSON is
 * put back into a new body and saved as a file. OkGo then delivers the failure to
 * onError(Response), which posts onError(BaseBean) to the main thread.
 */
package com.belmeria.core.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.ResultException;
import com.belmeria.core.utils.gson.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 文件下载回调：返回内容由 SkFileConvert 写入 folder/fileName，下载进度回调到 downloadProgress。
 * <p>
 * 服务器不返回文件而返回 json 错误信息（如 {"code":4201,"msg":"..."}）时，先回调 onError(Response)，
 * 之后在主线程回调 onError(BaseBean)，让服务器的错误信息最后处理。
 */
public abstract class SkFileCallback extends AbsCallback<File> {

    private final SkFileConvert convert;

    public SkFileCallback(String folder, String fileName) {
        convert = new SkFileConvert(folder, fileName);
        convert.setCallback(this);
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        MediaType contentType = body == null ? null : body.contentType();
        // The check matches any subtype containing "json", such as "problem+json". A body with no
        // content type is saved as a file without inspection.
        if (contentType != null && contentType.subtype().toLowerCase().contains("json")) {
            // string() consumes the body, which is why a new body is built from the same text when
            // it is not an error.
            String json = body.string();
            BaseBean baseBean = parseErrorBean(json);
            if (baseBean != null) {
                throw new ResultException(baseBean, baseBean.getMsg());
            }
            // 不是错误信息的 json 按文件保存
            response = response.newBuilder().body(ResponseBody.create(contentType, json)).build();
        }
        return convert.convertResponse(response);
    }

    /**
     * json 为带 code 的对象且 code 不是成功码时解析为错误信息，否则返回 null
     */
    private BaseBean parseErrorBean(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            // Arrays, primitives, and objects without a code field are not treated as errors.
            if (!element.isJsonObject() || !element.getAsJsonObject().has("code")) {
                return null;
            }
            BaseBean baseBean = GsonUtils.getGson(true).fromJson(element, BaseBean.class);
            return baseBean != null && !baseBean.isRequestSuccess() ? baseBean : null;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    @Override
    public void onError(Response<File> response) {
        // super runs first, so the base class handles the failure before the server message is
        // posted.
        super.onError(response);
        Throwable exception = response.getException();
        if (exception instanceof ResultException) {
            final BaseBean baseBean = ((ResultException) exception).getBaseBean();
            // 子类先调用 super.onError(response) 再处理自己的失败逻辑，post 之后在它们之后回调
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onError(baseBean);
                }
            });
        }
    }

    /**
     * 服务器返回错误信息
     */
    public abstract void onError(BaseBean baseBean);
}
