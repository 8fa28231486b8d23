/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets each row be set as default,
 * edited or deleted, or picked and returned to the caller. Every change goes through
 * AddressPresenter, and each success callback reloads the whole list through resetData. resetData
 * also runs on every onResume, so edits made in AddAddressActivity appear on return. The tapped
 * row index is kept in pos between the delete tap and the confirmation dialog's button, so the
 * dialog deletes the row that opened it.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.AddressContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.AddressPresenter;
import com.jalmelio.JalmeLioShop.ui.adapter.AddressManagerAdapter;
import com.jalmelio.JalmeLioShop.ui.dialog.IosPop;
import com.jalmelio.JalmeLioShop.ui.view.CommonItemDecoration;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    List<AddressEntity> mDate = new ArrayList<>();
    AddressManagerAdapter mAdapter;
    /**
     * Index of the last row whose child view was tapped; -1 until the first such tap, and read
     * later by the delete confirmation.
     */
    private int pos = -1;

    IosPop iosPop;

    @Override
    public void initView() {
        // The presenter is created and attached before the list and refresh are set up, since both
        // call into it.
        mPresenter=new AddressPresenter(this);
        mPresenter.attachView(this);
        initRefresh();
        initRv();
    }

    private void initRv() {
        mAdapter = new AddressManagerAdapter(mDate);
        recyclerView.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(this,15),0,false));
        // Only these three child views raise onItemChildClick; taps elsewhere on a row go to the
        // item click listener.
        mAdapter.addChildClickViewIds(R.id.layout_default,R.id.tv_edit,R.id.tv_del);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this,recyclerView,2));
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so the delete dialog, which answers later, can look up
                // the same row.
                pos=position;
                switch (view.getId()){
                    case R.id.layout_default:
                        mPresenter.setDefault(mDate.get(position).getId());
                        break;
                    case R.id.tv_edit:
                        startActivity(new Intent(AddressActivity.this,AddAddressActivity.class).putExtra("address_id",mDate.get(position).getId()));
                        break;
                    case R.id.tv_del:
                        // The onClickListener field below handles this dialog's cancel and confirm
                        // buttons.
                        iosPop=new IosPop(AddressActivity.this,onClickListener,"确定要删除该条记录吗？","取消","确认");
                        new XPopup.Builder(AddressActivity.this).asCustom(iosPop).show();
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("data",mDate.get(position));
                // A picked address is returned only when the caller passed type 1; otherwise
                // tapping a row does nothing. The caller must match result code 10004.
                if (getIntent().getIntExtra("type",0)==1){
                    setResult(10004,intent);
                    finish();
                }
            }
        });


    }
    private void initRefresh() {
        // The address list is loaded in one request, so only pull-down refresh is enabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, and finishRefresh is called as soon as
                // the request is sent, not when its answer arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        mSmartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    private void resetData() {
        // The list is emptied before the request, and the adapter told, so no stale row is tapped.
        mDate.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getAddressList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and coming back from the add or edit
        // screen.
        resetData();
    }

    @OnClick(R.id.btn_add)
    void click() {
        startActivity(new Intent(this,AddAddressActivity.class));
    }

    @Override
    public void onSuccess(List<AddressEntity> bean) {
        // A null result leaves the list empty, and the adapter then shows its empty view.
        if (null!=bean) mDate.addAll(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successDelete() {
        resetData();
    }

    @Override
    public void successDefault() {
        resetData();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    iosPop.dismiss();
                    break;
                case R.id.tv_sure:
                    iosPop.dismiss();
                    // Uses the pos saved when the delete button was tapped; the presenter's
                    // success callback then reloads the list.
                    mPresenter.deleteAddress(mDate.get(pos).getId());
                    break;
            }
        }
    };
}
