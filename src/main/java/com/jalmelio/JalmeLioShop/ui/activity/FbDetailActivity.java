/*
 * Shows one feedback entry, loaded by the id passed as the "id" extra, with its title, time,
 * content, reply and attached images. The presenter calls onSuccess with the loaded entry, which
 * fills the text views, hides the reply block when there is no reply and builds an image list
 * whose taps open a full-screen viewer.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.FeedbackDetailBean;
import com.jalmelio.JalmeLioShop.mvp.contract.FbDetailContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.FbDetailPresenter;
import com.jalmelio.JalmeLioShop.tool.Constans;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.FeedDetailAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈详情
 */
public class FbDetailActivity extends BaseMvpActivity<FbDetailPresenter> implements FbDetailContract.View {
    @BindView(R.id.tv_fb_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_notices)
    TextView tv_notices;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_replay)
    LinearLayout llRely;
    FeedDetailAdapter adapter;

    @Override
    public void initView() {
        mPresenter=new FbDetailPresenter(this);
        mPresenter.attachView(this);
        int id=getIntent().getIntExtra("id",-1);
        // -1 is the default when no id extra was passed; then only a message is shown and nothing
        // is requested.
        if (id==-1){
            ToastUtil.showMsg(this,"详情id获取失败");
        }else {
            mPresenter.feedbackDetail(id);
        }
    }

    @Override
    public void onSuccess(FeedbackDetailBean bean) {
        tv_time.setText(bean.getTime());
        tv_content.setText(bean.getContent());
        tv_title.setText(bean.getTitle());
        // The reply block is hidden for an empty or null reply, yet tv_notices still receives the
        // placeholder text below.
        if (TextUtils.isEmpty(bean.getReply())){
            llRely.setVisibility(View.GONE);
        }else {
            llRely.setVisibility(View.VISIBLE);
        }
        tv_notices.setText(TextUtils.isEmpty(bean.getReply())?"暂无回复":bean.getReply());

        // The images are copied into a new list that both the adapter and the viewer use.
        List<String> mDate=new ArrayList<>(bean.getImages());
        // A new adapter is created on every onSuccess call, replacing any earlier one.
        adapter=new FeedDetailAdapter(mDate);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The viewer takes a list of Object, so the URLs are copied into one; it opens at
                // the tapped position.
                ArrayList<Object> urls=new ArrayList<>(mDate);
                // A new ImageView that is not on screen is given as the source view, so the viewer
                // has no on-screen thumbnail to animate from or back to.
                ImageView imageView = new ImageView(FbDetailActivity.this);
                new XPopup.Builder(FbDetailActivity.this)
                        .asImageViewer(imageView,position, urls, false, false, -1, -1, -1,
                                false, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Keeps pointing the viewer at the same off-screen
                                        // ImageView as the user swipes to other images.
                                        popupView.updateSrcView(imageView);
                                    }
                                }, new Constans.ImageLoader())
                        .show();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_detail;
    }
}
