package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the server stand-in for the default order settings ("orderSettings" rows, at most one
 * per party: get the signed-in party's, add from "orderDefaultDTO" (POST), change it by the
 * DTO's code (PUT), delete by "codes") and the goods names ("goods" rows, a tree under
 * "goodsBigType": by "level" and parent "code", or by "parentCode").
 */
class SettingApi {
    /** The fields a default setting is saved with; each is required. */
    private static final String[] REQUIRED = {"coalBigType", "coalUnit", "weight", "coalPrice", "price", "isTrunk"};

    static void register(final Backend b) {
        // The signed-in party's setting, or an empty object when it has none.
        b.route("GET", "/orderSettings/default", req -> {
            JsonObject row = ownSetting(b, req);
            return row == null ? new JsonObject() : row;
        });
        b.route("POST", "/orderSettings", req -> {
            if (ownSetting(b, req) != null) {
                throw new Backend.ApiError(1, "已有默认设置");
            }
            JsonObject row = dto(req);
            row.addProperty("code", b.newCode("DS"));
            row.addProperty("partyCode", req.user().get("code").getAsString());
            row.addProperty("branchCode", req.user().get("branchCode").getAsString());
            b.table("orderSettings").add(row);
            return row;
        });
        b.route("PUT", "/orderSettings", req -> {
            JsonObject dto = dto(req);
            JsonObject row = ownSetting(b, req);
            if (row == null || !dto.has("code") || !row.get("code").getAsString().equals(dto.get("code").getAsString())) {
                throw new Backend.ApiError(1, "默认设置不存在");
            }
            for (String field : dto.keySet()) {
                row.add(field, dto.get(field));
            }
            return row;
        });
        b.route("DELETE", "/orderSettings", req -> {
            JsonObject row = ownSetting(b, req);
            List<String> codes = new ArrayList<>();
            for (String code : req.need("codes").split(",")) {
                codes.add(code.trim());
            }
            if (row == null || !codes.contains(row.get("code").getAsString())) {
                throw new Backend.ApiError(1, "默认设置不存在");
            }
            b.table("orderSettings").remove(row);
            return 1;
        });

        // One level of the goods tree: the children of "code" at "level".
        b.route("GET", "/goods/names", req -> {
            int level = req.intParam("level", 0);
            String parent = req.need("code");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("goods")) {
                if (row.get("level").getAsInt() == level && row.get("parentCode").getAsString().equals(parent)) {
                    // The names were asked for this party group; the next level is asked for it too.
                    JsonObject copy = row.deepCopy();
                    copy.addProperty("partyGroupCode", req.param("partyGroupCode"));
                    rows.add(copy);
                }
            }
            return records(rows);
        });
        // The children of "parentCode": the big types under "goodsBigType", or one big type's small types.
        b.route("GET", "/goods/list", req -> {
            String parent = req.need("parentCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("goods")) {
                if (row.get("parentCode").getAsString().equals(parent)) {
                    rows.add(row);
                }
            }
            return records(rows);
        });
    }

    private static JsonObject ownSetting(Backend b, Backend.Req req) {
        return b.find("orderSettings", "partyCode", req.user().get("code").getAsString());
    }

    /** The setting the app sends as JSON in "orderDefaultDTO", with its required fields given. */
    private static JsonObject dto(Backend.Req req) {
        JsonObject dto = JsonParser.parseString(req.need("orderDefaultDTO")).getAsJsonObject();
        for (String field : REQUIRED) {
            JsonElement value = dto.get(field);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                throw new Backend.ApiError(1, "缺少参数 " + field);
            }
        }
        dto.remove("partyCode");
        return dto;
    }

    private static JsonObject records(List<JsonObject> rows) {
        JsonArray records = new JsonArray();
        for (JsonObject row : rows) {
            records.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", rows.size());
        return data;
    }
}
