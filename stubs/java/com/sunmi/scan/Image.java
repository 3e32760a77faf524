/*
 * Stand-in for the Sunmi scanner SDK (com.sunmi.scan), which no registry serves; its decoder is
 * native and is not loaded. Written from the app's callers: one camera frame, its size,
 * format, crop and bytes.
 */
package com.sunmi.scan;

public class Image {

    private int width;
    private int height;
    private String format;
    private int[] crop;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setCrop(int x, int y, int w, int h) {
        this.crop = new int[]{x, y, w, h};
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
