/*
 * Defines the absolute HTTPS endpoint addresses that the rest of the program uses for its REST
 * calls, as string constants. Each address except INIT_LOCALDATA joins one private base address
 * with a route suffix, so every call goes to the same host and the same /yp/ root. The class has
 * no methods and no mutable state. Since each constant is a compile-time constant built from
 * literals, Java copies its value into every class that reads it, so after any edit here those
 * classes must be recompiled too.
 */
package com.zalvonor.management.network;

/**
 * Every member is static and the class declares no methods, so it is only ever read through
 * constants like RestUrl.YOSHOPORDER and never needs an instance.
 */
public class RestUrl {
	/**
	 * Private, so other classes see only the joined addresses and never the base. It ends with a
	 * slash and every suffix below starts without one. Adding a slash to either side would produce
	 * a doubled slash in every address at once.
	 */
	private final static String REST_SERVICE_URL = "https://www.shop.example/yp/";
	public final static String GET_LATEST_VERSION = REST_SERVICE_URL + "rest/version/get_yomo_latest_version";
	public final static String GETATSHOPSTATUSMEMBER = REST_SERVICE_URL + "rest/mbcard/getatshopstatusmember";
	public final static String YOSHOPORDER = REST_SERVICE_URL + "rest/cashregister/yoshoporder";
	public final static String YOSHOPORDER_DETAIL = REST_SERVICE_URL + "rest/cashregister/yoshoporderdetail";
	/**
	 * Holds exactly the same string as YOSHOPORDER_DETAIL on the line above, but the two are
	 * separate constants. Editing one leaves callers of the other on the old address.
	 */
	public final static String YOSHOPORDERDETAIL = REST_SERVICE_URL + "rest/cashregister/yoshoporderdetail";
	public final static String YOSHOPPRODGROUPS = REST_SERVICE_URL + "rest/cashregister/yoshopprodgroups";
	public final static String YOSHOPPRODS = REST_SERVICE_URL + "rest/cashregister/yoshopprods";
	public final static String YOSHOPPRODSINFO = REST_SERVICE_URL + "rest/cashregister/yoshopprodsinfo";
	public final static String YOSHOPTXS = REST_SERVICE_URL + "rest/cashregister/yoshoptxs";
	public final static String WETCHAT_PAY = REST_SERVICE_URL + "rest/cashregister/wechatpretrade";
	public final static String ALIPAY_PREPAID = REST_SERVICE_URL + "rest/cashregister/alipaypretrade";
	/**
	 * These pre-trade and pay routes all sit under rest/cashregister/ and differ only in their
	 * last segment. Adding a sibling means copying the same pattern with a new final segment.
	 */
	public final static String GATEPAYPRETRADE = REST_SERVICE_URL + "rest/cashregister/gatepaypretrade";
	public final static String MONEY_PAY_ORDER = REST_SERVICE_URL + "rest/cashregister/moneypayorder";
	public final static String SCANUSERPAY = REST_SERVICE_URL + "rest/cashregister/scanuserpay";
	public final static String SEND_PRODUCT = REST_SERVICE_URL + "rest/cashregister/delivery";

	/**
	 * This route sits under rest/token/, unlike its rest/cashregister/ neighbours. The path
	 * prefix, not the position in this file, decides which server route is hit.
	 */
	public final static String GEN_NOPRODUCT_ORDER = REST_SERVICE_URL + "rest/token/yoshop/genNoProductOrder";
	public final static String OTHER_PAY = REST_SERVICE_URL + "rest/cashregister/otherpayorder";
	public final static String CAlC_GATEWAY_DISCOUNT = REST_SERVICE_URL + "rest/cashregister/calc_gateway_discount";
	/**
	 * This ends in checkOrderPaidNew under rest/cashregister/, while CHECK_ORDER_PAID further down
	 * ends in checkOrderPaid under rest/token/yoshop/. URL paths are case-sensitive, so mixed-case
	 * segments like these must keep their exact spelling.
	 */
	public final static String CHECK_PAID_ORDER = REST_SERVICE_URL + "rest/cashregister/checkOrderPaidNew";

