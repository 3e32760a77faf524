/*
 * Mutable holder for one print job: target IP address and port, content string and an integer data
 * type, read and set through plain accessors.
 */
package com.zalvonor.management.service;

public class CachePrintObj{

    private String ipAddress;

    private String contents;

    private int dataType;

    /**
     * Stays 0 until setPort is called.
     */
    private int port;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

}
