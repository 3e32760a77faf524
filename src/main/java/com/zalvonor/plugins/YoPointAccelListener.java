package com.zalvonor.plugins;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class listens to the accelerometer sensor
 */
public class YoPointAccelListener extends CordovaPlugin implements SensorEventListener {

    /**
     * Listener states. status goes STOPPED -> STARTING, then to RUNNING on the first sensor event,
     * or to ERROR_FAILED_TO_START when there is no accelerometer or the 2 s timeout fires first.
     */
    public static int STOPPED = 0;
    public static int STARTING = 1;
    public static int RUNNING = 2;
    public static int ERROR_FAILED_TO_START = 3;

    /**
     * Milliseconds that must pass after the baseline sample before a change counts as a shake.
     */
    private static final int UPTATE_INTERVAL_TIME = 200;  //两次摇晃判断的最小间隔（毫秒）
    /**
     * Change on any single axis, in m/s² as Android reports it, that must be exceeded relative to
     * the baseline sample.
     */
    private static final int SPEED_SHRESHOLD = 20;  //速度大小阈值

    private int status;     // status of listener
    private float x, y, z; // most recent acceleration values
    private long timestamp; // time of most recent value
    private int accuracy=0; // accuracy of the sensor


    private SensorManager sensorManager;    // Sensor manager
    private Sensor mSensor;                 // Acceleration sensor returned by sensor manager
    private CallbackContext callbackContext;    // Keeps track of the JS callback context.

    /**
    * Create an accelerometer listener.
    */
    public YoPointAccelListener() {
        hasShaked = false;
        this.setStatus(YoPointAccelListener.STOPPED);
    }

    /**
    * Initializes the plugin and obtains the sensor manager.
    *
    * @param cordova The context of the main Activity.
    * @param webView The CordovaWebView Cordova is running in.
    */
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.sensorManager = (SensorManager) cordova.getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
    * Executes the request.
    *
    * @param action        The action to execute.
    * @param args          The exec() arguments.
    * @param callbackContext   The callback context used when calling back into JavaScript.
    * @return              Whether the action was valid.
    */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        Log.i("action------------------------------------>" + action,"");
        if (action.equals("start")) {
            // The newest "start" callback replaces any earlier one, even when already running; all
            // later results and errors go to it.
            this.callbackContext = callbackContext;
            if (this.status != YoPointAccelListener.RUNNING) {
                // If not running, then this is an async call, so don't worry about waiting
                // We drop the callback onto our stack, call start, and let start and the sensor callback fire off the callback down the road
                this.start();
            }
        }
        else if (action.equals("stop")) {
            if (this.status != YoPointAccelListener.STOPPED) {
                this.stop();
            }
        }
        else {
            // Unsupported action
            return false;
        }

