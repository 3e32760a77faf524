/*
 * Holds the server endpoint addresses the app calls, as public static final String constants and
 * nothing else: the class has no methods and no state that changes. Every constant other than
 * REST_SERVICE_URL and INIT_LOCALDATA is built by appending a relative path to REST_SERVICE_URL.
 * INIT_LOCALDATA holds only a root-relative path starting with /yp/, so the scheme and host have
 * to be supplied wherever it is used. Because each value is a compile-time constant expression,
 * the compiler copies the finished string into every class that reads it, so after editing a value
 * every class that uses it must be recompiled. One path carries a literal @tokenid segment that
 * nothing here replaces.
 */
package com.zalvonor.network;

/**
 * The class offers only its static fields and has no instance members. Every field is a
 * compile-time constant, so two fields with equal text are the same interned String, and ==
 * between them is true.
 */
public class RestUrl {

    /**
     * Every path appended below lacks a leading slash, so this base must keep its trailing slash;
     * without it yp would run straight into rest, giving yprest/token/person/loggingusers for
     * LOGIN. Changing the scheme or host here moves every endpoint except INIT_LOCALDATA, which
     * does not read this field.
     */
    public static final String REST_SERVICE_URL = "https://www.shop-api.example/yp/";
    /**
     * Both password paths sit under rest/token/person/, the same prefix used by LOGIN, RESET_PWD,
     * UPDATE_ACC_INFO and ACCOUNT_INFO. The value is the base followed by
     * rest/token/person/loginnewpwd.
     */
    public static final String NEW_LOGIN_PWD = REST_SERVICE_URL+"rest/token/person/loginnewpwd";
    /**
     * Differs from NEW_LOGIN_PWD only in the last segment, loginpwd against loginnewpwd, so
     * compare the whole tail when choosing between the two.
     */
    public static final String CHANGE_LOGIN_PWD = REST_SERVICE_URL+"rest/token/person/loginpwd";

    //登陆
    public static final String LOGIN = REST_SERVICE_URL+"rest/token/person/loggingusers";

    //人员登出所有令牌
    public static final String ACTIVEUSERS = REST_SERVICE_URL+"rest/token/person/activeusers";

    //上传APP账户XG_TOKEN
    public static final String APP_MARK_SENT_YP = REST_SERVICE_URL+"rest/token/person/ypusers/syscomments";

    //重置密码
    public static final String RESET_PWD = REST_SERVICE_URL+"rest/token/person/resetpwd";

    //新建账户资料
    public static final String UPDATE_ACC_INFO = REST_SERVICE_URL+"rest/token/person/newaccinfo";

    //上传账户头像
    public static final String UPDATE_ACC_LOGO = REST_SERVICE_URL+"rest/token/person/uploadAcctLogo";

    //根据国家英文名称查找记录
    public static final String COUNTRY_CODE=REST_SERVICE_URL+"rest/country/ypcountries";

    //my//查询推荐(开放服务)
    public static final String RECOMMENTS_FRIENDS=REST_SERVICE_URL+"rest/token/person/ypusers/@tokenid/recommentsfriends";


    //my/地区通告(广告牌)
    public static final String CITY_ADV=REST_SERVICE_URL+"rest/advertising/app/cityadvs";

    //my/商家通告
    public static final String MERCHANT_ADV=REST_SERVICE_URL+"rest/advertising/mertappads";

    //my/广告牌(区域子系统)
    public static final String ALL_CITYS=REST_SERVICE_URL+"rest/city/ypcitys";

    //my/获取优惠
    public static final String FIND_PROMOTION =REST_SERVICE_URL+"rest/promotion/findprom";
    /**
     * Shares the rest/promotion/ segment with FIND_PROMOTION above. Unlike the stamp and VIP
     * promotion paths, neither of these sits under rest/token/.
     */
    public static final String GET_MERCHANT_PROMOTION =REST_SERVICE_URL+"rest/promotion/merchantpromobj";

    //my/查询优惠(个人中心)
    public static final String All_PROMOTION =REST_SERVICE_URL+"rest/promotion/merchantpromAllnew";



    //my/首页优惠
    public static final String FRONT_PROMOTION =REST_SERVICE_URL+"rest/promotion/frontprom";

    //集章优惠
    public static final String GET_STAMP_PROMOTION = REST_SERVICE_URL+"rest/token/stampprom/pagestampprom";
    /**
     * Both stamp paths sit under rest/token/stampprom/. This one ends in pagestampintegration,
     * while GET_STAMP_PROMOTION ends in pagestampprom.
     */
    public static final String GET_SHOPSTAMP_LIST = REST_SERVICE_URL+"rest/token/stampprom/pagestampintegration";

    //获取Web商店
    public static final String GET_WEBSHOPS = REST_SERVICE_URL+"rest/promotion/pagewebshop";


    //my/获取长内容通告
    public static final String GETREDEEMYP=REST_SERVICE_URL+"rest/token/ypmsg/getyp";

    //my/获取长通告详细内容
    public static final String GETDETAILMSGBYTOKEN=REST_SERVICE_URL+"rest/token/ypmsg/gettkmsgdetail";

    //my/赞屏中的用户赞按钮
    public static final String YP_FANS=REST_SERVICE_URL+"rest/token/ypmsg/ypfans";

    //my/查询通告
    public static final String GET_MSGINFOS=REST_SERVICE_URL+"rest/token/ypmsg/getmsginfos";

    //my/查询最新通告
    public static final String GETMSGINFO=REST_SERVICE_URL+"rest/token/ypmsg/getmsginfo";

    //my/忽略/删除通告
    public static final String REMOVEMSG = REST_SERVICE_URL+"rest/token/ypmsg/removemsg";

    //my/积分列表
    public static final String GETTOKENDETAILCARD=REST_SERVICE_URL+"rest/mbcard/tokendetailcard";

    //通过令牌查询码泡报表
    public static final String  GETMYORDERBY_TOKEN=REST_SERVICE_URL+"rest/token/yoshop/personcodporeport";

    //my/查询指定码泡商店信息
    public static final String GETYOSHOPPRODSINFO=REST_SERVICE_URL+"rest/token/yoshopapp/yoshopprodsinfo";
    /**
     * Uses the same rest/token/yoshopapp/ parent as GETYOSHOPPRODSINFO. YOSHOPPRODSINFO below
     * reuses the yoshopprodsinfo last segment under rest/cashregister/, so the two info constants
     * reach different server paths despite the shared tail.
     */
    public static final String YOSHOPPRODSBY=REST_SERVICE_URL+"rest/token/yoshopapp/yoshopprodsby";


    //my/查询指定码泡商店信息在线下单
    public static final String YOSHOPPRODSINFO=REST_SERVICE_URL+"rest/cashregister/yoshopprodsinfo";

    //码泡下单(线上下单)
    public static final String ADDTO_ORDER=REST_SERVICE_URL+"rest/order/addto_order";
    /**
     * ADDTO_ORDER and SET_ORDER are the only paths here under rest/order/. Other order operations,
     * such as REMOVE_ORDER and ADD_PROD_STO_ORDER, go through rest/cashregister/.
     */
    public static final String SET_ORDER=REST_SERVICE_URL+"rest/order/set_order";

    //码泡下单(线上下微信单)
    public static final String YOSHOPORDER=REST_SERVICE_URL+"rest/cashregister/yoshoporder";

