package com.zalvonor.utils;

/**
 * 附近距离处理
 */
public class LatLonUtil {

    private static final double EARTH_RADIUS = 6378137;// 地球半径，米

    /**
     * 计算以某点为中心，以半径为范围的矩形的经纬度组件，可用于查询数据库范围
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param radius    半径，单位，米
     * @return 最小经度、最小纬度、最大经度、最大纬度
     */
    public static double[] getAround(double longitude, double latitude,
                                     int radius) {
        // 24901 * 1609 / 360 is about 111,294 metres per degree. The int product 40,065,709 fits
        // without overflow.
        double degree = (24901 * 1609) / 360.0;// 每度对应的米数
        double radiusLat = (1 / degree) * radius;
        Double latitude_min = latitude - radiusLat;// 最小纬度
        Double latitude_max = latitude + radiusLat;// 最大纬度
        // The longitude span widens by 1/cos(lat). At 60 degrees with radius 1000, radiusLat is
        // about 0.00899 and radiusLng about 0.0180.
        double radiusLng = (1 / (Math.cos(latitude * (PI / 180)) * degree)) * radius;
        Double longitude_min = longitude - radiusLng;
        Double longitude_max = longitude + radiusLng;
        // The swaps only take effect when radius is negative.
        if (longitude_min > longitude_max) {
            Double tmp = longitude_min;
            longitude_min = longitude_max;
            longitude_max = tmp;
        }
        if (latitude_min > latitude_max) {
            Double tmp1 = latitude_min;
            latitude_min = latitude_max;
            latitude_max = tmp1;
        }
        return new double[]{longitude_min, latitude_min, longitude_max, latitude_max};

    }

    private static final double PI = 3.14159265;
    private static final double RAD = Math.PI / 180.0;


    /**
     * 根据两个位置的经纬度，来计算两地的距离（单位为米）
     *
     * @param lng1 用户经度
     * @param lat1 用户纬度
     * @param lng2 目的地经度
     * @param lat2 目的地纬度
     * @return
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * RAD;
        double radLat2 = lat2 * RAD;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * RAD;
        // Haversine formula, scaled by the equatorial radius of 6378137 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long; dividing by 10000.0 keeps four decimals. For example,
        // 1234.56789 m becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 格式化Double至String
     *
     * @param d
     * @return String
     */
    public static String formatDouble(Double d) {
        if (d == null) {
            return "";
        }
        return String.valueOf(d);
    }

    public static void main(String[] args) {
        Double startLat = 34.264648;
        Double endLat = 108.95273624455676;
        Double startLng = 108.952736;
        Double endLng = 116.407288;
        double d = LatLonUtil.getDistance(startLng, startLat, endLng, 39.904549);
        System.out.println(formatDouble(22.19551123164695));
    }

    /**
     * 驾车计算
     *
     * @param distance -- 公里
     */
    public static double getDriverTimes(double distance) {
        // 车速 60km/h 换算成 60000m/60m/min = 1000m/min
        return distance > 0 ? (60000 / 60 / 200) * distance : 0d;
    }

    /**
     * 徒步计算
     *
     * @param distance -- 公里
     */
    public static double getWalkTimes(double distance) {
        // 60000/60/50 is integer arithmetic equal to 20, so this returns 20 * distance. For
        // example, 2 returns 40.
        return distance > 0 ? (60000 / 60 / 50) * distance : 0d;
    }

}
