/*
 * Holds one print job's target IP address and port, its content text and an integer data type,
 * each reached through a plain getter and setter with no checks.
 */
package com.zalvonor.service;

public class CachePrintObj {
    private String ipAddress;
    private String contents;
    private int port;

    /**
     * Integer tag for the kind of content; no values are enforced here.
     */
    private int dataType;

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
