/*
 * Classifies a member code as a restaurant or not from two characters inside it.
 */
package com.zalvonor.management.business;

public class PromotionBusiness {
    private static PromotionBusiness instance = new PromotionBusiness();

    private PromotionBusiness() {
    }

    public static PromotionBusiness shareInstance() {
        return instance;
    }

    public boolean isRestaurant(String memCode) {
        boolean is = true;
        // Null, empty or shorter codes stay true; otherwise characters 8–9 decide, e.g.
        // "ABCDEFGH02" gives "02", so true. The fixed code below, whose characters are "99", is
        // forced true.
        if (memCode != null && !"".equals(memCode) && memCode.length() >= 10) {
            String shopType = memCode.substring(8, 10);
            is = "02".equals(shopType);
        }

        if("M9999999999999".equals(memCode)){
            is = true;
        }

        return is;
    }

}
