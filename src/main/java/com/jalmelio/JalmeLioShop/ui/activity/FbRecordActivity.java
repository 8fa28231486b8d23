/*
 * Lists the user's past feedback with pull-to-refresh and paged loading. resetData goes back to
 * page 1 and empties the list; each onSuccess appends one page, marks the end when the server
 * flags it, and builds the adapter on the first answer only. Loading more raises page and asks for
 * the next one. Tapping a row opens FbDetailActivity with that entry's id.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackListBean;
import com.jalmelio.JalmeLioShop.mvp.contract.FbRecordContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.FbRecordPresenter;
import com.jalmelio.JalmeLioShop.ui.adapter.FeedBackListAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈记录
 */
public class FbRecordActivity extends BaseMvpActivity<FbRecordPresenter> implements FbRecordContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FeedBackListAdapter adapter;

    /**
     * Page to request, counting from 1; raised before each load-more request and put back to 1 by
     * resetData.
     */
    private int page=1;
    List<FeedbackListBean> mDate=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_record;
    }

    @Override
    public void initView() {
        mPresenter=new FbRecordPresenter(this);
        mPresenter.attachView(this);
        initRefresh();
        // Runs before any answer has arrived, so the adapter is still null here.
        resetData();

    }
    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both listeners wait 500 ms before acting and end their spinner as soon as the
                // request is sent, not when the answer comes back.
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
                        // For example, after pages 1 and 2 have loaded, page becomes 3 and that
                        // page is requested; its rows are appended in onSuccess.
                        page++;
                        mPresenter.feedbackList(page);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }
    private void resetData() {
        page=1;
        mDate.clear();
        // The null check is needed because the adapter is only made in onSuccess.
        if (adapter != null) adapter.notifyDataSetChanged();
        mPresenter.feedbackList(page);
        // Clears a previous end-of-list mark so loading more works again after a refresh.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onSuccess(BasePageBean<FeedbackListBean> bean) {
        if (bean.getData()!=null){
            mDate.addAll(bean.getData().getList());
            // An is_end of 1 stops further load-more; any other value leaves it enabled.
            if (bean.getData().getIs_end()==1)  mSmartRefreshLayout.setNoMoreData(true);
            // Adapter, empty view and click listener are set up once, on the first answer, over
            // the same mDate list.
            if (null==adapter){
                adapter=new FeedBackListAdapter(mDate);
                recyclerView.setAdapter(adapter);
                adapter.setEmptyView(MyEmpetView.getEmptyView(this, recyclerView));
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent=new Intent(FbRecordActivity.this,FbDetailActivity.class);
                        intent.putExtra("id",mDate.get(position).getId());
                        startActivity(intent);
                    }
                });
            }else {
                // Hands the adapter the same mDate list again and redraws it with the appended
                // rows.
                adapter.setNewInstance(mDate);
                adapter.notifyDataSetChanged();
            }

        }

    }
}
