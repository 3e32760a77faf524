/*
 * Not an outside library: the one place where the map and location stand-ins (com.baidu.location,
 * com.baidu.mapapi, com.amap.api) read the device position and the places they may find. Both
 * come from settings a run or a test gives, as system properties:
 *   zalvonor.location = "lat,lng"                                  (unset: no fix is delivered)
 *   zalvonor.places   = "name|lat|lng|city|address;name|lat|lng|city|address;..."   (unset: none)
 * There are no built-in places: searches and address lookups answer only from these.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class StandInLocation {

    public static final String LOCATION_PROPERTY = "zalvonor.location";
    public static final String PLACES_PROPERTY = "zalvonor.places";

    /**
     * A point has the address of the nearest place no farther than this.
     */
    private static final double NEAR_METRES = 500d;
    private static final double METRES_PER_DEGREE = 111320d;

    public static final class Place {
        public final String name;
        public final double latitude;
        public final double longitude;
        public final String city;
        public final String address;

        Place(String name, double latitude, double longitude, String city, String address) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.address = address;
        }
    }

    private StandInLocation() {
    }

    /**
     * {latitude, longitude} from the setting, or null when it is unset or not two numbers.
     */
    public static double[] fix() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The places of the setting; an entry that is not name|lat|lng|city|address is left out.
     */
    public static List<Place> places() {
        List<Place> places = new ArrayList<Place>();
        String value = System.getProperty(PLACES_PROPERTY);
        if (value == null) {
            return places;
        }
        for (String entry : value.split(";")) {
            String[] f = entry.split("\\|", -1);
            if (f.length != 5) {
                continue;
            }
            try {
                places.add(new Place(f[0].trim(), Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim()),
                        f[3].trim(), f[4].trim()));
            } catch (NumberFormatException e) {
                // not a place
            }
        }
        return places;
    }

    /**
     * The places whose name or address holds the text (every place when the text is empty), in
     * the city when one is given.
     */
    public static List<Place> find(String text, String city) {
        String wanted = text(text).trim().toLowerCase();
        String inCity = text(city).trim().toLowerCase();
        List<Place> found = new ArrayList<Place>();
        for (Place place : places()) {
            String placeCity = place.city.toLowerCase();
            if (inCity.length() > 0 && !placeCity.contains(inCity) && !inCity.contains(placeCity)) {
                continue;
            }
            if (wanted.length() == 0 || place.name.toLowerCase().contains(wanted)
                    || place.address.toLowerCase().contains(wanted)) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * The place nearest the point, or null when none is within NEAR_METRES.
     */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = NEAR_METRES;
        for (Place place : places()) {
            double distance = metres(latitude, longitude, place.latitude, place.longitude);
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /**
     * Distance in metres; flat-earth, which is close enough over a city.
     */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = (lat2 - lat1) * METRES_PER_DEGREE;
        double dLng = (lng2 - lng1) * METRES_PER_DEGREE * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }

    /**
     * Answers are delivered on the main thread, as the SDKs do.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The text, or "" for null.
     */
    public static String text(String value) {
        return value == null ? "" : value;
    }
}
