// Stand-in for EasyPhotos' ImageEngine, written from the app's calls: how the album loads a photo.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Declares only loadPhoto; EasyPhotos' ImageEngine also declares methods for GIFs and cached
 * bitmaps.
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
