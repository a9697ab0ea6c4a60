// Part of the stand-in for the AMap search SDK, which isn't served: searches the place list places.tsv, shipped
// beside this file, in place of AMap's servers.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static List<String[]> sRows;

    private Places() {
    }

    /**
     * The places whose city, address and name, joined, contain the keyword (any place for an empty one), in the
     * given city unless it is empty, and within radius metres of the centre unless it is null, nearest first.
     */
    public static List<PoiItem> search(String keyword, String city, LatLonPoint center, int radius) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiItem> found = new ArrayList<>();
        for (String[] row : rows()) {
            if (!(row[1] + row[2] + row[0]).toLowerCase(Locale.ROOT).contains(key)) continue;
            if (city != null && !city.isEmpty() && !row[1].startsWith(city) && !city.startsWith(row[1])) continue;
            LatLonPoint point = new LatLonPoint(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
            int distance = center == null ? -1 : metres(center, point);
            if (center != null && distance > radius) continue;
            found.add(new PoiItem(row[0], row[2], point, distance));
        }
        if (center != null) Collections.sort(found, (a, b) -> a.getDistance() - b.getDistance());
        return found;
    }

    private static int metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static synchronized List<String[]> rows() {
        if (sRows == null) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t"));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Can't read places.tsv", e);
            }
            sRows = rows;
        }
        return sRows;
    }
}