    //查询码泡订单
    public static final String YOSHOPORDERDETAIL=REST_SERVICE_URL+"rest/cashregister/yoshoporderdetail";


    //查询码泡单据
    public static final String YOSHOPTXS=REST_SERVICE_URL+"rest/cashregister/yoshoptxs";

    //查询商店信息
    public static final String CETYOSHOPPRODUCTSMORE = REST_SERVICE_URL+"rest/homepage/yoshopproductsmore";

    //账户激活
    public static final String ACCOUNT_INFO = REST_SERVICE_URL+"rest/token/person/ypaccinfo";

    //开店(实体店/Web商店)
    public static final String OPEN_PHYSICAL = REST_SERVICE_URL+"rest/openshop/physical";
    /**
     * Pairs with OPEN_PHYSICAL under rest/openshop/, and the two differ only in the last segment:
     * physical or webshop.
     */
    public static final String OPEN_WEBSHOP = REST_SERVICE_URL+"rest/openshop/webshop";

    //删除微信支付
    public static final String CANCELPAY = REST_SERVICE_URL+"rest/cashregister/cancelPay";

    //根据商家和商品添加餐桌
    public static final String ALL_TABLE = REST_SERVICE_URL+"rest/cashregister/getalltables";

    //扫码获取地区子优惠
    public static final String GETANYWHERECASHINFO = REST_SERVICE_URL+"rest/token/yocash/getPersonAnywhereCash";
    /**
     * Holds exactly the same text as GETANYWHERECASHINFO, rest/token/yocash/getPersonAnywhereCash,
     * so either name reaches the same endpoint and the two interned constants compare equal with
     * ==. Editing one does not change the other.
     */
    public static final String ANYWHERE_CARD = REST_SERVICE_URL+"rest/token/yocash/getPersonAnywhereCash";


    //发送优院人朋友通告
    public static final String SENDYOBUDDYMSG = REST_SERVICE_URL+"rest/token/ypmsg/sendyobdyyp";

    //扫码获取优惠
    public static final String GETYPREDEEMCASHINFO = REST_SERVICE_URL+"rest/token/yocash/getRedeemCashInfo";

    //人员朋友
    public static final String GET_FRIEND = REST_SERVICE_URL+"rest/token/person/ypfriends";

    //朋友组
    public static final String GET_FRIEND_GROUP = REST_SERVICE_URL+"rest/token/person/ypfriendsgroups";

    //查询商家朋友
    public static final String GET_MERCHAT_CHILDREN = REST_SERVICE_URL+"rest/token/yoshop/merchatchildren";

    //删除自定义码泡
    public static final String DELETE_PRODS = REST_SERVICE_URL+"rest/yoshopmanager/delyoshopprods";

    //优惠专辑
    public static final String GET_ALLVIPPROM = REST_SERVICE_URL+"rest/token/vipprom/allvipprom"; //获取全部专辑
    /**
     * Targets vippromprods_shop under rest/token/vipprom/, which is a separate path from the
     * allvipprom segment of GET_ALLVIPPROM.
     */
    public static final String GET_VIP_PROMPRODS = REST_SERVICE_URL+"rest/token/vipprom/vippromprods_shop"; //获取全部专辑
    /**
     * Like the other vipprom constants, this one sits under rest/token/vipprom/, and only the last
     * segment, sharevippromorder, sets it apart.
     */
    public static final String SHARE_VIP_PROMORDERS = REST_SERVICE_URL+"rest/token/vipprom/sharevippromorder"; //形成专辑分享订单
    /**
     * Ends in membervippromprods. The underscore-free segment is unlike vippromprods_shop two
     * lines up, so the two cannot share a built stem.
     */
    public static final String GET_VIP_PROMORDERS = REST_SERVICE_URL+"rest/token/vipprom/membervippromprods"; //会员专辑订单(优惠中心)
    /**
     * Ends in sendvippromorder, which differs from SHARE_VIP_PROMORDERS only in the leading verb,
     * send against share.
     */
    public static final String SEND_VIP_PROMORDERS = REST_SERVICE_URL+"rest/token/vipprom/sendvippromorder"; //发送专辑订单(商家)

    /**
     * This constant sits with the VIP promotion paths and ends in deletevippromprods under
     * rest/token/vipprom/.
     */
    public static final String DELETE_VOUCHER = REST_SERVICE_URL+"rest/token/vipprom/deletevippromprods"; //取消码券订单

    /**
     * USE_VIP_PROMORDERS and DELETE_VOUCHER differ only in the verb at the front of the last
     * segment: usevippromprods against deletevippromprods.
     */
    public static final String USE_VIP_PROMORDERS = REST_SERVICE_URL+"rest/token/vipprom/usevippromprods"; //使用商品券(生产收银商品单)

    //激活优卡
    public static final String OBTAIN_NOCOLLARCARD = REST_SERVICE_URL+"rest/mbcard/obtainnocollarcard";

    //会员卡激活
    public static final String OPEN_MBCARD_SERVICE = REST_SERVICE_URL+"rest/mbcardmanager/openmbcardservice";
    //会员卡激活免输入卡号密码
    public static final String OPEN_MBCARD_NO_PAY_SERVICE = REST_SERVICE_URL+"rest/mbcardmanager/openmbcardnopayservice";
    //会员卡消费
    public static final String MONEY_PAY_ORDER = REST_SERVICE_URL+"rest/cashregister/moneypayorder";

    //NFC卡余额与支付
    public static final String GET_NFC_INFOMATION = REST_SERVICE_URL+"rest/mbcardtx/getbalance";
    /**
     * The balance lookup sits under rest/mbcardtx/, but the NFC payment sits under
     * rest/cashregister/ next to OTHER_PAY and MONEY_PAY_ORDER, so the two NFC calls do not share
     * a prefix.
     */
    public static final String NFC_PAY = REST_SERVICE_URL+"rest/cashregister/refillcardpay";

    //会员卡统一刷卡支付(修改)
    public static final String OTHER_PAY = REST_SERVICE_URL+"rest/cashregister/otherpayorder";

    //会员激活充值
    public static final String OPEN_MBCARDR_EFILL_SERVICE = REST_SERVICE_URL+"rest/mbcardmanager/openmbcardrefillservice";

    //会员充值(收银充值)
    public static final String RECHARGECOUPON = REST_SERVICE_URL+"rest/wechat/rechargecoupon";

    //自动获取商商朋友关注
    public static final String AUTO_MERCHANT_FANS = REST_SERVICE_URL+"rest/person/automerchantfans";

    //收藏
    public static final String ADDCOLLPROD = REST_SERVICE_URL+"rest/homepage/addcollprod";

    //取消收藏
    public static final String DELETECOLLPROD = REST_SERVICE_URL+"rest/homepage/deletecollprod";

    //查询是否收藏
    public static final String QUERYCOLLPROD = REST_SERVICE_URL+"rest/homepage/querycollprod";

    //查询汇总会员卡
    public static final String GET_NEW_MEMBERCARD = REST_SERVICE_URL+"rest/mbcard/tokennewcard";

    //消费记录(积分记录)
    public static final String PERSONMBCARDTXREPORT = REST_SERVICE_URL+"rest/mbcardtx/personmbcardtxreport";

    //积分抵用金额换算(扫描结束界面)
    public static final String SCORE_TO_YP = REST_SERVICE_URL+"rest/mbcard/scoretoyp";

    //会员卡消费积分加成
    public static final String YOSHOPMBCDTXDETAIL = REST_SERVICE_URL+"rest/token/yoshop/yoshopmbcdtxdetail";

