/*
 * Enumerates printer kinds, each with a fixed string id from "0" to "3" and a Chinese type name,
 * both read-only after construction.
 */
package com.zalvonor.common.print;

/**
 * 打印机ID
 */
public enum PrinterType {
    BaseTicketPrinter("0", "票据打印"),
    SmallTicketPrinter("1", "小票机"),
    LabelPrinter("2", "标签机"),
    NetworkLabelPrinter("3", "网络标签机");

    private String id;
    private String typeName;

    private PrinterType(String id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
