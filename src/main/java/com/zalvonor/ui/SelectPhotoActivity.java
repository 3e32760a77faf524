/*
 * Lets the user take a camera photo, pick a gallery image or open a default-logo screen, then
 * delivers the result by a broadcast whose action name comes from the launching intent. A camera
 * or gallery result takes one of two routes. It can go out directly, with the image Uri stored in
 * CommonApplication.imageUri and a bare broadcast sent. Or it first goes through a 300x300 square
 * system crop, and the returned bitmap travels in the broadcast as "picdata". The camera writes to
 * a fixed file in external storage that both the capture request and the result handler address by
 * name, and runtime permissions are requested through EasyPermissions before capture.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.management.ui.DefaultAcctLogoActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选取图片覆盖层
 */
public class SelectPhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_take_photo)
    Button btn_takephoto;
    @BindView(R.id.btn_pick_photo)
    Button btn_pickphoto;
    @BindView(R.id.btn_indenty_photo)
    Button btn_indenty_photo;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    /**
     * When true, the picked or captured Uri goes out as-is without the crop step; when false, the
     * crop runs.
     */
    private boolean isCutPictures;//裁剪图片

    /**
     * Set before each capture; the result handler rebuilds its own Uri from imageName rather than
     * reading this field.
     */
    private Uri imageUri;           // 选择或者拍照的URI
    private final int Request_TakePicture = 1;   // 请求码：使用相机拍摄照片
    private final int Request_PickPicture = 2;   // 请求码：从相册获取照片
    private final int PHOTO_REQUEST_SYSTEM = 3;//使用默认图片
    /**
     * Action name for every outgoing broadcast; receivers get either the bare Uri signal or the
     * cropped bitmap under it.
     */
    private String takePhotoBroadcast;// 发送拍照广播
    private final int Get_Clipping_Photo = 5;//获取截取图片
    /**
     * Fixed file at the external storage root, so each new capture replaces the previous one.
     */
    private final String imageName = "owntake.jpg";         // 用于拍摄的照片名称
    private final int REQUESTPERMISSION_SCAN = 1;


    @Override
    protected void initProperty() {

    }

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
        // Defaults to the open-shop type, which hides the default-photo button.
        int photoType = getIntent().getIntExtra("phototype", YopointConstants.SELECTPHOTO_TYPE_OPENSHOPPHOTO);
        takePhotoBroadcast = getIntent().getStringExtra("takePhotoBroadcastDim");
        isCutPictures = getIntent().getBooleanExtra("isCutPictures", false);
        showViewByType(photoType);
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 按类型显示View
     *
     * @param type 照片类型
     */
    private void showViewByType(int type) {
        // Any type other than these two leaves the button as the layout declares it.
        if (type == YopointConstants.SELECTPHOTO_TYPE_PERSONPORTRAIT) {
            btn_indenty_photo.setVisibility(View.VISIBLE);
        } else if (type == YopointConstants.SELECTPHOTO_TYPE_OPENSHOPPHOTO) {
            btn_indenty_photo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_take_photo)
    public void doTakePhoto() {
        // Recreated empty on each tap; an IOException is only logged and the capture still
        // proceeds.
        File photoFile = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = getUriForFile(photoFile);
        // From Android 6.0 on, all five permissions must be held before the camera opens;
        // otherwise they are requested and the capture resumes in onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 检查是否获取相机权限
            String[] perms = {Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, Request_TakePicture);
            } else {
                // Request code 1 is echoed back to the permission callbacks below, which don't
                // check it.
                EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), 1, perms);
            }
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageName)));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, Request_TakePicture);
        }

    }

    @OnClick(R.id.btn_pick_photo)
    public void doPickPhoto() {
        // ACTION_PICK over the external image collection; the picked item's Uri comes back as the
        // result data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, Request_PickPicture);
    }

    /**
     * 使用默认图片
     */
    @OnClick(R.id.btn_indenty_photo)
    public void doDefaltPhoto() {
        // The default-logo screen takes over and this overlay closes immediately.
        Intent intent = new Intent(SelectPhotoActivity.this, DefaultAcctLogoActivity.class);
        startActivityForResult(intent, PHOTO_REQUEST_SYSTEM);
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void doCancelSelectPhoto() {
        finish();
    }

    /**
     * 功能：回调接口，分别获得 拍摄照片、相册选择、截取图片 的路径，其中，对于拍摄照片和相册选择，会转跳至图片截取（startPhotoZoom）函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case Request_PickPicture:
                // A cancelled pick or capture does nothing and leaves
                // this screen open.
                if (resultCode == RESULT_OK) {
                    if (isCutPictures) {
                        // The Uri is stored globally before the broadcast, so receivers read
                        // CommonApplication.imageUri when the plain action arrives.
                        CommonApplication.imageUri = data.getData();
                        Intent intent = new Intent();
                        intent.setAction(takePhotoBroadcast);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        startPhotoZoom(data.getData());
                    }
                }
                break;
            // 如果是调用相机拍照时
            case Request_TakePicture:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the EXTRA_OUTPUT file, so the image is read back from
                    // the same fixed path rather than from data, which can be null in that case.
                    File picture = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
                    Uri uri = getUriForFile(picture);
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
                break;
            // Crop results are handled whatever resultCode says: null data skips the broadcast,
            // and the screen closes either way.
            case Get_Clipping_Photo:
                if (data != null) {
                    setPicToView(data);
                }
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * Decodes only the image bounds first, then returns options for a real decode at RGB_565 with
     * inSampleSize 4, so a 4000x3000 file would decode to 1000x750 at two bytes per pixel.
     */
    public static BitmapFactory.Options getOptions(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 4;
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * 功能：将截取的图片 Bitmap 通过广播发送
     */
    private void setPicToView(Intent intent) {
        Bundle extras = intent.getExtras();
        // Nothing is sent when the crop returned no extras or no broadcast action was supplied.
        if (extras != null && !ValidateUtil.validateEmpty(takePhotoBroadcast)) {
            // With return-data set to true, the crop activity puts the bitmap under "data".
            Bitmap bitmap = extras.getParcelable("data");
            Intent intent2 = new Intent();
            intent2.putExtra("picdata", bitmap);
            intent2.setAction(takePhotoBroadcast);
            sendBroadcast(intent2);
        }
    }

    /**
     * 功能：使用系统图库截取图片
     *
     * @param uri : 表示拍照所得的图片uri  或者  从相册选择的图片uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1 selection scaled to 300x300 and returned inline in the
        // result extras rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 and later the Uri is a FileProvider content Uri, so the crop activity
            // needs read access granted.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//指定输出格式
        startActivityForResult(intent, Get_Clipping_Photo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the grant results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted can fire for a partial set, so the capture starts only once the camera
        // permission itself is held.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
        // Unlike doTakePhoto, this path reuses an existing file rather than recreating it.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri uri = getUriForFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, Request_TakePicture);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Sends the user to the app settings screen with an explanation instead of asking again.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }

    /**
     * 获取FileProvider共享Uri
     *
     * @param file 文件
     * @return Uri
     */
    private static Uri getUriForFile(File file) {
        // Needs the shared context to be set, because FileProvider is reached through its
        // application context.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string has to match a declared provider, or FileProvider.getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.zalvonor.yopointapp.FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

}
