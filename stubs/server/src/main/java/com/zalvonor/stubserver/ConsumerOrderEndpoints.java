package com.zalvonor.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the consumer's orders, wallet
 * (anywhere cash), cipher pay, transfers, redeem, point history, member cards, vouchers and stamps
 * (dao.MyOrderDao, YoShopDao, AnywhereDao, YoCashDao, ExpenseCardDao, CiphertTradeDao, TransationDetailsDao,
 * VipCardDetailsDao, MemberCardDao, PromotionDao, VipPromProduceDao).
 * <p>
 * Tables (records are maps; a seed's "tables" section may preload them):
 * <ul>
 * <li>"orders": the merchants' orders (keyid, poCode, mtCode, mtName, curCode, poDate, payStatus "0" unpaid / "1" paid as the app's PayStatusEnum codes it, prodAry,
 * orderAmt...), here with the ordering account's token, the fees, payAmt and cancelStatus "Y" once cancelled</li>
 * <li>"wallets": token, curCd, cardCd, mainBackground (one per account, made on first use)</li>
 * <li>"redeemRates": curCd, rate (cash for one YP)</li>
 * <li>"yocashTx": token, keyId, txDate, txType, yocash (signed amount), curCd, membName: the wallet balance is
 * their sum</li>
 * <li>"ypTx": token, txDate, txType, yp (signed), membName, stampFlag: the history of the account's "yp" field</li>
 * <li>"cipherTx": token, keyId, txDate, payPwd, amount, curCd, useStatus ("0" open, "1" used, "2" stopped)</li>
 * <li>"memberCards": token, cardKeyid, mechantCode, mertName, cardName, cardCode, cardValue (points), scoreToYp
 * (points for one YP), cardCashValue, stampValue, endDate and the other fields of the app's MemberCardInfo</li>
 * <li>"cardOffers": cards a merchant gives away in a city (cardKeyid, cityCode, the card's fields); claimedBy lists
 * the accounts that took one</li>
 * <li>"mbCardTx": token, cardKeyid, keyId, txDate, txType, yocash (signed), curCd, membName</li>
 * <li>"vouchers": token, qrcodeid, mtCode, mtName, prodKeyId, prodName, couponType, marketPrice, curCode, txDate,
 * poCode, endDate (yyyy-MM-dd), useStatus ("0" not used, "1" used), and once a shop took it useDate, useShop</li>
 * <li>"friends": token, friendToken (buddies besides those the account exchanged cash with); "ypRequests": token,
 * toToken, ypValue, remark, txDate (YP asked of a buddy)</li>
 * <li>"personPayWays": token, wayCd (the gateway code), cshKey, bindInfo, hasOpened: the account's payment ways</li>
 * <li>"ecards": token, keyId, cardName, rateName (the card number), endDate, carddesc, imageByte (the photo, as
 * sent): the cards the person keeps of other shops</li>
 * <li>"recommendations": token, phone, txDate (the app recommended to a phone number)</li>
 * <li>"payCodes": token, cardKeyid, payCode, payStatus ("0" shown, "1" paid by the merchant), payAmt, orderCode,
 * vipCardDiscValue, txDate</li>
 * </ul>
 * Read here, kept by the browse area: "merchants" (mechantCode, mertName, cityCode, parentCode = the head shop of a
 * branch), "vipProds" (the vouchers on sale) and "fans".
 * <p>
 * Payment gateways are not reached from here: an order stays UNPAID until something pays it.
 */
final class ConsumerOrderEndpoints {

    static final String ORDERS = "orders";
    static final String WALLETS = "wallets";
    static final String REDEEM_RATES = "redeemRates";
    static final String YOCASH_TX = "yocashTx";
    static final String YP_TX = "ypTx";
    static final String CIPHER_TX = "cipherTx";
    static final String MEMBER_CARDS = "memberCards";
    static final String CARD_OFFERS = "cardOffers";
    static final String MB_CARD_TX = "mbCardTx";
    static final String PAY_CODES = "payCodes";
    static final String VOUCHERS = "vouchers";
    static final String RECOMMENDATIONS = "recommendations";
    static final String ECARDS = "ecards";
    static final String PAY_WAYS = "personPayWays";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    ConsumerOrderEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        // orders
        server.route("/yp/rest/order/set_order", this::setOrder);
        server.route("/yp/rest/token/yoshop/getmertfeeinfo", this::feeInfo);
        server.route("/yp/rest/token/yoshop/personcodporeport", this::myOrders);
        server.route("/yp/rest/token/yoshop/personcanceltrans", this::cancelOrder);
        // wallet
        server.route("/yp/rest/token/yocash/getPersonAnywhereCash", this::anywhereCash);
        server.route("/yp/rest/token/yocash/personyocashtxreport", this::yocashReport);
        server.route("/yp/rest/token/yocash/personyocashpayway", this::payWays);
        server.route("/yp/rest/token/yocashpay/yocashgatewaybind", this::bindPayWay);
        // cipher pay
        server.route("/yp/rest/token/yocashpay/commonpay", this::commonPay);
        server.route("/yp/rest/token/yocashpay/ciphertxreport", this::cipherReport);
        server.route("/yp/rest/token/yocashpay/commonrefund", this::cipherRefund);
        // transfers
        server.route("/yp/rest/token/yocash/showlastsendpaypage", this::sendPayPage);
        server.route("/yp/rest/token/yocash/sendtocashtoyofan", this::sendCash);
        server.route("/yp/rest/token/person/ypfriends", this::friends);
        server.route("/yp/rest/token/ypmsg/yobdyypreq", this::askPoints);
        // redeem
        server.route("/yp/rest/token/yocash/getRedeemCashInfo", this::redeemInfo);
        server.route("/yp/rest/token/yocash/anywherecashRedeem", this::redeem);
        server.route("/yp/rest/token/person/ypusers", this::recommend);
        // point history
        server.route("/yp/rest/token/transaction/persontxreport", this::pointReport);
        // member cards and their stamps
        server.route("/yp/rest/mbcard/tokencard", this::memberCards);
        server.route("/yp/rest/mbcard/tokendetailimgcard", this::memberCardDetail);
        server.route("/yp/rest/mbcard/nocollarcard", this::cardOffers);
        server.route("/yp/rest/mbcard/obtainnocollarcard", this::obtainCard);
        server.route("/yp/rest/mbcard/scoretoyp", this::scoreToYp);
        server.route("/yp/rest/mbcard/invalidcard", this::deleteCard);
        server.route("/yp/rest/paycode/vipcardpaycode", this::payCode);
        server.route("/yp/rest/mbcardtx/personmbcardtxreport", this::cardTxReport);
        server.route("/yp/rest/mbcardtx/personmbcardmerttxreport", this::cardTxReport);
        server.route("/yp/rest/token/stampprom/pagestampintegration", this::stampCards);
        server.route("/yp/rest/token/stampprom/pagestampprom", this::stampPromotions);
        server.route("/yp/rest/promotion/mtlogourl", this::merchantLogo);
        server.route("/yp/rest/promotion/getmerchants", this::branches);
        server.route("/yp/rest/customecard/getecardinfo", this::eCards);
        server.route("/yp/rest/customecard/addecard", this::addECard);
        server.route("/yp/rest/customecard/uptecard", this::updateECard);
        server.route("/yp/rest/customecard/uploadImage", this::updateECard);
        server.route("/yp/rest/customecard/delecard", this::deleteECard);
        // vouchers
        server.route("/yp/rest/wechat/getvippromorder", this::myVouchers);
        server.route("/yp/rest/token/vipprom/membervippromprods", this::usableVouchers);
        server.route("/yp/rest/wechat/getmertvipprom", this::vouchersOnSale);
        server.route("/yp/rest/token/vipprom/allvipprom", this::vouchersOnSale);
        // a voucher shown to the merchant, or taken with the shop's code
        server.route("/yp/rest/token/yoshop/checkOrderPaid_New", this::voucherUsed);
        server.route("/yp/rest/token/vipprom/usevippromprods", this::useVoucher);
    }

    // orders

    /**
     * POST rest/order/set_order/{token}, body YoShopPoHeaderInfo (mertCode, revName, contactTel, revAddress, remark,
     * orderPackType "1" pick-up / "2" delivery / "0" dine-in / "3" packed at a table, tableKeyid, gstQty, prodAry of
     * prodKeyId, prodQty, shopProduceSpecInfo (the size) and optInfoAry (the add-ons)): stores the account's order,
     * unpaid, in the merchants' "orders" table, its lines priced as the merchant side prices them, from the stored
     * product's own size and add-on prices (not the prices sent), with the merchant's stored tax, service and packing
     * fees and, at a table, the seat charge of its guests. NewYoShopOrderResult (eatOrder: an order at a table). No
     * lines, an unknown product, size or add-on or a bad quantity: "01".
     */
    private Object setOrder(Call call) {
        Map<String, Object> account = account(call.param(0));
        String mertCode = call.field("mertCode");
        List<?> lines = call.body.get("prodAry") instanceof List ? (List<?>) call.body.get("prodAry") : List.of();
        if (lines.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The order has no products");
        }
        List<Map<String, Object>> priced = new MerchantOrderEndpoints(store).priced(mertCode, lines);
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal qtySum = BigDecimal.ZERO;
        for (Map<String, Object> line : priced) {
            BigDecimal qty = decimal(line.get("prodQty"));
            sum = sum.add(decimal(line.get("prodPrice")).multiply(qty)).add(decimal(line.get("optAmt")));
            qtySum = qtySum.add(qty);
        }
        String curCode = Store.text(store.rows("products", "prodKeyId", priced.get(0).get("prodKeyId")).get(0).get("curCode"));
        Map<String, Object> fees = otherFees(mertCode);
        BigDecimal tax = sum.multiply(decimal(fees.get("taxRate"))).movePointLeft(2);
        String tableKeyid = call.field("tableKeyid");
        // the service fee as the app's cart sums it (CartBusiness.packCartSum): none at a table when the merchant's
        // innerFreeServStatus is on, none elsewhere (pick-up, delivery) when its freeServiceStatus is on
        boolean noService = "true".equals(Store.text(fees.get(tableKeyid.isEmpty() ? "freeServiceStatus" : "innerFreeServStatus")));
        BigDecimal service = noService ? BigDecimal.ZERO : sum.multiply(decimal(fees.get("serviceRate"))).movePointLeft(2);
        String packType = call.field("orderPackType");
        BigDecimal packing = "1".equals(packType) || "3".equals(packType)
                ? qtySum.multiply(decimal(fees.get("packingFee"))) : BigDecimal.ZERO;
        List<Map<String, Object>> tables = tableKeyid.isEmpty() ? List.of() : store.rows("shopTables", "keyid", tableKeyid);
        BigDecimal seats = tableKeyid.isEmpty() ? BigDecimal.ZERO
                : decimal(call.field("gstQty")).multiply(decimal(fees.get("teaPositionFee")));
        BigDecimal total = sum.add(tax).add(service).add(packing).add(seats);

        Map<String, Object> order = new LinkedHashMap<>();
        order.put("keyid", store.newToken());
        order.put("poCode", "PO" + System.currentTimeMillis() % 100000000L);
        order.put("token", account.get("token"));
        order.put("mtCode", mertCode);
        order.put("mtName", merchantName(mertCode));
        order.put("curCode", curCode);
        order.put("poDate", now());
        order.put("orderSource", call.field("orderSource"));
        order.put("orderPackType", packType);
        order.put("remark", call.field("remark"));
        order.put("revName", call.field("revName"));
        order.put("contactTel", call.field("contactTel"));
        order.put("revAddress", call.field("revAddress"));
        order.put("tableKeyid", tableKeyid);
        order.put("tableNo", tables.isEmpty() ? "" : Store.text(tables.get(0).get("tableCode")));
        order.put("tableName", tables.isEmpty() ? "" : Store.text(tables.get(0).get("tableName")));
        order.put("guestQty", call.field("gstQty"));
        order.put("useWay", "2".equals(packType) ? "1" : "1".equals(packType) ? "2" : "0");
        order.put("teaPositionAmt", money(seats));
        order.put("settleStatus", "0");
        order.put("payStatus", "0");
        order.put("prodAry", priced);
        order.put("prodQty", qtySum.toPlainString());
        order.put("poAmt", money(sum));
        order.put("initAmt", money(sum));
        order.put("taxAmt", money(tax));
        order.put("serviceFeeAmt", money(service));
        order.put("packingFee", money(packing));
        order.put("orderAmt", money(total));
        order.put("payAmt", money(total));
        store.table(ORDERS).add(order);

        Map<String, Object> reply = Reply.ok();
        for (String name : new String[]{"mtCode", "mtName", "curCode", "payAmt", "initAmt", "orderAmt", "taxAmt",
                "serviceFeeAmt", "packingFee"}) {
            reply.put(name, order.get(name));
        }
        reply.put("poKeyId", order.get("keyid"));
        reply.put("orderCode", order.get("poCode"));
        reply.put("txDate", order.get("poDate"));
        reply.put("orderTotalAmt", money(total));
        reply.put("originalAmt", money(sum));
        reply.put("discountAmt", "0.00");
        reply.put("eatOrder", !tableKeyid.isEmpty());
        return reply;
    }

    /** GET rest/token/yoshop/getmertfeeinfo/{merchantCode}: GetOtherFeeResult, the merchant's stored fees. */
    private Object feeInfo(Call call) {
        Map<String, Object> reply = Reply.ok();
        reply.put("otherFeeInfo", otherFees(call.param(0)));
        return reply;
    }

    /**
     * The merchant's stored fees (OtherFeeInfo; a rate or fee not stored is 0, as the app's cart sums parse them; the
     * service fee's two waivers not stored are off).
     */
    private Map<String, Object> otherFees(String mertCode) {
        Map<String, Object> fees = new LinkedHashMap<>();
        fees.put("memberCode", mertCode);
        for (Map<String, Object> row : store.rows("otherFees", null, null)) {
            if (mertCode.equals(Store.text(row.get("memberCode")))) {
                fees.putAll(row);
            }
        }
        for (String rate : new String[]{"taxRate", "serviceRate", "packingFee", "teaPositionFee"}) {
            if (Store.text(fees.get(rate)).isEmpty()) {
                fees.put(rate, "0");
            }
        }
        fees.putIfAbsent("freeServiceStatus", false);
        fees.putIfAbsent("innerFreeServStatus", false);
        return fees;
    }

    private String merchantName(String mertCode) {
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            if (mertCode.equals(row.get("mechantCode"))) {
                return Store.text(row.get("mertName"));
            }
            if (mertCode.equals(row.get("merchantCode"))) {
                return Store.text(row.get("merchantName"));
            }
        }
        return "";
    }

    private static String orderStatus(Map<String, Object> order) {
        String paid = Store.text(order.get("payStatus"));
        return "Y".equals(order.get("cancelStatus")) ? "CANCELLED" : "1".equals(paid) ? "PAID" : "UNPAID";
    }

    /**
     * POST rest/token/yoshop/personcodporeport/{token}, body ReportInfo (dateFrom, dateTo): YocashTxRptResult,
     * txInfos = the account's orders in the dates (none given: all), newest first.
     */
    private Object myOrders(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> order : rows(ORDERS, account)) {
            if (!inDates(order, call)) {
                continue;
            }
            String status = orderStatus(order);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keyId", order.get("keyid"));
            info.put("txDate", order.get("poDate"));
            info.put("membCode", order.get("mtCode"));
            info.put("membName", order.get("mtName"));
            info.put("curCd", order.get("curCode"));
            info.put("yocash", money(decimal(order.get("payAmt")).negate()));
            info.put("txTp", "UNPAID".equals(status) ? "Unpaid" : "PAID".equals(status) ? "Paid" : "Cancelled");
            info.put("showCancel", !"CANCELLED".equals(status));
            info.put("canBePay", "UNPAID".equals(status));
            if ("CANCELLED".equals(status)) {
                info.put("refundStatus", "Cancelled");
                info.put("refundRmk", Store.text(order.get("cancelDate")));
            }
            infos.add(0, info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    /**
     * POST rest/token/yoshop/personcanceltrans/{token}/{keyid}: cancels the account's order; a paid one is
     * refunded to the wallet. An unknown or already cancelled order: "01".
     */
    private Object cancelOrder(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> order = null;
        for (Map<String, Object> row : rows(ORDERS, account)) {
            if (Store.text(row.get("keyid")).equals(call.param(1))) {
                order = row;
            }
        }
        if (order == null) {
            throw Reply.refuse(Reply.REFUSED, "No such order");
        }
        String status = orderStatus(order);
        if ("CANCELLED".equals(status)) {
            throw Reply.refuse(Reply.REFUSED, "The order is already cancelled");
        }
        if ("PAID".equals(status)) {
            addCashTx(account, "TXRECEIPT", decimal(order.get("payAmt")), Store.text(order.get("mtName")));
        }
        order.put("cancelStatus", "Y");
        order.put("cancelDate", now());
        return Reply.ok();
    }

    // wallet

    /** POST rest/token/yocash/getPersonAnywhereCash/{token}: AnywhereCashResult from the account's wallet. */
    private Object anywhereCash(Call call) {
        Map<String, Object> account = account(call.param(0));
        return cashReply(account);
    }

    private Map<String, Object> cashReply(Map<String, Object> account) {
        Map<String, Object> wallet = wallet(account);
        Map<String, Object> reply = Reply.ok();
        reply.put("cardCd", wallet.get("cardCd"));
        reply.put("curCd", wallet.get("curCd"));
        reply.put("holdStatus", "1");
        reply.put("cash", money(cash(account)));
        reply.put("ypValue", String.valueOf(yp(account)));
        reply.put("mainBackground", Store.text(wallet.get("mainBackground")));
        return reply;
    }

    /**
     * POST rest/token/yocash/personyocashtxreport/{token}, body ReportInfo (dateFrom, dateTo, txType "0" = all):
     * YocashTxRptResult, the wallet's transactions, newest first.
     */
    private Object yocashReport(Call call) {
        Map<String, Object> account = account(call.param(0));
        String txType = call.field("txType");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> tx : rows(YOCASH_TX, account)) {
            if (!inDates(tx, call) || !(txType.isEmpty() || "0".equals(txType) || txType.equals(tx.get("txType")))) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keyId", tx.get("keyId"));
            info.put("txDate", tx.get("txDate"));
            info.put("txType", tx.get("txType"));
            info.put("txTp", txName(Store.text(tx.get("txType"))));
            info.put("yocash", tx.get("yocash"));
            info.put("curCd", tx.get("curCd"));
            info.put("membName", tx.get("membName"));
            infos.add(0, info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    /** GET rest/token/yocash/personyocashpayway/{token}: GetYocashResult, yoCashInfo = the account's pay ways. */
    private Object payWays(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> way : rows(PAY_WAYS, account)) {
            Map<String, Object> info = new LinkedHashMap<>(way);
            info.remove("token");
            info.put("hasOpened", Boolean.TRUE.equals(way.get("hasOpened")));
            infos.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("yoCashInfo", infos);
        return reply;
    }

    /**
     * POST rest/token/yocashpay/yocashgatewaybind/{token}/{wayCd}: opens the account's pay way, or closes it when it
     * is open (the app sends the same call for both). A way the account does not have: "01".
     */
    private Object bindPayWay(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> way : rows(PAY_WAYS, account)) {
            if (call.param(1).equals(Store.text(way.get("wayCd")))) {
                way.put("hasOpened", !Boolean.TRUE.equals(way.get("hasOpened")));
                return Reply.ok();
            }
        }
        throw Reply.refuse(Reply.REFUSED, "This payment way is not set up for you");
    }

    // cipher pay

    /**
     * POST rest/token/yocashpay/commonpay/{token}, body YocashPayInfo (ycValue, optPwd, payType): holds the
     * amount from the wallet under a new pay password the account gives to the payee. YoCashTransactionResult
     * (payPwd, payV, payCur, localV, localCur, txKeyid). More than the balance: "01".
     */
    private Object commonPay(Call call) {
        Map<String, Object> account = account(call.param(0));
        BigDecimal amount = amount(call.field("ycValue"));
        if (amount.compareTo(cash(account)) > 0) {
            throw Reply.refuse(Reply.REFUSED, "Insufficient balance");
        }
        String curCd = Store.text(wallet(account).get("curCd"));
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", account.get("token"));
        tx.put("keyId", newKey("CP"));
        tx.put("txDate", now());
        tx.put("payPwd", call.field("optPwd").isEmpty() ? digits(6) : call.field("optPwd"));
        tx.put("amount", money(amount));
        tx.put("curCd", curCd);
        tx.put("useStatus", "0");
        store.table(CIPHER_TX).add(tx);
        addCashTx(account, "EXPSTXTP", amount.negate(), "", Store.text(tx.get("keyId")));

        Map<String, Object> reply = Reply.ok();
        reply.put("payPwd", tx.get("payPwd"));
        reply.put("payV", money(amount));
        reply.put("payCur", curCd);
        reply.put("localV", money(amount));
        reply.put("localCur", curCd);
        reply.put("typeValue", call.field("payType"));
        reply.put("txKeyid", tx.get("keyId"));
        return reply;
    }

    /** POST rest/token/yocashpay/ciphertxreport/{token}, body ReportInfo: the account's cipher payments. */
    private Object cipherReport(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> tx : rows(CIPHER_TX, account)) {
            if (!inDates(tx, call)) {
                continue;
            }
            String useStatus = Store.text(tx.get("useStatus"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keyId", tx.get("keyId"));
            info.put("txDate", tx.get("txDate"));
            info.put("yocash", money(decimal(tx.get("amount")).negate()));
            info.put("curCd", tx.get("curCd"));
            info.put("membName", tx.get("membName"));
            info.put("useStatus", useStatus);
            info.put("txTp", "0".equals(useStatus) ? "Code " + tx.get("payPwd")
                    : "1".equals(useStatus) ? "Used" : "Stopped");
            infos.add(0, info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    /**
     * POST rest/token/yocashpay/commonrefund/{token}/{keyId}: stops an open cipher payment and gives the held
     * amount back to the wallet. Unknown, used or stopped: "01".
     */
    private Object cipherRefund(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> tx : rows(CIPHER_TX, account)) {
            if (Store.text(tx.get("keyId")).equals(call.param(1))) {
                if (!"0".equals(tx.get("useStatus"))) {
                    throw Reply.refuse(Reply.REFUSED, "The payment code is no longer open");
                }
                tx.put("useStatus", "2");
                addCashTx(account, "TXRECEIPT", decimal(tx.get("amount")), "", Store.text(tx.get("keyId")));
                Map<String, Object> reply = Reply.ok();
                reply.put("txCode", tx.get("keyId"));
                reply.put("txDate", now());
                reply.put("txValue", tx.get("amount"));
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such payment code");
    }

    // transfers

    /**
     * POST rest/token/yocash/showlastsendpaypage/{token}/{toPhone}/{amount}: what a transfer of the amount to
     * the account of that phone (country code and number joined) takes and gives. Unknown phone, own phone,
     * bad amount or more than the balance: "01".
     */
    private Object sendPayPage(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> to = recipient(account, call.param(1));
        BigDecimal amount = amount(call.param(2));
        if (amount.compareTo(cash(account)) > 0) {
            throw Reply.refuse(Reply.REFUSED, "Insufficient balance");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("payV", money(amount));
        reply.put("payCur", wallet(account).get("curCd"));
        reply.put("localV", money(amount));
        reply.put("localCur", wallet(to).get("curCd"));
        reply.put("nkName", to.get("nkName"));
        return reply;
    }

    /**
     * POST rest/token/yocash/sendtocashtoyofan/{token}/{toPhone}/{amount}: moves the amount from the
     * account's wallet to the recipient's. Checks as for the pay page.
     */
    private Object sendCash(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> to = recipient(account, call.param(1));
        BigDecimal amount = amount(call.param(2));
        if (amount.compareTo(cash(account)) > 0) {
            throw Reply.refuse(Reply.REFUSED, "Insufficient balance");
        }
        addCashTx(account, "SDTOFRD", amount.negate(), Store.text(to.get("nkName")));
        lastCashTx().put("otherToken", to.get("token"));
        addCashTx(to, "FRDSD", amount, Store.text(account.get("nkName")));
        lastCashTx().put("otherToken", account.get("token"));
        return Reply.ok();
    }

    private Map<String, Object> lastCashTx() {
        List<Map<String, Object>> txs = store.table(YOCASH_TX);
        synchronized (txs) {
            return txs.get(txs.size() - 1);
        }
    }

    /**
     * GET rest/token/person/ypfriends/{token}/{page}: FriendResult, the account's buddies: the accounts in its
     * "friends" rows (token, friendToken) and those it has sent cash to or had cash from.
     */
    private Object friends(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        List<Object> tokens = new ArrayList<>();
        for (Map<String, Object> row : rows("friends", account)) {
            tokens.add(row.get("friendToken"));
        }
        for (Map<String, Object> tx : rows(YOCASH_TX, account)) {
            if (tx.get("otherToken") != null) {
                tokens.add(tx.get("otherToken"));
            }
        }
        for (Object t : tokens) {
            Map<String, Object> friend = store.accountByToken(Store.text(t));
            if (friend != null && !seen.contains(t)) {
                seen.add(t);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("frdNo", Store.text(friend.get("countryCode")) + Store.text(friend.get("phoneCode")));
                info.put("frdNm", Store.text(friend.get("nkName")));
                info.put("frdNick", Store.text(friend.get("nkName")));
                info.put("frdUrl", Store.text(friend.get("imgUrl")));
                infos.add(info);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("friendInfotAry", infos);
        reply.put("totalPages", 1);
        return reply;
    }

    /**
     * POST rest/token/ypmsg/yobdyypreq/{token}, body ReqYoBdYpInfo (phoneCode of the buddy, ypValue, remark): keeps
     * the account's request to that account for the YP ("ypRequests": token, toToken, ypValue, remark, txDate).
     * No account with the number, itself, or no YP asked: "01".
     */
    private Object askPoints(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> to = recipient(account, call.field("phoneCode"));
        long yp = decimal(call.field("ypValue")).longValue();
        if (yp <= 0) {
            throw Reply.refuse(Reply.REFUSED, "Enter the YP to ask for");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("token", account.get("token"));
        row.put("toToken", to.get("token"));
        row.put("ypValue", yp);
        row.put("remark", call.field("remark"));
        row.put("txDate", now());
        store.table("ypRequests").add(row);
        return Reply.ok();
    }

    private Map<String, Object> recipient(Map<String, Object> account, String phone) {
        Map<String, Object> to = null;
        synchronized (store) {
            for (Map<String, Object> other : store.accounts) {
                String full = Store.text(other.get("countryCode")) + Store.text(other.get("phoneCode"));
                if (!phone.isEmpty() && (full.equals(phone) || Store.text(other.get("phoneCode")).equals(phone))) {
                    to = other;
                }
            }
        }
        if (to == null) {
            throw Reply.refuse(Reply.REFUSED, "No account has this phone number");
        }
        if (to == account) {
            throw Reply.refuse(Reply.REFUSED, "You cannot send to yourself");
        }
        return to;
    }

    // redeem

    /**
     * POST rest/token/yocash/getRedeemCashInfo/{token}/{curCd}: RedeemInfoResult: yp and accyp = the account's
     * YP, cur/cash = the wallet currency and the cash one YP gives, accAmt = the wallet balance.
     */
    private Object redeemInfo(Call call) {
        Map<String, Object> account = account(call.param(0));
        String curCd = Store.text(wallet(account).get("curCd"));
        Map<String, Object> reply = Reply.ok();
        reply.put("yp", String.valueOf(yp(account)));
        reply.put("accyp", String.valueOf(yp(account)));
        reply.put("cur", curCd);
        reply.put("cash", rate(curCd).toPlainString());
        reply.put("accAmt", money(cash(account)));
        return reply;
    }

    /**
     * POST rest/token/yocash/anywherecashRedeem/{token}/{yp}: turns the YP into wallet cash at the currency's
     * rate. Not a whole number above 0, or more than the account holds: "01". Answers the new wallet.
     */
    private Object redeem(Call call) {
        Map<String, Object> account = account(call.param(0));
        long yp;
        try {
            yp = Long.parseLong(call.param(1));
        } catch (NumberFormatException e) {
            yp = 0;
        }
        if (yp <= 0) {
            throw Reply.refuse(Reply.REFUSED, "Enter the YP to redeem");
        }
        if (yp > yp(account)) {
            throw Reply.refuse(Reply.REFUSED, "Not enough YP");
        }
        BigDecimal cash = rate(Store.text(wallet(account).get("curCd"))).multiply(BigDecimal.valueOf(yp))
                .setScale(2, RoundingMode.HALF_UP);
        addYpTx(account, "YPREDEEMANYWHERE", -yp, "");
        addCashTx(account, "YPREDEEMANYWHERE", cash, "");
        return cashReply(account);
    }

    /**
     * POST rest/token/person/ypusers/{token}/recommentsfriends, body FriendsPhonenums (phoneNumbers, country code and
     * number joined): keeps the account's recommendation of each number. A number that already has an account, or
     * that the account recommended before: "01".
     */
    private Object recommend(Call call) {
        Map<String, Object> account = account(call.param(0));
        if (!"recommentsfriends".equals(call.param(1))) {
            throw Reply.refuse("404", "No such path: " + call.path);
        }
        List<?> phones = call.body.get("phoneNumbers") instanceof List ? (List<?>) call.body.get("phoneNumbers") : List.of();
        if (phones.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Enter a phone number");
        }
        for (Object p : phones) {
            String phone = Store.text(p);
            synchronized (store) {
                for (Map<String, Object> other : store.accounts) {
                    if (phone.equals(Store.text(other.get("countryCode")) + Store.text(other.get("phoneCode")))) {
                        throw Reply.refuse(Reply.REFUSED, "This number already uses the app");
                    }
                }
            }
            for (Map<String, Object> row : rows(RECOMMENDATIONS, account)) {
                if (phone.equals(row.get("phone"))) {
                    throw Reply.refuse(Reply.REFUSED, "You have already recommended this number");
                }
            }
        }
        for (Object p : phones) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("token", account.get("token"));
            row.put("phone", Store.text(p));
            row.put("txDate", now());
            store.table(RECOMMENDATIONS).add(row);
        }
        return Reply.ok();
    }

    private BigDecimal rate(String curCd) {
        for (Map<String, Object> row : store.rows(REDEEM_RATES, null, null)) {
            if (curCd.equals(row.get("curCd"))) {
                return decimal(row.get("rate"));
            }
        }
        throw Reply.refuse(Reply.REFUSED, "YP cannot be redeemed for " + curCd);
    }

    // point history

    /**
     * POST rest/token/transaction/persontxreport/{token}, body ReportInfo (dates, txType "0" = all):
     * TxReportResult, txInfos = the account's YP transactions, newest first.
     */
    private Object pointReport(Call call) {
        Map<String, Object> account = account(call.param(0));
        String txType = call.field("txType");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> tx : rows(YP_TX, account)) {
            if (!inDates(tx, call) || !(txType.isEmpty() || "0".equals(txType) || txType.equals(tx.get("txType")))) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("txDate", tx.get("txDate"));
            info.put("txTp", txName(Store.text(tx.get("txType"))));
            info.put("membName", tx.get("membName"));
            info.put("yp", decimal(tx.get("yp")).longValue());
            info.put("stampFlag", Boolean.TRUE.equals(tx.get("stampFlag")));
            infos.add(0, info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    // member cards

    /** POST rest/mbcard/tokencard/{token}/{memberToken}, body MemberCardInfo: MemberCardResult, the account's cards. */
    private Object memberCards(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> card : rows(MEMBER_CARDS, account)) {
            infos.add(cardInfo(card));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", infos);
        return reply;
    }

    /** GET rest/mbcard/tokendetailimgcard/{token}/{cardKeyid}/{memberToken}: MemberCardResult with the one card. */
    private Object memberCardDetail(Call call) {
        Map<String, Object> card = card(account(call.param(0)), call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", List.of(cardInfo(card)));
        return reply;
    }

    /**
     * POST rest/mbcard/nocollarcard/{token}/{cityCode}/{pageNo}: MemberCardResult, the cards given away in the city
     * that the account has not taken yet (10 a page).
     */
    private Object cardOffers(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> offer : store.rows(CARD_OFFERS, null, null)) {
            if ((call.param(1).isEmpty() || call.param(1).equals(Store.text(offer.get("cityCode"))))
                    && !claimedBy(offer).contains(Store.text(account.get("token")))) {
                open.add(cardInfo(offer));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", page(open, call.param(2)));
        return reply;
    }

    /**
     * POST rest/mbcard/obtainnocollarcard/{token}/{cardKeyid}: the account takes a given-away card: it becomes one of
     * its member cards with a new card number. Unknown or already taken: "01".
     */
    private Object obtainCard(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> offer : store.rows(CARD_OFFERS, null, null)) {
            if (Store.text(offer.get("cardKeyid")).equals(call.param(1))) {
                List<String> claimed = claimedBy(offer);
                if (claimed.contains(Store.text(account.get("token")))) {
                    throw Reply.refuse(Reply.REFUSED, "You already have this card");
                }
                claimed.add(Store.text(account.get("token")));
                offer.put("claimedBy", claimed);
                Map<String, Object> card = new LinkedHashMap<>(offer);
                card.remove("claimedBy");
                card.remove("cityCode");
                card.put("token", account.get("token"));
                card.put("cardKeyid", newKey("MC"));
                card.put("cardCode", digits(12));
                card.put("createDate", now().substring(0, 10));
                card.putIfAbsent("cardValue", 0L);
                card.putIfAbsent("cardCashValue", "0.00");
                store.table(MEMBER_CARDS).add(card);
                Map<String, Object> reply = Reply.ok();
                reply.put("cardInfos", List.of(cardInfo(card)));
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such card");
    }

    @SuppressWarnings("unchecked")
    private static List<String> claimedBy(Map<String, Object> offer) {
        List<String> out = new ArrayList<>();
        if (offer.get("claimedBy") instanceof List) {
            for (Object o : (List<Object>) offer.get("claimedBy")) {
                out.add(Store.text(o));
            }
        }
        return out;
    }

    /**
     * GET rest/mbcard/scoretoyp/{token}/{cardKeyid}: turns the card's points into YP, scoreToYp points for one YP;
     * the points left over stay on the card. Too few points: "01". TransactionResult (txValue = the YP given).
     */
    private Object scoreToYp(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> card = card(account, call.param(1));
        long rate = decimal(card.get("scoreToYp")).longValue();
        long points = decimal(card.get("cardValue")).longValue();
        long yp = rate > 0 ? points / rate : 0;
        if (yp <= 0) {
            throw Reply.refuse(Reply.REFUSED, "Not enough points on the card");
        }
        card.put("cardValue", points - yp * rate);
        addYpTx(account, "LDYP", yp, Store.text(card.get("mertName")));
        Map<String, Object> reply = Reply.ok();
        reply.put("mtName", card.get("mertName"));
        reply.put("mtCode", card.get("mechantCode"));
        reply.put("txDate", now());
        reply.put("txValue", String.valueOf(yp));
        return reply;
    }

    /** GET rest/mbcard/invalidcard/{token}/{cardKeyid}: removes the card from the account. Unknown: "01". */
    private Object deleteCard(Call call) {
        Map<String, Object> card = card(account(call.param(0)), call.param(1));
        store.table(MEMBER_CARDS).remove(card);
        return Reply.ok();
    }

    /**
     * POST rest/paycode/vipcardpaycode/{token}/{cardKeyid}: PayCodeResult, the card's open pay code (a new one when
     * none is open or the last was paid) with the card balance; once the merchant has charged the code, payStatus
     * "1" with what was paid.
     */
    private Object payCode(Call call) {
        Map<String, Object> account = account(call.param(0));
        Map<String, Object> card = card(account, call.param(1));
        Map<String, Object> code = null;
        for (Map<String, Object> row : rows(PAY_CODES, account)) {
            if (Store.text(row.get("cardKeyid")).equals(card.get("cardKeyid"))) {
                code = row;
            }
        }
        if (code == null || "1".equals(code.get("payStatus")) && Boolean.TRUE.equals(code.get("seen"))) {
            code = new LinkedHashMap<>();
            code.put("token", account.get("token"));
            code.put("cardKeyid", card.get("cardKeyid"));
            code.put("payCode", "8" + digits(17));
            code.put("payStatus", "0");
            code.put("txDate", now());
            store.table(PAY_CODES).add(code);
        } else if ("1".equals(code.get("payStatus"))) {
            code.put("seen", Boolean.TRUE);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("payCode", code.get("payCode"));
        reply.put("payStatus", code.get("payStatus"));
        reply.put("payDate", Store.text(code.get("payDate")));
        reply.put("payAmt", Store.text(code.get("payAmt")));
        reply.put("orderCode", Store.text(code.get("orderCode")));
        reply.put("vipCardDiscValue", Store.text(code.get("vipCardDiscValue")));
        reply.put("txDate", code.get("txDate"));
        reply.put("curCode", Store.text(card.get("currencyCode")));
        reply.put("cardBalance", Store.text(card.get("cardCashValue")));
        reply.put("cardValue", String.valueOf(decimal(card.get("cardValue")).longValue()));
        return reply;
    }

    /**
     * POST rest/mbcardtx/personmbcardtxreport/{token} and personmbcardmerttxreport/{token}/{cardKeyid}, body
     * ReportInfo: YocashTxRptResult, the member-card transactions of the account (or of one card), newest first.
     */
    private Object cardTxReport(Call call) {
        Map<String, Object> account = account(call.param(0));
        String cardKeyid = call.param(1);
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> tx : rows(MB_CARD_TX, account)) {
            if (!inDates(tx, call) || !(cardKeyid.isEmpty() || cardKeyid.equals(tx.get("cardKeyid")))) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keyId", tx.get("keyId"));
            info.put("txDate", tx.get("txDate"));
            info.put("txType", tx.get("txType"));
            info.put("txTp", txName(Store.text(tx.get("txType"))));
            info.put("yocash", tx.get("yocash"));
            info.put("curCd", tx.get("curCd"));
            info.put("membName", tx.get("membName"));
            info.put("cardType", "1");
            infos.add(0, info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    /**
     * GET rest/token/stampprom/pagestampintegration/{token}/{pageNo}: StampPromResult, the account's member cards that
     * hold stamps (10 a page), with totalPages.
     */
    private Object stampCards(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> card : rows(MEMBER_CARDS, account)) {
            if (decimal(card.get("stampValue")).signum() > 0) {
                infos.add(cardInfo(card));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("stampPromInfoAry", page(infos, call.param(1)));
        reply.put("totalPages", String.valueOf(pages(infos)));
        return reply;
    }

    /**
     * GET rest/promotion/mtlogourl/{mechantCode}: ImgInfo, imgDesc = the merchant's logo address (from the stored
     * merchants, else from its cards). An unknown merchant: "01".
     */
    private Object merchantLogo(Call call) {
        String code = call.param(0);
        for (String table : new String[]{"merchants", MEMBER_CARDS, CARD_OFFERS}) {
            for (Map<String, Object> row : store.rows(table, null, null)) {
                if (code.equals(Store.text(row.get("mechantCode")))) {
                    Map<String, Object> reply = Reply.ok();
                    reply.put("memberCode", code);
                    reply.put("imgDesc", Store.text(row.get("logImgUrl")));
                    return reply;
                }
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such merchant");
    }

    /**
     * GET rest/promotion/getmerchants/{mechantCode}/{pageNo}: PromotionResult, the shops of the merchant's group (the
     * head shop and those whose parentCode names it), 10 a page, with totalPages. An unknown merchant: "01".
     */
    private Object branches(Call call) {
        Map<String, Object> merchant = null;
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            if (call.param(0).equals(Store.text(row.get("mechantCode")))) {
                merchant = row;
                break;
            }
        }
        if (merchant == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        String head = Store.text(merchant.get("parentCode")).isEmpty() ? call.param(0) : Store.text(merchant.get("parentCode"));
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            String code = Store.text(row.get("mechantCode"));
            if (!code.isEmpty() && (head.equals(code) || head.equals(Store.text(row.get("parentCode"))))) {
                Map<String, Object> shop = new LinkedHashMap<>(row);
                shop.putIfAbsent("starLevel", "0");
                shop.putIfAbsent("logImgUrl", "");
                shop.put("fansDesc", String.valueOf(count("fans", "mechantCode", code)));
                shops.add(shop);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", page(shops, call.param(1)));
        reply.put("totalPages", pages(shops));
        return reply;
    }

    private long count(String table, String field, String value) {
        long n = 0;
        for (Map<String, Object> row : store.rows(table, null, null)) {
            if (value.equals(Store.text(row.get(field)))) {
                n++;
            }
        }
        return n;
    }

    /**
     * GET rest/token/stampprom/pagestampprom/{mechantCode}/{pageNo}: StampPromResult, the merchant's stored
     * promotions ("promotions" table) that are given for stamps (stampValue above 0), 10 a page.
     */
    private Object stampPromotions(Call call) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> prom : store.rows("promotions", null, null)) {
            if (call.param(0).equals(Store.text(prom.get("mechantCode"))) && decimal(prom.get("stampValue")).signum() > 0) {
                infos.add(new LinkedHashMap<>(prom));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("stampPromInfoAry", page(infos, call.param(1)));
        reply.put("totalPages", String.valueOf(pages(infos)));
        return reply;
    }

    private Map<String, Object> card(Map<String, Object> account, String cardKeyid) {
        for (Map<String, Object> card : rows(MEMBER_CARDS, account)) {
            if (Store.text(card.get("cardKeyid")).equals(cardKeyid)) {
                return card;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such card");
    }

    /** A stored card as the app's MemberCardInfo: the stored fields, with what follows from them. */
    private static Map<String, Object> cardInfo(Map<String, Object> card) {
        Map<String, Object> info = new LinkedHashMap<>(card);
        info.remove("token");
        info.remove("claimedBy");
        long points = decimal(card.get("cardValue")).longValue();
        long rate = decimal(card.get("scoreToYp")).longValue();
        info.put("cardValue", points);
        info.put("scoreToYp", rate);
        info.put("cardValueToYp", rate > 0 ? points / rate : 0L);
        // a card with a stored value is a member card proper (its balance and transactions are shown)
        info.putIfAbsent("hasMemberCard", !Store.text(card.get("cardCashValue")).isEmpty());
        String code = Store.text(card.get("cardCode"));
        info.put("cardCodeFormat", code.replaceAll("(.{4})(?!$)", "$1 "));
        return info;
    }

    // e-cards

    /** POST rest/customecard/getecardinfo/{token}: CustomEcardResult, the account's e-cards. */
    private Object eCards(Call call) {
        Map<String, Object> account = account(call.param(0));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> card : rows(ECARDS, account)) {
            Map<String, Object> info = new LinkedHashMap<>(card);
            info.remove("token");
            info.remove("imageByte");
            infos.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", infos);
        return reply;
    }

    /**
     * POST rest/customecard/addecard/{token}, body CustomEcardInfo (cardName, rateName, endDate, carddesc,
     * imageByte): keeps a new e-card. No name: "01". CustomEcardAddResult (resultKeyId).
     */
    private Object addECard(Call call) {
        Map<String, Object> account = account(call.param(0));
        if (call.field("cardName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Enter the card name");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("token", account.get("token"));
        card.put("keyId", newKey("EC"));
        putECardFields(card, call);
        store.table(ECARDS).add(card);
        Map<String, Object> reply = Reply.ok();
        reply.put("resultKeyId", card.get("keyId"));
        reply.put("cardWSImageUrl", "");
        return reply;
    }

    /** POST rest/customecard/uptecard/{token} (and uploadImage), body CustomEcardInfo with keyId: changes the card. */
    private Object updateECard(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> card : rows(ECARDS, account)) {
            if (Store.text(card.get("keyId")).equals(call.field("keyId"))) {
                putECardFields(card, call);
                Map<String, Object> reply = Reply.ok();
                reply.put("resultKeyId", card.get("keyId"));
                reply.put("cardWSImageUrl", "");
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such card");
    }

    private static void putECardFields(Map<String, Object> card, Call call) {
        for (String name : new String[]{"cardName", "rateName", "endDate", "carddesc"}) {
            if (call.body.containsKey(name)) {
                card.put(name, call.field(name));
            }
        }
        if (call.body.get("imageByte") != null) {
            card.put("imageByte", call.body.get("imageByte"));
        }
    }

    /** POST rest/customecard/delecard/{token}/{keyId}: removes the card. Unknown: "01". */
    private Object deleteECard(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> card : rows(ECARDS, account)) {
            if (Store.text(card.get("keyId")).equals(call.param(1))) {
                store.table(ECARDS).remove(card);
                Map<String, Object> reply = Reply.ok();
                reply.put("resultKeyId", call.param(1));
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such card");
    }

    // vouchers

    /**
     * GET rest/token/vipprom/membervippromprods/{token}: prodAry = the account's vouchers neither used nor expired
     * (the "my" page's badge counts them). GetYoShopOrderDetailResult.
     */
    private Object usableVouchers(Call call) {
        String today = now().substring(0, 10);
        List<Map<String, Object>> prods = new ArrayList<>();
        for (Map<String, Object> v : rows(VOUCHERS, account(call.param(0)))) {
            if (!"1".equals(v.get("useStatus")) && Store.text(v.get("endDate")).compareTo(today) >= 0) {
                Map<String, Object> prod = new LinkedHashMap<>();
                prod.put("poCode", Store.text(v.get("poCode")));
                prod.put("prodkeyid", Store.text(v.get("prodKeyId")));
                prod.put("prodName", Store.text(v.get("prodName")));
                prod.put("memberCode", Store.text(v.get("mtCode")));
                prod.put("memberName", Store.text(v.get("mtName")));
                prod.put("dateEd", Store.text(v.get("endDate")));
                prods.add(prod);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("prodAry", prods);
        return reply;
    }

    /**
     * POST rest/wechat/getvippromorder, body VipPromSearchInfo (searchType "0" usable, "1" used, "2" expired): the
     * vouchers of the account the key pair was issued for, by merchant and product. VipPromOrderResult.
     */
    private Object myVouchers(Call call) {
        Map<String, Object> account = account(call.key.token());
        String type = call.field("searchType");
        String today = now().substring(0, 10);
        Map<String, Map<String, Object>> byMert = new LinkedHashMap<>();
        Map<String, Map<String, Object>> byProd = new LinkedHashMap<>();
        for (Map<String, Object> v : rows(VOUCHERS, account)) {
            boolean used = "1".equals(v.get("useStatus"));
            boolean expired = !used && Store.text(v.get("endDate")).compareTo(today) < 0;
            String kind = used ? "1" : expired ? "2" : "0";
            if (!kind.equals(type.isEmpty() ? "0" : type)) {
                continue;
            }
            String mtCode = Store.text(v.get("mtCode"));
            Map<String, Object> mert = byMert.get(mtCode);
            if (mert == null) {
                mert = new LinkedHashMap<>();
                mert.put("memberCode", mtCode);
                mert.put("memberName", v.get("mtName"));
                mert.put("orderHeaderInfos", new ArrayList<Map<String, Object>>());
                mert.put("mertInfos", shops(mtCode));
                byMert.put(mtCode, mert);
            }
            String prodKey = mtCode + "/" + v.get("prodKeyId");
            Map<String, Object> header = byProd.get(prodKey);
            if (header == null) {
                Map<String, Object> prod = new LinkedHashMap<>();
                for (String name : new String[]{"prodKeyId", "prodName", "couponType", "marketPrice", "curCode", "mtName"}) {
                    prod.put(name, Store.text(v.get(name)));
                }
                prod.put("mtCode", mtCode);
                prod.put("validStatus", expired ? 0 : 1);
                header = new LinkedHashMap<>();
                header.put("remainDays", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                        java.time.LocalDate.parse(today), java.time.LocalDate.parse(Store.text(v.get("endDate"))))));
                header.put("vipPromProduceInfo", prod);
                header.put("couponDetailList", new ArrayList<Map<String, Object>>());
                byProd.put(prodKey, header);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> headers = (List<Map<String, Object>>) mert.get("orderHeaderInfos");
                headers.add(header);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("txDate", v.get("txDate"));
            detail.put("txCode", v.get("qrcodeid"));
            detail.put("poCode", v.get("poCode"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> details = (List<Map<String, Object>>) header.get("couponDetailList");
            details.add(detail);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("vipPromOrderMertInfos", new ArrayList<>(byMert.values()));
        return reply;
    }

    /** The merchant's shops where its vouchers are taken (MerchantInfo), from the stored merchants. */
    private List<Map<String, Object>> shops(String mtCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.rows("merchants", null, null)) {
            if (mtCode.equals(row.get("mechantCode")) || mtCode.equals(row.get("merchantCode"))) {
                Map<String, Object> shop = new LinkedHashMap<>();
                shop.put("mertName", Store.text(row.containsKey("mertName") ? row.get("mertName") : row.get("merchantName")));
                shop.put("mertAddress", Store.text(row.get("mertAddress")));
                shop.put("mertTel", Store.text(row.get("mertTel")));
                shop.put("latitude", Store.text(row.get("latt")));
                shop.put("longitude", Store.text(row.get("longt")));
                out.add(shop);
            }
        }
        return out;
    }

    /**
     * GET rest/token/yoshop/checkOrderPaid_New/{poCode}: YoShopOrderPayResult, payStatus = whether the account's
     * voucher with that code has been taken by the merchant. Unknown: "01".
     */
    private Object voucherUsed(Call call) {
        Map<String, Object> account = account(call.key.token());
        for (Map<String, Object> v : rows(VOUCHERS, account)) {
            if (call.param(0).equals(Store.text(v.get("poCode")))) {
                Map<String, Object> reply = Reply.ok();
                reply.put("payStatus", "1".equals(v.get("useStatus")));
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such voucher");
    }

    /**
     * POST rest/wechat/getmertvipprom/{pageNo}/{cityCode}, and POST rest/token/vipprom/allvipprom with the body
     * VipPromProdSearchInfo (searchKeyWord, cityCode, reqPage): MertVipPromResult, the vouchers on sale ("vipProds":
     * mtCode, prodKeyId, prodName, prodPrice...) of the city's merchants, by merchant, 10 merchants a page; a
     * keyword keeps the vouchers whose name or merchant holds it.
     */
    private Object vouchersOnSale(Call call) {
        boolean search = call.path.endsWith("allvipprom");
        String city = search ? call.field("cityCode") : call.param(1);
        String word = call.field("searchKeyWord").trim().toLowerCase();
        Map<String, List<Map<String, Object>>> byMert = new LinkedHashMap<>();
        for (Map<String, Object> prod : store.rows("vipProds", null, null)) {
            String mtCode = Store.text(prod.get("mtCode"));
            for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
                if (!mtCode.equals(Store.text(merchant.get("mechantCode")))
                        || !(city.isEmpty() || city.equals(Store.text(merchant.get("cityCode"))))) {
                    continue;
                }
                Map<String, Object> info = new LinkedHashMap<>(prod);
                info.put("mtName", Store.text(merchant.get("mertName")));
                info.put("mtLogo", Store.text(merchant.get("logImgUrl")));
                if (word.isEmpty() || (Store.text(prod.get("prodName")) + " " + info.get("mtName")).toLowerCase().contains(word)) {
                    byMert.computeIfAbsent(mtCode, k -> new ArrayList<>()).add(info);
                }
            }
        }
        List<Map<String, Object>> merts = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byMert.entrySet()) {
            Map<String, Object> mert = new LinkedHashMap<>();
            mert.put("prodAry", e.getValue());
            mert.put("mertInfos", shops(e.getKey()));
            merts.add(mert);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("mertProdAry", page(merts, search ? call.field("reqPage") : call.param(0)));
        return reply;
    }

    /**
     * POST rest/token/vipprom/usevippromprods/{token}/{poCode}/{shopCode}: the shop takes the account's voucher: the
     * code typed on the phone must be the voucher's merchant or one of its shops (parentCode). The voucher is then
     * used (useStatus "1", useDate, useShop). Unknown voucher, used or expired, or another shop's code: "01".
     */
    private Object useVoucher(Call call) {
        Map<String, Object> account = account(call.param(0));
        for (Map<String, Object> v : rows(VOUCHERS, account)) {
            if (!call.param(1).equals(Store.text(v.get("poCode")))) {
                continue;
            }
            synchronized (v) {
                if ("1".equals(v.get("useStatus"))) {
                    throw Reply.refuse(Reply.REFUSED, "The voucher has been used");
                }
                if (Store.text(v.get("endDate")).compareTo(now().substring(0, 10)) < 0) {
                    throw Reply.refuse(Reply.REFUSED, "The voucher has expired");
                }
                String mtCode = Store.text(v.get("mtCode"));
                boolean shop = call.param(2).equals(mtCode);
                for (Map<String, Object> row : store.rows("merchants", null, null)) {
                    shop |= call.param(2).equals(Store.text(row.get("mechantCode")))
                            && mtCode.equals(Store.text(row.get("parentCode")));
                }
                if (!shop) {
                    throw Reply.refuse(Reply.REFUSED, "Wrong merchant code");
                }
                v.put("useStatus", "1");
                v.put("useDate", now());
                v.put("useShop", call.param(2));
            }
            return Reply.ok();
        }
        throw Reply.refuse(Reply.REFUSED, "No such voucher");
    }

    // helpers

    /** The account a token in the path names; an unknown token: "01". */
    private Map<String, Object> account(String token) {
        Map<String, Object> account = store.accountByToken(token);
        if (account == null) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        return account;
    }

    private Map<String, Object> wallet(Map<String, Object> account) {
        List<Map<String, Object>> wallets = store.table(WALLETS);
        synchronized (wallets) {
            for (Map<String, Object> wallet : wallets) {
                if (Store.text(wallet.get("token")).equals(account.get("token"))) {
                    return wallet;
                }
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("token", account.get("token"));
            wallet.put("curCd", currency(Store.text(account.get("countryCode"))));
            wallet.put("cardCd", digits(16));
            wallet.put("mainBackground", "");
            wallets.add(wallet);
            return wallet;
        }
    }

    private static String currency(String countryCode) {
        switch (countryCode) {
            case "86":
                return "CNY";
            case "852":
                return "HKD";
            case "886":
                return "TWD";
            default:
                return "MOP";
        }
    }

    BigDecimal cash(Map<String, Object> account) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> tx : rows(YOCASH_TX, account)) {
            sum = sum.add(decimal(tx.get("yocash")));
        }
        return sum;
    }

    /** The account's YP (its "yp" field, which the account info also answers). */
    long yp(Map<String, Object> account) {
        return decimal(account.get("yp")).longValue();
    }

    void addCashTx(Map<String, Object> account, String txType, BigDecimal amount, String membName) {
        addCashTx(account, txType, amount, membName, newKey("TX"));
    }

    private void addCashTx(Map<String, Object> account, String txType, BigDecimal amount, String membName,
                           String keyId) {
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", account.get("token"));
        tx.put("keyId", keyId);
        tx.put("txDate", now());
        tx.put("txType", txType);
        tx.put("yocash", (amount.signum() > 0 ? "+" : "") + money(amount));
        tx.put("curCd", wallet(account).get("curCd"));
        tx.put("membName", membName);
        store.table(YOCASH_TX).add(tx);
    }

    /** Changes the account's YP and keeps the change in its history. */
    void addYpTx(Map<String, Object> account, String txType, long yp, String membName) {
        account.put("yp", yp(account) + yp);
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", account.get("token"));
        tx.put("txDate", now());
        tx.put("txType", txType);
        tx.put("yp", yp);
        tx.put("membName", membName);
        store.table(YP_TX).add(tx);
    }

    private static String txName(String txType) {
        switch (txType) {
            case "EXPSTXTP":
                return "Consumption";
            case "TXRECEIPT":
                return "Receipt";
            case "SDTOFRD":
                return "Sent to friend";
            case "FRDSD":
                return "From friend";
            case "YPSD":
                return "Platform gift";
            case "MTSD":
                return "Merchant gift";
            case "RECDGET":
                return "Recommendation";
            case "LDYP":
                return "Points received";
            case "YPMEMCARDREFILL":
                return "Member card refill";
            case "YPREDEEMANYWHERE":
                return "YP redeemed";
            case "YOFUNGIFTSEND":
                return "Gift sent";
            default:
                return txType;
        }
    }

    /** The rows of a table that belong to the account, in the order added (a copy). */
    List<Map<String, Object>> rows(String table, Map<String, Object> account) {
        return store.rows(table, "token", account.get("token"));
    }

    /** One page (from 1; none sent: the first) of 10 rows. */
    static <T> List<T> page(List<T> rows, String pageNo) {
        int page = Math.max(1, (int) decimal(pageNo.isEmpty() ? "1" : pageNo).longValue());
        return rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
    }

    static int pages(List<?> rows) {
        return (rows.size() + 9) / 10;
    }

    /** Whether a record's txDate lies in the body's dateFrom..dateTo (a missing end: open). */
    private static boolean inDates(Map<String, Object> row, Call call) {
        String day = Store.text(row.containsKey("poDate") ? row.get("poDate") : row.get("txDate"));
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        String from = call.field("dateFrom");
        String to = call.field("dateTo");
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** An amount the person typed: a number above 0 with at most two decimals, else "01". */
    private static BigDecimal amount(String text) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw Reply.refuse(Reply.REFUSED, "Enter an amount");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw Reply.refuse(Reply.REFUSED, "Enter an amount");
        }
        return amount;
    }

    static BigDecimal decimal(Object value) {
        String text = Store.text(value).replace("+", "").trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String newKey(String prefix) {
        return prefix + System.currentTimeMillis() + digits(4);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
