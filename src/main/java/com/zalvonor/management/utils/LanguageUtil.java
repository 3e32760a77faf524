/*
 * Turns the saved app language into a Locale and a web language code, and applies that Locale to
 * resources. CN maps to simplified Chinese, US to English, and any other value to traditional
 * Chinese. setLocal wraps a Context at creation time. saveSelectLanguage updates an already
 * running activity and the application resources.
 */
package com.zalvonor.management.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.constants.LanguageConstants;
import com.zalvonor.baselibrary.constants.LanguageEnum;

import java.util.Locale;

/**
 * 应用语言：按保存的语言（没有时按系统语言）切换界面语言，并给网页传语言代码
 */
public class LanguageUtil {

    private LanguageUtil() {
    }

    /**
     * 网页使用的语言代码：zh-cn、zh-tw 或 en
     */
    public static String getLocalLang() {
        LanguageEnum language = BaseApplication.getInstance().getLocalLanguage();
        // Only CN and US are checked; any other value, including null, falls through to ZH_TW.
        if (language == LanguageEnum.CN) {
            return LanguageConstants.ZH_CN;
        } else if (language == LanguageEnum.US) {
            return LanguageConstants.EN;
        }
        return LanguageConstants.ZH_TW;
    }

    /**
     * 把选中的语言应用到当前界面和应用的资源
     */
    public static void saveSelectLanguage(Activity activity) {
        Locale locale = getLocale();
        // Setting the default Locale also changes locale-dependent formatting elsewhere in the
        // process.
        Locale.setDefault(locale);
        updateResources(activity.getResources(), locale);
        // The activity and the application each have their own Resources, so both are updated;
        // otherwise strings loaded through the application context would keep the old language.
        updateResources(activity.getApplicationContext().getResources(), locale);
    }

    /**
     * 按选中的语言生成 Context（在 attachBaseContext 中使用）
     */
    public static Context setLocal(Context context) {
        Locale locale = getLocale();
        // A copy is used, so the passed context's own configuration is not changed on this path.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // createConfigurationContext exists from API 17 on; older versions update the context's
        // resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        updateResources(context.getResources(), locale);
        return context;
    }

    private static Locale getLocale() {
        LanguageEnum language = BaseApplication.getInstance().getLocalLanguage();
        if (language == LanguageEnum.CN) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (language == LanguageEnum.US) {
            return Locale.ENGLISH;
        }
        return Locale.TRADITIONAL_CHINESE;
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        // The configuration object returned by resources is changed in place and then applied with
        // updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
    }
}
