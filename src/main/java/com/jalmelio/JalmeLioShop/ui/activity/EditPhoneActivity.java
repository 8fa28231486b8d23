/*
 * Binds a new mobile number: the user requests a code for the typed number, then confirms with
 * number and code through EditPhonePresenter, and the screen closes 500 ms after success. A
 * CountDown on the code button runs from the moment a code is requested and is cancelled when the
 * screen is destroyed.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPhoneContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.EditPhonePresenter;
import com.jalmelio.JalmeLioShop.tool.HideImeUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.CountDown;

public class EditPhoneActivity extends BaseMvpActivity<EditPhonePresenter> implements EditPhoneContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCodeBtn;
    private CountDown mCountDown;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initView() {
        mPresenter=new EditPhonePresenter(this);
        mPresenter.attachView(this);
        HideImeUtil.wrap(this);
        // Built with 60000 ms in total and 1000 ms steps, driving the code button.
        mCountDown=new CountDown(60000,1000,tvCodeBtn);

    }

    @OnClick({R.id.tv_code,R.id.confirm})
    void click(View view){
        if (view.getId()==R.id.confirm){
            if (etPhone.getText().toString().isEmpty()){
                ToastUtil.showMsg(this,"请输入手机号");
            }else if (etCode.getText().toString().isEmpty()){
                ToastUtil.showMsg(this,"请输入验证码");
            }else {
                // Both fields must be non-empty; their formats are not checked here.
                mPresenter.setMobile(etPhone.getText().toString(),etCode.getText().toString());
            }
        }else if (view.getId()==R.id.tv_code){
            if (TextUtils.isEmpty(etPhone.getText().toString())){
                ToastUtil.showMsg(this,getString(R.string.pl_input_your_phone));
            }else {
                // The countdown starts as soon as the request is sent, without waiting for
                // successCode.
                mPresenter.sendBindCode(etPhone.getText().toString());
                mCountDown.start();
            }
        }
    }

    @Override
    public void successCode() {

    }

    @Override
    public void successMobile() {
        new Handler().postDelayed(EditPhoneActivity.this::finish, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding this screen, after it is closed.
        mCountDown.cancel();
    }
}
