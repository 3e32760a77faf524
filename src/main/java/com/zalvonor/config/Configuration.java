/*
 * Fixes the deployment settings as static constants: the server base URL, the mobile platform, and
 * the device value for the YPDEV parameter.
 */
package com.zalvonor.config;

import com.zalvonor.config.dim.DeviceEnum;
import com.zalvonor.config.dim.PlatformEnum;

/**
 * 部署服务器配置
 */
public class Configuration {

	/**
	 * The same host as ServerUrlConstants.SERVER_CN_URL.
	 */
	public static final String SERVER_BASE_URL = "https://www.app-server-cn.example";

    /** 移动应用平台 */
    public static final PlatformEnum APP_PLATFORM = PlatformEnum.PLATFORM_YOPOINT;

    /** 移动应用平台YPDEV参数 */
    public static final DeviceEnum YPDEV_VALUE = DeviceEnum.YOPOINT_APP;


}