    //查询支付是否已经支付成功(公用)
    public static final String  CHECK_ORDER_PAID = REST_SERVICE_URL+"rest/token/yoshop/checkOrderPaid";

    //查询支付是否已经支付成功(收银订单返回成功机制)
    public static final String  CHECK_PAID_ORDER_NO_DETAIL = REST_SERVICE_URL+"rest/cashregister/checkOrderPaidNoDetail";

    //查询所有未付款单
    public static final String  GET_PAY_STATUS = REST_SERVICE_URL+"rest/token/yocashpay/tradepaystatus";
    //查询商家支付方式
    public static final String  GET_PAY_WAY = REST_SERVICE_URL+"rest/cashregister/getpaystatus";

    //查询商家激活的支付方式
    public static final String GET_OPENCASHTYPEWAYS = REST_SERVICE_URL+"rest/cashregister/getopencashtypeways";

    //获取有效的听写消息数量
    public static final String GETIN_NEWBOXBY_TOKEN = REST_SERVICE_URL+"rest/token/ypmsg/getnewmessage";

    //获取所有的听写消息数量
    public static final String GETIN_ALLBOXBY_TOKEN = REST_SERVICE_URL+"rest/token/ypmsg/gettokenmsg";

    //获取所有有效的通讯消息数量(group表)
    public static final String GETALLNEWMAILS = REST_SERVICE_URL+"rest/token/ypmsg/getgroupnewmessage";

    //对听写进行忽略(系统通告)
    public static final String RESPONSEMSG = REST_SERVICE_URL+"rest/token/ypmsg/responsemsg";

    //对听写进行发送(系统通告)
    public static final String LEAVE_MSG_TO_MERCH = REST_SERVICE_URL+"rest/token/ypmsg/leavemsg";

    //y邀请好友列表(关闭)
    public static final String REACTIVEUSERS = REST_SERVICE_URL+"rest/token/person/reactiveusers";

    //查询商家支付方式(提醒支付)
    public static final String GET_OPENOTHERYPEWAYS = REST_SERVICE_URL+"rest/cashregister/getopenothertypeways";

    //人气优惠商家(优院扫码界面)
    public static final String HOMEPAGE_YPMERTS = REST_SERVICE_URL+"rest/homepage/ypmerts";

    //人气码泡商家(优院扫码界面)
    public static final String HOMEPAGE_YOSHOPPRODUCTS = REST_SERVICE_URL+"rest/homepage/yoshopproducts";

    //商家专属码券(优院扫码界面)
    public static final String HOMEPAGE_VIPPROM = REST_SERVICE_URL+"rest/homepage/vipprom";

    //查询公开专属码券
    public static final String GETVIPPROMMORE = REST_SERVICE_URL+"rest/homepage/vipprommore";



    //查询是否开通优院版(老板使用)
    public static final String GET_PRINTER_CONFIGURE = REST_SERVICE_URL+"rest/smartprinter/getprinterconfigure";
    /**
     * Printer listing paths sit under rest/smartprinter/. The last segments read
     * getmsimpleprinters and getmsmartprinters, and they must keep that exact text, because URL
     * paths are matched character for character.
     */
    public static final String GET_SIMPLE_PRINTERS = REST_SERVICE_URL+"rest/smartprinter/getmsimpleprinters";
    public static final String GET_SMART_PRINTERS = REST_SERVICE_URL+"rest/smartprinter/getmsmartprinters";
    /**
     * Ends in getproductprinters, which is another rest/smartprinter/ read, unlike
     * GET_BIND_PRINT_MERT on the next line.
     */
    public static final String GET_PRODS_PRINTERS = REST_SERVICE_URL+"rest/smartprinter/getproductprinters";
    /**
     * Although it is listed with the printer constants, this path is under rest/token/yoshop/
     * rather than rest/smartprinter/.
     */
    public static final String GET_BIND_PRINT_MERT = REST_SERVICE_URL+"rest/token/yoshop/bindprintmert";
    /**
     * Both Wi-Fi constants here use rest/mbcardmanager/. CHECK_MERCHANT_WIFI uses
     * rest/smartprinter/checkwifiset, and GET_WIFI at the end of the class uses
     * rest/mbcard/getwifi, so the Wi-Fi paths have three different parents.
     */
    public static final String GET_MERT_WIFI = REST_SERVICE_URL+"rest/mbcardmanager/getmertwifi";
    public static final String SAVE_OR_UPDATE_WIFI = REST_SERVICE_URL+"rest/mbcardmanager/savewifi";
    /**
     * Add, update and delete for smart printers follow the same rest/smartprinter/ prefix, ending
     * in addprinter, updateprinter and deleteprinter.
     */
    public static final String ADD_SMART_PRINTER = REST_SERVICE_URL+"rest/smartprinter/addprinter";
    public static final String UPDATE_SMART_PRINTER = REST_SERVICE_URL+"rest/smartprinter/updateprinter";
    public static final String DELETE_SMART_PRINTER = REST_SERVICE_URL+"rest/smartprinter/deleteprinter";
    public static final String CHECK_MERCHANT_WIFI = REST_SERVICE_URL+"rest/smartprinter/checkwifiset";
    /**
     * Network printers use addnetworkprinters and the underscored update_net_printer, so their
     * segments do not follow the add and update pattern of the smart printer constants above.
     */
    public static final String ADD_NETWORK_PRINTER = REST_SERVICE_URL +"rest/smartprinter/addnetworkprinters";
    public static final String UPDATE_NET_PRINTER = REST_SERVICE_URL +"rest/smartprinter/update_net_printer";
    /**
     * The read and write language paths, getprintlanguage and updateprinterlanguage, differ by
     * more than the verb, so neither can be derived from the other by swapping a prefix.
     */
    public static final String GET_PRINT_LANGUAGE = REST_SERVICE_URL +"rest/smartprinter/getprintlanguage";
    public static final String UPDATE_PRINT_LANGUAGE = REST_SERVICE_URL +"rest/smartprinter/updateprinterlanguage";

    /**
     * Custom e-card paths sit under rest/customecard/ with the short verbs addecard, uptecard and
     * delecard. UPLOADIMG_CUSTOM_ECARD uses the camel-case segment uploadImage, and URL paths are
     * case-sensitive, so these strings must not be lower-cased in bulk.
     */
    public static final String ADD_CUSTOM_ECARD = REST_SERVICE_URL +"rest/customecard/addecard";
    public static final String UPDATE_CUSTOM_ECARD = REST_SERVICE_URL +"rest/customecard/uptecard";
    public static final String DELETE_CUSTOM_ECARD = REST_SERVICE_URL +"rest/customecard/delecard";
    public static final String UPLOADIMG_CUSTOM_ECARD = REST_SERVICE_URL+"rest/customecard/uploadImage";
    /**
     * Ends in getecardinfo, which does not follow the short ecard pattern of the add, update and
     * delete paths above.
     */
    public static final String GET_CUSTOM_ECARD = REST_SERVICE_URL+"rest/customecard/getecardinfo";

    //码泡支付(老板档)同步接口
    public static final String GET_PORESULT = REST_SERVICE_URL+"rest/token/yoshopapp/getporesult";