	public final static String CUT_ORDER_PRODS_OPT = REST_SERVICE_URL + "rest/cashregister/cutorderprodsopt";
	public final static String ADD_ORDER_PRODS_OPT = REST_SERVICE_URL + "rest/cashregister/addorderprodsopt";
	public final static String ADD_YOSHOPORDERDETAIL = REST_SERVICE_URL + "rest/cashregister/yoshoporderdetailnew";


	public final static String REMOVE_ORDER = REST_SERVICE_URL + "rest/cashregister/removeorder";
	public final static String REMOVE_ORDER_PRODS = REST_SERVICE_URL + "rest/cashregister/removeorderprods";
	public final static String CUT_ORDER_PRODS = REST_SERVICE_URL + "rest/cashregister/cutorderprods";
	public final static String REPRINT = REST_SERVICE_URL + "rest/cashregister/reprint";
	public final static String RESELL = REST_SERVICE_URL + "rest/cashregister/resell";
	public final static String SUSPEND = REST_SERVICE_URL + "rest/cashregister/suspend";
	public final static String GETCASHERPAYTYPE = REST_SERVICE_URL + "rest/cashregister/getcasherpaytype";
	public final static String GETGUESTQTYSTATUS = REST_SERVICE_URL + "rest/cashregister/getguestqtystatus";
	public final static String GETTABLESGROUP = REST_SERVICE_URL + "rest/cashregister/gettablesgroup";
	public final static String GETPRESETDATA = REST_SERVICE_URL + "rest/cashregister/getpresetdata";
	public final static String REVISEPRINTTIME = REST_SERVICE_URL + "rest/cashregister/reviseprinttime";
	public final static String HAS_TABLE_MANAGE = REST_SERVICE_URL + "rest/cashregister/hastablemanage";
	public final static String REVISEGUESTQTY = REST_SERVICE_URL + "rest/cashregister/reviseguestqty";
	/**
	 * This is the only address in this block outside rest/cashregister/ and rest/yopos/. Its path
	 * is rest/token/ypnotice/getnotice.
	 */
	public final static String GETSYSTEMNOTICE = REST_SERVICE_URL + "rest/token/ypnotice/getnotice";
	public final static String CANCELPAY = REST_SERVICE_URL + "rest/cashregister/cancelPay";
	/**
	 * This is the first route under rest/yopos/. The later rest/yopos/ constants, ADD_TOORDER
	 * through CHANGE_STATUS, sit further down among the printer addresses.
	 */
	public final static String SETORDER = REST_SERVICE_URL + "rest/yopos/setorder";

	public static final String ALL_TABLE = REST_SERVICE_URL + "rest/cashregister/getalltables";
	public static final String GET_SUB_TABLE = REST_SERVICE_URL + "rest/cashregister/getsubtables";

	/**
	 * Both bell routes use camel-case final segments, such as getCalledBells. The case must be
	 * kept as written, because changing it yields a different path.
	 */
	public static final String USER_CALLED_BELLS = REST_SERVICE_URL + "rest/bell/getCalledBells";
	public static final String GET_NOREAD_CALLBELLS_SIZE = REST_SERVICE_URL + "rest/bell/getNoReadCallBellsSize";


	public static final String COUNTRY_CODE = REST_SERVICE_URL + "rest/country/ypcountries";

