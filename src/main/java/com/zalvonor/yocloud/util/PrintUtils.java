/*
 * Helpers for receipt printing: ZXing barcode and QR images, conversion between text, ints, bytes
 * and the hex strings used in printer commands, chunking of tagged lines, and map-to-JSON
 * conversion. The hex helpers differ in format: strToHexString gives bare pairs, bytesToHexString
 * adds a "0x" prefix and a space after each pair, and hexStringToBytes reads only the bare form.
 */
package com.zalvonor.yocloud.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zalvonor.yocloud.TicketTypeEnum;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import net.sf.json.JSONObject;

public class PrintUtils {

	public static final double BARCODE_WIDTH_58 = 0.28;
	public static final double BARCODE_WIDTH_80 = 0.38;
	public static final double BARCODE_HEIGHT = 10.0;

	/**
	 * getSplit('=', 5) gives "====="; an n of 0 or less gives "".
	 */
	public static String getSplit(char c, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(c);
		}
		return sb.toString();
	}

	public static BufferedImage genBarCode(String text, int width, int height) throws IOException, WriterException {

		MultiFormatWriter writer = new MultiFormatWriter();

		BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, width, height);
		BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// Each set module becomes opaque black and every other pixel opaque white, so red is 0
		// exactly on set modules, which is what Esc2StrUtils.writeImage treats as dark.
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				bi.setRGB(x, y, bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}

		return bi;
	}

	public static BufferedImage genQrCode(String text, int width, int height) throws IOException, WriterException {

		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height);

		BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				bi.setRGB(x, y, bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		return bi;
	}

	public static String imgToStr(BufferedImage bi) throws Exception {
		Esc2StrUtils esc2str = new Esc2StrUtils();
		return esc2str.writeImage(bi);
	}

	/**
	 * Splits the text after an optional leading "#TAG#" into chunks of size characters and repeats
	 * the tag on each: getArr(3, "#T#abcdefg") gives "#T#abc", "#T#def", "#T#g". A leading '#'
	 * with no second '#' leaves the tag empty and the text whole. size must be positive, or the
	 * count divides by zero.
	 */
	public static List<String> getArr(int size, String order) {
		List<String> rst = new ArrayList<String>();
		String t = "";
		if (order.startsWith("#")) {
			int idx = order.indexOf("#", 1) + 1;
			t = order.substring(0, idx);
			order = order.substring(idx);
		}
		int len = order.length();
		int c = len % size == 0 ? len / size : len / size + 1;
		for (int i = 0; i < c; i++) {
			try {
				rst.add((t + order.substring(i * size, (i + 1) * size)));
			} catch (Exception e) {
				rst.add((t + order.substring(i * size, len)));
			}
		}
		return rst;
	}

	public static String strToHexString(String str) {
		// Uses the platform default charset, so "AB" gives "41 42", with no prefix and no trailing
		// space.
		byte[] bytes = str.getBytes();
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			sb.append("0123456789ABCDEF".charAt((bytes[i] & 0xf0) >> 4));
			sb.append("0123456789ABCDEF".charAt((bytes[i] & 0x0f) >> 0));
			if (i != bytes.length - 1) {
				sb.append(" ");
			}
		}
		return sb.toString();
	}

	/**
	 * Pads only to two digits and never truncates: 10 gives "0A", 300 gives "12C".
	 */
	public static String intToHexString(int value) {
		String hexString = Integer.toHexString(value);
		if (hexString.length() < 2) {
			hexString = "0" + hexString;
		}
		return hexString.toUpperCase();
	}

	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input gives null, not "".
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		char[] data = stringBuilder.toString().toUpperCase().toCharArray();

		StringBuilder sb = new StringBuilder("0x");
		// A space follows every second hex digit, so {0x1B, 0x40} gives "0x1B 40 " with a trailing
		// space.
		for (int i = 0; i < data.length; i++) {
			if (i != 0 && (i + 1) % 2 == 0) {
				sb.append(data[i] + " ");
			} else {
				sb.append(data[i]);
			}
		}
		return sb.toString();
	}

	public static byte[] hexStringToBytes(String hexString) throws Exception {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Expects single spaces between two-digit tokens: "41 42" gives {0x41, 0x42}, and a token
		// of any other length throws. Lowercase digits are accepted through toUpperCase.
		String[] datas = hexString.split(" ");
		int length = datas.length;
		byte[] d = new byte[length];
		int pos = 0;
		for (String data : datas) {
			char[] hexChars = data.toUpperCase().toCharArray();
			if (hexChars.length != 2) {
				throw new Exception("illegal hex string,length must be 2");
			}
			int byteHigh = charToByte(hexChars[0]) << 4;
			int byteLow = charToByte(hexChars[1]);
			d[pos] = (byte) (byteHigh | byteLow);
			pos++;
		}
		return d;
	}

	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static JSONObject toJsonData(HashMap<TicketTypeEnum, String> data) throws Exception {
		// Keys become the enum's toString values, so the JSON object has plain string names.
		HashMap<String, String> d = new HashMap<String, String>();

		JSONObject json = null;
		Iterator<Entry<TicketTypeEnum, String>> iterator = data.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<TicketTypeEnum, String> entry = iterator.next();
			TicketTypeEnum key = entry.getKey();
			String value = entry.getValue();
			d.put(key.toString(), value);
		}

		json = JSONObject.fromObject(d);

		return json;
	}
}
