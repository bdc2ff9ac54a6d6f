package com.common.library.base;

import com.common.library.util.sp.SPHelper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.subscriptions.CompositeSubscription;

/** Holds the view while it is attached and the requests made for it, which end when it detaches. */
public class BasePresenter<V> {
    protected V mvpView;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void attachView(V view) {
        mvpView = view;
    }

    public void detachView() {
        mvpView = null;
        mCompositeSubscription.unsubscribe();
    }

    /** Signature sent as header Yw_AVI with an ad reward: MD5 hex of type, ad reward time and the saved token. */
    protected String ywaviSign(String type, String adRewardTime) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (type + adRewardTime + SPHelper.getInstance().getString("app_token")).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
