package com.zalvonor.stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant's reports
 * (management.dao.ReportManageDao, MertBusinessReportDao, StoredValueReportDao), computed from the
 * stored orders and card movements of the dates asked for.
 * <p>
 * Tables read here: "merchants" (of MerchantOrderEndpoints: merchantCode, authToken), "cashiers"
 * (merchantCode, authToken, cashierName), "orders" (shared with MerchantOrderEndpoints and ConsumerOrderEndpoints:
 * mtCode, poCode, poDate "yyyy-MM-dd HH:mm:ss", poAmt, payDesc, payStatus "1" paid (the app's PayStatusEnum: "0" unpaid, "1" paid, "2" cancelled), cancelStatus "Y",
 * orderSource (OrderSourceEnum code), cashBy, cashierToken, guestQty, useWay or orderType "in"/"out"/"pack"/
 * "pickup", and prodAry = lines {prodKeyId, prodName, prodPrice, prodQty, packageType, grpCode, grpName,
 * options = list of {optionCode, optionName, qty, amt}}; a line without a group takes its product's, from
 * "products" and "productGroups"), "cashReports" (the cash counts the cashiers hand in: merchantCode,
 * reporterToken and the fields of the app's CashierCashReportInfo), "cardMoves" (merchantCode, cardNo, cardType
 * "V" member card / "R" prepaid card, kind "refill"/"trans"/"refund"/"back", amt, sendAmt, date), "reportTimes"
 * (the fields of the app's ReportTimesInfo: keyid, mertCode, timeName, beginTime, endTime).
 * <p>
 * Also the cloud print service: "cloudPrinters" (printerScn = the code printed on the printer,
 * apiKey, merchantCode once bound) and "printJobs" (apiKey, ipAddress, port, the ticket texts by kind, sent).
 */
final class MerchantReportEndpoints {

    private static final int PAGE_SIZE = 10;
    /** The daily reports the app pages: a month of days a page. */
    private static final int DAYS_PAGE = 31;

    /** The amounts of a cash count (CashierCashReportInfo) that the app reads as numbers. */
    private static final List<String> COUNTED = new ArrayList<>();

    static {
        for (int i = 1; i <= 10; i++) {
            if (i <= 4) {
                COUNTED.add("cash" + i + "Value");
                COUNTED.add("diffCash" + i + "Value");
            }
            COUNTED.add("other" + i + "Value");
            COUNTED.add("diffOther" + i + "Value");
        }
        COUNTED.addAll(List.of("refillCardValue", "vipCardValue", "ypAnyWhereValue", "pwdPayValue", "gateWayPayValue",
                "couponValue", "otherValue", "orderValue", "couponDiffAmt"));
    }

    private final Store store;

    MerchantReportEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/cashreport/get_date_parameters", this::dateParameters);
        server.route("/yp/rest/cashreport/get_report_period_times", this::periodTimes);
        server.route("/yp/rest/cashreport/getcashiers", this::cashiers);
        server.route("/yp/rest/cashreport/get_cash_reports", this::cashReports);
        server.route("/yp/rest/cashreport/get_order_report_search", this::orderReportSearch);
        server.route("/yp/rest/cashreport/search_orders_rpt", this::ordersRpt);
        server.route("/yp/rest/cashreport/search_prod_cash_rpt", this::prodCashRpt);
        server.route("/yp/rest/cashreport/search_option_cash_rpt", this::optionCashRpt);
        server.route("/yp/rest/cashreport/search_prod_grp_cash_rpt", this::prodGrpCashRpt);
        server.route("/yp/rest/cashreport/search_pay_grp_date_cash_rpt", this::payGrpCashRpt);
        server.route("/yp/rest/cashreport/search_daily_rpt", this::dailyCashRpt);
        server.route("/yp/rest/cashreport/get_business_group_total_rpt", this::businessGroupTotal);
        server.route("/yp/rest/cashreport/get_business_group_daily_rpt", this::businessGroupDaily);
        server.route("/yp/rest/cashreport/get_business_total_rpt", this::businessTotal);
        server.route("/yp/rest/cashreport/get_business_daily_rpt", this::businessDaily);
        server.route("/yp/rest/cashreport/get_refill_total_rpt", this::refillTotal);
        server.route("/yp/rest/cashreport/get_refill_daily_rpt", this::refillDaily);
        server.route("/yp/rest/token/yoshop/bindprintmert", this::bindPrintMert);
        server.route("/yp/rest/smartprinter/getprintlanguage", this::printLanguage);
        server.route("/yp/rest/smartprinter/updateprinterlanguage", this::updatePrintLanguage);
        server.route("/yp/rest/smartprinter/get_net_printers", this::netPrinters);
        // the print service polls with its own HTTP client, without the key pair
        server.openRoute("/yp/rest/yocloud/net_print_json", this::netPrintJobs);
        server.openRoute("/rest/cashregister/ordernetprintjson", this::netPrintJobs);
    }

    /**
     * GET token/yoshop/bindprintmert/{mertCode}/{printerScn}: binds the cloud printer whose code the merchant
     * typed to the merchant (a printer serves one merchant at a time). YoShopOrderResult, poKeyId = the
     * printer's apiKey, which the print service then polls with. An unknown code: "01".
     */
    private Object bindPrintMert(Call call) {
        String mertCode = call.param(0);
        String printerScn = call.param(1);
        if (store.rows("merchants", "merchantCode", mertCode).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No merchant " + mertCode);
        }
        List<Map<String, Object>> printers = store.rows("cloudPrinters", "printerScn", printerScn);
        if (printerScn.isEmpty() || printers.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No cloud printer has the code " + printerScn);
        }
        Map<String, Object> printer = printers.get(0);
        printer.put("merchantCode", mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("mtCode", mertCode);
        reply.put("poKeyId", printer.get("apiKey"));
        return reply;
    }

    /** POST smartprinter/getprintlanguage/{mertCode}: CloudPrinterResult, printerLanguage = the one stored, else "". */
    private Object printLanguage(Call call) {
        List<Map<String, Object>> set = store.rows("printerLanguages", "merchantCode", call.param(0));
        Map<String, Object> reply = Reply.ok();
        reply.put("printerLanguage", set.isEmpty() ? "" : Store.text(set.get(0).get("printerLanguage")));
        return reply;
    }

    /** POST smartprinter/updateprinterlanguage/{mertCode}/{languageCode}: stores the merchant's ticket language. */
    private Object updatePrintLanguage(Call call) {
        String mertCode = call.param(0);
        if (store.rows("merchants", "merchantCode", mertCode).isEmpty() || call.param(1).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No merchant " + mertCode + " or no language");
        }
        List<Map<String, Object>> set = store.rows("printerLanguages", "merchantCode", mertCode);
        if (set.isEmpty()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("merchantCode", mertCode);
            row.put("printerLanguage", call.param(1));
            store.table("printerLanguages").add(row);
        } else {
            set.get(0).put("printerLanguage", call.param(1));
        }
        return Reply.ok();
    }

    /**
     * POST smartprinter/get_net_printers/{authToken}: CloudPrinterResult, printers = the network printers of
     * the merchant the token is of ("netPrinters": merchantCode and the fields of the app's CloudPrinterInfo).
     */
    private Object netPrinters(Call call) {
        List<Map<String, Object>> merchants = store.rows("merchants", "authToken", call.param(0));
        if (merchants.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No merchant with this token");
        }
        List<Map<String, Object>> printers = new ArrayList<>();
        for (Map<String, Object> printer : store.rows("netPrinters", "merchantCode", Store.text(merchants.get(0).get("merchantCode")))) {
            Map<String, Object> info = new LinkedHashMap<>(printer);
            info.remove("merchantCode");
            printers.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("printers", printers);
        return reply;
    }

    /**
     * POST yocloud/net_print_json/{apiKey} (management.service.YoShopPrinterThread) and
     * cashregister/ordernetprintjson/{apiKey} (service.YoShopPrinterThread): a bare JSON array (no envelope)
     * of the print jobs not yet handed out for the printer with this apiKey, each with the network printer's
     * ipAddress and port and the text of each ticket kind (cashier, consumer, product, productCheck, notice,
     * voucher, orderVoucher, labelData; "" when the job has none). Jobs handed out are marked sent.
     */
    private Object netPrintJobs(Call call) {
        List<Map<String, Object>> jobs = new ArrayList<>();
        String apiKey = call.param(0);
        if (apiKey.isEmpty() || store.rows("cloudPrinters", "apiKey", apiKey).isEmpty()) {
            return jobs;
        }
        for (Map<String, Object> job : store.rows("printJobs", "apiKey", apiKey)) {
            if (Boolean.TRUE.equals(job.get("sent"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ipAddress", Store.text(job.get("ipAddress")));
            item.put("port", Store.text(job.get("port")));
            for (String name : new String[]{"cashier", "consumer", "product", "productCheck", "notice", "voucher",
                    "orderVoucher", "labelData"}) {
                item.put(name, Store.text(job.get(name)));
            }
            job.put("sent", Boolean.TRUE);
            jobs.add(item);
        }
        return jobs;
    }

    /**
     * GET cashreport/get_date_parameters/{authToken}: ReportSearchDateParameterResult, dateParameters = the
     * date ranges a report can be asked for, from the server's today (the first is the default).
     */
    private Object dateParameters(Call call) {
        merchantOfToken(call.param(0), "");
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> params = new ArrayList<>();
        params.add(dateParameter("1", "Today", today, today));
        params.add(dateParameter("2", "Yesterday", today.minusDays(1), today.minusDays(1)));
        params.add(dateParameter("3", "This week", today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), today));
        params.add(dateParameter("4", "This month", today.withDayOfMonth(1), today));
        LocalDate lastMonth = today.minusMonths(1);
        params.add(dateParameter("5", "Last month", lastMonth.withDayOfMonth(1),
                lastMonth.with(TemporalAdjusters.lastDayOfMonth())));
        Map<String, Object> reply = Reply.ok();
        reply.put("dateParameters", params);
        return reply;
    }

    /** GET cashreport/get_report_period_times/{authToken}/{mertCode}: ReportTimesResult, the merchant's periods. */
    private Object periodTimes(Call call) {
        String mertCode = call.param(1);
        merchantOfToken(call.param(0), mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("reportTimes", store.rows("reportTimes", "mertCode", mertCode));
        return reply;
    }

    /** GET cashreport/getcashiers/{authToken}/{mertCode}: CashierResult, cashierInfos = the merchant's cashiers. */
    private Object cashiers(Call call) {
        String mertCode = call.param(1);
        merchantOfToken(call.param(0), mertCode);
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> cashier : store.rows("cashiers", "merchantCode", mertCode)) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("authToken", cashier.get("authToken"));
            info.put("cashierName", cashier.get("cashierName"));
            infos.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cashierInfos", infos);
        return reply;
    }

    /**
     * POST cashreport/get_cash_reports/{authToken}, body CashReportSearchInfo (merchantCode, startDay, endDay,
     * reqPage, reportAuthToken = one cashier or empty for all): CashierCashReportResult, cashReports = the cash
     * counts handed in within the dates, newest first, one page.
     */
    private Object cashReports(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        String[] range = range(call.field("startDay"), call.field("endDay"));
        String reporter = call.field("reportAuthToken");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> report : store.rows("cashReports", "merchantCode", mertCode)) {
            if (within(Store.text(report.get("reportDate")), range)
                    && (reporter.isEmpty() || reporter.equals(Store.text(report.get("reporterToken"))))) {
                Map<String, Object> info = new LinkedHashMap<>(report);
                info.remove("merchantCode");
                info.remove("reporterToken");
                // a tender the count does not name was counted as nothing
                for (String name : COUNTED) {
                    info.putIfAbsent(name, 0d);
                }
                found.add(info);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("reportDate"))).reversed());
        Map<String, Object> reply = Reply.ok();
        reply.put("cashReports", page(found, call.field("reqPage")));
        return reply;
    }

    /**
     * GET cashreport/get_order_report_search/{authToken}/{mertCode}: OrderReportSearchResult, the merchant's
     * periods and the payment ways its orders were paid with.
     */
    private Object orderReportSearch(Call call) {
        String mertCode = call.param(1);
        merchantOfToken(call.param(0), mertCode);
        List<Map<String, Object>> payTypes = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> order : store.rows("orders", "mtCode", mertCode)) {
            String payDesc = Store.text(order.get("payDesc"));
            if (!payDesc.isEmpty() && !seen.contains(payDesc)) {
                seen.add(payDesc);
                Map<String, Object> payType = new LinkedHashMap<>();
                payType.put("payTypeName", payDesc);
                payType.put("payTypeValue", payDesc);
                payTypes.add(payType);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("reportTimes", store.rows("reportTimes", "mertCode", mertCode));
        reply.put("payTypeInfos", payTypes);
        return reply;
    }

    /**
     * POST cashreport/search_orders_rpt/{authToken}, body OrderSearchInfo (merchantCode, startDay, endDay,
     * paymentWay, orderSource = codes joined by ",", payStatus "0"/"1"/"2" all, orderCode, sortByASC, reqPage):
     * OrderRptResult, the orders that match (one page) with their count and total over all pages.
     */
    private Object ordersRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        String[] range = range(call.field("startDay"), call.field("endDay"));
        String paymentWay = call.field("paymentWay");
        String sources = call.field("orderSource");
        String payStatus = call.field("payStatus");
        String orderCode = call.field("orderCode");
        List<Map<String, Object>> found = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> order : orders(mertCode, range)) {
            if ((paymentWay.isEmpty() || paymentWay.equals(Store.text(order.get("payDesc"))))
                    && (sources.isEmpty() || List.of(sources.split(",")).contains(Store.text(order.get("orderSource"))))
                    && (payStatus.isEmpty() || "2".equals(payStatus) || payStatus.equals(Store.text(order.get("payStatus"))))
                    && (orderCode.isEmpty() || Store.text(order.get("poCode")).contains(orderCode))) {
                Map<String, Object> header = new LinkedHashMap<>(order);
                header.remove("prodAry");
                header.remove("cashierToken");
                found.add(header);
                total += number(order.get("poAmt"));
            }
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(o -> Store.text(o.get("poDate")));
        found.sort("true".equals(call.field("sortByASC")) ? byDate : byDate.reversed());
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> reply = Reply.ok();
        reply.put("orderTotalAmt", money(total));
        reply.put("totalPages", pages);
        reply.put("currentPage", pageNo(call.field("reqPage")));
        reply.put("orderHeaders", page(found, call.field("reqPage")));
        reply.put("orderCount", String.valueOf(found.size()));
        return reply;
    }

    /**
     * POST cashreport/search_prod_cash_rpt/{authToken}, body ProdSellSearchInfo (merchantCode, startDay,
     * endDay, prodGrpCode, prodType "0" all / "1" combinations / "2" others, sortPropertyName
     * "saleProdQty"/"prodAmt", sortByASC): ProdDateCashRptResult, the products sold in the paid orders of the
     * dates, with totals.
     */
    private Object prodCashRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        String group = call.field("prodGrpCode");
        String type = call.field("prodType");
        Map<String, Map<String, Object>> byProd = new LinkedHashMap<>();
        Map<String, List<String>> ordersByProd = new LinkedHashMap<>();
        double qtyTotal = 0;
        double amtTotal = 0;
        for (Map<String, Object> order : paidOrders(mertCode, range(call.field("startDay"), call.field("endDay")))) {
            for (Map<String, Object> prod : lines(order)) {
                boolean combination = Boolean.TRUE.equals(prod.get("combination"));
                if ((!group.isEmpty() && !group.equals(Store.text(prod.get("prodGrpCode"))))
                        || ("1".equals(type) && !combination) || ("2".equals(type) && combination)) {
                    continue;
                }
                String code = Store.text(prod.get("prodCode"));
                Map<String, Object> info = byProd.computeIfAbsent(code, c -> {
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("prodCode", c);
                    i.put("prodName", prod.get("prodName"));
                    i.put("saleProdQty", 0d);
                    i.put("saleOrderQty", 0d);
                    i.put("optAmt", 0d);
                    i.put("prodAmt", 0d);
                    return i;
                });
                double qty = number(prod.get("qty"));
                double amt = number(prod.get("amt"));
                double optAmt = 0;
                for (Map<String, Object> option : maps(prod.get("options"))) {
                    optAmt += number(option.get("amt"));
                }
                info.put("saleProdQty", (Double) info.get("saleProdQty") + qty);
                info.put("optAmt", (Double) info.get("optAmt") + optAmt);
                info.put("prodAmt", (Double) info.get("prodAmt") + amt);
                List<String> orderCodes = ordersByProd.computeIfAbsent(code, c -> new ArrayList<>());
                if (!orderCodes.contains(Store.text(order.get("poCode")))) {
                    orderCodes.add(Store.text(order.get("poCode")));
                    info.put("saleOrderQty", (double) orderCodes.size());
                }
                qtyTotal += qty;
                amtTotal += amt;
            }
        }
        List<Map<String, Object>> rpts = sorted(byProd.values(), call.field("sortPropertyName"), "saleProdQty",
                "true".equals(call.field("sortByASC")));
        Map<String, Object> totalInfo = new LinkedHashMap<>();
        totalInfo.put("saleProdQtyTotal", qtyTotal);
        totalInfo.put("prodAmtTotal", amtTotal);
        Map<String, Object> reply = Reply.ok();
        reply.put("prodDateCashRpts", rpts);
        reply.put("totalInfo", totalInfo);
        return reply;
    }

    /**
     * POST cashreport/search_option_cash_rpt/{authToken}, body ReportSearchInfo (merchantCode, startDay, endDay,
     * sortPropertyName "saleOptQty"/"optAmt", sortByASC): OptionDateCashRptResult, the options chosen on the
     * products of the paid orders of the dates, with totals.
     */
    private Object optionCashRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        Map<String, Map<String, Object>> byOption = new LinkedHashMap<>();
        Map<String, List<String>> ordersByOption = new LinkedHashMap<>();
        double qtyTotal = 0;
        double amtTotal = 0;
        for (Map<String, Object> order : paidOrders(mertCode, range(call.field("startDay"), call.field("endDay")))) {
            for (Map<String, Object> prod : lines(order)) {
                for (Map<String, Object> option : maps(prod.get("options"))) {
                    String code = Store.text(option.get("optionCode"));
                    Map<String, Object> info = byOption.computeIfAbsent(code, c -> {
                        Map<String, Object> i = new LinkedHashMap<>();
                        i.put("optionCode", c);
                        i.put("optionName", option.get("optionName"));
                        i.put("saleOptQty", 0d);
                        i.put("saleOrderQty", 0d);
                        i.put("optAmt", 0d);
                        return i;
                    });
                    double qty = number(option.get("qty"));
                    double amt = number(option.get("amt"));
                    info.put("saleOptQty", (Double) info.get("saleOptQty") + qty);
                    info.put("optAmt", (Double) info.get("optAmt") + amt);
                    List<String> orderCodes = ordersByOption.computeIfAbsent(code, c -> new ArrayList<>());
                    if (!orderCodes.contains(Store.text(order.get("poCode")))) {
                        orderCodes.add(Store.text(order.get("poCode")));
                        info.put("saleOrderQty", (double) orderCodes.size());
                    }
                    qtyTotal += qty;
                    amtTotal += amt;
                }
            }
        }
        Map<String, Object> totalInfo = new LinkedHashMap<>();
        totalInfo.put("optAmtTotal", amtTotal);
        totalInfo.put("saleOptQtyTotal", qtyTotal);
        Map<String, Object> reply = Reply.ok();
        reply.put("totalInfo", totalInfo);
        reply.put("optionDateCashRpts", sorted(byOption.values(), call.field("sortPropertyName"), "saleOptQty",
                "true".equals(call.field("sortByASC"))));
        return reply;
    }

    /**
     * POST cashreport/search_prod_grp_cash_rpt/{authToken}, body ProdGrpSearchInfo (merchantCode, startDay,
     * endDay, prodGrpCode, sortPropertyName, sortByASC): ProdGrpCashRptResult, the products of the paid orders
     * of the dates summed by their group (prodGrpCode, prodGrpName as sold), with totals.
     */
    private Object prodGrpCashRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        String group = call.field("prodGrpCode");
        Map<String, Map<String, Object>> byGroup = new LinkedHashMap<>();
        double qtyTotal = 0;
        double amtTotal = 0;
        for (Map<String, Object> order : paidOrders(mertCode, range(call.field("startDay"), call.field("endDay")))) {
            for (Map<String, Object> prod : lines(order)) {
                String code = Store.text(prod.get("prodGrpCode"));
                if (!group.isEmpty() && !group.equals(code)) {
                    continue;
                }
                Map<String, Object> info = byGroup.computeIfAbsent(code, c -> {
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("prodGroupName", prod.get("prodGrpName"));
                    i.put("saleProdQty", 0d);
                    i.put("prodAmt", 0d);
                    return i;
                });
                double qty = number(prod.get("qty"));
                double amt = number(prod.get("amt"));
                info.put("saleProdQty", (Double) info.get("saleProdQty") + qty);
                info.put("prodAmt", (Double) info.get("prodAmt") + amt);
                qtyTotal += qty;
                amtTotal += amt;
            }
        }
        Map<String, Object> totalInfo = new LinkedHashMap<>();
        totalInfo.put("saleProdQtyTotal", qtyTotal);
        totalInfo.put("prodAmtTotal", amtTotal);
        Map<String, Object> reply = Reply.ok();
        reply.put("prodGrpCashRptInfos", sorted(byGroup.values(), call.field("sortPropertyName"), "saleProdQty",
                "true".equals(call.field("sortByASC"))));
        reply.put("totalInfo", totalInfo);
        return reply;
    }

    /**
     * POST cashreport/search_pay_grp_date_cash_rpt/{authToken}, body CashReportSearchInfo (merchantCode,
     * startDay, endDay, orderType "0" all / "1" staff orders (order sources YoAppManager "3", YoPos "5", YoPad
     * "6") / "2" self orders (the other sources), reportAuthToken = one cashier or empty for all):
     * PayGrpDateCashRptResult, payGrpDateCashRptInfo = the paid orders of the dates summed by payment way (cash
     * as gateway 1 "Cash"; ways without a field of their own under otherValue).
     */
    private Object payGrpCashRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("payGrpDateCashRptInfo", payGrp(call, mertCode, range(call.field("startDay"), call.field("endDay"))));
        return reply;
    }

    /**
     * POST cashreport/search_daily_rpt/{authToken}, body CashReportSearchInfo (merchantCode, startDay, endDay,
     * reportAuthToken = one cashier or empty for all, reqPage): CashDailyRptResult, cashDailyRptInfos = the sums of
     * search_pay_grp_date_cash_rpt day by day (reportDate, receivableAmt = what the day's paid orders came to), a
     * month of days a page.
     */
    private Object dailyCashRpt(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.param(0), mertCode);
        List<Map<String, Object>> days = new ArrayList<>();
        for (String[] day : days(range(call.field("startDay"), call.field("endDay")))) {
            Map<String, Object> info = payGrp(call, mertCode, day);
            info.put("reportDate", day[0].substring(0, 10));
            info.put("receivableAmt", info.get("toTalOrderValue"));
            days.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cashDailyRptInfos", page(days, call.field("reqPage"), DAYS_PAGE));
        return reply;
    }

    /** The paid orders of the range summed by payment way, of the orderType and cashier the call names. */
    private Map<String, Object> payGrp(Call call, String mertCode, String[] range) {
        String orderType = call.field("orderType");
        String cashier = call.field("reportAuthToken");
        List<String> staffSources = List.of("3", "5", "6");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String name : new String[]{"aliOnlineValue", "aliPayValue", "anyWhereValue", "bocEcrValue", "bocOnlineValue",
                "bocPosValue", "cash1Value", "cash2Value", "cash3Value", "cash4Value", "couponDiff", "couponValue",
                "inteUnionPayValue", "ipay88PosValue", "ipay88WebValue", "macauPassPayValue", "macauPassPosPayValue",
                "netPayValue", "oddValue", "other1Value", "other2Value", "other3Value", "other4Value", "otherValue",
                "payPalValue", "pwdValue", "refundValue", "subTotal", "taiFungPayValue", "toTalOrderValue", "unionCloud",
                "unionCloudScanValue", "unionCloudValue", "unionPayValue", "vipCardValue", "vipPromValue",
                "weChatPayValue", "wechatOnlineValue"}) {
            info.put(name, 0d);
        }
        Map<String, String> fields = Map.of("Cash", "cash1Value", "WeChatPay", "weChatPayValue", "AliPay", "aliPayValue",
                "UnionPay", "unionPayValue", "PayPal", "payPalValue", "VipCard", "vipCardValue", "CipherPay", "pwdValue");
        for (Map<String, Object> order : paidOrders(mertCode, range)) {
            boolean staff = staffSources.contains(Store.text(order.get("orderSource")));
            if (("1".equals(orderType) && !staff) || ("2".equals(orderType) && staff)
                    || (!cashier.isEmpty() && !cashier.equals(Store.text(order.get("cashierToken"))))) {
                continue;
            }
            double amt = number(order.get("poAmt"));
            String field = fields.getOrDefault(Store.text(order.get("payDesc")), "otherValue");
            info.put(field, (Double) info.get(field) + amt);
            info.put("toTalOrderValue", (Double) info.get("toTalOrderValue") + amt);
        }
        info.put("gateWayName1", "Cash");
        info.put("subTotal", info.get("cash1Value"));
        return info;
    }

    /**
     * POST cashreport/get_business_group_total_rpt, body CashReportSearchInfo (merchantCode, reportAuthToken,
     * startDay, endDay): MertBusinessGroupTotalRptResult, mertOpenRptInfo = the paid orders of the dates summed
     * by how they were served (orderType in/out/pack/pickup), with counts and averages.
     */
    private Object businessGroupTotal(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.field("reportAuthToken"), mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("mertOpenRptInfo", openRpt(mertCode, range(call.field("startDay"), call.field("endDay")), call.field("startDay")));
        return reply;
    }

    /**
     * POST cashreport/get_business_group_daily_rpt, body CashReportSearchInfo (merchantCode, reportAuthToken,
     * startDay, endDay, each day's time of a period where one was chosen): MertBusinessGroupDailyRptResult,
     * mertOpenRptInfos = the sums of get_business_group_total_rpt for each day of the dates (all of them, the app
     * asks no page).
     */
    private Object businessGroupDaily(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.field("reportAuthToken"), mertCode);
        List<Map<String, Object>> days = new ArrayList<>();
        for (String[] day : days(range(call.field("startDay"), call.field("endDay")))) {
            days.add(openRpt(mertCode, day, day[0].substring(0, 10)));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("mertOpenRptInfos", days);
        return reply;
    }

    /** The paid orders of the range summed by how they were served (MertOpenRptInfo). */
    private Map<String, Object> openRpt(String mertCode, String[] range, String rptDate) {
        Map<String, double[]> byType = new LinkedHashMap<>();
        for (String type : new String[]{"in", "out", "pack", "pickup"}) {
            byType.put(type, new double[3]); // amount, orders, guests
        }
        int orderQty = 0;
        double total = 0;
        for (Map<String, Object> order : paidOrders(mertCode, range)) {
            double[] sums = byType.get(orderType(order));
            if (sums == null) {
                continue;
            }
            double amt = number(order.get("poAmt"));
            sums[0] += amt;
            sums[1]++;
            sums[2] += number(order.get("guestQty"));
            orderQty++;
            total += amt;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        double[] in = byType.get("in");
        info.put("inProdInitAmt", in[0]);
        info.put("inProdInitAmtFormat", money(in[0]));
        info.put("inOrderQty", (int) in[1]);
        info.put("inGuestQty", (int) in[2]);
        info.put("aveInOrderAmt", average(in[0], in[1]));
        info.put("aveInOrderAmtFormat", money(average(in[0], in[1])));
        info.put("aveInGuestAmt", average(in[0], in[2]));
        info.put("aveInGuestAmtFormat", money(average(in[0], in[2])));
        for (String type : new String[]{"out", "pack", "pickup"}) {
            double[] sums = byType.get(type);
            String ave = "ave" + Character.toUpperCase(type.charAt(0)) + type.substring(1) + "OrderAmt";
            info.put(type + "ProdInitAmt", sums[0]);
            info.put(type + "ProdInitAmtFormat", money(sums[0]));
            info.put(type + "OrderQty", (int) sums[1]);
            info.put(ave, average(sums[0], sums[1]));
            info.put(ave + "Format", money(average(sums[0], sums[1])));
        }
        info.put("orderQty", orderQty);
        info.put("prodInitAmt", total);
        info.put("prodInitAmtFormat", money(total));
        info.put("rptDate", rptDate);
        return info;
    }

    /**
     * POST cashreport/get_business_total_rpt, body CashReportSearchInfo (merchantCode, reportAuthToken, startDay,
     * endDay): MertBusinessTotalRptResult, mertBusinessDailyRptInfo = the paid orders of the dates summed: the
     * products' prices, the fees the orders carry (serviceFeeAmt, taxAmt, freightFee, packagingFee, teaFeeAmt),
     * their discounts (discAmt, vipDiscAmt, autoDiscAmt, couponAmt) and what was received (poAmt).
     */
    private Object businessTotal(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.field("reportAuthToken"), mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("mertBusinessDailyRptInfo", businessRpt(mertCode, range(call.field("startDay"), call.field("endDay")),
                call.field("startDay")));
        return reply;
    }

    /**
     * POST cashreport/get_business_daily_rpt, body CashReportSearchInfo (merchantCode, reportAuthToken, startDay,
     * endDay, reqPage): MertBusinessDailyRptResult, mertOpenRptInfos = the sums of get_business_total_rpt for each
     * day of the dates, a month of days a page.
     */
    private Object businessDaily(Call call) {
        String mertCode = call.field("merchantCode");
        merchantOfToken(call.field("reportAuthToken"), mertCode);
        List<Map<String, Object>> days = new ArrayList<>();
        for (String[] day : days(range(call.field("startDay"), call.field("endDay")))) {
            days.add(businessRpt(mertCode, day, day[0].substring(0, 10)));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("mertOpenRptInfos", page(days, call.field("reqPage"), DAYS_PAGE));
        return reply;
    }

    /** The paid orders of the range summed: products, fees, discounts, what was received (MertBusinessDailyRptInfo). */
    private Map<String, Object> businessRpt(String mertCode, String[] range, String rptDate) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (String name : new String[]{"prodInitAmt", "serviceFee", "taxFee", "freightFee", "packageFee", "teaFee", "bagAmt",
                "prodDiscAmt", "vipCardDiscAmt", "autoDiscAmt", "outCardDiscAmt", "onlineOrderDiscAmt", "otherPayDiscAmt",
                "couponFaceAmt", "couponDiffAmt", "orderRefundAmt", "couponRefundAmt", "receiveTotalAmt"}) {
            sums.put(name, 0d);
        }
        String[][] fromOrder = {{"serviceFee", "serviceFeeAmt"}, {"taxFee", "taxAmt"}, {"freightFee", "freightFee"},
                {"packageFee", "packagingFee"}, {"teaFee", "teaFeeAmt"}, {"prodDiscAmt", "discAmt"},
                {"vipCardDiscAmt", "vipDiscAmt"}, {"autoDiscAmt", "autoDiscAmt"}, {"couponFaceAmt", "couponAmt"},
                {"receiveTotalAmt", "poAmt"}};
        for (Map<String, Object> order : paidOrders(mertCode, range)) {
            for (Map<String, Object> line : lines(order)) {
                sums.merge("prodInitAmt", number(line.get("amt")), Double::sum);
            }
            for (String[] pair : fromOrder) {
                sums.merge(pair[0], number(order.get(pair[1])), Double::sum);
            }
        }
        double fees = sums.get("serviceFee") + sums.get("taxFee") + sums.get("freightFee") + sums.get("packageFee")
                + sums.get("teaFee") + sums.get("bagAmt");
        double discounts = sums.get("prodDiscAmt") + sums.get("vipCardDiscAmt") + sums.get("autoDiscAmt")
                + sums.get("outCardDiscAmt") + sums.get("onlineOrderDiscAmt") + sums.get("otherPayDiscAmt");
        Map<String, Object> info = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            info.put(e.getKey(), e.getValue());
            info.put(e.getKey() + "Format", money(e.getValue()));
        }
        info.put("businessTotalAmt", sums.get("prodInitAmt") + fees);
        info.put("businessTotalAmtFormat", money(sums.get("prodInitAmt") + fees));
        info.put("otherFeeTotalAmtFormat", money(fees));
        info.put("discountTotalAmtFormat", money(discounts));
        info.put("couponTotalAmtFormat", money(sums.get("couponFaceAmt")));
        info.put("refundTotalAmtFormat", money(sums.get("orderRefundAmt") + sums.get("couponRefundAmt")));
        info.put("rptDate", rptDate);
        return info;
    }

    /**
     * POST cashreport/get_refill_total_rpt, body MemberCardRefillSearchInfo (memberCode, reportAuthToken,
     * branchMemberCode, fromDate, endDate): MemberCardTransAndRefillTotalResult, the card refills, payments,
     * refunds and give-backs of the dates, and the cards' balances and counts now.
     */
    private Object refillTotal(Call call) {
        String mertCode = call.field("branchMemberCode").isEmpty() ? call.field("memberCode") : call.field("branchMemberCode");
        merchantOfToken(call.field("reportAuthToken"), call.field("memberCode"));
        String[] range = range(call.field("fromDate"), call.field("endDate"));
        Map<String, Object> reply = Reply.ok();
        reply.putAll(cardSums(store.rows("cardMoves", "merchantCode", mertCode), range));
        Map<String, Double> balances = new LinkedHashMap<>();
        for (Map<String, Object> move : store.rows("cardMoves", "merchantCode", mertCode)) {
            String key = Store.text(move.get("cardType")) + ":" + Store.text(move.get("cardNo"));
            String kind = Store.text(move.get("kind"));
            double amt = number(move.get("amt")) + number(move.get("sendAmt"));
            double sign = "refill".equals(kind) ? 1 : -1;
            balances.merge(key, sign * amt, Double::sum);
        }
        long vipCards = 0;
        long refillCards = 0;
        double balance = 0;
        double refillBalance = 0;
        for (Map.Entry<String, Double> e : balances.entrySet()) {
            balance += e.getValue();
            if (e.getKey().startsWith("V:")) {
                vipCards++;
            } else {
                refillCards++;
                refillBalance += e.getValue();
            }
        }
        reply.put("accountBalanceAmt", money(balance));
        reply.put("vipCardCount", vipCards);
        reply.put("refillCardCount", refillCards);
        reply.put("refillCardBalanceAmt", money(refillBalance));
        reply.put("branchMerchants", new ArrayList<>());
        return reply;
    }

    /**
     * POST cashreport/get_refill_daily_rpt, body MemberCardRefillSearchInfo: MemberCardTransAndRefillDailyResult,
     * the same sums day by day.
     */
    private Object refillDaily(Call call) {
        String mertCode = call.field("branchMemberCode").isEmpty() ? call.field("memberCode") : call.field("branchMemberCode");
        merchantOfToken(call.field("reportAuthToken"), call.field("memberCode"));
        String[] range = range(call.field("fromDate"), call.field("endDate"));
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate from = LocalDate.parse(range[0].substring(0, 10));
        LocalDate to = LocalDate.parse(range[1].substring(0, 10));
        List<Map<String, Object>> moves = store.rows("cardMoves", "merchantCode", mertCode);
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            Map<String, Object> info = cardSums(moves, range(day.toString(), day.toString()));
            info.put("rptDate", day.toString());
            days.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("memberCardTransAndRefilInfos", days);
        return reply;
    }

    // helpers

    private Map<String, Object> cardSums(List<Map<String, Object>> moves, String[] range) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Map<String, Object> move : moves) {
            if (!within(Store.text(move.get("date")), range)) {
                continue;
            }
            String card = "V".equals(Store.text(move.get("cardType"))) ? "vipCard" : "refillCard";
            double amt = number(move.get("amt"));
            double sendAmt = number(move.get("sendAmt"));
            switch (Store.text(move.get("kind"))) {
                case "refill":
                    sums.merge(card + "IncomeAmt", amt, Double::sum);
                    sums.merge(card + "SendAmt", sendAmt, Double::sum);
                    sums.merge("refillTotalAmt", amt + sendAmt, Double::sum);
                    break;
                case "trans":
                    sums.merge(card + "TransAmt", amt, Double::sum);
                    sums.merge("transTotalAmt", amt, Double::sum);
                    break;
                case "refund":
                    sums.merge(card + "RefundAmt", amt, Double::sum);
                    sums.merge("refundTotalAmt", amt, Double::sum);
                    break;
                case "back":
                    sums.merge("refillCardBackAmt", amt, Double::sum);
                    sums.merge("refillCardBackSendAmt", sendAmt, Double::sum);
                    sums.merge("refillCardBackTotalAmt", amt + sendAmt, Double::sum);
                    break;
                default:
                    break;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String name : new String[]{"refillTotalAmt", "vipCardIncomeAmt", "vipCardSendAmt", "refillCardIncomeAmt",
                "refillCardSendAmt", "transTotalAmt", "vipCardTransAmt", "refillCardTransAmt", "refundTotalAmt",
                "vipCardRefundAmt", "refillCardRefundAmt", "refillCardBackTotalAmt", "refillCardBackAmt",
                "refillCardBackSendAmt"}) {
            info.put(name, money(sums.getOrDefault(name, 0d)));
        }
        return info;
    }

    /**
     * The merchant the token may read reports of: the merchant's own authToken, or a cashier's of that
     * merchant. With no merchant code, any merchant or cashier holding the token. Else "01".
     */
    private void merchantOfToken(String authToken, String merchantCode) {
        if (!authToken.isEmpty()) {
            for (Map<String, Object> m : store.rows("merchants", "authToken", authToken)) {
                if (merchantCode.isEmpty() || merchantCode.equals(Store.text(m.get("merchantCode")))) {
                    return;
                }
            }
            for (Map<String, Object> c : store.rows("cashiers", "authToken", authToken)) {
                if (merchantCode.isEmpty() || merchantCode.equals(Store.text(c.get("merchantCode")))) {
                    return;
                }
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No right to the reports of this merchant");
    }

    /** The merchant's orders of the dates, cancelled ones left out. */
    private List<Map<String, Object>> orders(String mertCode, String[] range) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : store.rows("orders", "mtCode", mertCode)) {
            if (within(Store.text(order.get("poDate")), range) && !"Y".equals(Store.text(order.get("cancelStatus")))) {
                found.add(order);
            }
        }
        return found;
    }

    private List<Map<String, Object>> paidOrders(String mertCode, String[] range) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : orders(mertCode, range)) {
            if ("1".equals(Store.text(order.get("payStatus")))) {
                found.add(order);
            }
        }
        return found;
    }

    /** How the order was served: its orderType, else from its useWay ("0" in the shop, "1" takeaway, "2" pick-up). */
    private static String orderType(Map<String, Object> order) {
        String type = Store.text(order.get("orderType"));
        if (!type.isEmpty()) {
            return type;
        }
        switch (Store.text(order.get("useWay"))) {
            case "1":
                return "out";
            case "2":
                return "pickup";
            default:
                return "in";
        }
    }

    /**
     * The order's lines (prodAry: prodKeyId, prodName, prodPrice, prodQty, packageType "1" for a combination, and
     * options = list of {optionCode, optionName, qty, amt}) as the reports read them: prodCode, prodName,
     * prodGrpCode and prodGrpName (the line's, else its product's group in "products" / "productGroups"), qty,
     * amt (price × quantity), combination, options.
     */
    private List<Map<String, Object>> lines(Map<String, Object> order) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> line : maps(order.get("prodAry"))) {
            Map<String, Object> l = new LinkedHashMap<>();
            String prodKeyId = Store.text(line.get("prodKeyId"));
            String grpCode = Store.text(line.get("grpCode"));
            if (grpCode.isEmpty()) {
                List<Map<String, Object>> products = store.rows("products", "prodKeyId", prodKeyId);
                grpCode = products.isEmpty() ? "" : Store.text(products.get(0).get("grpCode"));
            }
            String grpName = Store.text(line.get("grpName"));
            if (grpName.isEmpty()) {
                List<Map<String, Object>> groups = store.rows("productGroups", "grpCode", grpCode);
                grpName = groups.isEmpty() ? grpCode : Store.text(groups.get(0).get("grpName"));
            }
            double qty = number(line.get("prodQty"));
            l.put("prodCode", prodKeyId);
            l.put("prodName", line.get("prodName"));
            l.put("prodGrpCode", grpCode);
            l.put("prodGrpName", grpName);
            l.put("qty", qty);
            l.put("amt", number(line.get("prodPrice")) * qty);
            l.put("combination", "1".equals(Store.text(line.get("packageType"))));
            l.put("options", line.get("options"));
            found.add(l);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                if (item instanceof Map) {
                    found.add((Map<String, Object>) item);
                }
            }
        }
        return found;
    }

    private static List<Map<String, Object>> sorted(java.util.Collection<Map<String, Object>> rows, String property,
                                                    String byDefault, boolean asc) {
        String key = property.isEmpty() ? byDefault : property;
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(r -> number(r.get(key)));
        list.sort(asc ? order : order.reversed());
        return list;
    }

    /** A day or "day time" range as "yyyy-MM-dd HH:mm:ss" bounds; a bare day covers the whole day. */
    private static String[] range(String start, String end) {
        if (start.trim().isEmpty() || end.trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The report dates are missing");
        }
        String from = start.trim().length() <= 10 ? start.trim() + " 00:00:00" : start.trim();
        String to = end.trim().length() <= 10 ? end.trim() + " 23:59:59" : end.trim();
        return new String[]{from, to};
    }

    private static boolean within(String date, String[] range) {
        String d = date.length() <= 10 ? date + " 00:00:00" : date;
        return d.compareTo(range[0]) >= 0 && d.compareTo(range[1]) <= 0;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String reqPage) {
        return page(rows, reqPage, PAGE_SIZE);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String reqPage, int size) {
        int from = (pageNo(reqPage) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Each day of a range as its own range, with the range's times of day (a period's, or the whole day). */
    private static List<String[]> days(String[] range) {
        List<String[]> days = new ArrayList<>();
        LocalDate to = LocalDate.parse(range[1].substring(0, 10));
        for (LocalDate day = LocalDate.parse(range[0].substring(0, 10)); !day.isAfter(to); day = day.plusDays(1)) {
            days.add(new String[]{day + range[0].substring(10), day + range[1].substring(10)});
        }
        return days;
    }

    private static int pageNo(String reqPage) {
        try {
            return Math.max(1, Integer.parseInt(reqPage.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, Object> dateParameter(String code, String name, LocalDate start, LocalDate end) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("itemCode", code);
        p.put("itemName", name);
        p.put("startDay", start.toString());
        p.put("endDay", end.toString());
        return p;
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Store.text(value).isEmpty() ? 0 : Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double average(double sum, double count) {
        return count == 0 ? 0 : Math.round(sum / count * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
