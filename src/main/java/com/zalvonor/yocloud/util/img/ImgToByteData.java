/*
 * Turns a BufferedImage into a stream of ESC/POS raster commands for a receipt printer.
 * rasterBmpToSendData calls getMatrixRGB, which reduces the image to one bit per pixel through
 * packBits. It then cuts the packed rows into bands of at most 24 dots. Each band gets a GS v 0
 * header and, unless printing left-aligned, an ESC $ position command from
 * setAbsolutePrintPosition in front of it, all joined into one array.
 */
package com.zalvonor.yocloud.util.img;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.util.ArrayList;
import java.util.List;

/**
 * 小票打印图片转数字类
 */
public class ImgToByteData {

	// 光栅位图转发送数据
	public byte[] rasterBmpToSendData(BufferedImage bufferedImage,
			String graphicsMode, int printWidth) {
		// 实际图像宽
		int picture_width = bufferedImage.getWidth();
		// 横向打印像素
		int horizontal_print_pixels;
		// 实际高
		int picture_height = bufferedImage.getHeight();
		// rv是转换后图片byte数据
		byte[] rv = getMatrixRGB(bufferedImage);
		// 每行的byte表示以8bit，所以要除以8
		horizontal_print_pixels = (picture_width + 7) / 8;
		// 横向字节数低位
		byte xL = (byte) (horizontal_print_pixels % 256);
		// 横向字节数高位
		byte xH = (byte) (horizontal_print_pixels / 256);

		// 按每块24点行分块的块数
		int v_piths = (picture_height + 23) / 24;

		// Collects every output byte in order; a 50-row image makes v_piths 3, written as bands of
		// 24, 24 and 2 rows, each with its own command.
		List tmp = new ArrayList<Byte>();
		// 配置打印参数
		byte[] bmpHeader = new byte[8];
		// GS v 0 raster command: byte 3 stays 0 as the mode byte, bytes 4–5 give the row width in
		// bytes (xL + xH·256), and bytes 6–7 give the band height, with byte 7 left at 0 since a
		// band never exceeds 24 rows.
		bmpHeader[0] = 0x1D;// 固定值
		bmpHeader[1] = 0x76;// 'v'
		bmpHeader[2] = 0x30;// 48
		// A width of 384 dots packs to 48 bytes, so xL=48 and xH=0; 2100 dots pack to 263 bytes,
		// so xL=7 and xH=1.
		bmpHeader[4] = xL;
		bmpHeader[5] = xH;
		// 每块高度 24 点
		bmpHeader[6] = 24;

		// An image at least as wide as the paper is forced to left alignment, so the zero or
		// negative offset computed below is never sent.
		if (picture_width >= printWidth) {
			graphicsMode = "left";
		}
		// 设置打印居中位置
		int pointer = (printWidth - picture_width) / 2;
		// Splits the centering offset into the ESC $ low and high bytes: paper of 576 dots and an
		// image of 384 give pointer 96, so hL=96 and hH=0.
		int hL = (pointer % 256);
		int hH = (pointer / 256);
		byte[] pos_one = setAbsolutePrintPosition(hL, hH);

		byte[] data = null;
		// Each band copies its rows from the packed matrix starting at row i·24, which holds
		// because every earlier band is a full 24 rows.
		for (int i = 0; i < v_piths; i++) {
			// 测试高度
			if (i == (v_piths - 1)) {
				// 最后一页 进行生产
				if (picture_height % 24 == 0) {
					bmpHeader[6] = 24;
					data = new byte[24 * horizontal_print_pixels];
					System.arraycopy(rv, i * 24 * horizontal_print_pixels,
							data, 0, data.length);
				} else {
					// The last band holds only the leftover rows: a height of 50 leaves 2, so the
					// header height byte becomes 2 and 2·rowBytes bytes are copied.
					int fflen = picture_height % 24;
					bmpHeader[6] = (byte) (picture_height % 24);
					data = new byte[fflen * horizontal_print_pixels];
					System.arraycopy(rv, i * 24 * horizontal_print_pixels,
							data, 0, data.length);
				}
			} else {// 其他页
					// ------------- 正常
					// for循环打印生产--------------------
				data = new byte[24 * horizontal_print_pixels];
				System.arraycopy(rv, i * 24 * horizontal_print_pixels, data, 0,
						data.length);
			}
			// 如果没有居左 ，首先配置居中打印位置参数
			if (!"left".equals(graphicsMode)) {
				// The position command is repeated before every band, so each band starts at the
				// same horizontal offset.
				for (byte b : pos_one) {
					tmp.add(b);
				}
			}
			// 循环配置data   --》  data
			// ---------------------把参数配置添加到tmp缓冲------------------------
			for (byte b : bmpHeader) {
				// One header array is reused for all bands; only its height byte changes, and only
				// for the final band.
				tmp.add(b);
			}
			int len = data.length;
			for (int c = 0; c < len; c++) {
				tmp.add(data[c]);
			}
		}
		
		byte[] req = new byte[tmp.size()];
		for (int j = 0; j < req.length; j++) {
			req[j] = (Byte) tmp.get(j);
		}
		return req;
	}

