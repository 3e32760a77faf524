/*
 * Lets the user take a photo, pick one from the gallery or open a default logo screen, and hands
 * the image back by broadcast. The camera writes into owntake.jpg at the external storage root,
 * reached through getUriForFile. With isCutPictures true, the URI of the photo or picked image is
 * stored in CommonApplication.imageUri and a bare broadcast is sent. Otherwise the image goes
 * through the system crop intent, and the cropped bitmap is broadcast under "picdata". Every
 * broadcast uses the action passed in "takePhotoBroadcastDim".
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 调用相机，或相册
 */
public class SelectPhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.btn_takephoto)
    Button btn_takephoto;//拍照
    @BindView(R.id.btn_pickphoto)
    Button btn_pickphoto;//相册选择
    @BindView(R.id.btn_cancel)
    Button btn_cancel;//取消
    @BindView(R.id.btn_indenty_photo)
    Button btn_indenty_photo;

    /**
     * Request codes for startActivityForResult; onActivityResult branches on 1, 2 and 5 and has no
     * branch for 3.
     */
    private final int Request_TakePicture = 1;//请求拍照
    private final int Request_PickPicture = 2;//请求图片
    private final int PHOTO_REQUEST_SYSTEM = 3;//请求本地图片
    private final int Get_Clipping_Photo = 5;//裁剪图片

    private final String imageName = "owntake.jpg";
    private String takePhotoBroadcast; //拍照成功发出广播

    private boolean isCutPictures; //是否剪裁
    /**
     * Set by doTakePhoto and given to the camera as its output target.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // A missing "phototype" extra counts as SELECTPHOTO_TYPE_OPENSHOPPHOTO, which hides the
        // default-photo button.
        int type = getIntent().getIntExtra("phototype", YoPointConstants.SELECTPHOTO_TYPE_OPENSHOPPHOTO);
        takePhotoBroadcast = getIntent().getStringExtra("takePhotoBroadcastDim");
        isCutPictures = getIntent().getBooleanExtra("isCutPictures", false);
        showViewByType(type);
    }

    /**
     * 根据类型显示按钮
     */
    private void showViewByType(int type) {
        // Any other type leaves the button's visibility as the layout defines it.
        if (type == YoPointConstants.SELECTPHOTO_TYPE_PERSONPORTRAIT) {
            btn_indenty_photo.setVisibility(View.VISIBLE);
        } else if (type == YoPointConstants.SELECTPHOTO_TYPE_OPENSHOPPHOTO) {
            btn_indenty_photo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_takephoto)
    public void doTakePhoto() {//拍照
        // The file is deleted and recreated so the camera writes into an empty file. An
        // IOException is only printed, and the URI is still built.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = getUriForFile(file);
        // On Android 6.0 and later, all five permissions must be held before the camera starts.
        // Otherwise EasyPermissions requests them, and the outcome arrives through
        // onRequestPermissionsResult in onPermissionsGranted or onPermissionsDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, Request_TakePicture);
            } else {
                EasyPermissions.requestPermissions(BaseActivity.context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
            }
        } else {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT is put twice. The second put replaces the first, so the camera receives
            // imageUri, which is a file URI on these versions.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    new File(Environment.getExternalStorageDirectory(), imageName)));
            // 相机拍摄照片存放到uri路径中
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, Request_TakePicture);
        }

    }

    /**
     * Has the same value, 1, as Request_TakePicture, but it serves only as a permission request
     * code, never as an activity result code.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera permission is checked, and requestCode is ignored, so the camera opens
        // once CAMERA is granted even if other permissions in the request were refused.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            return;
        }
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory()
                + "/" + imageName);
        // Unlike doTakePhoto, this reuses an existing file instead of deleting it first.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        startActivityForResult(openCameraIntent, Request_TakePicture);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // AppSettingsDialog shows the rationale and offers to open the app's system settings page.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }


    @OnClick(R.id.btn_pickphoto)//从相册中选择
    public void doPickPhoto() {
        // ACTION_PICK on the external images URI lets the user choose one image, whose content URI
        // comes back in the result's data.
        Intent picKintent = new Intent(Intent.ACTION_PICK, null);
        picKintent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(picKintent, Request_PickPicture);
    }

    @OnClick(R.id.btn_indenty_photo)//默认选择
    public void doDefaltPhoto() {
        Intent intent = new Intent(this, DefaultAcctLogoActivity.class);
        // finish() follows immediately, so this screen closes while the default logo screen opens.
        startActivityForResult(intent, PHOTO_REQUEST_SYSTEM);
        finish();
    }


    @OnClick(R.id.btn_cancel)
    public void doCancelSelectPhoto() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Request_TakePicture) {
            if (resultCode == RESULT_OK) {
                // The URI is rebuilt from the file the camera was told to write to, not read from
                // the result intent.
                File tempFile = new File(Environment.getExternalStorageDirectory()
                        + "/" + imageName);
                Uri uri = getUriForFile(tempFile);

                // With isCutPictures true, the image is handed back uncropped through
                // CommonApplication.imageUri and the broadcast carries no extras; with it false,
                // the crop step runs.
                if (isCutPictures) {
                    CommonApplication.imageUri = uri;
                    Intent intent = new Intent();
                    intent.setAction(takePhotoBroadcast);
                    sendBroadcast(intent);
                    finish();
                } else {
                    startPhotoZoom(uri);
                }
            }

        } else if (requestCode == Request_PickPicture) {
            // A cancelled camera or gallery result leaves this screen open.
            if (resultCode == RESULT_OK) {

                if (isCutPictures) {
                    CommonApplication.imageUri = data.getData();
                    Intent intent = new Intent();
                    intent.setAction(takePhotoBroadcast);
                    sendBroadcast(intent);
                    finish();
                } else {
                    startPhotoZoom(data.getData());
                }
            }

        } else if (requestCode == Get_Clipping_Photo) {//裁剪图片
            // The screen finishes after any crop result, and the bitmap is broadcast only when the
            // crop returned an intent.
            if (data != null) {
                setPicToView(data);
            }
            finish();
        }
    }

    /**
     * 处理返回的图片
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        // The broadcast is sent only when the crop result has extras and
        // ValidateUtil.validateEmpty(takePhotoBroadcast) is false. The bitmap comes from the
        // "data" extra that return-data asked the crop app to include.
        if (extras != null && !ValidateUtil.validateEmpty(takePhotoBroadcast)) {
            Bitmap imgbitmap = extras.getParcelable("data");
            Intent intent = new Intent();
            intent.putExtra("picdata", imgbitmap);
            intent.setAction(takePhotoBroadcast);
            sendBroadcast(intent);
        }
    }

    /**
     * 请求裁剪
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 images are passed as content URIs, and this flag lets the crop app
            // read the one it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //设置裁剪
        intent.putExtra("crop", "true");
        //裁剪宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        //设置是否返回数据
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, Get_Clipping_Photo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private static Uri getUriForFile(File file) {
        // context is read from a static method, so it is a static field of the base class; a null
        // context or file throws NullPointerException here.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later a FileProvider content URI is built, and FileProvider throws if
            // no provider with this authority is declared in the manifest for the file's path.
            // Earlier versions get a plain file URI.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zalvonor.yopointapp.FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void getDatas() {

    }
}
