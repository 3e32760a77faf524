/*
 * Produces printer commands as text: each command is "0x" followed by space-separated byte pairs,
 * and multi-command output is joined with "\r\n". Fixed commands come straight from the constants,
 * while inPaper, outPaper, barCode and writeImage append byte pairs computed through PrintUtils.
 * writeImage turns a BufferedImage into bands of raster bytes and ends each band with newRow;
 * PrintUtils.imgToStr reaches it through a new instance.
 */
package com.zalvonor.yocloud.util;

import java.awt.image.BufferedImage;

public class Esc2StrUtils {
	public static final String INIT_PRINTER = "0x1B 3C 1B\r\n0x40 0C";
	public static final String IN_PAPER = "0x1B 4A";
	public static final String OUT_PAPER = "0x1B 6A";
	public static final String NEW_ROW = "0x0A";
	public static final String CUT_PAPER = "0x1B 6D";

	public static final String SET_BOLD_FONT = "0x1B 45 01";
	public static final String CANCEL_BOLD_FONT = "0x1B 45 00";

	public static final String BELL = "0x1B 42 04 01";
	public static final String NORMAL_FONT = "0x1D 21 00";
	public static final String BIG_FONT = "0x1D 21 11";
	public static final String H_BIG_FONT = "0x1D 21 10";
	public static final String v_BIG_FONT = "0x1D 21 01";
	public static final String BIGGER_FONT = "0x1D 21 22";

	public static final String ALIGN_LEFT = "0x1B 61 00";
	public static final String ALIGN_CENTER = "0x1B 61 01";
	public static final String ALIGN_RIGHT = "0x1B 61 02";

	/**
	 * The count is appended as hex, so inPaper(3) gives "0x1B 4A 03"; counts above 255 give three
	 * or more digits.
	 */
	public String inPaper(int line) {
		return IN_PAPER + " " + PrintUtils.intToHexString(line);
	}

	public String outPaper(int line) {
		return OUT_PAPER + " " + PrintUtils.intToHexString(line);
	}

	public String barCode(String content) throws Exception {

		StringBuffer sb = new StringBuffer();

		sb.append("0x1D 48 " + PrintUtils.intToHexString(1) + "\r\n");
		sb.append("0x1D 66 " + PrintUtils.intToHexString(1) + "\r\n");
		sb.append("0x1D 68 " + PrintUtils.intToHexString(60) + "\r\n");
		sb.append("0x1D 77 " + PrintUtils.intToHexString(2) + "\r\n");

		// The length byte counts the two bytes 7B 42 plus one per character, so content "123"
		// gives 05.
		sb.append("0x1D 6B " + PrintUtils.intToHexString(73) + " " + PrintUtils.intToHexString(2 + content.length()) + " 7B 42 " + PrintUtils.strToHexString(content));

		return sb.toString();
	}

	/**
	 * 图片ESC码
	 */
	public String writeImage(BufferedImage bufferedImage) throws Exception {
		StringBuffer sb = new StringBuffer();
		int x = 0;
		// bb holds one 24-dot column as three bytes; it first carries the three-byte prefix and is
		// then zeroed for reuse.
		byte[] bb = new byte[3];

		bb[0] = (byte) 0x1B;
		bb[1] = (byte) 0x33;
		bb[2] = (byte) 24;
		sb.append(PrintUtils.bytesToHexString(bb));
		bb[0] = (byte) 0x00;
		bb[1] = (byte) 0x00;
		bb[2] = (byte) 0x00;
		byte[] head = new byte[5];

		head[0] = (byte) 0x1B;
		head[1] = (byte) 0x2A;
		head[2] = (byte) 33;

		int pixelWidth = bufferedImage.getWidth();
		int pixelHeigth = bufferedImage.getHeight();
		// The width goes out low byte first: 550 pixels give 38 then 2.
		head[3] = (byte) (pixelWidth % 256);
		head[4] = (byte) (pixelWidth / 256);
		// There is one band per 24 rows, plus one: a 100-row image gives 5 bands, and rows 100 to
		// 119 of the last band are skipped and stay blank.
		for (int i = 0; i < (pixelHeigth / 24) + 1; i++) {
			sb.append("\r\n" + PrintUtils.bytesToHexString(head));
			for (x = 0; x < pixelWidth; x++) {
				for (int j = 0; j < 24; j++) {
					int pHeigth = 24 * i + j;
					if (pHeigth >= pixelHeigth) {
						continue;
					}
					Object data = bufferedImage.getRaster().getDataElements(x, pHeigth, null);
					// A pixel whose red component is 0 counts as dark. Row j sets bit 7 - j%8 of
					// byte j/8, so row 0 gives 0x80 in bb[0] and row 9 gives 0x40 in bb[1].
					if (bufferedImage.getColorModel().getRed(data) == 0) {
						bb[j / 8] += 128 >> (j % 8);
					}
				}
				sb.append("\r\n" + PrintUtils.bytesToHexString(bb));
				// The reset is needed because bits are added with +=, so leftovers would carry
				// into the next column.
				bb[0] = (byte) 0x00;
				bb[1] = (byte) 0x00;
				bb[2] = (byte) 0x00;
			}
			sb.append("\r\n" + newRow());
		}
		return sb.toString();
	}

	public String initPrinter() throws Exception {
		return INIT_PRINTER;
	}

	public String alignLeft() throws Exception {
		return ALIGN_LEFT;
	}

	public String alignCenter() throws Exception {
		return ALIGN_CENTER;
	}

	public String alignRight() throws Exception {
		return ALIGN_RIGHT;
	}

	public String normalFont() throws Exception {
		return NORMAL_FONT;
	}

	public String bigFont() throws Exception {
		return BIG_FONT;
	}

	public String hBigFont() throws Exception {
		return H_BIG_FONT;
	}

	public String vBigFont() throws Exception {
		return v_BIG_FONT;
	}

	public String biggerFont() throws Exception {
		return BIGGER_FONT;
	}

	public String newRow() throws Exception {
		return NEW_ROW;
	}

	public String cutPaper() throws Exception {
		return CUT_PAPER;
	}

	public String setBoldFont() throws Exception {
		return SET_BOLD_FONT;
	}

	public String cancelBoldFont() throws Exception {
		return CANCEL_BOLD_FONT;
	}

	public String bell() throws Exception {
		return BELL;
	}

}