	/**
	 * This starts the rest/token/yocashpay/ and rest/token/yoshop/ group, which is mixed here with
	 * rest/token/syndata/ and rest/mbcardtx/ routes. Grouping in this file is loose, so read each
	 * suffix rather than its neighbours.
	 */
	public final static String GET_PAY_STATUS = REST_SERVICE_URL + "rest/token/yocashpay/tradepaystatus";
	public final static String PAY_QR = REST_SERVICE_URL + "rest/token/yocashpay/preqrcodestr";
	public final static String PAYQRCODESTR = REST_SERVICE_URL + "rest/token/yocashpay/payqrcodestr";
	public final static String UPDATE_ORDER_PAID = REST_SERVICE_URL + "rest/token/yoshop/updateOrderPaid";
	public final static String CHECK_ORDER_PAID = REST_SERVICE_URL + "rest/token/yoshop/checkOrderPaid";
	public final static String GET_TABLE_INFO = REST_SERVICE_URL + "rest/token/yoshop/gettableinfo";
	/**
	 * Unlike every other constant, this one does not use REST_SERVICE_URL. Its value is
	 * "/yp/rest/token/syndata/initlocaldata", a root-relative path with no scheme or host, so any
	 * code that uses it has to resolve it against a host itself.
	 */
	public final static String INIT_LOCALDATA = "/yp" + "/rest/token/syndata/initlocaldata";
	public final static String INIT_LOCALDATA_SUCCESS = REST_SERVICE_URL + "rest/token/syndata/initlocaldatasuccess";
	public static final String PAY_REFILL_CARD = REST_SERVICE_URL + "rest/mbcardtx/payrefillcard";
	public static final String QUERY_REFILL_CARD = REST_SERVICE_URL + "rest/mbcardtx/queryrefillcard";
	public static final String REFILL_CARD_MT = REST_SERVICE_URL + "rest/mbcardtx/refillCardMt";
	public static final String ACTIVE_CARD = REST_SERVICE_URL + "rest/mbcardtx/activecard";
	public static final String GET_MERCHANT_VIPCARD = REST_SERVICE_URL + "rest/mbcardmanager/merchantvipcard";
	public static final String GET_MERT_WIFI  = REST_SERVICE_URL+ "rest/mbcardmanager/getmertwifi";
	public static final String SAVE_OR_UPDATE_WIFI  = REST_SERVICE_URL+ "rest/mbcardmanager/savewifi";
	public static final String SAVE_OR_UPDATE_VIPCARD = REST_SERVICE_URL + "rest/mbcardmanager/savevipcard";
	/**
	 * The tab before the plus sign lies outside the string literals, so it has no effect on the
	 * value. The result is still the base followed directly by
	 * "rest/mbcardmanager/mertvipcardrefillinfo".
	 */
	public static final String GET_MERCHANT_VIPCARD_REFILLINFO = REST_SERVICE_URL	+ "rest/mbcardmanager/mertvipcardrefillinfo";
	public static final String SAVE_OR_UPDATE_MERCHANT_VIPCARD_REFILLINFO = REST_SERVICE_URL + "rest/mbcardmanager/savemertvipcardrefillinfo";
	public static final String GET_MERCHANT_VIPCARD_TERMS = REST_SERVICE_URL + "rest/mbcardmanager/mertvipcardterms";
	public static final String SAVE_OR_UPDATE_MERCHANT_VIPCARD_TERMS = REST_SERVICE_URL + "rest/mbcardmanager/savemertvipcardterms";
	public static final String OPEN_MBCARDR_EFILL_SERVICE = REST_SERVICE_URL + "rest/mbcardmanager/openmbcardrefillservice";
	public static final String OPEN_MBCARD_SERVICE = REST_SERVICE_URL + "rest/mbcardmanager/openmbcardservice";
	public static final String OPEN_MBCARD_NO_PAY_SERVICE = REST_SERVICE_URL + "rest/mbcardmanager/openmbcardnopayservice";
	public static final String GET_YOSHOP_PROD_GROUPS = REST_SERVICE_URL + "rest/token/yoshop/yoshopprodgroupdisplay";
	public static final String GET_YOSHOP_PROD_GROUP_CHILD = REST_SERVICE_URL + "rest/token/yoshop/yoshopprodgroupchild";
	public static final String YOSHOP_PRODS_APP = REST_SERVICE_URL + "rest/token/yoshop/yoshopprodsapp";
	/**
	 * This address lives under rest/cashregister/, while the neighbouring card transactions such
	 * as getbalance below live under rest/mbcardtx/. Both prefixes must stay as written.
	 */
	public static final String NFC_PAY = REST_SERVICE_URL + "rest/cashregister/refillcardpay";

	public static final String GET_NFC_INFOMATION = REST_SERVICE_URL + "rest/mbcardtx/getbalance";

	/**
	 * From here the rest/cashreport/ routes mostly use underscore-separated final segments, such
	 * as get_date_parameters. The other groups mostly run words together, so copying a neighbour's
	 * style is safer than guessing.
	 */
	public static final String GET_CASHIERS = REST_SERVICE_URL + "rest/cashreport/getcashiers";
	public static final String GET_DATE_PAEAMETERS = REST_SERVICE_URL + "rest/cashreport/get_date_parameters";

