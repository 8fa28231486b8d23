/*
 * Shows the user's identity verification record: status, name, ID card number and whether editing
 * is allowed. Each onResume asks the presenter for the record, so the view also refreshes after
 * returning from RealNameActivity, which the edit button opens.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.AuthResultEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameInfoContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.RealNameInfoPresenter;

public class RealNameInfoActivity extends BaseMvpActivity<RealNameInfoPresenter> implements RealNameInfoContract.View {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    public void initView() {
        mPresenter = new RealNameInfoPresenter(this);
        mPresenter.attachView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView picks up changes made on the edit screen.
        mPresenter.getAuthData();
    }

    @OnClick(R.id.tv_btn)
    void click(){
        startActivity(new Intent(this,RealNameActivity.class));
    }


    @Override
    public void onSuccess(AuthResultEntity entity) {
        // State 1 shows a green verified label and state 2 a red expired label; any other state
        // leaves the label as the layout defines it.
        if (entity.getState() == 1){
            tvState.setText("已认证");
            tvState.setTextColor(Color.parseColor("#27B148"));
        }else if (entity.getState() == 2){
            tvState.setText("已过期");
            tvState.setTextColor(Color.parseColor("#FF4D3F"));
        }
        tvName.setText(entity.getName());
        tvIdCard.setText(entity.getIdcard());
        // The edit button is shown only when allow_edit is 1 and hidden for every other value.
        if (entity.getAllow_edit() == 1){
            tvBtn.setVisibility(View.VISIBLE);
        }else{
            tvBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_info;
    }
}
