/*
 * Shows goods by category: the presenter loads the categories, choosing one (the first by default)
 * reloads page 1 of its goods, pull-to-refresh repeats that reload, and load-more asks for the
 * next page until the server reports the end.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.GoodsTypeEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.GoodsPresenter;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.TypeRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods by category: the categories on the left, the chosen one's paged goods on the right.
 */
public class GoodsActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page of the next goods request; resetData puts it back to 1 and each load-more raises it by
     * one before asking.
     */
    private int page = 1;
    /**
     * -1 until the categories arrive; successType and taps on a category set it.
     */
    private int mTypeId = -1;
    private final List<GoodsTypeEntity> mTypeList = new ArrayList<>();
    private final List<GoodCollectionBean.GoodsData> mList = new ArrayList<>();
    private TypeRvAdapter mTypeAdapter;
    private GoodsRvAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void initView() {
        mPresenter = new GoodsPresenter(this);
        mPresenter.attachView(this);
        mTypeAdapter = new TypeRvAdapter(mTypeList);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mTypeAdapter.setSelected(position);
                // The tapped category's id replaces the current one and the goods list starts over
                // from page 1.
                mTypeId = mTypeList.get(position).getId();
                resetData();
            }
        });
        rvType.setAdapter(mTypeAdapter);
        mAdapter = new GoodsRvAdapter(R.layout.item_rv_goods, mList);
        // The adapter shows the empty view whenever mList has no items.
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, mRecyclerView, 8));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(GoodsActivity.this, GoodsDetailActivity.class);
                // The goods id is passed under "id" to the detail screen.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Both gestures wait 500 ms before acting.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        // The spinner is closed right after the request is sent, not when the
                        // goods arrive.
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
                        // The page is raised before the request: after a reset and two load-mores,
                        // page 3 is requested.
                        page++;
                        mPresenter.getGoodsList(page, mTypeId);
                        // As with refresh, the footer closes once the request is sent, and the
                        // goods are appended later in successGoods.
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        mPresenter.getGoodsType();
    }

    private void resetData() {
        // The list is emptied and shown empty before the new page 1 request, so stale goods do not
        // stay while it loads.
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getGoodsList(page, mTypeId);
        // Clears a previous end-of-list mark so load-more works again for the new category.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @OnClick({R.id.tv_search_btn, R.id.img_back})
    void click(View view) {
        if (view.getId() == R.id.tv_search_btn) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void successType(List<GoodsTypeEntity> list) {
        mTypeList.clear();
        mTypeList.addAll(list);
        // The first category is marked selected even before checking that the list is not empty.
        mTypeAdapter.setSelected(0);
        // With no categories no goods are requested and mTypeId keeps its last value.
        if (!mTypeList.isEmpty()) {
            mTypeId = mTypeList.get(0).getId();
            resetData();
        }
    }

    @Override
    public void successGoods(BasePageBean<GoodCollectionBean.GoodsData> bean) {
        if (bean.getData() != null) {
            // Each page is appended, so pages pile up in mList until resetData clears it.
            mList.addAll(bean.getData().getList());
        }
        mAdapter.notifyDataSetChanged();
        // An is_end of 1 stops further load-more; resetData lifts this again.
        if (bean.getData() != null && bean.getData().getIs_end() == 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }
}
