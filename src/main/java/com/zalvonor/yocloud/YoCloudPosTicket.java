/*
 * Turns one OrderBean into printer command strings, one per requested ticket type. The constructor
 * fixes column widths from the paper size. toData walks the type-to-copies map and repeats each
 * ticket once per copy. Each copy is a bell (unless Sunmi), an optional logo, then either the
 * notice text or a Bill renderer's rows, which handle converts into command text, then line feeds
 * and a cut (unless Sunmi). The logo, QR and barcode strings and the Sunmi flag come from setters,
 * so they must be set before toData.
 */
package com.zalvonor.yocloud;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bill.BillBill;
import com.zalvonor.yocloud.bill.BillCashier;
import com.zalvonor.yocloud.bill.BillConsumer;
import com.zalvonor.yocloud.bill.BillInterface;
import com.zalvonor.yocloud.bill.BillOrder;
import com.zalvonor.yocloud.bill.BillProduct;
import com.zalvonor.yocloud.bill.BillProductCheck;
import com.zalvonor.yocloud.bill.BillProductFood;
import com.zalvonor.yocloud.bill.Row;
import com.zalvonor.yocloud.bill.RowTypeEnum;
import com.zalvonor.yocloud.style.AlignEnum;
import com.zalvonor.yocloud.style.FontWeightEnum;
import com.zalvonor.yocloud.style.RowStyle;
import com.zalvonor.yocloud.util.Esc2StrUtils;
import com.zalvonor.yocloud.util.PageWidth;
import com.zalvonor.yocloud.util.PrintUtils;
import com.zalvonor.yocloud.util.PrintUtilsForAndroid;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YoCloudPosTicket extends PosTicket {

	private OrderBean order;
	private String lang;
	private PrinterEnum printerType;
	private SizeEnum sizeType;
	/**
	 * Builds every printer command string appended below.
	 */
	private Esc2StrUtils eu;
	/**
	 * Column widths handed to every Bill renderer; they are fixed once in the constructor.
	 */
	private PageWidth pageWidth;
	/**
	 * Keys choose which tickets are produced; values give how many copies each gets.
	 */
	private HashMap<TicketTypeEnum, Integer> billTypeCopiesMap;
	private String noticeData;
	/**
	 * When set, these prebuilt strings are inserted as-is instead of generating images.
	 */
	private String logo16Byte;
	private String qr16Byte;
	private String bar16Byte;

	private boolean isSunmi;

	public YoCloudPosTicket(OrderBean order, String lang,
			PrinterEnum printerType, SizeEnum sizeType,
			HashMap<TicketTypeEnum, Integer> billTypeCopiesMap) {
		this.order = order;
		this.lang = lang;
		this.printerType = printerType;
		this.sizeType = sizeType;
		this.billTypeCopiesMap = billTypeCopiesMap;
		this.eu = new Esc2StrUtils();
		this.pageWidth = new PageWidth();

		// size58 gives narrow widths, e.g. 40 text columns and 12 for the biggest font. Every
		// other size gets 62 and 20. A null sizeType fails here.
		if (sizeType.equals(SizeEnum.size58)) {

			pageWidth.setTextWidth(40);
			pageWidth.setBigWidth(20);
			pageWidth.setvBigWidth(40);
			pageWidth.setBiggerWidth(12);

			pageWidth.setSubSplitWidth(32);
			pageWidth.setSplitWidth(16);

		} else {

			pageWidth.setTextWidth(62);
			pageWidth.setBigWidth(30);
			pageWidth.setvBigWidth(62);
			pageWidth.setBiggerWidth(20);

			pageWidth.setSubSplitWidth(48);
			pageWidth.setSplitWidth(24);

		}

	}

	public void setNoticeData(String noticeData) {
		this.noticeData = noticeData;
	}

	/**
	 * Returns one concatenated string per type; all copies of a type share that one string.
	 */
	public HashMap<TicketTypeEnum, String> toData() throws Exception {

		try {

			HashMap<TicketTypeEnum, String> re = new HashMap<>();

			Iterator<Map.Entry<TicketTypeEnum, Integer>> iter = billTypeCopiesMap
					.entrySet().iterator();

			while (iter.hasNext()) {

				Map.Entry<TicketTypeEnum, Integer> entry = iter.next();

				TicketTypeEnum type = entry.getKey();

				// Unboxing throws if a copies value is null; a value of 0 still stores an empty
				// string for that type.
				int copies = entry.getValue();

				// 没有产品时不打印厨房单和产品清单
				if ((order.getProductList() == null || order.getProductList()
						.size() == 0)
						&& (TicketTypeEnum.product.equals(type) || TicketTypeEnum.productCheck
								.equals(type))) {

					continue;

				}

				StringBuilder builder = new StringBuilder();

				// With copies = 2, the whole ticket, including its cut, is written twice in a row.
				for (int index = 0; index < copies; index++) {

					if (!isSunmi) {

						// 蜂鑫响铃
						append(builder, eu.bell());

					}

					// logo
					if (TicketTypeEnum.consumer.equals(type)
							|| TicketTypeEnum.bill.equals(type)) {

						// Only consumer and bill tickets get the logo, reset first by initPrinter
						// and followed by a line break.
						if (logo16Byte != null) {

							append(builder, eu.initPrinter());
							append(builder, logo16Byte);
							append(builder, eu.newRow());

						}

					}

					// The notice type uses no Bill renderer, only big-font noticeData and a line
					// break.
					if (type.equals(TicketTypeEnum.notice)) {

						append(builder, eu.bigFont());
						append(builder, noticeData);
						append(builder, eu.newRow());

					} else {

						BillInterface bill = null;

						if (TicketTypeEnum.bill.equals(type)) {

							bill = new BillBill(lang, order, pageWidth);

						} else if (TicketTypeEnum.cashier.equals(type)) {

							bill = new BillCashier(lang, order, pageWidth);

						} else if (TicketTypeEnum.consumer.equals(type)) {

							bill = new BillConsumer(lang, order, pageWidth);

						} else if (TicketTypeEnum.order.equals(type)) {

							bill = new BillOrder(lang, order, pageWidth);

						} else if (TicketTypeEnum.product.equals(type)) {

							bill = new BillProduct(lang, order, pageWidth);

						} else if (TicketTypeEnum.productCheck.equals(type)) {

							bill = new BillProductCheck(lang, order, pageWidth);

						} else if (TicketTypeEnum.productMacauFood
								.equals(type)) {

							bill = new BillProductFood(lang, order, pageWidth);

						}

						// A null renderer adds no body, but the feed lines and cut below are still
						// written.
						if (bill != null) {

							append(builder, this.handle(bill.getPrintContent()));
							append(builder, eu.newRow());

						}

					}

					// Sunmi output ends with two feeds, while other printers get four feeds, a
					// cut, and a bell at the start.
					append(builder, eu.newRow());
					append(builder, eu.newRow());

					if (!isSunmi) {

						append(builder, eu.newRow());
						append(builder, eu.newRow());
						append(builder, eu.cutPaper());

					}

				}

				re.put(type, builder.toString());
			}

			return re;

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Maps each row to command text by its row type and keeps row order. Row types not matched
	 * here add nothing.
	 */
	private String handle(List<Row> datas) throws Exception {

		StringBuilder builder = new StringBuilder();

		for (Row row : datas) {

			RowStyle rs = row.getRowStyle();
			RowTypeEnum type = row.getRowType();
			String content = row.getContent();

			if (type.equals(RowTypeEnum.newRow)) {

				append(builder, eu.newRow());

			} else if (type.equals(RowTypeEnum.barCode)) {

				// On 58mm paper the printer's own barcode command is used, and bar16Byte is
				// ignored.
				if (sizeType.equals(SizeEnum.size58)) {

					append(builder, eu.barCode(content));
					append(builder, eu.newRow());

				} else {

					// Resetting before and after the image keeps earlier font and alignment
					// settings out of it, and lets later rows start fresh.
					append(builder, eu.initPrinter());
					append(builder, eu.normalFont());

					try {

						if (bar16Byte != null) {

							append(builder, bar16Byte);

						} else {

							// Barcode images are 550 by 70, generated with the Android or the
							// common utilities according to printerType.
							if (printerType.equals(PrinterEnum.android)) {

								append(builder, PrintUtilsForAndroid
										.imgToStr(PrintUtilsForAndroid
												.androidGenBarCode(content, 550,
														70)));

							} else {

								append(builder, PrintUtils.imgToStr(PrintUtils
										.genBarCode(content, 550, 70)));

							}

						}

					} catch (Exception e) {

						// A generation failure is printed and the barcode is simply left out of
						// the output.
						e.printStackTrace();

					}

					append(builder, eu.initPrinter());

				}

			} else if (type.equals(RowTypeEnum.qrCode)) {

				// QR codes are always rendered as images at 300 by 300, whatever the paper size.
				append(builder, eu.initPrinter());
				append(builder, eu.normalFont());

				try {

					if (qr16Byte != null) {

						append(builder, qr16Byte);

					} else {

						if (printerType.equals(PrinterEnum.android)) {

							append(builder, PrintUtilsForAndroid
									.imgToStr(PrintUtilsForAndroid
											.androidGenQrCode(content, 300, 300)));

						} else {

							append(builder, PrintUtils.imgToStr(PrintUtils
									.genQrCode(content, 300, 300)));

						}

					}

				} catch (Exception e) {

					e.printStackTrace();

				}

				append(builder, eu.initPrinter());

			} else if (type.equals(RowTypeEnum.text)) {

				// A null style or font weight throws here. A weight not listed below adds no font
				// command.
				FontWeightEnum fontWeight = rs.getFontWeight();
				AlignEnum align = rs.getAlign();

				if (fontWeight.equals(FontWeightEnum.BIG)) {

					append(builder, eu.bigFont());

				} else if (fontWeight.equals(FontWeightEnum.VBIG)) {

					append(builder, eu.vBigFont());

				} else if (fontWeight.equals(FontWeightEnum.HBIG)) {

					append(builder, eu.hBigFont());

				} else if (fontWeight.equals(FontWeightEnum.BOLD)) {

					append(builder, eu.setBoldFont());

				} else if (fontWeight.equals(FontWeightEnum.BIGGER)) {

					append(builder, eu.biggerFont());

				} else if (fontWeight.equals(FontWeightEnum.NORMAL)) {

					append(builder, eu.normalFont());

				}

				if (align.equals(AlignEnum.left)) {

					append(builder, eu.alignLeft());

				} else if (align.equals(AlignEnum.center)) {

					append(builder, eu.alignCenter());

				} else if (align.equals(AlignEnum.right)) {

					append(builder, eu.alignRight());

				}

				// No reset follows the content, so any command after it is appended right after
				// the text.
				append(builder, content);

			} else if (type.equals(RowTypeEnum.cutPaper)) {

				// A cut row writes a cut even when isSunmi is set.
				append(builder, eu.cutPaper());

			}

		}

		return builder.toString();
	}

	public String getLogo16Byte() {
		return logo16Byte;
	}

	public void setLogo16Byte(String logo16Byte) {
		this.logo16Byte = logo16Byte;
	}

	public String getQr16Byte() {
		return qr16Byte;
	}

	public void setQr16Byte(String qr16Byte) {
		this.qr16Byte = qr16Byte;
	}

	public String getBar16Byte() {
		return bar16Byte;
	}

	public void setBar16Byte(String bar16Byte) {
		this.bar16Byte = bar16Byte;
	}

	public boolean isSunmi() {
		return isSunmi;
	}

	public void setSunmi(boolean isSunmi) {
		this.isSunmi = isSunmi;
	}

}