	public static final String GET_BUSINESS_GROUP_TOTAL_RPT = REST_SERVICE_URL + "rest/cashreport/get_business_group_total_rpt";
	public static final String GET_BUSINESS_TOTAL_RPT = REST_SERVICE_URL + "rest/cashreport/get_business_total_rpt";
	public static final String GET_BUSINESS_DAILY_RPT = REST_SERVICE_URL + "rest/cashreport/get_business_daily_rpt";
	public static final String GET_REFILL_TOTAL_RPT = REST_SERVICE_URL + "rest/cashreport/get_refill_total_rpt";
	public static final String GET_REFILL_DAILL_RPT = REST_SERVICE_URL + "rest/cashreport/get_refill_daily_rpt";
	public static final String GET_REFILL_GROUP_DAILY_RPT = REST_SERVICE_URL + "rest/cashreport/get_business_group_daily_rpt";
	public static final String GET_ORDER_REPORT_SEARCH = REST_SERVICE_URL + "rest/cashreport/get_order_report_search";
	/**
	 * The segment "mangement" is spelled this way in all five routes of this block. Each
	 * constant's string is the exact path sent, so the spelling must match across them.
	 */
	public static final String MEMBER_MERCHANT_TXN = REST_SERVICE_URL + "rest/mangement/memberandmerchanttxn";
	public static final String MANAGEMENT_LOGIN = REST_SERVICE_URL + "rest/mangement/managementlogin";
	public static final String BINDMEET = REST_SERVICE_URL + "rest/mangement/bindmert";
	public static final String MANAGEMENT_LOGIN_TOKEN = REST_SERVICE_URL + "rest/mangement/managementlogintoken";
	public static final String MANGEMENT_LOGIN = REST_SERVICE_URL + "rest/mangement/login";

	/**
	 * These rest/smartprinter/ routes are written with no spaces around the plus sign. Spacing has
	 * no effect on the value.
	 */
	public final static String GET_PRINTER_CONFIGURE = REST_SERVICE_URL+ "rest/smartprinter/getprinterconfigure";
	public final static String ADD_SMART_PRINTER = REST_SERVICE_URL+ "rest/smartprinter/addprinter";
	public final static String DELETE_SMART_PRINTER = REST_SERVICE_URL+ "rest/smartprinter/deleteprinter";
	public static final String UPDATE_SMART_PRINTER = REST_SERVICE_URL + "rest/smartprinter/updateprinter";
	public static final String GET_PRINT_LANGUAGE = REST_SERVICE_URL + "rest/smartprinter/getprintlanguage";
	public static final String UPDATE_PRINT_LANGUAGE = REST_SERVICE_URL + "rest/smartprinter/updateprinterlanguage";
	public static final String GET_SMART_PRINTERS = REST_SERVICE_URL + "rest/smartprinter/getmsmartprinters";
	public static final String GET_SIMPLE_PRINTERS = REST_SERVICE_URL + "rest/smartprinter/get_net_printers";
	/**
	 * This is the only address that ends with a slash. Appending a segment directly, for example
	 * the base of this constant followed by "abc", gives ".../rest/yocloud/net_print_json/abc"
	 * with no extra separator needed.
	 */
	public static final String GET_NET_PRINT_SERVICE_URL = REST_SERVICE_URL + "rest/yocloud/net_print_json/";
	public static final String GET_PRODS_PRINTERS = REST_SERVICE_URL + "rest/smartprinter/getproductprinters";
	public static final String ADD_NETWORK_PRINTER = REST_SERVICE_URL + "rest/smartprinter/addnetworkprinters";
	public static final String UPDATE_NET_PRINTER = REST_SERVICE_URL + "rest/smartprinter/update_net_printer";
	/**
	 * These five rest/yopos/ routes use underscores in their last segment, except addtoorder. They
	 * share the prefix with SETORDER, which is defined earlier.
	 */
	public static final String ADD_TOORDER = REST_SERVICE_URL + "rest/yopos/addtoorder";
	public static final String REVISE_ORDER = REST_SERVICE_URL + "rest/yopos/revise_order";
	public static final String URGEORDER = REST_SERVICE_URL + "rest/yopos/urge_order";
	public static final String REMOVE_ORDER_DETAIL = REST_SERVICE_URL + "rest/yopos/remove_order_detail";
	public static final String CHANGE_STATUS = REST_SERVICE_URL + "rest/yopos/change_status";



