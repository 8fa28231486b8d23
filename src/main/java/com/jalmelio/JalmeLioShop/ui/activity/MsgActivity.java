/*
 * Keeps one list of messages for the selected type, reloading it from page 1 whenever the tab
 * changes, the screen resumes, the user pulls to refresh or a read succeeds. MsgPresenter answers
 * through successMsg, which appends a page; onSuccess, whose counts also decide whether mark-all
 * is sent; and successRead. Tapping an unread row calls setRead first and opens the detail only
 * once successRead arrives, carrying the row in mOpening across that round trip.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.MsgContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.MsgPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.MsgAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.jalmelio.JalmeLioShop.ui.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: unread counts of system (type 1) and service (type 2) notices, the paged list of the
 * chosen type; a row opens its detail (an unread one once marked read), the title's right text
 * marks all read.
 */
public class MsgActivity extends BaseMvpActivity<MsgPresenter> implements MsgContract.View {
    /**
     * 1 for system notices, 2 for service notices; sent to the presenter as a string.
     */
    private int mType = 1;
    /**
     * Page of the last request; reset to 1 on every reload and raised by one per load-more.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private final List<MsgEntity> mList = new ArrayList<>();
    /** The unread row tapped: it opens once marked read. */
    private MsgEntity mOpening;
    private MsgAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tvTabSystem, tvTabServer, tvSystemNum, tvServerNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        mPresenter = new MsgPresenter(this);
        mPresenter.attachView(this);
        tvTabSystem = findViewById(R.id.tv_tab_system);
        tvTabServer = findViewById(R.id.tv_tab_server);
        tvSystemNum = findViewById(R.id.tv_system_num);
        tvServerNum = findViewById(R.id.tv_server_num);
        tvTabSystem.setSelected(true);
        findViewById(R.id.ll_tab_system).setOnClickListener(v -> switchType(1));
        findViewById(R.id.ll_tab_server).setOnClickListener(v -> switchType(2));
        ((TitleView) findViewById(R.id.title_view)).rightLister(false, this::readAll);
        mSmartRefreshLayout = findViewById(R.id.srl_msg);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            resetData();
            mPresenter.getNoReadStats();
            // The spinner closes right away, not when the reload returns.
            mSmartRefreshLayout.finishRefresh();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getMsgList(String.valueOf(mType), page);
            mSmartRefreshLayout.finishLoadMore();
        });
        RecyclerView rvMsg = findViewById(R.id.rv_msg);
        mAdapter = new MsgAdapter(mList);
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, rvMsg, 5));
        rvMsg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mList directly, which holds because the adapter was built on this
            // same list.
            MsgEntity msg = mList.get(position);
            if (msg.getIs_read() == 0) {
                mOpening = msg;
                mPresenter.setRead(String.valueOf(msg.getId()), mType);
            } else {
                open(msg);
            }
        });
    }

    private void open(MsgEntity msg) {
        startActivity(new Intent(this, MsgDetailActivity.class)
                .putExtra("title", msg.getTitle())
                .putExtra("time", msg.getTime())
                .putExtra("content", msg.getContent()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so counts and rows are fetched
        // here rather than in initView.
        mPresenter.getNoReadStats();
        resetData();
    }

    private void switchType(int type) {
        mType = type;
        tvTabSystem.setSelected(type == 1);
        tvTabServer.setSelected(type == 2);
        resetData();
    }

    /**
     * Empties the list and tells the adapter before requesting page 1, so rows of the old type
     * never mix with the new page; no-more-data is cleared so load-more works again.
     */
    private void resetData() {
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getMsgList(String.valueOf(mType), page);
        mSmartRefreshLayout.setNoMoreData(false);
    }

    /** Marks every notice of the shown type read, loaded or not: id "0" stands for all of them. */
    private void readAll() {
        // The badge serves as the unread flag: it is GONE when the last count was 0, so mark-all
        // is only sent when onSuccess reported unread messages of this type.
        if ((mType == 1 ? tvSystemNum : tvServerNum).getVisibility() != View.VISIBLE) {
            ToastUtil.showMsg(this, "暂无未读消息");
        } else {
            mPresenter.setRead("0", mType);
        }
    }

    @Override
    public void successMsg(BasePageBean<MsgEntity> bean) {
        if (bean.getData() != null) {
            mList.addAll(bean.getData().getList());
            // is_end 1 means this page was the last; load-more stays off until the next reset.
            if (bean.getData().getIs_end() == 1) mSmartRefreshLayout.setNoMoreData(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(NoReadEntity entity) {
        showNum(tvSystemNum, entity.getSystem_notice());
        showNum(tvServerNum, entity.getServer_notice());
    }

    private static void showNum(TextView tv, int num) {
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // For example 5 shows "5" and 120 shows "99+"; 0 hides the badge but still sets its text.
        tv.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    @Override
    public void successRead() {
        // Both a single read and mark-all end here: counts and list reload, then a pending row
        // opens. mOpening is cleared afterwards so a later mark-all opens nothing.
        mPresenter.getNoReadStats();
        resetData();
        if (mOpening != null) open(mOpening);
        mOpening = null;
    }
}
