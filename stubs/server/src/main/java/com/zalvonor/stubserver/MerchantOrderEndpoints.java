package com.zalvonor.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant side's login
 * (management.dao.ManagementDao), its dashboard counters, and the merchant's ordering and settlement.
 * <p>
 * Tables kept here: "merchants" (the fields of the app's ManagementMerchantInfo: merchantCode, merchantName,
 * authToken, flags...), "merchantStaff" (phoneCode, phonePwd, managementName, merchantCodes = the codes of the
 * merchants the person manages, tokenId = the YP token given at login: the token of the person's account, the
 * account of that phone number),
 * "shopTables" (merchantCode, tableCode, tableName, open), "inShopMembers" (merchantCode, ...), "callBells"
 * (merchantCode, read), "systemNotices" (keyid, msgTheme, msgContent, noticeDate, imageUrl), "products" (a
 * shop's menu, shared with ConsumerBrowseEndpoints, which also serves its "productGroups": YoShopProduceInfo
 * fields mtCode, prodKeyId, prodName, prodPrice, grpCode, curCode, with the server's own stopSell flag),
 * "orders" (the orders taken, with their lines in prodAry; amounts computed here from the stored prices).
 * A row of "merchants" may also carry the consumer side's PromotionInfo fields (mechantCode, mertName...).
 */
final class MerchantOrderEndpoints {

    /** The order's payStatus as the app's PayStatusEnum codes it. */
    static final String PAY_UNPAID = "0";
    static final String PAY_PAID = "1";
    static final String PAY_CANCELLED = "2";

    private final Store store;

    MerchantOrderEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/mangement/login", this::login);
        server.route("/yp/rest/mangement/bindmert", this::login);
        server.route("/yp/rest/mangement/managementlogin", this::phoneLogin);
        server.route("/yp/rest/mangement/managementlogintoken", this::tokenLogin);
        server.route("/yp/rest/cashregister/hastablemanage", this::hasTableManage);
        server.route("/yp/rest/mbcard/getatshopstatusmember", this::atShopMembers);
        server.route("/yp/rest/bell/getNoReadCallBellsSize", this::noReadBells);
        server.route("/yp/rest/token/ypnotice/getnotice", this::systemNotices);
        server.route("/yp/rest/cashregister/yoshopprods", this::products);
        server.route("/yp/rest/cashregister/yoshopprodsinfo", this::productInfo);
        server.route("/yp/rest/yopos/setorder", this::setOrder);
        server.route("/yp/rest/cashregister/yoshoporderdetail", this::order);
        server.route("/yp/rest/cashregister/checkOrderPaidNew", this::order);
        server.route("/yp/rest/token/yoshopapp/getporesult", this::orderByStaff);
        server.route("/yp/rest/cashregister/getcasherpaytype", this::payWays);
        server.route("/yp/rest/cashregister/getalltables", this::allTables);
        server.route("/yp/rest/cashregister/gettablesgroup", this::tableGroups);
        server.route("/yp/rest/cashregister/getguestqtystatus", this::guestQtyStatus);
        server.route("/yp/rest/cashregister/changetableno", this::changeTable);
        server.route("/yp/rest/cashregister/reviseguestqty", this::reviseGuests);
        server.route("/yp/rest/yopos/remove_order_detail", this::removeLine);
        server.route("/yp/rest/yopos/addtoorder", this::addToOrder);
        server.route("/yp/rest/yopos/revise_order", this::reviseOrder);
        server.route("/yp/rest/cashregister/getsubtables", this::subTables);
        server.route("/yp/rest/cashregister/moneypayorder", this::cashPay);
        server.route("/yp/rest/cashregister/getpresetdata", this::presetData);
        server.route("/yp/rest/cashregister/removeorder", this::removeOrder);
        server.route("/yp/rest/token/yoshop/yoshoporderforCipher", this::cipherPay);
        server.route("/yp/rest/cashregister/getopenothertypeways", this::otherPayWays);
        server.route("/yp/rest/cashregister/calc_gateway_discount", this::payWayDiscount);
        server.route("/yp/rest/cashregister/otherpayorder", this::otherPay);
        server.route("/yp/rest/cashregister/gatepaypretrade", this::gatewayTrade);
        server.route("/yp/rest/cashregister/scanuserpay", this::scanUserPay);
        server.route("/yp/rest/token/yocashpay/payqrcodestr", this::gatewayQr);
        server.route("/yp/rest/cashregister/cancelPay", this::cancelGatewayTrade);
        server.route("/yp/rest/mbcardtx/getbalance", this::refillCardBalance);
        server.route("/yp/rest/cashregister/refillcardpay", this::refillCardPay);
    }

    // login

    /**
     * POST rest/mangement/login and rest/mangement/bindmert, body CasherBindMertInfo (mertCode, phoneCode,
     * phonePwd): the person's phone and password are checked, and the merchant must be one they manage.
     * ManagementResult: managementName, tokenId, merchantInfos = the named merchant first (the app binds the
     * first), then the person's other merchants.
     */
    private Object login(Call call) {
        Map<String, Object> staff = staff(call.field("phoneCode"), call.field("phonePwd"));
        String mertCode = call.field("mertCode");
        if (mertCode.isEmpty() || !codes(staff).contains(mertCode) || merchant(mertCode) == null) {
            throw Reply.refuse(Reply.REFUSED, "The merchant " + mertCode + " is not managed by this account");
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(new LinkedHashMap<>(merchant(mertCode)));
        for (String code : codes(staff)) {
            if (!code.equals(mertCode) && merchant(code) != null) {
                infos.add(new LinkedHashMap<>(merchant(code)));
            }
        }
        return result(staff, infos);
    }

    /** POST rest/mangement/managementlogin/{phoneCode}/{pwd}: ManagementResult with all the person's merchants. */
    private Object phoneLogin(Call call) {
        return result(staff(call.param(0), call.param(1)), merchantsOf(staffNotNull(call.param(0))));
    }

    /** POST rest/mangement/managementlogintoken/{tokenId}: the person the token was given to, as at login. */
    private Object tokenLogin(Call call) {
        synchronized (store.table("merchantStaff")) {
            for (Map<String, Object> staff : store.table("merchantStaff")) {
                if (!call.param(0).isEmpty() && call.param(0).equals(Store.text(staff.get("tokenId")))) {
                    return result(staff, merchantsOf(staff));
                }
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Please log in again");
    }

    private Map<String, Object> result(Map<String, Object> staff, List<Map<String, Object>> infos) {
        staff.put("tokenId", account(staff).get("token"));
        Map<String, Object> reply = Reply.ok();
        reply.put("managementName", Store.text(staff.get("managementName")));
        reply.put("tokenId", staff.get("tokenId"));
        // the app's web pages read the same token as YPRestResult's imeCode
        reply.put("imeCode", staff.get("tokenId"));
        reply.put("merchantInfos", infos);
        return reply;
    }

    /**
     * The manager's own account: the one the person's tokenId names, else the account of their phone number; a
     * phone with no account yet gets one (named after the person), so the YP token answered always names an account.
     */
    private Map<String, Object> account(Map<String, Object> staff) {
        Map<String, Object> account = store.accountByToken(Store.text(staff.get("tokenId")));
        for (Map<String, Object> a : store.accounts) {
            if (account == null && Store.text(a.get("phoneCode")).equals(Store.text(staff.get("phoneCode")))) {
                account = a;
            }
        }
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("countryCode", Store.text(staff.get("countryCode")));
            account.put("phoneCode", Store.text(staff.get("phoneCode")));
            account.put("nkName", Store.text(staff.get("managementName")));
            store.addAccount(account);
        }
        return account;
    }

    /** The person with this phone and password; a wrong pair is refused. */
    private Map<String, Object> staff(String phoneCode, String phonePwd) {
        Map<String, Object> staff = phoneCode.isEmpty() ? null : staffNotNull(phoneCode);
        if (staff == null || !Store.text(staff.get("phonePwd")).equals(phonePwd)) {
            throw Reply.refuse(Reply.REFUSED, "Wrong phone number or password");
        }
        return staff;
    }

    private Map<String, Object> staffNotNull(String phoneCode) {
        synchronized (store.table("merchantStaff")) {
            for (Map<String, Object> staff : store.table("merchantStaff")) {
                if (phoneCode.equals(Store.text(staff.get("phoneCode")))) {
                    return staff;
                }
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Wrong phone number or password");
    }

    private List<Map<String, Object>> merchantsOf(Map<String, Object> staff) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (String code : codes(staff)) {
            if (merchant(code) != null) {
                infos.add(new LinkedHashMap<>(merchant(code)));
            }
        }
        return infos;
    }

    static List<String> codes(Map<String, Object> staff) {
        List<String> codes = new ArrayList<>();
        Object value = staff.get("merchantCodes");
        if (value instanceof List) {
            for (Object code : (List<?>) value) {
                codes.add(Store.text(code));
            }
        } else if (value != null) {
            codes.add(Store.text(value));
        }
        return codes;
    }

    /** The stored merchant with this code, or null. */
    Map<String, Object> merchant(String merchantCode) {
        return first("merchants", "merchantCode", merchantCode);
    }

    /** The merchant named by code (or, with no code, by its authToken) whose authToken is the one sent. */
    private Map<String, Object> merchant(String merchantCode, String authToken) {
        Map<String, Object> merchant = merchantCode.isEmpty() ? first("merchants", "authToken", authToken) : merchant(merchantCode);
        if (merchant == null || !Store.text(merchant.get("authToken")).equals(authToken)) {
            throw Reply.refuse(Reply.REFUSED, "Unknown merchant or auth token");
        }
        return merchant;
    }

    // dashboard

    /**
     * GET rest/cashregister/hastablemanage/{mertCode}/{authToken}: CasherHasTableResult, hasYoShopTable "-1" when
     * the merchant has no tables, "0" when none is open, "1" when one is.
     */
    private Object hasTableManage(Call call) {
        Map<String, Object> merchant = merchant(call.param(0), call.param(1));
        String status = "-1";
        for (Map<String, Object> table : store.rows("shopTables", "merchantCode", merchant.get("merchantCode"))) {
            status = !Boolean.FALSE.equals(table.get("open")) ? "1" : ("1".equals(status) ? "1" : "0");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("hasYoShopTable", status);
        return reply;
    }

    /** POST rest/mbcard/getatshopstatusmember/{merchantCode}/{YES|NO}: PersonResult, the members in the shop. */
    private Object atShopMembers(Call call) {
        List<Map<String, Object>> members = store.rows("inShopMembers", "merchantCode", call.param(0));
        Map<String, Object> reply = Reply.ok();
        if (!"YES".equals(call.param(1))) {
            reply.put("personInfos", members);
        }
        reply.put("personInfosSize", members.size());
        return reply;
    }

    /** GET rest/bell/getNoReadCallBellsSize/{merchantCode}: UserCallBellResult, the bells not read yet. */
    private Object noReadBells(Call call) {
        int size = 0;
        for (Map<String, Object> bell : store.rows("callBells", "merchantCode", call.param(0))) {
            if (!Boolean.TRUE.equals(bell.get("read"))) {
                size++;
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("noReadBellsSize", size);
        return reply;
    }

    /**
     * POST rest/token/ypnotice/getnotice, body YoPointNoticeSearchInfo (tokenid, noticeType): YoPointNoticeResult,
     * noticeInfos = the stored notices of that type (a notice without noticeType is a system notice, "1").
     */
    private Object systemNotices(Call call) {
        String type = call.field("noticeType").isEmpty() ? "1" : call.field("noticeType");
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> notice : store.rows("systemNotices", null, null)) {
            String noticeType = Store.text(notice.get("noticeType")).isEmpty() ? "1" : Store.text(notice.get("noticeType"));
            if (noticeType.equals(type)) {
                notices.add(new LinkedHashMap<>(notice));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("noticeInfos", notices);
        return reply;
    }

    // products

    /**
     * POST rest/cashregister/yoshopprods/{authToken}, body CasherProdSearchInfo (memberCode, grpCode, reqPage,
     * stopSellFlag "1" = the products off sale, searchKeyWords): CasherGroupProdsResult, 20 a page.
     */
    private Object products(Call call) {
        Map<String, Object> merchant = merchant(call.field("memberCode"), call.param(0));
        String grpCode = call.field("grpCode");
        String words = call.field("searchKeyWords").toLowerCase();
        boolean offSale = "1".equals(call.field("stopSellFlag"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prod : store.rows("products", "mtCode", merchant.get("merchantCode"))) {
            if ((grpCode.isEmpty() || "ALL".equals(grpCode) || grpCode.equals(Store.text(prod.get("grpCode"))))
                    && (words.isEmpty() || Store.text(prod.get("prodName")).toLowerCase().contains(words))
                    && offSale == Boolean.TRUE.equals(prod.get("stopSell"))) {
                found.add(product(prod));
            }
        }
        int page = Math.max(1, call.field("reqPage").isEmpty() ? 1 : Integer.parseInt(call.field("reqPage")));
        int pages = Math.max(1, (found.size() + 19) / 20);
        Map<String, Object> reply = Reply.ok();
        reply.put("yoShopProduceInfos", found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20)));
        reply.put("currentPage", page);
        reply.put("totalPages", pages);
        return reply;
    }

    /**
     * GET rest/cashregister/yoshopprodsinfo/{prodKeyId}/{authToken} (the order every ProductBusiness caller sends):
     * CasherGroupProdsResult with that product of the merchant.
     */
    private Object productInfo(Call call) {
        Map<String, Object> prod = first("products", "prodKeyId", call.param(0));
        if (prod == null) {
            throw Reply.refuse(Reply.REFUSED, "No such product");
        }
        merchant(Store.text(prod.get("mtCode")), call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("yoShopProduceInfos", new ArrayList<>(List.of(product(prod))));
        return reply;
    }

    private static Map<String, Object> product(Map<String, Object> stored) {
        Map<String, Object> p = new LinkedHashMap<>(stored);
        p.remove("stopSell");
        return p;
    }

    // orders

    /**
     * POST rest/yopos/setorder/{authToken}, body YoShopPoHeaderInfo (mertCode, tableKeyid, gstQty, orderPackType,
     * remark, printTime, opt, prodAry of YoShopPoDetailInfo: prodKeyId, prodQty, shopProduceSpecInfo...): stores the
     * order with its lines priced from the stored products (a size's own price when one is chosen); GetPoResult
     * = the stored order (poCode, callNo, orderAmt, prodAry...).
     */
    private Object setOrder(Call call) {
        Map<String, Object> merchant = merchant(call.field("mertCode"), call.param(0));
        List<?> lines = call.body.get("prodAry") instanceof List ? (List<?>) call.body.get("prodAry") : List.of();
        if (lines.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The order has no products");
        }
        String mertCode = Store.text(merchant.get("merchantCode"));
        Map<String, Object> order = new LinkedHashMap<>();
        List<Map<String, Object>> orders = store.table("orders");
        int callNo;
        synchronized (orders) {
            callNo = store.rows("orders", "mtCode", mertCode).size() + 1;
        }
        order.put("keyid", store.newToken());
        order.put("txKeyid", order.get("keyid"));
        order.put("poCode", "PO" + System.currentTimeMillis() % 100000000L + callNo);
        order.put("callNo", String.valueOf(callNo));
        order.put("mtCode", mertCode);
        order.put("mtName", merchant.get("merchantName"));
        order.put("curCode", Store.text(merchant.get("currencyCode")));
        order.put("poDate", ConsumerOrderEndpoints.now());
        order.put("orderSource", call.field("orderSource"));
        order.put("orderPackType", call.field("orderPackType"));
        order.put("odType", call.field("odType"));
        order.put("opt", call.field("opt"));
        order.put("remark", call.field("remark"));
        order.put("printTime", call.field("printTime"));
        order.put("revName", call.field("revName"));
        order.put("contactTel", call.field("contactTel"));
        order.put("revAddress", call.field("revAddress"));
        order.put("guestQty", call.field("gstQty"));
        Map<String, Object> table = call.field("tableKeyid").isEmpty() ? null : first("shopTables", "keyid", call.field("tableKeyid"));
        order.put("tableKeyid", call.field("tableKeyid"));
        order.put("tableNo", table == null ? "" : Store.text(table.get("tableCode")));
        order.put("tableName", table == null ? "" : Store.text(table.get("tableName")));
        order.put("useWay", "2".equals(call.field("orderPackType")) ? "1" : "1".equals(call.field("orderPackType")) ? "2" : "0");
        order.put("mtCurCode", Store.text(merchant.get("currencyCode")));
        order.put("settleStatus", "0");
        order.put("payStatus", PAY_UNPAID);
        order.put("prodAry", priced(mertCode, lines));
        total(order);
        orders.add(order);
        Map<String, Object> reply = Reply.ok();
        reply.putAll(printed(order));
        return reply;
    }

    /**
     * POST rest/cashregister/yoshoporderdetail/{authToken}/{txKeyid} and checkOrderPaidNew (same values): GetPoResult,
     * the merchant's stored order as it is now (payStatus "1" once paid).
     */
    private Object order(Call call) {
        Map<String, Object> order = first("orders", "keyid", call.param(1));
        if (order == null) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        merchant(Store.text(order.get("mtCode")), call.param(0));
        return orderView(order);
    }

    /**
     * GetPoResult of a stored order: its fields as printed (see printed), and in prodAry after its lines (infoType "1")
     * the guests row that ChangeOrderAdapter reads (infoType "3", prodQty = the guests) when the order is at a table
     * with guests.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> reply = new LinkedHashMap<>(order);
        String guests = Store.text(order.get("guestQty"));
        if (!Store.text(order.get("tableKeyid")).isEmpty() && number(guests) > 0 && order.get("prodAry") instanceof List) {
            List<Map<String, Object>> lines = new ArrayList<>((List<Map<String, Object>>) order.get("prodAry"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("infoType", "3");
            row.put("prodName", "Guests");
            row.put("prodQty", guests);
            row.put("prodPrice", "0.00");
            lines.add(row);
            reply.put("prodAry", lines);
        }
        Map<String, Object> view = Reply.ok();
        view.putAll(printed(reply));
        return view;
    }

    /**
     * The order with the fields the app's print code reads (PrintUtil.setOrderBean): orderDate = the order's date, and
     * each line's unit price (prodInitPrice) and the name the tickets print (prodAliasName: the name with each unit's
     * add-ons, "Name(Egg/$6.00 ** Egg/$6.00)", as the app's own YoShopNewBusiness.getPrintResult writes it).
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> printed(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.put("orderDate", Store.text(order.get("poDate")));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object l : order.get("prodAry") instanceof List ? (List<?>) order.get("prodAry") : List.of()) {
            Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) l);
            Map<String, List<String>> units = new LinkedHashMap<>();
            for (Object o : line.get("prodOptAry") instanceof List ? (List<?>) line.get("prodOptAry") : List.of()) {
                Map<String, Object> opt = (Map<String, Object>) o;
                units.computeIfAbsent(Store.text(opt.get("prodscn")), k -> new ArrayList<>()).add(Store.text(opt.get("optName"))
                        + (number(opt.get("qty")) > 1 ? " x" + Store.text(opt.get("qty")) : "")
                        + (number(opt.get("priceValue")) > 0 ? "/$" + Store.text(opt.get("priceValue")) : ""));
            }
            List<String> each = new ArrayList<>();
            for (List<String> unit : units.values()) {
                each.add(String.join(",", unit));
            }
            line.put("prodAliasName", Store.text(line.get("prodName")) + (each.isEmpty() ? "" : "(" + String.join(" ** ", each) + ")"));
            line.put("prodInitPrice", Store.text(line.get("prodPrice")));
            lines.add(line);
        }
        view.put("prodAry", lines);
        return view;
    }

    /** GET rest/token/yoshopapp/getporesult/{ypToken}/{orderKeyId}: the order, for a person managing its merchant. */
    private Object orderByStaff(Call call) {
        Map<String, Object> order = first("orders", "keyid", call.param(1));
        Map<String, Object> staff = first("merchantStaff", "tokenId", call.param(0));
        if (order == null || staff == null || !codes(staff).contains(Store.text(order.get("mtCode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        Map<String, Object> reply = Reply.ok();
        reply.putAll(printed(order));
        return reply;
    }

    /**
     * POST rest/cashregister/getpresetdata/{authToken}/{dataType}: PresetDataResult, presetDataInfoList = the
     * merchant's preset texts of that type (table "presetData": merchantCode, dataType "1" = reasons to cancel,
     * describe).
     */
    private Object presetData(Call call) {
        Map<String, Object> merchant = merchant("", call.param(0));
        List<Map<String, Object>> texts = new ArrayList<>();
        for (Map<String, Object> row : store.rows("presetData", "merchantCode", merchant.get("merchantCode"))) {
            if (call.param(1).equals(Store.text(row.get("dataType")))) {
                texts.add(new LinkedHashMap<>(Map.of("describe", Store.text(row.get("describe")))));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("presetDataInfoList", texts);
        return reply;
    }

    /**
     * GET rest/cashregister/removeorder/{txKeyid}/{authToken}[/{reason}]: cancels the merchant's unpaid order
     * (payStatus "2", the app's PayStatusEnum.BACK, and cancelStatus "Y", with the reason given).
     */
    private Object removeOrder(Call call) {
        Map<String, Object> order = unpaidOrder(call.param(0), call.param(1));
        order.put("payStatus", PAY_CANCELLED);
        order.put("cancelStatus", "Y");
        order.put("cancelReason", call.param(2));
        return Reply.ok();
    }

    // tables and their unsettled orders

    /**
     * POST rest/cashregister/getalltables/{authToken}, body CasherTableInfo (memberCode, tableGroupKeyid = one group,
     * empty: all; getUnCheck = GetTableStatusEnum's code: "0" open tables, "1" tables with unsettled orders, "2" tables
     * not open, "3" all; reqPage, 30 a page): CasherTableResult, tableInfos = TableInfo of each table (of "shopTables":
     * keyid, tableName, tableGroupKeyid, open; a sub-table names its table by parentKeyid and is listed under it) with
     * its unsettled orders: noPayOrderCount, orderKeyId = the keyid of the oldest, gustQty, usedSubTableCount.
     */
    private Object allTables(Call call) {
        Map<String, Object> merchant = merchant(call.field("memberCode"), call.param(0));
        String group = call.field("tableGroupKeyid");
        String status = call.field("getUnCheck");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> table : store.rows("shopTables", "merchantCode", merchant.get("merchantCode"))) {
            boolean open = !Boolean.FALSE.equals(table.get("open"));
            Map<String, Object> info = tableInfo(table);
            boolean unsettled = ((Number) info.get("noPayOrderCount")).intValue() > 0 || ((Number) info.get("usedSubTableCount")).intValue() > 0;
            if (Store.text(table.get("parentKeyid")).isEmpty() && (group.isEmpty() || group.equals(Store.text(table.get("tableGroupKeyid"))))
                    && ("1".equals(status) ? unsettled : "2".equals(status) ? !open : "3".equals(status) || open)) {
                found.add(info);
            }
        }
        int page = Math.max(1, call.field("reqPage").matches("[0-9]+") ? Integer.parseInt(call.field("reqPage")) : 1);
        Map<String, Object> reply = Reply.ok();
        reply.put("tableInfos", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * 30), Math.min(found.size(), page * 30))));
        return reply;
    }

    /** POST rest/cashregister/getsubtables/{authToken}/{tableKeyid}: CasherTableResult, the table's sub-tables as allTables gives them. */
    private Object subTables(Call call) {
        Map<String, Object> parent = first("shopTables", "keyid", call.param(1));
        if (parent == null) {
            throw Reply.refuse(Reply.REFUSED, "No such table");
        }
        merchant(Store.text(parent.get("merchantCode")), call.param(0));
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Map<String, Object> table : store.rows("shopTables", "parentKeyid", call.param(1))) {
            subs.add(tableInfo(table));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("tableInfos", subs);
        return reply;
    }

    /**
     * GET rest/cashregister/gettablesgroup/{merchantCode}/{authToken}: CasherTableGroupResult, tableGroupInfos = the
     * merchant's table groups (MerchantStoreEndpoints' "tableGroups": keyid, groupDesc, memberCode).
     */
    private Object tableGroups(Call call) {
        Map<String, Object> merchant = merchant(call.param(0), call.param(1));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> group : store.rows("tableGroups", "memberCode", merchant.get("merchantCode"))) {
            groups.add(new LinkedHashMap<>(group));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("tableGroupInfos", groups);
        return reply;
    }

    /**
     * GET rest/cashregister/getguestqtystatus/{authToken}/{merchantCode}: StateResult, boolState = whether the merchant
     * asks the guests' number when a table is opened (its guestQtyStatus flag on "merchants").
     */
    private Object guestQtyStatus(Call call) {
        Map<String, Object> merchant = merchant(call.param(1), call.param(0));
        Map<String, Object> reply = Reply.ok();
        reply.put("boolState", Boolean.TRUE.equals(merchant.get("guestQtyStatus")));
        return reply;
    }

    /** A stored table as TableInfo, with its unsettled orders counted. */
    private Map<String, Object> tableInfo(Map<String, Object> table) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("keyid", table.get("keyid"));
        info.put("memberCode", table.get("merchantCode"));
        info.put("tableName", table.get("tableName"));
        info.put("tableByOpened", !Boolean.FALSE.equals(table.get("open")));
        Map<String, Object> group = first("tableGroups", "keyid", table.get("tableGroupKeyid"));
        if (group != null) {
            info.put("tableGroupInfo", new LinkedHashMap<>(group));
        }
        long unpaid = 0;
        for (Map<String, Object> order : store.rows("orders", "tableKeyid", table.get("keyid"))) {
            if (PAY_UNPAID.equals(Store.text(order.get("payStatus"))) && !"Y".equals(order.get("cancelStatus"))) {
                if (unpaid++ == 0) {
                    info.put("orderKeyId", order.get("keyid"));
                    info.put("gustQty", Store.text(order.get("guestQty")));
                    info.put("lastDate", Store.text(order.get("poDate")));
                }
            }
        }
        info.put("noPayOrderCount", unpaid);
        int usedSubs = 0;
        List<Map<String, Object>> subs = store.rows("shopTables", "parentKeyid", table.get("keyid"));
        for (Map<String, Object> sub : subs) {
            for (Map<String, Object> order : store.rows("orders", "tableKeyid", sub.get("keyid"))) {
                if (PAY_UNPAID.equals(Store.text(order.get("payStatus"))) && !"Y".equals(order.get("cancelStatus"))) {
                    usedSubs++;
                    break;
                }
            }
        }
        info.put("hasSubTable", !subs.isEmpty());
        info.put("usedSubTableCount", usedSubs);
        return info;
    }

    // changing an order

    /**
     * GET rest/cashregister/changetableno/{txKeyid}/{authToken}/{tableKeyid}: moves the merchant's unsettled order to
     * another of its tables, which is then in use (open). YPRestResult.
     */
    private Object changeTable(Call call) {
        Map<String, Object> order = unpaidOrder(call.param(0), call.param(1));
        Map<String, Object> table = first("shopTables", "keyid", call.param(2));
        if (table == null || !Store.text(table.get("merchantCode")).equals(Store.text(order.get("mtCode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such table");
        }
        table.put("open", true);
        order.put("tableKeyid", table.get("keyid"));
        order.put("tableNo", Store.text(table.get("tableCode")));
        order.put("tableName", Store.text(table.get("tableName")));
        return Reply.ok();
    }

    /**
     * POST rest/cashregister/reviseguestqty/{txKeyid}/{authToken}/{qty}: the unsettled order's guests, a whole number
     * from 1. GetPoResult, the order as it is now.
     */
    private Object reviseGuests(Call call) {
        Map<String, Object> order = unpaidOrder(call.param(0), call.param(1));
        if (!call.param(2).matches("[0-9]{1,4}") || Integer.parseInt(call.param(2)) < 1) {
            throw Reply.refuse(Reply.REFUSED, "Wrong number of guests: " + call.param(2));
        }
        order.put("guestQty", String.valueOf(Integer.parseInt(call.param(2))));
        return orderView(order);
    }

    /**
     * POST rest/yopos/remove_order_detail/{prodDetailKeyid}/{authToken}[/{reason}]: takes the line off the merchant's
     * unsettled order (kept in the order's removedAry with the reason) and sums the order again; the last line can't be
     * taken off (the order is cancelled instead). GetPoResult, the order as it is now.
     */
    @SuppressWarnings("unchecked")
    private Object removeLine(Call call) {
        Map<String, Object> order = null;
        Map<String, Object> line = null;
        for (Map<String, Object> row : store.rows("orders", null, null)) {
            if (row.get("prodAry") instanceof List) {
                for (Map<String, Object> l : (List<Map<String, Object>>) row.get("prodAry")) {
                    if (!call.param(0).isEmpty() && call.param(0).equals(Store.text(l.get("prodDetailKeyid")))) {
                        order = row;
                        line = l;
                    }
                }
            }
        }
        if (order == null) {
            throw Reply.refuse(Reply.REFUSED, "No such order line");
        }
        unpaidOrder(Store.text(order.get("keyid")), call.param(1));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("prodAry");
        if (lines.size() == 1) {
            throw Reply.refuse(Reply.REFUSED, "The order's last line: cancel the order instead");
        }
        synchronized (order) {
            lines.remove(line);
            Map<String, Object> removed = new LinkedHashMap<>(line);
            removed.put("removeReason", "null".equals(call.param(2)) ? "" : call.param(2));
            if (!(order.get("removedAry") instanceof List)) {
                order.put("removedAry", new ArrayList<Map<String, Object>>());
            }
            ((List<Map<String, Object>>) order.get("removedAry")).add(removed);
            total(order);
        }
        return orderView(order);
    }

    /**
     * POST rest/yopos/addtoorder/{txKeyid}/{authToken}, body CasherProdDetailInfo (opt, remark, prodAry of
     * YoShopPoDetailInfo as at setorder): the lines are priced from the stored products and added to the merchant's
     * unsettled order, which is summed again; nothing to add is refused. GetPoResult, the order as it is now.
     */
    @SuppressWarnings("unchecked")
    private Object addToOrder(Call call) {
        Map<String, Object> order = unpaidOrder(call.param(0), call.param(1));
        List<?> lines = call.body.get("prodAry") instanceof List ? (List<?>) call.body.get("prodAry") : List.of();
        if (lines.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No products to add to the order " + order.get("poCode"));
        }
        List<Map<String, Object>> added = priced(Store.text(order.get("mtCode")), lines);
        synchronized (order) {
            for (Map<String, Object> line : added) {
                line.put("addBy", call.field("opt"));
            }
            ((List<Map<String, Object>>) order.get("prodAry")).addAll(added);
            if (!call.field("remark").isEmpty()) {
                order.put("addRemark", call.field("remark"));
            }
            total(order);
        }
        return orderView(order);
    }

    /**
     * POST rest/yopos/revise_order/{txKeyid}/{authToken}, body CasherProdDetailInfo (prodAry of YoShopPoDetailInfo,
     * each naming the order line it replaces by detailKeyid, none: a new line; delDetailKeyids = lines taken off): the
     * lines are priced again from the stored products (size, add-ons) and the merchant's unsettled order is summed
     * again. A detailKeyid that is no line of the order is refused. GetPoResult, the order as it is now.
     */
    @SuppressWarnings("unchecked")
    private Object reviseOrder(Call call) {
        Map<String, Object> order = unpaidOrder(call.param(0), call.param(1));
        List<?> sent = call.body.get("prodAry") instanceof List ? (List<?>) call.body.get("prodAry") : List.of();
        List<?> dropped = call.body.get("delDetailKeyids") instanceof List ? (List<?>) call.body.get("delDetailKeyids") : List.of();
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("prodAry");
        List<Map<String, Object>> revised = priced(Store.text(order.get("mtCode")), sent);
        synchronized (order) {
            List<Map<String, Object>> kept = new ArrayList<>(lines);
            for (int i = 0; i < sent.size(); i++) {
                String detailKeyid = Store.text(((Map<String, Object>) sent.get(i)).get("detailKeyid"));
                if (detailKeyid.isEmpty()) {
                    kept.add(revised.get(i));
                    continue;
                }
                Map<String, Object> old = entry(kept, "prodDetailKeyid", detailKeyid);
                if (old == null) {
                    throw Reply.refuse(Reply.REFUSED, "No such line in the order " + order.get("poCode") + ": " + detailKeyid);
                }
                revised.get(i).put("prodDetailKeyid", detailKeyid);
                revised.get(i).put("revisedBy", call.field("opt"));
                kept.set(kept.indexOf(old), revised.get(i));
            }
            for (Object keyid : dropped) {
                kept.remove(entry(kept, "prodDetailKeyid", keyid));
            }
            if (kept.isEmpty()) {
                throw Reply.refuse(Reply.REFUSED, "The order's last line: cancel the order instead");
            }
            lines.clear();
            lines.addAll(kept);
            total(order);
        }
        return orderView(order);
    }

    // payments

    /**
     * GET rest/cashregister/getcasherpaytype/{authToken}: CasherPayMethodResult, the merchant's pay ways (table
     * "payWays": merchantCode, kind "cash"/"other"/"gateway", and CustomPayWayInfo's mtwayKeyId, gateWayCode, yoCashAlias,
     * curCode, curRate) and its cipherPayStatus, anywherePayStatus and nfcPayStatus flags (on its "merchants" row).
     */
    private Object payWays(Call call) {
        Map<String, Object> merchant = merchant("", call.param(0));
        List<Map<String, Object>> cash = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        List<Map<String, Object>> gateway = new ArrayList<>();
        for (Map<String, Object> way : store.rows("payWays", "merchantCode", merchant.get("merchantCode"))) {
            Map<String, Object> info = new LinkedHashMap<>(way);
            info.remove("merchantCode");
            info.remove("kind");
            String kind = Store.text(way.get("kind"));
            ("cash".equals(kind) ? cash : "gateway".equals(kind) ? gateway : other).add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cipherPayStatus", Boolean.TRUE.equals(merchant.get("cipherPayStatus")));
        reply.put("anywherePayStatus", Boolean.TRUE.equals(merchant.get("anywherePayStatus")));
        reply.put("nfcPayStatus", Boolean.TRUE.equals(merchant.get("nfcPayStatus")));
        reply.put("cashPayWayInfos", cash);
        reply.put("otherPayWayInfos", other);
        reply.put("gateWayPayInfos", gateway);
        return reply;
    }

    /**
     * POST rest/cashregister/moneypayorder/{authToken}, body CasherOrderPayInfo (orderHeaderKeyid, revValue = cash
     * received, oddValue = change, mtwayKeyId, opt): the unpaid order is settled when what was received covers it and
     * the change is right; YoShopOrderResult.
     */
    private Object cashPay(Call call) {
        Map<String, Object> order = unpaidOrder(call.field("orderHeaderKeyid"), call.param(0));
        double amount = number(order.get("poAmt"));
        double received = number(call.field("revValue"));
        if (received < amount) {
            throw Reply.refuse(Reply.REFUSED, "The cash received does not cover " + money(amount));
        }
        if (Math.abs(received - amount - number(call.field("oddValue"))) > 0.005) {
            throw Reply.refuse(Reply.REFUSED, "The change should be " + money(received - amount));
        }
        order.put("initPayAmt", money(received));
        order.put("changeAmount", money(received - amount));
        return settle(order, "cash", call.field("mtwayKeyId"), call.field("opt"));
    }

    /**
     * POST rest/token/yoshop/yoshoporderforCipher/{merchantCode}/{phone}/{secret}/{txKeyid}: phone = the customer's
     * country code and number run together, secret = Base64 of the pay password the customer made in the consumer
     * app (ConsumerOrderEndpoints' "cipherTx": token, payPwd, amount, useStatus "0" = open). The open cipher of that
     * account with that password pays the merchant's unpaid order when its amount covers it; the cipher is then used
     * ("1"). YoShopOrderResult.
     */
    private Object cipherPay(Call call) {
        Map<String, Object> order = first("orders", "keyid", call.param(3));
        if (order == null || !Store.text(order.get("mtCode")).equals(call.param(0))) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        order = unpaidOrder(call.param(3), Store.text(merchant(call.param(0)).get("authToken")));
        String secret;
        try {
            secret = new String(java.util.Base64.getMimeDecoder().decode(call.param(2).trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw Reply.refuse(Reply.REFUSED, "Wrong phone number or pay password");
        }
        Map<String, Object> tx = null;
        synchronized (store.table("cipherTx")) {
            for (Map<String, Object> row : store.table("cipherTx")) {
                Map<String, Object> account = store.accountByToken(Store.text(row.get("token")));
                String phone = account == null ? "" : Store.text(account.get("countryCode")) + Store.text(account.get("phoneCode"));
                if (account != null && (phone.equals(call.param(1)) || Store.text(account.get("phoneCode")).equals(call.param(1)))
                        && secret.equals(Store.text(row.get("payPwd"))) && "0".equals(Store.text(row.get("useStatus")))) {
                    tx = row;
                }
            }
        }
        if (tx == null) {
            throw Reply.refuse(Reply.REFUSED, "Wrong phone number or pay password");
        }
        if (number(tx.get("amount")) + 0.005 < number(order.get("poAmt"))) {
            throw Reply.refuse(Reply.REFUSED, "The cipher holds " + tx.get("amount") + ", less than " + order.get("poAmt"));
        }
        tx.put("useStatus", "1");
        tx.put("orderKeyid", order.get("keyid"));
        tx.put("mtCode", order.get("mtCode"));
        return settle(order, "cipher", "", "");
    }

    /** GET rest/cashregister/getopenothertypeways/{authToken}: CustomPayWayResult, the merchant's "other" pay ways. */
    private Object otherPayWays(Call call) {
        Map<String, Object> merchant = merchant("", call.param(0));
        List<Map<String, Object>> ways = new ArrayList<>();
        for (Map<String, Object> way : store.rows("payWays", "merchantCode", merchant.get("merchantCode"))) {
            if ("other".equals(way.get("kind"))) {
                Map<String, Object> info = new LinkedHashMap<>(way);
                info.remove("merchantCode");
                info.remove("kind");
                info.remove("discountRate");
                ways.add(info);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("customPayWayInfos", ways);
        return reply;
    }

    /**
     * POST rest/cashregister/calc_gateway_discount, body CalcDiscountSearchInfo (mertCode, authToken, orderKeyId = the
     * order number, mtwayKeyId): DiscountResult, discountValue = the pay way's discountRate (per cent, the server's
     * own field on "payWays") of the order's amount.
     */
    private Object payWayDiscount(Call call) {
        Map<String, Object> merchant = merchant(call.field("mertCode"), call.field("authToken"));
        Map<String, Object> order = first("orders", "poCode", call.field("orderKeyId"));
        if (order == null || !Store.text(order.get("mtCode")).equals(Store.text(merchant.get("merchantCode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("discountValue", number(money(discount(order, call.field("mtwayKeyId")))));
        return reply;
    }

    private double discount(Map<String, Object> order, String mtwayKeyId) {
        Map<String, Object> way = first("payWays", "mtwayKeyId", mtwayKeyId);
        if (way == null || !Store.text(way.get("merchantCode")).equals(Store.text(order.get("mtCode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such pay way");
        }
        return number(order.get("poAmt")) * number(way.get("discountRate")) / 100;
    }

    /**
     * POST rest/cashregister/otherpayorder/{authToken}, body CasherOrderPayInfo (orderHeaderKeyid, mtwayKeyId, revValue
     * = the amount after the pay way's discount, opt): settles the unpaid order by that pay way when revValue is the
     * amount due. YoShopOrderResult.
     */
    private Object otherPay(Call call) {
        Map<String, Object> order = unpaidOrder(call.field("orderHeaderKeyid"), call.param(0));
        double discount = number(money(discount(order, call.field("mtwayKeyId"))));
        double due = number(order.get("poAmt")) - discount;
        if (Math.abs(number(call.field("revValue")) - due) > 0.005) {
            throw Reply.refuse(Reply.REFUSED, "The amount due is " + money(due));
        }
        order.put("gateWayDiscAmt", money(discount));
        order.put("initPayAmt", money(due));
        Map<String, Object> reply = settle(order, Store.text(first("payWays", "mtwayKeyId", call.field("mtwayKeyId")).get("yoCashAlias")),
                call.field("mtwayKeyId"), call.field("opt"));
        reply.put("payAmt", money(due));
        order.put("payAmt", money(due));
        return reply;
    }

    /**
     * POST rest/cashregister/gatepaypretrade/{authToken}, body CasherGwQrcodeInfo (txKeyid, chanelCode = the gateway's
     * code, opt): opens a trade for the unpaid order with the merchant's gateway (table "gatewayTrades": txKeyid,
     * chanelCode, amount, status "open"/"cancelled"). The gateway stand-in never pays by itself: the order stays unpaid
     * until something marks it paid (a test, standing in for the customer paying).
     */
    private Object gatewayTrade(Call call) {
        Map<String, Object> order = unpaidOrder(call.field("txKeyid"), call.param(0));
        boolean offered = false;
        for (Map<String, Object> way : store.rows("payWays", "merchantCode", order.get("mtCode"))) {
            offered |= "gateway".equals(way.get("kind")) && call.field("chanelCode").equals(Store.text(way.get("gateWayCode")));
        }
        if (!offered) {
            throw Reply.refuse(Reply.REFUSED, "The merchant has no such payment gateway");
        }
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("txKeyid", order.get("keyid"));
        trade.put("chanelCode", call.field("chanelCode"));
        trade.put("amount", order.get("poAmt"));
        trade.put("status", "open");
        store.table("gatewayTrades").add(trade);
        return Reply.ok();
    }

    /**
     * POST rest/cashregister/scanuserpay/{authToken}, body CasherGwQrcodeInfo (authCode = the pay code the cashier
     * scanned from the customer's phone, chanelCode = the gateway's code, txKeyid, opt): hands the code to the
     * merchant's gateway as a charge for the unpaid order (table "gatewayTrades", status "charged", with the authCode)
     * and answers "00", the charge accepted; the gateway stand-in never pays by itself, so the order stays unpaid until
     * something marks it paid (a test, standing in for the customer confirming on the phone). A code that is not a
     * customer pay code (16 to 24 digits) is refused, as the gateway does. YoShopOrderResult.
     */
    private Object scanUserPay(Call call) {
        Map<String, Object> order = unpaidOrder(call.field("txKeyid"), call.param(0));
        boolean offered = false;
        for (Map<String, Object> way : store.rows("payWays", "merchantCode", order.get("mtCode"))) {
            offered |= "gateway".equals(way.get("kind")) && call.field("chanelCode").equals(Store.text(way.get("gateWayCode")))
                    && Boolean.TRUE.equals(way.get("scanPayStatus"));
        }
        if (!offered) {
            throw Reply.refuse(Reply.REFUSED, "The merchant has no such payment gateway");
        }
        if (!call.field("authCode").matches("[0-9]{16,24}")) {
            throw Reply.refuse(Reply.REFUSED, "Not a customer pay code: " + call.field("authCode"));
        }
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("txKeyid", order.get("keyid"));
        trade.put("chanelCode", call.field("chanelCode"));
        trade.put("authCode", call.field("authCode"));
        trade.put("amount", order.get("poAmt"));
        trade.put("opt", call.field("opt"));
        trade.put("status", "charged");
        store.table("gatewayTrades").add(trade);
        Map<String, Object> reply = Reply.ok();
        reply.put("orderCode", order.get("poCode"));
        reply.put("poKeyId", order.get("keyid"));
        return reply;
    }

    /**
     * POST rest/token/yocashpay/payqrcodestr/{txKeyid}/{gateWayCode}: YoCashConfirmResult, qrCodeUrl = the gateway
     * stand-in's pay link for the open trade; none open: "01".
     */
    private Object gatewayQr(Call call) {
        Map<String, Object> trade = null;
        for (Map<String, Object> row : store.rows("gatewayTrades", "txKeyid", call.param(0))) {
            if ("open".equals(row.get("status")) && call.param(1).equals(Store.text(row.get("chanelCode")))) {
                trade = row;
            }
        }
        if (trade == null) {
            throw Reply.refuse(Reply.REFUSED, "No open trade for this order");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("qrCodeUrl", "https://www.qrpay.example/gw/" + trade.get("chanelCode") + "/" + trade.get("txKeyid")
                + "?amt=" + trade.get("amount"));
        return reply;
    }

    /** POST rest/cashregister/cancelPay/{authToken}, body CasherUpdateStatusInfo (orderHeaderKeyids): closes the orders' open trades. */
    private Object cancelGatewayTrade(Call call) {
        List<?> keyids = call.body.get("orderHeaderKeyids") instanceof List ? (List<?>) call.body.get("orderHeaderKeyids") : List.of();
        for (Object keyid : keyids) {
            Map<String, Object> order = first("orders", "keyid", keyid);
            if (order == null) {
                throw Reply.refuse(Reply.REFUSED, "No such order");
            }
            merchant(Store.text(order.get("mtCode")), call.param(0));
            for (Map<String, Object> trade : store.rows("gatewayTrades", "txKeyid", keyid)) {
                if ("open".equals(trade.get("status"))) {
                    trade.put("status", "cancelled");
                }
            }
        }
        return Reply.ok();
    }

    /**
     * POST rest/mbcardtx/getbalance/{ypToken}/{cardNo}: GetRefillCardResult of a prepaid card of a merchant the person
     * manages; blValue = the sum of the card's moves (MerchantReportEndpoints' "cardMoves", cardType "R": refills add,
     * payments, refunds and give-backs take off).
     */
    private Object refillCardBalance(Call call) {
        Map<String, Object> staff = first("merchantStaff", "tokenId", call.param(0));
        String mertCode = cardMerchant(call.param(1));
        if (staff == null || mertCode == null || !codes(staff).contains(mertCode)) {
            throw Reply.refuse(Reply.REFUSED, "No such card");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("rfCode", call.param(1));
        reply.put("mtCode", mertCode);
        reply.put("mtName", Store.text(merchant(mertCode).get("merchantName")));
        reply.put("blValue", money(cardBalance(mertCode, call.param(1))));
        reply.put("valid", Boolean.TRUE);
        return reply;
    }

    /**
     * POST rest/cashregister/refillcardpay, body RefillCardPayInfo (authToken, memberCode, orderHeaderKeyid, refillcode,
     * txvalue = the balance the screen shows): the merchant's prepaid card pays the unpaid order when its balance covers
     * it; the payment is kept as the card's move ("trans"). YoShopOrderResult.
     */
    private Object refillCardPay(Call call) {
        Map<String, Object> order = unpaidOrder(call.field("orderHeaderKeyid"), call.field("authToken"));
        String mertCode = Store.text(order.get("mtCode"));
        if (!mertCode.equals(cardMerchant(call.field("refillcode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such card");
        }
        double amount = number(order.get("poAmt"));
        if (cardBalance(mertCode, call.field("refillcode")) + 0.005 < amount) {
            throw Reply.refuse(Reply.REFUSED, "The card's balance does not cover " + money(amount));
        }
        Map<String, Object> move = new LinkedHashMap<>();
        move.put("merchantCode", mertCode);
        move.put("cardNo", call.field("refillcode"));
        move.put("cardType", "R");
        move.put("kind", "trans");
        move.put("amt", money(amount));
        move.put("sendAmt", "0.00");
        move.put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        move.put("orderKeyid", order.get("keyid"));
        store.table("cardMoves").add(move);
        return settle(order, "refill card", "", "");
    }

    private String cardMerchant(String cardNo) {
        for (Map<String, Object> move : store.rows("cardMoves", "cardNo", cardNo)) {
            if ("R".equals(move.get("cardType"))) {
                return Store.text(move.get("merchantCode"));
            }
        }
        return null;
    }

    private double cardBalance(String mertCode, String cardNo) {
        double balance = 0;
        for (Map<String, Object> move : store.rows("cardMoves", "cardNo", cardNo)) {
            if ("R".equals(move.get("cardType")) && mertCode.equals(Store.text(move.get("merchantCode")))) {
                double amt = number(move.get("amt")) + number(move.get("sendAmt"));
                balance += "refill".equals(move.get("kind")) ? amt : -amt;
            }
        }
        return balance;
    }

    /** The merchant's order (the auth token must be its merchant's), refused once paid or cancelled. */
    private Map<String, Object> unpaidOrder(String keyid, String authToken) {
        Map<String, Object> order = first("orders", "keyid", keyid);
        if (order == null) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        merchant(Store.text(order.get("mtCode")), authToken);
        if (!PAY_UNPAID.equals(Store.text(order.get("payStatus"))) || "Y".equals(order.get("cancelStatus"))) {
            throw Reply.refuse(Reply.REFUSED, "The order " + order.get("poCode") + " is already settled");
        }
        return order;
    }

    /** Marks the order paid by a way and answers YoShopOrderResult. */
    private Map<String, Object> settle(Map<String, Object> order, String payDesc, String mtwayKeyId, String opt) {
        order.put("payStatus", PAY_PAID);
        order.put("settleStatus", "1");
        order.put("payDesc", payDesc);
        order.put("mtwayKeyId", mtwayKeyId);
        order.put("cashBy", opt);
        order.put("payDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.put("payAmt", order.get("poAmt"));
        Map<String, Object> reply = Reply.ok();
        reply.put("orderCode", order.get("poCode"));
        reply.put("poKeyId", order.get("keyid"));
        reply.put("mtCode", order.get("mtCode"));
        reply.put("mtName", order.get("mtName"));
        reply.put("payAmt", order.get("poAmt"));
        reply.put("orderAmt", order.get("orderAmt"));
        reply.put("curCode", order.get("curCode"));
        reply.put("callNo", order.get("callNo"));
        reply.put("txDate", order.get("payDate"));
        // no tax, service charge or member discount is kept for an order here
        reply.put("discAmt", "0.00");
        reply.put("gateWayDiscAmt", Store.text(order.get("gateWayDiscAmt")).isEmpty() ? "0.00" : order.get("gateWayDiscAmt"));
        reply.put("autoService", "0");
        reply.put("vipDiscAmt", "0.00");
        reply.put("taxAmt", "0.00");
        reply.put("serviceFeeAmt", "0.00");
        return reply;
    }

    /** The lines sent, each with the product's name and price from the store and its amount (the consumer's set_order too). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> priced(String mertCode, List<?> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object l : lines) {
            Map<String, Object> line = (Map<String, Object>) l;
            Map<String, Object> prod = first("products", "prodKeyId", line.get("prodKeyId"));
            if (prod == null || !mertCode.equals(Store.text(prod.get("mtCode")))) {
                throw Reply.refuse(Reply.REFUSED, "No such product: " + Store.text(line.get("prodKeyId")));
            }
            double qty = number(line.get("prodQty"));
            if (qty <= 0) {
                throw Reply.refuse(Reply.REFUSED, "Wrong quantity for " + Store.text(prod.get("prodName")));
            }
            double price = number(prod.get("prodPrice"));
            String name = Store.text(prod.get("prodName"));
            Map<String, Object> size = null;
            if (line.get("shopProduceSpecInfo") instanceof Map) {
                Map<String, Object> sent = (Map<String, Object>) line.get("shopProduceSpecInfo");
                if (!Store.text(sent.get("keyid")).isEmpty()) {
                    // the size as the product stores it (a product's sizes: yoShopProduceSpecInfos, keyid, prodName, prodPrice)
                    Map<String, Object> spec = entry(prod.get("yoShopProduceSpecInfos"), "keyid", sent.get("keyid"));
                    if (spec == null) {
                        throw Reply.refuse(Reply.REFUSED, "No such size of " + name + ": " + Store.text(sent.get("keyid")));
                    }
                    price = number(spec.get("prodPrice"));
                    name = name + " " + Store.text(spec.get("prodName"));
                    size = spec;
                }
            }
            // the add-ons chosen (optInfoAry: optKeyid, optQty), priced from the product's own (prodOptAry: optKeyid,
            // optName, priceValue) for each of the line's quantity; the line keeps its size's price in prodPrice and its
            // add-ons in optAmt and options (as the reports read them)
            List<Map<String, Object>> options = new ArrayList<>();
            List<Map<String, Object>> chosen = new ArrayList<>();
            List<String> optNames = new ArrayList<>();
            double optAmt = 0;
            for (Object o : line.get("optInfoAry") instanceof List ? (List<?>) line.get("optInfoAry") : List.of()) {
                Map<String, Object> sent = (Map<String, Object>) o;
                if (Store.text(sent.get("optKeyid")).equals(Store.text(prod.get("prodKeyId")))) {
                    continue; // the cashier's own remark (a custom option keyed by the product), no charge
                }
                Map<String, Object> opt = entry(prod.get("prodOptAry"), "optKeyid", sent.get("optKeyid"));
                if (opt == null) {
                    throw Reply.refuse(Reply.REFUSED, "No such add-on of " + name + ": " + Store.text(sent.get("optKeyid")));
                }
                double optQty = Math.max(1, number(sent.get("optQty")));
                double amt = number(opt.get("priceValue")) * optQty * qty;
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("optionCode", opt.get("optKeyid"));
                option.put("optionName", opt.get("optName"));
                option.put("qty", money(optQty));
                option.put("amt", money(amt));
                options.add(option);
                // the add-on as the line's ProduceOptionInfo (the change screen's item dialog starts from these)
                Map<String, Object> pick = new LinkedHashMap<>();
                pick.put("optKeyid", opt.get("optKeyid"));
                pick.put("optName", opt.get("optName"));
                pick.put("priceValue", money(number(opt.get("priceValue"))));
                pick.put("qty", String.valueOf((int) optQty));
                // the unit of the line the add-on is for (the app numbers a line's units from 1: MertOptionVo.prodScn)
                pick.put("prodscn", Store.text(sent.get("prodScn")).isEmpty() ? "1" : Store.text(sent.get("prodScn")));
                chosen.add(pick);
                optNames.add(Store.text(opt.get("optName")));
                optAmt += amt;
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("prodDetailKeyid", store.newToken());
            p.put("infoType", "1");
            p.put("prodKeyId", prod.get("prodKeyId"));
            p.put("prodName", name);
            p.put("prodPrice", money(price));
            p.put("prodQty", Store.text(line.get("prodQty")));
            p.put("disAmt", "0.00"); // the line's discount (the tickets print it as one): none is given here
            if (size != null) {
                // the line's size, as the change screen's item dialog reads it (the first of the line's sizes)
                p.put("yoShopProduceSpecInfos", new ArrayList<>(List.of(new LinkedHashMap<>(size))));
            }
            if (!options.isEmpty()) {
                p.put("prodOptAry", chosen);
                p.put("options", options);
                p.put("prodOptNames", String.join(",", optNames));
                p.put("optAmt", money(optAmt));
            }
            out.add(p);
        }
        return out;
    }

    /** Sums the order's lines into its amounts. */
    @SuppressWarnings("unchecked")
    private static void total(Map<String, Object> order) {
        double sum = 0;
        double qty = 0;
        for (Map<String, Object> line : (List<Map<String, Object>>) order.get("prodAry")) {
            sum += number(line.get("prodPrice")) * number(line.get("prodQty")) + number(line.get("optAmt"));
            qty += number(line.get("prodQty"));
        }
        order.put("poAmt", money(sum));
        order.put("orderAmt", money(sum));
        order.put("mtAmt", money(sum));
        order.put("prodQty", money(qty));
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(Store.text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // helpers

    /** The entry of a stored list of maps whose field has the value, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> entry(Object list, String field, Object value) {
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (o instanceof Map && !Store.text(value).isEmpty() && Store.text(value).equals(Store.text(((Map<String, Object>) o).get(field)))) {
                    return (Map<String, Object>) o;
                }
            }
        }
        return null;
    }

    private Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> rows = store.rows(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
