/*
 * Builds the order-confirmation screen. initView registers on the event bus, attaches the
 * presenter, reads the launch mode from the intent and asks the presenter for the order page. The
 * page comes back through successOrder, which fills the address block, both lists, the totals and
 * the submit button. The selected address id is shared state: successOrder, address events from
 * the bus and the address-picker result all write it, and a tap on submit reads it. A successful
 * submit opens the payment screen and closes this one.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.SubmitOrderContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.SubmitOrderPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.SubGoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.SubInfoRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介：提交订单
 */
public class SubmitOrderActivity extends BaseMvpActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {
    @BindView(R.id.layout_address)
    FrameLayout flAdd;
    @BindView(R.id.flayout_address)
    FrameLayout flAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvBtn;

    private SubGoodsRvAdapter mGoodsRvAdapter;
    private SubInfoRvAdapter mInfoRvAdapter;
    /**
     * Zero means no delivery address. While it stays zero, submit is refused with a toast and the
     * add-address layout is shown instead of the address card.
     */
    private int mAddressId = 0;
    /**
     * Both lists are handed to the adapters in initRv and then refilled in place, so they must
     * stay the same instances for notifyDataSetChanged to show new data.
     */
    private List<OrderPageEntity.OrderInfoBean> mInfoList = new ArrayList<>();
    private List<OrderPageEntity.GoodsListBean> mGoodsList = new ArrayList<>();

    /**
     * 1 means a single item bought directly, identified by goods id, sku id and quantity; 2 means
     * checkout from the cart by cart ids. Any other value loads nothing and submits nothing.
     */
    private int mFromType;
    private String mGoods_id, mSku_id, mNum, mCart_ids;
    /**
     * Last page returned by the presenter; it stays null until a load succeeds, and that blocks
     * submitting.
     */
    private OrderPageEntity mOrderPageEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView() {
        // Registered before loading so the Event method can receive address updates while the
        // screen lives; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mPresenter = new SubmitOrderPresenter(this);
        mPresenter.attachView(this);
        // A missing extra defaults to 1, the direct-purchase mode.
        mFromType = getIntent().getIntExtra("from_type", 1);
        // The adapters must exist before getData, because the presenter's callback notifies them.
        initRv();
        getData();
    }

    private void initRv() {
        mGoodsRvAdapter = new SubGoodsRvAdapter(mGoodsList);
        mGoodsRvAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, rvGoods, 8));
        rvGoods.setAdapter(mGoodsRvAdapter);
        mInfoRvAdapter = new SubInfoRvAdapter(mInfoList);
        rvInfo.setAdapter(mInfoRvAdapter);
    }

    /**
     * The ids read here are kept in fields because submit sends the same values again to create
     * the order.
     */
    private void getData() {
        if (mFromType == 1) {
            mGoods_id = getIntent().getStringExtra("gid");
            mSku_id = getIntent().getStringExtra("sku_id");
            mNum = getIntent().getStringExtra("num");
            mPresenter.getOrderPage(mGoods_id, mSku_id, mNum);
        } else if (mFromType == 2) {
            mCart_ids = getIntent().getStringExtra("cart_ids");
            mPresenter.OrderFromCar(mCart_ids);
        }
    }

    @OnClick({R.id.layout_address, R.id.tv_submit, R.id.flayout_address})
    void click(View v) {
        if (v.getId() == R.id.layout_address) {
            startActivity(new Intent(this, AddAddressActivity.class));
        } else if (v.getId() == R.id.tv_submit) {
            // Taps are ignored until the order page has loaded at least once.
            if (mOrderPageEntity != null) {
                if (mAddressId == 0) {
                    ToastUtil.showMsg(this, "请添加收货地址");
                } else {
                    // Example: with from_type 2 and cart_ids set, the order is submitted with only
                    // the address id and the cart ids; no goods id, sku or quantity is sent.
                    if (mFromType == 1) {
                        mPresenter.submitOrder(mAddressId, mGoods_id, mSku_id, mNum);
                    } else if (mFromType == 2) {
                        mPresenter.submitOrder2(mAddressId, mCart_ids);
                    }
                }
            }
        } else if (v.getId() == R.id.flayout_address) {
            Intent intent = new Intent(this, AddressActivity.class);
            // Opens the address list with type 1 under request code 10004.
            intent.putExtra("type", 1);
            startActivityForResult(intent, 10004);
        }
    }

    @Override
    public void successOrder(OrderPageEntity data) {
        this.mOrderPageEntity = data;
        // Clearing first means a null result leaves both lists empty, and the adapters are still
        // notified below so the goods list shows its empty view.
        mGoodsList.clear();
        mInfoList.clear();
        if (data != null) {
            tvGoodsCount.setText(String.format(Locale.getDefault(), "共%d件商品", data.getGoods_num()));
            tvTotalPrice.setText(String.format("%s", data.getTotal_amount()));
            // An id of 0 here switches to the add-address prompt; otherwise the address card is
            // filled from the nested info object.
            mAddressId = data.getAddress().getId();//地址id
            tvTotal.setText(String.format("共%s件，合计：", data.getGoods_num()));
            tvHeji.setText(data.getTotal_amount());
            if (mAddressId == 0) {
                flAdd.setVisibility(View.VISIBLE);
                flAddress.setVisibility(View.GONE);
            } else {
                flAdd.setVisibility(View.GONE);
                flAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(data.getAddress().getInfo().getAddress());
                tvName.setText(data.getAddress().getInfo().getName());
                tvPhone.setText(data.getAddress().getInfo().getMobile());
            }
            mGoodsList.addAll(data.getGoods_list());
            mInfoList.addAll(data.getOrder_info());

            tvBtn.setText(data.getBtn_info().getName());
            // Only an active flag of 1 enables the button with the green background. Any other
            // value greys it out and disables it, so a tap on it never reaches submit.
            if (data.getBtn_info().getActive() == 1) {
                tvBtn.setBackgroundResource(R.color.c_27b148);
                tvBtn.setEnabled(true);
            } else {
                tvBtn.setBackgroundResource(R.color.c_999999);
                tvBtn.setEnabled(false);
            }
        }
        mGoodsRvAdapter.notifyDataSetChanged();
        mInfoRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void successSubmit(OrderEntity data) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("id", data.getOrder_id());
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from payment does not
        // return to an order already submitted.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it updates views. It mirrors the address branch of
     * successOrder but reads the fields directly from the flat AddressEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressEntity eventBean) {
        mAddressId = eventBean.getId();//地址id
        if (mAddressId == 0) {
            flAdd.setVisibility(View.VISIBLE);
            flAddress.setVisibility(View.GONE);
        } else {
            flAdd.setVisibility(View.GONE);
            flAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(eventBean.getAddress());
            tvName.setText(eventBean.getName());
            tvPhone.setText(eventBean.getMobile());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10004 && data != null) {
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("data");
            tvName.setText(entity.getName());
            tvPhone.setText(entity.getMobile());
            tvAddress.setText(entity.getAddress());
            // Updating the id makes the next submit use the picked address.
            mAddressId = entity.getId();
        }
    }
}
