package com.zalvonor.stubserver;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant dashboard's counters and notices.
 * <p>
 * The dashboard's in-shop members, unread bells, table status and system notices are served by
 * MerchantOrderEndpoints; this area serves the order counts the dashboard polls every 15 s
 * (management.dao.ManagementDao.getUnPrintNum), computed from the shared tables "merchants" and "orders"
 * (mtCode, orderSource = the app's OrderSourceEnum code, payStatus = its PayStatusEnum code, cancelStatus "Y" once
 * cancelled); and the merchant's language page (appMertLang.action), the web page the backstage tile opens.
 */
final class MerchantDashboardEndpoints {

    /** Orders taken by the shop's own staff: YoAppManager, YoPos, YoPad. Any other source is a customer's own. */
    private static final Set<String> STAFF_SOURCES = Set.of("3", "5", "6");
    /** Unpaid (PayStatusEnum.UNPAID). */
    private static final Set<String> UNPAID = Set.of("", "0");
    /** Paid (PayStatusEnum.PAID). */
    private static final Set<String> PAID = Set.of("1");
    /** Withdrawn: BACK, PAYCANCEL, PAYREFUND. */
    private static final Set<String> WITHDRAWN = Set.of("2", "7", "8");

    private final Store store;

    MerchantDashboardEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/yoshopordermanager/self_order_num", this::orderCounts);
        server.openRoute("/appMertLang.action", this::languagePage);
    }

    /**
     * GET appMertLang.action?mertCode=..&tokenId=..&appLocale=..&act=.. (a web page, opened by the dashboard's
     * backstage tile and the messages hub's inbox): a plain page naming the merchant and its language (the ticket
     * language MerchantReportEndpoints keeps in "printerLanguages"), for the YP token of a person who manages it.
     */
    private Object languagePage(Call call) {
        String mertCode = call.query.getOrDefault("mertCode", "");
        Map<String, Object> merchant = merchant(mertCode);
        String token = call.query.getOrDefault("tokenId", "");
        boolean manager = false;
        for (Map<String, Object> staff : store.rows("merchantStaff", "tokenId", token)) {
            manager |= !token.isEmpty() && MerchantOrderEndpoints.codes(staff).contains(mertCode);
        }
        String body;
        if (merchant == null || !manager) {
            body = "<p>Please log in again.</p>";
        } else {
            List<Map<String, Object>> set = store.rows("printerLanguages", "merchantCode", mertCode);
            body = "<h1>" + html(Store.text(merchant.get("merchantName"))) + " (" + html(mertCode) + ")</h1><p>Language: "
                    + (set.isEmpty() ? "not set" : html(Store.text(set.get(0).get("printerLanguage")))) + "</p>";
        }
        return "<!DOCTYPE html><html lang=\"" + html(call.query.getOrDefault("appLocale", "")) + "\"><head><meta charset=\"utf-8\">"
                + "<title>Language settings</title></head><body>" + body + "</body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * POST rest/yoshopordermanager/self_order_num/{mertCode}/{authToken}: CasherUnPrintResult of the merchant whose
     * auth token it is (else "01"). selfOrderQty = the customers' own orders not yet dealt with (as the app's bean
     * has it: payStatus neither 0 nor 1, and not withdrawn); holdOrderQty = the orders held (see {@link #held}), the
     * ones the held-orders list (management.ui.PlaceOrderActivity, payStatus "9") shows.
     */
    private Object orderCounts(Call call) {
        String mertCode = call.param(0);
        Map<String, Object> merchant = merchant(mertCode);
        if (merchant == null || !Store.text(merchant.get("authToken")).equals(call.param(1))) {
            throw Reply.refuse(Reply.REFUSED, "The merchant's auth token is not valid: log in again");
        }
        int self = 0;
        int hold = 0;
        List<Map<String, Object>> orders = store.table("orders");
        synchronized (orders) {
            for (Map<String, Object> order : orders) {
                if (!mertCode.equals(Store.text(order.get("mtCode"))) || "Y".equals(Store.text(order.get("cancelStatus")))) {
                    continue;
                }
                if (held(order)) {
                    hold++;
                }
                String payStatus = Store.text(order.get("payStatus"));
                if (!STAFF_SOURCES.contains(Store.text(order.get("orderSource"))) && !WITHDRAWN.contains(payStatus)
                        && !UNPAID.contains(payStatus) && !PAID.contains(payStatus)) {
                    self++;
                }
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("selfOrderQty", String.valueOf(self));
        reply.put("holdOrderQty", String.valueOf(hold));
        return reply;
    }

    /**
     * A held order: one the staff placed with a print time for later (management YoShopBusiness.setOrder and
     * YoShopNewBusiness send odType "9" with the printTime; "1" without), still unpaid and not cancelled. The app
     * asks for them as payStatus "9" (PlaceOrderActivity, answered by MerchantStoreEndpoints' yoshoptxs).
     */
    static boolean held(Map<String, Object> order) {
        return "9".equals(Store.text(order.get("odType"))) && UNPAID.contains(Store.text(order.get("payStatus")))
                && !"Y".equals(Store.text(order.get("cancelStatus")));
    }

    private Map<String, Object> merchant(String merchantCode) {
        List<Map<String, Object>> merchants = store.table("merchants");
        synchronized (merchants) {
            for (Map<String, Object> m : merchants) {
                if (!merchantCode.isEmpty() && merchantCode.equals(Store.text(m.get("merchantCode")))) {
                    return m;
                }
            }
        }
        return null;
    }
}
