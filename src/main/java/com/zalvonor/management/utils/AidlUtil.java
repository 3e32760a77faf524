package com.zalvonor.management.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 商米内置打印机服务
 *
 * Stand-in for the Sunmi inner printer service: no vendor service is bound. Connecting marks the
 * printer as connected, and the raw data sent while connected is kept in order, as the printer
 * would have received it. Data sent while not connected is dropped, as the real service does.
 */
public class AidlUtil {

    private static AidlUtil mAidlUtil = new AidlUtil();

    private boolean connected = false;

    private List<byte[]> printedData = new ArrayList<>();

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return mAidlUtil;
    }

    /**
     * 连接服务
     */
    public synchronized void connectPrinterService(Context context) {
        // The context is kept by the real service binding only; there is nothing to bind here.
        if (context != null) {
            connected = true;
        }
    }

    /**
     * 断开服务
     */
    public synchronized void disconnectPrinterService() {
        connected = false;
    }

    public synchronized boolean isConnect() {
        return connected;
    }

    /**
     * 发送原始数据（ESC/POS指令或文字）
     */
    public synchronized void sendRawData(byte[] data) {
        if (!connected || data == null) {
            return;
        }
        printedData.add(data.clone());
    }

    /**
     * The data "printed" so far, in the order it was sent.
     */
    public synchronized List<byte[]> getPrintedData() {
        return new ArrayList<>(printedData);
    }
}
