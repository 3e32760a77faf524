package com.zalvonor.yocloud.util;

import java.awt.image.BufferedImage;

public interface Printer {

    /**
     * 链接打印机
     *
     * @param address IP 地址
     * @param port    端口号
     * @return
     * @throws Exception
     */
    public boolean connect(String address, int port) throws Exception;

    /**
     * 打印
     *
     * @param data
     * @throws Exception
     */
    public void write(byte[] data) throws Exception;

    /**
     * 打印
     *
     * @param str
     * @throws Exception
     */
    public void write(String str) throws Exception;

    /**
     * 打印一行
     *
     * @param str
     * @throws Exception
     */
    public void writeln(String str) throws Exception;

    /**
     * 换行
     *
     * @throws Exception
     */
    public void newRow() throws Exception;

    /**
     * 换行
     *
     * @throws Exception
     */
    public void newRow(int numRow) throws Exception;

    /**
     * 居中打印
     *
     * @throws Exception
     */
    public void alignCenter() throws Exception;

    /**
     * 打印图像
     *
     * @param bufferedImage
     * @throws Exception
     */
    public void writeImage(BufferedImage bufferedImage) throws Exception;

    /**
     * 发出声音
     *
     * @throws Exception
     */
    public void bell() throws Exception;

    /**
     * 切纸
     *
     * @throws Exception
     */
    public void cutPaper() throws Exception;

    /**
     * 初始化打印机
     *
     * @throws Exception
     */
    public void initPrinter() throws Exception;

    /**
     * 超大字体
     *
     * @throws Exception
     */
    public void vBigFont() throws Exception;

    /**
     * 字体尺寸2倍
     *
     * @throws Exception
     */
    public void bigFont() throws Exception;

    /**
     * 字体尺寸2倍加粗
     *
     * @throws Exception
     */
    public void biggerFont() throws Exception;

    void normalFont() throws Exception;

    public void close() throws Exception;

}
