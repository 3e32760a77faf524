package com.zalvonor.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement REST server (stands in for the app's back end): what the consumer app
 * browses: cities, city adverts, merchants and their promotions, comments, pictures, fans, the
 * home page's product sections, and a shop's products (dao.AdvertiseDao, BasicAppDao,
 * PromotionDao, HomepageDao, LoveShopDao, ManagementDao, AccountDao fans, YoShopDao, ProductDao),
 * and what a shop shows inside it (YoShopProdDao, SignInGiftDao, VipPromProduceDao, MyOrderDao).
 * Also the map provider's coordinate service that PromotionDao calls (api.map.baidu.com, which the
 * app's setting maps here): open paths, answered in that service's own shape.
 * <p>
 * Tables (seed section "tables", or {@code store.table(name)} in a test); the field names are those
 * of the app's beans, plus the few marked "server's own":
 * <ul>
 * <li>"cities": CityInfo (countryCode, areaCode, cityCode, cityName);</li>
 * <li>"cityAdvs": AdvertisingInfo (advId, imageUrl, linkUrl, mtCode, mertName, hasYoshop) with
 * cityCode; clicks are counted on the record as clickCount;</li>
 * <li>"merchants": PromotionInfo (mechantCode, mertName, mertAddress, mertTel, latt, longt,
 * logImgUrl, starLevel, promName, promDesc, supportTakeout, hadYocash, hadStamp, hasMemberCard,
 * hadWelGift...) with the server's own cityCode, industry (an industry type code), webShop
 * (true: a web shop), parentCode (the head shop of a branch), canInshop/canTakeaway/canPickup
 * and images (ImageInfo records);</li>
 * <li>"industryTypes": MerchantIndustryType (typeCode, typeName);</li>
 * <li>"promotions": PromotionInfo of one merchant's promotion (mechantCode, keyId, promName,
 * promDesc, promType, dateFr, dateEd...);</li>
 * <li>"comments": CommentsInfo (toMerberCode = the merchant, nkName, comments, starLevel,
 * comtdate);</li>
 * <li>"fans": token and mechantCode, one row per account following a merchant;</li>
 * <li>"vipProds": VipPromProduceInfo (mtCode, prodKeyId, prodName, prodPrice, curCode...);</li>
 * <li>"products": YoShopProduceInfo (mtCode, prodKeyId, prodCode, prodName, prodPrice, curCode,
 * grpCode...) with the server's own merttype ("1" bought on line, "2" enjoyed in the shop);</li>
 * <li>"productGroups": YoShopProdGroupInfo (mtCode, grpCode, grpName) of a shop's menu;</li>
 * <li>"wifis" (MerchantStoreEndpoints keeps them: memberCode, wifiId, wifiPwd), "signInGifts" (memberCode
 * and YoFunGiftInfo fields, restNum = shares left), "mertAdvs" (mtCode and AdvertisingInfo fields): what a
 * shop shows inside it; a product's own field "recommended" puts it in the shop's recommendations;</li>
 * <li>"messages": inbox messages (token, readMsg; ConsumerMessageEndpoints keeps them) counted for the home page badge.</li>
 * </ul>
 */
final class ConsumerBrowseEndpoints {

    /** Tiles a home page section shows; the last one is the "more" tile when more are stored. */
    static final int HOME_SHOW_NUMS = 6;
    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 10;
    /** PromotionBusyTypeEnum.All and PromotionIndustryTypeEnum.All. */
    private static final String ALL_BUSY_TYPES = "-1";
    private static final String ALL_INDUSTRIES = "0";
    /** Fields a merchant record keeps for the server only. */
    private static final Set<String> MERCHANT_OWN = new LinkedHashSet<>(Arrays.asList(
            "cityCode", "industry", "webShop", "parentCode", "images", "canInshop", "canTakeaway", "canPickup"));

    private final Store store;

    ConsumerBrowseEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/city/ypcitys", this::cities);
        server.route("/yp/rest/advertising/app/cityadvs", this::cityAdvs);
        server.route("/yp/rest/advertising/clickadv", this::clickAdv);
        server.route("/yp/rest/mertmsg/tokenuser/mtmsgct", this::messageCount);
        server.route("/yp/rest/homepage/ypmerts", this::homeMerchants);
        server.route("/yp/rest/homepage/vipprom", this::homeVipProds);
        server.route("/yp/rest/homepage/yoshopproducts", this::homeProducts);
        server.route("/yp/rest/homepage/yoshopproductsmore", this::moreProducts);
        server.route("/yp/rest/industrytype/getindustrytypeshasmerchant", this::industriesWithMerchants);
        server.route("/yp/rest/industrytype/getindustrytypeshaswebmerchant", this::industriesWithWebShops);
        server.route("/yp/rest/industrytype/getproductavailableindustrytypes", this::industriesWithProducts);
        server.route("/yp/rest/industrytype/getwebproductavailableindustrytypes", this::industriesWithWebProducts);
        server.route("/yp/rest/promotion/findprom", this::findMerchants);
        server.route("/yp/rest/promotion/pagewebshop", this::webShops);
        server.route("/yp/rest/promotion/pageypapp", this::cityMerchants);
        server.route("/yp/rest/promotion/locationprom", this::nearMerchants);
        server.route("/yp/rest/promotion/mtlocationprom", this::merchant);
        server.openRoute("/geoconv/v1", this::geoconv);
        server.openRoute("/ag/coord/convert", this::coordConvert);
        server.route("/yp/rest/promotion/merchantpromAllnew", this::merchantPromotions);
        server.route("/yp/rest/promotion/merchantpromobj", this::merchantPromotions);
        server.route("/yp/rest/promotion/bookmarkprom", this::bookmarkedMerchants);
        server.route("/yp/rest/person/ypusers/commentsAppPage", this::comments);
        server.route("/yp/rest/images", this::pictures);
        server.route("/yp/rest/token/yoshop/getshoptypesupport", this::shopTypeSupport);
        server.route("/yp/rest/mertmsg/getmanagerisim", this::managerIm);
        server.route("/yp/rest/token/ypmsg/ypfans", this::addFan);
        server.route("/yp/rest/token/ypmsg/invalidypfans", this::removeFan);
        server.route("/yp/rest/person/automerchantfans", this::addFan);
        server.route("/yp/rest/token/yoshop/yoshopprodgroupdisplay", this::productGroups);
        server.route("/yp/rest/token/yoshop/yoshopprodgroupchild", this::productGroupChildren);
        server.route("/yp/rest/token/yoshopapp/yoshopprodsinfo", this::shopProductInfo);
        server.route("/yp/rest/token/yoshopapp/yoshopprodsby", this::shopProducts);
        server.route("/yp/rest/token/yoshop/prodsbygroup", this::shopProductsByGroup);
        server.route("/yp/rest/token/yoshop/yoshopprodsapp", this::shopRecommended);
        server.route("/yp/rest/mbcard/getwifi", this::shopWifi);
        server.route("/yp/rest/signingift/getsigningifts", this::signInGifts);
        server.route("/yp/rest/advertising/mertappads", this::shopAdvs);
        server.route("/yp/rest/token/vipprom/vippromprods_shop", this::shopVipProds);
        server.route("/yp/rest/token/yoshop/merchant_orders", this::shopOrders);
    }

    // cities and adverts

    /** GET rest/city/ypcitys: CitysResult, cityAry = the cities stored. */
    private Object cities(Call call) {
        Map<String, Object> reply = Reply.ok();
        reply.put("cityAry", copies(store.table("cities"), Set.of()));
        return reply;
    }

    /** GET rest/advertising/app/cityadvs/{cityCode}: AdvertisingResult, advInfos = the city's adverts. */
    private Object cityAdvs(Call call) {
        List<Map<String, Object>> advInfos = new ArrayList<>();
        for (Map<String, Object> adv : store.rows("cityAdvs", null, null)) {
            if (Store.text(adv.get("cityCode")).equals(call.param(0))) {
                advInfos.add(copy(adv, Set.of("cityCode", "clickCount")));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("advInfos", advInfos);
        return reply;
    }

    /** GET rest/advertising/clickadv/{advId}: counts a click on the advert; an unknown advert: "01". */
    private Object clickAdv(Call call) {
        for (Map<String, Object> adv : store.rows("cityAdvs", null, null)) {
            if (Store.text(adv.get("advId")).equals(call.param(0))) {
                adv.put("clickCount", number(adv.get("clickCount")) + 1);
                return Reply.ok();
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such advert");
    }

    /** POST rest/mertmsg/tokenuser/mtmsgct/{token}: GetYoPointResult, msgCout = the token's unread messages. */
    private Object messageCount(Call call) {
        String token = call.param(0).isEmpty() ? call.key.token() : call.param(0);
        long count = 0;
        for (Map<String, Object> message : store.rows("messages", null, null)) {
            if (token.equals(Store.text(message.get("token"))) && !Boolean.TRUE.equals(message.get("readMsg"))) {
                count++;
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("msgCout", count);
        return reply;
    }

    // the home page's sections

    /** POST rest/homepage/ypmerts, body PromotionQueryInfo: the city's merchants, as many as the section shows. */
    private Object homeMerchants(Call call) {
        List<Map<String, Object>> found = merchants(call.field("city"), call.field("type"), ALL_BUSY_TYPES, "", null, false);
        return homeSection(found, "promotionAry");
    }

    /** GET rest/homepage/vipprom/{cityCode}/{industry}: GetVipPromProdResult of the city's merchants. */
    private Object homeVipProds(Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prod : store.rows("vipProds", null, null)) {
            Map<String, Object> merchant = merchantByCode(Store.text(prod.get("mtCode")));
            if (merchant != null && inCity(merchant, call.param(0)) && ofIndustry(merchant, call.param(1))) {
                found.add(vipProd(prod, merchant));
            }
        }
        return homeSection(found, "prodAry");
    }

    /** GET rest/homepage/yoshopproducts/{cityCode}/{merttype}/{industry}: GetYoShopProdResult of the city's shops. */
    private Object homeProducts(Call call) {
        return homeSection(products(call.param(0), call.param(1), call.param(2), ""), "prodAry");
    }

    /**
     * POST rest/homepage/yoshopproductsmore/{merttype}, body VipPromotionQueryInfo (cityCode, industry,
     * searchContent, pageNo): one page of the products.
     */
    private Object moreProducts(Call call) {
        List<Map<String, Object>> found = products(call.field("cityCode"), call.param(0), call.field("industry"),
                call.field("searchContent"));
        int pageNo = Math.max(1, (int) number(call.body.get("pageNo")));
        Map<String, Object> reply = Reply.ok();
        reply.put("prodAry", page(found, pageNo));
        reply.put("currentPage", pageNo);
        reply.put("totalPages", totalPages(found.size()));
        return reply;
    }

    private Map<String, Object> homeSection(List<Map<String, Object>> found, String aryName) {
        Map<String, Object> reply = Reply.ok();
        reply.put(aryName, new ArrayList<>(found.subList(0, Math.min(found.size(), HOME_SHOW_NUMS))));
        reply.put("maxShowNums", HOME_SHOW_NUMS);
        return reply;
    }

    // industry types

    /** GET rest/industrytype/getindustrytypeshasmerchant/{cityCode}: the industries the city's merchants are in. */
    private Object industriesWithMerchants(Call call) {
        // the stored records: the PromotionInfo copies leave out the server's own industry field
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (inCity(merchant, call.param(0))) {
                found.add(merchant);
            }
        }
        return industries(found);
    }

    /** GET rest/industrytype/getindustrytypeshaswebmerchant: the industries of the web shops. */
    private Object industriesWithWebShops(Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (Boolean.TRUE.equals(merchant.get("webShop"))) {
                found.add(merchant);
            }
        }
        return industries(found);
    }

    /** GET rest/industrytype/getproductavailableindustrytypes/{cityCode}: the industries with shop products. */
    private Object industriesWithProducts(Call call) {
        return industries(merchantsOf(products(call.param(0), "2", ALL_INDUSTRIES, "")));
    }

    /** GET rest/industrytype/getwebproductavailableindustrytypes: the industries with products bought on line. */
    private Object industriesWithWebProducts(Call call) {
        return industries(merchantsOf(products("", "1", ALL_INDUSTRIES, "")));
    }

    private Object industries(List<Map<String, Object>> merchants) {
        Set<String> codes = new LinkedHashSet<>();
        for (Map<String, Object> merchant : merchants) {
            codes.add(Store.text(merchant.get("industry")));
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : store.rows("industryTypes", null, null)) {
            if (codes.contains(Store.text(type.get("typeCode")))) {
                types.add(new LinkedHashMap<>(type));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("industryTypes", types);
        return reply;
    }

    // merchant lists

    /**
     * POST rest/promotion/findprom, body PromotionQueryInfo (city, type = industry, busTp, mertName,
     * pageNo, exceptMertChildren): one page of the matching merchants.
     */
    private Object findMerchants(Call call) {
        List<Map<String, Object>> found = merchants(call.field("city"), call.field("type"), call.field("busTp"),
                call.field("mertName"), null, Boolean.TRUE.equals(call.body.get("exceptMertChildren")));
        return merchantPage(found, (int) number(call.body.get("pageNo")));
    }

    /** GET rest/promotion/pageypapp/{city}/{industry}/{page}: one page of the city's merchants of the industry. */
    private Object cityMerchants(Call call) {
        return merchantPage(merchants(call.param(0), call.param(1), "", "", null, false), Integer.parseInt(call.param(2)));
    }

    /** POST rest/promotion/pagewebshop, body PromotionQueryInfo (type, pageNo): one page of the web shops. */
    private Object webShops(Call call) {
        List<Map<String, Object>> found = merchants("", call.field("type"), "8", call.field("mertName"), null, false);
        return merchantPage(found, (int) number(call.body.get("pageNo")));
    }

    /**
     * GET rest/promotion/locationprom/{longt}/{latt} (PromotionBusiness sends the longitude first): the
     * merchants around the position, nearest first, each with its distance in km; none within 5 km:
     * an empty list.
     */
    private Object nearMerchants(Call call) {
        double longt = decimal(call.param(0));
        double latt = decimal(call.param(1));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (Store.text(merchant.get("latt")).isEmpty() || Store.text(merchant.get("longt")).isEmpty()) {
                continue;
            }
            double km = distanceKm(latt, longt, decimal(Store.text(merchant.get("latt"))),
                    decimal(Store.text(merchant.get("longt"))));
            if (km <= 5) {
                Map<String, Object> info = merchantInfo(merchant);
                info.put("distance", Math.round(km * 100) / 100.0);
                found.add(info);
            }
        }
        found.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", found);
        reply.put("totalPages", 1);
        return reply;
    }

    // the map provider's coordinate service

    /**
     * GET /geoconv/v1/?coords=lng,lat;lng,lat..&from=..&to=.. (PromotionDao.getByBaiDuPos): status 0 and
     * result = [{x: lng, y: lat}] a point. from: 1 WGS-84, 3 GCJ-02, 5 BD-09; to: 3 GCJ-02, 5 BD-09;
     * another code: status 21 (from) or 22 (to); a point that is not two numbers: status 24.
     */
    private Object geoconv(Call call) {
        String from = Map.of("1", "wgs", "3", "gcj", "5", "bd").get(Store.text(call.query.get("from")));
        String to = Map.of("3", "gcj", "5", "bd").get(Store.text(call.query.get("to")));
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, Object>> result = new ArrayList<>();
        for (String point : Store.text(call.query.get("coords")).split(";")) {
            String[] xy = point.split(",");
            double[] converted = from == null || to == null || xy.length != 2 ? null : convert(xy[0], xy[1], from, to);
            if (converted == null) {
                reply.put("status", from == null ? 21 : to == null ? 22 : 24);
                return reply;
            }
            result.add(new LinkedHashMap<>(Map.of("x", converted[0], "y", converted[1])));
        }
        reply.put("status", 0);
        reply.put("result", result);
        return reply;
    }

    /**
     * GET /ag/coord/convert?x=lng&y=lat&from=..&to=4 (PromotionDao.googleToBaiDu): error 0 and x, y (BD-09) in
     * Base64, as the callers decode them. from: 0 WGS-84, 2 GCJ-02; another code or point: error 1.
     */
    private Object coordConvert(Call call) {
        String from = Map.of("0", "wgs", "2", "gcj").get(Store.text(call.query.get("from")));
        double[] converted = from == null || !"4".equals(call.query.get("to")) ? null
                : convert(Store.text(call.query.get("x")), Store.text(call.query.get("y")), from, "bd");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", converted == null ? 1 : 0);
        if (converted != null) {
            reply.put("x", Base64.getEncoder().encodeToString(String.valueOf(converted[0]).getBytes(StandardCharsets.UTF_8)));
            reply.put("y", Base64.getEncoder().encodeToString(String.valueOf(converted[1]).getBytes(StandardCharsets.UTF_8)));
        }
        return reply;
    }

    /** The point given as text, converted (see below); null when it is not two numbers. */
    private static double[] convert(String lng, String lat, String from, String to) {
        try {
            return convert(Double.parseDouble(lng.trim()), Double.parseDouble(lat.trim()), from, to);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * {lng, lat} from one system to another ("wgs", "gcj", "bd"), by the published formulas: WGS-84 to
     * GCJ-02 on the Krasovsky ellipsoid, and GCJ-02 to BD-09 and back.
     */
    static double[] convert(double lng, double lat, String from, String to) {
        double[] p = {lng, lat};
        if ("wgs".equals(from)) {
            double a = 6378245.0;
            double ee = 0.00669342162296594323;
            double x = lng - 105.0;
            double y = lat - 35.0;
            double waves = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + waves
                    + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + waves
                    + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            double radLat = Math.toRadians(lat);
            double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
            p[1] = lat + dLat * 180.0 / ((a * (1 - ee)) / (magic * Math.sqrt(magic)) * Math.PI);
            p[0] = lng + dLng * 180.0 / (a / Math.sqrt(magic) * Math.cos(radLat) * Math.PI);
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        if ("bd".equals(from) && !"bd".equals(to)) {
            double x = lng - 0.0065;
            double y = lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            p = new double[]{z * Math.cos(theta), z * Math.sin(theta)};
        } else if (!"bd".equals(from) && "bd".equals(to)) {
            double z = Math.sqrt(p[0] * p[0] + p[1] * p[1]) + 0.00002 * Math.sin(p[1] * xPi);
            double theta = Math.atan2(p[1], p[0]) + 0.000003 * Math.cos(p[0] * xPi);
            p = new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
        }
        return p;
    }

    /** GET rest/promotion/mtlocationprom/{merchantCode}: PromotionResult holding the merchant; unknown: "01". */
    private Object merchant(Call call) {
        Map<String, Object> merchant = merchantByCode(call.param(0));
        if (merchant == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", List.of(merchantInfo(merchant)));
        return reply;
    }

    /**
     * GET rest/promotion/merchantpromAllnew?merchantno=..&&tokenid=.. (and merchantpromobj/{merchantCode}):
     * PromotionResult, the merchant's promotions; one naming a VIP product of the shop ("vipProds") by prodKeyId
     * is sold as a voucher.
     */
    private Object merchantPromotions(Call call) {
        String code = call.query.containsKey("merchantno") ? call.query.get("merchantno") : call.param(0);
        Map<String, Object> merchant = merchantByCode(code);
        if (merchant == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> promotion : store.rows("promotions", null, null)) {
            if (code.equals(Store.text(promotion.get("mechantCode")))) {
                Map<String, Object> info = merchantInfo(merchant);
                info.putAll(promotion);
                // a promotion selling one of the shop's VIP products (prodKeyId) is a voucher: typeValue "-2"
                // (PromotionDiscountTypeEnum.DiscountTicket) with the product in vipPromProduceInfo
                for (Map<String, Object> prod : store.rows("vipProds", null, null)) {
                    if (code.equals(Store.text(prod.get("mtCode")))
                            && !Store.text(promotion.get("prodKeyId")).isEmpty()
                            && Store.text(promotion.get("prodKeyId")).equals(Store.text(prod.get("prodKeyId")))) {
                        info.put("typeValue", "-2");
                        info.put("vipPromProduceInfo", vipProd(prod, merchant));
                    }
                }
                found.add(info);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", found);
        reply.put("totalPages", 1);
        return reply;
    }

    /** POST rest/promotion/bookmarkprom, body PromotionQueryInfo (mertIds = "A, B"): the merchants named. */
    private Object bookmarkedMerchants(Call call) {
        List<String> ids = new ArrayList<>();
        for (String id : call.field("mertIds").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        List<Map<String, Object>> found = merchants("", ALL_INDUSTRIES, ALL_BUSY_TYPES, "", ids, false);
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", found);
        reply.put("totalPages", 1);
        return reply;
    }

    // a merchant's comments, pictures, services, manager

    /** GET rest/person/ypusers/commentsAppPage?merchantno=..&&page=..: one page of the merchant's comments. */
    private Object comments(Call call) {
        String code = Store.text(call.query.get("merchantno"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.rows("comments", null, null)) {
            if (code.equals(Store.text(comment.get("toMerberCode")))) {
                found.add(new LinkedHashMap<>(comment));
            }
        }
        int page = Math.max(1, (int) decimal(Store.text(call.query.get("page"))));
        Map<String, Object> reply = Reply.ok();
        reply.put("commentsInfoAry", page(found, page));
        reply.put("totalPages", String.valueOf(totalPages(found.size())));
        return reply;
    }

    /** GET rest/images/{merchantCode}/imagesurl: ImageResult, imageInfoAry = the merchant's pictures. */
    private Object pictures(Call call) {
        Map<String, Object> merchant = merchantByCode(call.param(0));
        if (merchant == null || !"imagesurl".equals(call.param(1))) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("imageInfoAry", merchant.get("images") instanceof List ? merchant.get("images") : List.of());
        return reply;
    }

    /** GET rest/token/yoshop/getshoptypesupport/{token}/{merchantCode}: which ways of ordering the shop offers. */
    private Object shopTypeSupport(Call call) {
        Map<String, Object> merchant = merchantByCode(call.param(1));
        if (merchant == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("canInshop", Boolean.TRUE.equals(merchant.get("canInshop")));
        support.put("canTakeaway", Boolean.TRUE.equals(merchant.get("canTakeaway"))
                || Boolean.TRUE.equals(merchant.get("supportTakeout")));
        support.put("canPickup", Boolean.TRUE.equals(merchant.get("canPickup")));
        Map<String, Object> reply = Reply.ok();
        reply.put("shopTypeSupportInfo", support);
        return reply;
    }

    /**
     * POST rest/mertmsg/getmanagerisim: MertAppManagerResult, the manager who answers the merchant's
     * messages at once. The app sends no merchant, so no manager is named (personKeyId empty: the
     * app then leaves a message in the inbox instead).
     */
    private Object managerIm(Call call) {
        Map<String, Object> reply = Reply.ok();
        reply.put("personKeyId", "");
        reply.put("personName", "");
        reply.put("personIcon", "");
        return reply;
    }

    // fans

    /** POST rest/token/ypmsg/ypfans/{token}/{merchantCode} (and automerchantfans): the account follows the merchant. */
    private Object addFan(Call call) {
        String token = fanToken(call);
        String code = call.param(1);
        if (merchantByCode(code) == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        if (fanRow(token, code) == null) {
            Map<String, Object> fan = new LinkedHashMap<>();
            fan.put("token", token);
            fan.put("mechantCode", code);
            store.table("fans").add(fan);
        }
        return Reply.ok();
    }

    /** POST rest/token/ypmsg/invalidypfans/{token}/{merchantCode}: the account no longer follows the merchant. */
    private Object removeFan(Call call) {
        Map<String, Object> fan = fanRow(fanToken(call), call.param(1));
        if (fan == null) {
            throw Reply.refuse(Reply.REFUSED, "Not a fan of this merchant");
        }
        store.table("fans").remove(fan);
        return Reply.ok();
    }

    private String fanToken(Call call) {
        String token = call.param(0);
        if (store.accountByToken(token) == null || !token.equals(call.key.token())) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        return token;
    }

    private Map<String, Object> fanRow(String token, String code) {
        for (Map<String, Object> fan : store.rows("fans", null, null)) {
            if (token.equals(Store.text(fan.get("token"))) && code.equals(Store.text(fan.get("mechantCode")))) {
                return fan;
            }
        }
        return null;
    }

    // a shop's product menu

    /**
     * GET rest/token/yoshop/yoshopprodgroupdisplay/{merchantCode}: the shop's top groups (no parentKeyid), each
     * with its products counted and the groups under it (parentKeyid = its keyid) in yoShopProdGroupInfoNext.
     */
    private Object productGroups(Call call) {
        if (merchantByCode(call.param(0)) == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        List<Map<String, Object>> shopGroups = shopGroups(call.param(0));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> group : shopGroups) {
            if (Store.text(group.get("parentKeyid")).isEmpty()) {
                groups.add(groupInfo(call.param(0), group, shopGroups));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("groupAry", groups);
        return reply;
    }

    /** GET rest/token/yoshop/yoshopprodgroupchild/{grpCode}: GetYoShopProdGroupResult, the groups under that group. */
    private Object productGroupChildren(Call call) {
        for (Map<String, Object> group : store.rows("productGroups", null, null)) {
            if (call.param(0).equals(Store.text(group.get("grpCode")))) {
                String shop = Store.text(group.get("mtCode")).isEmpty() ? Store.text(group.get("memberCode"))
                        : Store.text(group.get("mtCode"));
                List<Map<String, Object>> shopGroups = shopGroups(shop);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> children = (List<Map<String, Object>>) groupInfo(shop, group, shopGroups)
                        .getOrDefault("yoShopProdGroupInfoNext", new ArrayList<>());
                Map<String, Object> reply = Reply.ok();
                reply.put("groupAry", children);
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such product group");
    }

    /** The groups of a shop's menu (mtCode, or memberCode as the merchant side keeps them). */
    private List<Map<String, Object>> shopGroups(String merchantCode) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> group : store.rows("productGroups", null, null)) {
            if (merchantCode.equals(Store.text(group.get("mtCode"))) || merchantCode.equals(Store.text(group.get("memberCode")))) {
                found.add(group);
            }
        }
        return found;
    }

    /** A group as YoShopProdGroupInfo carries it: childQty = its products, the groups under it nested. */
    private Map<String, Object> groupInfo(String merchantCode, Map<String, Object> group, List<Map<String, Object>> shopGroups) {
        Map<String, Object> info = copy(group, Set.of("mtCode"));
        info.put("childQty", shopProducts(merchantCode, Store.text(group.get("grpCode")), "").size());
        List<Map<String, Object>> next = new ArrayList<>();
        String keyid = Store.text(group.get("keyid"));
        for (Map<String, Object> other : shopGroups) {
            if (!keyid.isEmpty() && keyid.equals(Store.text(other.get("parentKeyid")))) {
                next.add(groupInfo(merchantCode, other, shopGroups));
            }
        }
        if (!next.isEmpty()) {
            info.put("yoShopProdGroupInfoNext", next);
        }
        return info;
    }

    /**
     * GET rest/token/yoshopapp/yoshopprodsinfo/{prodKeyId}/{token}/{merchantCode} (the order ProductBusiness
     * sends them in): CasherGroupProdsResult, yoShopProduceInfos = that product of the shop; none: "01".
     */
    private Object shopProductInfo(Call call) {
        for (Map<String, Object> prod : shopProducts(call.param(2), "", "")) {
            if (call.param(0).equals(Store.text(prod.get("prodKeyId")))) {
                Map<String, Object> reply = Reply.ok();
                reply.put("yoShopProduceInfos", new ArrayList<>(List.of(prod)));
                return reply;
            }
        }
        throw Reply.refuse(Reply.REFUSED, "No such product");
    }

    /**
     * POST rest/token/yoshopapp/yoshopprodsby/{token}, body CasherProdSearchInfo (memberCode, grpCode,
     * searchKeyWords, reqPage): CasherGroupProdsResult, one page of the shop's products.
     */
    private Object shopProducts(Call call) {
        List<Map<String, Object>> found = shopProducts(call.field("memberCode"), call.field("grpCode"),
                call.field("searchKeyWords"));
        int pageNo = Math.max(1, (int) decimal(call.field("reqPage")));
        Map<String, Object> reply = Reply.ok();
        reply.put("yoShopProduceInfos", page(found, pageNo));
        reply.put("currentPage", pageNo);
        reply.put("totalPages", totalPages(found.size()));
        return reply;
    }

    /** POST rest/token/yoshop/prodsbygroup/{token}, body YoShopProdSearchInfo (mtCode, grpCode, reqPage): GetYoShopProdResult. */
    private Object shopProductsByGroup(Call call) {
        List<Map<String, Object>> found = shopProducts(call.field("mtCode"), call.field("grpCode"), "");
        int pageNo = Math.max(1, (int) decimal(call.field("reqPage")));
        Map<String, Object> reply = Reply.ok();
        reply.put("prodAry", page(found, pageNo));
        reply.put("currentPage", pageNo);
        reply.put("totalPages", totalPages(found.size()));
        return reply;
    }

    // inside a shop

    /**
     * POST rest/token/yoshop/yoshopprodsapp/{token}, body YoShopProdSearchInfo (mtCode, grpCode, reqPage):
     * GetYoShopProdResult; for the group "RECOMM" prodAryRecom = the shop's products marked recommended
     * (the server's own field "recommended"), else prodAry = one page of the group's products.
     */
    private Object shopRecommended(Call call) {
        String merchantCode = call.field("mtCode");
        if (merchantByCode(merchantCode) == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        Map<String, Object> reply = Reply.ok();
        if ("RECOMM".equals(call.field("grpCode"))) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> prod : store.rows("products", null, null)) {
                if (merchantCode.equals(Store.text(prod.get("mtCode"))) && Boolean.TRUE.equals(prod.get("recommended"))) {
                    Map<String, Object> info = copy(prod, Set.of("merttype", "recommended"));
                    info.put("mtName", Store.text(merchantByCode(merchantCode).get("mertName")));
                    found.add(info);
                }
            }
            reply.put("prodAryRecom", found);
        } else {
            List<Map<String, Object>> found = shopProducts(merchantCode, call.field("grpCode"), "");
            int pageNo = Math.max(1, (int) decimal(call.field("reqPage")));
            reply.put("prodAry", page(found, pageNo));
            reply.put("currentPage", pageNo);
            reply.put("totalPages", totalPages(found.size()));
        }
        return reply;
    }

    /**
     * POST rest/mbcard/getwifi/{token}/{merchantCode}: MemberCardResult, cardInfos = the Wi-Fi the merchant
     * keeps (table "wifis" of MerchantStoreEndpoints: memberCode, wifiId, wifiPwd), as wifiIdds and wifiPwd.
     */
    private Object shopWifi(Call call) {
        if (merchantByCode(call.param(1)) == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> wifi : store.rows("wifis", null, null)) {
            if (call.param(1).equals(Store.text(wifi.get("memberCode")))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("wifiIdds", Store.text(wifi.get("wifiId")));
                card.put("wifiPwd", Store.text(wifi.get("wifiPwd")));
                cards.add(card);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("cardInfos", cards);
        return reply;
    }

    /**
     * POST rest/signingift/getsigningifts/{merchantCode}: SignInGiftResult, the merchant's sign-in gifts
     * (table "signInGifts": memberCode and YoFunGiftInfo fields) that have shares left (restNum).
     */
    private Object signInGifts(Call call) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map<String, Object> gift : store.rows("signInGifts", null, null)) {
            if (call.param(0).equals(Store.text(gift.get("memberCode"))) && number(gift.get("restNum")) > 0) {
                gifts.add(copy(gift, Set.of("memberCode")));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("yoFunGiftInfos", gifts);
        return reply;
    }

    /** POST rest/advertising/mertappads/{merchantCode}: AdvertisingResult, mertAppAdvs = the shop's adverts ("mertAdvs": mtCode, ...). */
    private Object shopAdvs(Call call) {
        List<Map<String, Object>> advs = new ArrayList<>();
        for (Map<String, Object> adv : store.rows("mertAdvs", null, null)) {
            if (call.param(0).equals(Store.text(adv.get("mtCode")))) {
                advs.add(new LinkedHashMap<>(adv));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("mertAppAdvs", advs);
        return reply;
    }

    /** GET rest/token/vipprom/vippromprods_shop/{token}/{merchantCode}: GetVipPromProdResult of the shop. */
    private Object shopVipProds(Call call) {
        Map<String, Object> merchant = merchantByCode(call.param(1));
        if (merchant == null) {
            throw Reply.refuse(Reply.REFUSED, "No such merchant");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prod : store.rows("vipProds", null, null)) {
            if (call.param(1).equals(Store.text(prod.get("mtCode")))) {
                found.add(vipProd(prod, merchant));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("prodAry", found);
        return reply;
    }

    /**
     * GET rest/token/yoshop/merchant_orders/{token}/{merchantCode}: YocashTxRptResult, txInfos = the account's
     * orders at the shop that are not cancelled (table "orders" of ConsumerOrderEndpoints).
     */
    private Object shopOrders(Call call) {
        if (store.accountByToken(call.param(0)) == null || !call.param(0).equals(call.key.token())) {
            throw Reply.refuse(Reply.REFUSED, "No such account");
        }
        List<Map<String, Object>> txInfos = new ArrayList<>();
        for (Map<String, Object> order : store.rows("orders", null, null)) {
            if (call.param(0).equals(Store.text(order.get("token"))) && call.param(1).equals(Store.text(order.get("mtCode")))
                    && !"Y".equals(Store.text(order.get("cancelStatus")))) {
                Map<String, Object> tx = new LinkedHashMap<>();
                tx.put("keyId", Store.text(order.get("keyid")));
                tx.put("yoOdCode", Store.text(order.get("poCode")));
                tx.put("yocash", Store.text(order.get("orderAmt")));
                tx.put("curCd", Store.text(order.get("curCode")));
                tx.put("bkNm", Store.text(order.get("mtName")));
                tx.put("txStatus", Store.text(order.get("payStatus")));
                txInfos.add(tx);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("txInfos", txInfos);
        return reply;
    }

    /** A shop's products of a group (empty: any) holding a text in their name. */
    private List<Map<String, Object>> shopProducts(String merchantCode, String grpCode, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prod : products("", "", ALL_INDUSTRIES, text)) {
            if (merchantCode.equals(Store.text(prod.get("mtCode")))
                    && (grpCode.isEmpty() || grpCode.equals(Store.text(prod.get("grpCode"))))) {
                found.add(prod);
            }
        }
        return found;
    }

    // queries

    /**
     * The merchants matching: city (empty: any), industry ("0" or empty: any), busy type ("-1" or
     * empty: any), a part of the name (any case), the codes (null: any), head shops only. As
     * PromotionInfo records.
     */
    private List<Map<String, Object>> merchants(String city, String industry, String busTp, String name,
                                                List<String> codes, boolean exceptChildren) {
        List<Map<String, Object>> found = new ArrayList<>();
        String part = name.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (!inCity(merchant, city) || !ofIndustry(merchant, industry) || !offers(merchant, busTp)
                    || !Store.text(merchant.get("mertName")).toLowerCase(Locale.ROOT).contains(part)
                    || (codes != null && !codes.contains(Store.text(merchant.get("mechantCode"))))
                    || (exceptChildren && !Store.text(merchant.get("parentCode")).isEmpty())) {
                continue;
            }
            found.add(merchantInfo(merchant));
        }
        return found;
    }

    /** The products of the city's shops (empty: any city) of a kind, an industry and holding a text. */
    private List<Map<String, Object>> products(String city, String merttype, String industry, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        String part = text.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> prod : store.rows("products", null, null)) {
            Map<String, Object> merchant = merchantByCode(Store.text(prod.get("mtCode")));
            if (merchant == null || !inCity(merchant, city) || !ofIndustry(merchant, industry)
                    || (!merttype.isEmpty() && !merttype.equals(Store.text(prod.get("merttype"))))
                    || !Store.text(prod.get("prodName")).toLowerCase(Locale.ROOT).contains(part)) {
                continue;
            }
            Map<String, Object> info = copy(prod, Set.of("merttype", "recommended"));
            info.put("mtName", Store.text(merchant.get("mertName")));
            info.put("logoUrl", Store.text(merchant.get("logImgUrl")));
            // the discount the merchant set (discRate, per cent off), as the menu's tag reads it; none: "0" (no tag)
            String disc = Store.text(prod.get("discRate")).isEmpty() ? "0" : Store.text(prod.get("discRate"));
            info.put("disRate", disc);
            info.put("disRateShow", disc);
            info.put("marketPrice", Store.text(prod.get("prodPrice")));
            found.add(info);
        }
        return found;
    }

    private List<Map<String, Object>> merchantsOf(List<Map<String, Object>> products) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> prod : products) {
            Map<String, Object> merchant = merchantByCode(Store.text(prod.get("mtCode")));
            if (!found.contains(merchant)) {
                found.add(merchant);
            }
        }
        return found;
    }

    private Map<String, Object> merchantPage(List<Map<String, Object>> found, int pageNo) {
        Map<String, Object> reply = Reply.ok();
        reply.put("promotionAry", page(found, Math.max(1, pageNo)));
        reply.put("totalPages", totalPages(found.size()));
        return reply;
    }

    /** A merchant as the app's PromotionInfo: its own fields, its fans and branches counted. */
    private Map<String, Object> merchantInfo(Map<String, Object> merchant) {
        String code = Store.text(merchant.get("mechantCode"));
        Map<String, Object> info = copy(merchant, MERCHANT_OWN);
        info.putIfAbsent("logImgUrl", "");
        info.putIfAbsent("starLevel", "0");
        long fans = 0;
        for (Map<String, Object> fan : store.rows("fans", null, null)) {
            if (code.equals(Store.text(fan.get("mechantCode")))) {
                fans++;
            }
        }
        info.put("fansDesc", String.valueOf(fans));
        // the head shop and its branches
        String head = Store.text(merchant.get("parentCode")).isEmpty() ? code : Store.text(merchant.get("parentCode"));
        long shops = 0;
        for (Map<String, Object> other : store.rows("merchants", null, null)) {
            if (head.equals(Store.text(other.get("mechantCode"))) || head.equals(Store.text(other.get("parentCode")))) {
                shops++;
            }
        }
        info.put("mertCount", String.valueOf(shops));
        return info;
    }

    private Map<String, Object> vipProd(Map<String, Object> prod, Map<String, Object> merchant) {
        Map<String, Object> info = new LinkedHashMap<>(prod);
        info.put("mtName", Store.text(merchant.get("mertName")));
        info.put("mtLogo", Store.text(merchant.get("logImgUrl")));
        return info;
    }

    private Map<String, Object> merchantByCode(String code) {
        for (Map<String, Object> merchant : store.rows("merchants", null, null)) {
            if (Store.text(merchant.get("mechantCode")).equals(code)) {
                return merchant;
            }
        }
        return null;
    }

    private static boolean inCity(Map<String, Object> merchant, String city) {
        return city == null || city.isEmpty() || city.equals(Store.text(merchant.get("cityCode")));
    }

    private static boolean ofIndustry(Map<String, Object> merchant, String industry) {
        return industry == null || industry.isEmpty() || ALL_INDUSTRIES.equals(industry)
                || industry.equals(Store.text(merchant.get("industry")));
    }

    /** Whether the merchant offers a busy type (PromotionBusyTypeEnum codes). */
    private static boolean offers(Map<String, Object> merchant, String busTp) {
        switch (busTp == null ? "" : busTp) {
            case "3":
                return Boolean.TRUE.equals(merchant.get("hadYocash"));
            case "4":
                return Boolean.TRUE.equals(merchant.get("hasMemberCard"));
            case "5":
                return Boolean.TRUE.equals(merchant.get("hadStamp"));
            case "6":
                return Boolean.TRUE.equals(merchant.get("hadWelGift"));
            case "7":
                return Boolean.TRUE.equals(merchant.get("supportTakeout"));
            case "8":
                return Boolean.TRUE.equals(merchant.get("webShop"));
            default:
                return true;
        }
    }

    // helpers

    private static List<Map<String, Object>> copies(List<Map<String, Object>> rows, Set<String> own) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                out.add(copy(row, own));
            }
        }
        return out;
    }

    private static Map<String, Object> copy(Map<String, Object> row, Set<String> own) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.keySet().removeAll(own);
        return out;
    }

    private static <T> List<T> page(List<T> all, int pageNo) {
        int from = Math.min(all.size(), (pageNo - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int totalPages(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return (long) decimal(Store.text(value));
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
