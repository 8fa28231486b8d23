/*
 * Collects a real name and an ID card number and sends them to the presenter for verification. The
 * screen closes half a second after the presenter reports success.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.os.Handler;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.RealNamePresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class RealNameActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameContract.View {


    @BindView(R.id.et_name)
    EditText etName ;
    @BindView(R.id.et_id_carad)
    EditText etIdCard;


    @Override
    public void initView() {
        mPresenter = new RealNamePresenter(this);
        mPresenter.attachView(this);
    }


    @OnClick(R.id.tv_submit)
    void click(){
        // Only emptiness is checked, name first; the number's format is not validated here.
        if (etName.getText().toString().isEmpty()){
            ToastUtil.showMsg(this,"请输入真实姓名");
        }else if (etIdCard.getText().toString().isEmpty()){
            ToastUtil.showMsg(this,"请输入身份证号");
        }else{
            // The presenter takes the ID card number first and the name second.
            mPresenter.submitAuth(etIdCard.getText().toString(),etName.getText().toString());
        }
    }


    @Override
    public void onSuccess() {
        // Delays closing by 500 ms instead of finishing immediately.
        new Handler().postDelayed(this::finish,500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }
}
