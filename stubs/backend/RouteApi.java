package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paths of the server stand-in for the common routes ("routes" rows of data.json), each scoped to
 * the signed-in party: the list by page ("pageNum", 10 a page) and "searchInfo" (names, phones
 * and addresses), add (POST), change by "code" (PUT) and delete by "codes" (comma-separated).
 */
class RouteApi {
    /** The fields a route is saved with; each is required. */
    private static final String[] REQUIRED = {"consignorName", "consignorPhone", "consignorCountyCode",
            "consignorAddress", "newConsignorDetailAddress", "consigneeName", "consigneePhone",
            "consigneeCountyCode", "consigneeAddress", "newConsigneeDetailAddress"};
    /** The located detail addresses: saved too, empty when the ends were picked from the region list. */
    private static final String[] LOCATED = {"consignorDetailAddress", "consigneeDetailAddress"};
    /** Sent only in map mode. */
    private static final String[] COORDINATES = {"shipperLongitude", "shipperLatitude",
            "consigneeLongitude", "consigneeLatitude"};
    private static final String[] SEARCHED = {"consignorName", "consignorPhone", "consignorAddress",
            "newConsignorDetailAddress", "consigneeName", "consigneePhone", "consigneeAddress",
            "newConsigneeDetailAddress"};

    static void register(final Backend b) {
        b.route("GET", "/routes", req -> {
            String party = req.user().get("code").getAsString();
            String search = req.param("searchInfo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("routes")) {
                if (party.equals(row.get("partyCode").getAsString()) && matches(row, search)) {
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Backend.page(rows, req);
        });
        b.route("POST", "/routes", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("code", b.newCode("R"));
            row.addProperty("partyCode", req.user().get("code").getAsString());
            fill(row, req);
            b.table("routes").add(row);
            return row;
        });
        b.route("PUT", "/routes", req -> {
            JsonObject row = own(b, req, req.need("code"));
            fill(row, req);
            return row;
        });
        b.route("DELETE", "/routes", req -> {
            List<JsonObject> gone = new ArrayList<>();
            for (String code : req.need("codes").split(",")) {
                gone.add(own(b, req, code.trim()));
            }
            for (JsonObject row : gone) {
                b.table("routes").remove(row);
            }
            return gone.size();
        });
    }

    private static boolean matches(JsonObject row, String search) {
        if (search.isEmpty()) {
            return true;
        }
        for (String field : SEARCHED) {
            if (row.has(field) && row.get(field).getAsString().contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in party's route of that code; another party's route is not found. */
    private static JsonObject own(Backend b, Backend.Req req, String code) {
        JsonObject row = b.find("routes", "code", code);
        if (row == null || !row.get("partyCode").getAsString().equals(req.user().get("code").getAsString())) {
            throw new Backend.ApiError(1, "路线不存在 " + code);
        }
        return row;
    }

    private static void fill(JsonObject row, Backend.Req req) {
        for (String field : REQUIRED) {
            req.need(field);
        }
        for (String field : REQUIRED) {
            row.addProperty(field, req.param(field));
        }
        for (String field : LOCATED) {
            row.addProperty(field, req.param(field));
        }
        for (String field : COORDINATES) {
            if (!req.param(field).isEmpty()) {
                row.addProperty(field, req.param(field));
            }
        }
    }
}
