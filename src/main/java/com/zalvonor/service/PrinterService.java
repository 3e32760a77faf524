/*
 * Keeps a single background printer thread per process and holds a partial wake lock for as long
 * as the service exists. onStartCommand stores the merchant code and calls startPrinterService.
 * That method creates the thread only when printing is switched on, the merchant has a non-empty
 * printer API key, and there is no live, non-exited thread. checkThread restarts the thread when
 * it has died or exited, or when the last print request is more than 40 seconds old. All thread
 * state is static and shared, and the static synchronized methods serialize changes to it.
 */
package com.zalvonor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.zalvonor.business.CloudPrinterBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class PrinterService extends Service {
	
	public static AtomicInteger printRunning = new AtomicInteger(0); 
	private static YoShopPrinterThread printerThread=null;
	private static String merchantCode;

	public static HashMap<Long, CachePrintObj> blockMap = new HashMap<>();

	/**
	 * Label jobs added through addLableData; the concurrent queue accepts offers without locking.
	 */
	public static ConcurrentLinkedQueue<CasheLablePrintObj> lablePrintObjs = new ConcurrentLinkedQueue<>();

	private PowerManager.WakeLock wl = null;

	public static void addLableData(CasheLablePrintObj obj) {
		lablePrintObjs.offer(obj);
	}

	public static boolean hadPrintThread() {
		return printerThread != null;
	}

	public void onCreate() {
		super.onCreate();
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PrinterService.class.getName());
		wl.acquire();
	};

	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent arrives when the system recreates a sticky service; NOT_STICKY stops it
		// from being recreated again.
		if (intent==null)
			return START_NOT_STICKY;
	    
	    merchantCode = intent.getStringExtra("merchantCode");
	    
		startPrinterService(merchantCode);
		
	    return START_STICKY;
	}
	
	public static synchronized void startPrinterService(String merchantCode) {
		try		
		{
			boolean printerOpenFlag = LocalParamers.shareInstance().getPrinterOpenFlag();
			
			if(!printerOpenFlag)
				return;					
			
			// An empty API key means printing is not set up for this merchant, so no thread is
			// started.
			String key = CloudPrinterBusiness.shareInstance().getAuthMerchant(merchantCode).getPrinterApiKey();
			
			if(ValidateUtil.validateEmpty(key))
				return;
			
			boolean needStartThread=false;
			
			if(printerThread==null)
			{
				needStartThread=true;
			}else if(printerThread.isExit() || !printerThread.isAlive())
			{
				needStartThread=true;
			}
			
			if(needStartThread)
			{	
				// Drops the stale reference, because doStart only builds a thread while the field
				// is null.
				printerThread=null;
				doStart(key);
			}
		}catch(RuntimeException e)
		{
			e.printStackTrace();
	    }catch(Exception e)
		{
	    	e.printStackTrace();
	    }
	}
	
	public static synchronized void checkThread()
	{		
		try
		{
			boolean printerOpenFlag = LocalParamers.shareInstance().getPrinterOpenFlag();
			
			if(!printerOpenFlag)
				return;					
			
			long nowTime = System.currentTimeMillis();
			
			long lastReqTime = CommonApplication.lastPrintReqTime>0?CommonApplication.lastPrintReqTime:nowTime;
			
			// Gives seconds since the last print request, and an unset time counts as now, which
			// gives 0. For example, a request 45,000 ms ago gives 45, which is above 40 and forces
			// a restart.
			long diff = (nowTime-lastReqTime)/1000;
			
			// restart the thread if it died, exited or has not requested for more than 40 seconds
			if(printerThread!=null && (!printerThread.isAlive() || printerThread.isExit() || diff>40))
			{		
				doStopThread();
				startPrinterService(merchantCode);

				// Resets the timer so the new thread gets a full 40 seconds before it can be
				// restarted again.
				CommonApplication.lastPrintReqTime = nowTime;
			}else if(printerThread==null)
			{
				startPrinterService(merchantCode);
				CommonApplication.lastPrintReqTime = nowTime;
			}
		}catch(Exception e)
		{
		}
	}
	
	private static void doStart(String key)
	{
		try
		{		
			if(printerThread==null)
			{
				printerThread = new YoShopPrinterThread(key);
				printerThread.start();

				EventBus.getDefault().post(new MessageEvent(YopointConstants.PRINTERTHREADSTART, "startThread"));
			}
		}catch(Exception e)
		{
		}
	}
	
    public synchronized static void doStopThread() throws Exception {
        if(null!=printerThread) {
		    try {
			    // Signals the thread through its exit flag; the field is cleared whether or not
			    // this throws.
			    printerThread.setExit(true);
		    }catch (Exception e){
		    }
        }
        printerThread = null;
	}
	
	public static void stopPrinterService() {
		try
		{
			doStopThread();

			// Stores printing as switched off, so later start and check calls return early until
			// the flag is set again.
			LocalParamers.shareInstance().savePrinterOpenFlag(false);
			EventBus.getDefault().post(new MessageEvent(YopointConstants.PRINTERTHREADSTART, "stopThread"));
		}catch(Exception e)
		{
		};
	}
	
	public void onDestroy() {
        if (wl != null) {
			wl.release();
			wl = null;
        }

		stopPrinterService();

        super.onDestroy();
    }
	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		return null;
	}
}
