/*
 * Downloads the APK at LoadApkUrl with OkHttp into the cache directory. Progress, success and
 * failure are posted to a main-thread Handler. On success, the file is handed to the package
 * installer through a FileProvider URI. Clients bind and use the binder. update() starts at most
 * one download at a time, and mCall is the shared state that marks it as running. Destroying the
 * service cancels the call, which ends in onAbort.
 */
package com.jalmelio.JalmeLioShop.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.jalmelio.JalmeLioShop.progressmanager.body.ProgressInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Bound service that downloads the APK at LoadApkUrl, reporting on the main thread, then opens the installer. */
public class UpdateService extends Service {
    /**
     * This is read only when update() builds the request, so it must be set before update() is
     * called.
     */
    public static String LoadApkUrl;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UpdateBinder mBinder = new UpdateBinder();
    /**
     * mCall also serves as the busy flag. It stays non-null from update() until the outcome is
     * posted and run on the main thread.
     */
    private Call mCall;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Cancelling makes OkHttp fail the call with isCanceled() true, which is then reported as
        // onAbort.
        if (mCall != null) mCall.cancel();
        super.onDestroy();
    }

    public class UpdateBinder extends Binder {
        public boolean isUpdating() {
            return mCall != null;
        }

        public void update(UpdateListener listener) {
            // A second update() while a download runs is ignored, and its listener gets no
            // callbacks at all.
            if (mCall != null) return;
            listener.onStart();
            // The fixed name means each download overwrites the previous file.
            File apk = new File(getCacheDir(), "update.apk");
            mCall = new OkHttpClient().newCall(new Request.Builder().url(LoadApkUrl).build());
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // mCall is cleared on the main thread before the listener runs, so
                    // isUpdating() is already false inside onAbort or onFailure.
                    mHandler.post(() -> {
                        mCall = null;
                        if (call.isCanceled()) listener.onAbort();
                        else listener.onFailure(e.getMessage());
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response, stream and file before catch or the
                    // success post, so install always gets a closed file.
                    try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        // A non-2xx status follows the network-error path, with the status code in
                        // the message.
                        if (!r.isSuccessful()) throw new IOException("下载失败：" + r.code());
                        // When no length is sent, OkHttp gives -1 and every percent is 0, so only
                        // a single progress post happens.
                        long total = r.body().contentLength();
                        long done = 0;
                        int last = -1;
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            ProgressInfo info = new ProgressInfo(done, total);
                            // Progress is posted only when the whole percent changes. A
                            // known-length download therefore sends at most 101 callbacks, however
                            // many 8 KB reads it takes.
                            if (info.getPercent() != last) {
                                last = info.getPercent();
                                mHandler.post(() -> listener.onProgress(info));
                            }
                        }
                    } catch (IOException e) {
                        // Reusing onFailure keeps one delivery path, including the isCanceled()
                        // check when a cancel breaks the read.
                        onFailure(call, e);
                        return;
                    }
                    mHandler.post(() -> {
                        mCall = null;
                        listener.onSuccess();
                        // Installation starts only after onSuccess has run on the main thread.
                        install(apk);
                    });
                }
            });
        }
    }

    private void install(File apk) {
        // The authority must match a FileProvider in the manifest whose paths cover the cache
        // directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        // NEW_TASK is required because the activity is started from a Service, and the read grant
        // lets the installer open the content URI.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * onStart runs synchronously on the thread that calls update(). All other callbacks arrive
     * through the main-thread Handler.
     */
    public interface UpdateListener {
        void onStart();

        void onProgress(ProgressInfo progressInfo);

        void onAbort();

        void onSuccess();

        void onFailure(String msg);
    }
}