    //sys manager几个接口
    public static final String APPROVAL_MERCHANT = REST_SERVICE_URL + "rest/sysmanager/approvalmert";
    /**
     * Every approval constant in this block shares rest/sysmanager/, and each ends in approval
     * followed by a short resource word, such as approvalwebshop or approvaladv.
     */
    public static final String APPROVAL_WEBSHOP = REST_SERVICE_URL + "rest/sysmanager/approvalwebshop";
    public static final String APPROVAL_ADV = REST_SERVICE_URL + "rest/sysmanager/approvaladv";
    public static final String APPROVAL_DEPOSITS = REST_SERVICE_URL + "rest/sysmanager/approvaldeposits";
    public static final String APPROVAL_ADV_PACKAGE = REST_SERVICE_URL + "rest/sysmanager/approvaladpackage";
    public static final String APPROVAL_SHAKE_PROD = REST_SERVICE_URL + "rest/sysmanager/approvalshakeprod";
    /**
     * It is grouped with the admin constants but built on rest/mertmsg/ rather than
     * rest/sysmanager/, so renaming the sysmanager segment would not reach it. It shares that
     * prefix with GET_MANAGER_ISIM and GET_MSG_COUNT further down.
     */
    public static final String GET_MANAGE_MERCHANTS = REST_SERVICE_URL + "rest/mertmsg/gettokenappmt";;
    /**
     * The admin read paths use a get prefix in the last segment, such as getnewmerts,
     * getmanageadvs and getmanagedeposits, all under rest/sysmanager/.
     */
    public static final String GET_NEW_OPEN_MERCHANTS = REST_SERVICE_URL + "rest/sysmanager/getnewmerts";
    public static final String GET_MANAGE_ADVS = REST_SERVICE_URL + "rest/sysmanager/getmanageadvs";
    public static final String GET_MANAGE_DEPOSITS = REST_SERVICE_URL + "rest/sysmanager/getmanagedeposits";
    public static final String GET_NEW_ADV_PACKAGES = REST_SERVICE_URL + "rest/sysmanager/getnewadpackages";
    public static final String GET_MANAGE_SHAKE_PRODUCT = REST_SERVICE_URL + "rest/sysmanager/getmanageshakeproduct";
    /**
     * STOP_ADV and ADMIN_DEL_MERCHANT end in stopadv and delmert. The del short form here differs
     * from the delete spelled out in DELETE_SMART_PRINTER.
     */
    public static final String STOP_ADV = REST_SERVICE_URL + "rest/sysmanager/stopadv";
    public static final String ADMIN_DEL_MERCHANT = REST_SERVICE_URL + "rest/sysmanager/delmert";
    /**
     * APPROVAL_OPEN_REFILL_MERTS, STOP_OR_START_VIP_REFILL and GET_OPEN_REFILL_MERTS all sit under
     * rest/sysmanager/, ending in approvalopenrefill, stopviprefill and getopenrefillmerts. A
     * single constant, stopviprefill, covers both the stop and start in its field name.
     */
    public static final String APPROVAL_OPEN_REFILL_MERTS = REST_SERVICE_URL + "rest/sysmanager/approvalopenrefill";
    public static final String STOP_OR_START_VIP_REFILL = REST_SERVICE_URL + "rest/sysmanager/stopviprefill";
    public static final String GET_OPEN_REFILL_MERTS = REST_SERVICE_URL + "rest/sysmanager/getopenrefillmerts";
    /**
     * The refill print pair ends in approvalrefillprint and getrefillprint, following the same
     * approval and get pattern as the rest of the block.
     */
    public static final String APPROVAL_REFILL_PRINT = REST_SERVICE_URL + "rest/sysmanager/approvalrefillprint";
    public static final String GET_REFILL_PRINT = REST_SERVICE_URL + "rest/sysmanager/getrefillprint";
    public static final String DEL_ADV_PACKAGE = REST_SERVICE_URL + "rest/sysmanager/deladpackage";
    /**
     * GET_PAGE_ADVS ends in getpageadvs, a separate endpoint from GET_MANAGE_ADVS with
     * getmanageadvs, even though both read adverts under rest/sysmanager/.
     */
    public static final String GET_PAGE_ADVS = REST_SERVICE_URL + "rest/sysmanager/getpageadvs";
    public static final String GET_HELPERS = REST_SERVICE_URL + "rest/sysmanager/gethelpers";

    //获取所有餐桌(类型)
    public static final String GETTABLESGROUP = REST_SERVICE_URL + "rest/cashregister/gettablesgroup";

    //显示迟交单型
    public static final String SHOW_LAST_SEND_PAY_PAGE = REST_SERVICE_URL +"rest/token/yocash/showlastsendpaypage";

    //刷卡订单合并
    public static final String ADD_PROD_STO_ORDER = REST_SERVICE_URL + "rest/cashregister/addprodstoorder";

    //修改刷卡订单
    public static final String REVISEPRODSTOORDER = REST_SERVICE_URL + "rest/cashregister/reviseprodstoordernew";

    //-收银-添加商品到訂單子产品中
    public static final String ADD_ORDER_PRODS_OPT = REST_SERVICE_URL + "rest/cashregister/addorderprodsopt";

    //拆分餐桌
    public static final String CUT_ORDER_PRODS = REST_SERVICE_URL + "rest/cashregister/cutorderprods";

    //拆分订单(拆分单子产品)
    public static final String CUT_ORDER_PRODS_OPT = REST_SERVICE_URL + "rest/cashregister/cutorderprodsopt";

    //查询是否有阅阅读码
    public static final String GETGUESTQTYSTATUS = REST_SERVICE_URL + "rest/cashregister/getguestqtystatus";

    //删除产品
    public static final String REMOVE_ORDER_PRODS = REST_SERVICE_URL + "rest/cashregister/removeorderprods";

    //删除订单
    public static final String REMOVE_ORDER = REST_SERVICE_URL + "rest/cashregister/removeorder";

    /**
     * Has the same rest/cashregister/ prefix as the order-product constants above it, such as
     * REMOVE_ORDER_PRODS and ADD_ORDER_PRODS_OPT, and ends in saveprodscustomopt.
     */
    public static final String SAVE_PRODS_CUSTOM_OPT = REST_SERVICE_URL + "rest/cashregister/saveprodscustomopt";

    //查询码泡单类型
    public static final String GET_CIPHERT_TRADE = REST_SERVICE_URL + "rest/token/yocashpay/ciphertxreport";

    //初始化数据(带时间参数)
    public static final String INIT_LOCALDATA = "/yp/rest/token/syndata/initlocaldata";

    //初始化本地数据成功
    public static final String INIT_LOCALDATA_SUCCESS = REST_SERVICE_URL + "rest/token/syndata/initlocaldatasuccess";

    //串接本地
    public static final String CANCEL_TRANSACTION = REST_SERVICE_URL + "rest/token/yoshop/personcanceltrans";
    /**
     * Same text as CANCEL_TRANSACTION, rest/token/yoshop/personcanceltrans, so both names resolve
     * to one interned string and one endpoint.
     */
    public static final String CANCEL_TRANS = REST_SERVICE_URL + "rest/token/yoshop/personcanceltrans";


    /**
     * Both shop lookups share rest/token/yoshop/ with CHECK_ORDER_PAID and GET_TABLE_INFO, ending
     * in getshoptypesupport and getshopprodinfo.
     */
    public static final String GET_SHOP_TYPESUPPORT = REST_SERVICE_URL+"rest/token/yoshop/getshoptypesupport";
    public static final String GET_SHOP_PROD_INFO = REST_SERVICE_URL+"rest/token/yoshop/getshopprodinfo";


