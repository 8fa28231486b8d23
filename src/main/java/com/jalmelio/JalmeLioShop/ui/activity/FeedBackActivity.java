/*
 * Collects a feedback: the presenter loads the feedback types, the user picks one and writes text,
 * album photos are uploaded one by one as soon as they are chosen with their returned urls kept,
 * and submit sends the type id, text and comma-joined urls, then opens the records.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.FeedbackBean;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.FeedBackContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.FeedBackPresenter;
import com.jalmelio.JalmeLioShop.tool.GlideEngine;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.FbTypeAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.FeedDetailAdapter;
import com.jalmelio.JalmeLioShop.ui.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: a type, the text and pictures from the album (each uploaded at once, its url kept);
 * the title's right text opens the records.
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {
    /**
     * Shared with the type adapter; onSuccess refills it in place so the adapter keeps the same
     * list.
     */
    private final List<FeedbackBean.TypesBean> mTypes = new ArrayList<>();
    /**
     * Urls of uploaded pictures in the order their uploads succeeded; shared with the picture
     * adapter.
     */
    private final List<String> mImgs = new ArrayList<>();
    private FbTypeAdapter mTypeAdapter;
    private FeedDetailAdapter mImgAdapter;
    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        mPresenter = new FeedBackPresenter(this);
        mPresenter.attachView(this);
        ((TitleView) findViewById(R.id.title_view)).rightLister(false, () -> startActivity(new Intent(this, FbRecordActivity.class)));
        etContent = findViewById(R.id.et_content);
        mTypeAdapter = new FbTypeAdapter(mTypes);
        // The adapter remembers the tapped position; submit reads it back through getSelected.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> mTypeAdapter.setSelected(position));
        ((RecyclerView) findViewById(R.id.rv_type)).setAdapter(mTypeAdapter);
        mImgAdapter = new FeedDetailAdapter(mImgs);
        ((RecyclerView) findViewById(R.id.rv_img)).setAdapter(mImgAdapter);
        // Request code 101 must match the check in onActivityResult.
        findViewById(R.id.tv_add_img).setOnClickListener(v -> EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance()).start(101));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        mPresenter.getPublishData();
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // A negative selection means no type was tapped yet.
        if (mTypeAdapter.getSelected() < 0) {
            ToastUtil.showMsg(this, "请选择反馈类型");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showMsg(this, "请输入反馈内容");
        } else {
            // The urls are joined with commas; with no pictures this is an empty string.
            mPresenter.submitPublish(mTypes.get(mTypeAdapter.getSelected()).getId(), content, TextUtils.join(",", mImgs));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos == null) return;
            for (Photo photo : photos) {
                // Each photo is uploaded on its own; successImage adds each url as its upload
                // returns.
                mPresenter.image(photo.path);
            }
        }
    }

    @Override
    public void onSuccess(FeedbackBean feedbackBean) {
        // The list is cleared before refilling, and a null types list leaves it empty.
        mTypes.clear();
        if (feedbackBean.getTypes() != null) mTypes.addAll(feedbackBean.getTypes());
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void successImage(ShareEntity shareEntity) {
        // Appended in order of arrival, so later submits include every picture uploaded so far.
        mImgs.add(shareEntity.getUrl());
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg(this, "提交成功");
        // The records screen opens and this one closes, so back does not return to the filled
        // form.
        startActivity(new Intent(this, FbRecordActivity.class));
        finish();
    }
}
