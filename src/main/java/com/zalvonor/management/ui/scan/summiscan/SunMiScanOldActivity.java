/*
 * Shows a live camera preview and decodes its frames with ImageScanner, passing the first
 * non-empty result to the subclass's handleResult. The surface callbacks drive the camera:
 * surfaceCreated opens it, surfaceChanged sets the preview size and orientation and starts the
 * preview and a one-second autofocus loop, and surfaceDestroyed releases it. Each frame is cropped
 * to the finder view's scan rectangle and decoded on its own AsyncTask. The stoped flag, shared by
 * the frame callback and those tasks, ends scanning after the first result, and a beep plays when
 * a decode finds a symbol.
 */
package com.zalvonor.management.ui.scan.summiscan;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.plugin.sunmiscan.FinderView;
import com.zalvonor.management.plugin.sunmiscan.SoundUtils;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;

public abstract class SunMiScanOldActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final long VIBRATE_DURATION = 200L;

    private SurfaceHolder mHolder;
    private Camera mCamera;
    private SurfaceView surface_view;
    private FinderView finder_view;

    private ImageScanner scanner;
    private Handler autoFocusHandler;
    private AsyncDecode asyncDecode;
    private LinearLayout reback;

    /**
     * Set once the first non-empty decode reaches handleResult and never cleared here, so from
     * then on preview frames are skipped and later decodes are dropped.
     */
    private boolean stoped = false;

    /**
     * Paints the status bar black; the translucent flag must be cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for setStatusBarColor to take effect.
     */
    @Override
    protected void setStatuBarColor(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sunmi_scan_finder);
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

        /*
         * JNI接口实例化，config getResults()
         * */
        scanner = new ImageScanner();

        // 扫描密度及码长配置
        scanner.setConfig( 0, 256, 2 );
        scanner.setConfig( 0, 257, 2 );
        scanner.setConfig( 0, 512, 0 );
        scanner.setConfig( 0, 513, 0 );
        scanner.setConfig( 57, 0, 0 );
        autoFocusHandler = new Handler();
        asyncDecode = new AsyncDecode();

        finishActivityClick();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            // Stopping first lets surfaceChanged reconfigure a preview that is already running; on
            // the first call nothing is running and any exception is ignored.
            mCamera.stopPreview();
        } catch (Exception e) {

        }

        try {

            Camera.Parameters parameters = mCamera.getParameters();

            // The preview size is fixed; if the camera rejects it, setParameters throws and the
            // catch below only logs, leaving no preview.
            parameters.setPreviewSize(1024, 600);

            mCamera.setParameters(parameters);

            // Only the displayed preview is rotated for portrait; the frame bytes passed to the
            // callback keep the sensor's landscape layout, which is why the crop below swaps axes.
            mCamera.setDisplayOrientation(90);

            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            mCamera.autoFocus(autoFocusCallback);


        } catch (Exception e) {
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        if (mCamera != null) {
            // The callback is removed before release so no frame arrives on a released camera, and
            // nulling mCamera stops doAutoFocus from refocusing.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        public void onPreviewFrame(byte[] data, Camera camera) {
            if(!stoped) {
                //1、Get the camera's parameters.
                //2、Get the resolution in the preview size.
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                //3、Create a new scanned image,need set image size and format
                Image image = new Image(size.width, size.height, "Y800");

                //4、Set the cropped area , Sun mi Data original rotate, need change area values
                Rect rect = finder_view.getScanImageRect(size.height, size.width);

                // The finder rectangle was computed against the swapped size, so its top and left,
                // and its height and width, are passed in swapped order to land on the unrotated
                // frame.
                image.setCrop(rect.top, rect.left, rect.height(), rect.width());

                image.setData(data);

                //5、Decode the image
                asyncDecode = new AsyncDecode();
                // A fresh task is needed for each frame because an AsyncTask instance may execute
                // only once; on the default serial executor the decodes run one after another.
                asyncDecode.execute(image);
            }
        }
    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {

            // Refocus is rescheduled one second later whether or not focusing succeeded, giving a
            // continuous one-second cycle.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (null == mCamera || autoFocusCallback == null) {
                return;
            }
            //7、Call again auto focus callback
            mCamera.autoFocus(autoFocusCallback);
        }

    };

    SoundUtils soundUtils;
    private boolean vibrate;

    private void initBeepSound() {
        if (soundUtils == null) {
            soundUtils = new SoundUtils(this, 2);
            soundUtils.putSound(0, R.raw.beep);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBeepSound();
        vibrate = false;
    }

    private void playBeepSoundAndVibrate() {
        if (soundUtils != null) {
            soundUtils.playSound(0, 0);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private class AsyncDecode extends AsyncTask<Image, Void, Void> {

        /**
         * Empty defaults mean a frame with no decoded symbol leaves nothing for onPostExecute to
         * dispatch.
         */
        private String resultString = "";
        private String formart = "";
        /*
         * scanImage() 是耗时操作，开线程异步操作，否则影响扫描效果
         * */
        @Override
        protected Void doInBackground(Image... arg0) {
            Image image = arg0[0];
            int result = scanner.scanImage(image);
            if(result != 0) {
                playBeepSoundAndVibrate();
                // When several symbols are found, the loop keeps the name and text of the last
                // one.
                for (Symbol sym : scanner.getResults()) {
                    formart = sym.getSymbolName();
                    resultString = sym.getResult();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread; stoped is checked again because other queued decodes can
            // finish after the first result has already been handed on.
            if (!stoped && resultString != null && !resultString.equals("")) {
                stoped = true;
                /*
                * 解码结果分类处理
                * */
                handleResult(formart, resultString);
            }
        }
    }

    /**
     * Receives the decoded symbol's name and text, at most once per activity instance because
     * stoped is set just before the call.
     */
    protected abstract void handleResult(String fromat, String resultValue);

    private void finishActivityClick(){
        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
