package com.common.library.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A screen with a presenter: created and attached before the layout, detached when the screen ends. The bound is
 * raw and mPresenter non-null so that Kotlin screens may name nullable type arguments ({@code BaseListActivity<V?, P?>}).
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter> extends BaseActivity {
    @NonNull
    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
