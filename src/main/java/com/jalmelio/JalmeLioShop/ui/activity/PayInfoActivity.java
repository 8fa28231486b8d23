/*
 * Waits for the outcome of a payment that was started elsewhere. It lets the user reopen the
 * payment or ask for the result. The intent supplies the order id, the payment URL or SDK data,
 * the channel and the pay type. Pressing the complete button starts a poll on the main looper that
 * calls the presenter every 3 seconds. onResume and onStop cancel the poll. onSuccess opens
 * PayResultActivity on a final state or gives up after ten non-final replies.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.mvp.contract.PayInfoContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.PayInfoPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;

public class PayInfoActivity extends BaseMvpActivity<PayInfoPresenter> implements PayInfoContract.View {

    @BindView(R.id.tv_complete_btn)
    TextView tvComplete;
    @BindView(R.id.iv_image)
    ImageView ivIcon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private int mId;
    private String url;
    private int mChannelId;


    private Handler mHandler = new Handler(Looper.getMainLooper());

    // Polls the payment result every 3 seconds until removed
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.queryPayResult(mId);
            // Reschedules itself after each query, whatever the reply, so polling only stops when
            // the callback is removed.
            mHandler.postDelayed(mTimeCounterRunnable, 3000);
        }
    };


    @Override
    public void initView() {
        mPresenter = new PayInfoPresenter(this);
        mPresenter.attachView(this);
        mId = getIntent().getIntExtra("id", -1);
        url = getIntent().getStringExtra("url");
        // A missing pay type defaults to 1 and shows the first wallet's tip and icon.
        if (getIntent().getIntExtra("payType", 1) == 1) {
            tvTips.setText("1、如果未打开支付宝客户端或未完成付款，请点击“继续支付”");
            ivIcon.setImageResource(R.mipmap.icon_pay_zfb);
        } else {
            tvTips.setText("1、如果未打开微信客户端或未完成付款，请点击“继续支付”");
            ivIcon.setImageResource(R.mipmap.icon_pay_wx);
        }
        // A missing channel defaults to 0, which makes the continue button do nothing.
        mChannelId = getIntent().getIntExtra("channel_id", 0);
    }

    @OnClick({R.id.tv_continue, R.id.tv_complete_btn})
    void click(View view) {
        if (view.getId() == R.id.tv_continue) {
            // Continue repeats the launch path that OrderPayActivity used for the same channel.
            if (mChannelId == 1) {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else if (mChannelId == 2) {
                invokeFusedPaySDK("7", getIntent().getStringExtra("mpayInfo"));
            } else if (mChannelId == 3) {
                Intent intent = new Intent(PayInfoActivity.this, Web2Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }else if (view.getId() == R.id.tv_complete_btn){
            // The button label doubles as a busy flag, so a second tap while polling shows a wait
            // message instead of starting another poll.
            if (tvComplete.getText().toString().equals("状态请求中...")) {
                ToastUtil.showMsg(this,"正在查询，请稍等片刻");
            }else{
                tvComplete.setText("状态请求中...");
                // Calling run() directly sends the first query at once; later queries follow every
                // 3 seconds.
                mTimeCounterRunnable.run();
            }
        }
    }

    private void invokeFusedPaySDK(String platform, String mpayInfo) {
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform(platform); // 快接阿里支付平台，当前固定值 7
        request.setMpayInfo(mpayInfo); // 快接阿里支付参数
        FusedPayApiFactory.createPayApi(PayInfoActivity.this).pay(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen resets the label and stops any poll, so the user must tap
        // again to query.
        tvComplete.setText("已完成支付");
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_info;
    }

    private int mCount = 0;


    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    @Override
    public void onSuccess(PayDataBean entity) {
        // Counts replies across polls; it is reset only after reaching 10, so a poll interrupted
        // by onResume resumes from the same count.
        mCount++;
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("order_id", mId);
        if (entity.getPay_state() > 0) {
            // Any positive state is final: 1 maps to SUCCESS and any other positive value maps to
            // FAIL.
            intent.putExtra("result", entity.getPay_state() == 1 ? PayResultActivity.PayResult.SUCCESS : PayResultActivity.PayResult.FAIL);
            startActivity(intent);
            finish();
        } else if (mCount == 10) {
            mHandler.removeCallbacks(mTimeCounterRunnable);
            ToastUtil.showMsg(this, "请求超时");
            tvComplete.setText("已完成支付");
            mCount = 0;
        }
    }
}
