/*
 * Lists the cloud printer models the app knows; each constant pairs a display name with the value
 * stored as printerModel.
 */
package com.zalvonor.management.constants.dim;

/**
 * 云打印机型号：名称用于显示，值作为 printerModel 保存（"58"/"80" 与小票纸宽的编码一致）
 */
public enum CloudPrinterEnum {
    Printer58("58mm", "58"),// 58小票打印机
    Printer80("80mm", "80"),// 80小票打印机
    LabelPrinter50x30("50x30mm", "50x30"),// 标签打印机
    LabelPrinter40x25("40x25mm", "40x25"),// 标签打印机
    LabelPrinter30x20("30x20mm", "30x20"),// 标签打印机
    /**
     * The display name repeats Printer58's "58mm", so only the value tells a smart printer from a
     * plain receipt printer.
     */
    SmartPrinter58("58mm", "smart58"),// 58智能打印机
    SmartPrinter80("80mm", "smart80");// 80智能打印机

    /**
     * Shown to the user; not unique across constants.
     */
    private String name;
    private String value;

    private CloudPrinterEnum(String _name, String _value) {
        this.name = _name;
        this.value = _value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
