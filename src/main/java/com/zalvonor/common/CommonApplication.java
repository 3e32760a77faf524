/*
 * Holds the process-wide state of the app as its Android Application object. onCreate stores the
 * application context and this instance in static fields, then init sets up the image loader, a
 * Volley request queue on OkHttpStack, the locale country code and a private SharedPreferences
 * file; onTerminate cancels requests tagged "jsonrequest", clears the shared handler and releases
 * OkHttpStack. Most other members are in-memory session data: promotion and webshop lists per
 * category, merchant maps, account results, location and the chosen table. These are exposed
 * through getters and setters that hand out the live objects without copying or locking.
 * getManagementMerchantInfo reads through getLocalAppManagement, which loads the
 * "managementResult" entry from ACache, and getAuthToken and getMerchantCode take their values
 * from that merchant info.
 */
package com.zalvonor.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.network.AuthImageDownloader;
import com.zalvonor.baselibrary.network.OkHttpStack;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.listener.DefaultExceptionHandler;
import com.zalvonor.common.localcache.ACache;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.util.FileUtil;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MerchantIndustryType;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.YoCashInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * app的公共配置参数
 */
public class CommonApplication extends BaseApplication {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static CommonApplication instance;
    //应用程序的上下文
    private static Context context;
    // 获取Volley异步请求队列
    private static RequestQueue requestQueue;

    /**
     * init fills this with the locale's country code from getCountry, not a language code; for
     * example, a zh_CN locale gives "CN". init fills it only while it is still null.
     */
    public static String localLanguage;
    public static boolean isPreToPhoneGap;
    /**
     * Assigned once by init and returned by getLocalStorage, which is null before init runs.
     */
    public static SharedPreferences localStorage;
    public static boolean isActivityToPhoneGapHomeKeyDown;
    public static String currUserId = "".intern();
    public static String[] parameters;
    public static String goJsPage;
    public static boolean goMain;
    public static boolean isMainToJs = true;
    public static String targerActive;
    public static boolean googleToBaidu;
    public static boolean yopadToStartYomo, serviceRuning;

    public static int unReadMsgCount;
    public static Uri imageUri;
    /**
     * 此处添加谷歌地图key值
     */
    public static String googleMapKey = "";
    /**
     * 商家联系方式以及积分分钱比例接口(此处设为设备获得的手机语言代码)
     */
    public static String cnUrl = "";
    /**
     *用户地理位置(国家中文)
     */
    public static String userGeographicLocation;
    /**
     * 通过IMS邮件的方式赠与其他用户积分
     */
    public static boolean giftEmail = false;
    /**
     *IMS使用标识 在使用IMS积分赠送积分过程中被置为1
     */
    public static int imsFlag;
    /**
     * IMS用户的ID
     */
    public static String imsUserId = "";
    /**
     * IMS用户姓名
     */
    public static String imsUserName = "";
    /**
     * IMS用户图标
     */
    public static String imsUserIcon = "";
    /**
     * A single static handler. onTerminate passes null to removeCallbacksAndMessages, which drops
     * every pending callback and message posted to it.
     */
    public static final Handler golbleHandler = new Handler();
    public static long lastPrintReqTime = 0;
    //网络异常最后弹出提示框时间
    private long netWorkErroMsgLastShowTime = 0L;
    /**
     * Starts as an empty ReviseDetailVo, so the getter is non-null until setReviseDetailVo
     * replaces it, possibly with null.
     */
    private ReviseDetailVo reviseDetailVo = new ReviseDetailVo();
    //营业数据最后请求时间
    private long mertDataRequestLastTime = 0L;
    //店内会员Code
    private String inShopMemberCode = "";
    //是否绑定信用卡支付成功
    private boolean openCardPaySuccess;
    //选择的桌台
    private TableStatusEnum tableStatus;
    //上次打印时间及日结报表日期
    private static String lastPrintTimeAndRepDateSize;
    //店内信息
    public ManagementMerchantInfo managementMerchantInfo;
    private OtherFeeInfo otherFeeInfo;

    /**
     * The boxed Boolean stays null until setAccountIsAdmin is called, so unboxing the result
     * directly would throw a NullPointerException.
     */
    public Boolean getAccountIsAdmin() {
        return accountIsAdmin;
    }

    public void setAccountIsAdmin(Boolean accountIsAdmin) {
        this.accountIsAdmin = accountIsAdmin;
    }

    private Boolean accountIsAdmin;


