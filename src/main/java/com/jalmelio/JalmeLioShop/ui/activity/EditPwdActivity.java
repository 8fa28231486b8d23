/*
 * Changes the login password after confirming with a code sent to the current number, which
 * arrives as the "phone" extra and is shown partly masked. Sending the code starts a 60-second
 * countdown on the code button; confirming sends the new password and the code through
 * EditPwdPresenter. On success the stored token is overwritten, every open activity is finished
 * and the login screen is opened, so the user must sign in again.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.App;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPwdContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.EditPwdPresenter;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.CountDown;

public class EditPwdActivity extends BaseMvpActivity<EditPwdPresenter> implements EditPwdContract.View {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.cb_pwd_see)
    CheckBox cbPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCodeBtn;
    private CountDown mCountDown;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initView() {
        mPresenter=new EditPwdPresenter(this);
        mPresenter.attachView(this);
        String phone=getIntent().getStringExtra("phone");
        // Masking keeps the first three and last four characters and puts one asterisk for each
        // one in between, e.g. 12345678901 (11 characters) gives 123 + 4 asterisks + 8901 =
        // 123****8901.
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder builder = new StringBuilder();
            builder.append(phone.subSequence(0, 3));
            for (int i = 0; i < phone.length() - 7; i++) {
                builder.append("*");
            }
            phone = builder.append(phone.substring(phone.length() - 4)).toString();
        }
        // When the extra is missing or empty, that value is formatted into the text unmasked.
        tvInfo.setText(String.format("当前手机号为%s，请输入验证码确认操作",phone));
        mCountDown=new CountDown(60000,1000,tvCodeBtn);
        initCbPwd();
    }
    private void initCbPwd() {
        // Checked shows the password as plain text; unchecked hides it again.
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }
    @OnClick({R.id.tv_code,R.id.tv_confirm})
    void click(View view){
        if (view.getId()==R.id.tv_confirm){
            if (etCode.getText().toString().isEmpty()){
                ToastUtil.showMsg(this,"请输入验证码");
            }else if (etPwd.getText().toString().isEmpty()){
                ToastUtil.showMsg(this,"请输入密码");
            }else {
                mPresenter.setPassword(etPwd.getText().toString(),etCode.getText().toString());
            }
        }else if (view.getId()==R.id.tv_code){
            // No number is passed, unlike on the phone screen; the code goes to the account's
            // current number.
            mPresenter.sendPwdEditCode();
            mCountDown.start();
        }
    }

    @Override
    public void successSend() {

    }

    @Override
    public void successSet() {
        // The token is overwritten with "-1" before the login screen opens, so the old session
        // token is no longer kept.
        SharedPreferencesUtil.putString("token","-1");
        App.getInstance().finishAllActivity();
        Intent intent=new Intent(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding this screen, after it is closed.
        mCountDown.cancel();
    }
}
