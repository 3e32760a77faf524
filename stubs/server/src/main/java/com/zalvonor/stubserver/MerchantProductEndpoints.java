package com.zalvonor.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant's products (publish per booth, add and edit).
 * <p>
 * Products are rows of the shared table "products" (the consumer side's YoShopProduceInfo fields mtCode, prodKeyId,
 * prodName, prodPrice, grpCode, recommended are kept beside the merchant side's YoShopProdManageInfo fields keyid,
 * memberCode, prodCode, prodName, prodPrice, prodQty, discRate, recmdStatus, displayStatus, productGroupInfo,
 * boothInfo, cloudPrinterInfo, prodImgAry, prodOptAry, optGroupInfoAry, prodSpecAry, prodMatchAry...), in the order
 * of their "sort". Their group is a row of "productGroups" (by keyid, giving grpCode), their booth a row of "booths",
 * their printer a row of "netPrinters" (merchantCode + CloudPrinterInfo). Product pictures are rows of "images"
 * (keyid, memberCode, prodKeyid, url, bytes). Calls carry the manager's YP token, which must name an account.
 */
final class MerchantProductEndpoints {

    private static final int PAGE_SIZE = 20;

    private final Store store;
    private long nextKey = 1;

    MerchantProductEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/yoshopmanager/yoshopprodsmanage", this::products);
        // the products a combination or a promotion is made of (SalesMatchDao.getSalesProduces) are listed alike
        server.route("/yp/rest/yoshopmanager/getsalesprods", this::products);
        server.route("/yp/rest/yoshopmanager/getyoshopprodinfo", this::product);
        server.route("/yp/rest/yoshopmanager/saveyoshopprod", this::saveProduct);
        server.route("/yp/rest/yoshopmanager/delyoshopprods", this::deleteProducts);
        server.route("/yp/rest/yoshopmanager/discyoshopprods", this::discount);
        server.route("/yp/rest/yoshopmanager/recommyoshopprods", this::recommend);
        server.route("/yp/rest/yoshopmanager/sortyoshopprods", this::sort);
        server.route("/yp/rest/smartprinter/getproductprinters", this::printers);
        server.route("/yp/rest/images/addimage", this::addImage);
        server.route("/yp/rest/images/removeimage", this::removeImage);
        // the image loader fetches a picture by its address, without the key pair
        server.openRoute("/uploadimg", this::picture);
    }

    /**
     * POST yoshopmanager/yoshopprodsmanage/{ypToken} and yoshopmanager/getsalesprods/{ypToken} YoShopManageSearchInfo
     * (memberCode, reqPage, boothKeyid, prodName): GetYoShopProdManageResult, prodAry = one page of the merchant's
     * products (of the booth, when one is named; whose name holds prodName).
     */
    private Object products(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String booth = call.field("boothKeyid");
        String name = call.field("prodName").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : merchantProducts(mertCode)) {
            if (!booth.isEmpty() && !booth.equals(boothKeyid(row))) {
                continue;
            }
            if (!name.isEmpty() && !Store.text(row.get("prodName")).toLowerCase().contains(name)) {
                continue;
            }
            found.add(info(row));
        }
        int page = Math.max(1, number(call.field("reqPage"), 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> reply = Reply.ok();
        reply.put("prodAry", new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
        return reply;
    }

    /** GET yoshopmanager/getyoshopprodinfo/{ypToken}/{keyid}: YoShopProdManageInfoResult, yoShopProdManageInfo. */
    private Object product(Call call) {
        account(call.param(0));
        Map<String, Object> reply = Reply.ok();
        reply.put("yoShopProdManageInfo", info(productRow(call.param(1))));
        return reply;
    }

    /**
     * POST yoshopmanager/saveyoshopprod/{ypToken} YoShopProdManageInfo: adds the product (no keyid) or updates the
     * one its keyid names. Code, name and price are needed, the price a number, the code one of its own among the
     * merchant's products; the group, booth and printer sent must be the merchant's. YPAddRestResult, keyid.
     */
    private Object saveProduct(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String keyid = call.field("keyid");
        String code = call.field("prodCode").trim();
        if (code.isEmpty() || call.field("prodName").trim().isEmpty() || call.field("prodPrice").trim().isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "The product's code, name and price are needed");
        }
        try {
            Double.parseDouble(call.field("prodPrice"));
        } catch (NumberFormatException e) {
            throw Reply.refuse(Reply.REFUSED, "Wrong price: " + call.field("prodPrice"));
        }
        for (Map<String, Object> other : merchantProducts(mertCode)) {
            if (code.equals(Store.text(other.get("prodCode"))) && !keyid.equals(productKey(other))) {
                throw Reply.refuse(Reply.REFUSED, "Product code " + code + " is taken");
            }
        }
        String groupCode = "";
        String groupKey = Store.text(map(call.body.get("productGroupInfo")).get("keyid"));
        if (!groupKey.isEmpty()) {
            Map<String, Object> group = first("productGroups", "keyid", groupKey);
            if (group == null || !mertCode.equals(Store.text(group.get("memberCode")))) {
                throw Reply.refuse(Reply.REFUSED, "No such product group");
            }
            groupCode = Store.text(group.get("grpCode"));
        }
        String boothKey = Store.text(map(call.body.get("boothInfo")).get("keyid"));
        if (!boothKey.isEmpty() && first("booths", "keyid", boothKey) == null) {
            throw Reply.refuse(Reply.REFUSED, "No such booth");
        }
        Map<String, Object> row;
        List<Map<String, Object>> table = store.table("products");
        synchronized (table) {
            if (keyid.isEmpty()) {
                keyid = newKey();
                row = new LinkedHashMap<>();
                row.put("sort", merchantProducts(mertCode).size() + 1);
                table.add(row);
            } else {
                row = productRow(keyid);
            }
            row.putAll(call.body);
            row.put("keyid", keyid);
            row.put("prodKeyId", keyid);
            row.put("memberCode", mertCode);
            row.put("mtCode", mertCode);
            row.put("grpCode", groupCode);
            row.put("recommended", Boolean.TRUE.equals(call.body.get("recmdStatus")));
            // the pictures are kept once, in "images"; the product keeps their keys and addresses
            List<Map<String, Object>> images = new ArrayList<>();
            if (call.body.get("prodImgAry") instanceof List) {
                for (Object sent : (List<?>) call.body.get("prodImgAry")) {
                    Map<String, Object> image = first("images", "keyid", Store.text(map(sent).get("keyid")));
                    if (image != null) {
                        image.put("prodKeyid", keyid);
                        Map<String, Object> kept = new LinkedHashMap<>();
                        kept.put("keyid", image.get("keyid"));
                        kept.put("imgUrl", image.get("url"));
                        images.add(kept);
                    }
                }
            }
            row.put("prodImgAry", images);
            row.put("imgUrl", images.isEmpty() ? "" : images.get(0).get("imgUrl"));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("keyid", keyid);
        return reply;
    }

    /** POST yoshopmanager/delyoshopprods/{ypToken} RemoveInfo: deletes the products chosen (and their pictures). */
    private Object deleteProducts(Call call) {
        account(call.param(0));
        List<Map<String, Object>> chosen = chosen(call);
        store.table("products").removeAll(chosen);
        for (Map<String, Object> product : chosen) {
            store.table("images").removeIf(image -> productKey(product).equals(Store.text(image.get("prodKeyid"))));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/discyoshopprods/{ypToken} YoShopProdDiscInfo: the products' discount, 0 to 100 (per cent). */
    private Object discount(Call call) {
        account(call.param(0));
        double rate;
        try {
            rate = Double.parseDouble(call.field("discount"));
        } catch (NumberFormatException e) {
            rate = -1;
        }
        if (rate < 0 || rate > 100) {
            throw Reply.refuse(Reply.REFUSED, "The discount is a number from 0 to 100");
        }
        for (Map<String, Object> product : chosen(call)) {
            product.put("discRate", call.field("discount"));
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/recommyoshopprods/{ypToken} RemoveInfo: the products chosen become recommended. */
    private Object recommend(Call call) {
        account(call.param(0));
        for (Map<String, Object> product : chosen(call)) {
            product.put("recmdStatus", true);
            product.put("recommended", true);
        }
        return Reply.ok();
    }

    /** POST yoshopmanager/sortyoshopprods/{ypToken} ChangeSortInfo: moves the product one place up or down. */
    private Object sort(Call call) {
        account(call.param(0));
        Map<String, Object> product = productRow(call.field("keyid"));
        List<Map<String, Object>> list = merchantProducts(Store.text(product.get("memberCode")));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("sort", i + 1);
        }
        int at = list.indexOf(product);
        int to = "false".equals(call.field("sortAsc")) ? at + 1 : at - 1;
        if (to >= 0 && to < list.size()) {
            list.get(to).put("sort", at + 1);
            product.put("sort", to + 1);
        }
        return Reply.ok();
    }

    /** GET smartprinter/getproductprinters/{ypToken}/{mertCode}: CloudPrinterResult, printers = the merchant's "netPrinters". */
    private Object printers(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.param(1));
        List<Map<String, Object>> printers = new ArrayList<>();
        for (Map<String, Object> printer : store.rows("netPrinters", "merchantCode", mertCode)) {
            Map<String, Object> info = new LinkedHashMap<>(printer);
            info.remove("merchantCode");
            printers.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("printers", printers);
        return reply;
    }

    /**
     * POST images/addimage/{ypToken} ImgInfo (memberCode, prodKeyid, imageType, imgUrlByte): keeps the picture in
     * "images"; YpImageAddResult, keyId and imageURL (the address it is shown from).
     */
    private Object addImage(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        Object bytes = call.body.get("imgUrlByte");
        if (!(bytes instanceof List) || ((List<?>) bytes).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No picture sent");
        }
        String keyid = newKey();
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("keyid", keyid);
        image.put("memberCode", mertCode);
        image.put("prodKeyid", call.field("prodKeyid"));
        image.put("imageType", call.field("imageType"));
        image.put("url", "https://images.example/uploadimg/product/" + keyid + ".png");
        image.put("bytes", bytes);
        store.table("images").add(image);
        Map<String, Object> reply = Reply.ok();
        reply.put("keyId", keyid);
        reply.put("imageURL", image.get("url"));
        return reply;
    }

    /** POST images/removeimage/{ypToken} ImgRemoveInfo (memberCode, imgKeyid): drops the merchant's picture. */
    private Object removeImage(Call call) {
        account(call.param(0));
        String mertCode = merchant(call.field("memberCode"));
        String keyid = call.field("imgKeyid");
        Map<String, Object> image = first("images", "keyid", keyid);
        if (image == null || !mertCode.equals(Store.text(image.get("memberCode")))) {
            throw Reply.refuse(Reply.REFUSED, "No such picture");
        }
        store.table("images").remove(image);
        for (Map<String, Object> product : merchantProducts(mertCode)) {
            if (product.get("prodImgAry") instanceof List) {
                ((List<?>) product.get("prodImgAry")).removeIf(kept -> keyid.equals(Store.text(map(kept).get("keyid"))));
            }
        }
        return Reply.ok();
    }

    /**
     * GET uploadimg/{kind}/{name}.png (the address answered for a picture sent as bytes: products, booths, VIP
     * cards, options): the picture's PNG bytes as uploaded, from table "images".
     */
    private Object picture(Call call) {
        String path = "/uploadimg/" + String.join("/", call.params);
        Map<String, Object> image = null;
        for (Map<String, Object> row : store.rows("images", null, null)) {
            if (Store.text(row.get("url")).endsWith(path) && row.get("bytes") instanceof List) {
                image = row;
            }
        }
        if (image == null) {
            throw Reply.refuse(Reply.REFUSED, "No such picture");
        }
        List<?> sent = (List<?>) image.get("bytes");
        byte[] bytes = new byte[sent.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) sent.get(i)).byteValue();
        }
        return bytes;
    }

    // helpers

    /** A product as the app's YoShopProdManageInfo reads it (rows added by the consumer side too). */
    private Map<String, Object> info(Map<String, Object> row) {
        Map<String, Object> info = new LinkedHashMap<>(row);
        info.put("keyid", productKey(row));
        info.put("memberCode", Store.text(row.get("memberCode")).isEmpty() ? row.get("mtCode") : row.get("memberCode"));
        info.putIfAbsent("recmdStatus", Boolean.TRUE.equals(row.get("recommended")));
        Map<String, Object> group = map(row.get("productGroupInfo"));
        if (group.isEmpty() && !Store.text(row.get("grpCode")).isEmpty()) {
            Map<String, Object> stored = first("productGroups", "grpCode", Store.text(row.get("grpCode")));
            if (stored != null) {
                group.put("keyid", stored.get("keyid"));
                group.put("grpCode", stored.get("grpCode"));
                group.put("grpName", stored.get("grpName"));
            }
        }
        info.put("productGroupInfo", group);
        info.put("cloudPrinterInfo", map(row.get("cloudPrinterInfo")));
        for (String list : new String[]{"prodImgAry", "prodOptAry", "optGroupInfoAry", "prodSpecAry", "prodMatchAry"}) {
            info.putIfAbsent(list, new ArrayList<>());
        }
        return info;
    }

    private List<Map<String, Object>> merchantProducts(String mertCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.rows("products", null, null)) {
            if (mertCode.equals(Store.text(row.get("memberCode"))) || mertCode.equals(Store.text(row.get("mtCode")))) {
                out.add(row);
            }
        }
        out.sort((a, b) -> Integer.compare(number(Store.text(a.get("sort")), Integer.MAX_VALUE),
                number(Store.text(b.get("sort")), Integer.MAX_VALUE)));
        return out;
    }

    private static String productKey(Map<String, Object> row) {
        String keyid = Store.text(row.get("keyid"));
        return keyid.isEmpty() ? Store.text(row.get("prodKeyId")) : keyid;
    }

    private static String boothKeyid(Map<String, Object> row) {
        return Store.text(map(row.get("boothInfo")).get("keyid"));
    }

    private Map<String, Object> productRow(String keyid) {
        for (Map<String, Object> row : store.rows("products", null, null)) {
            if (!keyid.isEmpty() && keyid.equals(productKey(row))) {
                return row;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such product: " + keyid);
    }

    /** The products the RemoveInfo / YoShopProdDiscInfo names; none chosen or an unknown one: "01". */
    private List<Map<String, Object>> chosen(Call call) {
        Object keyids = call.body.get("keyids");
        if (!(keyids instanceof List) || ((List<?>) keyids).isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "No product chosen");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object keyid : (List<?>) keyids) {
            out.add(productRow(Store.text(keyid)));
        }
        return out;
    }

    private Map<String, Object> first(String table, String field, String value) {
        for (Map<String, Object> row : store.rows(table, null, null)) {
            if (!value.isEmpty() && value.equals(Store.text(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    private void account(String ypToken) {
        if (store.accountByToken(ypToken) == null) {
            throw Reply.refuse(Reply.REFUSED, "Unknown account");
        }
    }

    /** The merchant code, checked against the merchants stored. */
    private String merchant(String mertCode) {
        if (first("merchants", "merchantCode", mertCode) == null) {
            throw Reply.refuse(Reply.REFUSED, "Unknown merchant");
        }
        return mertCode;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? new LinkedHashMap<>((Map<String, Object>) value) : new LinkedHashMap<>();
    }

    private synchronized String newKey() {
        return "P" + (System.currentTimeMillis() % 100000000L * 1000 + nextKey++);
    }

    private static int number(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
