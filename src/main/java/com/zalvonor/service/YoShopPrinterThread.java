/*
 * Polls a print server over HTTP for JSON print jobs and sends each job's receipt text or label
 * bytes straight to network printers over raw TCP sockets. run builds one Apache HttpClient, then
 * loops: it drains queued label jobs from PrinterService.lablePrintObjs, retries failed jobs
 * cached in PrinterService.blockMap, then POSTs for new jobs and waits a random
 * YpNumberUtil.genRandomBetween(4, 7) seconds. A new job that fails to send is cached in blockMap
 * under its failure time, and a cached job is removed once it succeeds or is older than 180
 * seconds. The loop ends when isExit is set, when an exception escapes a round, or when cached
 * jobs are still pending after 90 seconds of running; onDestroy then zeroes
 * PrinterService.printRunning and calls PrinterService.checkThread.
 */
package com.zalvonor.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvonor.baselibrary.network.OkHttpStack;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.constants.dim.PrintDataType;
import com.zalvonor.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class YoShopPrinterThread extends Thread {

    /**
     * Volatile so that a setExit call from another thread is seen by the polling loop on its next
     * check.
     */
    private volatile boolean isExit = false;

    /**
     * Maximum connection attempts per label job in connNetLabelPrinter.
     */
    private int waitCount = 3;

    /**
     * Base back-off in milliseconds, multiplied by the number of failed attempts so far.
     */
    private long waitUnTime = 2000;

    /**
     * Set just before the loop starts; run measures the 90-second limit from this value.
     */
    private long selfStarTime = 0L;

    /**
     * Keys read from every job object, in this order; each non-empty value becomes a separate
     * send, and only labelData is sent as label data.
     */
    private String[] printNames = {"cashier", "consumer", "product","productCheck", "notice", "voucher","orderVoucher","labelData"};

    private String url;

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    /**
     * Zeroes the shared counter with getAndSet(0) rather than decrementing, so any in-flight count
     * is discarded; every error is swallowed so shutdown always completes.
     */
    protected void onDestroy() {
        try {
            this.isExit = true;
            PrinterService.printRunning.getAndSet(0);
            PrinterService.checkThread();
        } catch (Throwable e) {
        }
    }

    /**
     * HTTP state is built in run; reSetConnect rebuilds httpClient and post from cm, params and
     * url, so it depends on run having set them first.
     */
    private HttpClient httpClient;
    private HttpPost post;
    private List<NameValuePair> nameValuePairs;
    private ClientConnectionManager cm;
    private HttpParams params;
    private String apiKey;

    public YoShopPrinterThread(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
        try {
            if (isExit) {
                onDestroy();
                return;
            }
            // The endpoint path ends with apiKey and is passed through OkHttpStack.getServerUrl
            // before use.
            url = OkHttpStack.getServerUrl("https://print.example/rest/cashregister/ordernetprintjson/" + apiKey);
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sf, 443));
            params = new BasicHttpParams();
            params.setParameter("http.conn-manager.max-total", 30);
            params.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
            params.setParameter("http.protocol.expect-continue", false);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            // A single-connection manager is used; requests are made one at a time from this
            // thread only.
            cm = new SingleClientConnManager(params, schemeRegistry);
            httpClient = new DefaultHttpClient(cm, params);
            post = new HttpPost(url);
            // Never filled, so every POST carries an empty form body.
            nameValuePairs = new ArrayList<NameValuePair>();
            selfStarTime = System.currentTimeMillis();
            while (true && (!isExit)) {
                try {
                    // Stamped on every round in the shared CommonApplication field, then reused as
                    // the current time for the run-time check.
                    CommonApplication.lastPrintReqTime = System.currentTimeMillis();
                    // Whole seconds since the loop started; e.g. a round 95 s after start with
                    // blockMap non-empty gives 95 > 90, so the loop exits.
                    long theTime = (CommonApplication.lastPrintReqTime - selfStarTime) / 1000;
                    if (null == PrinterService.blockMap || PrinterService.blockMap.isEmpty()) {
                        //不处理
                    } else {
                        // stop once cached jobs are still pending after 90 seconds of running
                        if (theTime > (60 * 1 + 30)) {
                            isExit = true;
                            break;
                        }
                    }
                    // Cached and label jobs go out before new ones, with a one-second pause before
                    // the server is polled.
                    doCachePrint();
                    Thread.sleep(1000);
                    getPrintData();
                } catch (Exception e) {
                    // getPrintData and doCachePrint catch their own exceptions, so this mainly
                    // catches an interrupted sleep.
                    break;
                }
                // Outside the inner try, so an interrupt here jumps to the outer catch, which
                // still calls onDestroy.
                Thread.sleep(YpNumberUtil.genRandomBetween(4, 7) * 1000);
            }

            onDestroy();
        } catch (RuntimeException e) {
            onDestroy();
        } catch (Exception e) {
            onDestroy();
        }
    }

    /**
     * Stamps the request time, POSTs, and records that time with the response length; an empty
     * body or "[]" means no jobs. Any network or JSON failure rebuilds the client through
     * reSetConnect and returns normally, so the loop carries on.
     */
    public void getPrintData() throws Exception {
        String printDateStr = null;
        try {
            printDateStr = PrintUtil.dateFormatStr();
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response = httpClient.execute(post);
            String repData = EntityUtils.toString(response.getEntity(), "UTF-8");
            CommonApplication.setLastPrintTimeAndRepDateSize(printDateStr + "/Resp Data:" + (long) repData.length());
            if (ValidateUtil.validateEmpty(repData) || "[]".intern().equals(repData)) {
                return;
            } else {
                JSONArray printJsonArray = JSON.parseArray(repData);
                doPrintJson(printJsonArray);
            }
        } catch (RuntimeException e) {
            reSetConnect();
        } catch (Exception e) {
            reSetConnect();
        }
    }

    /**
     * Reuses the existing connection manager and parameters; only the client and request objects
     * are replaced.
     */
    private void reSetConnect() {
        try {
            httpClient = null;
            post = null;
            httpClient = new DefaultHttpClient(cm, params);
            post = new HttpPost(url);
        } catch (RuntimeException e) {
            httpClient = null;
            post = null;
            httpClient = new DefaultHttpClient(cm, params);
            post = new HttpPost(url);
        } catch (Exception e) {
            httpClient = null;
            post = null;
            httpClient = new DefaultHttpClient(cm, params);
            post = new HttpPost(url);
        }
    }

    /**
     * Each array element must carry ipAddress, port and every printNames key; any exception, such
     * as a missing key or a non-numeric port, silently stops the rest of the batch. Sends pause
     * 600 ms apart.
     */
    private synchronized void doPrintJson(JSONArray datas) {
        try {
            JSONObject jsonObj = null;
            int port = 0;
            int dataType;
            for (int i = 0; i < datas.size(); i++) {
                jsonObj = datas.getJSONObject(i);
                // hostBuffer and contentsBuffer are shared instance fields, reused across calls;
                // this method is synchronized.
                hostBuffer.setLength(0);
                hostBuffer.append(jsonObj.get("ipAddress".intern()).toString());
                port = Integer.parseInt(jsonObj.get("port".intern()).toString());
                for (String printName : printNames) {
                    dataType = PrintDataType.Receipt.getCode();
                    if ("labelData".intern().equals(printName)) {
                        dataType = PrintDataType.Label.getCode();
                    }
                    contentsBuffer.setLength(0);
                    contentsBuffer.append(jsonObj.get(printName).toString());
                    if (contentsBuffer.length() == 0) {
                        continue;
                    }
                    // needSave is true, so a failed send is cached in blockMap for later retry.
                    doPrint(hostBuffer.toString(), port, contentsBuffer.toString(), dataType, true);
                    Thread.sleep(600);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Label jobs are sent first, then blockMap keys, which are failure times in milliseconds, are
     * retried with needSave false so a repeat failure is not cached again. Example: an entry
     * stored at T and failing again at T+200 s gives 200 > 180, so it is dropped.
     */
    private void doCachePrint() {
        doPrintLable();
        try {
            Thread.sleep(500);
            if (null != PrinterService.blockMap && !PrinterService.blockMap.isEmpty()) {
                CachePrintObj cachePrintObj = null;
                for (Long key : PrinterService.blockMap.keySet()) {
                    cachePrintObj = PrinterService.blockMap.get(key);
                    // A key whose value is null is removed without printing.
                    if (null == cachePrintObj) {
                        PrinterService.blockMap.remove(key);
                        continue;
                    }
                    boolean printFlag = doPrint(cachePrintObj.getIpAddress(), cachePrintObj.getPort(), cachePrintObj.getContents(), cachePrintObj.getDataType(), false);
                    if (printFlag) {
                        PrinterService.blockMap.remove(key);
                    } else {
                        long theCurrent = System.currentTimeMillis();
                        long theTime = (theCurrent - key) / 1000;
                        if (theTime > (60 * 3)) {
                            PrinterService.blockMap.remove(key);
                        }
                    }
                    Thread.sleep(600);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Polls until the queue reports empty, sending each job through connNetLabelPrinter; an
     * interrupt sets isExit and restores the interrupt flag so the main loop ends.
     */
    private void doPrintLable() {
        try {
            CasheLablePrintObj cashePrintObj = null;
            if (null == PrinterService.lablePrintObjs || PrinterService.lablePrintObjs.isEmpty()) {
            } else {
                while (true) {
                    if (PrinterService.lablePrintObjs.isEmpty()) {
                        break;
                    }
                    cashePrintObj = PrinterService.lablePrintObjs.poll();
                    if (null == cashePrintObj) {
                        //不处理
                    } else {
                        connNetLabelPrinter(cashePrintObj);
                        Thread.sleep(600);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                isExit = true;
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Wraps the send in increments and decrements of PrinterService.printRunning. An empty
     * ipAddress or contents counts as success without connecting. Connecting times out after 6000
     * ms; on failure with needSave, the job is stored in blockMap under the current time in
     * milliseconds.
     */
    private synchronized boolean doPrint(String ipAddress, int port, String contents, int sourceType, boolean needSave) {
        boolean result = false;
        Socket socket = null;
        OutputStream output = null;
        try {
            PrinterService.printRunning.incrementAndGet();
            try {
                if (ipAddress.length() > 0 && contents.length() > 0) {
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ipAddress, port), 6000);
                    output = socket.getOutputStream();
                    connPrinter(output, contents, sourceType);
                } else {
                    if (null != socket) {
                        socket = null;
                    }
                }
                result = true;
            } catch (RuntimeException e) {
                if (null != output) {
                    try {
                        output.close();
                        socket.shutdownOutput();
                    } catch (Throwable e1) {
                    }
                }
                if (null != socket) {
                    try {
                        socket.close();
                    } catch (Throwable e1) {
                    }
                    socket = null;
                }
            } catch (Exception e) {
                if (null != output) {
                    try {
                        output.close();
                        socket.shutdownOutput();
                    } catch (Throwable e1) {
                    }
                }
                if (null != socket) {
                    try {
                        socket.close();
                    } catch (Throwable e1) {
                    }
                    socket = null;
                }
            } finally {
                if (null != output) {
                    try {
                        output.close();
                        socket.shutdownOutput();
                    } catch (Throwable e1) {
                    }
                }
                if (null != socket) {
                    try {
                        socket.close();
                    } catch (Throwable e1) {
                    }
                    socket = null;
                }
            }
            if (!result && needSave) {
                long time = System.currentTimeMillis();
                CachePrintObj cachePrintObj = new CachePrintObj();
                cachePrintObj.setContents(contents);
                cachePrintObj.setIpAddress(ipAddress);
                cachePrintObj.setPort(port);
                cachePrintObj.setDataType(sourceType);
                PrinterService.blockMap.put(time, cachePrintObj);
            }
            PrinterService.printRunning.decrementAndGet();
        } catch (Throwable e) {
            PrinterService.printRunning.decrementAndGet();
        }
        return result;
    }

    /**
     * Position of a character in this string is its hex digit value, as used by charToByte.
     */
    static final String numbStr = "0123456789ABCDEF";
    /**
     * Separator between label pieces; a receipt is split on rnStr into lines instead.
     */
    final String semicolon = ";".intern();
    static final String nStr = "\n";
    final String rnStr = "\r\n";

    /**
     * Label contents are split on ";" and each piece is sent as GBK bytes; any other content is
     * split into lines and each line is passed through formatData. Each piece is flushed before
     * the next is written.
     */
    public void connPrinter(OutputStream output, String contents, int dataType) throws Exception {
        if (PrintDataType.Label.getCode() == dataType) {
            String[] datas = contents.split(semicolon);
            if (datas.length > 0) {
                for (String data : datas) {
                    output.write(strTobytes(data));
                    output.flush();
                }
            }
        } else {
            String[] datas = contents.split(rnStr);
            if (datas.length > 0) {
                for (String data : datas) {
                    output.write(formatData(data));
                    output.flush();
                }
            }
        }
    }

    /**
     * A line starting with "0x" is sent as raw bytes parsed from the rest; any other line has "\n"
     * appended and is encoded as GBK. Example: "0x0a 1f" gives bytes 0x0A and 0x1F.
     */
    public static byte[] formatData(String data) throws UnsupportedEncodingException {
        if (data.startsWith("0x".intern())) {
            return hexStringToBytes(data.substring(2, data.length()));
        }
        StringBuilder buffer = new StringBuilder(0);
        buffer.append(data).append(nStr);
        return (buffer.toString()).getBytes("gbk");
    }

    /**
     * Splits on single spaces and makes one byte per token from its first two characters, so each
     * token needs at least two characters and extra ones are ignored. Example: "ab" becomes "AB",
     * giving 10 << 4 | 11 = 0xAB. Empty input returns null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("".intern())) {
            return null;
        }
        String[] htxs = hexString.split(" ".intern());
        byte[] d = new byte[htxs.length];
        int i, j;
        int pos = 0;
        int length = 2;
        for (String htx : htxs) {
            char[] hexChars = htx.toUpperCase().toCharArray();
            for (i = 0; i < length / 2; i++) {
                j = i * 2;
                d[pos + i] = (byte) (charToByte(hexChars[j]) << 4 | charToByte(hexChars[j + 1]));
            }
            pos++;
        }
        return d;
    }

    /**
     * A character outside 0-9 and A-F gives indexOf -1, which becomes the byte -1.
     */
    private static byte charToByte(char c) {
        return (byte) numbStr.indexOf(c);
    }

    /**
     * Returns null if the GBK charset is unavailable.
     */
    private static byte[] strTobytes(String str) {
        byte[] b = null;
        try {
            b = str.getBytes("gbk".intern());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Scratch buffers cleared and refilled for each job inside doPrintJson.
     */
    StringBuilder hostBuffer = new StringBuilder();
    StringBuilder contentsBuffer = new StringBuilder();

    /**
     * Writes all of a label job's byte arrays over a single connection, making up to waitCount
     * attempts with growing pauses. A job with an empty ipAddress is skipped, and a job whose
     * attempts all fail is dropped rather than cached.
     */
    private void connNetLabelPrinter(CasheLablePrintObj casheLablePrintObj) throws InterruptedException {
        boolean flag = false;
        Socket socket = null;
        OutputStream out = null;
        int tryCount = 0;
        List<byte[]> dataList = casheLablePrintObj.getDataList();
        String ipAddress = casheLablePrintObj.getIpAddress();
        int port = casheLablePrintObj.getPort();
        if (ValidateUtil.validateEmpty(ipAddress)) {
            return;
        }
        while (!flag && tryCount < waitCount) {
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ipAddress, port), 6000);
                out = socket.getOutputStream();
                for (byte[] data : dataList) {
                    out.write(data);
                    out.flush();
                }
                flag = true;
                break;
            } catch (Exception e) {
                e.printStackTrace();
                // Only a failed attempt increases the count; success leaves the loop through flag
                // and break.
                tryCount++;
            } finally {
                if (null != out) {
                    try {
                        out.close();
                        socket.shutdownOutput();
                    } catch (Throwable e1) {
                    }
                    out = null;
                }
                if (null != socket) {
                    try {
                        socket.close();
                    } catch (Throwable e1) {
                    }
                    socket = null;
                }
            }
            if (!flag && tryCount < waitCount) {
                // With waitCount 3 and waitUnTime 2000: pauses of 2000 ms and then 4000 ms, and
                // none after the third failure because tryCount 3 is no longer below waitCount.
                Thread.sleep(tryCount * waitUnTime);
            }
        }
    }
}
