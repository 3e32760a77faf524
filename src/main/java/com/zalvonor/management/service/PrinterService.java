/*
 * Android service that holds a partial wake lock while alive and manages a single static network
 * printer thread. onStartCommand stores the merchant code and calls startPrinterService, which
 * starts the thread only when printing is enabled and an API key exists. checkThread restarts the
 * thread when it has died, has exited, or when more than 40 seconds have passed since the last
 * print request. stopPrinterService stops the thread and turns printing off. The start, check and
 * stop methods share static state under class-level synchronization.
 */
package com.zalvonor.management.service;

import com.zalvonor.service.CasheLablePrintObj;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class PrinterService extends Service {

    public static AtomicInteger printRunning = new AtomicInteger(0);

    public static HashMap<Long, CachePrintObj> blockMap = new HashMap<Long, CachePrintObj>();

    //标签打印集合
    public static ConcurrentLinkedQueue<CasheLablePrintObj> lablePrintObjs = new ConcurrentLinkedQueue<>();

    /**
     * offer on this unbounded queue always succeeds; a null argument throws NullPointerException.
     */
    public static void addLableData(CasheLablePrintObj lableData){
        lablePrintObjs.offer(lableData);
    }

    /**
     * Set by onStartCommand; checkThread reuses it when restarting the thread.
     */
    private static String merchantCode;
    /**
     * Null means no thread is running or it was stopped.
     */
    private static YoShopPrinterThread netPrintThread;

    public static boolean hadPrintThread(){
        if(netPrintThread != null){
            return true;
        }else{
            return false;
        }
    }

    private PowerManager.WakeLock wakeLock = null;

    public PrinterService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Keeps the CPU awake while the screen is off; onDestroy releases it.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PrinterService.class.getName());
        wakeLock.acquire();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates a sticky service. Returning
        // START_NOT_STICKY here avoids further automatic restarts.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        merchantCode = intent.getStringExtra("merchantCode");

        startPrinterService(merchantCode);

        return START_STICKY;
    }

    public synchronized static void startPrinterService(String merchantCode){
        try{
            if(!LocalParamers.shareInstance().getPrinterOpenFlag()){
                return;
            }

            String apiKey = CloudPrinterBusiness.shareInstance().getAuthMerchant().getPrinterApiKey();
            if(ValidateUtil.validateEmpty(apiKey)){
                return;
            }
            // The reference is cleared first because doStart only creates a thread when the field
            // is null.
            if (netPrintThread == null || netPrintThread.isExit() || !netPrintThread.isAlive()){
                netPrintThread = null;
                doStart(apiKey);
            }

        }catch (RuntimeException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public synchronized static void checkThread(){
        try{
            if(!LocalParamers.shareInstance().getPrinterOpenFlag()){
                return;
            }

            long currentTime = System.currentTimeMillis();
            // With no request time recorded yet, the gap is 0. Example: a last request 45000 ms
            // ago gives 45, which is over 40 and forces a restart.
            long lastPrintReqTime = CommonApplication.lastPrintReqTime > 0 ? CommonApplication.lastPrintReqTime : currentTime;
            long secondsMinus = (currentTime - lastPrintReqTime)/1000;
            if((netPrintThread != null && (!netPrintThread.isAlive() || netPrintThread.isExit() || secondsMinus > 40))){

                //不存活或已停止  则停止
                doStopThread();
                //重新启动服务
                startPrinterService(merchantCode);
                //更新打印时间
                CommonApplication.lastPrintReqTime = currentTime;
            }else if(netPrintThread == null){

                startPrinterService(merchantCode);
                //更新打印时间
                CommonApplication.lastPrintReqTime = currentTime;

            }
        }catch (Exception e) {

        }
    }



    private static void doStart(String apiKey){
        try{
            if (netPrintThread == null) {
                netPrintThread = new YoShopPrinterThread(apiKey);
                netPrintThread.start();
                EventBus.getDefault().post(new MessageEvent(YoPointConstants.PRINTERTHREADSTART, "startThread"));
            }
        }catch (Exception e){
        }
    }

    public synchronized static void doStopThread() throws Exception
    {
        if (netPrintThread != null) {
            try{
                // The thread is stopped through its exit flag rather than interrupted, and the
                // field is cleared even if setExit throws.
                netPrintThread.setExit(true);
            }catch (Exception e){

            }
        }
        netPrintThread = null;
    }


    public static void stopPrinterService(){
        try{

            PrinterService.doStopThread();;

            // Persisting false makes later start and check calls return early until the flag is
            // set back to true.
            LocalParamers.shareInstance().savePrinterOpenFlag(false);
            EventBus.getDefault().post(new MessageEvent(YoPointConstants.PRINTERTHREADSTART, "stopThread"));

        }catch (Exception e){

        }
    }

    @Override
    public void onDestroy() {
        // Nulling the lock after release prevents a second release.
        if(this.wakeLock != null){
            this.wakeLock.release();
            this.wakeLock = null;
        }
        stopPrinterService();
        super.onDestroy();
    }
}
