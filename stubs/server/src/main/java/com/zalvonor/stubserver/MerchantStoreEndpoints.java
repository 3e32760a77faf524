package com.zalvonor.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the endpoints of one area,
 * the merchant's store settings (report time periods, service bells, freight rules, other fees, shop Wi-Fi, booths
 * and booth areas, a food square's local data sync, network printers).
 * <p>
 * A merchant is a row of table "merchants" (merchantCode, merchantName, authToken). Calls that carry the
 * manager's YP token must name an account the server knows; the merchant code they send must name a merchant.
 * Records are kept per merchant code in tables "reportTimes", "bells", "freights", "otherFees", "wifis",
 * "mertOptions", "tableGroups", "optionGroups", "salesProms", "salesMatches", "boothGroups" (booth areas; booths in "booths" name theirs by
 * boothGroupInfo.keyid), "localLibraries" (a food square's resource library on its local server), "netPrinters"
 * (merchantCode, keyId and the fields of CloudPrinterInfo; listed by MerchantReportEndpoints), "productGroups" (three levels by parentKeyid; products name a group by grpCode); pictures sent as bytes in table "images" (url, bytes). Orders are the rows of table "orders"
 * (kept by MerchantOrderEndpoints; tables are rows of "shopTables": merchantCode, tableCode, tableName, open (and
 * while open useDate and a buffet's prices and guests), cloudPrinterInfo;
 * buffet settings in "tableManage"; "mtCode" names the merchant, "keyid" the order); urges go to "orderUrges".
 */
final class MerchantStoreEndpoints {

    private static final int PAGE_SIZE = 10;
    /** What an opening gives a table (TableInfo fields): since when, and its buffet. */
    private static final String[] TABLE_USE = {"useDate", "eatByHimself", "adultAmt", "childAmt", "adults", "children"};

    private final Store store;
    private long nextKey = 1;

    MerchantStoreEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/reporttime/get_report_times", this::getReportTimes);
        server.route("/yp/rest/reporttime/save_report_times", this::saveReportTimes);
        server.route("/yp/rest/reporttime/delete_report_times", this::deleteReportTimes);
        server.route("/yp/rest/bell/getBells", this::getBells);
        server.route("/yp/rest/bell/saveBell", this::saveBell);
        server.route("/yp/rest/bell/delBell", this::deleteBell);
        server.route("/yp/rest/yoshopmanager/mertfreights", this::getFreights);
        server.route("/yp/rest/yoshopmanager/savemertfreight", this::saveFreight);
        server.route("/yp/rest/yoshopmanager/delmertfreight", this::deleteFreights);
        server.route("/yp/rest/yoshopmanager/getotherfee", this::getOtherFee);
        server.route("/yp/rest/yoshopmanager/otherfeesetting", this::saveOtherFee);
        server.route("/yp/rest/mbcardmanager/getmertwifi", this::getWifi);
        server.route("/yp/rest/mbcardmanager/savewifi", this::saveWifi);
        server.route("/yp/rest/cashregister/yoshoptxs", this::checkOrders);
        server.route("/yp/rest/cashregister/delivery", this::delivery);
        server.route("/yp/rest/yopos/urge_order", this::urgeOrder);
        server.route("/yp/rest/cashregister/reviseprinttime", this::revisePrintTime);
        server.route("/yp/rest/yoshopordermanager/changesettlestatus", this::printHeldOrders);
        server.route("/yp/rest/yoshopmanager/mertprodgroups", this::getProductGroups);
        server.route("/yp/rest/yoshopmanager/savemertprodgroups", this::saveProductGroup);
        server.route("/yp/rest/yoshopmanager/delemertprodgroups", this::deleteProductGroups);
        server.route("/yp/rest/yoshopmanager/sortmertprodgroups", this::sortProductGroup);
        server.route("/yp/rest/yoshopmanager/getsalesprom", this::getSalesProms);
        server.route("/yp/rest/yoshopmanager/savesalesprom", this::saveSalesProm);
        server.route("/yp/rest/yoshopmanager/deletesalesprom", this::deleteSalesProms);
        server.route("/yp/rest/yoshopmanager/savesalespromstatus", this::saveSalesPromStatus);
        server.route("/yp/rest/yoshopmanager/getsalesmatch", this::getSalesMatches);
        server.route("/yp/rest/yoshopmanager/savesalesmatch", this::saveSalesMatch);
        server.route("/yp/rest/yoshopmanager/deletesalesmatch", this::deleteSalesMatches);
        server.route("/yp/rest/yoshopmanager/sortsalesmatch", this::sortSalesMatch);
        server.route("/yp/rest/yoshopmanager/getboothsGroup", this::getBoothAreas);
        server.route("/yp/rest/yoshopmanager/saveboothsgroup", this::saveBoothArea);
        server.route("/yp/rest/yoshopmanager/deleteboothsgroup", this::deleteBoothAreas);
        server.route("/yp/rest/yoshopmanager/getbooths", this::getBooths);
        server.route("/yp/rest/yoshopmanager/savebooths", this::saveBooth);
        server.route("/yp/rest/yoshopmanager/stopbooths", this::stopBooth);
        server.route("/yp/rest/yoshopmanager/deletebooths", this::deleteBooths);
        server.route("/yp/rest/token/syndata/initlocaldata", this::initLocalData);
        server.route("/yp/rest/token/syndata/initlocaldatasuccess", this::initLocalDataSuccess);
        server.route("/yp/rest/smartprinter/addnetworkprinters", this::addNetPrinter);
        server.route("/yp/rest/smartprinter/update_net_printer", this::updateNetPrinter);
        server.route("/yp/rest/yoshopmanager/getoptiongroup", this::getOptionGroups);
        server.route("/yp/rest/yoshopmanager/saveoptiongroup", this::saveOptionGroup);
        server.route("/yp/rest/yoshopmanager/deleteoptiongroup", this::deleteOptionGroups);
        server.route("/yp/rest/yoshopmanager/sortoptiongroup", this::sortOptionGroup);
        server.route("/yp/rest/yoshopmanager/gettables", this::getTables);
        server.route("/yp/rest/yoshopmanager/gettablepage", this::getTablePage);
        server.route("/yp/rest/yoshopmanager/gettablegroups", this::getTableGroups);
        server.route("/yp/rest/yoshopmanager/addtablegroup", this::addTableGroup);
        server.route("/yp/rest/yoshopmanager/addtableinfo", this::addTables);
        server.route("/yp/rest/yoshopmanager/updatetableinfo", this::updateTable);
        server.route("/yp/rest/yoshopmanager/savetablemanage", this::saveTableManage);
        server.route("/yp/rest/yoshopmanager/opentableinfo", this::openTable);
        server.route("/yp/rest/yoshopmanager/closetableinfo", this::closeTables);
        server.route("/yp/rest/yoshopmanager/openalltable", this::openAllTables);
        server.route("/yp/rest/yoshopmanager/closealltable", this::closeAllTables);
        server.route("/yp/rest/yoshopmanager/gethasordertables", this::hasOrderTables);
        server.route("/yp/rest/yoshopmanager/mertoptions", this::getOptions);
        server.route("/yp/rest/yoshopmanager/savemertoptions", this::saveOption);
        server.route("/yp/rest/yoshopmanager/delmertoptions", this::deleteOptions);
        server.route("/yp/rest/yoshopmanager/sortmertoptions", this::sortOption);
    }

    // report time periods (management ReportManageDao)

    /** POST reporttime/get_report_times/{ypToken} ReportTimesSearchInfo: ReportTimesResult, one page of periods. */
    private Object getReportTimes(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("merchantCode"));
        int page = number(call.field("reqPage"), 1);
        List<Map<String, Object>> all = rows("reportTimes", "mertCode", mertCode);
        List<Map<String, Object>> reportTimes = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
            reportTimes.add(all.get(i));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("reportTimes", reportTimes);
        return reply;
    }

    /** POST reporttime/save_report_times/{ypToken} ReportTimesInfo: adds a period, or updates the one keyid names. */
    private Object saveReportTimes(Call call) {
        account(call.param(0));
        merchant(call.field("mertCode"));
        if (call.field("timeName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The period has no name");
        }
        String begin = call.field("beginTime");
        String end = call.field("endTime");
        if (!begin.matches("\\d{1,2}:\\d{2}(:\\d{2})?") || !end.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
            throw Reply.refuse(Reply.REFUSED, "The period's times are not times of day");
        }
        save("reportTimes", call, "timeName", "beginTime", "endTime");
        return Reply.ok();
    }

    /** POST reporttime/delete_report_times/{ypToken}/{keyid}: removes the period. */
    private Object deleteReportTimes(Call call) {
        account(call.param(0));
        remove("reportTimes", call.param(1));
        return Reply.ok();
    }

    // service bells (management BellsDao)

    /** GET bell/getBells/{merchantCode}: BellResults, bellInfo = the merchant's bells. */
    private Object getBells(Call call) {
        String mertCode = merchant(call.param(0));
        Map<String, Object> reply = Reply.ok();
        reply.put("bellInfo", rows("bells", "memberCode", mertCode));
        return reply;
    }

    /** POST bell/saveBell/{ypToken} BellInfo: adds a bell (new bell code) or renames the one keyid names. */
    private Object saveBell(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("bellName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The bell has no name");
        }
        Map<String, Object> bell = save("bells", call, "bellName");
        if (Store.text(bell.get("bellCode")).isEmpty()) {
            bell.put("bellCode", mertCode + "B" + bell.get("keyid"));
        }
        return Reply.ok();
    }

    /** GET bell/delBell/{keyid} (BellsDao sends the bell's keyid where its other calls send a token): removes the bell. */
    private Object deleteBell(Call call) {
        remove("bells", call.param(0));
        return Reply.ok();
    }

    // freight rules (management FreightDao)

    /** POST yoshopmanager/mertfreights/{ypToken}/{merchantCode}: MertFreightResult, the merchant's rules. */
    private Object getFreights(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("listMertFreightInfo", rows("freights", "memberCode", mertCode));
        return reply;
    }

    /** POST yoshopmanager/savemertfreight/{ypToken} MertFreightInfo: adds a rule or updates the one keyid names. */
    private Object saveFreight(Call call) {
        account(call.param(0));
        merchant(call.field("memberCode"));
        if (call.field("areaDesc").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The rule has no area");
        }
        for (String field : new String[]{"feeValue", "noFeeValue", "taxValue"}) {
            String value = call.field(field);
            if (!value.isEmpty() && !value.matches("\\d+(\\.\\d+)?")) {
                throw Reply.refuse(Reply.REFUSED, "Not an amount: " + value);
            }
        }
        save("freights", call, "areaDesc", "feeValue", "noFeeValue", "taxValue");
        return Reply.ok();
    }

    /** POST yoshopmanager/delmertfreight/{ypToken} RemoveInfo: removes the rules keyids names. */
    private Object deleteFreights(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No rule chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("freights", Store.text(keyid));
        }
        return Reply.ok();
    }

    // other fees (management OtherFeeDao)

    /** GET yoshopmanager/getotherfee/{ypToken}/{merchantCode}: GetOtherFeeResult, the merchant's fee settings. */
    private Object getOtherFee(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        List<Map<String, Object>> fees = rows("otherFees", "memberCode", mertCode);
        Map<String, Object> fee = fees.isEmpty() ? new LinkedHashMap<>() : fees.get(0);
        fee.put("memberCode", mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("otherFeeInfo", fee);
        return reply;
    }

    /** POST yoshopmanager/otherfeesetting/{ypToken} OtherFeeInfo: keeps the merchant's fee settings. */
    private Object saveOtherFee(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        for (String field : new String[]{"serviceRate", "taxRate", "teaPositionFee", "packingFee", "minDeliveAmt"}) {
            String value = call.field(field);
            if (!value.isEmpty() && !value.matches("\\d+(\\.\\d+)?")) {
                throw Reply.refuse(Reply.REFUSED, "Not an amount: " + value);
            }
        }
        List<Map<String, Object>> table = store.table("otherFees");
        synchronized (table) {
            table.removeIf(row -> mertCode.equals(row.get("memberCode")));
            table.add(new LinkedHashMap<>(call.body));
        }
        return Reply.ok();
    }

    // shop Wi-Fi (management WifiDao)

    /** GET mbcardmanager/getmertwifi/{ypToken}/{merchantCode}: GetWifiInfoResult, the Wi-Fi and its QR text. */
    private Object getWifi(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        List<Map<String, Object>> wifis = rows("wifis", "memberCode", mertCode);
        Map<String, Object> reply = Reply.ok();
        if (wifis.isEmpty()) {
            reply.put("wifiQrcode", "");
        } else {
            Map<String, Object> wifi = wifis.get(0);
            reply.put("wifiInfo", wifi);
            // the text a phone's camera joins a network from
            reply.put("wifiQrcode", "WIFI:T:" + wifi.get("wifiType") + ";S:" + wifi.get("wifiId")
                    + ";P:" + wifi.get("wifiPwd") + ";;");
        }
        return reply;
    }

    /** POST mbcardmanager/savewifi/{ypToken} MertWifiInfo: keeps the merchant's Wi-Fi. */
    private Object saveWifi(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("wifiId").isEmpty() || call.field("wifiPwd").isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The Wi-Fi needs a name and a password");
        }
        if (!"WEP".equals(call.field("wifiType")) && !"WPA".equals(call.field("wifiType"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown Wi-Fi type");
        }
        List<Map<String, Object>> table = store.table("wifis");
        synchronized (table) {
            table.removeIf(row -> mertCode.equals(row.get("memberCode")));
            Map<String, Object> wifi = new LinkedHashMap<>(call.body);
            wifi.put("memberName", merchantRow(mertCode).get("merchantName"));
            table.add(wifi);
        }
        return Reply.ok();
    }

    // check orders (management CheckOrderDao, DeliveryDao, UrgerOrderDao)

    /**
     * POST cashregister/yoshoptxs/{authToken} CasherOrderSearchInfo: GetPosResult, orderHeaders = one page (10) of
     * the merchant's orders, newest first, those whose order code, call number, table or phone holds searchValue
     * (and of payStatus, where sent; "9" asks for the held orders, MerchantDashboardEndpoints.held, which the
     * dashboard counts as holdOrderQty); checkTakeOut: only the takeaways and the orders at no table (the tables
     * view's "Takeaway / others").
     */
    private Object checkOrders(Call call) {
        Map<String, Object> merchant = merchantByAuth(call.param(0));
        String mertCode = Store.text(merchant.get("merchantCode"));
        if (!call.field("memberCode").isEmpty() && !mertCode.equals(call.field("memberCode"))) {
            throw Reply.refuse(Reply.REFUSED, "Not this merchant's orders");
        }
        String words = call.field("searchValue").trim().toLowerCase();
        String payStatus = call.field("payStatus");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : store.rows("orders", null, null)) {
            if (!mertCode.equals(Store.text(order.get("mtCode")))) {
                continue;
            }
            if ("9".equals(payStatus) ? !MerchantDashboardEndpoints.held(order)
                    : !payStatus.isEmpty() && !payStatus.equals(Store.text(order.get("payStatus")))) {
                continue;
            }
            String useWay = Store.text(order.get("useWay"));
            if ("true".equals(call.field("checkTakeOut")) && !"1".equals(useWay) && !"2".equals(useWay)
                    && !Store.text(order.get("tableKeyid")).isEmpty()) {
                continue;
            }
            String text = (order.get("poCode") + " " + order.get("callNo") + " " + order.get("tableNo") + " "
                    + order.get("tableName") + " " + order.get("contactTel")).toLowerCase();
            if (words.isEmpty() || text.contains(words)) {
                found.add(header(order));
            }
        }
        found.sort((a, b) -> Store.text(b.get("poDate")).compareTo(Store.text(a.get("poDate"))));
        int page = Math.max(1, number(call.field("reqPage"), 1));
        Map<String, Object> reply = Reply.ok();
        reply.put("orderHeaders", found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE),
                Math.min(found.size(), page * PAGE_SIZE)));
        return reply;
    }

    /** An order as GetPoResult carries it (with the fields the app prints, MerchantOrderEndpoints.printed): txKeyid is the order's keyid. */
    private static Map<String, Object> header(Map<String, Object> order) {
        Map<String, Object> header = MerchantOrderEndpoints.printed(order);
        header.put("txKeyid", order.get("keyid"));
        return header;
    }

    /** POST cashregister/delivery/{authToken}/{txKeyid}: the paid takeaway, pick-up or packed order is delivered. */
    private Object delivery(Call call) {
        Map<String, Object> order = merchantOrder(call.param(0), call.param(1));
        if (!"1".equals(Store.text(order.get("payStatus")))) {
            throw Reply.refuse(Reply.REFUSED, "The order is not paid");
        }
        if ("0".equals(Store.text(order.get("useWay")))) {
            throw Reply.refuse(Reply.REFUSED, "A dine-in order is not delivered");
        }
        if ("1".equals(Store.text(order.get("freightStatus")))) {
            throw Reply.refuse(Reply.REFUSED, "The order was delivered already");
        }
        order.put("freightStatus", "1");
        return Reply.ok();
    }

    /** POST yopos/urge_order/{authToken} CasherOrderProdInfo: records an urge for the chosen lines of the order. */
    private Object urgeOrder(Call call) {
        Map<String, Object> order = merchantOrder(call.param(0), call.field("orderKeyid"));
        if ("2".equals(Store.text(order.get("payStatus")))) {
            throw Reply.refuse(Reply.REFUSED, "The order is cancelled");
        }
        Object lines = call.body.get("orderDetailKeyid");
        if (!(lines instanceof List) || ((List<?>) lines).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No line chosen");
        }
        Map<String, Object> urge = new LinkedHashMap<>();
        urge.put("orderKeyid", order.get("keyid"));
        urge.put("orderDetailKeyid", lines);
        urge.put("opt", call.field("opt"));
        urge.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.table("orderUrges").add(urge);
        return Reply.ok();
    }

    /**
     * POST cashregister/reviseprinttime/{authToken} {keyid, printTime "yyyy-MM-dd HH:mm:ss"} (held-orders list,
     * management PlaceOrderAdater "change print time"): the held order (MerchantDashboardEndpoints.held) is printed at
     * the new time. "01" when the order is no longer held (paid, cancelled or printed meanwhile) or the time is not a
     * time to come (the app sends today's time, or tomorrow's once today's has passed).
     */
    private Object revisePrintTime(Call call) {
        Map<String, Object> order = merchantOrder(call.param(0), call.field("keyid"));
        LocalDateTime printTime;
        try {
            printTime = LocalDateTime.parse(call.field("printTime"), PRINT_TIME);
        } catch (DateTimeParseException e) {
            throw Reply.refuse(Reply.REFUSED, "The print time is not a time");
        }
        if (printTime.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) {
            throw Reply.refuse(Reply.REFUSED, "The print time has passed");
        }
        synchronized (store.table("orders")) {
            if (!MerchantDashboardEndpoints.held(order)) {
                throw Reply.refuse(Reply.REFUSED, "The order is no longer held");
            }
            order.put("printTime", printTime.format(PRINT_TIME));
        }
        return Reply.ok();
    }

    /**
     * POST yoshopordermanager/changesettlestatus/{authToken} CasherUpdateStatusInfo (orderHeaderKeyids, updateType
     * "2", opt) (held-orders list, management PlaceOrderAdater "print now"): the held orders named are sent to print
     * now: each becomes an order as placed without a print time (odType "1", as YoShopBusiness.setOrder sends it),
     * printed at this moment (printTime), so the held list and the dashboard's holdOrderQty drop it. "01", and
     * nothing changed, when one is no longer held (paid, cancelled or printed meanwhile).
     */
    private Object printHeldOrders(Call call) {
        String authToken = call.param(0);
        if (!"2".equals(call.field("updateType"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown update");
        }
        Object keyids = call.body.get("orderHeaderKeyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No order chosen");
        }
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Object keyid : (List<?>) keyids) {
            orders.add(merchantOrder(authToken, Store.text(keyid)));
        }
        String now = LocalDateTime.now().withNano(0).format(PRINT_TIME);
        synchronized (store.table("orders")) {
            for (Map<String, Object> order : orders) {
                if (!MerchantDashboardEndpoints.held(order)) {
                    throw Reply.refuse(Reply.REFUSED, "The order " + Store.text(order.get("poCode")) + " is no longer held");
                }
            }
            for (Map<String, Object> order : orders) {
                order.put("odType", "1");
                order.put("printTime", now);
                order.put("settleStatus", "0");
                if (!call.field("opt").isEmpty()) {
                    order.put("opt", call.field("opt"));
                }
            }
        }
        return Reply.ok();
    }

    private static final DateTimeFormatter PRINT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The order keyid names, which must be the auth token's merchant's. */
    private Map<String, Object> merchantOrder(String authToken, String keyid) {
        String mertCode = Store.text(merchantByAuth(authToken).get("merchantCode"));
        for (Map<String, Object> order : store.rows("orders", null, null)) {
            if (keyid.equals(Store.text(order.get("keyid"))) && mertCode.equals(Store.text(order.get("mtCode")))) {
                return order;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such order");
    }

    // tables and table groups (management TableManageDao)

    /**
     * POST yoshopmanager/gettables/{ypToken} TableSearchInfo: GetTableResult, the buffet settings and the first
     * page (10) of the open and of the closed tables whose name holds tableName (or of group tableGroupKeyid).
     */
    private Object getTables(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> manage = rows("tableManage", "memberCode", mertCode);
        Map<String, Object> info = manage.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(manage.get(0));
        info.put("memberCode", mertCode);
        info.putIfAbsent("eatByHimself", false);
        info.put("currencyCode", Store.text(merchantRow(mertCode).get("currencyCode")));
        Map<String, Object> reply = Reply.ok();
        reply.put("tableManageInfo", info);
        reply.put("openTableInfos", tablePage(call, mertCode, true, 1));
        reply.put("closeTableInfos", tablePage(call, mertCode, false, 1));
        return reply;
    }

    /** POST yoshopmanager/gettablepage/{ypToken} TableSearchInfo: GetTablePageResult, a page of open (Opend) or closed tables. */
    private Object getTablePage(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        Map<String, Object> reply = Reply.ok();
        reply.put("tablePage", tablePage(call, mertCode, "Opend".equals(call.field("tableStatus")),
                Math.max(1, number(call.field("reqPage"), 1))));
        return reply;
    }

    private Map<String, Object> tablePage(Call call, String mertCode, boolean open, int page) {
        String name = call.field("tableName").trim().toLowerCase();
        String group = call.field("tableGroupKeyid");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> table : rows("shopTables", "merchantCode", mertCode)) {
            boolean isOpen = !Boolean.FALSE.equals(table.get("open"));
            if (isOpen == open && (group.isEmpty() || group.equals(table.get("tableGroupKeyid")))
                    && (name.isEmpty() || Store.text(table.get("tableName")).toLowerCase().contains(name))) {
                found.add(tableInfo(table));
            }
        }
        Map<String, Object> tablePage = new LinkedHashMap<>();
        tablePage.put("tableInfos", found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE),
                Math.min(found.size(), page * PAGE_SIZE)));
        return tablePage;
    }

    /** A table as TableInfo carries it: since when it is open, its buffet and printer, its unpaid orders. */
    private Map<String, Object> tableInfo(Map<String, Object> table) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("keyid", table.get("keyid"));
        info.put("memberCode", table.get("merchantCode"));
        info.put("tableName", table.get("tableName"));
        info.put("tableByOpened", !Boolean.FALSE.equals(table.get("open")));
        for (String field : TABLE_USE) {
            if (table.get(field) != null) {
                info.put(field, table.get(field));
            }
        }
        if (table.get("cloudPrinterInfo") != null) {
            info.put("cloudPrinterInfo", table.get("cloudPrinterInfo"));
        }
        info.put("noPayOrderCount", unpaidOrders(table));
        for (Map<String, Object> group : store.rows("tableGroups", null, null)) {
            if (Store.text(group.get("keyid")).equals(Store.text(table.get("tableGroupKeyid")))) {
                info.put("tableGroupInfo", group);
            }
        }
        return info;
    }

    /** GET yoshopmanager/gettablegroups/{ypToken}/{merchantCode}: GetTableGroupResult, the merchant's table groups. */
    private Object getTableGroups(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("tableGroupInfos", rows("tableGroups", "memberCode", mertCode));
        return reply;
    }

    /** POST yoshopmanager/addtablegroup/{ypToken} TableGroupInfo: a new table group; YPAddRestResult, its keyid. */
    private Object addTableGroup(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String name = call.field("groupDesc").trim();
        if (name.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The group has no name");
        }
        for (Map<String, Object> other : rows("tableGroups", "memberCode", mertCode)) {
            if (name.equals(other.get("groupDesc"))) {
                throw Reply.refuse(Reply.REFUSED, "There is a group " + name + " already");
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("keyid", newKey());
        group.put("groupDesc", name);
        group.put("memberCode", mertCode);
        store.table("tableGroups").add(group);
        Map<String, Object> reply = Reply.ok();
        reply.put("keyid", group.get("keyid"));
        return reply;
    }

    /**
     * POST yoshopmanager/addtableinfo/{ypToken} TableBasicInfo: the tables tablePrefix + tableNoFrom .. tableNoTo in
     * group tableGroupKeyid, closed until opened. A name in use: "01".
     */
    private Object addTables(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String groupKeyid = call.field("tableGroupKeyid");
        if (rows("tableGroups", "memberCode", mertCode).stream().noneMatch(g -> groupKeyid.equals(g.get("keyid")))) {
            throw Reply.refuse(Reply.REFUSED, "No such table group");
        }
        int from = number(call.field("tableNoFrom"), -1);
        int to = number(call.field("tableNoTo"), -1);
        if (from < 0 || to < from || to - from >= 200) {
            throw Reply.refuse(Reply.REFUSED, "The table numbers run from " + from + " to " + to);
        }
        List<String> names = new ArrayList<>();
        for (int no = from; no <= to; no++) {
            names.add(call.field("tablePrefix").trim() + no);
        }
        for (Map<String, Object> table : rows("shopTables", "merchantCode", mertCode)) {
            if (names.contains(Store.text(table.get("tableName")))) {
                throw Reply.refuse(Reply.REFUSED, "There is a table " + table.get("tableName") + " already");
            }
        }
        for (String name : names) {
            Map<String, Object> table = new LinkedHashMap<>();
            table.put("keyid", newKey());
            table.put("merchantCode", mertCode);
            table.put("tableCode", name);
            table.put("tableName", name);
            table.put("tableGroupKeyid", groupKeyid);
            table.put("open", false);
            store.table("shopTables").add(table);
        }
        return Reply.ok();
    }

    /**
     * POST yoshopmanager/updatetableinfo/{ypToken} TableInfo (memberCode, keyid, tableName, tableGroupInfo.keyid,
     * cloudPrinterInfo.keyId): renames the merchant's table, moves it to another of its groups (none sent: it stays in
     * its own) and sends its tickets to one of the merchant's network printers (none: the default printer). A name
     * another of its tables has: "01".
     */
    @SuppressWarnings("unchecked")
    private Object updateTable(Call call) {
        account(call.param(0));
        String mertCode = call.field("memberCode");
        Map<String, Object> table = shopTable(mertCode, call.field("keyid"));
        String name = call.field("tableName").trim();
        if (name.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The table has no name");
        }
        for (Map<String, Object> other : rows("shopTables", "merchantCode", mertCode)) {
            if (other != table && name.equals(Store.text(other.get("tableName")))) {
                throw Reply.refuse(Reply.REFUSED, "There is a table " + name + " already");
            }
        }
        Object sentGroup = call.body.get("tableGroupInfo");
        String groupKeyid = sentGroup instanceof Map ? Store.text(((Map<String, Object>) sentGroup).get("keyid")) : "";
        if (!groupKeyid.isEmpty() && rows("tableGroups", "memberCode", mertCode).stream().noneMatch(g -> groupKeyid.equals(g.get("keyid")))) {
            throw Reply.refuse(Reply.REFUSED, "No such table group");
        }
        Object sentPrinter = call.body.get("cloudPrinterInfo");
        String printerKey = sentPrinter instanceof Map ? Store.text(((Map<String, Object>) sentPrinter).get("keyId")) : "";
        Map<String, Object> printer = null;
        for (Map<String, Object> row : store.rows("netPrinters", "merchantCode", mertCode)) {
            if (!printerKey.isEmpty() && printerKey.equals(Store.text(row.get("keyId")))) {
                printer = new LinkedHashMap<>(row);
                printer.remove("merchantCode");
            }
        }
        if (!printerKey.isEmpty() && printer == null) {
            throw Reply.refuse(Reply.REFUSED, "No such printer");
        }
        table.put("tableName", name);
        table.put("tableCode", name);
        if (!groupKeyid.isEmpty()) {
            table.put("tableGroupKeyid", groupKeyid);
        }
        if (printer == null) {
            table.remove("cloudPrinterInfo");
        } else {
            table.put("cloudPrinterInfo", printer);
        }
        return Reply.ok();
    }

    /**
     * POST yoshopmanager/savetablemanage/{ypToken} TableManageInfo (memberCode, eatByHimself, adultAmt, childAmt): the
     * merchant's buffet settings; a price not sent stays as it was.
     */
    private Object saveTableManage(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        for (String field : new String[]{"adultAmt", "childAmt"}) {
            if (!call.field(field).isEmpty() && !call.field(field).matches("\\d+(\\.\\d+)?")) {
                throw Reply.refuse(Reply.REFUSED, "Not an amount: " + call.field(field));
            }
        }
        List<Map<String, Object>> manage = rows("tableManage", "memberCode", mertCode);
        Map<String, Object> info = manage.isEmpty() ? new LinkedHashMap<>() : manage.get(0);
        if (manage.isEmpty()) {
            info.put("keyid", newKey());
            info.put("memberCode", mertCode);
            store.table("tableManage").add(info);
        }
        info.put("eatByHimself", Boolean.TRUE.equals(call.body.get("eatByHimself")));
        for (String field : new String[]{"adultAmt", "childAmt"}) {
            if (!call.field(field).isEmpty()) {
                info.put(field, call.field(field));
            }
        }
        return Reply.ok();
    }

    /**
     * POST yoshopmanager/opentableinfo/{ypToken} TableInfo (memberCode, keyid; a buffet: eatByHimself with adultAmt,
     * childAmt, adults, children): opens the merchant's table (useDate = now) or, open already, sets its buffet anew.
     */
    private Object openTable(Call call) {
        account(call.param(0));
        Map<String, Object> table = shopTable(call.field("memberCode"), call.field("keyid"));
        boolean buffet = Boolean.TRUE.equals(call.body.get("eatByHimself"));
        if (buffet && !(call.field("adultAmt").matches("\\d+(\\.\\d+)?") && call.field("childAmt").matches("\\d+(\\.\\d+)?")
                && call.field("adults").matches("\\d+") && call.field("children").matches("\\d+"))) {
            throw Reply.refuse(Reply.REFUSED, "The buffet needs its prices and how many adults and children");
        }
        if (Boolean.FALSE.equals(table.get("open"))) {
            open(table);
        }
        table.put("eatByHimself", buffet);
        for (String field : new String[]{"adultAmt", "childAmt", "adults", "children"}) {
            if (buffet) {
                table.put(field, call.field(field));
            } else {
                table.remove(field);
            }
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/closetableinfo/{ypToken} RemoveInfo: closes the tables keyids names (unpaid orders stay). */
    private Object closeTables(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No table chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            List<Map<String, Object>> found = store.rows("shopTables", "keyid", keyid);
            if (found.isEmpty()) {
                throw Reply.refuse(Reply.REFUSED, "No such table: " + keyid);
            }
            close(found.get(0));
        }
        return Reply.ok();
    }

    /** GET yoshopmanager/openalltable/{ypToken}/{merchantCode}: opens every closed table of the merchant. */
    private Object openAllTables(Call call) {
        account(call.param(0));
        for (Map<String, Object> table : rows("shopTables", "merchantCode", merchant(call.param(1)))) {
            if (Boolean.FALSE.equals(table.get("open"))) {
                open(table);
            }
        }
        return Reply.ok();
    }

    /**
     * GET yoshopmanager/closealltable/{ypToken}/{merchantCode}: closes every open table of the merchant;
     * CloseAllTableResult, noPayOrderTableSize = how many of them had unpaid orders.
     */
    private Object closeAllTables(Call call) {
        Map<String, Object> reply = hasOrderTables(call);
        for (Map<String, Object> table : rows("shopTables", "merchantCode", call.param(1))) {
            if (!Boolean.FALSE.equals(table.get("open"))) {
                close(table);
            }
        }
        return reply;
    }

    /**
     * GET yoshopmanager/gethasordertables/{ypToken}/{merchantCode}: CloseAllTableResult, noPayOrderTableSize = how many
     * of the merchant's open tables have unpaid orders.
     */
    private Map<String, Object> hasOrderTables(Call call) {
        account(call.param(0));
        int tables = 0;
        for (Map<String, Object> table : rows("shopTables", "merchantCode", merchant(call.param(1)))) {
            if (!Boolean.FALSE.equals(table.get("open")) && unpaidOrders(table) > 0) {
                tables++;
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("noPayOrderTableSize", tables);
        return reply;
    }

    /** The merchant's table of this keyid; refused when none. */
    private Map<String, Object> shopTable(String mertCode, String keyid) {
        for (Map<String, Object> table : rows("shopTables", "merchantCode", merchant(mertCode))) {
            if (keyid.equals(Store.text(table.get("keyid")))) {
                return table;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such table");
    }

    private static void open(Map<String, Object> table) {
        table.put("open", true);
        table.put("useDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** Closed, a table keeps no use of its last opening. */
    private static void close(Map<String, Object> table) {
        table.put("open", false);
        for (String field : TABLE_USE) {
            table.remove(field);
        }
    }

    /** The table's orders neither paid ("0" unpaid) nor cancelled. */
    private long unpaidOrders(Map<String, Object> table) {
        return store.rows("orders", "tableKeyid", table.get("keyid")).stream()
                .filter(o -> "0".equals(Store.text(o.get("payStatus"))) && !"Y".equals(o.get("cancelStatus"))).count();
    }

    // booth areas (management BoothsAreaDao)

    /** POST yoshopmanager/getboothsGroup/{ypToken} YoShopManageSearchInfo: GetBoothGroupResult, areas with their booths. */
    private Object getBoothAreas(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> all = rows("boothGroups", "memberCode", mertCode);
        int page = Math.max(1, number(call.field("reqPage"), 1));
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Map<String, Object> group : all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE),
                Math.min(all.size(), page * PAGE_SIZE))) {
            Map<String, Object> area = new LinkedHashMap<>(group);
            List<Map<String, Object>> booths = new ArrayList<>();
            for (Map<String, Object> booth : rows("booths", "memberCode", mertCode)) {
                Object in = booth.get("boothGroupInfo");
                if (in instanceof Map && group.get("keyid").equals(((Map<?, ?>) in).get("keyid"))) {
                    booths.add(booth);
                }
            }
            area.put("boothInfos", booths);
            areas.add(area);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("boothGroupInfos", areas);
        return reply;
    }

    /** POST yoshopmanager/saveboothsgroup/{ypToken} BoothGroupInfo: adds an area or updates the one keyid names. */
    private Object saveBoothArea(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String name = call.field("groupCode").trim();
        if (name.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The area has no name");
        }
        for (Map<String, Object> other : rows("boothGroups", "memberCode", mertCode)) {
            if (name.equals(other.get("groupCode")) && !call.field("keyid").equals(other.get("keyid"))) {
                throw Reply.refuse(Reply.REFUSED, "There is an area " + name + " already");
            }
        }
        Map<String, Object> area = save("boothGroups", call, "groupCode", "groupDesc");
        area.remove("boothInfos");
        return Reply.ok();
    }

    /** POST yoshopmanager/deleteboothsgroup/{ypToken} RemoveInfo: removes the areas that hold no booth. */
    private Object deleteBoothAreas(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No area chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            for (Map<String, Object> booth : store.rows("booths", null, null)) {
                Object in = booth.get("boothGroupInfo");
                if (in instanceof Map && Store.text(keyid).equals(Store.text(((Map<?, ?>) in).get("keyid")))) {
                    throw Reply.refuse(Reply.REFUSED, "The area still holds booths");
                }
            }
        }
        for (Object keyid : (List<?>) keyids) {
            remove("boothGroups", Store.text(keyid));
        }
        return Reply.ok();
    }

    // booths (management BoothsManagerDao)

    /** POST yoshopmanager/getbooths/{ypToken} YoShopManageSearchInfo: GetBoothResult, boothInfos = the merchant's booths. */
    private Object getBooths(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> booths = new ArrayList<>();
        for (Map<String, Object> booth : rows("booths", "memberCode", mertCode)) {
            booths.add(new LinkedHashMap<>(booth));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("boothInfos", booths);
        return reply;
    }

    /**
     * POST yoshopmanager/savebooths/{ypToken} BoothInfo: adds a booth (new keyid, open) or updates the one keyid
     * names. Code and name are needed, the code is the merchant's only once, the area (boothGroupInfo.keyid) must
     * be one of the merchant's; a logo sent as bytes is kept and its address stored as logoUrl.
     */
    private Object saveBooth(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String code = call.field("boothCode").trim();
        if (code.isEmpty() || call.field("boothName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The booth needs a code and a name");
        }
        for (Map<String, Object> other : rows("booths", "memberCode", mertCode)) {
            if (code.equals(other.get("boothCode")) && !call.field("keyid").equals(other.get("keyid"))) {
                throw Reply.refuse(Reply.REFUSED, "There is a booth " + code + " already");
            }
        }
        Object in = call.body.get("boothGroupInfo");
        Map<String, Object> area = null;
        for (Map<String, Object> group : rows("boothGroups", "memberCode", mertCode)) {
            if (in instanceof Map && Store.text(((Map<?, ?>) in).get("keyid")).equals(Store.text(group.get("keyid")))) {
                area = new LinkedHashMap<>(group);
                area.remove("boothInfos");
            }
        }
        if (area == null) {
            throw Reply.refuse(Reply.REFUSED, "Choose one of the merchant's areas");
        }
        boolean added = call.field("keyid").isEmpty();
        Map<String, Object> booth = save("booths", call, "boothCode", "boothName", "contactName", "contactTel",
                "contactEmail", "prodGroupChooseSize", "boothProdGroupInfos");
        booth.put("boothGroupInfo", area);
        if (added) {
            booth.put("openStatus", true);
        }
        booth.remove("logoUrlByte");
        if (call.body.get("logoUrlByte") != null) {
            booth.put("logoUrl", image("booth", Store.text(booth.get("keyid")), call.body.get("logoUrlByte")));
        }
        booth.putIfAbsent("logoUrl", "");
        return Reply.ok();
    }

    /** GET yoshopmanager/stopbooths/{ypToken}/{boothKeyid}: the booth opens if closed, closes if open. */
    private Object stopBooth(Call call) {
        account(call.param(0));
        for (Map<String, Object> booth : store.rows("booths", null, null)) {
            if (call.param(1).equals(Store.text(booth.get("keyid")))) {
                booth.put("openStatus", !Boolean.TRUE.equals(booth.get("openStatus")));
                return Reply.ok();
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such booth");
    }

    /** POST yoshopmanager/deletebooths/{ypToken} RemoveInfo: removes the booths keyids name. */
    private Object deleteBooths(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No booth chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("booths", Store.text(keyid));
        }
        return Reply.ok();
    }

    // local data sync of a food square (management OtherFeeDao)

    /**
     * POST token/syndata/initlocaldata/{ypToken} InitLocalServerInfo, sent to the address the merchant typed
     * (here this server stands in for the local resource server): creates the merchant's resource library
     * (table "localLibraries": memberCode, memberName, industryType, logoUrl, localServerUrl, ownerKeyid,
     * propertyKeyid). The merchant and, where stored, its keyid must match what is sent.
     */
    private Object initLocalData(Call call) {
        account(call.param(0));
        String mertCode = call.field("memberCode");
        Map<String, Object> merchant = merchantRow(mertCode);
        if (merchant.containsKey("keyid") && !Store.text(merchant.get("keyid")).equals(call.field("keyid"))) {
            throw Reply.refuse(Reply.REFUSED, "Not this merchant's record");
        }
        Object property = call.body.get("synMemberPropertyInfo");
        Map<String, Object> library = new LinkedHashMap<>();
        library.put("memberCode", mertCode);
        for (String f : new String[]{"memberName", "industryType", "logoUrl", "localServerUrl"}) {
            library.put(f, call.field(f));
        }
        library.put("ownerKeyid", property instanceof Map ? Store.text(((Map<?, ?>) property).get("ownerKeyid")) : "");
        library.put("propertyKeyid", property instanceof Map ? Store.text(((Map<?, ?>) property).get("keyid")) : "");
        library.put("synced", false);
        List<Map<String, Object>> table = store.table("localLibraries");
        synchronized (table) {
            table.removeIf(row -> mertCode.equals(row.get("memberCode")));
            table.add(library);
        }
        return Reply.ok();
    }

    /**
     * POST token/syndata/initlocaldatasuccess/{ypToken} InitLocalServerInfo: the central server records that the
     * merchant's resource library was made at that address (its fee settings: localServerUrl,
     * initedLocalServer); refused while no library was made for the merchant there.
     */
    private Object initLocalDataSuccess(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        Map<String, Object> library = null;
        for (Map<String, Object> row : rows("localLibraries", "memberCode", mertCode)) {
            if (call.field("localServerUrl").equals(Store.text(row.get("localServerUrl")))) {
                library = row;
            }
        }
        if (library == null) {
            throw Reply.refuse(Reply.REFUSED, "No resource library was made at " + call.field("localServerUrl"));
        }
        library.put("synced", true);
        List<Map<String, Object>> fees = rows("otherFees", "memberCode", mertCode);
        Map<String, Object> fee = fees.isEmpty() ? new LinkedHashMap<>() : fees.get(0);
        if (fees.isEmpty()) {
            fee.put("memberCode", mertCode);
            store.table("otherFees").add(fee);
        }
        fee.put("localServerUrl", call.field("localServerUrl"));
        fee.put("initedLocalServer", true);
        return Reply.ok();
    }

    // network printers (management CloudPrinterDao; listed by MerchantReportEndpoints from table "netPrinters")

    private static final String[] NET_PRINTER_FIELDS = {"printName", "printerIp", "printPort", "printerModel",
            "printerType", "printerScn", "produceStatus", "bookingStatus", "customerStatus", "checkProductStatus",
            "voucherStatus", "orderVoucherStatus"};

    /**
     * POST smartprinter/addnetworkprinters/{authToken}/{merchantCode} CloudPrinterInfo: YPAddRestResult, keyid of
     * the network printer kept for the merchant (name and IPv4 address needed, one printer per address and port).
     */
    private Object addNetPrinter(Call call) {
        Map<String, Object> merchant = merchantByAuth(call.param(0));
        String mertCode = Store.text(merchant.get("merchantCode"));
        if (!mertCode.equals(call.param(1))) {
            throw Reply.refuse(Reply.REFUSED, "Not this merchant's token");
        }
        checkNetPrinter(call, mertCode, "");
        Map<String, Object> printer = new LinkedHashMap<>();
        printer.put("merchantCode", mertCode);
        printer.put("keyId", newKey());
        for (String f : NET_PRINTER_FIELDS) {
            printer.put(f, call.body.get(f));
        }
        store.table("netPrinters").add(printer);
        Map<String, Object> reply = Reply.ok();
        reply.put("keyid", printer.get("keyId"));
        return reply;
    }

    /** POST smartprinter/update_net_printer/{authToken} CloudPrinterInfo: updates the merchant's printer keyId names. */
    private Object updateNetPrinter(Call call) {
        String mertCode = Store.text(merchantByAuth(call.param(0)).get("merchantCode"));
        for (Map<String, Object> printer : rows("netPrinters", "merchantCode", mertCode)) {
            if (call.field("keyId").equals(Store.text(printer.get("keyId")))) {
                checkNetPrinter(call, mertCode, call.field("keyId"));
                for (String f : NET_PRINTER_FIELDS) {
                    printer.put(f, call.body.get(f));
                }
                return Reply.ok();
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such printer");
    }

    private void checkNetPrinter(Call call, String mertCode, String keyId) {
        if (call.field("printName").trim().isEmpty()
                || !call.field("printerIp").matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
            throw Reply.refuse(Reply.REFUSED, "The printer needs a name and an IPv4 address");
        }
        for (Map<String, Object> other : rows("netPrinters", "merchantCode", mertCode)) {
            if (call.field("printerIp").equals(Store.text(other.get("printerIp")))
                    && call.field("printPort").equals(Store.text(other.get("printPort")))
                    && !keyId.equals(Store.text(other.get("keyId")))) {
                throw Reply.refuse(Reply.REFUSED, "There is a printer at " + call.field("printerIp") + " already");
            }
        }
    }

    // combination (set) promotions (management SalesMatchDao)

    /** POST yoshopmanager/getsalesmatch/{ypToken} YoShopManageSearchInfo: GetSalesPromMatchResult, one page (10). */
    private Object getSalesMatches(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> all = rows("salesMatches", "memberCode", mertCode);
        int page = Math.max(1, number(call.field("reqPage"), 1));
        Map<String, Object> reply = Reply.ok();
        reply.put("salesPromMatchInfos", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE),
                Math.min(all.size(), page * PAGE_SIZE)));
        return reply;
    }

    /**
     * POST yoshopmanager/savesalesmatch/{ypToken} SalesPromMatchInfo: adds a set, or updates the one keyid names,
     * of chooseCount picks out of the products (optionProductInfo) or the names typed (optionCstNames).
     */
    private Object saveSalesMatch(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("promName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The set has no name");
        }
        int picks = number(call.field("chooseCount"), 0);
        int products = call.body.get("optionProductInfo") instanceof List ? ((List<?>) call.body.get("optionProductInfo")).size() : 0;
        int names = call.body.get("optionCstNames") instanceof List ? ((List<?>) call.body.get("optionCstNames")).size() : 0;
        if (picks <= 0 || products + names == 0 || picks > products + names) {
            throw Reply.refuse(Reply.REFUSED, "Choose how many of the set's items");
        }
        if (amount(call.field("promPrice").isEmpty() ? "0" : call.field("promPrice")) < 0) {
            throw Reply.refuse(Reply.REFUSED, "The price is below 0");
        }
        Map<String, Object> match = save("salesMatches", call, "promName", "promPrice", "chooseCount",
                "optionProductInfo", "optionCstNames");
        match.putIfAbsent("sort", nextSort("salesMatches", mertCode));
        return Reply.ok();
    }

    /** POST yoshopmanager/deletesalesmatch/{ypToken} RemoveInfo: removes the sets keyids names. */
    private Object deleteSalesMatches(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No set chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("salesMatches", Store.text(keyid));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/sortsalesmatch/{ypToken} ChangeSortInfo: moves the set one place up or down. */
    private Object sortSalesMatch(Call call) {
        account(call.param(0));
        move("salesMatches", call.field("keyid"), !"false".equals(call.field("sortAsc")));
        return Reply.ok();
    }

    // sales (gift) promotions (dao.SalesPromDao)

    /**
     * POST yoshopmanager/getsalesprom/{ypToken} YoShopManageSearchInfo: GetSalesPromResult, one page (10) of the
     * merchant's promotions whose name or code holds prodName.
     */
    private Object getSalesProms(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String words = call.field("prodName").trim().toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prom : rows("salesProms", "memberCode", mertCode)) {
            String text = (prom.get("promName") + " " + prom.get("promCode")).toLowerCase();
            if (words.isEmpty() || text.contains(words)) {
                found.add(prom);
            }
        }
        int page = Math.max(1, number(call.field("reqPage"), 1));
        Map<String, Object> reply = Reply.ok();
        reply.put("salesPromInfos", found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE),
                Math.min(found.size(), page * PAGE_SIZE)));
        return reply;
    }

    /**
     * POST yoshopmanager/savesalesprom/{ypToken} SalesPromInfo: adds a promotion or updates the one keyid names;
     * promType "0" takes disAmt off orders of orderPrice or more, "1" gives disAmt % off, "2" gives chooseCount of
     * presentProds.
     */
    private Object saveSalesProm(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("promCode").isEmpty() || call.field("promName").isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The promotion needs a code and a name");
        }
        for (Map<String, Object> other : rows("salesProms", "memberCode", mertCode)) {
            if (call.field("promCode").equals(other.get("promCode")) && !call.field("keyid").equals(other.get("keyid"))) {
                throw Reply.refuse(Reply.REFUSED, "The promotion code " + call.field("promCode") + " is in use");
            }
        }
        java.time.LocalDateTime begin;
        java.time.LocalDateTime end;
        try {
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            begin = java.time.LocalDateTime.parse(call.field("begDate"), f);
            end = java.time.LocalDateTime.parse(call.field("endDate"), f);
        } catch (java.time.format.DateTimeParseException e) {
            throw Reply.refuse(Reply.REFUSED, "The promotion's dates are not dates");
        }
        if (end.isBefore(begin) || end.isBefore(java.time.LocalDateTime.now())) {
            throw Reply.refuse(Reply.REFUSED, "The promotion ends before it starts or has ended");
        }
        double orderPrice = amount(call.field("orderPrice"));
        String type = call.field("promType");
        if ("0".equals(type)) {
            double cut = amount(call.field("disAmt"));
            if (cut <= 0 || cut > orderPrice) {
                throw Reply.refuse(Reply.REFUSED, "The amount off must be more than 0 and no more than the order amount");
            }
        } else if ("1".equals(type)) {
            double rate = amount(call.field("disAmt"));
            if (rate <= 0 || rate > 100) {
                throw Reply.refuse(Reply.REFUSED, "The discount must be between 0 and 100");
            }
        } else if ("2".equals(type)) {
            Object gifts = call.body.get("presentProds");
            if (number(call.field("chooseCount"), 0) <= 0 || !(gifts instanceof List) || ((List<?>) gifts).isEmpty()) {
                throw Reply.refuse(Reply.REFUSED, "Choose the gifts and how many of them");
            }
        } else {
            throw Reply.refuse(Reply.REFUSED, "Unknown promotion type " + type);
        }
        Map<String, Object> prom = save("salesProms", call, "promCode", "promName", "begDate", "endDate",
                "excludeStatus", "orderPrice", "promType", "disAmt", "chooseCount", "presentProds");
        prom.putIfAbsent("promStatus", Boolean.TRUE);
        return Reply.ok();
    }

    /** POST yoshopmanager/deletesalesprom/{ypToken} RemoveInfo: removes the promotions keyids names. */
    private Object deleteSalesProms(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No promotion chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("salesProms", Store.text(keyid));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/savesalespromstatus/{ypToken} SalesPromInfo: turns the promotion keyid names on or off. */
    private Object saveSalesPromStatus(Call call) {
        account(call.param(0));
        save("salesProms", call, "promStatus");
        return Reply.ok();
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw Reply.refuse(Reply.REFUSED, "Not an amount: " + text);
        }
    }

    // product groups (management ProductGroupDao)

    /** POST yoshopmanager/mertprodgroups/{ypToken}/{merchantCode}: ProductGroupResult, topProductGroup = the tree. */
    private Object getProductGroups(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("topProductGroup", groupTree(rows("productGroups", "memberCode", mertCode), ""));
        return reply;
    }

    private static List<Map<String, Object>> groupTree(List<Map<String, Object>> groups, String parentKeyid) {
        List<Map<String, Object>> level = new ArrayList<>();
        for (Map<String, Object> group : groups) {
            if (parentKeyid.equals(Store.text(group.get("parentKeyid")))) {
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("parentProductGroupInfo", group);
                node.put("listChildGroupInfo", groupTree(groups, Store.text(group.get("keyid"))));
                level.add(node);
            }
        }
        return level;
    }

    /**
     * POST yoshopmanager/savemertprodgroups/{ypToken} ProductGroupInfo: adds a group under parentKeyid (new keyid
     * and group code; at most three levels) or renames the one keyid names. ProductGroupInfoResult.
     */
    private Object saveProductGroup(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String name = call.field("grpName").trim();
        if (name.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The group has no name");
        }
        for (Map<String, Object> other : rows("productGroups", "memberCode", mertCode)) {
            if (name.equals(other.get("grpName")) && call.field("parentKeyid").equals(other.get("parentKeyid"))
                    && !call.field("keyid").equals(other.get("keyid"))) {
                throw Reply.refuse(Reply.REFUSED, "There is a group " + name + " already");
            }
        }
        boolean added = call.field("keyid").isEmpty();
        int level = 1;
        if (added && !call.field("parentKeyid").isEmpty()) {
            Map<String, Object> parent = null;
            for (Map<String, Object> row : rows("productGroups", "memberCode", mertCode)) {
                if (call.field("parentKeyid").equals(row.get("keyid"))) {
                    parent = row;
                }
            }
            if (parent == null) {
                throw Reply.refuse(Reply.REFUSED, "No such parent group");
            }
            level = number(Store.text(parent.get("level")), 1) + 1;
            if (level > 3) {
                throw Reply.refuse(Reply.REFUSED, "Groups go three levels deep");
            }
        }
        Map<String, Object> group = save("productGroups", call, "grpName");
        group.put("grpName", name);
        if (added) {
            group.put("level", String.valueOf(level));
            group.put("grpCode", "G" + group.get("keyid"));
            group.put("sort", nextSort("productGroups", mertCode));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("productGroupInfo", group);
        return reply;
    }

    /** POST yoshopmanager/delemertprodgroups/{ypToken} RemoveInfo: removes the groups (and the groups under them). */
    private Object deleteProductGroups(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No group chosen");
        }
        List<String> gone = new ArrayList<>();
        for (Object keyid : (List<?>) keyids) {
            gone.add(Store.text(keyid));
        }
        List<Map<String, Object>> table = store.table("productGroups");
        synchronized (table) {
            boolean more = true;
            while (more) {
                more = false;
                for (Map<String, Object> row : table) {
                    if (!gone.contains(Store.text(row.get("keyid"))) && gone.contains(Store.text(row.get("parentKeyid")))) {
                        gone.add(Store.text(row.get("keyid")));
                        more = true;
                    }
                }
            }
            table.removeIf(row -> gone.contains(Store.text(row.get("keyid"))));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/sortmertprodgroups/{ypToken} ChangeSortInfo: moves the group one place up or down. */
    private Object sortProductGroup(Call call) {
        account(call.param(0));
        move("productGroups", call.field("keyid"), !"false".equals(call.field("sortAsc")));
        return Reply.ok();
    }

    // product options (management ProductOptionDao)

    /** POST yoshopmanager/mertoptions/{ypToken} MertOptionSearchInfo: MertOptionResult, all or the published options. */
    private Object getOptions(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        boolean published = "Published".equals(call.field("publishStatuEnum"));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> option : rows("mertOptions", "memberCode", mertCode)) {
            if (!published || Boolean.TRUE.equals(option.get("optStatus"))) {
                options.add(option);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("mertOptionInfos", options);
        return reply;
    }

    /** POST yoshopmanager/savemertoptions/{ypToken} MertOptionInfo: adds an option or updates the one keyid names. */
    private Object saveOption(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("optCode").isEmpty() || call.field("optName").isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The option needs a code and a name");
        }
        if (!call.field("priceValue").matches("\\d+(\\.\\d+)?")) {
            throw Reply.refuse(Reply.REFUSED, "Not a price: " + call.field("priceValue"));
        }
        for (Map<String, Object> other : rows("mertOptions", "memberCode", mertCode)) {
            if (call.field("optCode").equals(other.get("optCode")) && !call.field("keyid").equals(other.get("keyid"))) {
                throw Reply.refuse(Reply.REFUSED, "The option code " + call.field("optCode") + " is in use");
            }
        }
        Map<String, Object> option = save("mertOptions", call, "optCode", "optName", "priceValue", "optStatus");
        Object bytes = option.remove("optUrlByte");
        if (call.body.get("optUrlByte") instanceof List) {
            option.put("optUrl", image("options", Store.text(option.get("keyid")), call.body.get("optUrlByte")));
        } else if (bytes == null) {
            option.putIfAbsent("optUrl", "");
        }
        option.putIfAbsent("sort", nextSort("mertOptions", mertCode));
        return Reply.ok();
    }

    /** POST yoshopmanager/delmertoptions/{ypToken} RemoveInfo: removes the options keyids names. */
    private Object deleteOptions(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No option chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("mertOptions", Store.text(keyid));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/sortmertoptions/{ypToken} ChangeSortInfo: moves the option one place up (sortAsc) or down. */
    private Object sortOption(Call call) {
        account(call.param(0));
        move("mertOptions", call.field("keyid"), !"false".equals(call.field("sortAsc")));
        return Reply.ok();
    }

    // option groups (management ProductOptionDao)

    /** POST yoshopmanager/getoptiongroup/{ypToken} YoShopManageSearchInfo: GetOptionGroupResult, one page (10). */
    private Object getOptionGroups(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> all = rows("optionGroups", "memberCode", mertCode);
        int page = Math.max(1, number(call.field("reqPage"), 1));
        Map<String, Object> reply = Reply.ok();
        reply.put("optionGroupInfos", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE),
                Math.min(all.size(), page * PAGE_SIZE)));
        return reply;
    }

    /**
     * POST yoshopmanager/saveoptiongroup/{ypToken} OptionGroupInfo: adds a group of the merchant's options
     * (optionProductInfo by optKeyid, of which a person picks up to chooseCount), or updates the one keyid names.
     * Each option is stored with its name and price as the option list has them; optionAmt = how many.
     */
    @SuppressWarnings("unchecked")
    private Object saveOptionGroup(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        if (call.field("groupName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The group has no name");
        }
        Object sent = call.body.get("optionProductInfo");
        if (!(sent instanceof List) || ((List<?>) sent).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The group has no option");
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (Object item : (List<?>) sent) {
            String optKeyid = item instanceof Map ? Store.text(((Map<String, Object>) item).get("optKeyid")) : "";
            Map<String, Object> option = null;
            for (Map<String, Object> row : rows("mertOptions", "memberCode", mertCode)) {
                if (optKeyid.equals(row.get("keyid"))) {
                    option = row;
                }
            }
            if (option == null) {
                throw Reply.refuse(Reply.REFUSED, "Not one of the merchant's options: " + optKeyid);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("optKeyid", optKeyid);
            info.put("optCode", option.get("optCode"));
            info.put("optName", option.get("optName"));
            info.put("optUrl", option.get("optUrl"));
            info.put("priceValue", option.get("priceValue"));
            options.add(info);
        }
        int choose = call.field("chooseCount").isEmpty() ? 0 : number(call.field("chooseCount"), -1);
        if (choose < 0 || choose > options.size()) {
            throw Reply.refuse(Reply.REFUSED, "The group has fewer options than may be chosen");
        }
        Map<String, Object> group = save("optionGroups", call, "groupName", "chooseCount");
        group.put("optionProductInfo", options);
        group.put("optionAmt", options.size());
        group.putIfAbsent("sort", nextSort("optionGroups", mertCode));
        return Reply.ok();
    }

    /** POST yoshopmanager/deleteoptiongroup/{ypToken} RemoveInfo: removes the groups keyids names. */
    private Object deleteOptionGroups(Call call) {
        account(call.param(0));
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No group chosen");
        }
        for (Object keyid : (List<?>) keyids) {
            remove("optionGroups", Store.text(keyid));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/sortoptiongroup/{ypToken} ChangeSortInfo: moves the group one place up or down. */
    private Object sortOptionGroup(Call call) {
        account(call.param(0));
        move("optionGroups", call.field("keyid"), !"false".equals(call.field("sortAsc")));
        return Reply.ok();
    }

    // helpers

    /** Keeps a picture sent as bytes and answers the address it is shown from. */
    private String image(String kind, String keyid, Object bytes) {
        String url = "https://images.example/uploadimg/" + kind + "/" + keyid + "-" + newKey() + ".png";
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("url", url);
        row.put("bytes", bytes);
        store.table("images").add(row);
        return url;
    }

    private int nextSort(String name, String mertCode) {
        int sort = 0;
        for (Map<String, Object> row : store.rows(name, null, null)) {
            if (mertCode.equals(Store.text(row.get("memberCode")))) {
                sort = Math.max(sort, number(Store.text(row.get("sort")), 0));
            }
        }
        return sort + 1;
    }

    /** Swaps a record's place with its neighbour among the same merchant's records (of the same parent). */
    private void move(String name, String keyid, boolean up) {
        Map<String, Object> record = null;
        for (Map<String, Object> row : store.rows(name, null, null)) {
            if (keyid.equals(Store.text(row.get("keyid")))) {
                record = row;
            }
        }
        if (record == null) {
            throw Reply.refuse(Reply.REFUSED, "No such record: " + keyid);
        }
        List<Map<String, Object>> list = rows(name, "memberCode", Store.text(record.get("memberCode")));
        String parent = Store.text(record.get("parentKeyid"));
        list.removeIf(row -> !parent.equals(Store.text(row.get("parentKeyid"))));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("sort", i + 1);
        }
        int at = list.indexOf(record);
        int to = up ? at - 1 : at + 1;
        if (to >= 0 && to < list.size()) {
            list.get(to).put("sort", at + 1);
            record.put("sort", to + 1);
        }
    }

    /** The account a YP token names; refused when none. */
    private Map<String, Object> account(String ypToken) {
        Map<String, Object> account = store.accountByToken(ypToken);
        if (account == null) {
            throw Reply.refuse(Reply.REFUSED, "Unknown account");
        }
        return account;
    }

    /** The merchant code, checked against the merchants stored. */
    private String merchant(String mertCode) {
        merchantRow(mertCode);
        return mertCode;
    }

    private Map<String, Object> merchantRow(String mertCode) {
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            if (mertCode.equals(Store.text(row.get("merchantCode")))) {
                return row;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Unknown merchant");
    }

    /** The merchant whose auth token this is; refused when none. */
    Map<String, Object> merchantByAuth(String authToken) {
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            if (authToken.equals(Store.text(row.get("authToken")))) {
                return row;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Unknown merchant");
    }

    /** The rows of a table whose field has the value, in the order added (sorted by "sort" where set). */
    private List<Map<String, Object>> rows(String name, String field, String value) {
        List<Map<String, Object>> out = store.rows(name, field, value);
        out.sort((a, b) -> Integer.compare(number(Store.text(a.get("sort")), 0), number(Store.text(b.get("sort")), 0)));
        return out;
    }

    /**
     * Adds the record sent (a new keyid) or, where its keyid names a stored row, puts the given fields of it
     * into that row. Returns the stored row.
     */
    private Map<String, Object> save(String name, Call call, String... fields) {
        String keyid = call.field("keyid");
        List<Map<String, Object>> table = store.table(name);
        synchronized (table) {
            if (!keyid.isEmpty()) {
                for (Map<String, Object> row : table) {
                    if (keyid.equals(Store.text(row.get("keyid")))) {
                        for (String field : fields) {
                            row.put(field, call.body.get(field));
                        }
                        return row;
                    }
                }
                throw Reply.refuse(Reply.REFUSED, "No such record: " + keyid);
            }
            Map<String, Object> row = new LinkedHashMap<>(call.body);
            row.put("keyid", newKey());
            table.add(row);
            return row;
        }
    }

    private void remove(String name, String keyid) {
        List<Map<String, Object>> table = store.table(name);
        synchronized (table) {
            if (!table.removeIf(row -> keyid.equals(Store.text(row.get("keyid"))))) {
                throw Reply.refuse(Reply.REFUSED, "No such record: " + keyid);
            }
        }
    }

    private synchronized String newKey() {
        return String.valueOf(System.currentTimeMillis() % 100000000L * 1000 + nextKey++);
    }

    private static int number(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
