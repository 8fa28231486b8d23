/*
 * Collects phone, SMS code and new password and hands them to ResetPwdPresenter, and asking for a
 * code starts a 60-second countdown. Both the code request and the reset answer through the single
 * onSuccess(). The isReset flag, set just before each request, decides which of the two outcomes
 * it was.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.ResetPwdContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.ResetPwdPresenter;
import com.jalmelio.JalmeLioShop.tool.HideImeUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.CountDown;

/** Forgotten password: SMS code, new password; back to login on success. */
public class ResetPwdActivity extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdContract.View {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private CountDown mCountDown;
    /**
     * True after the last request sent was the reset, false after a code request; onSuccess()
     * reads it to pick its branch.
     */
    private boolean isReset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {
        mPresenter = new ResetPwdPresenter(this);
        mPresenter.attachView(this);
        HideImeUtil.wrap(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        TextView tvCode = findViewById(R.id.tv_code);
        // 60000 ms in 1000 ms steps, tied to tvCode.
        mCountDown = new CountDown(60000, 1000, tvCode);
        tvCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_phone));
            } else {
                // Cleared before sending, so a later onSuccess() is read as the code having gone
                // out.
                isReset = false;
                mPresenter.sendForgetCode(etPhone.getText().toString());
                mCountDown.start();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Fields are checked phone, code, password; the first empty one is reported and
            // nothing is sent.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_phone));
            } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.showMsg(this, "请输入验证码");
            } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_password));
            } else {
                // Example: requesting a code sets false, then confirming sets true, so the reset's
                // onSuccess() closes the screen instead of showing the code message.
                isReset = true;
                mPresenter.resetPwd(etPhone.getText().toString(), etPwd.getText().toString(), etCode.getText().toString());
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        if (isReset) {
            ToastUtil.showMsg(this, "密码已重置，请登录");
            finish();
        } else {
            ToastUtil.showMsg(this, "验证码已发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding this screen, after it is closed.
        mCountDown.cancel();
    }
}
