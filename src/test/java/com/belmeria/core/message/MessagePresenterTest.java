package com.belmeria.core.message;

import static org.junit.Assert.assertEquals;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.utils.CommonUtils;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

/**
 * The message overview: the three kinds come back tagged 1, 2, 3 in that order, and loading is
 * dismissed whether the query succeeds or fails.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {

    private final RecordingView view = new RecordingView();
    private final MessagePresenter presenter = new MessagePresenter(view);

    @Before
    public void logIn() {
        // Each test starts with a fresh, empty UserBean saved, so the query always runs with a
        // stored user in place.
        CommonUtils.saveUserBean(new UserBean());
    }

    @Test
    public void successTagsEachKindAndDismissesLoading() throws Exception {
        MessageListBean bean = new MessageListBean();
        bean.setConsulationMsg(new ConsulationMsgEntity());
        bean.setSystemMsg(new SystemMsgEntity());
        // Only the consultation and system kinds are set. The list therefore holds two entries
        // tagged 1 and 3, which shows the tag follows the kind and not the position.
        query(Observable.just(new BaseBean<>(BaseBean.successCode(), "", bean)));

        assertEquals(2, view.list.size());
        assertEquals(1, view.list.get(0).getLocalMessageType());
        assertEquals(3, view.list.get(1).getLocalMessageType());
        // Loading is shown once and dismissed once, both with request tip 0, and in that order.
        assertEquals("show0 dismiss0", view.calls.toString().trim());
    }

    @Test
    public void failedQueryDismissesLoading() throws Exception {
        query(Observable.error(new ConnectException("refused")));
        assertEquals("show0 dismiss0", view.calls.toString().trim());
    }

    /**
     * Runs queryMessageList on a service that answers findMsgMap with the given reply.
     */
    private void query(Observable<BaseBean<MessageListBean>> reply) throws Exception {
        // The handler returns the reply for whatever method is called, so the presenter gets it
        // regardless of the arguments it passes.
        Object service = Proxy.newProxyInstance(CoreHttpService.class.getClassLoader(),
                new Class[]{CoreHttpService.class}, (proxy, method, args) -> reply);
        // mService is swapped after construction and before queryMessageList, so the query reaches
        // the proxy.
        Field field = MessagePresenter.class.getDeclaredField("mService");
        field.setAccessible(true);
        field.set(presenter, service);

        presenter.queryMessageList();
        // This polls for up to 5 s until dismiss is recorded. The reply may finish on another
        // thread, and main-looper posts run only when the looper is idled.
        long end = System.currentTimeMillis() + 5000;
        while (!view.calls.toString().contains("dismiss") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static class RecordingView implements MessageView {
        final StringBuilder calls = new StringBuilder();
        List<MessageEntity> list = new ArrayList<>();

        @Override
        public void queryMessage() {
        }

        @Override
        public void reqQueryMessageList(List<MessageEntity> list) {
            this.list = list;
        }

        @Override
        public void refreshSuccess(List<MessageEntity> data) {
        }

        @Override
        public void refreshNoData(String tip) {
        }

        @Override
        public void refreshFailed(String tip) {
        }

        @Override
        public void showLoading(int requestTip) {
            calls.append("show").append(requestTip).append(' ');
        }

        @Override
        public void dismissLoading(int requestTip) {
            calls.append("dismiss").append(requestTip).append(' ');
        }

        @Override
        public void toastTip(String tip) {
        }
    }
}