    /**
     * The three management constants share the rest/mangement/ prefix exactly as spelled.
     * MANAGEMENT_LOGIN and MANAGEMENT_LOGIN_TOKEN differ only by the trailing token in the last
     * segment.
     */
    public static final String MANAGEMENT_LOGIN = REST_SERVICE_URL+"rest/mangement/managementlogin";
    public static final String MEMBER_MERCHANT_TXN = REST_SERVICE_URL+"rest/mangement/memberandmerchanttxn";
    public static final String MANAGEMENT_LOGIN_TOKEN = REST_SERVICE_URL + "rest/mangement/managementlogintoken";


    //查询商店信息(开户)
    public static final String CHECKTOKENPERSONACCOUNT = REST_SERVICE_URL + "rest/token/person/tokenuserscheck";

    //设置餐桌(信息)
    public static final String GET_TABLES = REST_SERVICE_URL+"rest/yoshopmanager/gettables";
    /**
     * Table paths mostly use rest/yoshopmanager/. GET_TABLE_INFO uses rest/token/yoshop/, and
     * HAS_TABLE_MANAGE uses rest/cashregister/, as do ALL_TABLE and GETTABLESGROUP earlier, so
     * check the parent segment before treating them as one family.
     */
    public static final String TABLE_PAGE = REST_SERVICE_URL+"rest/yoshopmanager/gettablepage";
    public static final String GET_TABLE_INFO = REST_SERVICE_URL+"rest/token/yoshop/gettableinfo";
    public static final String GET_HAS_ORDER_TABLES = REST_SERVICE_URL+"rest/yoshopmanager/gethasordertables";
    public static final String ADD_TABLE_INFO = REST_SERVICE_URL+"rest/yoshopmanager/addtableinfo";
    public static final String UPDATE_TABLE_INFO = REST_SERVICE_URL+"rest/yoshopmanager/updatetableinfo";
    public static final String ADD_TABLE_GROUP = REST_SERVICE_URL+"rest/yoshopmanager/addtablegroup";
    /**
     * GET_TABLE_GROUPS ends in gettablegroups under rest/yoshopmanager/, a different endpoint from
     * GETTABLESGROUP, which ends in gettablesgroup under rest/cashregister/.
     */
    public static final String GET_TABLE_GROUPS = REST_SERVICE_URL+"rest/yoshopmanager/gettablegroups";
    public static final String SAVE_TABLE_MANAGE = REST_SERVICE_URL+"rest/yoshopmanager/savetablemanage";
    public static final String HAS_TABLE_MANAGE = REST_SERVICE_URL+"rest/cashregister/hastablemanage";
    /**
     * These end in openalltable and closealltable, which are distinct from OPEN_TABLE_INFO and
     * CLOSE_TABLE_INFO below with their opentableinfo and closetableinfo segments.
     */
    public static final String OPEN_ALL_TABLE = REST_SERVICE_URL+"rest/yoshopmanager/openalltable";
    public static final String CLOSE_ALL_TABLE = REST_SERVICE_URL+"rest/yoshopmanager/closealltable";

    //餐桌开启和关闭
    public static final String CLOSE_TABLE_INFO = REST_SERVICE_URL+"rest/yoshopmanager/closetableinfo";
    public static final String OPEN_TABLE_INFO = REST_SERVICE_URL+"rest/yoshopmanager/opentableinfo";

    /**
     * Report paths use rest/cashreport/ with underscored segments such as search_prod_cash_rpt. In
     * the same block, GET_SERVER_TIME sits under rest/advertising/ and UN_PRINT_ORDERNUM under
     * rest/cashregister/.
     */
    public static final String GET_SEARCH_PROD_CASH_RPT = REST_SERVICE_URL + "rest/cashreport/search_prod_cash_rpt";
    public static final String SEARCH_PROD_GRP_CASH_RPT = REST_SERVICE_URL + "rest/cashreport/search_prod_grp_cash_rpt";
    public static final String GET_SEARCH_DAILY_RPT = REST_SERVICE_URL + "rest/cashreport/search_daily_rpt";
    public static final String GET_SERVER_TIME = REST_SERVICE_URL + "rest/advertising/servertime";
    public static final String UN_PRINT_ORDERNUM = REST_SERVICE_URL + "rest/cashregister/unprintnum";

    //获取码泡商家(附近商店)
    public static final String GET_YOSHOP_PRODS = REST_SERVICE_URL + "rest/token/yoshop/prodsbygroup";
    /**
     * YOSHOP_PRODS_APP and SEARCHPRODS share rest/token/yoshop/ with GET_YOSHOP_PRODS, whose last
     * segment is prodsbygroup. The two report constants after them return to rest/cashreport/.
     */
    public static final String YOSHOP_PRODS_APP = REST_SERVICE_URL + "rest/token/yoshop/yoshopprodsapp";
    public static final String SEARCHPRODS = REST_SERVICE_URL + "rest/token/yoshop/searchprodsbykeywords";
    public static final String GET_OPTION_SALES_RPT = REST_SERVICE_URL + "rest/cashreport/search_option_cash_rpt";
    public static final String GET_ORDERS_RPT = REST_SERVICE_URL + "rest/cashreport/search_orders_rpt";

    /**
     * Freight reads use mertfreights, while the writes declared later, SAVE_OR_UPDATE_MERTFREIGHTS
     * and DELETE_MERTFREIGHTS, end in the singular savemertfreight and delmertfreight under the
     * same rest/yoshopmanager/ prefix.
     */
    public static final String GET_MERTFREIGHTS = REST_SERVICE_URL + "rest/yoshopmanager/mertfreights";
    /**
     * Booth paths sit under rest/yoshopmanager/ and end in savebooths, getbooths, stopbooths and
     * deletebooths.
     */
    public static final String SAVE_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/savebooths";
    public static final String GET_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/getbooths";
    public static final String STOP_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/stopbooths";
    public static final String DELETE_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/deletebooths";

    public static final String SAVE_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/saveboothsgroup";
    /**
     * getboothsGroup keeps a capital G, unlike saveboothsgroup and deleteboothsgroup, so this path
     * cannot be built by lower-casing a shared stem.
     */
    public static final String GET_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/getboothsGroup";
    public static final String DELETE_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/deleteboothsgroup";

    /**
     * Product management paths under rest/yoshopmanager/ end in discyoshopprods, recommyoshopprods
     * and sortyoshopprods. DELETE_PRODS near the top of the class uses delyoshopprods under the
     * same prefix.
     */
    public static final String SET_PRODS_DISCOUNT = REST_SERVICE_URL + "rest/yoshopmanager/discyoshopprods";
    public static final String SET_PRODS_RECOMMEND = REST_SERVICE_URL + "rest/yoshopmanager/recommyoshopprods";
    public static final String SORT_PRODS = REST_SERVICE_URL + "rest/yoshopmanager/sortyoshopprods";
    public static final String GET_YOSHOP_PRODS_MANAGE = REST_SERVICE_URL + "rest/yoshopmanager/yoshopprodsmanage";

    //退款
    public static final String FAIL_PAY = REST_SERVICE_URL + "rest/token/gatewaypay/paidfail";
    /**
     * Both gateway result paths share rest/token/gatewaypay/, and FAIL_PAY ends in paidfail.
     */
    public static final String PAYPAL_RESPONSE = REST_SERVICE_URL + "rest/token/gatewaypay/paypalpaidsucc";

