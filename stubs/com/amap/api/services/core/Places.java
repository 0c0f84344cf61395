package com.amap.api.services.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Not an AMap class: the small place table behind the place search and reverse geocoding
 * stand-ins (AMap's search service cannot be had). It reads the "places" rows of the class path
 * file /backend/data.json (name, address, province, city, district, adcode, latitude, longitude)
 * once, and answers keyword searches and nearest-place questions from them.
 */
public final class Places {
    private static List<PoiItem> sPlaces;

    private Places() {
    }

    private static synchronized List<PoiItem> all() {
        if (sPlaces == null) {
            List<PoiItem> places = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/backend/data.json")) {
                JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement element : data.getAsJsonArray("places")) {
                    JsonObject row = element.getAsJsonObject();
                    PoiItem item = new PoiItem();
                    item.title = row.get("name").getAsString();
                    item.snippet = row.get("address").getAsString();
                    item.provinceName = row.get("province").getAsString();
                    item.cityName = row.get("city").getAsString();
                    item.adName = row.get("district").getAsString();
                    item.adCode = row.get("adcode").getAsString();
                    item.point = new LatLonPoint(row.get("latitude").getAsDouble(), row.get("longitude").getAsDouble());
                    places.add(item);
                }
            } catch (Exception e) {
                throw new IllegalStateException("no places in /backend/data.json", e);
            }
            sPlaces = places;
        }
        return sPlaces;
    }

    /**
     * The places whose name or address holds every word of the keyword (ignoring case); those in
     * the given city (name or code) come first.
     */
    public static List<PoiItem> search(String keyword, final String city) {
        String[] words = keyword.trim().toLowerCase().split("\\s+");
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : all()) {
            String text = (place.title + " " + place.snippet + " " + place.adName + " " + place.cityName).toLowerCase();
            boolean all = !keyword.trim().isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Boolean.compare(!inCity(a, city), !inCity(b, city));
            }
        });
        return found;
    }

    private static boolean inCity(PoiItem place, String city) {
        return city != null && !city.isEmpty()
                && (place.cityName.contains(city) || city.contains(place.cityName) || place.adCode.startsWith(city));
    }

    /** The places within the radius (metres) of the point, nearest first; at least the nearest one. */
    public static List<PoiItem> near(final LatLonPoint point, float radius) {
        List<PoiItem> sorted = new ArrayList<>(all());
        Collections.sort(sorted, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Double.compare(distance(point, a.point), distance(point, b.point));
            }
        });
        List<PoiItem> near = new ArrayList<>();
        for (PoiItem place : sorted) {
            if (near.isEmpty() || distance(point, place.point) <= radius) {
                near.add(place);
            }
        }
        return near;
    }

    /** The great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
