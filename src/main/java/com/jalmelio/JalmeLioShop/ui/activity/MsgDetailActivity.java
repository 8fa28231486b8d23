/*
 * Fills the title, time and content views straight from the launching intent's extras. They are
 * read once in initView, so the screen shows the values it was started with.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.mvp.contract.MsgDetailContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.MsgDetailPresenter;

/** 消息详情: the "title", "time" and "content" a message row hands over. */
public class MsgDetailActivity extends BaseMvpActivity<MsgDetailPresenter> implements MsgDetailContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        mPresenter = new MsgDetailPresenter(this);
        mPresenter.attachView(this);
        ((TextView) findViewById(R.id.tv_msg_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_msg_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.tv_msg_content)).setText(getIntent().getStringExtra("content"));
    }
}
