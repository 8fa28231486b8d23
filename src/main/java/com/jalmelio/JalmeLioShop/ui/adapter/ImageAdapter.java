/*
 * Feeds image urls to a banner, loading each page's image into the holder's image view with Glide.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** Banner pages from image urls. */
public class ImageAdapter extends BannerImageAdapter<String> {
    /**
     * Context handed to Glide for every page load.
     */
    private final Context mContext;

    public ImageAdapter(Context context, List<String> data) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        Glide.with(mContext).load(data).into(holder.imageView);
    }
}
