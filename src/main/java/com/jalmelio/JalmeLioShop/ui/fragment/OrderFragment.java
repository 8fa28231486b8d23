/*
 * Shows one paged list of orders for a single state and lets the user cancel an order or confirm
 * receipt. The state string comes from the arguments set by newInstance, and page and mList track
 * what has been loaded. Pull-down refresh, onResume and a successful cancel or receipt all go
 * through resetData to reload page 1. Load-more raises page and requests the next one. onSuccess
 * appends each page's rows and stops load-more after the last page.
 */
package com.jalmelio.JalmeLioShop.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpFragment;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderTabEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderListContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.OrderListPresenter;
import com.jalmelio.JalmeLioShop.ui.adapter.OrderRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.CommonItemDecoration;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListContract.View {
    /**
     * The page number sent with each request, starting at 1. resetData sets it back to 1, and it
     * is raised before each load-more request.
     */
    private int page = 1;
    @BindView(R.id.rv_order)
    RecyclerView mRecyclerView;
    /**
     * The list handed to the adapter. Every change to it here is followed by notifyDataSetChanged.
     */
    private List<OrderEntity> mList = new ArrayList<>();
    @BindView(R.id.srl_order)
    SmartRefreshLayout mSmartRefreshLayout;
    private String mState;
    private OrderRvAdapter mAdapter;

    /**
     * Stores the tab's string under "state", which initView reads back.
     */
    public static OrderFragment newInstance(OrderTabEntity.TabBean state) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state.getTab());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new OrderListPresenter(requireContext());
        mPresenter.attachView(this);
        // getArguments is read without a null check, which works when the fragment is created
        // through newInstance.
        mState = getArguments().getString("state");
        // initRv must come before initRefresh and onResume, because resetData uses mAdapter.
        initRv();
        initRefresh();

    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        mSmartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request, and finishLoadMore runs without
                        // waiting for the response. For example, after page 1, the first load-more
                        // asks for page 2, and its rows are appended when onSuccess runs.
                        page++;
                        getData();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, so status changes made elsewhere
        // appear.
        resetData();
    }

    /**
     * The list is cleared before the fetch because onSuccess appends, and the adapter told, so no
     * stale row is bound or tapped. setNoMoreData(false) turns load-more back on after an earlier
     * last page.
     */
    private void resetData() {
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
        mSmartRefreshLayout.setNoMoreData(false);
    }

    private void getData() {
        // The request is skipped when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getOrderList(mState, page);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    private void initRv() {
        // Adds 15 dp of spacing between order cards, converted to pixels for the device.
        mRecyclerView.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(requireContext(), 15), 0, false));
        // Cancel and receipt taps pass the order id straight to the presenter. Their success
        // callbacks reload the list.
        mAdapter = new OrderRvAdapter(mList, new OrderRvAdapter.OnItemOp() {
            @Override
            public void setReceived(int id) {
                mPresenter.setReceived(id);
            }

            @Override
            public void setCancel(int id) {
                mPresenter.setCancel(id);
            }
        });
        // The adapter shows this view while mList is empty.
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(requireActivity(), mRecyclerView, 6));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void successTabs(OrderTabEntity entity) {

    }

    @Override
    public void onSuccess(BasePageBean<OrderEntity> bean) {
        // A null data payload leaves the list unchanged. Otherwise the page's rows are added after
        // those already loaded.
        if (bean.getData() != null) {
            mList.addAll(bean.getData().getList());
        }
        mAdapter.notifyDataSetChanged();
        // is_end == 1 marks the last page and turns off load-more until resetData turns it back
        // on.
        if (bean.getData() != null && bean.getData().getIs_end() == 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void successCancel() {
        // Reloads from page 1 so the cancelled order shows its new state.
        resetData();
    }

    @Override
    public void successReceived() {
        // Same reload as after a cancel, so the received order moves to its new state.
        resetData();
    }

}
