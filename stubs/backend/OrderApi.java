package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Paths of the server stand-in for publishing a goods source: dictionaries ("dicts" rows, one list
 * per asked type, in the order asked), regions ("regions" rows with coordinates), distances,
 * placing and changing an order (kept in "supplies"), the frequent shipments among them, and the
 * drivers, teams and upstream customers an order can name.
 */
class OrderApi {

    static void register(final Backend b) {
        b.route("GET", "/dict", req -> {
            JsonArray data = new JsonArray();
            for (String type : req.need("types").split(",")) {
                JsonArray list = new JsonArray();
                for (JsonObject row : b.rows("dicts")) {
                    if (row.get("type").getAsString().equals(type.trim())) {
                        list.add(row);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("type", type.trim());
                entry.add("dictList", list);
                data.add(entry);
            }
            return data;
        });
        b.route("GET", "/regions", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : b.rows("regions")) {
                if (row.get("parentCode").getAsString().equals(req.param("parentCode"))) {
                    data.add(row);
                }
            }
            return data;
        });
        // Kilometres between two addresses that start with a region's full name.
        b.route("POST", "/distance", req -> distance(
                locate(b, req.need("shipperAddress")), locate(b, req.need("consigneeAddress")), 1));
        // Metres between two points given as "longitude,latitude".
        b.route("POST", "/distance/grid", req -> distance(
                point(req.need("shipperGrid")), point(req.need("consigneeGrid")), 1000));

        b.route("POST", "/orders", req -> {
            JsonObject order = order(req);
            String code = b.newCode("S");
            order.addProperty("code", code);
            order.addProperty("mainOrderNumber", "HY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + code.substring(1));
            order.addProperty("partyCode", req.user().get("code").getAsString());
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("status", "0");
            // Nothing is loaded yet, so the whole weight is left to dispatch.
            order.add("lastWeight", order.get("weight"));
            codeGoods(b, order);
            b.table("supplies").add(order);
            return code;
        });
        b.route("PUT", "/orders", req -> {
            JsonObject order = order(req);
            JsonObject row = own(b, req, order.has("code") ? order.get("code").getAsString() : "");
            for (String kept : new String[]{"code", "mainOrderNumber", "partyCode", "createTime", "status", "lastWeight"}) {
                order.add(kept, row.get(kept));
            }
            codeGoods(b, order);
            for (String key : new ArrayList<>(row.keySet())) {
                row.remove(key);
            }
            for (String key : order.keySet()) {
                row.add(key, order.get(key));
            }
            return row.get("code");
        });
        b.route("GET", "/orders/frequent", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("supplies")) {
                if (mine(row, req) && "1".equals(Backend.text(row, "isOftenOrder"))) {
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Backend.page(rows, req);
        });
        // Deleting a frequent shipment takes it off the list; the order itself stays.
        b.route("DELETE", "/orders/frequent", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String code : req.need("codes").split(",")) {
                rows.add(own(b, req, code.trim()));
            }
            for (JsonObject row : rows) {
                row.addProperty("isOftenOrder", "0");
            }
            return rows.size();
        });

        b.route("GET", "/drivers", req -> b.table("drivers"));
        b.route("GET", "/teams", req -> b.table("teams"));
        // The branch's customers that take the goods type sent.
        b.route("GET", "/upstreamCustomers", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("upstreamCustomers")) {
                if (Backend.text(row, "branchCode").equals(Backend.text(req.user(), "branchCode"))
                        && row.getAsJsonArray("coalTypes").contains(new JsonPrimitive(req.need("coalType")))) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, req);
        });
    }

    /** The order of "orderDTO", refused without a route or goods. */
    private static JsonObject order(Backend.Req req) {
        JsonObject order = JsonParser.parseString(req.need("orderDTO")).getAsJsonObject();
        if (Backend.text(order, "shipperSubdivisionCode").isEmpty() || Backend.text(order, "consigneeSubdivisionCode").isEmpty()) {
            throw new Backend.ApiError(1, "请选择配送路线");
        }
        if (!order.has("orderMixedList") || order.getAsJsonArray("orderMixedList").size() == 0) {
            throw new Backend.ApiError(1, "请填写货物信息");
        }
        return order;
    }

    /** Gives each goods item of the order that has none a code. */
    private static void codeGoods(Backend b, JsonObject order) {
        for (JsonElement item : order.getAsJsonArray("orderMixedList")) {
            if (Backend.text(item.getAsJsonObject(), "code").isEmpty()) {
                item.getAsJsonObject().addProperty("code", b.newCode("M"));
            }
        }
    }

    private static boolean mine(JsonObject row, Backend.Req req) {
        return Backend.text(row, "partyCode").equals(req.user().get("code").getAsString());
    }

    /** The signed-in party's order of that code; another party's order is not found. */
    private static JsonObject own(Backend b, Backend.Req req, String code) {
        JsonObject row = b.find("supplies", "code", code);
        if (row == null || !mine(row, req)) {
            throw new Backend.ApiError(1, "货源不存在 " + code);
        }
        return row;
    }

    /**
     * The point {latitude, longitude} of an address: that of the region whose full name (province,
     * city and county names joined) is the longest start of the address.
     */
    private static double[] locate(Backend b, String address) {
        JsonObject best = null;
        int bestLength = 0;
        for (JsonObject region : b.rows("regions")) {
            String name = "";
            for (JsonObject r = region; r != null; r = b.find("regions", "code", r.get("parentCode").getAsString())) {
                name = r.get("name").getAsString() + name;
            }
            if (address.startsWith(name) && name.length() > bestLength) {
                best = region;
                bestLength = name.length();
            }
        }
        if (best == null) {
            throw new Backend.ApiError(1, "无法识别地址 " + address);
        }
        return new double[]{best.get("latitude").getAsDouble(), best.get("longitude").getAsDouble()};
    }

    /** A point given as "longitude,latitude"; 0 means no point was chosen. */
    private static double[] point(String grid) {
        String[] parts = grid.split(",");
        try {
            double longitude = Double.parseDouble(parts[0]);
            double latitude = Double.parseDouble(parts[1]);
            if (longitude != 0 && latitude != 0) {
                return new double[]{latitude, longitude};
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Backend.ApiError(1, "坐标无效 " + grid);
    }

    /** The great-circle distance (haversine) in kilometres times perKilometre: 1 gives km, 1000 gives m. */
    private static JsonObject distance(double[] from, double[] to, double perKilometre) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLon = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLon / 2), 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        JsonObject data = new JsonObject();
        data.addProperty("distance", km * perKilometre);
        return data;
    }
}