    /**
     * Static, so it outlives any one screen. It changes only through addActivity, removeActivity
     * and removeALLActivity.
     */
    private static List<Activity> aList = new ArrayList<>();//所有的activity
    private static List<String> searchProds = new ArrayList<>();//搜索关键字


    /**
     * 得到Application对象
     */
    public static CommonApplication getInstance() {
        // Returns null when called before onCreate has run.
        return instance;
    }

    /**
     * 得到应用的上下文
     */
    public static Context getContextObject() {
        return context;
    }

    /**
     * 应用开始之初调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = null;
        instance = null;
        // Stores the application context rather than an activity's, so the static reference stays
        // valid for the whole process.
        context = getApplicationContext();
        instance = this;
        // Must come after the static context is set, because initImageLoader and
        // Volley.newRequestQueue in init both read that static field.
        init();
    }

    @Override
    public void onTerminate() {
        if (requestQueue != null) {
            // Cancels only the requests tagged "jsonrequest". Requests with any other tag keep
            // running.
            requestQueue.cancelAll("jsonrequest");
        }
        if (golbleHandler != null) {
            golbleHandler.removeCallbacksAndMessages(null);
        }
        OkHttpStack.releaseAll();
        super.onTerminate();
    }


    /**
     * 启用Multidex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time init touches the libraries.
        MultiDex.install(this);
    }

    /**
     * 获取Volley异步请求队列
     */
    public static RequestQueue getRequestQueue() {
        // Null until init has created the queue during onCreate.
        return requestQueue;
    }

    /**
     * getAuthToken overwrites this field whenever managementMerchantInfo is set, so a value from
     * setAuthToken lasts only while no merchant info is held.
     */
    public String authToken;//token

    /**
     * Returns the live map, so changes made by the caller are seen by every other user of it.
     */
    public Map<String, List<PromotionInfo>> getMerchants() {
        return merchants;
    }

    public void setMerchants(Map<String, List<PromotionInfo>> merchants) {
        this.merchants = merchants;
    }

    /**
     * These maps start empty and are package-private; their setters replace the whole map
     * reference instead of merging entries.
     */
    Map<String, List<PromotionInfo>> merchants = new HashMap<String, List<PromotionInfo>>();
    Map<String, List<PromotionInfo>> webShopMerchants = new HashMap<String, List<PromotionInfo>>();
    Map<String, List<YoShopProduceInfo>> webShopProducts = new HashMap<String, List<YoShopProduceInfo>>();
    Map<String, List<YoShopProduceInfo>> inShopProducts = new HashMap<String, List<YoShopProduceInfo>>();

    public Map<String, List<PromotionInfo>> getWebShopMerchants() {
        return webShopMerchants;
    }

    public void setWebShopMerchants(Map<String, List<PromotionInfo>> webShopMerchants) {
        this.webShopMerchants = webShopMerchants;
    }


    public Map<String, List<YoShopProduceInfo>> getWebShopProducts() {
        return webShopProducts;
    }

    public void setWebShopProducts(Map<String, List<YoShopProduceInfo>> webShopProducts) {
        this.webShopProducts = webShopProducts;
    }

    public Map<String, List<YoShopProduceInfo>> getInShopProducts() {
        return inShopProducts;
    }

    public void setInShopProducts(Map<String, List<YoShopProduceInfo>> inShopProducts) {
        this.inShopProducts = inShopProducts;
    }

    public List<MerchantIndustryType> getWebShopProductIndustryTypes() {
        return webShopProductIndustryTypes;
    }

    public void setWebShopProductIndustryTypes(List<MerchantIndustryType> webShopProductIndustryTypes) {
        this.webShopProductIndustryTypes = webShopProductIndustryTypes;
    }

    private List<MerchantIndustryType> webShopProductIndustryTypes = new LinkedList<MerchantIndustryType>();

    public List<MerchantIndustryType> getProductIndustryTypes() {
        return productIndustryTypes;
    }

    public void setProductIndustryTypes(List<MerchantIndustryType> productIndustryTypes) {
        this.productIndustryTypes = productIndustryTypes;
    }

    private List<MerchantIndustryType> productIndustryTypes = new LinkedList<MerchantIndustryType>();

    public List<MerchantIndustryType> getWebShopIndustryTypes() {
        return webShopIndustryTypes;
    }

    public void setWebShopIndustryTypes(List<MerchantIndustryType> webShopIndustryTypes) {
        this.webShopIndustryTypes = webShopIndustryTypes;
    }

    private List<MerchantIndustryType> webShopIndustryTypes = new LinkedList<MerchantIndustryType>();

