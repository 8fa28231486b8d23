/*
 * Loads one order by the "order_id" extra and fills the header, address, goods list and info list
 * from OrderDetailEntity in onSuccess. Each action button calls the presenter with the same id,
 * and every success callback simply reloads the detail. The screen therefore always reflects the
 * server's state string, which decides which buttons show. An address change goes through
 * AddressActivity and comes back through onActivityResult.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.entity.OrderDetailEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderDetailContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.OrderDetailPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.SubGoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.SubInfoRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 ("order_id"): state, address, lines, info rows and amount; cancel an unpaid order,
 * confirm receipt, or pick another address (AddressActivity "type" 1) before it ships.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    /**
     * -1 when the extra was missing; in that case no detail is requested.
     */
    private int mOrderId;
    private TextView tvState, tvSn, tvName, tvPhone, tvAddress, tvChange, tvTotal, tvCancel, tvReceive;
    private SubGoodsRvAdapter mGoodsAdapter;
    private SubInfoRvAdapter mInfoAdapter;
    private final List<OrderPageEntity.GoodsListBean> mGoodsList = new ArrayList<>();
    private final List<OrderPageEntity.OrderInfoBean> mInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        mPresenter = new OrderDetailPresenter(this);
        mPresenter.attachView(this);
        tvState = findViewById(R.id.tv_order_state);
        tvSn = findViewById(R.id.tv_order_sn);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvChange = findViewById(R.id.tv_change_address);
        tvTotal = findViewById(R.id.tv_total_amount);
        tvCancel = findViewById(R.id.tv_order_cancel);
        tvReceive = findViewById(R.id.tv_order_receive);
        mGoodsAdapter = new SubGoodsRvAdapter(mGoodsList);
        ((RecyclerView) findViewById(R.id.rv_goods)).setAdapter(mGoodsAdapter);
        mInfoAdapter = new SubInfoRvAdapter(mInfoList);
        ((RecyclerView) findViewById(R.id.rv_info)).setAdapter(mInfoAdapter);
        tvChange.setOnClickListener(v -> startActivityForResult(new Intent(this, AddressActivity.class).putExtra("type", 1), 10004));
        tvCancel.setOnClickListener(v -> mPresenter.setCancel(mOrderId));
        tvReceive.setOnClickListener(v -> mPresenter.setReceived(mOrderId));
        // Read after the listeners are set; they only use it when tapped, by which time it holds
        // the extra.
        mOrderId = getIntent().getIntExtra("order_id", -1);
        if (mOrderId == -1) {
            ToastUtil.showMsg(this, "订单id获取失败");
        } else {
            mPresenter.getOrderDetail(mOrderId);
        }
    }

    @Override
    public void onSuccess(OrderDetailEntity entity) {
        String state = entity.getState();
        tvState.setText(entity.getState_text());
        tvSn.setText(String.format("订单号：%s", entity.getOrder_sn()));
        // The address rows keep their previous text when the order has no address info.
        if (entity.getAddress() != null && entity.getAddress().getInfo() != null) {
            tvName.setText(entity.getAddress().getInfo().getName());
            tvPhone.setText(entity.getAddress().getInfo().getMobile());
            tvAddress.setText(entity.getAddress().getInfo().getAddress());
        }
        tvTotal.setText(String.format("合计：¥%s", entity.getTotal_amount()));
        // Visibility by state: wait_pay shows change and cancel, wait_send shows only change,
        // wait_receive shows only receive, and any other state shows none.
        tvChange.setVisibility("wait_pay".equals(state) || "wait_send".equals(state) ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility("wait_pay".equals(state) ? View.VISIBLE : View.GONE);
        tvReceive.setVisibility("wait_receive".equals(state) ? View.VISIBLE : View.GONE);
        // Both lists are cleared before refill, so a reload after an action replaces the rows
        // instead of appending; a null list leaves them empty.
        mGoodsList.clear();
        if (entity.getGoods_list() != null) mGoodsList.addAll(entity.getGoods_list());
        mGoodsAdapter.notifyDataSetChanged();
        mInfoList.clear();
        if (entity.getOrder_info() != null) mInfoList.addAll(entity.getOrder_info());
        mInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10004 && data != null) {
            // The picked address comes back as a Serializable AddressEntity under "data", and only
            // its id is sent.
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("data");
            mPresenter.setChangeAddress(mOrderId, entity.getId());
        }
    }

    @Override
    public void successCancel() {
        // Each success fetches the order again, so state, buttons and amounts come from the
        // server.
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void successReceived() {
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void successChange() {
        mPresenter.getOrderDetail(mOrderId);
    }
}
