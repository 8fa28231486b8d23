// Stand-in for EasyPhotos, written from the app's calls. A plain stand-in: it has no album or camera screen of its
// own; start(requestCode) starts the device's image picker or camera with startActivityForResult, so the result the
// caller gets is the system's. Only a result Intent that carries "keyOfEasyPhotosResult" (an ArrayList<Photo>), as tests hand
// back, brings photos. The camera writes to a file in the cache dir, shared through the FileProvider.
package com.huantansheng.easyphotos;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /** useWidth is taken and not used. */
    public static Builder createCamera(FragmentActivity activity, boolean useWidth) {
        return new Builder(activity, true);
    }

    /** isShowCamera, useWidth and the engine are taken and not used: the system picker shows its own thumbnails. */
    public static Builder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    public static final class Builder {
        private final FragmentActivity activity;
        private final boolean camera;
        private String authority;

        Builder(FragmentActivity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        public Builder setFileProviderAuthority(String fileProviderAuthority) {
            authority = fileProviderAuthority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            if (camera) {
                // The file's path is not kept, so the camera result does not lead back to the
                // photo; EasyPhotos proper returns the taken photo under "keyOfEasyPhotosResult".
                File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, file))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
