package com.zalvonor.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): what the app's own Apache HttpClient
 * calls reach, outside its OkHttpStack (the setting maps their hosts too):
 * <ul>
 * <li>the web pages' POST plug-in (plugins.HttpUtils, a form, no key pair): the lucky-shake page posts a shake;
 * table "shakes" (token, cityCode, date);</li>
 * <li>smart (cloud) printers of a merchant (management CloudPrinterDao, smartprinter/...): table "smartPrinters"
 * (merchantCode, apiKey, online, ssid and the fields of the app's CloudPrinterInfo: keyId, printerScn = the
 * serial the server gives, printName, printerModel, the six print flags); the merchant's Wi-Fi is read from
 * "wifis" (MerchantStoreEndpoints: memberCode, wifiId, wifiPwd, wifiType); the YP token is the tokenId of a
 * "merchantStaff" row, whose merchantCodes name the merchants it may change;</li>
 * <li>the smart printer itself, configured over its own Wi-Fi at 192.168.10.1 (AddIntelPrinterActivity: GET/POST
 * /sys/, POST /sys/network, no key pair): table "smartPrinterDevice", one row, the printer in reach (configured,
 * status 2 = joined the network, failure, ssid, psn, surl, acked). It joins the network it is given when a
 * merchant's Wi-Fi has that name and password; then the smart printer with its serial is online.</li>
 * </ul>
 */
final class PrintEndpoints {

    private final Store store;

    PrintEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        // the web page posts through the plug-in's own client, with no key pair
        server.openRoute("/yp/rest/shake/luckyshake", this::luckyShake);
        server.route("/yp/rest/smartprinter/checkwifiset", this::checkWifi);
        server.route("/yp/rest/smartprinter/addprinter", this::addPrinter);
        server.route("/yp/rest/smartprinter/getmsmartprinters", this::smartPrinters);
        server.route("/yp/rest/smartprinter/updateprinter", this::updatePrinter);
        server.route("/yp/rest/smartprinter/deleteprinter", this::deletePrinter);
        // the printer's own web service, reached over its Wi-Fi without the key pair
        server.openRoute("/sys", this::printerSys);
        server.openRoute("/sys/network", this::printerNetwork);
    }

    private static final String[] FLAGS = {"produceStatus", "bookingStatus", "customerStatus", "checkProductStatus",
            "voucherStatus", "orderVoucherStatus"};

    /**
     * POST smartprinter/checkwifiset/{ypToken}/{mertCode}: CloudPrinterSetResult, the merchant's Wi-Fi (wifiName,
     * wifiPwd, wifiType; "" when the merchant keeps none), psn and serviceUrl "" (no printer made yet).
     */
    private Object checkWifi(Call call) {
        String mertCode = merchantOf(call.param(0), call.param(1));
        List<Map<String, Object>> wifis = store.rows("wifis", "memberCode", mertCode);
        Map<String, Object> reply = Reply.ok();
        reply.put("wifiName", wifis.isEmpty() ? "" : Store.text(wifis.get(0).get("wifiId")));
        reply.put("wifiPwd", wifis.isEmpty() ? "" : Store.text(wifis.get(0).get("wifiPwd")));
        reply.put("wifiType", wifis.isEmpty() ? "" : Store.text(wifis.get(0).get("wifiType")));
        reply.put("psn", "");
        reply.put("serviceUrl", "");
        return reply;
    }

    /**
     * POST smartprinter/addprinter/{ypToken}/{mertCode} CloudPrinterInfo: makes the merchant's smart printer (new
     * keyId, serial and print key, offline until it joins the shop's Wi-Fi); CloudPrinterSetResult psn = the serial,
     * serviceUrl = where the printer fetches its jobs. No name, or a name the merchant already gave: "01".
     */
    private Object addPrinter(Call call) {
        String mertCode = merchantOf(call.param(0), call.param(1));
        String name = call.field("printName").trim();
        if (name.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The printer needs a name");
        }
        for (Map<String, Object> p : store.rows("smartPrinters", "merchantCode", mertCode)) {
            if (name.equals(p.get("printName"))) {
                throw Reply.refuse(Reply.REFUSED, "A printer of this shop has this name");
            }
        }
        int n = store.table("smartPrinters").size() + 1;
        Map<String, Object> printer = new LinkedHashMap<>();
        printer.put("merchantCode", mertCode);
        printer.put("keyId", "SP" + n);
        printer.put("printerScn", String.format("YP%s%04d", mertCode, n));
        printer.put("apiKey", store.newToken());
        printer.put("printName", name);
        printer.put("printerModel", call.field("printerModel"));
        for (String flag : FLAGS) {
            printer.put(flag, Boolean.TRUE.equals(call.body.get(flag)));
        }
        printer.put("online", Boolean.FALSE);
        store.table("smartPrinters").add(printer);
        Map<String, Object> reply = Reply.ok();
        reply.put("psn", printer.get("printerScn"));
        reply.put("serviceUrl", "https://print.example/yp/rest/yocloud/net_print_json/" + printer.get("apiKey"));
        return reply;
    }

    /** POST smartprinter/getmsmartprinters/{ypToken}/{mertCode}: CloudPrinterResult, printers = the merchant's. */
    private Object smartPrinters(Call call) {
        String mertCode = merchantOf(call.param(0), call.param(1));
        List<Map<String, Object>> printers = new ArrayList<>();
        for (Map<String, Object> p : store.rows("smartPrinters", "merchantCode", mertCode)) {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String field : new String[]{"keyId", "printerScn", "printName", "printerModel"}) {
                info.put(field, p.get(field));
            }
            for (String flag : FLAGS) {
                info.put(flag, p.get(flag));
            }
            printers.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("printers", printers);
        return reply;
    }

    /** POST smartprinter/updateprinter/{ypToken} CloudPrinterInfo: the name and flags of the printer keyId names. */
    private Object updatePrinter(Call call) {
        Map<String, Object> printer = printerOf(call.param(0), "keyId", call.field("keyId"));
        if (!call.field("printName").trim().isEmpty()) {
            printer.put("printName", call.field("printName").trim());
        }
        for (String flag : FLAGS) {
            printer.put(flag, Boolean.TRUE.equals(call.body.get(flag)));
        }
        return Reply.ok();
    }

    /** POST smartprinter/deleteprinter/{ypToken}/{printerScn}: removes the printer with that serial. */
    private Object deletePrinter(Call call) {
        store.table("smartPrinters").remove(printerOf(call.param(0), "printerScn", call.param(1)));
        return Reply.ok();
    }

    /**
     * The printer's /sys/: GET answers its state {"connection":{"station":{"configured","status"[,"failure"]}}};
     * POST {"prov":{"client_ack":1}} ends the set-up, POST {"connection":{"station":{"configured":0}}} resets it.
     */
    @SuppressWarnings("unchecked")
    private Object printerSys(Call call) {
        Map<String, Object> device = device();
        if ("GET".equals(call.method)) {
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("configured", device.get("configured"));
            station.put("status", device.get("status"));
            if (!Store.text(device.get("failure")).isEmpty()) {
                station.put("failure", device.get("failure"));
            }
            return Map.of("connection", Map.of("station", station));
        }
        if (call.body.get("prov") instanceof Map && "1".equals(Store.text(((Map<String, Object>) call.body.get("prov")).get("client_ack")))) {
            device.put("acked", Boolean.TRUE);
            return success();
        }
        if (call.body.get("connection") instanceof Map) {
            device.put("configured", 0);
            device.put("status", 0);
            device.put("failure", "");
            device.put("acked", Boolean.FALSE);
            return success();
        }
        return Map.of("error", "unknown request");
    }

    /**
     * The printer's /sys/network {ssid, key, security, channel, ip, psn, surl}: keeps the network and its serial and
     * joins the network when a merchant's Wi-Fi has this name and password ("auth_failed" otherwise); once joined,
     * the smart printer with this serial is online.
     */
    private Object printerNetwork(Call call) {
        Map<String, Object> device = device();
        String ssid = call.field("ssid");
        device.put("configured", 1);
        device.put("ssid", ssid);
        device.put("psn", call.field("psn"));
        device.put("surl", call.field("surl"));
        boolean joined = false;
        for (Map<String, Object> wifi : store.rows("wifis", "wifiId", ssid)) {
            joined |= call.field("key").equals(Store.text(wifi.get("wifiPwd")));
        }
        device.put("status", joined ? 2 : 1);
        device.put("failure", joined ? "" : "auth_failed");
        if (joined) {
            for (Map<String, Object> p : store.rows("smartPrinters", "printerScn", call.field("psn"))) {
                p.put("online", Boolean.TRUE);
                p.put("ssid", ssid);
            }
        }
        return success();
    }

    private Map<String, Object> device() {
        List<Map<String, Object>> table = store.table("smartPrinterDevice");
        if (table.isEmpty()) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("configured", 0);
            device.put("status", 0);
            table.add(device);
        }
        return table.get(0);
    }

    private static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", 0);
        return answer;
    }

    /** The merchant code, when the YP token is a person's who manages that merchant; else "01". */
    private String merchantOf(String ypToken, String mertCode) {
        for (Map<String, Object> staff : store.rows("merchantStaff", "tokenId", ypToken)) {
            Object codes = staff.get("merchantCodes");
            if (!ypToken.isEmpty() && codes instanceof List && ((List<?>) codes).contains(mertCode)) {
                return mertCode;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "Please log in again");
    }

    /** The smart printer whose field has this value, of a merchant the token's person manages; else "01". */
    private Map<String, Object> printerOf(String ypToken, String field, String value) {
        for (Map<String, Object> p : store.rows("smartPrinters", field, value)) {
            if (!value.isEmpty()) {
                merchantOf(ypToken, Store.text(p.get("merchantCode")));
                return p;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such printer");
    }

    /**
     * POST shake/luckyshake (form: tokenId, cityCode): keeps the shake of the account the token names; answers
     * shakeTimes = the account's shakes today. A token no account has: "01".
     */
    private Object luckyShake(Call call) {
        String token = call.field("tokenId");
        if (token.isEmpty() || store.accountByToken(token) == null) {
            throw Reply.refuse(Reply.REFUSED, "No account has this token");
        }
        String today = LocalDate.now().toString();
        Map<String, Object> shake = new LinkedHashMap<>();
        shake.put("token", token);
        shake.put("cityCode", call.field("cityCode"));
        shake.put("date", today);
        store.table("shakes").add(shake);
        int times = 0;
        for (Map<String, Object> s : store.table("shakes")) {
            if (token.equals(s.get("token")) && today.equals(s.get("date"))) {
                times++;
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("shakeTimes", times);
        return reply;
    }
}