	/**
	 * These are more rest/cashreport/ routes. Together with GET_ORDERS_RPT, GET_OPTION_SALES_RPT
	 * and GET_REPORT_PERIOD_TIMES further down, they are spread across the file rather than kept
	 * together.
	 */
	public static final String GET_CASH_REPORTS = REST_SERVICE_URL + "rest/cashreport/get_cash_reports";
	public static final String GET_SEARCH_PROD_CASH_RPT = REST_SERVICE_URL + "rest/cashreport/search_prod_cash_rpt";
	public static final String SEARCH_PROD_GRP_CASH_RPT = REST_SERVICE_URL + "rest/cashreport/search_prod_grp_cash_rpt";
	public static final String GET_SEARCH_PAY_GRP_DATE_CASH_RPT = REST_SERVICE_URL + "rest/cashreport/search_pay_grp_date_cash_rpt";
	public static final String GET_SEARCH_DAILY_RPT = REST_SERVICE_URL + "rest/cashreport/search_daily_rpt";
	public static final String GET_RE_PRINT_DATA = REST_SERVICE_URL + "rest/yocloud/get_re_print_data";
	public static final String GET_CONSUMER_PRINT_DATA = REST_SERVICE_URL + "rest/yocloud/get_consumer_print_data";
	public static final String GET_YOSHOP_PRODS_MANAGE = REST_SERVICE_URL + "rest/yoshopmanager/yoshopprodsmanage";
	public static final String GET_PORESULT= REST_SERVICE_URL + "rest/token/yoshopapp/getporesult";
	public static final String CHECK_MERCHANT_WIFI= REST_SERVICE_URL + "rest/smartprinter/checkwifiset";
	//更改订单结算状态
	public static final String CHANGE_SETTLE_STATUS = REST_SERVICE_URL +"rest/yoshopordermanager/changesettlestatus";
	//更改订单结算状态
	public static final String CHANGESETTLESTATUS = REST_SERVICE_URL +"rest/cashregister/changesettlestatus";

	/**
	 * This starts the rest/yoshopmanager/ table routes. The two constants just above, under
	 * unnumbered comments, differ only in prefix: one is rest/yoshopordermanager/ and the other is
	 * rest/cashregister/.
	 */
	public static final String CLOSE_ALL_TABLE = REST_SERVICE_URL + "rest/yoshopmanager/closealltable";

	public static final String OPEN_TABLE_INFO = REST_SERVICE_URL + "rest/yoshopmanager/opentableinfo";
	public static final String UPDATE_TABLE_INFO = REST_SERVICE_URL + "rest/yoshopmanager/updatetableinfo";
	public static final String CLOSE_TABLE_INFO = REST_SERVICE_URL + "rest/yoshopmanager/closetableinfo";

	public static final String OPEN_ALL_TABLE = REST_SERVICE_URL + "rest/yoshopmanager/openalltable";
	public static final String ADD_TABLE_INFO = REST_SERVICE_URL + "rest/yoshopmanager/addtableinfo";
	public static final String SAVE_TABLE_MANAGE = REST_SERVICE_URL + "rest/yoshopmanager/savetablemanage";
	// 取餐叫号等接口
	public static final String GET_BELLS = REST_SERVICE_URL +"rest/bell/getBells";
	/**
	 * The route segments are saveBell and delBell, in camel case like the other rest/bell/ routes,
	 * and must be kept as written.
	 */
	public static final String SAVE_OR_UPDATE_BELL = REST_SERVICE_URL +"rest/bell/saveBell";
	public static final String DELETE_BELL = REST_SERVICE_URL +"rest/bell/delBell";
	public static final String GET_OTHERFEE = REST_SERVICE_URL+"rest/yoshopmanager/getotherfee";
	public static final String SAVE_OR_UPDATE_OTHERFEE = REST_SERVICE_URL+"rest/yoshopmanager/otherfeesetting";

