/*
 * Lets the user pick a payment method for an order and starts the payment. The order id comes from
 * the launching intent, and each onResume asks the presenter for pay data. onSuccess fills in the
 * amount, the method list, a countdown and the submit button's state. The submit click sends the
 * checked method's type and channel to the presenter. successPay then opens PayInfoActivity and,
 * depending on the returned channel, an external viewer, an in-app web page or the fused pay SDK.
 * The pay data object is shared by the row-click listener, the countdown and the submit check.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.entity.PayEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderPayContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.OrderPayPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.PayAdapter;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;

public class OrderPayActivity extends BaseMvpActivity<OrderPayPresenter> implements
        OrderPayContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.count_down)
    CountdownView count_down;

    /**
     * Order id from the "id" extra, or -1 when the extra is absent, in which case no pay data is
     * ever requested.
     */
    private int mId;
    private int mPayType;
    private PayAdapter adapter;
    private PayDataBean payDataBean;
    /**
     * Index of the row checked by the previous tap, or -1 before any tap; its row is redrawn so
     * its old check mark is cleared.
     */
    private int mPosition = -1;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so amount, methods, countdown and button state are
        // reloaded from the presenter each time.
        if (mId != -1) {
            mPresenter.getPayData(mId);
        }
    }

    @Override
    public void initView() {
        mPresenter = new OrderPayPresenter(this);
        mPresenter.attachView(this);
        mId = getIntent().getIntExtra("id", -1);
    }

    @OnClick(R.id.tv_submit)
    void click() {
        // Nothing can be submitted until onSuccess has stored the pay data.
        if (payDataBean == null) {
            return;
        }
        // State 0 marks the button as disabled, either as delivered by the presenter or after the
        // countdown ends.
        if (payDataBean.getBtn().getState() == 0) {
            return;
        }
        mPayType = -1;
        int channel_id = -1;
        // Scans every method; if more than one were checked, the last checked one would win.
        for (int i = 0; i < payDataBean.getPay_list().size(); i++) {
            if (payDataBean.getPay_list().get(i).isChecked()) {
                mPayType = payDataBean.getPay_list().get(i).getType();
                channel_id = payDataBean.getPay_list().get(i).getChannel_id();
            }
        }
        // Reached when no row is checked, or when the checked row itself carries -1, and shows a
        // prompt to choose a payment method.
        if (mPayType == -1 || channel_id == -1) {
            ToastUtil.showMsg(this, "请选择支付方式");
            return;
        }
        mPresenter.submitPay(mId, mPayType, channel_id);
    }

    @Override
    public void onSuccess(PayDataBean entity) {
        this.payDataBean = entity;
        tvMoney.setText(String.format("￥%s", entity.getAmount()));
        adapter = new PayAdapter(entity.getPay_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every check first so exactly one row, the tapped one, stays checked.
                for (int i = 0; i < entity.getPay_list().size(); i++) {
                    entity.getPay_list().get(i).setChecked(false);
                }
                entity.getPay_list().get(position).setChecked(true);
                // Choosing a method turns the button on even if it arrived disabled.
                payDataBean.getBtn().setState(1);
                tvSubmit.setBackgroundResource(R.drawable.shape_main_5dp_btn);
                tvSubmit.setTextColor(Color.WHITE);
                OrderPayActivity.this.adapter.setDiffNewData(entity.getPay_list());
                // Redraws only the tapped row and the previously tapped row, using a change
                // payload instead of rebinding the whole list.
                OrderPayActivity.this.adapter.notifyItemChanged(position, 901);
                if (mPosition != -1) {
                    OrderPayActivity.this.adapter.notifyItemChanged(mPosition, 901);
                }
                mPosition = position;
            }
        });
        // Expiry is given in seconds and converted to milliseconds as a long, so 900 becomes
        // 900000 ms without int overflow.
        count_down.start(entity.getExpire_time() * 1000L);
        count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvSubmit.setBackgroundResource(R.drawable.shape_ee_5dp_btn_bg);
                tvSubmit.setTextColor(Color.parseColor("#999999"));
                // The entity is the same object held in payDataBean, so once time runs out,
                // click() rejects the submit.
                entity.getBtn().setState(0);
            }
        });
        tvSubmit.setText(entity.getBtn().getName());
        if (entity.getBtn().getState() == 0) {
            tvSubmit.setBackgroundResource(R.drawable.shape_ee_5dp_btn_bg);
            tvSubmit.setTextColor(Color.parseColor("#999999"));
        } else {
            tvSubmit.setBackgroundResource(R.drawable.shape_main_5dp_btn);
            tvSubmit.setTextColor(Color.WHITE);
        }
    }


    @Override
    public void successPay(PayEntity entity) {
        if (entity.getChannel_id() == 1) {
            // PayInfoActivity is started before the payment page, so it sits underneath and the
            // user lands on it when coming back.
            Intent intent = new Intent(this, PayInfoActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("url", entity.getPayurl());
            intent.putExtra("channel_id", entity.getChannel_id());
            intent.putExtra("payType", entity.getPay_type());
            startActivity(intent);
            Uri uri = Uri.parse(entity.getPayurl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        } else if (entity.getChannel_id() == 3) {
            Intent intent = new Intent(this, PayInfoActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("url", entity.getPayurl());
            intent.putExtra("channel_id", entity.getChannel_id());
            intent.putExtra("payType", entity.getPay_type());
            startActivity(intent);
            Intent intent1 = new Intent(this, Web2Activity.class);
            intent1.putExtra("url", entity.getPayurl());
            startActivity(intent1);
            finish();
        } else if (entity.getChannel_id() == 2) {
            // Channel 2 serializes the payment data to JSON and passes it along, so
            // PayInfoActivity can call the SDK again from its continue button.
            Gson gson = new Gson();
            Intent intent = new Intent(this, PayInfoActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("url", entity.getPayurl());
            intent.putExtra("mpayInfo", gson.toJson(entity.getKuaiqian_alipay_data()));
            intent.putExtra("channel_id", entity.getChannel_id());
            intent.putExtra("payType", entity.getPay_type());
            startActivity(intent);
            // Only pay type 1 calls the SDK here; for other types this screen is not finished.
            if (entity.getPay_type() == 1) {
                invokeFusedPaySDK("7",gson.toJson(entity.getKuaiqian_alipay_data()));
            }
        }
    }

    @Override
    @Deprecated
    public void successTestPay(Object entity) {

    }

    /**
     * Hands the request to the fused pay SDK and closes this screen, leaving PayInfoActivity
     * beneath it.
     */
    private void invokeFusedPaySDK(String platform, String mpayInfo) {
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform(platform); // 快接阿里支付平台，当前固定值 7
        request.setMpayInfo(mpayInfo); // 快接阿里支付参数
        FusedPayApiFactory.createPayApi(OrderPayActivity.this).pay(request);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }
}
