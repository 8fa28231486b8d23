/*
 * Lets the user enter a new nickname and sends it through EditNickNamePresenter; an empty entry
 * only shows a prompt, and on success the screen closes after 500 ms.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.os.Handler;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.EditNickNameContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.EditNickNamePresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class EditNickNameActivity extends BaseMvpActivity<EditNickNamePresenter> implements EditNickNameContract.View {
    @BindView(R.id.et_nickname)
    EditText etNickName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void initView() {
        mPresenter=new EditNickNamePresenter(this);
        mPresenter.attachView(this);
    }

    @OnClick(R.id.tv_confirm)
    void click(){
        // Only a completely empty field is rejected; a value of spaces alone passes and is sent as
        // typed.
        if (etNickName.getText().toString().isEmpty()){
            ToastUtil.showMsg(this,"请输入新昵称");
        }else {
            mPresenter.setName(etNickName.getText().toString());
        }
    }

    @Override
    public void onSuccess() {
        // Closes the screen 500 ms after the presenter reports success, through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(EditNickNameActivity.this::finish, 500);
    }
}