	public static final String GET_MERTPRODGROUPS = REST_SERVICE_URL + "rest/yoshopmanager/mertprodgroups";
	public static final String SORT_MERTPRODGROUPS = REST_SERVICE_URL + "rest/yoshopmanager/sortmertprodgroups";
	public static final String SAVE_OR_UPDATE_MERTPRODGROUPS = REST_SERVICE_URL + "rest/yoshopmanager/savemertprodgroups";
	public static final String DELETE_MERTPRODGROUPS = REST_SERVICE_URL + "rest/yoshopmanager/delemertprodgroups";
	public static final String SET_PRODS_RECOMMEND = REST_SERVICE_URL + "rest/yoshopmanager/recommyoshopprods";
	public static final String SET_PRODS_DISCOUNT = REST_SERVICE_URL + "rest/yoshopmanager/discyoshopprods";
	public static final String SORT_PRODS = REST_SERVICE_URL + "rest/yoshopmanager/sortyoshopprods";
	public static final String SAVE_OR_UPDATE_PRODS = REST_SERVICE_URL + "rest/yoshopmanager/saveyoshopprod";
	public static final String GET_SHOP_PRODMANAGER_INFO = REST_SERVICE_URL + "rest/yoshopmanager/getyoshopprodinfo";
	/**
	 * The trailing comment sits after the semicolon and is not part of the value.
	 */
	public static final String DELETE_PRODS = REST_SERVICE_URL + "rest/yoshopmanager/delyoshopprods";  //删除产品
	public static final String SORT_VIPCARD = REST_SERVICE_URL + "rest/mbcardmanager/sortvipcard";

	public static final String GET_ORDERS_RPT = REST_SERVICE_URL + "rest/cashreport/search_orders_rpt";  //查询结算记录
	public static final String CHANGE_TABLE_NO = REST_SERVICE_URL + "rest/cashregister/changetableno";

	public static final String GET_PAY_WAY = REST_SERVICE_URL + "rest/cashregister/getpaystatus";

	public static final String DELETE_MERTFREIGHTS = REST_SERVICE_URL + "rest/yoshopmanager/delmertfreight";
	/**
	 * The space before the semicolon is outside the literal, so the value ends exactly at
	 * "mertfreights".
	 */
	public static final String GET_MERTFREIGHTS = REST_SERVICE_URL + "rest/yoshopmanager/mertfreights" ;
	public static final String SAVE_OR_UPDATE_MERTFREIGHTS = REST_SERVICE_URL + "rest/yoshopmanager/savemertfreight";

	public static final String GET_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/mertoptions";
	public static final String SORT_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/sortmertoptions";
	public static final String SAVE_OR_UPDATE_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/savemertoptions";
	public static final String DELETE_MERTOPTIONS = REST_SERVICE_URL + "rest/yoshopmanager/delmertoptions";
	public static final String GET_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/getbooths";
	public static final String SAVE_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/savebooths";
	public static final String GET_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/getboothsGroup";
	public static final String SAVE_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/saveboothsgroup";
	public static final String DELETE_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/deletebooths";
	/**
	 * Both image routes sit under rest/images/, a prefix used nowhere else in this file.
	 */
	public static final String ADD_IMAGE = REST_SERVICE_URL + "rest/images/addimage";
	public static final String REMOVE_IMAGE= REST_SERVICE_URL + "rest/images/removeimage";

	/**
	 * These two routes are under rest/yoshopordermanager/, the same prefix as
	 * CHANGE_SETTLE_STATUS. Their final segments use underscores.
	 */
	public static final String SELF_ORDER_NUM= REST_SERVICE_URL + "rest/yoshopordermanager/self_order_num";
	public static final String YOSHOP_SELF_ORDER= REST_SERVICE_URL + "rest/yoshopordermanager/yoshop_self_order";

	public static final String DELETE_BOOTHS_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/deleteboothsgroup";
	public static final String STOP_BOOTHS = REST_SERVICE_URL + "rest/yoshopmanager/stopbooths";

