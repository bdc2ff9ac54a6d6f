/*
 * Base for fragments that pair with a presenter. The presenter is created and attached in
 * onViewCreated, before initView and initListener, and detached in onDestroyView, so it lives as
 * long as the view. initImmersionBar is triggered from two callbacks because hiding and showing a
 * fragment calls onHiddenChanged, not onResume.
 */
package com.common.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A fragment with a presenter, attached while its view exists. initImmersionBar runs each time the fragment
 * comes into sight (resumed while shown, or shown again).
 */
public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    /**
     * Null until the view is created; a new presenter replaces it each time the view is recreated.
     */
    protected P mPresenter;

    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initImmersionBar();

    protected void initListener() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // Unchecked: a subclass must implement V, or the presenter's calls to it fail with
        // ClassCastException.
        mPresenter.attachView((V) this);
        initView(savedInstanceState);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still be resumed; applying its bar would override the visible
        // fragment's.
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }
}
