/*
 * Holds small helper types for screens; its nested loader lets XPopup's image viewer fetch each
 * picture through Glide.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** Shared helpers for screens. */
public class Constans {

    /** Loads the image viewer's pictures through Glide. */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object url, ImageView imageView) {
            // Glide is bound to the ImageView, so the load follows that view's lifecycle; position
            // is not used.
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
