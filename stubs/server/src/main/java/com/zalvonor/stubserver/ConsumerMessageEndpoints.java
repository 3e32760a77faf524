package com.zalvonor.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the consumer's inbox (dao.InBoxDao),
 * messages left for the platform or a merchant (dao.BasicAppDao leavemsg), applications to open a shop
 * (dao.OpenShopDao) and the platform administrators' reviews (dao.AccountDao gettokenappmt, MerchantApprovalDao,
 * ShakeProduceApprovalDao, MemberCardApprovalDao, AdvApprovalDao), and the merchant side's bells, in-shop members'
 * card transactions and VIP cards (management.dao.ManagementDao, dao.YoPointCardDao).
 * <p>
 * Tables kept here: "messages" (one row per message in an account's inbox: token = the account's token, msgId,
 * keyId = msgId, msgTypeValue, msgType, giftFlag, mertName, mechantCode, promTitle, msgContents, msgCreateDate,
 * readMsg, getYp, expired, sendTo, endDate, endDateLg, ypValue; a prize message also holds confirmCode = the code
 * the shop gives the winner), "messageReplies" (msgId, contents, isMtMesg, createDate), "leftMessages"
 * (token, mertCode, msgContent, createDate), "platformAdmins" (token and the review rights of ManagementSysInfo),
 * "shopApplications", "helpers", "shakeProducts", "cardDeposits", "refillMerchants", "adverts", "cardServices",
 * "serviceFees", "bills", "refillSettings", "memberCardTxns" (merchantCode, personKeyId, membName, yoOdCode, txDate
 * yyyy-MM-dd HH:mm, txTp "1" top-up / "2" payment, receiveValue) and "vipCards" (memberCode = the merchant and the fields of YoPointCardInfo); each
 * endpoint below names the fields it reads. The tables of MerchantOrderEndpoints are shared: "merchants",
 * "merchantStaff" (an opened shop adds its merchant and manager there) and "callBells" (merchantCode, tableNo,
 * callBellName, callTime, read).
 */
