/*
 * Prints a list of receipt lines through a Printer. out picks line widths from the printer type,
 * rings the bell, handles each line by its leading tag and ends with a paper cut. A tag selects a
 * font and the width used to wrap the text after it, while barcode and QR lines are drawn as
 * images. out stores the Printer and the widths in fields before the private write helpers read
 * them, so the helpers work only once out has begun.
 */
package com.zalvonor.yocloud.util;

import java.util.List;

public class PrintOuterImpl implements PrintOuter {
	Printer ltp;
	int textWidth;
	int bigWidth;
	int vBigWidth;
	int biggerWidth;

	@Override
	public void out(String printer, Printer pro, List<String> data) throws Exception {
		ltp = pro;
		// Type "58" gets the narrower widths, and any other string gets the wider set. A null type
		// throws here.
		if (printer.equals("58")) {

			textWidth = 45;
			bigWidth = 22;
			vBigWidth = 45;
			biggerWidth = 15;
		} else {
			textWidth = 69;
			bigWidth = 34;
			vBigWidth = 69;
			biggerWidth = 23;
		}

		ltp.bell();

		for (String receipt : data) {
			if (receipt.trim().equals("")) {
				// A blank line passes its character count to newRow, so "   " passes 3.
				ltp.newRow(receipt.length());
			} else if (receipt.startsWith("#DESK_TITLE#")) {
				// The line must contain '@' after the tag; without it idx is -1 and substring
				// throws. Text before '@' goes out in the bigger font with no line break, so the
				// normal-font rest follows it.
				int idx = receipt.indexOf("@");

				String a = receipt.substring(12, idx);

				ltp.biggerFont();

				write(a, this.biggerWidth);
				String b = receipt.substring(idx + 1);
				ltp.normalFont();
				writeln(b, this.textWidth);

			} else if (receipt.startsWith("#TITLE#")) {
				// Each substring offset equals its tag's length, here 7 for "#TITLE#", so a new
				// tag needs a matching offset.
				String d = receipt.substring(7);
				ltp.normalFont();
				writeln(d, this.textWidth);
			} else if (receipt.startsWith("#MER#")) {
				String d = receipt.substring(5);
				ltp.bigFont();
				writeln(d, this.bigWidth);
			} else if (receipt.startsWith("#TOTAL_QTY#")) {
				String d = receipt.substring(11);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#TOTAL_AMOUNT#")) {
				String d = receipt.substring(14);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#DISC_AMOUNT#")) {
				String d = receipt.substring(13);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#TOTAL_TAX_AMOUNT#")) {
				String d = receipt.substring(18);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#SERVICE_AMOUNT#")) {
				String d = receipt.substring(16);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#REAL_AMOUNT#")) {
				String d = receipt.substring(13);
				ltp.vBigFont();
				writeln(d, this.vBigWidth);
			} else if (receipt.startsWith("#PRODUCT_NAME_NORMAL#")) {
				String d = receipt.substring(21);
				ltp.normalFont();
				writeln(d, this.textWidth);
			} else if (receipt.startsWith("#PRODUCT_NAME_BIG#")) {
				String d = receipt.substring(18);
				ltp.bigFont();
				writeln(d, this.bigWidth);
			} else if (receipt.startsWith("#PRODUCT_QTY_PRICE#")) {
				String d = receipt.substring(19);
				ltp.normalFont();
				writeln(d, this.textWidth);
			} else if (receipt.startsWith("#PRODUCT_QTY#")) {
				String d = receipt.substring(13);
				ltp.bigFont();
				writeln(d, this.bigWidth);
			} else if (receipt.startsWith("#BAR#")) {
				ltp.normalFont();
				String c = receipt.substring(5);
				// A failed barcode image is logged and skipped, and the printer is re-initialised
				// either way before the next line.
				try {
					if (printer.equals("58")) {
						ltp.writeImage(PrintUtils.genBarCode(c, 550, 100));
					} else {
						ltp.writeImage(PrintUtils.genBarCode(c, 550, 100));
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				ltp.initPrinter();
			} else if (receipt.startsWith("#QRD#")) {
				ltp.normalFont();
				String b = receipt.substring(5);
				try {
					ltp.writeImage(PrintUtils.genQrCode(b, 200, 200));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ltp.initPrinter();
			} else if (receipt.equals("#CUTPAPER#")) {
				ltp.cutPaper();
			} else {
				ltp.normalFont();
				writeln(receipt, this.textWidth);
			}
		}

		ltp.cutPaper();
	}

	private void writeln(String a, int wt) throws Exception {
		// Lines starting with "0x" are command data and go to write unsplit with no line break.
		// Other lines are split by SubString.split at wt and each piece ends a line, while wt 0
		// writes the whole line.
		if (a.startsWith("0x")) {
			ltp.write(a);
		} else {
			if (wt != 0) {
				List<String> ar = SubString.split(a, wt);
				for (String b : ar) {
					ltp.writeln(b);
				}
			} else {
				ltp.writeln(a);
			}
		}
	}

	private void write(String a, int wt) throws Exception {
		if (a.startsWith("0x")) {// 图片等数据可能被拆开,所以,以0x开头的数据直用,不考虑字数
			ltp.write(a);
		} else {
			if (wt != 0) {
				List<String> ar = SubString.split(a, wt);
				for (int i = 0; i < ar.size(); i++) {
					// Only the last piece is left open, so the output that follows continues on
					// the same line.
					if (i == ar.size() - 1) {
						ltp.write(ar.get(i));
					} else {
						ltp.writeln(ar.get(i));
					}
				}
			} else {
				ltp.write(a);
			}
		}
	}

}
