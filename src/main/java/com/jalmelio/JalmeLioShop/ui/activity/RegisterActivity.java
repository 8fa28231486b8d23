/*
 * Collects phone, SMS code, password and invite code, checks that the first three are filled in,
 * and hands them to RegisterPresenter. Asking for a code starts a 60-second countdown on the code
 * button. The presenter reports back through successSend() after a code goes out and through
 * onSuccess() after registration, which closes the screen. The presenter must be created and
 * attached in initView() before any click can reach it.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.RegisterContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.RegisterPresenter;
import com.jalmelio.JalmeLioShop.tool.HideImeUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.CountDown;

/** Registration: SMS code, password and optional invite code; back to login on success. */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etInviteCode;
    private CountDown mCountDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mPresenter = new RegisterPresenter(this);
        mPresenter.attachView(this);
        HideImeUtil.wrap(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etInviteCode = findViewById(R.id.et_invite_code);
        TextView tvCode = findViewById(R.id.tv_code);
        // 60000 ms in 1000 ms steps, tied to tvCode.
        mCountDown = new CountDown(60000, 1000, tvCode);
        tvCode.setOnClickListener(v -> {
            // Only the phone is checked before asking for a code, and the countdown starts right
            // after the request, before any reply.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_phone));
            } else {
                mPresenter.sendRegisterCode(etPhone.getText().toString());
                mCountDown.start();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> {
            // Checks run in the order phone, code, password, and only the first missing one is
            // reported.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_phone));
            } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.showMsg(this, "请输入验证码");
            } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                ToastUtil.showMsg(this, getString(R.string.pl_input_your_password));
            } else {
                // The invite code is passed even when empty, which makes it the one optional
                // field.
                mPresenter.register(etPhone.getText().toString(), etPwd.getText().toString(),
                        etCode.getText().toString(), etInviteCode.getText().toString());
            }
        });
    }

    @Override
    public void successSend() {
        ToastUtil.showMsg(this, "验证码已发送");
    }

    @Override
    public void onSuccess(String msg) {
        // A fixed message is shown rather than msg, then finish() returns to the screen below.
        ToastUtil.showMsg(this, "注册成功，请登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding this screen, after it is closed.
        mCountDown.cancel();
    }
}