final class ConsumerMessageEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    ConsumerMessageEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/token/ypmsg/getmsginfos", this::messages);
        server.route("/yp/rest/token/ypmsg/getmsginfo", this::message);
        server.route("/yp/rest/token/ypmsg/removemsg", this::removeMessages);
        server.route("/yp/rest/token/ypmsg/getyp", this::redeem);
        server.route("/yp/rest/token/ypmsg/gettkmsgdetail", this::replies);
        server.route("/yp/rest/token/ypmsg/responsemsg", this::reply);
        server.route("/yp/rest/token/ypmsg/leavemsg", this::leaveMessage);
        server.route("/yp/rest/mertmsg/gettokenappmt", this::managedMerchants);
        server.route("/yp/rest/openshop/physical", call -> openShop(call, "physical"));
        server.route("/yp/rest/openshop/webshop", call -> openShop(call, "webshop"));
        server.route("/yp/rest/sysmanager/getnewmerts", this::newMerchants);
        server.route("/yp/rest/sysmanager/gethelpers", this::helpers);
        server.route("/yp/rest/sysmanager/approvalmert", call -> approve(call, "physical", "physicalInfo"));
        server.route("/yp/rest/sysmanager/approvalwebshop", call -> approve(call, "webshop", "webShopInfo"));
        server.route("/yp/rest/sysmanager/getmanageshakeproduct", this::shakeProducts);
        server.route("/yp/rest/sysmanager/approvalshakeprod", this::approveShakeProduct);
        server.route("/yp/rest/sysmanager/getpageadvs", this::adverts);
        server.route("/yp/rest/sysmanager/approvaladv", this::approveAdvert);
        server.route("/yp/rest/sysmanager/stopadv", this::stopAdvert);
        server.route("/yp/rest/sysmanager/getmanagedeposits", call -> reviewPage(call, "audVipcardRefill", "cardDeposits", "vipCardDepositManageInfos"));
        server.route("/yp/rest/sysmanager/approvaldeposits", this::approveDeposit);
        server.route("/yp/rest/sysmanager/getopenrefillmerts", call -> reviewPage(call, "audVipcardRefill", "refillMerchants", "vipCardRefillOpenManageInfos"));
        server.route("/yp/rest/sysmanager/getrefillprint", call -> reviewPage(call, "audRefillPrint", "refillPrints", "vipCardRefillPrintManageInfos"));
        server.route("/yp/rest/sysmanager/approvalrefillprint", this::approveRefillPrint);
        server.route("/yp/rest/sysmanager/approvalopenrefill", this::approveOpenRefill);
        server.route("/yp/rest/sysmanager/stopviprefill", this::stopRefill);
        server.route("/yp/rest/bell/getCalledBells", this::calledBells);
        server.route("/yp/rest/mangement/memberandmerchanttxn", this::memberTransactions);
        server.route("/yp/rest/mbcardmanager/merchantvipcard", this::merchantVipCards);
        server.route("/yp/rest/mbcardmanager/mertvipcardrefillinfo", this::refillSettings);
        server.route("/yp/rest/mbcardmanager/mertvipcardterms", this::cardTerms);
        server.route("/yp/rest/mbcardmanager/openmbcardservice", this::openCardService);
        server.route("/yp/rest/mbcardmanager/savemertvipcardrefillinfo", this::saveRefillSettings);
        server.route("/yp/rest/mbcardmanager/savevipcard", this::saveVipCard);
        server.route("/yp/rest/mbcardmanager/sortvipcard", this::sortVipCard);
        server.route("/yp/rest/mbcardmanager/openmbcardrefillservice", this::renewRefillService);
    }

    // the consumer's inbox

    /**
     * POST rest/token/ypmsg/getmsginfos/{token}, body SearchTxInfo (transType "1" notifications, "2" gifts,
     * pageNo from 1): YpMessageResult, msgInfos = that page of the account's messages of that kind, newest first.
     */
    private Object messages(Call call) {
        String token = account(call.param(0));
        boolean gifts = "2".equals(call.field("transType"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> msg : store.rows("messages", "token", token)) {
            if (Boolean.TRUE.equals(msg.get("giftFlag")) == gifts) {
                mine.add(0, msg);
            }
        }
        int page = call.field("pageNo").isEmpty() ? 1 : Integer.parseInt(call.field("pageNo"));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < mine.size() && i < page * PAGE_SIZE; i++) {
            infos.add(info(mine.get(i)));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("msgInfos", infos);
        return reply;
    }

    /**
     * GET rest/token/ypmsg/getmsginfo/{token}/{msgId}: YpMessageInfoResult, msgInfo = the message (now read) and
     * responseMsgInfos = the replies on it.
     */
    private Object message(Call call) {
        Map<String, Object> msg = ownMessage(call.param(0), call.param(1));
        msg.put("readMsg", Boolean.TRUE);
        Map<String, Object> reply = Reply.ok();
        reply.put("msgInfo", info(msg));
        reply.put("responseMsgInfos", store.rows("messageReplies", "msgId", msg.get("msgId")));
        return reply;
    }

    /** POST rest/token/ypmsg/removemsg/{token}, body RemoveInfo (keyids): removes those messages of the account. */
    private Object removeMessages(Call call) {
        String token = account(call.param(0));
        List<String> removed = new ArrayList<>();
        Object keyids = call.body.get("keyids");
        List<Map<String, Object>> messages = store.table("messages");
        synchronized (messages) {
            for (Object keyid : keyids instanceof List ? (List<?>) keyids : List.of()) {
                for (Map<String, Object> msg : new ArrayList<>(messages)) {
                    if (token.equals(Store.text(msg.get("token"))) && Store.text(keyid).equals(Store.text(msg.get("keyId")))) {
                        messages.remove(msg);
                        removed.add(Store.text(keyid));
                    }
                }
            }
        }
        if (removed.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such message");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("keyids", removed);
        return reply;
    }

    /**
     * GET rest/token/ypmsg/getyp/{token}/{msgId}/{confirmCode}: claims the prize of a message with the code the
     * shop gave. A wrong code, or a prize claimed, expired or sent on, is refused. GetYoPointResult: ypValue of the
     * prize; for a forecast message (type 13) rmk = the safe code to show at the shop.
     */
    private Object redeem(Call call) {
        Map<String, Object> msg = ownMessage(call.param(0), call.param(1));
        if (Boolean.TRUE.equals(msg.get("getYp")) || Boolean.TRUE.equals(msg.get("expired"))
                || Boolean.TRUE.equals(msg.get("sendTo"))) {
            throw Reply.refuse(Reply.REFUSED, "This prize can no longer be claimed");
        }
        if (Store.text(msg.get("confirmCode")).isEmpty() || !Store.text(msg.get("confirmCode")).equals(call.param(2))) {
            throw Reply.refuse(Reply.REFUSED, "Wrong confirmation code");
        }
        msg.put("getYp", Boolean.TRUE);
        Map<String, Object> reply = Reply.ok();
        if ("13".equals(Store.text(msg.get("msgTypeValue")))) {
            String safeCode = store.newToken().substring(0, 8).toUpperCase();
            msg.put("safeCode", safeCode);
            reply.put("rmk", safeCode);
        }
        reply.put("ypValue", msg.get("ypValue") == null ? 0 : msg.get("ypValue"));
        reply.put("msgIds", List.of(msg.get("msgId")));
        return reply;
    }

    /** GET rest/token/ypmsg/gettkmsgdetail/{token}/{msgId}: YpDetailMsgResult, msgInfos = the replies, newest first. */
    private Object replies(Call call) {
        Map<String, Object> msg = ownMessage(call.param(0), call.param(1));
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> r : store.rows("messageReplies", "msgId", msg.get("msgId"))) {
            replies.add(0, new LinkedHashMap<>(r));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("msgInfos", replies);
        return reply;
    }

    /** POST rest/token/ypmsg/responsemsg/{token}, body ResponseYpMessageInfo (feedMsgKeyid, msgContent). */
    private Object reply(Call call) {
        Map<String, Object> msg = ownMessage(call.param(0), call.field("feedMsgKeyid"));
        if (call.field("msgContent").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Empty message");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("msgId", msg.get("msgId"));
        r.put("contents", call.field("msgContent"));
        r.put("isMtMesg", Boolean.FALSE);
        r.put("createDate", LocalDateTime.now().format(TIME));
        store.table("messageReplies").add(r);
        return Reply.ok();
    }

    /** POST rest/token/ypmsg/leavemsg/{token}, body LeaveYpMessageInfo (mertCode, msgContent): kept for the merchant. */
    private Object leaveMessage(Call call) {
        String token = account(call.param(0));
        if (call.field("msgContent").isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Empty message");
        }
        Map<String, Object> left = new LinkedHashMap<>();
        left.put("token", token);
        left.put("mertCode", call.field("mertCode"));
        left.put("msgContent", call.field("msgContent"));
        left.put("createDate", LocalDateTime.now().format(TIME));
        store.table("leftMessages").add(left);
        return Reply.ok();
    }

    // the consumer's way to the merchant side

    /**
     * POST rest/mertmsg/gettokenappmt/{token}, body ReportInfo: AppMertResult, appMertInfos = the merchants the
     * account's phone manages (MerchantOrderEndpoints' "merchantStaff" and "merchants"), and appSysInfo = the
     * platform review rights when the account is an administrator (table "platformAdmins": token, audMerchant,
     * audAdpackage, audAd, audVipcardRefill, audRefillPrint, audProdPromotion), else none.
     */
    private Object managedMerchants(Call call) {
        String token = account(call.param(0));
        String phone = Store.text(store.accountByToken(token).get("phoneCode"));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> staff : store.rows("merchantStaff", "phoneCode", phone)) {
            Object codes = staff.get("merchantCodes");
            for (Object code : codes instanceof List ? (List<?>) codes : List.of(Store.text(codes))) {
                for (Map<String, Object> merchant : store.rows("merchants", "merchantCode", code)) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("mertCode", Store.text(merchant.get("merchantCode")));
                    info.put("mertName", Store.text(merchant.get("merchantName")));
                    infos.add(info);
                }
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("appMertInfos", infos);
        for (Map<String, Object> admin : store.rows("platformAdmins", "token", token)) {
            Map<String, Object> sys = new LinkedHashMap<>(admin);
            sys.remove("token");
            reply.put("appSysInfo", sys);
        }
        return reply;
    }

    // applications to open a shop, and their review by the platform

    /**
     * POST rest/openshop/physical/{token} (body PhysicalInfo) and rest/openshop/webshop/{token} (body WebShopInfo):
     * keeps the application for review (table "shopApplications": keyid, kind, token, createDate, checkStatus
     * false, info = what was sent). The shop's name, the login name and a password typed twice alike are needed,
     * and a login name already taken is refused.
     */
    private Object openShop(Call call, String kind) {
        String token = account(call.param(0));
        if (call.field("memberName").trim().isEmpty() || call.field("loginname").trim().isEmpty()
                || call.field("password").isEmpty() || !call.field("password").equals(call.field("confirmPassword"))) {
            throw Reply.refuse(Reply.REFUSED, "Shop name, login name and password are needed");
        }
        for (Map<String, Object> app : store.rows("shopApplications", null, null)) {
            Object info = app.get("info");
            if (info instanceof Map && call.field("loginname").equals(Store.text(((Map<?, ?>) info).get("loginname")))) {
                throw Reply.refuse(Reply.REFUSED, "The login name " + call.field("loginname") + " is taken");
            }
        }
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("keyid", "APP" + (store.table("shopApplications").size() + 1) + store.newToken().substring(0, 6));
        app.put("kind", kind);
        app.put("token", token);
        app.put("createDate", LocalDateTime.now().format(TIME));
        app.put("checkStatus", Boolean.FALSE);
        app.put("info", new LinkedHashMap<>(call.body));
        store.table("shopApplications").add(app);
        return Reply.ok();
    }

    /**
     * GET rest/sysmanager/getnewmerts/{token}: MerchantManageResult, the applications not opened yet, physical
     * shops in physicalInfos (PhysicalInfoAudit) and web shops in webShopInfos (WebShopInfoAudit). Only an
     * administrator who reviews merchants gets them.
     */
    private Object newMerchants(Call call) {
        reviewer(call.param(0));
        List<Map<String, Object>> physical = new ArrayList<>();
        List<Map<String, Object>> web = new ArrayList<>();
        for (Map<String, Object> app : store.rows("shopApplications", null, null)) {
            if (Boolean.TRUE.equals(app.get("checkStatus"))) {
                continue;
            }
            Map<String, Object> audit = new LinkedHashMap<>();
            audit.put("keyid", app.get("keyid"));
            audit.put("createDate", app.get("createDate"));
            audit.put("checkStatus", Boolean.FALSE);
            for (String f : new String[]{"countryCode", "cityCode", "cityName", "yocashComs", "adCount", "brief"}) {
                if (app.containsKey(f)) {
                    audit.put(f, app.get(f));
                }
            }
            if ("physical".equals(app.get("kind"))) {
                audit.put("physicalInfo", app.get("info"));
                physical.add(audit);
            } else {
                audit.put("webShopInfo", app.get("info"));
                web.add(audit);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("physicalInfos", physical);
        reply.put("webShopInfos", web);
        return reply;
    }

    /** GET rest/sysmanager/gethelpers/{token}: HelperResult, helpers = the platform's helpers (table "helpers"). */
    private Object helpers(Call call) {
        reviewer(call.param(0));
        Map<String, Object> reply = Reply.ok();
        reply.put("helpers", store.rows("helpers", null, null));
        return reply;
    }

    /**
     * POST rest/sysmanager/approvalmert/{token} (body PhysicalInfoAudit) and rest/sysmanager/approvalwebshop/{token}
     * (body WebShopInfoAudit): the reviewer's corrections are kept on the application; with checkStatus true the
     * shop opens: a merchant is made (table "merchants", a new merchantCode) and, when the application named a
     * phone, its manager (table "merchantStaff").
     */
    @SuppressWarnings("unchecked")
    private Object approve(Call call, String kind, String infoField) {
        reviewer(call.param(0));
        Map<String, Object> app = null;
        for (Map<String, Object> a : store.rows("shopApplications", "keyid", call.field("keyid"))) {
            if (kind.equals(a.get("kind")) && !Boolean.TRUE.equals(a.get("checkStatus"))) {
                app = a;
            }
        }
        if (app == null) {
            throw Reply.refuse(Reply.REFUSED, "No such application");
        }
        Map<String, Object> info = (Map<String, Object>) app.get("info");
        if (call.body.get(infoField) instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) call.body.get(infoField)).entrySet()) {
                if (e.getValue() != null) {
                    info.put(e.getKey(), e.getValue());
                }
            }
        }
        for (Map.Entry<String, Object> e : call.body.entrySet()) {
            if (!e.getKey().equals(infoField) && !e.getKey().equals("keyid") && e.getValue() != null) {
                app.put(e.getKey(), e.getValue());
            }
        }
        if (Boolean.TRUE.equals(call.body.get("checkStatus"))) {
            String code = "M" + (1000 + store.table("merchants").size() + 1);
            Map<String, Object> merchant = new LinkedHashMap<>();
            merchant.put("merchantCode", code);
            merchant.put("merchantName", Store.text(info.get("memberName")));
            merchant.put("authToken", store.newToken());
            merchant.put("shopKind", kind);
            store.table("merchants").add(merchant);
            app.put("merchantCode", code);
            if (info.get("phoneAuthorize") instanceof Map) {
                Map<String, Object> phone = (Map<String, Object>) info.get("phoneAuthorize");
                Map<String, Object> staff = new LinkedHashMap<>();
                staff.put("phoneCode", Store.text(phone.get("phoneCode")));
                staff.put("phonePwd", Store.text(phone.get("personPwd")));
                staff.put("managementName", Store.text(phone.get("personName")));
                staff.put("merchantCodes", new ArrayList<>(List.of(code)));
                store.table("merchantStaff").add(staff);
            }
        }
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/getmanageshakeproduct/{token}, body SysManageSearchInfo (reqPage from 1, memberCode to
     * search one merchant): ShakeProdManageResult, shakeProdManageInfos = that page of the shake products bought
     * by merchants (table "shakeProducts", the fields of ShakeProdManageInfo) still to review: not reviewed, or
     * passed while unpaid (payStatus "0").
     */
    private Object shakeProducts(Call call) {
        reviewer(call.param(0), "audProdPromotion");
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Map<String, Object> prod : store.rows("shakeProducts", null, null)) {
            String check = Store.text(prod.get("checkStatus"));
            boolean open = check.isEmpty() || "0".equals(check) || ("1".equals(check) && "0".equals(Store.text(prod.get("payStatus"))));
            if (open && (call.field("memberCode").isEmpty()
                    || Store.text(prod.get("memberCode")).contains(call.field("memberCode")))) {
                waiting.add(prod);
            }
        }
        int page = call.field("reqPage").isEmpty() ? 1 : Integer.parseInt(call.field("reqPage"));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < waiting.size() && i < page * PAGE_SIZE; i++) {
            infos.add(new LinkedHashMap<>(waiting.get(i)));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("shakeProdManageInfos", infos);
        return reply;
    }

    /**
     * POST rest/sysmanager/approvalshakeprod/{token}, body SysManageApprovalInfo (keyid, checkStatus "1" passed
     * with payStatus "0" unpaid / "1" paid / "2" free, or "2" sent back with remark): kept on the product.
     */
    private Object approveShakeProduct(Call call) {
        reviewer(call.param(0), "audProdPromotion");
        List<Map<String, Object>> prods = store.rows("shakeProducts", "keyid", call.field("keyid"));
        if (prods.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such product");
        }
        Map<String, Object> prod = prods.get(0);
        if ("1".equals(call.field("checkStatus"))) {
            if (!List.of("0", "1", "2").contains(call.field("payStatus"))) {
                throw Reply.refuse(Reply.REFUSED, "Unknown pay status");
            }
            prod.put("payStatus", call.field("payStatus"));
        } else if ("2".equals(call.field("checkStatus"))) {
            if (call.field("remark").trim().isEmpty()) {
                throw Reply.refuse(Reply.REFUSED, "A reason is needed");
            }
            prod.put("backReason", call.field("remark"));
        } else {
            throw Reply.refuse(Reply.REFUSED, "Unknown check status");
        }
        prod.put("checkStatus", call.field("checkStatus"));
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/getpageadvs/{token}, body SysManageSearchInfo (reqPage, memberCode, advType "Banner" or
     * "Open"): GetAdvManagePageResult, advManagePage.advManageInfos = that page of the adverts merchants bought of
     * that kind (table "adverts": advType and the fields of AdvManageInfo), newest first, for an administrator who
     * reviews adverts.
     */
    private Object adverts(Call call) {
        reviewer(call.param(0), "audAd");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> adv : store.rows("adverts", null, null)) {
            String type = Store.text(adv.get("advType")).isEmpty() ? "Banner" : Store.text(adv.get("advType"));
            if (type.equals(call.field("advType").isEmpty() ? "Banner" : call.field("advType"))
                    && (call.field("memberCode").isEmpty() || Store.text(adv.get("memberCode")).contains(call.field("memberCode")))) {
                all.add(0, adv);
            }
        }
        int page = call.field("reqPage").isEmpty() ? 1 : Integer.parseInt(call.field("reqPage"));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            Map<String, Object> info = new LinkedHashMap<>(all.get(i));
            info.remove("advType");
            infos.add(info);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("advManageInfos", infos);
        Map<String, Object> reply = Reply.ok();
        reply.put("advManagePage", pageInfo);
        return reply;
    }

    /**
     * POST rest/sysmanager/approvaladv/{token}, body SysManageApprovalInfo (keyid, checkStatus "0" in review, "1"
     * failed, "2" passed): the advert's review; a passed advert plays from now on, any other does not.
     */
    private Object approveAdvert(Call call) {
        reviewer(call.param(0), "audAd");
        Map<String, Object> adv = only("adverts", call.field("keyid"));
        if (!List.of("0", "1", "2").contains(call.field("checkStatus"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown check status");
        }
        adv.put("checkedStatus", call.field("checkStatus"));
        adv.put("playStatus", "2".equals(call.field("checkStatus")) ? "1" : "0");
        return Reply.ok();
    }

    /** POST rest/sysmanager/stopadv/{token}, body SysManageApprovalInfo (keyid, stopStatus): a passed advert stops or plays. */
    private Object stopAdvert(Call call) {
        reviewer(call.param(0), "audAd");
        Map<String, Object> adv = only("adverts", call.field("keyid"));
        if (!"2".equals(Store.text(adv.get("checkedStatus")))) {
            throw Reply.refuse(Reply.REFUSED, "The advert has not passed review");
        }
        adv.put("playStatus", Boolean.TRUE.equals(call.body.get("stopStatus")) ? "0" : "1");
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/getmanagedeposits/{token} and rest/sysmanager/getopenrefillmerts/{token}, body
     * SysManageSearchInfo (reqPage, memberCode): that page of the member-card deposits merchants bought (table
     * "cardDeposits": keyid, memberCode, memberName, buyDate, depositValue, payStatus) or of the merchants that
     * applied for the card refill service (table "refillMerchants": the fields of VipCardRefillOpenManageInfo),
     * newest first, for an administrator who reviews card refills; rest/sysmanager/getrefillprint/{token}: the
     * merchants' card printing orders (table "refillPrints": the fields of VipCardRefillPrintManageInfo), for one
     * who reviews card printing.
     */
    private Object reviewPage(Call call, String right, String table, String field) {
        reviewer(call.param(0), right);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> row : store.rows(table, null, null)) {
            if (call.field("memberCode").isEmpty() || Store.text(row.get("memberCode")).contains(call.field("memberCode"))) {
                all.add(0, row);
            }
        }
        int page = call.field("reqPage").isEmpty() ? 1 : Integer.parseInt(call.field("reqPage"));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            infos.add(new LinkedHashMap<>(all.get(i)));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put(field, infos);
        return reply;
    }

    /**
     * POST rest/sysmanager/approvaldeposits/{token}, body SysManageApprovalInfo (keyid, payStatus): the deposit's
     * payment as the reviewer found it; a paid deposit is added to the merchant's card deposit (table "merchants",
     * cardDeposit).
     */
    private Object approveDeposit(Call call) {
        reviewer(call.param(0), "audVipcardRefill");
        Map<String, Object> deposit = only("cardDeposits", call.field("keyid"));
        if (!List.of("0", "1", "2").contains(call.field("payStatus"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown pay status");
        }
        if ("1".equals(call.field("payStatus")) && !"1".equals(Store.text(deposit.get("payStatus")))) {
            for (Map<String, Object> merchant : store.rows("merchants", "merchantCode", deposit.get("memberCode"))) {
                double before = Store.text(merchant.get("cardDeposit")).isEmpty() ? 0 : Double.parseDouble(Store.text(merchant.get("cardDeposit")));
                merchant.put("cardDeposit", String.format("%.2f", before + Double.parseDouble(Store.text(deposit.get("depositValue")))));
            }
        }
        deposit.put("payStatus", call.field("payStatus"));
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/approvalrefillprint/{token}, body SysManageApprovalInfo (keyid, payStatus, checkStatus
     * when audited): kept on the card printing order; checkStatus "1" passes it today.
     */
    private Object approveRefillPrint(Call call) {
        reviewer(call.param(0), "audRefillPrint");
        Map<String, Object> order = only("refillPrints", call.field("keyid"));
        if (!List.of("0", "1", "2").contains(call.field("payStatus"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown pay status");
        }
        order.put("payStatus", call.field("payStatus"));
        if (!call.field("checkStatus").isEmpty()) {
            order.put("checkedStatus", call.field("checkStatus"));
            order.put("checkedDate", java.time.LocalDate.now().toString());
        }
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/approvalopenrefill/{token}, body SysApprovalOpenVipInfo (keyid, openFeeStatus,
     * yearFeeStatus, deposteFeeStatus, checkStatus): kept on the merchant's application; checkStatus "1" opens the
     * refill service from today.
     */
    private Object approveOpenRefill(Call call) {
        reviewer(call.param(0), "audVipcardRefill");
        Map<String, Object> merchant = only("refillMerchants", call.field("keyid"));
        for (String f : new String[]{"openFeeStatus", "yearFeeStatus", "deposteFeeStatus", "checkStatus"}) {
            merchant.put(f, call.field(f));
        }
        if ("1".equals(call.field("checkStatus"))) {
            merchant.put("openRefillStatus", Boolean.TRUE);
            merchant.put("refillStatus", "2");
            merchant.put("checkedDate", java.time.LocalDate.now().toString());
        }
        return Reply.ok();
    }

    /**
     * POST rest/sysmanager/stopviprefill/{token}, body SysManageApprovalInfo (keyid, stopStatus): a running service
     * (refillStatus "2") stops ("3"), a stopped one runs again; one not opened is refused.
     */
    private Object stopRefill(Call call) {
        reviewer(call.param(0), "audVipcardRefill");
        Map<String, Object> merchant = only("refillMerchants", call.field("keyid"));
        String status = Store.text(merchant.get("refillStatus"));
        if (!"2".equals(status) && !"3".equals(status)) {
            throw Reply.refuse(Reply.REFUSED, "The refill service is not open");
        }
        merchant.put("refillStatus", Boolean.TRUE.equals(call.body.get("stopStatus")) ? "3" : "2");
        return Reply.ok();
    }

    private Map<String, Object> only(String table, String keyid) {
        List<Map<String, Object>> found = store.rows(table, "keyid", keyid);
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such record");
        }
        return found.get(0);
    }

    /** The account's review rights; an account that reviews no merchants is refused. */
    private Map<String, Object> reviewer(String token) {
        return reviewer(token, "audMerchant");
    }

    /** The account's review rights when it has the named one; refused otherwise. */
    private Map<String, Object> reviewer(String token, String right) {
        account(token);
        for (Map<String, Object> admin : store.rows("platformAdmins", "token", token)) {
            if (Boolean.TRUE.equals(admin.get(right))) {
                return admin;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Not an administrator");
    }

    // the merchant's bells and members

    /**
     * POST rest/bell/getCalledBells/{merchantCode}: UserCallBellResult, userCallBellInfos = the merchant's bell
     * calls, newest first, each with readStatus as it was; the calls are read from now on.
     */
    private Object calledBells(Call call) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> bell : store.rows("callBells", "merchantCode", call.param(0))) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("tableNo", Store.text(bell.get("tableNo")));
            info.put("callBellName", Store.text(bell.get("callBellName")));
            info.put("callTime", Store.text(bell.get("callTime")));
            info.put("readStatus", Boolean.TRUE.equals(bell.get("read")));
            infos.add(0, info);
            bell.put("read", Boolean.TRUE);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("userCallBellInfos", infos);
        return reply;
    }

    /**
     * POST rest/mangement/memberandmerchanttxn, body SearchTxInfo (memberCode = the merchant, personCode = the
     * member, dateFrom, dateTo yyyy-MM-dd, transType "0" all, "1" top-ups, "2" payments): YocashTxRptResult,
     * txInfos = the member's card transactions at that merchant in those days, newest first.
     */
    private Object memberTransactions(Call call) {
        String type = call.field("transType");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> tx : store.rows("memberCardTxns", "merchantCode", call.field("memberCode"))) {
            String day = Store.text(tx.get("txDate"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (Store.text(tx.get("personKeyId")).equals(call.field("personCode"))
                    && day.compareTo(call.field("dateFrom")) >= 0 && day.compareTo(call.field("dateTo")) <= 0
                    && (type.isEmpty() || "0".equals(type) || type.equals(Store.text(tx.get("txTp"))))) {
                infos.add(0, new LinkedHashMap<>(tx));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", infos);
        return reply;
    }

    /**
     * POST rest/mbcardmanager/merchantvipcard/{tokenId}/{merchantCode} (management.business.YoPointCardBussiness
     * sends the manager's token first, then the merchant): YoPointCardResult, cardInfos = the merchant's VIP cards
     * (table "vipCards": memberCode = the merchant, keyid, cardName, endDate, publishQty, holdQty, vipDisc...), in
     * their order. Only a manager of that merchant gets them.
     */
    private Object merchantVipCards(Call call) {
        manager(call.param(0), call.param(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", vipCards(call.param(1)));
        return reply;
    }

    /**
     * GET rest/mbcardmanager/mertvipcardrefillinfo/{tokenId}/{merchantCode}: MertVipCardRefillResult,
     * mertVipCardRefillInfo = the merchant's card refill service (table "refillSettings": memberCode = the
     * merchant, depositFee, openFee, yearFee, endDate, maxRefillValue, defaultMemberCardKeyid) with cardInfos = its
     * VIP cards; a merchant without the service is refused.
     */
    private Object refillSettings(Call call) {
        manager(call.param(0), call.param(1));
        List<Map<String, Object>> found = store.rows("refillSettings", "memberCode", call.param(1));
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The card refill service is not open");
        }
        Map<String, Object> info = new LinkedHashMap<>(found.get(0));
        info.put("cardInfos", vipCards(call.param(1)));
        Map<String, Object> reply = Reply.ok();
        reply.put("mertVipCardRefillInfo", info);
        return reply;
    }

    /**
     * POST rest/mbcardmanager/savemertvipcardrefillinfo/{tokenId}, body MertVipCardRefillInfo (memberCode,
     * maxRefillValue above zero, defaultMemberCardKeyid = one of the merchant's cards): kept on its service.
     */
    private Object saveRefillSettings(Call call) {
        String merchantCode = call.field("memberCode");
        manager(call.param(0), merchantCode);
        List<Map<String, Object>> found = store.rows("refillSettings", "memberCode", merchantCode);
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The card refill service is not open");
        }
        double max;
        try {
            max = Double.parseDouble(call.field("maxRefillValue"));
        } catch (NumberFormatException e) {
            max = 0;
        }
        if (max <= 0) {
            throw Reply.refuse(Reply.REFUSED, "The largest refill must be above zero");
        }
        if (store.rows("vipCards", "keyid", call.field("defaultMemberCardKeyid")).stream()
                .noneMatch(card -> merchantCode.equals(Store.text(card.get("memberCode"))))) {
            throw Reply.refuse(Reply.REFUSED, "Choose one of the merchant's cards");
        }
        found.get(0).put("maxRefillValue", call.field("maxRefillValue"));
        found.get(0).put("defaultMemberCardKeyid", call.field("defaultMemberCardKeyid"));
        return Reply.ok();
    }

    /**
     * GET rest/mbcardmanager/mertvipcardterms/{tokenId}/{merchantCode}: MertVipCardTermsResult,
     * mertVipCardTermsInfo = the terms of the merchant's member-card service (table "cardServices": memberCode,
     * cardName, rights, integration, balance, opened), none while it has none.
     */
    private Object cardTerms(Call call) {
        manager(call.param(0), call.param(1));
        Map<String, Object> reply = Reply.ok();
        for (Map<String, Object> service : store.rows("cardServices", "memberCode", call.param(1))) {
            Map<String, Object> terms = new LinkedHashMap<>();
            for (String f : new String[]{"cardName", "rights", "integration", "balance"}) {
                terms.put(f, Store.text(service.get(f)));
            }
            reply.put("mertVipCardTermsInfo", terms);
        }
        return reply;
    }

    /**
     * POST rest/mbcardmanager/openmbcardservice/{tokenId}, body MertVipCardTermsInfo: the terms are kept for the
     * merchant the manager logged in to (the first of theirs), and a bill for the service's fee (table
     * "serviceFees": billType "mbcard", currency, amount) is made unpaid (table "bills"); the service opens only
     * once its bill is paid, which no stand-in here does. BillPaymentResult: the bill.
     */
    private Object openCardService(Call call) {
        String merchantCode = null;
        for (Map<String, Object> staff : store.rows("merchantStaff", "tokenId", call.param(0))) {
            Object codes = staff.get("merchantCodes");
            merchantCode = codes instanceof List && !((List<?>) codes).isEmpty() ? Store.text(((List<?>) codes).get(0)) : Store.text(codes);
        }
        if (call.param(0).isEmpty() || merchantCode == null || merchantCode.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Not a merchant manager");
        }
        List<Map<String, Object>> fees = store.rows("serviceFees", "billType", "mbcard");
        if (fees.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The member-card service is not offered");
        }
        List<Map<String, Object>> found = store.rows("cardServices", "memberCode", merchantCode);
        Map<String, Object> service = found.isEmpty() ? new LinkedHashMap<>() : found.get(0);
        if (found.isEmpty()) {
            service.put("memberCode", merchantCode);
            service.put("opened", Boolean.FALSE);
            store.table("cardServices").add(service);
        }
        for (String f : new String[]{"cardName", "rights", "integration", "balance"}) {
            service.put(f, call.field(f));
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("billNo", "B" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + (store.table("bills").size() + 1));
        bill.put("billType", "mbcard");
        bill.put("merchantCode", merchantCode);
        bill.put("currency", Store.text(fees.get(0).get("currency")));
        bill.put("amount", Store.text(fees.get(0).get("amount")));
        bill.put("paid", Boolean.FALSE);
        store.table("bills").add(bill);
        Map<String, Object> reply = Reply.ok();
        for (String f : new String[]{"amount", "billNo", "billType", "currency"}) {
            reply.put(f, bill.get(f));
        }
        return reply;
    }

    /**
     * POST rest/mbcardmanager/savevipcard/{tokenId}, body YoPointCardInfo (memberCode = the merchant): adds a card
     * (new keyid, none published or held yet; a picture is needed, kept in table "images": url, bytes, its address
     * stored as cardImgUrl) or updates the merchant's card keyid names. A name is needed; a discount, when given,
     * is above 0 and at most 1.
     */
    private Object saveVipCard(Call call) {
        String merchantCode = call.field("memberCode");
        manager(call.param(0), merchantCode);
        if (call.field("cardName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The card has no name");
        }
        String disc = call.field("vipDisc").trim();
        if (!disc.isEmpty()) {
            double d;
            try {
                d = Double.parseDouble(disc);
            } catch (NumberFormatException e) {
                d = -1;
            }
            if (d <= 0 || d > 1) {
                throw Reply.refuse(Reply.REFUSED, "The discount is above 0 and at most 1");
            }
        }
        Object picture = call.body.get("cardImgUrlByte");
        Map<String, Object> card = null;
        if (!call.field("keyid").isEmpty()) {
            for (Map<String, Object> row : store.rows("vipCards", "keyid", call.field("keyid"))) {
                if (merchantCode.equals(Store.text(row.get("memberCode")))) {
                    card = row;
                }
            }
            if (card == null) {
                throw Reply.refuse(Reply.REFUSED, "No such card");
            }
        } else if (!(picture instanceof List) || ((List<?>) picture).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The card has no picture");
        }
        boolean added = card == null;
        if (added) {
            card = new LinkedHashMap<>();
            card.put("memberCode", merchantCode);
            card.put("keyid", "VC" + System.nanoTime());
            card.put("publishQty", "0");
            card.put("holdQty", "0");
        }
        for (Map.Entry<String, Object> e : call.body.entrySet()) {
            if (!List.of("keyid", "memberCode", "publishQty", "holdQty", "cardImgUrlByte", "cardImgBase64Str", "cardImgUrl")
                    .contains(e.getKey())) {
                card.put(e.getKey(), e.getValue());
            }
        }
        if (picture instanceof List && !((List<?>) picture).isEmpty()) {
            String url = "https://images.example/uploadimg/vipcard/" + card.get("keyid") + "-" + System.nanoTime() + ".png";
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", url);
            image.put("bytes", picture);
            store.table("images").add(image);
            card.put("cardImgUrl", url);
        }
        if (added) {
            store.table("vipCards").add(card);
        }
        return Reply.ok();
    }

    /**
     * POST rest/mbcardmanager/sortvipcard/{tokenId}, body ChangeSortInfo (keyid, sortAsc): the card changes place
     * with the merchant's card before it (sortAsc true) or after it; at either end nothing moves.
     */
    private Object sortVipCard(Call call) {
        List<Map<String, Object>> found = store.rows("vipCards", "keyid", call.field("keyid"));
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No such card");
        }
        Map<String, Object> card = found.get(0);
        String merchantCode = Store.text(card.get("memberCode"));
        manager(call.param(0), merchantCode);
        List<Map<String, Object>> table = store.table("vipCards");
        synchronized (table) {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> row : table) {
                if (merchantCode.equals(Store.text(row.get("memberCode")))) {
                    own.add(row);
                }
            }
            int at = own.indexOf(card);
            int to = !"false".equals(call.field("sortAsc")) ? at - 1 : at + 1;
            if (to >= 0 && to < own.size()) {
                Map<String, Object> other = own.get(to);
                int i = table.indexOf(card);
                int j = table.indexOf(other);
                table.set(i, other);
                table.set(j, card);
            }
        }
        return Reply.ok();
    }

    /**
     * POST rest/mbcardmanager/openmbcardrefillservice/{tokenId}, body MertVipCardRefillInfo (memberCode,
     * defaultMemberCardKeyid = one of the merchant's cards): renews the merchant's card refill service (table
     * "refillSettings"). A bill for the stored year fee is made unpaid (table "bills", billType "mbcardrefill",
     * with the card chosen); the service's end date moves on only once its bill is paid, which no stand-in here
     * does. BillPaymentResult: the bill.
     */
    private Object renewRefillService(Call call) {
        String merchantCode = call.field("memberCode");
        manager(call.param(0), merchantCode);
        List<Map<String, Object>> found = store.rows("refillSettings", "memberCode", merchantCode);
        if (found.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The card refill service is not open");
        }
        if (store.rows("vipCards", "keyid", call.field("defaultMemberCardKeyid")).stream()
                .noneMatch(card -> merchantCode.equals(Store.text(card.get("memberCode"))))) {
            throw Reply.refuse(Reply.REFUSED, "Choose one of the merchant's cards");
        }
        String fee = Store.text(found.get(0).get("yearFee"));
        if (fee.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The renewal has no fee set");
        }
        List<Map<String, Object>> fees = store.rows("serviceFees", "billType", "mbcard");
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("billNo", "B" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + (store.table("bills").size() + 1));
        bill.put("billType", "mbcardrefill");
        bill.put("merchantCode", merchantCode);
        bill.put("currency", fees.isEmpty() ? "" : Store.text(fees.get(0).get("currency")));
        bill.put("amount", fee);
        bill.put("defaultMemberCardKeyid", call.field("defaultMemberCardKeyid"));
        bill.put("paid", Boolean.FALSE);
        store.table("bills").add(bill);
        Map<String, Object> reply = Reply.ok();
        for (String f : new String[]{"amount", "billNo", "billType", "currency"}) {
            reply.put(f, bill.get(f));
        }
        return reply;
    }

    /** Refused unless the token is one given at login to a manager of the merchant. */
    private void manager(String tokenId, String merchantCode) {
        boolean manages = false;
        for (Map<String, Object> staff : store.rows("merchantStaff", "tokenId", tokenId)) {
            Object codes = staff.get("merchantCodes");
            manages |= !tokenId.isEmpty()
                    && (codes instanceof List ? ((List<?>) codes).contains(merchantCode) : merchantCode.equals(Store.text(codes)));
        }
        if (!manages) {
            throw Reply.refuse(Reply.REFUSED, "Not a manager of this merchant");
        }
    }

    private List<Map<String, Object>> vipCards(String merchantCode) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : store.rows("vipCards", "memberCode", merchantCode)) {
            cards.add(new LinkedHashMap<>(card));
        }
        return cards;
    }

    // helpers

    /** The token of the active account it names; refused otherwise. */
    private String account(String token) {
        Map<String, Object> account = store.accountByToken(token);
        if (account == null || !Boolean.TRUE.equals(account.get("active"))) {
            throw Reply.refuse(Reply.REFUSED, "Unknown account");
        }
        return token;
    }

    private Map<String, Object> ownMessage(String token, String msgId) {
        account(token);
        for (Map<String, Object> msg : store.rows("messages", "msgId", msgId)) {
            if (token.equals(Store.text(msg.get("token")))) {
                return msg;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such message");
    }

    /** A message as the app's YpMessageInfo reads it (the stored codes left out). */
    private static Map<String, Object> info(Map<String, Object> msg) {
        Map<String, Object> info = new LinkedHashMap<>(msg);
        info.remove("token");
        info.remove("confirmCode");
        info.putIfAbsent("keyId", msg.get("msgId"));
        return info;
    }
}
