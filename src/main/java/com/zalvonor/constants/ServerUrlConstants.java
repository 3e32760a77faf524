/*
 * Holds the two server hosts, cn and net. Each appears as a bare base URL and as a REST URL with
 * the "/yp/" path appended.
 */
package com.zalvonor.constants;

public class ServerUrlConstants {


    //REST接口
    //server地址
    public static final String REST_CN_URL = "https://www.app-server-cn.example/yp/";
    public static final String REST_NET_URL = "https://www.app-server-net.example/yp/";

    //server地址
    public static final String SERVER_CN_URL = "https://www.app-server-cn.example";
    public static final String SERVER_NET_URL = "https://www.app-server-net.example";


}
