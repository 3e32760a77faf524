/*
 * Opens the device's SMS composer addressed to a phone number with the message prefilled; it
 * returns silently when PhoneNumberUtils rejects the number.
 */
package com.zalvonor.utils;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.zalvonor.base.BaseActivity;

public class SendSMSUtil {

    /**
     * 发送短信
     *
     * @param phone
     * @param msg
     */
    public static void sendSMS(String phone, String msg) {
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", msg);
        BaseActivity.context.startActivity(intent);
    }

}
