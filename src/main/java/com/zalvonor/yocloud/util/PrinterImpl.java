/*
 * Sends ESC/POS bytes to a network printer over a TCP socket. connect must succeed first, since it
 * creates the socket and the stream that every write uses. writeln, newRow, writeImage and
 * normalFont all pass their bytes through write(byte[]), which flushes after each call. close
 * releases the socket when one exists.
 */
package com.zalvonor.yocloud.util;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PrinterImpl implements Printer {

    /**
     * Set by connect; close checks it for null, so calling close before connecting does nothing.
     */
    private Socket client;
    private OutputStream out;

    @Override
    public boolean connect(String address, int port) throws Exception {
        try {
            client = new Socket();
            InetSocketAddress isa = new InetSocketAddress(address, port);
            // The connection attempt times out after 10000 ms, and the stream is taken only after
            // connecting. Any exception is rethrown, so the method either returns true or throws.
            client.connect(isa, 10000);
            out = client.getOutputStream();
            return true;
        } catch (Exception e) {
            throw (e);
        }
    }

    @Override
    public void write(byte[] data) throws Exception {
        // Flushing on every call means a command is not held back waiting for later writes.
        out.write(data);
        out.flush();
    }

    @Override
    public void write(String str) throws Exception {
        write(str.getBytes(""));
    }

    @Override
    public void writeln(String str) throws Exception {
        write(str);
        newRow();
    }

    @Override
    public void newRow() throws Exception {
        // 0x0A is the line feed, which prints the pending line and advances one line.
        byte[] cmd = new byte[]{0x0A};
        write(cmd);
    }

    @Override
    public void newRow(int numRow) throws Exception {
        // A zero or negative count sends nothing.
        for (int i = 0; i < numRow; i++) {
            newRow();
        }
    }

    @Override
    public void alignCenter() throws Exception {
        byte[] cmd = new byte[]{};
        this.write(cmd);
    }

    /**
     * Uses the same banded 24-dot layout as PrintUtilsForAndroid.writeAndroidImage, but writes
     * each command straight to the socket. A pixel prints only when its red component is 0, so
     * pure black and pure blue both print while dark red does not.
     */
    @Override
    public void writeImage(BufferedImage bufferedImage) throws Exception {
        //首先设置行间距，避免打印的图片出现条纹
        byte[] bt = new byte[3];
        //设置行间距为24个点
        bt[0] = 0x1B;
        bt[1] = '3';
        bt[2] = 24;
        write(bt);
        // bt becomes the per-column buffer, so the spacing bytes are cleared first.
        bt[0] = 0x00;
        bt[1] = 0x00;
        bt[2] = 0x00;

        //打印图片的前导指令
        byte[] dat = new byte[5];
        dat[0] = 0x1B;
        dat[1] = '*';
        dat[2] = 33;
        int nWidth = bufferedImage.getWidth();
        int nHeight = bufferedImage.getHeight();
        dat[3] = (byte) (nWidth % 256);
        dat[4] = (byte) (nWidth / 256);

        for (int i = 0; i < nHeight / 24 + 1; i++) {

            write(dat);
            //逐行打印
            for (int j = 0; j < nWidth; j++) {
                //循环打印一行(高是24的倍数，宽随意),j是每行的像素点的x值
                for (int k = 0; k < 24; k++) {
                    if (((i * 24) + k) < nHeight)   //如果图片的高度不是24的倍数，要防止数组越界
                    {
                        Object dataElements = bufferedImage.getRaster().getDataElements(j, i * 24 + k, null);
                        int color = bufferedImage.getColorModel().getRed(dataElements);
                        if (color == 0x0000)    //黑像素点
                        {
                            bt[k / 8] += (byte) (0x80 >> (k % 8));
                        }
                    }
                }
                //二进制发送打印数据
                write(bt);
                //清除需要发送的数据
                bt[0] = 0x00;
                bt[1] = 0x00;
                bt[2] = 0x00;
            }
            //换行，打印下24个像素的图片
            newRow(1);
        }
    }

    @Override
    public void bell() throws Exception {
        byte[] cmd = new byte[]{};
        write(cmd);
    }

    @Override
    public void cutPaper() throws Exception {
        byte[] cmd = new byte[]{};
        write(cmd);
    }

    @Override
    public void initPrinter() throws Exception {
        write(new byte[]{});
        write(new byte[]{});
        write(new byte[]{});
    }

    @Override
    public void vBigFont() throws Exception {
        byte[] cmd = new byte[]{};
        write(cmd);
    }

    @Override
    public void bigFont() throws Exception {
        byte[] cmd = new byte[]{};
        write(cmd);
    }

    @Override
    public void biggerFont() throws Exception {
        byte[] cmd = new byte[]{};
        write(cmd);
    }

    @Override
    public void normalFont() throws Exception {
        // GS ! 0 sets character width and height back to normal size.
        byte[] cmd = new byte[]{0x1D, 0x21, 0x00};
        write(cmd);
    }

    @Override
    public void close() throws Exception {
        if (client != null)
            client.close();
    }

    public static void main(String[] args) {
        try {
            Printer printer = new PrinterImpl();
            String ip = "";
            int port = 9100;

            if (printer.connect(ip, port)) {
                //打印头
                printer.newRow();
                printer.vBigFont();
                printer.write(PrintUtils.hexStringToBytes(""));
                printer.writeln("");
                printer.write(PrintUtils.hexStringToBytes(""));
                printer.writeln("");
                printer.newRow(3);
                printer.cutPaper();
                printer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
