/*
 * Sets up process-wide services when the application starts: onCreate runs init and then ARouter
 * setup. init stores the application context and this instance in static fields, configures the
 * Universal Image Loader singleton, caches the system language, opens the localStorage.xml
 * preferences with one shared editor, and creates a Volley request queue backed by OkHttpStack.
 * Static getters hand these out to the rest of the app, so they return null until onCreate has
 * run. Two methods map a saved language code, or the system one when none is saved, onto
 * LanguageEnum values at different levels of detail.
 */
package com.zalvonor.baselibrary;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zalvonor.baselibrary.constants.ApplicationConstants;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.localstore.paramer.LocalParamers;
import com.zalvonor.baselibrary.network.AuthImageDownloader;
import com.zalvonor.baselibrary.network.OkHttpStack;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class BaseApplication extends Application {
    private static Context context;
    private static BaseApplication instance;
    private static SharedPreferences localStorage;
    private static SharedPreferences.Editor localStorageEditor;
    private static RequestQueue requestQueue; //请求队列/
    private String authToken;  //鉴权Token/
    private static String localLanguage = null; //指定语言
    private static ImageLoader imageLoader;
    private long netWorkErroMsgLastShowTime = 0;


    /**
     * Returns null if called before onCreate has run init.
     */
    public static Context getContextObject() {
        return context;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化操作
        this.init();
        this.initRouter(this);
    }

    private void init() {
        context = null;
        instance = null;
        context = getApplicationContext();
        instance = BaseApplication.this;
        //初始化ImageLoader类
        this.initImageLoader(this);
        //获取本地语言
        if (localLanguage == null) {
            // Cached once per process; getLocalLanguage falls back to this value only when no
            // language is saved.
            this.getLocalSystemLanguage();
        }
        //存储数据
        if (localStorage == null) {
            // One editor is created and kept for the life of the process, so every caller writing
            // through getLocalStorageEditor shares it.
            localStorage = this.getSharedPreferences("localStorage.xml", Context.MODE_PRIVATE);
            localStorageEditor = localStorage.edit();
        }
        //获取ImageLoader实例
        if (imageLoader == null) {
            // Runs after initImageLoader, so this is the singleton that has already been
            // configured.
            imageLoader = ImageLoader.getInstance();
        }
        if (requestQueue == null) {
            // Built on OkHttpStack, so Volley requests go through OkHttp; the queue is started
            // here.
            requestQueue = Volley.newRequestQueue(context, new OkHttpStack());
            requestQueue.start();
        }
    }

    private void initRouter(Application application) {
        // Runs after init, so ARouter starts once the statics above are set.
        ARouter.init(application);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        //程序销毁的时候执行
        ARouter.getInstance().destroy();
        //取消所有请求
        if (requestQueue != null) {
            // Only requests tagged VOLLEY_REQUEST_TAG are cancelled; untagged ones are left alone.
            requestQueue.cancelAll(ApplicationConstants.VOLLEY_REQUEST_TAG);
        }
    }

    /**
     * 获取本地存储语言类型
     * <br/>取本地获取的指定语言为优先获取点，若无指定的则获取系统当前语言
     */
    public LanguageEnum getLocalLanguage() {
        // The saved code wins; a null or empty one falls back to the cached system value from
        // getLocalSystemLanguage.
        String languageCode = LocalParamers.shareInstance().getSytemLanguage();
        if (languageCode == null || "".equals(languageCode)) {
            languageCode = localLanguage;
        }
        //中文
        if (LanguageEnum.CN.getTypeCode().equals(languageCode)
                || LanguageEnum.ZH_Hans.getTypeCode().equals(languageCode)
                || LanguageEnum.zh_CN.getTypeCode().equals(languageCode)) {
            return LanguageEnum.CN;
        }
        //英文
        else if (LanguageEnum.US.getTypeCode().equals(languageCode)
                || LanguageEnum.EN_CN.getTypeCode().equals(languageCode)
                || LanguageEnum.EN_US.getTypeCode().equals(languageCode)) {
            return LanguageEnum.US;
        }
        //默认繁体中文
        else {
            // Any code outside the six listed, including null when both sources are empty, maps to
            // TW.
            return LanguageEnum.TW;
        }
    }

    /**
     * 获取本地系统语言
     */
    private void getLocalSystemLanguage() {
        // 当前系统语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上调用方法
            // From Android 7.0 on, the first locale's BCP 47 tag is cached, for example "zh-TW"
            // for Chinese in Taiwan; below that only the country code is cached, for example "TW",
            // so the two branches give different formats.
            localLanguage = getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        } else {//7.0以下调用方法
            localLanguage = getResources().getConfiguration().locale.getCountry();
        }
    }

    private String getSystemLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // Returns only the lowercase ISO language part, for example "zh" for Chinese in both
        // Taiwan and mainland China.
        return locale.getLanguage();
    }

    public LanguageEnum getLocalLang() {
        String languageCode = LocalParamers.shareInstance().getSytemLanguage();
        if (languageCode == null || "".equals(languageCode)) {
            languageCode = getSystemLanguage();
        }
        // Coarser than getLocalLanguage: the six Chinese codes, simplified and traditional, all
        // give zh, and every other code gives en.
        if (LanguageEnum.zh.getTypeCode().equals(languageCode)//中文
                || LanguageEnum.CN.getTypeCode().equals(languageCode)
                || LanguageEnum.ZH_Hans.getTypeCode().equals(languageCode)
                || LanguageEnum.zh_CN.getTypeCode().equals(languageCode)
                || LanguageEnum.TW.getTypeCode().equals(languageCode)
                || LanguageEnum.ZH_Hant.getTypeCode().equals(languageCode)) {
            return LanguageEnum.zh;
        } else {
            return LanguageEnum.en;
        }
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public SharedPreferences getLocalStorage() {
        return localStorage;
    }

    /**
     * Returns the one shared editor; changes reach disk only when a caller commits or applies
     * them.
     */
    public SharedPreferences.Editor getLocalStorageEditor() {
        return localStorageEditor;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }


    /**
     * 初始化ImageLoader类
     */
    private void initImageLoader(Context context) {
        //内存缓存：65% of available RAM
        long maxCacheSize = (long) (Runtime.getRuntime().maxMemory() * 0.65);
        // The memory cache takes 65% of the heap limit; with a 256 MiB limit that is about 166
        // MiB, still within int range for the cast below. The thread count is the core count
        // capped at 3: 8 cores give 3 threads, 2 cores give 2.
        int availableProcessorCount = Runtime.getRuntime().availableProcessors();//可用的内核数
        int taskExecutorCount = 3;//最多3个
        if (availableProcessorCount < 3) {
            taskExecutorCount = availableProcessorCount;
        }
        //缓存Cache
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "imageloader/Cache");
        // Decoded images kept in memory are capped at 480 by 800 pixels, and LIFO processing loads
        // the most recently requested images first; the disk limit is 50 × 1024 × 1024 =
        // 52,428,800 bytes.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration
                .Builder(context)
                .memoryCacheExtraOptions(480, 800)
                // 线程池大小 (可用的CPU核心数)
                .threadPoolSize(taskExecutorCount)
                // 线程的优先级
                .threadPriority(Thread.NORM_PRIORITY)
                // 下载带鉴权的图片
                .imageDownloader(new AuthImageDownloader(context))
                // 在内存缓存中，对于对应的url仅
                // 保存一张分辨率最接近设备屏幕宽高的图片。
                .denyCacheImageMultipleSizesInMemory()
                // 缓存图片的名字
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                //内存缓存大小
                .memoryCacheSize((int) maxCacheSize)
                // 磁盘缓存大小
                .diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO);
        try {
            // Creating the LruDiskCache can throw IOException; it uses the same 50 MiB limit and
            // MD5 file names as the builder settings above.
            builder.diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024));// 自定义缓存路径
        } catch (IOException e) {
            // The default disk cache, limited by diskCacheSize, is used instead.
        }
        // Silences the image library's own logging before the singleton is initialized.
        L.disableLogging();
        //初始化ImageLoader
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(builder.build());
    }

    /**
     * authToken is held per instance, not in a static field, and stays null until setAuthToken is
     * called.
     */
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Starts at 0; this class only stores the value, and callers set and compare it.
     */
    public long getNetWorkErroMsgLastShowTime() {
        return netWorkErroMsgLastShowTime;
    }

    public void setNetWorkErroMsgLastShowTime(long netWorkErroMsgLastShowTime) {
        this.netWorkErroMsgLastShowTime = netWorkErroMsgLastShowTime;
    }
}