    //查询商家是否开放中转帐户功能
    public static final String GET_MERTFEEINFO = REST_SERVICE_URL + "rest/token/yoshop/getmertfeeinfo";

    /**
     * Report time constants are split across two prefixes: get, save and delete use
     * rest/reporttime/, while GET_REPORT_PERIOD_TIMES and the cash report calls use
     * rest/cashreport/.
     */
    public static final String GET_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/get_report_times";
    public static final String GET_REPORT_PERIOD_TIMES = REST_SERVICE_URL + "rest/cashreport/get_report_period_times";
    public static final String SAVE_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/save_report_times";
    public static final String DELETE_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/delete_report_times";
    public static final String GET_CASH_REPORTS = REST_SERVICE_URL + "rest/cashreport/get_cash_reports";
    public static final String GET_DATE_PAEAMETERS = REST_SERVICE_URL + "rest/cashreport/get_date_parameters";

    public static final String GET_CASHIERS = REST_SERVICE_URL + "rest/cashreport/getcashiers";

    /**
     * The option-group get, sort, save and delete paths all sit under rest/yoshopmanager/. The
     * merchant option constants below follow the same shape with mertoptions, savemertoptions,
     * delmertoptions and sortmertoptions.
     */
    public static final String GET_OPTION_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/getoptiongroup";
    public static final String SORTOPTIONGROUP = REST_SERVICE_URL+"rest/yoshopmanager/sortoptiongroup";
    public static final String SAVE_OPTIONGROUP = REST_SERVICE_URL + "rest/yoshopmanager/saveoptiongroup";
    public static final String DELETE_OPTIONGROUP = REST_SERVICE_URL + "rest/yoshopmanager/deleteoptiongroup";

    public static final String GET_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/mertoptions";
    public static final String SAVE_OR_UPDATE_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/savemertoptions";
    public static final String DELETE_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/delmertoptions";
    public static final String SORT_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/sortmertoptions";
    /**
     * Unlike its neighbours, this path ends in a slash, so text appended directly becomes a
     * further path segment after ordernetprintjson/. Appended text that itself begins with a slash
     * would produce a double slash.
     */
    public static final String GET_NET_PRINT_SERVICE_URL = REST_SERVICE_URL + "rest/cashregister/ordernetprintjson/";

    //card
    public static final String GET_MEMBERCARD = REST_SERVICE_URL+"rest/mbcard/tokencard";
    /**
     * Card paths here sit under rest/mbcard/ without token, ending in tokencard, nocollarcard and
     * invalidcard. OBTAIN_NOCOLLARCARD near the top uses obtainnocollarcard under the same prefix.
     */
    public static final String GET_NOCOLLARCARD = REST_SERVICE_URL+"rest/mbcard/nocollarcard";
    public static final String INVALIDCARD = REST_SERVICE_URL+"rest/mbcard/invalidcard";
    public static final String GETATSHOPSTATUSMEMBER = REST_SERVICE_URL+"rest/mbcard/getatshopstatusmember";

    /**
     * setatshopstatusNew keeps its capital N, and URL paths are case-sensitive, so the text must
     * stay exact. GETATSHOPSTATUSMEMBER above uses the same rest/mbcard/ prefix.
     */
    public static final String SETATSHOPSTATUS = REST_SERVICE_URL+"rest/mbcard/setatshopstatusNew";
    public static final String GET_MEMBERCARD_DETAIL = REST_SERVICE_URL+"rest/mbcard/tokendetailimgcard";
    /**
     * Sits under rest/person/ without token, unlike GET_FRIEND and the other person lookups, and
     * ends in the camel-case segment commentsAppPage.
     */
    public static final String GET_MERCHANT_COMMENTS = REST_SERVICE_URL+"rest/person/ypusers/commentsAppPage";

    /**
     * Product manager read and write paths use rest/yoshopmanager/, ending in getyoshopprodinfo
     * and saveyoshopprod. Other fees use otherfeesetting under the same prefix.
     */
    public static final String GET_SHOP_PRODMANAGER_INFO = REST_SERVICE_URL+"rest/yoshopmanager/getyoshopprodinfo";
    public static final String SAVE_OR_UPDATE_PRODS = REST_SERVICE_URL+"rest/yoshopmanager/saveyoshopprod";
    public static final String SAVE_OR_UPDATE_OTHERFEE = REST_SERVICE_URL+"rest/yoshopmanager/otherfeesetting";
    /**
     * VIP card save and sort use rest/mbcardmanager/, the same prefix as OPEN_MBCARD_SERVICE and
     * the refill and terms constants further down.
     */
    public static final String SAVE_OR_UPDATE_VIPCARD = REST_SERVICE_URL+"rest/mbcardmanager/savevipcard";
    public static final String SORT_VIPCARD = REST_SERVICE_URL+"rest/mbcardmanager/sortvipcard";
    /**
     * The four industry-type lookups under rest/industrytype/ come in web and non-web pairs. The
     * web forms insert web before merchant or product, so picking the wrong one changes only a
     * short inner substring.
     */
    public static final String GET_INDUSTRYTYPESHASWEBMERCHANT = REST_SERVICE_URL+"rest/industrytype/getindustrytypeshaswebmerchant";
    public static final String INDUSTRYTYPESHASMERCHANT = REST_SERVICE_URL+"rest/industrytype/getindustrytypeshasmerchant";
    public static final String GET_PRODUCTAVAILABLEINDUSTRYTYPES = REST_SERVICE_URL+"rest/industrytype/getproductavailableindustrytypes";
    public static final String GET_WEB_PRODUCTAVAILABLEINDUSTRYTYPES = REST_SERVICE_URL+"rest/industrytype/getwebproductavailableindustrytypes";

    /**
     * Ends in yoshoporderdetailnew under rest/cashregister/, a separate endpoint from
     * YOSHOPORDERDETAIL, which ends in yoshoporderdetail.
     */
    public static final String ADD_YOSHOPORDERDETAIL = REST_SERVICE_URL+"rest/cashregister/yoshoporderdetailnew";

    public static final String GET_MERCHANT_VIPCARD = REST_SERVICE_URL+"rest/mbcardmanager/merchantvipcard";
    /**
     * VIPCARDPAYCODE is the only constant under rest/paycode/. The two rest/mertmsg/ constants
     * after it share their prefix with GET_MANAGE_MERCHANTS.
     */
    public static final String VIPCARDPAYCODE = REST_SERVICE_URL+"rest/paycode/vipcardpaycode";
    public static final String GET_MANAGER_ISIM = REST_SERVICE_URL+"rest/mertmsg/getmanagerisim";
    public static final String GET_MSG_COUNT = REST_SERVICE_URL+"rest/mertmsg/tokenuser/mtmsgct";

    /**
     * ORDER_DETAIL_FIRST_PAY is under rest/token/yoshop/, while CALC_GATEWAY_DISCOUNT and
     * SEND_PRODUCT use rest/cashregister/. The last segment of SEND_PRODUCT is delivery.
     */
    public static final String ORDER_DETAIL_FIRST_PAY = REST_SERVICE_URL+"rest/token/yoshop/yoshopmertapporderbef";
    public static final String CALC_GATEWAY_DISCOUNT = REST_SERVICE_URL+"rest/cashregister/calc_gateway_discount";
    public static final String SEND_PRODUCT = REST_SERVICE_URL+"rest/cashregister/delivery";