	// 获得byte[] 中rgb
	public static byte[] getMatrixRGB(BufferedImage bmp) {
		byte[] rvalue;
		// 如果位图不是 TYPE_3BYTE_BGR，先转换为灰度图
		if (bmp.getType() != BufferedImage.TYPE_3BYTE_BGR) {
			// Any layout other than 3-byte BGR is first drawn into an 8-bit gray image, so
			// packBits reads one byte per pixel.
			BufferedImage grayBmp = new BufferedImage(bmp.getWidth(),
					bmp.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
			// 颜色转换
			ColorConvertOp cco = new ColorConvertOp(ColorSpace
					.getInstance(ColorSpace.CS_sRGB), null);
			cco.filter(bmp, grayBmp);
			// getDataElements over the whole raster gives row-major samples, one byte each: step 1
			// here for gray, step 3 below for B, G, R.
			rvalue = packBits((byte[]) grayBmp.getData().getDataElements(0, 0,
					grayBmp.getWidth(), grayBmp.getHeight(), null),
					grayBmp.getWidth(), grayBmp.getHeight(), 1);
		} else {
			// 直接获得矩阵
			rvalue = packBits((byte[]) bmp.getData().getDataElements(0, 0,
					bmp.getWidth(), bmp.getHeight(), null),
					bmp.getWidth(), bmp.getHeight(), 3);
		}
		return rvalue;
	}

	// 将每像素字节数据按行打包为位数据，暗点置1
	private static byte[] packBits(byte[] px, int w, int h, int step) {
		// Rows are padded to whole bytes, so a 10-pixel row takes 2 bytes and its last 6 bits stay
		// 0 (no dot).
		int rowBytes = (w + 7) / 8;
		byte[] out = new byte[rowBytes * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int p = (y * w + x) * step;
				// Averages the pixel's channel bytes: for BGR values 30, 60 and 90 the average is
				// 60, below 128, so the dot is printed.
				int sum = 0;
				for (int k = 0; k < step; k++) {
					sum += px[p + k] & 0xFF;
				}
				if (sum / step < 128) {
					// Bits run most significant first: pixel x=9 sets bit 0x40 of the row's second
					// byte.
					out[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return out;
	}

	/**
	 * Builds the 4-byte ESC $ command; the position is nL + nH·256 dots, and each argument is cast
	 * to a single byte.
	 */
	public static byte[] setAbsolutePrintPosition(int nL, int nH) {
		byte[] rv = new byte[4];
		rv[0] = 0x1b;
		rv[1] = 0x24;// '$'
		rv[2] = (byte) nL;
		rv[3] = (byte) nH;
		return rv;
	}
}
