package com.zalvonor;

import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.common.CommonApplication;

/**
 * 消费端的Application，公共的配置参数都在CommonApplication中
 */
public class PhoneGapApplication extends CommonApplication {
    /**
     * 当前打开的PhoneGap页面，由ActivityToPhoneGap在onCreate中设置
     */
    public static ActivityToPhoneGap phoneGapActivity;
}
