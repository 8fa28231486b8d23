/*
 * Shows the final payment outcome passed in as a PayResult enum. The enum supplies the title,
 * description and icon, and the outcome decides which of two buttons is visible. The success
 * button opens the order's detail page. The fail button reopens the payment URL in an external
 * viewer. It extends AppCompatActivity directly, so it sets its layout, binds views and styles the
 * status bar itself.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class PayResultActivity extends AppCompatActivity {

    @BindView(R.id.tv_complete_btn)
    TextView tvBtn1;
    @BindView(R.id.tv_fail_btn)
    TextView tvBtn2;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pay_result)
    TextView tvResult;
    @BindView(R.id.tv_pay_desc)
    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                navigationBarEnable(false).init();
        // The enum travels as a Serializable extra.
        PayResult result = (PayResult) getIntent().getSerializableExtra("result");
        if (result == PayResult.FAIL) {
            tvBtn1.setVisibility(View.GONE);
            tvBtn2.setVisibility(View.VISIBLE);
        } else if (result == PayResult.SUCCESS) {
            tvBtn1.setVisibility(View.VISIBLE);
            tvBtn2.setVisibility(View.GONE);
        }
        ivIcon.setImageResource(result.iconRes);
        tvResult.setText(result.title);
        tvDesc.setText(result.desc);
    }


    @OnClick({R.id.tv_complete_btn, R.id.tv_fail_btn})
    void onClick(View view) {
        if (view.getId() == R.id.tv_complete_btn) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // -1 is the default for a missing order id; in that case a message points the user to
            // the order list instead.
            int orderid = getIntent().getIntExtra("order_id", -1);
            if (orderid != -1) {
                intent.putExtra("order_id", orderid);
                startActivity(intent);
            } else {
                ToastUtil.showMsg(this, "订单id获取失败，可从订单列表查看详情");
            }
            // The screen closes whether or not the detail page could be opened.
            finish();
        } else if (view.getId() == R.id.tv_fail_btn) {
            // Uses the payment URL forwarded by PayInfoActivity as the retry target.
            Uri uri = Uri.parse(getIntent().getStringExtra("url"));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }
    }


    /**
     * Each constant carries the text and icon shown for that outcome.
     */
    public enum PayResult {
        SUCCESS("支付成功", "感谢您的购买", R.mipmap.icon_pay_success),
        FAIL("支付失败", "请尝试重新支付！", R.mipmap.icon_pay_fail);
        private final String title;
        private final String desc;
        private final int iconRes;

        PayResult(String title, String desc, int iconRes) {
            this.title = title;
            this.desc = desc;
            this.iconRes = iconRes;
        }
    }
}
