/*
 * Printer kinds, each with a string id from "0" to "3" and a Chinese display name.
 */
package com.zalvonor.management.print;

public enum PrinterType {

    BaseTicketPrinter("0","票据打印")//0票据打印 1小票 2标签
    ,SmallTicketPrinter("1","小票机")
    ,LabelPrinter("2","标签机")
    ,NetworkLabelPrinter("3","网络标签机")
    ;

    /**
     * The id is a numeric string rather than an int, so compare it with equals.
     */
    private String id;
    private String typeName;

    private PrinterType(String id,String typeName){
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