    /**
     * Refill info and terms come in read and save pairs under rest/mbcardmanager/. Each save path
     * adds save before the read segment, for example mertvipcardterms becomes
     * savemertvipcardterms.
     */
    public static final String GET_MERCHANT_VIPCARD_REFILLINFO = REST_SERVICE_URL+"rest/mbcardmanager/mertvipcardrefillinfo";
    public static final String SAVE_OR_UPDATE_MERCHANT_VIPCARD_REFILLINFO = REST_SERVICE_URL+"rest/mbcardmanager/savemertvipcardrefillinfo";
    public static final String GET_MERCHANT_VIPCARD_TERMS = REST_SERVICE_URL+"rest/mbcardmanager/mertvipcardterms";
    public static final String SAVE_OR_UPDATE_MERCHANT_VIPCARD_TERMS = REST_SERVICE_URL+"rest/mbcardmanager/savemertvipcardterms";

    /**
     * The three personal transaction reads use two prefixes: the first two use rest/token/yocash/,
     * while PERSONMBCARDMERTTXREPORT uses rest/mbcardtx/ like PERSONMBCARDTXREPORT.
     */
    public static final String GET_PERSON_YOCASH = REST_SERVICE_URL+"rest/token/yocash/personyocashpayway";
    public static final String GET_EXPENSE_CARD = REST_SERVICE_URL+"rest/token/yocash/personyocashtxreport";
    public static final String PERSONMBCARDMERTTXREPORT = REST_SERVICE_URL+"rest/mbcardtx/personmbcardmerttxreport";
    public static final String GET_COMMONPAY = REST_SERVICE_URL+"rest/token/yocashpay/commonpay";
    /**
     * Table number and settle status changes sit under rest/cashregister/ and end in changetableno
     * and changesettlestatus.
     */
    public static final String CHANGE_TABLE_NO = REST_SERVICE_URL+"rest/cashregister/changetableno";
    public static final String CHANGE_SETTLE_STATUS = REST_SERVICE_URL+"rest/cashregister/changesettlestatus";

    /**
     * This block mixes prefixes, among them rest/person/, rest/token/yocashpay/,
     * rest/token/yocash/, rest/dysn/, rest/cashregister/ and rest/token/yoshop/. The trailing
     * segment alone does not show which parent a path uses.
     */
    public static final String GET_PERSONACCOUNT = REST_SERVICE_URL+"rest/person/getpersonaccount";
    public static final String PAY_QR = REST_SERVICE_URL+"rest/token/yocashpay/preqrcodestr";
    public static final String ANYWHERECASHREDEEM = REST_SERVICE_URL+"rest/token/yocash/anywherecashRedeem";
    public static final String CHECKDYSNCODE = REST_SERVICE_URL+"rest/dysn/checkdysncode";
    public static final String GET_DYSNCODE = REST_SERVICE_URL+"rest/dysn/getdysncode";
    public static final String CHECKUSER = REST_SERVICE_URL+"rest/wechat/check_table_user";
    public static final String ALIPAY_PREPAID = REST_SERVICE_URL+"rest/cashregister/alipaypretrade";
    /**
     * Ends in checkOrderPaid_New, which is the stem of CHECK_ORDER_PAID plus _New, so the two
     * reach different endpoints, and both the case and the underscore matter.
     */
    public static final String GET_CHECK_ORDER = REST_SERVICE_URL + "rest/token/yoshop/checkOrderPaid_New";
    public static final String CIPHER_PAY = REST_SERVICE_URL + "rest/token/yoshop/yoshoporderforCipher";
    public static final String WETCHAT_PAY = REST_SERVICE_URL + "rest/cashregister/wechatpretrade";
    /**
     * Ends in commonrefund under rest/token/yocashpay/, next to the commonpay segment of
     * GET_COMMONPAY.
     */
    public static final String CIPHERCANCEL = REST_SERVICE_URL+"rest/token/yocashpay/commonrefund";
    public static final String SEND_TO_CASH_TO_YOFAN = REST_SERVICE_URL+"rest/token/yocash/sendtocashtoyofan";

    /**
     * Both bind paths sit under rest/token/yocashpay/, ending in yocashgatewaybind and
     * yocashummpcdbind.
     */
    public static final String PERSON_BIND_YOCASH = REST_SERVICE_URL+"rest/token/yocashpay/yocashgatewaybind";
    public static final String PERSON_BIND_UPMP = REST_SERVICE_URL+"rest/token/yocashpay/yocashummpcdbind";

    /**
     * Group chat calls share rest/token/rcservice/ with the camel-case segments createGroup,
     * queryGroupMembers, quitGroup and dismissGroup, while getchattoken and refreshuser are lower
     * case. GETALLMAILS at the end of the block switches to rest/token/ypmsg/.
     */
    public static final String CREATEGROUP = REST_SERVICE_URL + "rest/token/rcservice/createGroup";
    public static final String QUERY_GROUP_MEMBERS = REST_SERVICE_URL + "rest/token/rcservice/queryGroupMembers";
    public static final String QUIT_GROUP = REST_SERVICE_URL + "rest/token/rcservice/quitGroup";
    public static final String DISMISS_GROUP = REST_SERVICE_URL + "rest/token/rcservice/dismissGroup";
    public static final String GET_CHATTOKEN = REST_SERVICE_URL + "rest/token/rcservice/getchattoken";
    public static final String REFRESHUSER = REST_SERVICE_URL + "rest/token/rcservice/refreshuser";
    public static final String GETALLMAILS = REST_SERVICE_URL + "rest/token/ypmsg/getgroupmsg";

    /**
     * Product group writes and reads use rest/yoshopmanager/. The delete path ends in
     * delemertprodgroups, with dele rather than the del used by DELETE_MERTFREIGHTS, so copy
     * segments exactly.
     */
    public static final String SAVE_OR_UPDATE_MERTPRODGROUPS = REST_SERVICE_URL+"rest/yoshopmanager/savemertprodgroups";
    public static final String GET_MERTPRODGROUPS = REST_SERVICE_URL+"rest/yoshopmanager/mertprodgroups";
    public static final String SORT_MERTPRODGROUPS = REST_SERVICE_URL+"rest/yoshopmanager/sortmertprodgroups";
    public static final String DELETE_MERTPRODGROUPS = REST_SERVICE_URL+"rest/yoshopmanager/delemertprodgroups";
    public static final String SAVE_OR_UPDATE_MERTFREIGHTS = REST_SERVICE_URL+"rest/yoshopmanager/savemertfreight";
    public static final String DELETE_MERTFREIGHTS = REST_SERVICE_URL+"rest/yoshopmanager/delmertfreight";
    /**
     * YOSHOPPRODGROUPS and YOSHOPPRODS sit under rest/cashregister/, while GET_YOSHOP_PROD_GROUPS
     * below reaches product groups through rest/token/yoshop/yoshopprodgroupdisplay.
     */
    public static final String YOSHOPPRODGROUPS = REST_SERVICE_URL+"rest/cashregister/yoshopprodgroups";
    public static final String YOSHOPPRODS = REST_SERVICE_URL+"rest/cashregister/yoshopprods";
    /**
     * ADD_IMAGE and REMOVE_IMAGE are the two constants under rest/images/, ending in addimage and
     * removeimage.
     */
    public static final String ADD_IMAGE = REST_SERVICE_URL+"rest/images/addimage";
    public static final String REMOVE_IMAGE = REST_SERVICE_URL+"rest/images/removeimage";