        // NO_RESULT with keepCallback keeps the JS callback open so win() and fail() can deliver
        // results later. It is also sent for "stop".
        PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT, "");
        result.setKeepCallback(true);
        callbackContext.sendPluginResult(result);
        return true;
    }

    /**
    * Called when the plugin is destroyed.
    */
    public void onDestroy() {
        // Callable in any state; stop() only unregisters when status is not STOPPED.
        this.stop();
    }

    //--------------------------------------------------------------------------
    // LOCAL METHODS
    //--------------------------------------------------------------------------

    /**
    * Start listening for acceleration sensor.
    *
    * @return      status of listener
    */
    private int start() {
        //we have already started if it is already running or starting
        if(this.status==RUNNING || this.status==STARTING){
            // A second start while starting or running neither registers the listener twice nor
            // posts another timeout.
            return this.status;
        }
        this.setStatus(YoPointAccelListener.STARTING);
        //get accelerometer from sensor manager
        this.mSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Log.i("star------------------------>","");
        //If found, then register as listener
        if (this.mSensor != null) {
            // SENSOR_DELAY_GAME delivers events faster than the default rate, so short shakes are
            // sampled.
            this.sensorManager.registerListener(this, this.mSensor, SensorManager.SENSOR_DELAY_GAME);
            //set state to Starting
            this.setStatus(YoPointAccelListener.STARTING);

            //Timout if no sensor responds
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeout();
                }
            }, 2 * 1000); // 2 seconds
        }
        else{
            //Failing to get an accelerometer signals an error, so the sensors can not possibly be registered
            this.setStatus(YoPointAccelListener.ERROR_FAILED_TO_START);
            // execute() sets callbackContext before calling start(), so fail() has a callback to
            // report to.
            this.fail(YoPointAccelListener.ERROR_FAILED_TO_START, "No sensors found to register accelerometer listening to.");
            return this.status;
        }
        //return the current status
        return this.status;
    }

    /**
    * Stops the accelerometer
    */
    private void stop() {
        //Only unregister if we have started
        if (this.status != YoPointAccelListener.STOPPED) {
            // After a timeout the status is ERROR_FAILED_TO_START while the listener is still
            // registered, so that state is unregistered too.
            this.sensorManager.unregisterListener(this);
        }
        // Clearing hasShaked makes the next run take a fresh baseline sample.
        hasShaked = false;
        maxValue = 0f;
        minValue = 0f;
        this.setStatus(YoPointAccelListener.STOPPED);
        this.accuracy = 0;
    }

    /**
    * Callback for sensor not responding Timeout
    * If the state is still STARTING, then set status to ERROR and return
    *
    */
    private void timeout(){
        // Only STARTING is failed. A stop() or a first sensor event within the 2 s makes this do
        // nothing.
        if(this.status==YoPointAccelListener.STARTING){
            this.setStatus(YoPointAccelListener.ERROR_FAILED_TO_START);
            this.fail(YoPointAccelListener.ERROR_FAILED_TO_START, "Accelerometer could not be started.");
        }
    }

    /**
    * Called when the accuracy of the sensor has changed.
    *
    * Stores the new accuracy while the listener is active.
    *
    */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only look at accelerometer events
        if (sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        // If not running, then just return
        if (this.status == YoPointAccelListener.STOPPED) {
            return;
        }
        // Sent to JS as "ac"; stop() resets it to 0.
        this.accuracy = accuracy;
        //accuracy could goto 0  unreliable, we continue to try to listen
    }

    /**
    * Sensor listener event.
    *
    * @param event the sensor event
    */
    public void onSensorChanged(SensorEvent event) {
        // Only look at accelerometer events
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        // If not running, then just return
        if (this.status == YoPointAccelListener.STOPPED) {
            return;
        }
        // The first event proves the sensor works. It switches status to RUNNING so the pending
        // timeout() does nothing.
        this.setStatus(YoPointAccelListener.RUNNING);
        this.timestamp = System.currentTimeMillis();


        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        // If not running, then just return
        if (this.status == YoPointAccelListener.STOPPED) {
            return;
        }
        this.setStatus(YoPointAccelListener.RUNNING);
        this.timestamp = System.currentTimeMillis();
        long currentUpdateTime = System.currentTimeMillis();

        //获得x,y,z
        x = event.values[0];
        y = event.values[1];
        z = event.values[2];

        // With no baseline, this sample's axes and time become the baseline. Later events are
        // compared against it.
        if (hasShaked != true) {
            maxValue = x;
            minValue = x;
            hasShaked = true;
            // 判断最大值和最小值
            if (y > maxValue) {
                maxValue = y;
            } else {
                minValue = y;
            }
            if (z > maxValue) {
                maxValue = z;
            } else if (z < minValue) {
                minValue = z;
            }

            lastX = x;
            lastY = y;
            lastZ = z;
            lastUpdateTime = currentUpdateTime;
        }


        // 实现摇晃的方法，一般采用 “三轴加速度阀值判断法”
        if ( (currentUpdateTime - lastUpdateTime) > UPTATE_INTERVAL_TIME && (Math.abs(lastX - x) > SPEED_SHRESHOLD || Math.abs(lastY - y) > SPEED_SHRESHOLD || Math.abs(lastZ - z) > SPEED_SHRESHOLD)) {
            // Fires when more than 200 ms have passed since the baseline and one axis moved more
            // than 20. For example, baseline x = 2 and x = 25 after 300 ms gives 23 > 20. Clearing
            // hasShaked makes the next event the new baseline, so one shake gives one report.
            lastUpdateTime = 0;
            hasShaked = false;
            win();

        }

    }

    /**
    * Called after plugin is reset.
    * Stop listener.
    */
    @Override
    public void onReset() {
        if (this.status == YoPointAccelListener.RUNNING) {
            this.stop();
        }
    }

    /**
    * Call the error callback that was registered with status as an error.
    *
    */
    private void fail(int code, String message) {
        // Error object
        JSONObject errorObj = new JSONObject();
        // On JSONException this only logs, and the error object is still sent.
        try {
            errorObj.put("code", code);
            errorObj.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PluginResult err = new PluginResult(PluginResult.Status.ERROR, errorObj);
        // keepCallback lets the same JS callback keep receiving results after an error.
        err.setKeepCallback(true);
        callbackContext.sendPluginResult(err);
    }

    /**
    * Call the success callback that was registered.
    */
    private void win() {
        // Success return object
        PluginResult result = new PluginResult(PluginResult.Status.OK, this.getAccelerationJSON());
        // keepCallback is true so every shake is delivered to the same JS callback.
        result.setKeepCallback(true);
        callbackContext.sendPluginResult(result);
    }

    /**
    * Sets the status
    * @param status - new status
    */
    private void setStatus(int status){
        this.status=status;
    }

    //摇晃检测相关
    private float lastX;
    private float lastY;
    private float lastZ;
    private float totalShake=0.0f;

    /**
     * false means the next sensor event sets a new baseline.
     */
    private boolean hasShaked;
    //上次检测时间
    private long lastUpdateTime=0L;

    private float maxValue = 0f;
    private float minValue = 0f;



    /**
    * Create an object containing acceleration values.
    *
    */
    private JSONObject getAccelerationJSON() {
        // x, y and z come from the triggering sample, and timestamp is epoch milliseconds. "tp"
        // holds the device model and "ac" the last reported accuracy.
        JSONObject r = new JSONObject();

            try {
                r.put("x", this.x);
                r.put("y", this.y);
                r.put("z", this.z);
                r.put("timestamp", this.timestamp);
                r.put("tp",Build.MODEL);
                r.put("ac",this.accuracy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return r;
    }

}
