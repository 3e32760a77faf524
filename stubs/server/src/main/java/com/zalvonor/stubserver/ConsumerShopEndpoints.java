package com.zalvonor.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): what a consumer does inside a shop (check in, table, call the waiter).
 * <p>
 * A scanned table code opens the shop with the table's keyid (ui.ShopActivity): the table is read
 * (dao.TableManageDao getTableInfo), the account checks in at it (dao.MemberCardDao setAtShopStatus), checks
 * whether it may order there (dao.OldOrderShoppingDao checkuser) and calls the staff (dao.BellsDao callBell).
 * Tables shared with the merchant side (MerchantOrderEndpoints, MerchantStoreEndpoints, ConsumerMessageEndpoints):
 * "shopTables" (keyid, merchantCode, tableCode, tableName, open), "inShopMembers" (merchantCode, personKeyId =
 * the account's token, personName, personIcon, tableNo), "callBells" (merchantCode, tableNo, callBellName,
 * callTime, read, and the server's own token), "merchants" (mechantCode or merchantCode) and "orders" (mtCode,
 * tableKeyid, keyid, payStatus, cancelStatus).
 * <p>
 * Also the platform administrators' review of the advertising packages merchants buy (ui.AdPackagetActivity,
 * dao.AdvPackagesApprovalDao): table "adPackages" (the fields of AdpackageManageInfo: keyid, memberCode,
 * memberName, cashValue, packageDesc, payStatus "0" unpaid / "1" paid / "2" exempt, checkedStatus "0" to review /
 * "1" passed, adPackageStatusDesc, helperCode, helperName, buyDate), for an account of "platformAdmins" whose
 * audAdpackage right is on (ConsumerMessageEndpoints keeps that table).
 */
