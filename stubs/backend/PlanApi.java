package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Paths of the server stand-in for plan orders ("plans" rows of data.json), each scoped to the
 * signed-in party: the list by page ("pageNum", "pageSize") and "planid" (part of the plan id),
 * accepting one plan ("code", "acceptNum") and accepting several at once ("orderMixedList", a JSON
 * array of {code, acceptWeightNum}). An accepted plan becomes an order in "supplies"; a plan taken
 * whole leaves the list, a part taken lowers its weight.
 */
class PlanApi {

    static void register(final Backend b) {
        b.route("GET", "/plans", req -> {
            String search = req.param("planid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : own(b, req)) {
                if (row.get("planid").getAsString().contains(search)) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, req);
        });
        b.route("POST", "/plans/accept", req -> {
            JsonObject plan = take(b, req, req.need("code"), number(req.need("acceptNum")));
            JsonObject order = order(b, req, plan);
            order.addProperty("weight", number(req.need("acceptNum")));
            order.addProperty("lastWeight", req.need("acceptNum"));
            b.table("supplies").add(order);
            return order;
        });
        b.route("POST", "/plans/acceptMixed", req -> {
            JsonArray list = JsonParser.parseString(req.need("orderMixedList")).getAsJsonArray();
            JsonObject order = null;
            JsonArray mixed = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            List<String> planids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement element : list) {
                JsonObject dto = element.getAsJsonObject();
                BigDecimal accept = number(dto.get("acceptWeightNum").getAsString());
                JsonObject plan = take(b, req, dto.get("code").getAsString(), accept);
                if (order == null) {
                    order = order(b, req, plan);
                }
                JsonObject part = dto.deepCopy();
                part.addProperty("mixid", b.newCode("M"));
                part.addProperty("coalUnit", Backend.text(plan, "coalUnit"));
                part.addProperty("coalUnitName", Backend.text(plan, "coalUnitName"));
                part.addProperty("coalPrice", Backend.text(plan, "coalPrice"));
                mixed.add(part);
                total = total.add(accept);
                planids.add(Backend.text(plan, "planid"));
                names.add(Backend.text(plan, "coalTypeName"));
            }
            if (order == null) {
                throw new Backend.ApiError(1, "请勾选计划单");
            }
            order.addProperty("planid", String.join(",", planids));
            order.addProperty("coalTypeName", String.join("、", names));
            order.addProperty("weight", total);
            order.addProperty("lastWeight", total.toPlainString());
            order.add("orderMixedList", mixed);
            order.addProperty("isMixed", 1);
            b.table("supplies").add(order);
            return order;
        });
    }

    private static List<JsonObject> own(Backend b, Backend.Req req) {
        String party = req.user().get("code").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : b.rows("plans")) {
            if (party.equals(Backend.text(row, "partyCode"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(1, "承接量不正确");
        }
    }

    /** Takes the amount from the party's plan: a plan taken whole leaves the list. */
    private static JsonObject take(Backend b, Backend.Req req, String code, BigDecimal amount) {
        for (JsonObject plan : own(b, req)) {
            if (code.equals(Backend.text(plan, "code"))) {
                BigDecimal left = plan.get("weight").getAsBigDecimal().subtract(amount);
                if (amount.signum() <= 0 || left.signum() < 0) {
                    throw new Backend.ApiError(1, "计划单" + Backend.text(plan, "planid") + "的承接量不正确");
                }
                if (left.signum() == 0) {
                    b.table("plans").remove(plan);
                } else {
                    plan.addProperty("weight", left);
                }
                return plan;
            }
        }
        throw new Backend.ApiError(1, "计划单不存在或已被承接");
    }

    /** A new order from a plan: the plan's goods and route, a new code and order number. */
    private static JsonObject order(Backend b, Backend.Req req, JsonObject plan) {
        JsonObject order = plan.deepCopy();
        order.remove("weight");
        order.addProperty("code", b.newCode("S"));
        order.addProperty("mainOrderNumber", b.newCode("HY"));
        order.addProperty("partyCode", req.user().get("code").getAsString());
        order.addProperty("status", "1");
        order.addProperty("isOftenOrder", "0");
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return order;
    }
}