    public List<MerchantIndustryType> getMerchantIndustryTypes() {
        return merchantIndustryTypes;
    }

    public void setMerchantIndustryTypes(List<MerchantIndustryType> merchantIndustryTypes) {
        this.merchantIndustryTypes = merchantIndustryTypes;
    }

    private List<MerchantIndustryType> merchantIndustryTypes = new LinkedList<MerchantIndustryType>();


    public String tokenId;
    public String merchantCode;

    public ManagementMerchantInfo getManagementMerchantInfo() {
        // Loads lazily. If nothing is held in memory, it falls back to the management result read
        // from ACache.
        if (null == managementMerchantInfo) {
            ManagementResult localAppManagement = getLocalAppManagement();
            if (null != localAppManagement) {
                // Takes only the first merchant in the list. An empty list makes get(0) throw an
                // IndexOutOfBoundsException.
                managementMerchantInfo = localAppManagement.getMerchantInfos().get(0);
            }
        }
        // Can still be null when neither memory nor ACache holds a ManagementResult.
        return managementMerchantInfo;
    }

    public void setManagementMerchantInfo(ManagementMerchantInfo managementMerchantInfo) {
        this.managementMerchantInfo = managementMerchantInfo;
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader(Context context) {
        // The memory cache gets one eighth of the maximum heap. For example, a 256 MB heap gives
        // 32 MB. This is cast to int, so it stays below the int limit for any realistic heap.
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Caps the loader's thread pool at three. For example, 8 cores gives 3 threads and 2 cores
        // gives 2.
        int processorsAndOne = availableProcessors >= 3 ? 3 : availableProcessors;
        //缓存文件的目录
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "imageloader/Cache");
        //全局初始化此配置
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // 保存的每个缓存文件的最大长宽
                .threadPoolSize(processorsAndOne) //线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY) //设置正常线程优先级
                .imageDownloader(new AuthImageDownloader(context)) // 使用okhttp通道下载图片
                .denyCacheImageMultipleSizesInMemory() // 当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) //将保存的时候的URI名称用MD5加密
                .memoryCacheSize((int) maxMemory)
                .diskCacheSize(50 * 1024 * 1024) //硬盘缓存50MB
                .tasksProcessingOrder(QueueProcessingType.LIFO);
        try {
            // The LruDiskCache constructor can throw IOException. In that case the error is only
            // printed and the configuration is built with the settings chained above. The limit is
            // 50 * 1024 * 1024 = 52,428,800 bytes.
            config.diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024)); //自定义缓存路径
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Has to run before any ImageLoader display call; init does this from onCreate each time
        // the process starts.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * onCreate does not call this, so callers must invoke it themselves. The order matters:
     * storage paths are created first, then the default uncaught-exception handler is replaced,
     * then the crash reporter is configured.
     */
    public void initCrashReport(boolean isTestServer) {
        // 初始化存储目录
        FileUtil.initPath();
        // 捕捉异常
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        Context _coreContext = getApplicationContext();
        String packageName = _coreContext.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(_coreContext);
        // Reports are uploaded only from the main process, whose name equals the package name, or
        // when the name cannot be read. For example, "com.pkg:push" gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // The isTestServer flag is passed as the reporter's debug flag.
        CrashReport.initCrashReport(_coreContext, "YOUR_BUGLY_APP_ID", isTestServer, strategy);
        // Attaches the bound phone number from LocalParamers as user data on each crash report.
        CrashReport.putUserData(_coreContext, "phoneCode", LocalParamers.shareInstance().getBindPhoneNum());
        // The scene tag differs between test and production servers, so their reports can be told
        // apart.
        if (isTestServer) {
            CrashReport.setUserSceneTag(_coreContext, 73355);
        } else {
            CrashReport.setUserSceneTag(_coreContext, 73356);
        }
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline. That file is NUL-separated, and trim()
        // strips the trailing NUL characters because they sort below a space, so "com.pkg\0"
        // becomes "com.pkg". It returns null when the file is empty or any Throwable occurs.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The finally block closes the reader on both the return path and the error path.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * The promotion lists have getters but no setters, so callers fill and clear these LinkedLists
     * in place.
     */
    private List<PromotionInfo> allPromotions = new LinkedList<PromotionInfo>();//所有促销活动
    private List<PromotionInfo> dietPromotions = new LinkedList<PromotionInfo>();//餐饮促销活动
    private List<PromotionInfo> fashionShoesPromotions = new LinkedList<PromotionInfo>();//鞋包
    private List<PromotionInfo> flowergiftPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> hotelPromotions = new LinkedList<PromotionInfo>();//酒店住宿
    private List<PromotionInfo> transPromotions = new LinkedList<PromotionInfo>();//查询交通
    private List<PromotionInfo> healthCarePromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> electricalPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> jewelleryPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> marketPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> entertainmentPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> othersPromotions = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> charityPromotions = new LinkedList<PromotionInfo>();

    /**
     * Has no category of its own; only getMainPromotions exposes it.
     */
    private List<PromotionInfo> mainPromotions = new LinkedList<PromotionInfo>();//所有大分类

    /**
     * Webshop lists mirror the promotion lists category by category and are also filled in place
     * through their getters.
     */
    private List<PromotionInfo> allWebshops = new LinkedList<PromotionInfo>();//所有webshop活动
    private List<PromotionInfo> dietWebshops = new LinkedList<PromotionInfo>();//餐饮webshop活动
    private List<PromotionInfo> fashionShoesWebshops = new LinkedList<PromotionInfo>();//鞋包
    private List<PromotionInfo> flowergiftWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> hotelWebshops = new LinkedList<PromotionInfo>();//酒店住宿
    private List<PromotionInfo> transWebshops = new LinkedList<PromotionInfo>();//查询交通
    private List<PromotionInfo> healthCareWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> electricalWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> jewelleryWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> marketWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> entertainmentWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> othersWebshops = new LinkedList<PromotionInfo>();
    private List<PromotionInfo> charityWebshops = new LinkedList<PromotionInfo>();

    public List<PromotionInfo> getAllPromotions() {
        return allPromotions;
    }

    public List<PromotionInfo> getDietPromotions() {
        return dietPromotions;
    }

    public List<PromotionInfo> getFashionShoesPromotions() {
        return fashionShoesPromotions;
    }

    public List<PromotionInfo> getHotelPromotions() {
        return hotelPromotions;
    }

    public List<PromotionInfo> getTransPromotions() {
        return transPromotions;
    }

    public List<PromotionInfo> getHealthCarePromotions() {
        return healthCarePromotions;
    }

    public List<PromotionInfo> getElectricalPromotions() {
        return electricalPromotions;
    }

    public List<PromotionInfo> getJewelleryPromotions() {
        return jewelleryPromotions;
    }

    public List<PromotionInfo> getMarketPromotions() {
        return marketPromotions;
    }

    public List<PromotionInfo> getEntertainmentPromotions() {
        return entertainmentPromotions;
    }

    public List<PromotionInfo> getOthersPromotions() {
        return othersPromotions;
    }

    public List<PromotionInfo> getCharityPromotions() {
        return charityPromotions;
    }


    /**
     * A Vector, so each single call is synchronized, but a check followed by an action over
     * several calls is not atomic.
     */
    private List<FriendInfo> friendInfos = new Vector<FriendInfo>();

    public List<FriendInfo> getFriendInfos() {
        return friendInfos;
    }

    /**
     * A null or empty argument leaves the current friends untouched, so an empty result never
     * clears the list. Otherwise it replaces the contents in place, keeping the same list instance
     * for anyone holding getFriendInfos.
     */
    public void clearAddFriendInfos(List<FriendInfo> friendInfos) {
        if (null != friendInfos && friendInfos.size() > 0) {
            this.friendInfos.clear();
            this.friendInfos.addAll(friendInfos);
        }
    }

    private AnywhereCashResult anywhereCashResult;

    public AnywhereCashResult getAnywhereCashResult() {
        return anywhereCashResult;
    }

    public void setAnywhereCashResult(AnywhereCashResult anywhereCashResult) {
        this.anywhereCashResult = anywhereCashResult;
    }

    public List<PromotionInfo> getMainPromotions() {
        return mainPromotions;
    }




    //用户账号信息
    private GetYoPointResult yopointResult;
    //账户是否为管理员
    private Boolean accountIsManager;

    public GetYoPointResult getYopointResult() {
        return yopointResult;
    }

    public void setYopointResult(GetYoPointResult yopointResult) {
        this.yopointResult = yopointResult;
    }

    /**
     * Has no setter; callers add to and clear this list in place.
     */
    private List<CityInfo> cityInfos = new ArrayList<CityInfo>();

    public List<CityInfo> getCityInfos() {
        return cityInfos;
    }

    // 个人帐户信息
    private PersonAccInfo personAccInfo = new PersonAccInfo();

    public PersonAccInfo getPersonAccInfo() {
        return personAccInfo;
    }

    public void setPersonAccInfo(PersonAccInfo personAccInfo) {
        this.personAccInfo = personAccInfo;
    }


    @Override
    public long getNetWorkErroMsgLastShowTime() {
        // An instance field, unlike the static location and language state, and exposed through
        // the BaseApplication overrides.
        return netWorkErroMsgLastShowTime;
    }

    @Override
    public void setNetWorkErroMsgLastShowTime(long netWorkErroMsgLastShowTime) {
        this.netWorkErroMsgLastShowTime = netWorkErroMsgLastShowTime;
    }

    /**
     * 当前位置经纬度
     */
    public static double lat = 0;
    public static double lng = 0;
    /**
     * A second coordinate pair with its own static accessors; nothing here keeps it in step with
     * lat and lng.
     */
    public static double alilat = 0;
    public static double alilong = 0;

    /**
     * An instance getter over a static field, so every caller sees the one shared value.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        // Writes through the class name because the parameter shadows the static field.
        CommonApplication.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        CommonApplication.lng = lng;
    }

    private List<YoCashInfo> yocashInfo = new ArrayList<YoCashInfo>();

    public List<YoCashInfo> getYocashInfo() {
        return yocashInfo;
    }

    public void setYocashInfo(List<YoCashInfo> yocashInfo) {
        this.yocashInfo = yocashInfo;
    }

    private ManagementResult localAppManagement;

    public ManagementResult getLocalAppManagement() {
        // Caches the result only when ACache returns one, so the disk read is retried on each call
        // until an entry exists. A stored object of another type would make the cast throw
        // ClassCastException.
        if (null == localAppManagement) {
            localAppManagement = (ManagementResult) ACache.get(getContextObject()).getAsObject("managementResult");
        }
        return localAppManagement;
    }

    /**
     * Updates only the in-memory copy; nothing here writes it back to ACache.
     */
    public void setLocalAppManagement(ManagementResult localAppManagement) {
        this.localAppManagement = localAppManagement;
    }

    /**
     * Called only from onCreate. The null checks on the static fields stop a second call from
     * building another request queue, language value or preferences handle.
     */
    private void init() {
        // 初始化imageloader
        initImageLoader(context);
        // 初始化异步加载框架
        if (null == requestQueue) {
            // 设置自定义Stack
            requestQueue = Volley.newRequestQueue(context, new OkHttpStack());
            requestQueue.start();
        }
        // 得到本机的语言代码
        if (null == localLanguage) {
            getLocalSystemLanguage();
        }
        if (null == localStorage) {
            // The preferences object is cached statically after the first call.
            localStorage = getSharedPreferences("localStorage.xml", Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取系统语言代码
     */
    private void getLocalSystemLanguage() {
        // For example, an en_US locale gives "US". A locale without a country gives an empty
        // string, which is non-null, so init will not try again.
        localLanguage = getResources().getConfiguration().locale.getCountry();
    }

    @Override
    public SharedPreferences getLocalStorage() {
        return localStorage;
    }

    public List<PromotionInfo> getAllWebshops() {
        return allWebshops;
    }

    public List<PromotionInfo> getDietWebshops() {
        return dietWebshops;
    }

    public List<PromotionInfo> getFashionShoesWebshops() {
        return fashionShoesWebshops;
    }

    public List<PromotionInfo> getHotelWebshops() {
        return hotelWebshops;
    }

    public List<PromotionInfo> getTransWebshops() {
        return transWebshops;
    }

    public List<PromotionInfo> getHealthCareWebshops() {
        return healthCareWebshops;
    }

    public List<PromotionInfo> getElectricalWebshops() {
        return electricalWebshops;
    }

    public List<PromotionInfo> getJewelleryWebshops() {
        return jewelleryWebshops;
    }

    public List<PromotionInfo> getMarketWebshops() {
        return marketWebshops;
    }

    public List<PromotionInfo> getEntertainmentWebshops() {
        return entertainmentWebshops;
    }

    public List<PromotionInfo> getOthersWebshops() {
        return othersWebshops;
    }

    public List<PromotionInfo> getCharityWebshops() {
        return charityWebshops;
    }

    public List<PromotionInfo> getFlowergiftPromotions() {
        return flowergiftPromotions;
    }

    public List<PromotionInfo> getFlowergiftWebshops() {
        return flowergiftWebshops;
    }

    /**
     * Defaults to an empty string rather than null until a member code is set.
     */
    public String getInShopMemberCode() {
        return inShopMemberCode;
    }

    public void setInShopMemberCode(String inShopMemberCode) {
        this.inShopMemberCode = inShopMemberCode;
    }

    /**
     * Like accountIsAdmin, this stays null until the setter runs.
     */
    public Boolean getAccountIsManager() {
        return accountIsManager;
    }

    public void setAccountIsManager(Boolean accountIsManager) {
        this.accountIsManager = accountIsManager;
    }

    public long getMertDataRequestLastTime() {
        return mertDataRequestLastTime;
    }

    public void setMertDataRequestLastTime(long mertDataRequestLastTime) {
        this.mertDataRequestLastTime = mertDataRequestLastTime;
    }

    public boolean isOpenCardPaySuccess() {
        return openCardPaySuccess;
    }

    public void setOpenCardPaySuccess(boolean openCardPaySuccess) {
        this.openCardPaySuccess = openCardPaySuccess;
    }

    /**
     * Null until a table is chosen through setTableStatus.
     */
    public TableStatusEnum getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(TableStatusEnum tableStatus) {
        this.tableStatus = tableStatus;
    }

    public ReviseDetailVo getReviseDetailVo() {
        return reviseDetailVo;
    }

    public void setReviseDetailVo(ReviseDetailVo reviseDetailVo) {
        this.reviseDetailVo = reviseDetailVo;
    }

    /**
     * Static, so the value is shared across the process rather than stored per instance.
     */
    public static String getLastPrintTimeAndRepDateSize() {
        return lastPrintTimeAndRepDateSize;
    }

    public static void setLastPrintTimeAndRepDateSize(String lastPrintTimeAndRepDateSize) {
        CommonApplication.lastPrintTimeAndRepDateSize = lastPrintTimeAndRepDateSize;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped by equals. The list is static and keeps strong references until
        // the activity is destroyed (removeActivity) or removeALLActivity clears it.
        if (!aList.contains(activity)) aList.add(activity);
    }

    /**
     * Matches by equals. Removing an activity that is not in the list does nothing.
     */
    public void removeActivity(Activity activity) {
        aList.remove(activity);
    }

    /**
     * finish() only requests each close. The list is cleared right after the loop, so later
     * removeActivity calls from the closing activities find nothing to remove.
     */
    public void removeALLActivity() {
        for (Activity activity : aList) {
            activity.finish();
        }
        aList.clear();
    }

    public OtherFeeInfo getOtherFeeInfo() {
        return otherFeeInfo;
    }

    public void setOtherFeeInfo(OtherFeeInfo otherFeeInfo) {
        this.otherFeeInfo = otherFeeInfo;
    }

    /**
     * Returns the live static list. setSearchProds swaps the reference, so lists obtained earlier
     * no longer reflect the current one.
     */
    public static List<String> getSearchProds() {
        return searchProds;
    }

    public static void setSearchProds(List<String> searchProds) {
        CommonApplication.searchProds = searchProds;
    }

    //当前电量
    private int battery;
    //wifi强度
    private int wifiStrength;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    @Override
    public String getAuthToken() {
        // Reads the field directly rather than calling getManagementMerchantInfo, so it never
        // triggers the ACache load. When merchant info is present, its token replaces any value
        // from setAuthToken. For example, after setAuthToken("a") with merchant info holding "b",
        // the call returns "b".
        if (this.managementMerchantInfo != null) {
            authToken = managementMerchantInfo.getAuthToken();
        }
        return authToken;
    }

    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }


    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getMerchantCode() {
        // The merchant info fills the code only while ValidateUtil.validateEmpty reports it empty.
        // Unlike the auth token, a code set through setMerchantCode is kept. This getter also
        // skips the ACache fallback.
        if (ValidateUtil.validateEmpty(merchantCode)) {
            if (this.managementMerchantInfo != null) {
                merchantCode = managementMerchantInfo.getMerchantCode();
            }
        }
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public static String getUserGeographicLocation() {
        return userGeographicLocation;
    }

    public static void setUserGeographicLocation(String geographicLocation) {
        // A static field, so this value is shared by the whole process.
        userGeographicLocation = geographicLocation;
    }

    public static double getAlilat() {
        return alilat;
    }

    public static void setAlilat(double alilat) {
        CommonApplication.alilat = alilat;
    }

    public static double getAlilong() {
        return alilong;
    }

    public static void setAlilong(double alilong) {
        CommonApplication.alilong = alilong;
    }


}
