/*
 * Drives the home tab through HomePresenter. initView wires the views and loads the banner data
 * once, while every resume reloads the unread count and restarts the history at page 1. The
 * history is paged: resetData clears mList and asks for page 1, load-more asks for the next page,
 * and successRecord appends each result and turns load-more off on the last page. Pull-to-refresh
 * repeats all three requests.
 */
package com.jalmelio.JalmeLioShop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpFragment;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.HomeDataEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.HomeContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.HomePresenter;
import com.jalmelio.JalmeLioShop.ui.activity.GoodsActivity;
import com.jalmelio.JalmeLioShop.ui.activity.GoodsDetailActivity;
import com.jalmelio.JalmeLioShop.ui.activity.MsgActivity;
import com.jalmelio.JalmeLioShop.ui.activity.SearchActivity;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.ImageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: banner, entries to category goods, search and messages with the unread badge, and the
 * paged browsing history.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Last requested history page. resetData puts it back to 1, and each load-more adds 1 before
     * requesting.
     */
    private int page = 1;
    /**
     * Grows by appending each page in successRecord and is emptied only by resetData.
     */
    private final List<GoodCollectionBean.GoodsData> mList = new ArrayList<>();
    private GoodsRvAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private Banner mBanner;
    private TextView tvMsgNum;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter(requireContext());
        mPresenter.attachView(this);
        mBanner = view.findViewById(R.id.banner);
        tvMsgNum = view.findViewById(R.id.tv_msg_num);
        mSmartRefreshLayout = view.findViewById(R.id.srl_home);
        view.findViewById(R.id.tv_goods).setOnClickListener(v -> startActivity(new Intent(requireContext(), GoodsActivity.class)));
        view.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(requireContext(), SearchActivity.class)));
        view.findViewById(R.id.layout_msg).setOnClickListener(v -> startActivity(new Intent(requireContext(), MsgActivity.class)));

        // Lets the banner follow this fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setIndicator(new CircleIndicator(requireContext()));

        RecyclerView rvGoods = view.findViewById(R.id.rv_goods);
        mAdapter = new GoodsRvAdapter(R.layout.item_rv_goods, mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's goods id goes to the detail screen under the key "id".
                openDetail(mList.get(position).getId());
            }
        });
        rvGoods.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The requests start after a 500 ms delay, and finishRefresh runs right after they
                // are issued, without waiting for onSuccess or successRecord.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getIndexData();
                        mPresenter.getNoReadNotices();
                        resetData();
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
                        // The page is advanced before the request, so page 1 loaded by resetData
                        // is followed by 2, 3 and so on.
                        page++;
                        mPresenter.getRecordList(page);
                        // finishLoadMore likewise does not wait for successRecord; reaching the
                        // end is flagged there instead.
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Banner data loads only here and on refresh, not on resume.
        mPresenter.getIndexData();
    }

    @Override
    public void initImmersionBar() {

    }

    /** History and unread count change while other screens are open, so both reload here. */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getNoReadNotices();
        // resetData also clears the rows shown so far, so returning to this tab always starts the
        // history from its first page.
        resetData();
    }

    private void resetData() {
        page = 1;
        mList.clear();
        // Notifying right after the clear stops the adapter from drawing rows that are no longer
        // in mList.
        mAdapter.notifyDataSetChanged();
        mPresenter.getRecordList(page);
        // An earlier load may have reached the last page, so load-more is enabled again for the
        // new first page.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    private void openDetail(int id) {
        Intent intent = new Intent(requireContext(), GoodsDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onSuccess(HomeDataEntity entity) {
        List<String> images = new ArrayList<>();
        // Image URLs are collected in banner order, so a banner position maps back to the same
        // index of banner_list.
        for (HomeDataEntity.BannerBean bean : entity.getBanner_list()) {
            images.add(bean.getImage());
        }
        mBanner.setAdapter(new ImageAdapter(requireContext(), images));
        // Tapping banner position 2 opens the goods of banner_list.get(2).
        mBanner.setOnBannerListener((data, position) -> openDetail(entity.getBanner_list().get(position).getGoods_id()));
        mBanner.start();
    }

    @Override
    public void successRecord(GoodCollectionBean bean) {
        if (bean != null) {
            // Pages are appended, so after pages 1 and 2 mList holds both; a null bean adds
            // nothing.
            mList.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        // is_end 1 turns load-more off; any other value leaves it on, so another page can be
        // requested.
        if (bean != null && bean.getIs_end() == 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void successNoRead(NoReadEntity entity) {
        tvMsgNum.setVisibility(entity.getNum() > 0 ? View.VISIBLE : View.GONE);
        // 0 unread hides the badge, 12 shows "12", and 120 shows "99+".
        tvMsgNum.setText(entity.getNum() > 99 ? "99+" : String.valueOf(entity.getNum()));
    }
}
