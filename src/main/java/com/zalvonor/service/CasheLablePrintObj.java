/*
 * Plain holder for one label print job: the printer address and port and the byte chunks to send.
 * The setters store the given values as they are, and nothing here checks the port or address.
 */
package com.zalvonor.service;

import java.util.List;

/**
 * 一次标签打印：打印机的IP、端口和按顺序发送的数据段
 */
public class CasheLablePrintObj {
    private String ipAddress;
    private int port;
    private List<byte[]> dataList;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public List<byte[]> getDataList() {
        return dataList;
    }

    public void setDataList(List<byte[]> dataList) {
        this.dataList = dataList;
    }
}