final class ConsumerShopEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    ConsumerShopEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/token/yoshop/gettableinfo", this::tableInfo);
        server.route("/yp/rest/mbcard/setatshopstatusNew", this::atShopStatus);
        server.route("/yp/rest/wechat/check_table_user", this::checkTableUser);
        server.route("/yp/rest/bell/callBell", this::callBell);
        server.route("/yp/rest/sysmanager/getnewadpackages", this::adPackages);
        server.route("/yp/rest/sysmanager/approvaladpackage", this::approveAdPackage);
        server.route("/yp/rest/sysmanager/deladpackage", this::deleteAdPackages);
    }

    /**
     * GET rest/token/yoshop/gettableinfo/{tableKeyid}: GetTableInfoResult, tableInfo = the table (tableByOpened,
     * noPayOrderCount and orderKeyId of its unpaid orders); an unknown table: "01".
     */
    private Object tableInfo(Call call) {
        Map<String, Object> table = table(call.param(0));
        List<Map<String, Object>> unpaid = unpaidOrders(table);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("keyid", Store.text(table.get("keyid")));
        info.put("memberCode", Store.text(table.get("merchantCode")));
        info.put("tableName", Store.text(table.get("tableName")));
        info.put("tableByOpened", !Boolean.FALSE.equals(table.get("open")));
        info.put("noPayOrderCount", unpaid.size());
        info.put("orderKeyId", unpaid.isEmpty() ? "" : Store.text(unpaid.get(unpaid.size() - 1).get("keyid")));
        Map<String, Object> reply = Reply.ok();
        reply.put("tableInfo", info);
        return reply;
    }

    /**
     * POST rest/mbcard/setatshopstatusNew AtShopPersonInfo (tokenId, memberCode, tableNo, atShopStatus YES/NO):
     * YES puts the account among the shop's "inShopMembers" (at that table), NO takes it out. An unknown account
     * or shop: "01".
     */
    private Object atShopStatus(Call call) {
        Map<String, Object> account = account(call.field("tokenId"));
        String token = call.field("tokenId");
        if (!token.equals(call.key.token())) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        String merchantCode = merchant(call.field("memberCode"));
        List<Map<String, Object>> members = store.table("inShopMembers");
        synchronized (members) {
            members.removeIf(m -> merchantCode.equals(Store.text(m.get("merchantCode")))
                    && token.equals(Store.text(m.get("personKeyId"))));
            if ("YES".equals(call.field("atShopStatus"))) {
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("merchantCode", merchantCode);
                member.put("personKeyId", token);
                member.put("personName", Store.text(account.get("nkName")));
                member.put("personIcon", Store.text(account.get("imgUrl")));
                member.put("tableNo", call.field("tableNo"));
                members.add(member);
            }
        }
        return Reply.ok();
    }

    /**
     * POST rest/wechat/check_table_user CheckUserInfo (tokenId, tableKeyId, orderSource): CheckUserResult. With no
     * table: addOrderStatus "2" (a new order). At a table: "1" with orderKeyId when the table has an unpaid order
     * (the account adds to it), "0" when it has no order yet (the table's charges are set first), "2" when its
     * orders are paid. An unknown account or table, or a table not open: "01".
     */
    private Object checkTableUser(Call call) {
        account(call.field("tokenId"));
        Map<String, Object> reply = Reply.ok();
        if (call.field("tableKeyId").isEmpty()) {
            reply.put("orderKeyId", "");
            reply.put("addOrderStatus", "2");
            return reply;
        }
        Map<String, Object> table = table(call.field("tableKeyId"));
        if (Boolean.FALSE.equals(table.get("open"))) {
            throw Reply.refuse(Reply.REFUSED, "The table " + Store.text(table.get("tableName")) + " is not open");
        }
        List<Map<String, Object>> unpaid = unpaidOrders(table);
        boolean ordered = !store.rows("orders", "tableKeyid", Store.text(table.get("keyid"))).isEmpty();
        reply.put("orderKeyId", unpaid.isEmpty() ? "" : Store.text(unpaid.get(unpaid.size() - 1).get("keyid")));
        reply.put("addOrderStatus", !unpaid.isEmpty() ? "1" : ordered ? "2" : "0");
        return reply;
    }

    /**
     * POST rest/bell/callBell/{merchantCode}/{tableNo}/{bell}: a call of the staff from a table of the shop (the
     * table's name or code), kept in "callBells" unread, where the merchant's bell list reads it. An unknown shop
     * or table: "01".
     */
    private Object callBell(Call call) {
        String merchantCode = merchant(call.param(0));
        String tableNo = call.param(1);
        boolean known = false;
        for (Map<String, Object> table : store.rows("shopTables", "merchantCode", merchantCode)) {
            known |= tableNo.equals(Store.text(table.get("tableName"))) || tableNo.equals(Store.text(table.get("tableCode")));
        }
        if (!known) {
            throw Reply.refuse(Reply.REFUSED, "No table " + tableNo + " at this shop");
        }
        if (call.param(2).trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No bell named");
        }
        Map<String, Object> bell = new LinkedHashMap<>();
        bell.put("merchantCode", merchantCode);
        bell.put("tableNo", tableNo);
        bell.put("callBellName", call.param(2));
        bell.put("callTime", LocalDateTime.now().format(TIME));
        bell.put("read", Boolean.FALSE);
        bell.put("token", call.key.token());
        store.table("callBells").add(bell);
        return Reply.ok();
    }

    // the platform's review of advertising packages

    /**
     * POST rest/sysmanager/getnewadpackages/{token} SysManageSearchInfo (memberCode, empty: any): AdpackageManageResult,
     * adpackageManageInfos = the packages of that merchant code, the ones to review first.
     */
    private Object adPackages(Call call) {
        adPackageReviewer(call);
        String code = call.field("memberCode").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> pack : store.rows("adPackages", null, null)) {
            if (code.isEmpty() || code.equals(Store.text(pack.get("memberCode")))) {
                found.add(new LinkedHashMap<>(pack));
            }
        }
        found.sort((a, b) -> Store.text(a.get("checkedStatus")).compareTo(Store.text(b.get("checkedStatus"))));
        Map<String, Object> reply = Reply.ok();
        reply.put("adpackageManageInfos", found);
        return reply;
    }

    /**
     * POST rest/sysmanager/approvaladpackage/{token} SysManageApprovalInfo (keyid, payStatus, checkStatus): the
     * package takes the pay status and, when sent, the check status. An unknown package: "01".
     */
    private Object approveAdPackage(Call call) {
        adPackageReviewer(call);
        List<Map<String, Object>> found = store.rows("adPackages", "keyid", call.field("keyid"));
        if (call.field("keyid").isEmpty() || found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such advertising package");
        }
        Map<String, Object> pack = found.get(0);
        if (!call.field("payStatus").isEmpty()) {
            pack.put("payStatus", call.field("payStatus"));
        }
        if (!call.field("checkStatus").isEmpty()) {
            pack.put("checkedStatus", call.field("checkStatus"));
        }
        return Reply.ok();
    }

    /** POST rest/sysmanager/deladpackage/{token} RemoveInfo (keyids): removes packages not passed yet. */
    private Object deleteAdPackages(Call call) {
        adPackageReviewer(call);
        List<?> keyids = call.body.get("keyids") instanceof List ? (List<?>) call.body.get("keyids") : List.of();
        store.table("adPackages").removeIf(p -> keyids.contains(Store.text(p.get("keyid")))
                && !"1".equals(Store.text(p.get("checkedStatus"))));
        return Reply.ok();
    }

    /** The token of an administrator allowed to review advertising packages; else "01". */
    private void adPackageReviewer(Call call) {
        String token = call.param(0);
        account(token);
        if (!token.equals(call.key.token())) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        for (Map<String, Object> admin : store.rows("platformAdmins", "token", token)) {
            if (Boolean.TRUE.equals(admin.get("audAdpackage"))) {
                return;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Not an administrator of advertising packages");
    }

    // helpers

    private Map<String, Object> account(String token) {
        Map<String, Object> account = token.isEmpty() ? null : store.accountByToken(token);
        if (account == null) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        return account;
    }

    /** The code of the shop a row of "merchants" names (consumer side mechantCode, merchant side merchantCode). */
    private String merchant(String code) {
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (!code.isEmpty() && (code.equals(Store.text(merchant.get("mechantCode")))
                    || code.equals(Store.text(merchant.get("merchantCode"))))) {
                return code;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such shop");
    }

    private Map<String, Object> table(String keyid) {
        List<Map<String, Object>> found = keyid.isEmpty() ? List.of() : store.rows("shopTables", "keyid", keyid);
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such table");
        }
        return found.get(0);
    }

    /** The table's orders neither paid nor cancelled. */
    private List<Map<String, Object>> unpaidOrders(Map<String, Object> table) {
        List<Map<String, Object>> unpaid = new ArrayList<>();
        for (Map<String, Object> order : store.rows("orders", "tableKeyid", Store.text(table.get("keyid")))) {
            String pay = Store.text(order.get("payStatus"));
            if (!"1".equals(pay) && !"2".equals(pay) && !"Y".equals(Store.text(order.get("cancelStatus")))) {
                unpaid.add(order);
            }
        }
        return unpaid;
    }
}
