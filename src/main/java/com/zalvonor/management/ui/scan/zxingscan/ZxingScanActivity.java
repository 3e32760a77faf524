/*
 * Shows a camera preview on a SurfaceView and decodes barcodes from its frames with zxing. The
 * SurfaceHolder callbacks own the camera: surfaceCreated opens it, surfaceChanged restarts the
 * preview with the frame callback and autofocus, and surfaceDestroyed releases it. Each preview
 * frame is passed to an AsyncDecode task, but only when scanning has not stopped and no other
 * decode is running. The decoding flag allows one task at a time. onPostExecute clears that flag
 * and, on the first non-empty text, sets stoped and hands the result to handleResult. Autofocus
 * runs as a loop: each completed focus posts the next one a second later.
 */
package com.zalvonor.management.ui.scan.zxingscan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.plugin.sunmiscan.FinderView;
import com.zalvonor.management.plugin.sunmiscan.SoundUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Camera preview scanner using the zxing decoder. Subclasses get the first decode through
 * handleResult, with the zxing format name (QR_CODE, CODE_128, EAN_13 ...) and the text. After that,
 * frames are ignored.
 */
public abstract class ZxingScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Vibration length in milliseconds, used only while vibrate is true.
     */
    private static final long VIBRATE_DURATION = 200L;

    private SurfaceHolder mHolder;
    private Camera mCamera;
    private SurfaceView surface_view;
    private FinderView finder_view;

    private MultiFormatReader multiFormatReader;
    private Handler autoFocusHandler;
    private LinearLayout reback;

    /**
     * True while a frame is being decoded, so frames that arrive meanwhile are dropped.
     */
    private boolean decoding = false;
    /**
     * Set once a result has been handed to handleResult and never cleared here, so every later
     * frame is ignored for the life of the activity.
     */
    private boolean stoped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same finder layout as the SunMi scanner.
        setContentView(R.layout.ac_sunmi_scan_finder);
        // init must follow setContentView because it looks up the views in that layout.
        init();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {

    }

    private void init() {
        surface_view = findViewById(R.id.surface_view);
        finder_view = findViewById(R.id.finder_view);
        reback = findViewById(R.id.reback);

        mHolder = surface_view.getHolder();
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mHolder.addCallback(this);

        // One reader is reused for every decode; the decoding flag ensures that two tasks never
        // use it at the same time.
        multiFormatReader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes each decode slower in exchange for better recognition; CHARACTER_SET
        // sets how byte content is turned into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);
        // Created on the main thread, so the delayed doAutoFocus posts run there.
        autoFocusHandler = new Handler();

        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera. If opening fails, mCamera stays null and
            // surfaceChanged returns early, so no preview or decoding starts.
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
            Log.e("DBG", "Error opening camera: " + e.getMessage(), e);
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Skips when the surface is gone or the camera could not be opened.
        if (mHolder.getSurface() == null || mCamera == null) {
            return;
        }
        try {
            // Stops any running preview so the settings below can be applied again when the
            // surface changes; the exception thrown when nothing is running is ignored.
            mCamera.stopPreview();
        } catch (Exception e) {

        }

        try {
            // The preview is shown upright, while the frame bytes stay in sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            // Frames from here on go to previewCallback, which starts the decode tasks.
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            // Starts the focus loop; autoFocusCallback keeps it going.
            mCamera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        if (mCamera != null) {
            // The frame callback is removed before release so that no frame is delivered for a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            // With mCamera null, the next posted doAutoFocus returns without refocusing, which
            // ends the focus loop.
            mCamera = null;
        }
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!stoped && !decoding) {
                // The preview size is in sensor orientation, which is what AsyncDecode needs to
                // read the frame bytes.
                Camera.Size size = camera.getParameters().getPreviewSize();
                // Set before the task starts, so frames arriving while it runs are dropped rather
                // than queued.
                decoding = true;
                new AsyncDecode(data, size.width, size.height).execute();
            }
        }
    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Focus is requested again 1000 ms after every attempt, whether or not it succeeded.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            // Once the camera has been released and set to null, the loop stops here.
            if (null == mCamera || autoFocusCallback == null) {
                return;
            }
            mCamera.autoFocus(autoFocusCallback);
        }
    };

    SoundUtils soundUtils;
    private boolean vibrate;

    private void initBeepSound() {
        if (soundUtils == null) {
            // Created only on the first resume and reused afterwards; the beep is stored at index
            // 0, which playBeepSoundAndVibrate plays.
            soundUtils = new SoundUtils(this, 2);
            soundUtils.putSound(0, R.raw.beep);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBeepSound();
        // vibrate is reset to false on every resume, and playBeepSoundAndVibrate vibrates only
        // while it is true.
        vibrate = false;
    }

    /**
     * Called from doInBackground, so it runs on the worker thread, not the main thread.
     */
    private void playBeepSoundAndVibrate() {
        if (soundUtils != null) {
            soundUtils.playSound(0, 0);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Decodes the finder area of one frame. When the finder area does not fit the frame, the whole
     * frame is decoded.
     */
    private class AsyncDecode extends AsyncTask<Void, Void, Result> {

        /**
         * The frame bytes and their sensor-orientation size, captured when the frame arrived.
         */
        private byte[] data;
        private int width;
        private int height;

        AsyncDecode(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        protected Result doInBackground(Void... arg0) {
            PlanarYUVLuminanceSource source;
            try {
                // The finder rect is asked for in screen orientation and swapped back onto the
                // unrotated frame, as the SunMi scanner does.
                Rect rect = finder_view.getScanImageRect(height, width);
                // PlanarYUVLuminanceSource takes left, top, width and height, so the rect's top
                // and left and its height and width are swapped. For example, a rect with left
                // 100, top 300, width 500 and height 400 crops the frame at x 300 and y 100, 400
                // wide and 500 tall.
                source = new PlanarYUVLuminanceSource(data, width, height,
                        rect.top, rect.left, rect.height(), rect.width(), false);
            } catch (Exception e) {
                // This is the path taken when the crop lies outside the frame and the source
                // constructor throws.
                source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }
            Result rawResult = null;
            try {
                // decodeWithState uses the hints set once in init instead of resetting them on
                // each call.
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // 本帧未识别到条码
            } finally {
                // The reader is reset after every attempt, whether it succeeded or failed, so no
                // state carries over to the next frame.
                multiFormatReader.reset();
            }
            if (rawResult != null) {
                // The beep plays here on the worker thread for any non-null result, before
                // onPostExecute checks stoped and the text.
                playBeepSoundAndVibrate();
            }
            return rawResult;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // Cleared on the main thread after each task so the next frame can start one; once
            // stoped is set, onPreviewFrame still drops every frame.
            decoding = false;
            // A null or empty text is ignored and scanning continues with later frames.
            if (!stoped && result != null && result.getText() != null && !result.getText().equals("")) {
                stoped = true;
                handleResult(result.getBarcodeFormat().toString(), result.getText());
            }
        }
    }

    /**
     * Called on the main thread, at most once per activity, with the zxing format name and text.
     */
    protected abstract void handleResult(String fromat, String resultValue);
}
