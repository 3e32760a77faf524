package com.zalvonor.stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the consumer's own
 * account: password login and reset (dao.AccountDao), the profile and its avatar,
 * the login password, and registration by phone number with a picture code and an SMS code
 * (dao.CountryCodeDao); and the web checkout's failed gateway payment (dao.YoCashDao).
 * The SMS gateway and the mail server are stand-ins: they print what they would send on the
 * console and keep it in the tables "smsCodes" and "mails".
 * <p>
 * Fields kept on an account besides Store's own: loginPwd, userMail, sex, bdate, imgUrl, yp,
 * barCode, cityCode, noticeId, and "logos" (file name to the uploaded picture's bytes).
 * Tables: "countries" (ctCd, ctNm; the country list the app picks from), "dysnCodes" (picture
 * codes checked: tokenId, phone), "smsCodes" (to, text, tokenId, smsCode, used), "mails" (to, text),
 * "failedPays" (the web checkout's gateway payments reported failed: tn, token, reports).
 */
final class ConsumerAccountEndpoints {

    /** Calling codes offered when no seed gives a country list. */
    private static final String[][] COUNTRIES = {
            {"853", "Macau"}, {"852", "Hong Kong"}, {"86", "China"}, {"886", "Taiwan"}, {"1", "United States"}
    };

    /** Where avatars are served from: personAccInfo.imgUrl is this plus the avatar's file name. */
    private static final String IMAGES = "https://images.example/uploadimg/images/";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    ConsumerAccountEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        List<Map<String, Object>> countries = store.table("countries");
        synchronized (countries) {
            if (countries.isEmpty()) {
                for (String[] c : COUNTRIES) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ctCd", c[0]);
                    row.put("ctNm", c[1]);
                    countries.add(row);
                }
            }
        }
        server.route("/yp/rest/token/person/loggingusers", this::login);
        server.route("/yp/rest/token/person/resetpwd", this::resetPassword);
        server.route("/yp/rest/token/person/ypaccinfo", this::accountInfo);
        server.route("/yp/rest/token/person/newaccinfo", this::updateAccountInfo);
        server.route("/yp/rest/token/person/uploadAcctLogo", this::uploadLogo);
        server.route("/yp/rest/token/person/loginnewpwd", this::newLoginPwd);
        server.route("/yp/rest/token/person/loginpwd", this::changeLoginPwd);
        server.route("/yp/rest/country/ypcountries", this::countries);
        server.route("/yp/rest/dysn/checkdysncode", this::checkDysnCode);
        server.route("/yp/rest/dysn/getdysncode", this::getDysnCode);
        server.route("/yp/rest/token/person/activeusers", this::activeUsers);
        server.route("/yp/rest/token/person/reactiveusers", this::reactiveUsers);
        server.route("/yp/rest/token/gatewaypay/paidfail", this::paidFail);
    }

    // login and password

    /**
     * POST rest/token/person/loggingusers/{token}, body ActiveAcctInfo (loginPwd, phoneIm,
     * cityCode): the account the token names must be active and the password its own.
     */
    private Object login(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        String loginPwd = Store.text(account.get("loginPwd"));
        if (loginPwd.isEmpty() || !loginPwd.equals(call.field("loginPwd"))) {
            throw Reply.refuse(Reply.REFUSED, "Wrong password");
        }
        if (!call.field("cityCode").isEmpty()) {
            account.put("cityCode", call.field("cityCode"));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("nkName", Store.text(account.get("nkName")));
        return reply;
    }

    /**
     * POST rest/token/person/resetpwd/{token}: makes a new password and mails it to the account's
     * mail address (the mail stand-in prints it); rmk tells where it went.
     */
    private Object resetPassword(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        String mail = Store.text(account.get("userMail"));
        if (Store.text(account.get("loginPwd")).isEmpty() || mail.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No login password or e-mail is set for this account");
        }
        String pwd = digits(4) + letters(4);
        account.put("loginPwd", pwd);
        send("mails", mail, "Your new login password: " + pwd);
        Map<String, Object> reply = Reply.ok();
        reply.put("rmk", "A new password has been sent to " + mail);
        return reply;
    }

    /** POST rest/token/person/loginnewpwd/{token}, body PwdInfo (changePwd, userMail). */
    private Object newLoginPwd(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        if (!Store.text(account.get("loginPwd")).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "A login password is already set");
        }
        return setPassword(account, call);
    }

    /** POST rest/token/person/loginpwd/{token}, body PwdInfo (oldPwd, changePwd, userMail). */
    private Object changeLoginPwd(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        String loginPwd = Store.text(account.get("loginPwd"));
        if (loginPwd.isEmpty() || !loginPwd.equals(call.field("oldPwd"))) {
            throw Reply.refuse(Reply.REFUSED, "The old password is wrong");
        }
        return setPassword(account, call);
    }

    private Object setPassword(Map<String, Object> account, Call call) {
        String pwd = call.field("changePwd");
        String mail = call.field("userMail").trim();
        if (pwd.isEmpty() || mail.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Password and e-mail are needed");
        }
        account.put("loginPwd", pwd);
        account.put("userMail", mail);
        return Reply.ok();
    }

    // profile

    /**
     * POST rest/token/person/ypaccinfo/{token}: GetPersonAccResult, personAccInfo; imgUrl is the
     * address of the avatar (the app finds its built-in avatars by the file name in it).
     */
    private Object accountInfo(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        Map<String, Object> info = new LinkedHashMap<>();
        String phone = Store.text(account.get("countryCode")) + Store.text(account.get("phoneCode"));
        info.put("barCode", account.containsKey("barCode") ? Store.text(account.get("barCode")) : phone);
        info.put("bdate", Store.text(account.get("bdate")));
        info.put("countryCode", Store.text(account.get("countryCode")));
        String logo = Store.text(account.get("imgUrl"));
        info.put("imgUrl", logo.isEmpty() ? "" : IMAGES + logo);
        info.put("nkName", Store.text(account.get("nkName")));
        info.put("phoneCode", Store.text(account.get("phoneCode")));
        info.put("sex", number(account.get("sex")));
        info.put("yobd", number(account.get("yobd")));
        info.put("yp", number(account.get("yp")));
        info.put("rateYoPoint", Boolean.TRUE.equals(account.get("rateYoPoint")));
        Map<String, Object> reply = Reply.ok();
        reply.put("personAccInfo", info);
        return reply;
    }

    /**
     * POST rest/token/person/newaccinfo/{token}, body PersonAccInfo: keeps the fields a person
     * edits (nickname, sex, birth date, avatar file name).
     */
    private Object updateAccountInfo(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        if (call.field("nkName").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The nickname is empty");
        }
        account.put("nkName", call.field("nkName").trim());
        account.put("sex", number(call.body.get("sex")));
        account.put("bdate", call.field("bdate"));
        // the app sends back the address it was given, or a new file name
        String logo = call.field("imgUrl");
        account.put("imgUrl", logo.substring(logo.lastIndexOf('/') + 1));
        return Reply.ok();
    }

    /**
     * POST rest/token/person/uploadAcctLogo/{token}, body PersonAccInfo with imgUrl (the new file
     * name) and imageByte (the PNG): keeps the picture under its name and makes it the avatar.
     */
    @SuppressWarnings("unchecked")
    private Object uploadLogo(Call call) {
        Map<String, Object> account = activeAccount(call.param(0));
        String name = call.field("imgUrl");
        if (name.isEmpty() || !(call.body.get("imageByte") instanceof List)) {
            throw Reply.refuse(Reply.REFUSED, "No picture sent");
        }
        List<Object> values = (List<Object>) call.body.get("imageByte");
        byte[] png = new byte[values.size()];
        for (int i = 0; i < png.length; i++) {
            png[i] = ((Number) values.get(i)).byteValue();
        }
        ((Map<String, Object>) account.computeIfAbsent("logos", k -> new LinkedHashMap<String, Object>())).put(name, png);
        account.put("imgUrl", name);
        return Reply.ok();
    }

    // registration

    /** GET rest/country/ypcountries: CountryResult, countryAry. */
    private Object countries(Call call) {
        List<Map<String, Object>> countries = store.table("countries");
        List<Map<String, Object>> ary = new ArrayList<>();
        synchronized (countries) {
            for (Map<String, Object> c : countries) {
                ary.add(new LinkedHashMap<>(c));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("countryAry", ary);
        return reply;
    }

    /**
     * POST rest/dysn/checkdysncode/{phone}/{code}, body DysnCodeInfo (cdText, tokenId, crtTime):
     * the code typed must be the picture's, and a picture token is checked once. Answers
     * CheckPhoneCodeResult: phoneCodeExist when the number (calling code + number) has an account.
     */
    private Object checkDysnCode(Call call) {
        String phone = call.param(0);
        String tokenId = call.field("tokenId");
        if (phone.isEmpty() || tokenId.isEmpty() || !call.param(1).equalsIgnoreCase(call.field("cdText"))) {
            throw Reply.refuse(Reply.REFUSED, "Wrong verification code");
        }
        List<Map<String, Object>> checked = store.table("dysnCodes");
        synchronized (checked) {
            for (Map<String, Object> row : checked) {
                if (tokenId.equals(row.get("tokenId"))) {
                    throw Reply.refuse(Reply.REFUSED, "The verification code was used, please take a new one");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tokenId", tokenId);
            row.put("phone", phone);
            checked.add(row);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("phoneCodeExist", accountByFullPhone(phone) != null);
        reply.put("vaildUuid", true);
        return reply;
    }

    /**
     * POST rest/dysn/getdysncode, body DysnCodeInfo: for a picture token checked before, sends a
     * new six-digit SMS code to its number (the SMS stand-in prints it).
     */
    private Object getDysnCode(Call call) {
        String tokenId = call.field("tokenId");
        String phone = null;
        List<Map<String, Object>> checked = store.table("dysnCodes");
        synchronized (checked) {
            for (Map<String, Object> row : checked) {
                if (!tokenId.isEmpty() && tokenId.equals(row.get("tokenId"))) {
                    phone = Store.text(row.get("phone"));
                }
            }
        }
        if (phone == null) {
            throw Reply.refuse(Reply.REFUSED, "Please enter the verification code first");
        }
        String code = digits(6);
        Map<String, Object> sms = send("smsCodes", phone, "Your activation code: " + code);
        sms.put("tokenId", tokenId);
        sms.put("smsCode", code);
        sms.put("used", Boolean.FALSE);
        return Reply.ok();
    }

    /**
     * POST rest/token/person/activeusers, body ActiveAcctInfo (countryCode, phoneCode, noticeId,
     * smsCode, phoneIm = the picture token): a number with no account gets a new one; imeCode is
     * its token.
     */
    private Object activeUsers(Call call) {
        String countryCode = call.field("countryCode");
        String phoneCode = call.field("phoneCode");
        useSmsCode(call, countryCode + phoneCode);
        if (store.accountByPhone(countryCode, phoneCode) != null) {
            throw Reply.refuse(Reply.REFUSED, "This phone number already has an account");
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("countryCode", countryCode);
        account.put("phoneCode", phoneCode);
        account.put("nkName", "");
        account.put("actDate", LocalDate.now().toString());
        account.put("noticeId", call.field("noticeId"));
        store.addAccount(account);
        Map<String, Object> reply = Reply.ok();
        reply.put("imeCode", Store.text(account.get("token")));
        reply.put("actDate", Store.text(account.get("actDate")));
        return reply;
    }

    /**
     * POST rest/token/person/reactiveusers, same body: the number's account moves to this device
     * with a new token (the old one no longer names it); imeCode is the new token.
     */
    private Object reactiveUsers(Call call) {
        String countryCode = call.field("countryCode");
        String phoneCode = call.field("phoneCode");
        useSmsCode(call, countryCode + phoneCode);
        Map<String, Object> account = store.accountByPhone(countryCode, phoneCode);
        if (account == null) {
            throw Reply.refuse(Reply.REFUSED, "This phone number has no account");
        }
        account.put("active", Boolean.TRUE);
        account.put("noticeId", call.field("noticeId"));
        String token = store.renewToken(account);
        Map<String, Object> reply = Reply.ok();
        reply.put("imeCode", token);
        reply.put("actDate", Store.text(account.get("actDate")));
        return reply;
    }

    /** The SMS code sent for the picture token must be the one typed, for this number, unused. */
    private void useSmsCode(Call call, String phone) {
        String tokenId = call.field("phoneIm");
        List<Map<String, Object>> codes = store.table("smsCodes");
        synchronized (codes) {
            Map<String, Object> last = null;
            for (Map<String, Object> sms : codes) {
                if (!tokenId.isEmpty() && tokenId.equals(sms.get("tokenId"))) {
                    last = sms;
                }
            }
            if (last == null || !phone.equals(last.get("to")) || Boolean.TRUE.equals(last.get("used"))
                    || !Store.text(last.get("smsCode")).equals(call.field("smsCode"))) {
                throw Reply.refuse(Reply.REFUSED, "Wrong SMS code");
            }
            last.put("used", Boolean.TRUE);
        }
    }

    // web checkout

    /**
     * POST rest/token/gatewaypay/paidfail/{tn} (C.FAIL_PAY, dao.YoCashDao.failPay): the UnionPay
     * plug-in reports a gateway payment that failed or was cancelled. Kept in the table
     * "failedPays" (tn, token of the device, count of reports).
     */
    private Object paidFail(Call call) {
        String tn = call.param(0);
        if (tn.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No transaction number");
        }
        List<Map<String, Object>> failed = store.table("failedPays");
        synchronized (failed) {
            for (Map<String, Object> row : failed) {
                if (tn.equals(row.get("tn"))) {
                    row.put("reports", number(row.get("reports")) + 1);
                    return Reply.ok();
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tn", tn);
            row.put("token", call.key.token());
            row.put("reports", 1L);
            failed.add(row);
        }
        return Reply.ok();
    }

    // helpers

    private Map<String, Object> activeAccount(String token) {
        Map<String, Object> account = store.accountByToken(token);
        if (account == null || !Boolean.TRUE.equals(account.get("active"))) {
            throw Reply.refuse(Reply.REFUSED, "The account is not active");
        }
        return account;
    }

    private Map<String, Object> accountByFullPhone(String phone) {
        for (Map<String, Object> account : store.accounts) {
            if ((Store.text(account.get("countryCode")) + Store.text(account.get("phoneCode"))).equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** The SMS gateway's and the mail server's stand-in: prints the message and keeps it in the table. */
    private Map<String, Object> send(String table, String to, String text) {
        System.out.println("[" + table + "] to " + to + ": " + text);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("to", to);
        message.put("text", text);
        store.table(table).add(message);
        return message;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String letters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('a' + random.nextInt(26)));
        }
        return sb.toString();
    }
}
