/*
 * Takes one photo with the system camera for a new e-card and passes its file path on. On a fresh
 * start, initViewValue prepares an empty file in external storage and starts the capture with that
 * file as output. After recreation the same path is rebuilt instead, so the pending result still
 * finds the file and no second capture starts. onActivityResult opens AddECardActivity with the
 * path only when the capture succeeded, and this screen finishes in both cases. No layout is set;
 * the screen only hosts the camera call.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalvonor.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * 拍摄电子卡照片：打开系统相机，拍好后带着照片路径（"imagePath"）去新增电子卡页面。
 * The camera permission is asked for by the caller before this screen opens.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to tell this capture's result apart.
     */
    private static final int Request_TakePicture = 1;
    private final String imageName = "ecardtake.jpg";         // 用于拍摄的照片名称

    /**
     * Must be set before the result arrives; both branches in onCreate set it to the same path.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initProperty();
        getIntentParamers();
        getDatas();
        // A saved state means the activity was recreated while the camera was open, so the capture
        // already in progress must not be started again.
        if (savedInstanceState == null) {
            initViewValue();
        } else {
            photoFile = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
        }
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The file is recreated so that a picture from an earlier run is not read back as the new
        // one.
        photoFile = new File(Environment.getExternalStorageDirectory() + "/" + imageName);
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            // On IOException the screen closes without opening the camera.
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image into this file, so the result intent's
        // data is not read.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(photoFile));
        startActivityForResult(cameraIntent, Request_TakePicture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_TakePicture) {
            // A cancelled capture just closes this screen.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, AddECardActivity.class);
                intent.putExtra("imagePath", photoFile.getAbsolutePath());
                startActivity(intent);
            }
            finish();
        }
    }

    private Uri getUriForFile(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.zalvonor.yopointapp.FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
