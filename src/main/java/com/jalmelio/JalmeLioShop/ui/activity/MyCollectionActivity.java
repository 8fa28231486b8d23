/*
 * Holds the starred goods in one list shared with GoodsRvAdapter, loading page 1 on every resume
 * and after each delete and appending further pages on load-more. A row tap starts
 * GoodsDetailActivity with the goods id. The delete child view asks the presenter to unstar that
 * id, and successDelete reloads from scratch. Both refresh and load-more wait 500 ms on the layout
 * before acting.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.mvp.contract.MyCollectionContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.MyCollectionPresenter;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * My collection: the paged starred goods; a row opens its detail, 删除 removes it.
 */
public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> implements MyCollectionContract.View {
    /**
     * Last requested page; back to 1 on every reset.
     */
    private int page = 1;
    private final List<GoodCollectionBean.GoodsData> mList = new ArrayList<>();
    private GoodsRvAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        mPresenter = new MyCollectionPresenter(this);
        mPresenter.attachView(this);
        mSmartRefreshLayout = findViewById(R.id.srl_collection);
        RecyclerView rvCollection = findViewById(R.id.rv_collection);
        mAdapter = new GoodsRvAdapter(R.layout.item_rv_collection, mList);
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, rvCollection, 7));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        // Child clicks only reach the listener below for ids registered here, so tv_delete must be
        // added before taps on it do anything.
        mAdapter.addChildClickViewIds(R.id.tv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action goes as the string "delete", together with the goods id as text.
                mPresenter.deleteStar("delete", String.valueOf(mList.get(position).getId()));
            }
        });
        rvCollection.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The delayed Runnable runs on the main thread through the layout's handler, so
                // the list changes stay on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        // The refresh indicator closes once the request is sent, not when the data
                        // arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request, so after the first load page 2 is
                        // asked for.
                        page++;
                        mPresenter.getStarList(page);
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /** A star taken off in the detail shows here on return. */
    @Override
    protected void onResume() {
        super.onResume();
        resetData();
    }

    /**
     * Clears the old rows and notifies before asking for page 1, so the next onSuccess appends to
     * an empty list; re-enabling load-more undoes an earlier is_end.
     */
    private void resetData() {
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getStarList(page);
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onSuccess(BasePageBean<GoodCollectionBean.GoodsData> bean) {
        // A response without data still notifies the adapter, which lets the empty view appear
        // when the list is empty.
        if (bean.getData() != null) {
            mList.addAll(bean.getData().getList());
        }
        mAdapter.notifyDataSetChanged();
        // is_end 1 marks the last page and turns load-more off.
        if (bean.getData() != null && bean.getData().getIs_end() == 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void successDelete() {
        resetData();
    }
}
