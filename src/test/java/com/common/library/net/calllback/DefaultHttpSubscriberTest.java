/*
 * Feeds results and errors straight into DefaultHttpSubscriber. It records what reaches the
 * RequestCallBack and which LoginEvents appear on the default EventBus. A BaseResult with code
 * 200, or a plain value, goes whole to onSuccess. Codes 400 and 401 go to onError with the code
 * and msg, and 401 also posts a LoginEvent of type 1. Connection and timeout exceptions become
 * code -1 with a readable message, while an HTTP 401 exception posts another LoginEvent.
 */
package com.common.library.net.calllback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.library.base.BaseResult;
import com.common.library.base.LoginEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class DefaultHttpSubscriberTest {
    private final List<LoginEvent> loginEvents = new ArrayList<>();
    /**
     * The last value passed to onSuccess; it stays null when onSuccess was never called.
     */
    private Object success;
    /**
     * The code and message joined by a space, so one assertion checks both.
     */
    private String error;

    private final RequestCallBack<Object> callBack = new RequestCallBack<Object>() {
        @Override
        public void onSuccess(Object data) {
            success = data;
        }

        @Override
        public void onError(int code, String errorMsg) {
            error = code + " " + errorMsg;
        }
    };

    /**
     * Collects every LoginEvent posted while this test instance is registered.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loginEvents.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps the default bus from delivering to this instance during later tests.
        EventBus.getDefault().unregister(this);
    }

    private void answer(String json) {
        // Parses with the raw BaseResult class, so a JSON without a data field gives a result with
        // no data.
        new DefaultHttpSubscriber<>(callBack).onNext(new Gson().fromJson(json, BaseResult.class));
    }

    @Test
    public void successHandsOverTheWholeResult() {
        BaseResult<?> result = new Gson().fromJson("{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}", BaseResult.class);
        new DefaultHttpSubscriber<>(callBack).onNext(result);
        assertSame(result, success);
        // A value that is not a BaseResult is passed on to onSuccess unchanged.
        new DefaultHttpSubscriber<>(callBack).onNext("plain answer");
        assertEquals("plain answer", success);
        assertEquals(null, error);
    }

    @Test
    public void failureCodeGoesToOnErrorWithTheServerMessage() {
        answer("{\"code\":400,\"msg\":\"验证码错误\"}");
        assertEquals("400 验证码错误", error);
        assertEquals(null, success);
        assertTrue(loginEvents.isEmpty());
    }

    @Test
    public void rejectedTokenAlsoAsksForLogin() {
        answer("{\"code\":401,\"msg\":\"请重新登录\"}");
        assertEquals("401 请重新登录", error);
        assertEquals(1, loginEvents.size());
        assertEquals(1, loginEvents.get(0).type);

        // A 401 at the HTTP level, not in the body code, also posts a LoginEvent, making two in
        // total.
        new DefaultHttpSubscriber<>(callBack).onError(new HttpException(
                Response.error(401, ResponseBody.create(MediaType.get("application/json"), "{}"))));
        assertEquals(2, loginEvents.size());
    }

    @Test
    public void networkFailuresGiveReadableMessages() {
        // Both network failures report code -1 and post no LoginEvent.
        new DefaultHttpSubscriber<>(callBack).onError(new ConnectException("refused"));
        assertEquals("-1 网络连接失败，请检查网络", error);
        new DefaultHttpSubscriber<>(callBack).onError(new SocketTimeoutException());
        assertEquals("-1 网络连接超时，请稍后重试", error);
        assertEquals(null, success);
        assertTrue(loginEvents.isEmpty());
    }
}