    /**
     * Under rest/token/ypmsg/ like SENDYOBUDDYMSG, and ends in yobdyypreq, whose stem matches
     * sendyobdyyp there.
     */
    public static final String YOBUDDY_YOPOINT_REQUEST = REST_SERVICE_URL+"rest/token/ypmsg/yobdyypreq";

    public static final String GET_YOSHOP_PROD_GROUPS = REST_SERVICE_URL+"rest/token/yoshop/yoshopprodgroupdisplay";
    public static final String GET_YOSHOP_PROD_GROUP_CHILD = REST_SERVICE_URL+"rest/token/yoshop/yoshopprodgroupchild";
    //自助终端
    public static final String SAVE_SALES_PROM = REST_SERVICE_URL + "rest/yoshopmanager/savesalesprom";
    /**
     * Sales promotion and match constants all use rest/yoshopmanager/. GET_SALES_PRODUCES ends in
     * getsalesprods and SAVE_SALES_PRODUCE_STATUE ends in savesalespromstatus, so the field names
     * do not predict the last segment.
     */
    public static final String SAVE_SALES_MATCH= REST_SERVICE_URL + "rest/yoshopmanager/savesalesmatch";
    public static final String GET_SALES_PROM= REST_SERVICE_URL + "rest/yoshopmanager/getsalesprom";
    public static final String GET_SALES_MATCH= REST_SERVICE_URL + "rest/yoshopmanager/getsalesmatch";
    public static final String SORTSALESMATCH= REST_SERVICE_URL + "rest/yoshopmanager/sortsalesmatch";
    public static final String DELETE_SALES_MATCH = REST_SERVICE_URL + "rest/yoshopmanager/deletesalesmatch";
    public static final String DELETE_SALES_PROM = REST_SERVICE_URL + "rest/yoshopmanager/deletesalesprom";
    public static final String GET_SALES_PRODUCES = REST_SERVICE_URL + "rest/yoshopmanager/getsalesprods";
    public static final String SAVE_SALES_PRODUCE_STATUE = REST_SERVICE_URL + "rest/yoshopmanager/savesalespromstatus";

    /**
     * Reprint, resell, suspend and urge share rest/cashregister/, and among these four only
     * URGEORDER uses camel case, urgeOrder.
     */
    public static final String REPRINT = REST_SERVICE_URL+ "rest/cashregister/reprint";
    public static final String RESELL = REST_SERVICE_URL+ "rest/cashregister/resell";
    public static final String SUSPEND = REST_SERVICE_URL+ "rest/cashregister/suspend";
    public static final String URGEORDER = REST_SERVICE_URL+ "rest/cashregister/urgeOrder";

    /**
     * MERCHANT_ORDERS ends in merchant_orders under rest/token/yoshop/, while
     * GET_MERCHANT_LOGO_URL sits under rest/promotion/ and ends in mtlogourl.
     */
    public static final String MERCHANT_ORDERS = REST_SERVICE_URL+ "rest/token/yoshop/merchant_orders";
    public static final String GET_MERCHANT_LOGO_URL = REST_SERVICE_URL+ "rest/promotion/mtlogourl";

    //获取签到礼品
    public static final String GET_SIGNIN_GIFT = REST_SERVICE_URL+ "rest/signingift/getsigningifts";

    //查询所有专辑
    public static final String GETMERTVIPPROM = REST_SERVICE_URL+"rest/wechat/getmertvipprom";
    /**
     * Shares its prefix with GETMERTVIPPROM and RECHARGECOUPON, and ends in getvippromorder.
     */
    public static final String GETVIPPROMORDER = REST_SERVICE_URL+"rest/wechat/getvippromorder";

    /**
     * These end in bookmarkprom and locationprom under rest/promotion/.
     * GET_PROMOTION_BY_MERCHANTCODE below ends in mtlocationprom, which differs from this pair's
     * locationprom only by its leading mt.
     */
    public static final String GET_LOVE_SHOP = REST_SERVICE_URL+"rest/promotion/bookmarkprom";
    public static final String GET_LOCATION_PROM = REST_SERVICE_URL+"rest/promotion/locationprom";

    /**
     * GET_TRANS_DETAILS is the only constant under rest/token/transaction/ and ends in
     * persontxreport.
     */
    public static final String GET_TRANS_DETAILS = REST_SERVICE_URL+"rest/token/transaction/persontxreport";

    /**
     * The segments ypchatfriends and ypchatfriend differ only by the final s, and both sit under
     * rest/token/person/ next to the ypfriends segment of GET_FRIEND.
     */
    public static final String GET_CHAT_FRIENDS = REST_SERVICE_URL+"rest/token/person/ypchatfriends";
    public static final String GET_CHAT_FRIEND = REST_SERVICE_URL+"rest/token/person/ypchatfriend";

    /******** 广告位 ********/

    //点击广告
    public static final String CLICKADV = REST_SERVICE_URL+"rest/advertising/clickadv";

    //广告版
    public static final  String GET_PROMOTION_BY_APP = REST_SERVICE_URL+"rest/promotion/pageypapp";
    //获取商家
    public static final  String GET_MERCHANTS = REST_SERVICE_URL+"rest/promotion/getmerchants";
    //获取指定商家优惠
    public static final  String GET_PROMOTION_BY_MERCHANTCODE = REST_SERVICE_URL+"rest/promotion/mtlocationprom";

    //APP城市屏幕广告
    public static final String GET_APP_CITY_SCREENADV = REST_SERVICE_URL+"rest/advertising/appscreen/city";

    /**
     * Uses rest/cashreport/ like the other cash reports. SEND_TO_FRIEND next to it is the only
     * constant under rest/sendnotic/.
     */
    public static final String GET_SEARCH_PAY_GRP_DATE_CASH_RPT = REST_SERVICE_URL+"rest/cashreport/search_pay_grp_date_cash_rpt";
    public static final String SEND_TO_FRIEND = REST_SERVICE_URL+"rest/sendnotic/tofriend";

    /**
     * Bell paths share rest/bell/ with camel-case segments such as getCalledBells, callBell and
     * delBell, so keep the case exactly.
     */
    public static final String USER_CALLED_BELLS = REST_SERVICE_URL+"rest/bell/getCalledBells";

    //get callBell
    public static final String CALL_BELL = REST_SERVICE_URL+"rest/bell/callBell";

    //get bells
    public static final String GET_BELLS = REST_SERVICE_URL+"rest/bell/getBells";

    //delete bell
    public static final String DELETE_BELL = REST_SERVICE_URL+"rest/bell/delBell";

    //edit add bell
    public static final String SAVE_OR_UPDATE_BELL = REST_SERVICE_URL+"rest/bell/saveBell";

    //get no read CallBells
    public static final String GET_NOREAD_CALLBELLS_SIZE = REST_SERVICE_URL+"rest/bell/getNoReadCallBellsSize";


    /**
     * Sits under rest/token/ypmsg/ like YP_FANS, whose last segment is ypfans, while this one ends
     * in invalidypfans.
     */
    public static final String DECREASE_FANS = REST_SERVICE_URL+"rest/token/ypmsg/invalidypfans";

    /**
     * Ends in getwifi under rest/mbcard/, distinct from GET_MERT_WIFI, which ends in getmertwifi
     * under rest/mbcardmanager/.
     */
    public static final String GET_WIFI = REST_SERVICE_URL+"rest/mbcard/getwifi";
}
