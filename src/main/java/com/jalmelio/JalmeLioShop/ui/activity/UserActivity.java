/*
 * Shows the user's profile and lets the user change the avatar. Each onResume asks the presenter
 * for the basic info, and onSuccess puts it into the avatar and nickname views. Tapping the avatar
 * first checks camera and storage permissions, then shows a popup whose buttons start the camera
 * or the album with request code 101. The photos returned to onActivityResult are compressed with
 * Luban, and each result is read into a Base64 data URI and sent to the presenter; successAvatar
 * then shows the new image. Permission requests and the system settings dialog share code 10001.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.UserContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.UserPresenter;
import com.jalmelio.JalmeLioShop.tool.GlideEngine;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.dialog.TakePhotoPoP;
import com.jess.arms.utils.DataHelper;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 简介：个人中心页面
 */
public class UserActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.head_img)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    private TakePhotoPoP mCustomPopup;
    /**
     * Rationale text that EasyPermissions shows when it asks the user for the permissions.
     */
    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    int PERMISSION_STORAGE_CODE = 10001;


    /**
     * All three permissions must be granted before the photo popup opens.
     */
    String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        mPresenter = new UserPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up a nickname changed in EditNickNameActivity once the
        // user comes back.
        mPresenter.getBaseInfo();
    }

    @OnClick({R.id.tv_nickname, R.id.head_img})
    void click(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_nickname) {
            startActivity(new Intent(this, EditNickNameActivity.class));
        } else if (vId == R.id.head_img) {
            checkQx();
        }
    }

    /**
     * Runs when request 10001 ends with all permissions granted. It is empty, so granting does not
     * open the popup by itself.
     */
    @AfterPermissionGranted(10001)
    public void onPermissionSuccess() {
    }

    private void checkQx() {
        if (EasyPermissions.hasPermissions(this, PERMS)) {
            mCustomPopup = new TakePhotoPoP(this, onClickListener);
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .asCustom(mCustomPopup)
                    .show();
        } else {
            // EasyPermissions delivers the answer through onRequestPermissionsResult to
            // onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    /**
     * Uses mCustomPopup, which checkQx assigns before the popup is shown and can be clicked.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    if (hasSdcard()) {
                        // The camera and the album both start with request code 101, so
                        // onActivityResult handles their results on one path.
                        EasyPhotos.createCamera(UserActivity.this, true)
                                .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                .start(101);
                        DataHelper.setStringSF(UserActivity.this, "isshowgesture", "1");
                    } else {
                        ToastUtil.showMsg(UserActivity.this, "设备没有SD卡！");
                    }
                    break;
                case R.id.pickPhotoBtn:
                    EasyPhotos.createAlbum(UserActivity.this, false, false, GlideEngine.getInstance()).start(101);
                    break;
                case R.id.cancelBtn:
                    mCustomPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * True only when the external storage state is MEDIA_MOUNTED; a read-only mount counts as
     * absent.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onSuccess(InfoEntity data) {
        Glide.with(this)
                .load(data.getAvatar())
                .placeholder(R.mipmap.icon_head_photo)
                .into(civPhoto);
        tvNickName.setText(data.getName());
    }

    @Override
    public void successAvatar(InfoEntity data) {
        Glide.with(this)
                .load(data.getAvatar())
                .placeholder(R.mipmap.icon_head_photo)
                .into(civPhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 closes this screen on any result.
        if (requestCode == 1001) {
            finish();
        } else {
            // Cancelled pickers fall through without uploading.
            if (RESULT_OK == resultCode) {
                // The popup stays open while the picker runs, so it is closed once a result
                // arrives.
                if (mCustomPopup != null) mCustomPopup.dismiss();
                if (requestCode == 101) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    List<File> fileList = new ArrayList<>();
                    // A null photo list gives zero iterations and an empty file list.
                    for (int i = 0; i < (resultPhotos != null ? resultPhotos.size() : 0); i++) {
                        Photo photos = resultPhotos.get(i);
                        File file = new File(photos.path);
                        fileList.add(file);
                    }
                    //开始压缩
                    Luban.with(this)
                            .load(fileList)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Luban hands back files it did not compress, so a GIF can
                                    // still arrive here, and this check rejects it instead of
                                    // uploading it. Luban calls onSuccess once per file, so
                                    // several photos lead to several uploads.
                                    if (file.getName().toLowerCase().endsWith(".gif")) {
                                        ToastUtil.showMsg(UserActivity.this, "上传格式不正确,请重新上传");
                                        return;
                                    }
                                    mPresenter.setAvatar(fileBase64String(file.getPath()));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showMsg(UserActivity.this, "图片处理失败,请重新上传");
                                }
                            }).launch();
                }
            } else if (requestCode == PERMISSION_STORAGE_CODE) {
                if (EasyPermissions.hasPermissions(this, PERMS)) {
                    Toast.makeText(this, "权限申请成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reads the whole file in 1 KB chunks, Base64-encodes it with Base64.DEFAULT (which inserts
     * line breaks) and prefixes it as a PNG data URI. Any exception, such as a missing file, gives
     * null.
     */
    public static String fileBase64String(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int length;
            while ((length = fis.read(b)) >= 0) {
                bos.write(b, 0, length);
            }
            fis.close();
            String fileStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            return "data:image/png;base64," + fileStr;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. An ordinary denial leaves the popup
        // closed until the next tap on the avatar.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRequestCode(PERMISSION_STORAGE_CODE).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }
}
