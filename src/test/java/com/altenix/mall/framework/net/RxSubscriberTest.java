package com.altenix.mall.framework.net;

import static org.junit.Assert.assertEquals;

import com.altenix.mall.TestSupport;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.main.user.UserLogic;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {

    /** UserFragment tells the server's failures apart by their text, so it must arrive as the server wrote it. */
    @Test
    public void aServerAnswerWithStatusFalseReachesOnErrorWithItsMessage() {
        TestSupport.server();
        String[] message = new String[1];
        new UserLogic().getUserData(RuntimeEnvironment.getApplication()).subscribe(new RxSubscriber<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                message[0] = "success";
            }

            @Override
            protected void onError(ResponeThrowable e) {
                message[0] = e.message;
            }
        });
        TestSupport.await(() -> message[0] != null);
        assertEquals("登录过期", message[0]);
    }
}
