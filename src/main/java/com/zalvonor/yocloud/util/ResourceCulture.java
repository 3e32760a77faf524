/*
 * Looks up key in the com.zalvonor.yocloud.yocloud bundle for a culture such as "zh-CN", split at
 * "-" into language and country.
 */
package com.zalvonor.yocloud.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceCulture {
    public static String getString(String culture, String key) {

        String[] lang = culture.split("-");
        ResourceBundle bundle = ResourceBundle.getBundle("com.zalvonor.yocloud.yocloud", new Locale(lang[0], lang[1]));
        return bundle.getString(key);
    }
}
