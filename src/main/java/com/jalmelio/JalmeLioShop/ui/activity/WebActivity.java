/*
 * Loads the intent's url into a WebView titled by the title extra. One specific title adds a
 * right-hand title action that asks WebPresenter for a share poster, and onSuccess() shows that
 * poster in a dialog. Back steps through the WebView's history before leaving the screen.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.WebContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.WebPresenter;
import com.jalmelio.JalmeLioShop.ui.view.TitleView;

/** Shows "url" under the title "title"; the invite page offers its share poster. */
public class WebActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        mPresenter = new WebPresenter(this);
        mPresenter.attachView(this);
        String title = getIntent().getStringExtra("title");
        TitleView titleView = findViewById(R.id.title_view);
        titleView.setTitle(title);
        // This is an exact string compare against the title; any other title gets no right action.
        if ("好友邀请".equals(title)) {
            titleView.setTvRight("分享海报");
            titleView.rightLister(false, () -> mPresenter.getSharePoster());
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on as well as JavaScript, for pages that keep data in web storage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onSuccess(ShareEntity entity) {
        ImageView poster = new ImageView(this);
        // Lets the image view take the bitmap's aspect ratio once it loads.
        poster.setAdjustViewBounds(true);
        // The dialog lays the view out 0 high until it has a drawable: load without waiting for its size.
        Glide.with(this).load(entity.getUrl()).override(Target.SIZE_ORIGINAL).into(poster);
        new AlertDialog.Builder(this).setView(poster).show();
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two presses go back through them and a third closes
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
