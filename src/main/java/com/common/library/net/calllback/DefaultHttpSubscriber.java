/*
 * Turns one request's result into one RequestCallBack call. A BaseResult whose code is not 200, an
 * HTTP error, or any thrown exception becomes onError with a code and a user-facing message. Code
 * 401 also posts LoginEvent(1) through EventBus.
 */
package com.common.library.net.calllback;

import com.common.library.base.BaseResult;
import com.common.library.base.LoginEvent;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a BaseResult with code 200 (or any other kind of value) to the callback's onSuccess and every other
 * outcome to its onError; code 401 (login no longer accepted) also posts LoginEvent(1).
 */
public class DefaultHttpSubscriber<T> extends Subscriber<T> {
    private static final int SUCCESS = 200;
    private static final int TOKEN_INVALID = 401;
    private final RequestCallBack<T> callBack;

    public DefaultHttpSubscriber(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        // Values that are not BaseResult skip the code check and go straight to onSuccess.
        if (t instanceof BaseResult && ((BaseResult<?>) t).getCode() != SUCCESS) {
            fail(((BaseResult<?>) t).getCode(), ((BaseResult<?>) t).getMsg());
            return;
        }
        try {
            callBack.onSuccess(t);
        } catch (IOException e) {
            // An IOException from the callback reaches the caller as the generic network message
            // with code -1.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // HTTP errors keep their status code, so a 401 status posts the login event just like
            // a 401 in the body.
            fail(((HttpException) e).code(), "服务器异常，请稍后重试");
        } else if (e instanceof SocketTimeoutException) {
            // Transport failures carry -1 instead of an HTTP code.
            callBack.onError(-1, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            callBack.onError(-1, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            callBack.onError(-1, "数据解析失败");
        } else {
            callBack.onError(-1, "网络异常，请稍后重试");
        }
    }

    /**
     * Nothing to do here: onNext or onError has already delivered the outcome.
     */
    @Override
    public void onCompleted() {
    }

    private void fail(int code, String msg) {
        if (code == TOKEN_INVALID) {
            EventBus.getDefault().post(new LoginEvent(1));
        }
        callBack.onError(code, msg);
    }
}
