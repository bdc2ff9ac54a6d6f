/*
 * Wires base_list's SmartRefreshLayout and RecyclerView to the subclass's adapter and tracks the
 * page number. Pull gestures only change page; a subclass overriding onInitRefresh or
 * onInitLoadMore calls super first so page is set before it requests. setData or showEmptyView
 * then ends the gesture and decides whether more can load.
 */
package com.common.library.base;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import moc.ytibeno.ing.football.R;

/**
 * A titled, paged list (layout base_list). Refresh asks for page 1, load-more for the next page; the subclass
 * requests `page` and hands back the rows with setTotal/setData, or calls showEmptyView.
 */
public abstract class BaseListActivity<V, P extends BasePresenter> extends MVPBaseActivity<V, P> {
    protected BaseQuickAdapter mAdapter;
    /**
     * Counts from 1; setData replaces the rows on page 1 and appends on any later page.
     */
    protected int page = 1;
    /**
     * Total row count reported by the subclass; 0 until setTotal runs.
     */
    private int total;
    private SmartRefreshLayout refreshLayout;

    protected abstract BaseQuickAdapter initAdapter();

    @Override
    protected int getLayoutResId() {
        return R.layout.base_list;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = initAdapter();
        TextView empty = new TextView(this);
        empty.setText("暂无数据");
        empty.setGravity(Gravity.CENTER);
        mAdapter.setEmptyView(empty);
        // The empty view stays off until showEmptyView, so the list shows nothing while the first
        // page loads.
        mAdapter.setUseEmpty(false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(layout -> onInitRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onInitLoadMore());
    }

    protected void onInitRefresh() {
        page = 1;
    }

    protected void onInitLoadMore() {
        page++;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    protected void setTotal(int total) {
        this.total = total;
    }

    @SuppressWarnings("unchecked")
    protected void setData(List data) {
        mAdapter.setUseEmpty(false);
        // Example: after two load-mores page is 3, so the rows are appended.
        if (page == 1) {
            mAdapter.setList(data);
        } else {
            mAdapter.addData(data);
        }
        finishLoading();
    }

    protected void showEmptyView() {
        mAdapter.setUseEmpty(true);
        // With use-empty on and no rows, the adapter shows the empty text view.
        mAdapter.setList(null);
        finishLoading();
    }

    private void finishLoading() {
        // Both are ended because this code does not know which gesture triggered the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // No more data once the loaded rows reach total: 20 rows with total 20 stop load-more. If
        // setTotal never ran, total 0 makes any list complete.
        refreshLayout.setNoMoreData(mAdapter.getData().size() >= total);
    }
}
