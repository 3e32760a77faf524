/*
 * Polls a cloud print endpoint tied to the api key and forwards the returned jobs to network
 * printers over raw TCP sockets. run builds an Apache HttpClient once and then loops. Each round
 * first drains label jobs from PrinterService.lablePrintObjs, then retries failed jobs cached in
 * PrinterService.blockMap, then posts to the server, and doPrintJson sends each non-empty field
 * through doPrint. Sends that fail are cached in blockMap, keyed by the time they failed, and
 * PrinterService.printRunning counts the sends in progress.
 */
package com.zalvonor.management.service;

import com.zalvonor.service.CasheLablePrintObj;
import cn.jesse.nativelogger.NLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvonor.baselibrary.network.OkHttpStack;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.constants.dim.PrintDataType;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class YoShopPrinterThread extends Thread {

	/**
	 * Volatile because setExit may be called from another thread while the loop in run reads it
	 * once per round.
	 */
	private volatile boolean isExit = false;
	/**
	 * Maximum connection attempts per label job in connNetLabelPrinter; waitUnTime is the base
	 * back-off in milliseconds.
	 */
	private int waitCount = 4;
	private long waitUnTime = 2000;
	/**
	 * Set when setup in run finishes; used to measure how long the loop has been running.
	 */
	private long selfStarTime = 0;
	private final String[] printNames = { "cashier". intern(), "consumer". intern(), "product". intern(), "productCheck". intern(), "notice". intern(), "voucher". intern(), "orderVoucher". intern(), "labelData". intern() };
	final static String numbStr = "0123456789ABCDEF";
	final static String nStr = "\n";
	final String semicolon = ";".intern();

	final String rnStr = "\r\n";
	private String apiKey;
	StringBuilder hostBuffer = new StringBuilder();
	StringBuilder contentsBuffer = new StringBuilder();
	private String url;
	private ClientConnectionManager cm;
	private HttpClient httpClient;
	private HttpPost post;
	private HttpParams params;
	private List<NameValuePair> nameValuePairs;

	public boolean isExit() {
		return isExit;
	}

	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}

	public YoShopPrinterThread(String apiKey) {
		this.apiKey = apiKey;
	}

	/**
	 * Marks the thread for exit, resets the shared running-send counter to 0 and calls
	 * PrinterService.checkThread; any throwable is swallowed so shutdown cannot fail.
	 */
	protected void onDestroy() {
		try {
			this.isExit = true;
			PrinterService.printRunning.getAndSet(0);
			PrinterService.checkThread();
		} catch (Throwable e) {
		}
	}

	@Override
	public void run() {
		try {
			if (isExit) {
				onDestroy();
				return;
			}
			// One-time setup: any exception here ends the thread through onDestroy before the loop
			// starts.
			url = OkHttpStack.getServerUrl("https://print.example/yp/rest/yocloud/net_print_json/" + apiKey);
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", sf, 443));
			params = new BasicHttpParams();
			params.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, 30);
			params.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, new ConnPerRouteBean(30));
			params.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

			// The client and post are built on this single connection manager; reSetConnect later
			// rebuilds them against the same cm and params.
			cm = new SingleClientConnManager(params, schemeRegistry);
			httpClient = new DefaultHttpClient(cm, params);
			post = new HttpPost(url);
			nameValuePairs = new ArrayList<NameValuePair>();
			selfStarTime = System.currentTimeMillis();
		} catch (RuntimeException e) {
			onDestroy();
			return;
		} catch (Exception e) {
			onDestroy();
			return;
		}
		while (true) {

			if (isExit) {
				return;
			}
			try {
				CommonApplication.lastPrintReqTime = System.currentTimeMillis();
				// give up after 90 seconds of running while cached jobs are still pending
				if (PrinterService.blockMap != null && !PrinterService.blockMap.isEmpty()) {
					// Seconds since setup, for example (150000 - 30000) / 1000 = 120, which is
					// over 90, so the thread stops while cached jobs are still pending.
					long consumTime = (CommonApplication.lastPrintReqTime - selfStarTime) / 1000;
					if (consumTime > 90) {
						isExit = true;
						return;
					}
				}

				doCachePrint();

				Thread.sleep(1000);
				getPrintData();
			} catch (Exception e) {
				// An exception escaping a round ends the thread without calling onDestroy, unlike
				// a failed sleep.
				return;
			}
			try {
				// Waits the value from YpNumberUtil.genRandomBetween(5, 7) times 1000 ms between
				// polls.
				Thread.sleep(YpNumberUtil.genRandomBetween(5, 7) * 1000);
			} catch (Exception e) {
				onDestroy();
				return;
			}

		}
	}

	/**
	 * Posts the shared nameValuePairs form, records the request time and response length in
	 * CommonApplication, and parses a non-empty, non-"[]" body as a JSON array of printer objects.
	 */
	public void getPrintData() throws Exception {
		try {
			String repDate = PrintUtil.dateFormatStr();
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse resp = httpClient.execute(post);

			String respData = EntityUtils.toString(resp.getEntity(), "UTF-8");
			long repDateSize = respData.length();
			CommonApplication.setLastPrintTimeAndRepDateSize(repDate + "/" + "Resp Data:" + repDateSize);

			if (!ValidateUtil.validateEmpty(respData) && !"[]".equals(respData)) {
				JSONArray json = JSON.parseArray(respData);
				doPrintJson(json);
			}
		} catch (RuntimeException e) {
			// Any failure rebuilds the client so the next round starts fresh; no exception reaches
			// run.
			reSetConnect();
		} catch (Exception e) {
			reSetConnect();
		}
	}

	/**
	 * Each branch repeats the same rebuild, so a failure inside the try is retried once from the
	 * catch.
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
	 * Each array entry needs ipAddress, port and every key in printNames; a missing key makes
	 * toString throw, which is swallowed and skips the rest of the array.
	 */
	private void doPrintJson(JSONArray json) {
		try {
			StringBuffer hostBuffer = new StringBuffer();
			for (int pr = 0; pr < json.size(); pr++) {
				JSONObject jobj = json.getJSONObject(pr);
				hostBuffer.setLength(0);
				hostBuffer.append(jobj.get("ipAddress").toString());
				final int port = Integer.parseInt(jobj.get("port").toString());
				for (String pn : printNames) {
					// Only the "labelData" field is sent as a Label; every other field goes as a
					// Receipt.
					int dataType = PrintDataType.Receipt.getCode();
					if ("labelData". intern().equals(pn)) {
						dataType = PrintDataType.Label.getCode();
					}
					this.contentsBuffer.setLength(0);
					this.contentsBuffer.append(jobj.get(pn).toString());
					final String contents = contentsBuffer.toString();
					if (!(contents.length() == 0)) {
						// isCache is true, so a failed send here is queued in blockMap for
						// doCachePrint to retry.
						doPrint(hostBuffer.toString(), port, contents, dataType, true);
						Thread.sleep(600);
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Retries the cached jobs. Each key is the time in milliseconds when the job failed. A job is
	 * removed once it prints, or once it is more than 180 seconds old, for example failed at t and
	 * still failing at t + 200000 ms gives 200 s. Retries pass isCache false, so they are not
	 * queued a second time.
	 */
	private void doCachePrint() {
		doPrintLable();
		try {
			Thread.sleep(500);
			if (PrinterService.blockMap != null && !PrinterService.blockMap.isEmpty()) {
				Set<Long> set = PrinterService.blockMap.keySet();
				CachePrintObj obj;
				long key;
				for (Long aLong : set) {
					key = aLong;
					obj = PrinterService.blockMap.get(key);
					if (obj == null) {
						PrinterService.blockMap.remove(key);
						continue;
					}
					boolean result = doPrint(obj.getIpAddress(), obj.getPort(), obj.getContents(), obj.getDataType(), false);

					if (result) {
						PrinterService.blockMap.remove(key);
					} else {
						long currentTime = System.currentTimeMillis();
						long sec = (currentTime - key) / 1000;
						if (sec > 180) {
							PrinterService.blockMap.remove(key);
						}
					}
					Thread.sleep(600);
				}
			}
		} catch (Exception e) {
			// Any exception while walking the map logs its size and discards every cached job.
			NLogger.i("conn  server doCachePrint Exception--------------------------------->" + PrinterService.blockMap.size() + "/" + e.getMessage());
			PrinterService.blockMap.clear();
		}
	}

	/**
	 * Drains the label queue completely before cached and new jobs run. An InterruptedException
	 * from the retry sleeps marks the thread for exit and restores the interrupt flag.
	 */
	private void doPrintLable() {
		try {
			if (PrinterService.lablePrintObjs != null && !PrinterService.lablePrintObjs.isEmpty()) {
				while (!PrinterService.lablePrintObjs.isEmpty()) {
					CasheLablePrintObj lableObj = PrinterService.lablePrintObjs.poll();
					if (lableObj != null) {
						connNetLabelPrinter(lableObj);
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
	 * Synchronized, so sends from this thread instance never overlap. It returns true when the
	 * content was written. It also returns true when the host or contents is empty, in which case
	 * nothing is sent.
	 */
	private synchronized boolean doPrint(String hostAddress, int port, String contents, int dataType, boolean isCache) {
		OutputStream out = null;
		Socket socket = null;
		boolean result = false;
		try {
			PrinterService.printRunning.incrementAndGet();
			try {
				if (hostAddress.length() > 0 && contents.length() > 0) {
					socket = new Socket();
					socket.connect(new InetSocketAddress(hostAddress, port), 6000);
					// Streams the data to the printer and gives full control over the output
					// bytes.
					out = socket.getOutputStream();// 获得一个OutputStream，通过这个对象可以对输出的数据进行全权控制。
					connPrinter(out, contents, dataType);
				} else {
					socket = null;
				}
				result = true;
			} catch (RuntimeException e) {
			} catch (Exception e) {
			} finally {
				if (out != null) {
					try {
						out.close();
						// Half-closing the socket after the stream lets the printer see end of
						// data before the socket is closed.
						socket.shutdownOutput();
					} catch (Throwable e) {
					}
				}
				if (socket != null) {
					try {
						socket.close();
					} catch (Throwable e) {
					}
				}
			}

			// Only first-time sends are cached; the key is the failure time that doCachePrint
			// later ages against.
			if (!result && isCache) {
				long curlon = System.currentTimeMillis();
				CachePrintObj cacheobj = new CachePrintObj();
				cacheobj.setContents(contents);
				cacheobj.setIpAddress(hostAddress);
				cacheobj.setPort(port);
				cacheobj.setDataType(dataType);
				PrinterService.blockMap.put(curlon, cacheobj);
			}
			PrinterService.printRunning.decrementAndGet();
		} catch (Throwable e) {
			PrinterService.printRunning.decrementAndGet();
		}
		return result;
	}

	/**
	 * Label content is split on ";" and each piece is written as GBK bytes. Receipt content is
	 * split on CRLF and each line goes through formatData, with a flush after every piece.
	 */
	public void connPrinter(OutputStream out, String contents, int dataType) throws Exception {
		if (PrintDataType.Label.getCode() == dataType) {
			String[] conStrs = contents.split(semicolon);
			if (conStrs.length > 0) {
				for (String cs : conStrs) {
					out.write(strTobytes(cs));
					out.flush();
				}
			}
		} else {
			String[] conStrs = contents.split(rnStr);
			if (conStrs.length > 0) {
				for (String cs : conStrs) {
					out.write(formatData(cs));
					out.flush();
				}
			}
		}
	}

	/**
	 * A line starting with "0x" is raw hex, so "0x1B 40" becomes the two bytes 0x1B and 0x40. Any
	 * other line gets "\n" appended and is encoded as GBK.
	 */
	public static byte[] formatData(String data) throws UnsupportedEncodingException {
		byte[] bytes = null;
		if (data.startsWith("0x")) {
			bytes = hexStringToBytes(data.substring(2, data.length()));
		} else {
			StringBuilder sb = new StringBuilder(0);
			sb.append(data).append(nStr);
			bytes = sb.toString().getBytes("gbk");
		}
		return bytes;
	}

	/**
	 * Splits on single spaces and turns the first two characters of each token into one byte.
	 * cCount is 1, so the array length equals the token count.
	 */
	public static byte[] hexStringToBytes(String data) {
		if (data == null || data.equals("")) {
			return null;
		}
		String[] dataList = data.split(" ");
		int cCount = 1;
		byte[] bytes = new byte[dataList.length];
		int pos = 0;
		for (String node : dataList) {
			char[] hexChars = node.toUpperCase().toCharArray();
			for (int n = 0; n < cCount; n++) {
				int t = n * 2;
				int hxi = charToByte(hexChars[t]);
				int lxi = charToByte(hexChars[t + 1]);
				int vi = (hxi << 4) | lxi;
				bytes[pos + n] = (byte) vi;
			}
			pos++;
		}
		return bytes;
	}

	private static byte charToByte(char c) {
		// Returns the character's position in numbStr, so a character given in upper case maps to
		// its hex digit value.
		return (byte) numbStr.indexOf(c);
	}

	private static byte[] strTobytes(String data) {
		byte[] bytes = null;
		try {
			bytes = data.getBytes("gbk".intern());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Sends every prepared byte chunk, making up to waitCount attempts. After failures 1, 2 and 3
	 * it sleeps 2000, 4000 and 6000 ms. After the fourth failure it gives up without sleeping, and
	 * the job is not re-queued.
	 */
	private void connNetLabelPrinter(CasheLablePrintObj lableObj) throws InterruptedException {
		List<byte[]> dataList = lableObj.getDataList();
		String hostAddress = lableObj.getIpAddress();
		int port = lableObj.getPort();
		// A label job without a host is dropped silently.
		if (ValidateUtil.validateEmpty(hostAddress)) {
			return;
		}

		OutputStream out = null;
		Socket socket = null;
		boolean success = false;
		int currentCount = 0;
		while (!success && currentCount < waitCount) {
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(hostAddress, port), 6000);
				out = socket.getOutputStream();
				for (byte[] data : dataList) {
					out.write(data);
					out.flush();
				}
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
				currentCount++;
			} finally {
				if (out != null) {
					try {
						out.close();
						socket.shutdownOutput();
						out = null;
					} catch (Throwable e) {
						out = null;
					}
				}
				if (socket != null) {
					try {
						socket.close();
					} catch (Throwable e) {
					}
				}
			}
			if (!success && currentCount < waitCount) {
				Thread.sleep(waitUnTime * currentCount);
			}
		}

	}

}