	/**
	 * These table routes are under rest/yoshopmanager/, while ALL_TABLE and GET_SUB_TABLE use
	 * rest/cashregister/. Table-related calls therefore reach more than one prefix.
	 */
	public static final String GET_TABLES = REST_SERVICE_URL +"rest/yoshopmanager/gettables";
	public static final String GET_TABLE_GROUPS = REST_SERVICE_URL +"rest/yoshopmanager/gettablegroups";
	public static final String ADD_TABLE_GROUP = REST_SERVICE_URL +"rest/yoshopmanager/addtablegroup";
	public static final String GET_HAS_ORDER_TABLES = REST_SERVICE_URL +"rest/yoshopmanager/gethasordertables";


	/**
	 * The sales routes, getsalesmatch through savesalesmatch, share rest/yoshopmanager/. Only the
	 * final segment tells them apart.
	 */
	public static final String GET_SALES_MATCH = REST_SERVICE_URL + "rest/yoshopmanager/getsalesmatch";
	public static final String DELETE_SALES_MATCH = REST_SERVICE_URL + "rest/yoshopmanager/deletesalesmatch";
	public static final String GET_SALES_PRODUCES = REST_SERVICE_URL + "rest/yoshopmanager/getsalesprods";
	public static final String GET_SALES_PROM = REST_SERVICE_URL + "rest/yoshopmanager/getsalesprom";
	public static final String SAVE_SALES_PRODUCE_STATUE = REST_SERVICE_URL + "rest/yoshopmanager/savesalespromstatus";//保存促销按钮的开关
	public static final String DELETE_SALES_PROM = REST_SERVICE_URL + "rest/yoshopmanager/deletesalesprom";//删除促销按钮
	public static final String SAVE_SALES_PROM = REST_SERVICE_URL + "rest/yoshopmanager/savesalesprom";//保存促销名称
	public static final String SORTSALESMATCH = REST_SERVICE_URL + "rest/yoshopmanager/sortsalesmatch";
	public static final String SAVE_SALES_MATCH = REST_SERVICE_URL + "rest/yoshopmanager/savesalesmatch";//保存买赠活动

	/**
	 * From here the constants switch back to the "final static" modifier order. Java treats "final
	 * static" and "static final" the same, so mixing them changes nothing.
	 */
	public final static String GET_OPENOTHERYPEWAYS = REST_SERVICE_URL + "rest/cashregister/getopenothertypeways";
	public final static String GET_OPENCASHTYPEWAYS = REST_SERVICE_URL + "rest/cashregister/getopencashtypeways";
	public final static String GET_OPTION_SALES_RPT = REST_SERVICE_URL + "rest/cashreport/search_option_cash_rpt";
	public final static String GET_OPTION_GROUP = REST_SERVICE_URL + "rest/yoshopmanager/getoptiongroup";
	public final static String SAVE_OPTIONGROUP = REST_SERVICE_URL + "rest/yoshopmanager/saveoptiongroup";
	public final static String DELETE_OPTIONGROUP = REST_SERVICE_URL + "rest/yoshopmanager/deleteoptiongroup";
	public final static String SORTOPTIONGROUP = REST_SERVICE_URL + "rest/yoshopmanager/sortoptiongroup";

	public final static String TABLE_PAGE = REST_SERVICE_URL + "rest/yoshopmanager/gettablepage";
	/**
	 * The final segment yoshoporderforCipher is in mixed case under rest/token/yoshop/, and must
	 * be copied exactly.
	 */
	public final static String CIPHER_PAY = REST_SERVICE_URL + "rest/token/yoshop/yoshoporderforCipher";
	public final static String GET_BIND_PRINT_MERT = REST_SERVICE_URL + "rest/token/yoshop/bindprintmert";
	public final static String SAVE_PRODS_CUSTOM_OPT = REST_SERVICE_URL + "rest/cashregister/saveprodscustomopt";

	/**
	 * The three rest/reporttime/ routes cover save, get and delete of the same resource.
	 */
	public final static String SAVE_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/save_report_times";
	public final static String GET_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/get_report_times";
	public final static String DELETE_REPORT_TIMES = REST_SERVICE_URL + "rest/reporttime/delete_report_times";
	/**
	 * Despite sitting beside the rest/reporttime/ routes, this one uses the rest/cashreport/
	 * prefix. Moving it into that group would need no change to its value.
	 */
	public final static String GET_REPORT_PERIOD_TIMES = REST_SERVICE_URL + "rest/cashreport/get_report_period_times";
}
