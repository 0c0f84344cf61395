package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Paths of the server stand-in for one order ("supplies" rows of data.json) and its waybills
 * ("waybills" rows): the order by code with the figures worked out from it and the addresses of
 * its load and unload QR codes, those QR images, the price adjustment, and the confirmation or
 * turn-down of a waybill's unloading (only while its status is "unloaded", i.e. waiting for the
 * shipper; confirmed ones become "signed", turned-down ones "turnedDown").
 */
class SupplyApi {

    static void register(final Backend b) {
        b.route("GET", "/supplies/*", req -> {
            JsonObject row = b.find("supplies", "code", req.rest);
            if (row == null) {
                throw new Backend.ApiError(1, "订单不存在");
            }
            return details(b, req, row);
        });
        b.route("PUT", "/supplies/price", req -> {
            JsonObject row = b.find("supplies", "code", req.need("code"));
            if (row == null) {
                throw new Backend.ApiError(1, "订单不存在");
            }
            for (String field : new String[]{"taxPrice", "taxElePrice"}) {
                if (decimal(req.need(field)) == null || decimal(req.need(field)).signum() < 0) {
                    throw new Backend.ApiError(1, "运费单价不正确");
                }
                row.addProperty(field, req.need(field));
            }
            return row;
        });
        // Images are loaded without the token, as an image view loads them.
        b.open("GET", "/qr/*", req -> new Backend.Raw(png(req.rest), "image/png"));

        b.route("GET", "/waybills/*", req -> waybill(b, req, req.rest));
        b.route("POST", "/waybills/unloading/confirm", req -> {
            JsonObject row = waiting(b, req);
            if ("1".equals(req.param("isReceipt"))) {
                row.addProperty("receiptNumber", req.need("receiptNumber"));
                row.addProperty("receiptImages", req.param("receiptImages"));
            }
            if ("1".equals(req.param("isAbnormal"))) {
                row.addProperty("exceptionNotes", req.need("exceptionNotes"));
                row.addProperty("abnormalFee", req.param("abnormalFee"));
                row.addProperty("abnormalImages", req.param("abnormalImages"));
            }
            row.addProperty("otherFee", req.param("otherFee"));
            row.addProperty("status", "signed");
            return row;
        });
        b.route("POST", "/waybills/unloading/turnDown", req -> {
            JsonObject row = waiting(b, req);
            row.addProperty("status", "turnedDown");
            return row;
        });
    }

    /** The order with what the details screen shows worked out from its fields. */
    private static JsonObject details(Backend b, Backend.Req req, JsonObject row) {
        JsonObject data = row.deepCopy();
        String code = PlanApi.str(row, "code");
        BigDecimal weight = decimal(PlanApi.str(row, "weight"));
        BigDecimal cars = decimal(PlanApi.str(row, "coalNumber"));
        // Freight priced per car counts cars, any other unit counts the goods' amount.
        BigDecimal freightAmount = PlanApi.str(row, "isTrunkName").contains("车") ? cars : weight;
        BigDecimal price = decimal(PlanApi.str(row, "price"));
        BigDecimal taxPrice = decimal(PlanApi.str(row, "taxPrice"));
        addProduct(data, "goodsTotal", decimal(PlanApi.str(row, "coalPrice")), weight);
        addProduct(data, "allFee", price, freightAmount);
        addProduct(data, "taxPayFee", taxPrice, freightAmount);
        if (data.has("allFee") && data.has("taxPayFee")) {
            data.addProperty("taxFee", data.get("taxPayFee").getAsBigDecimal().subtract(data.get("allFee").getAsBigDecimal()));
        }
        BigDecimal maxPrice = decimal(PlanApi.str(row, "maxPrice"));
        if (maxPrice != null && taxPrice != null && price != null && price.signum() > 0) {
            data.addProperty("taxMaxPrice", maxPrice.multiply(taxPrice).divide(price, 2, RoundingMode.HALF_UP).toPlainString());
        }
        // An order made of several plans is mixed: its price is each goods' own.
        boolean isMixed = "1".equals(PlanApi.str(row, "isMixed"));
        List<String> prices = new ArrayList<>();
        for (JsonElement part : isMixed ? row.getAsJsonArray("orderMixedList") : new JsonArray()) {
            JsonObject dto = part.getAsJsonObject();
            prices.add(PlanApi.str(dto, "coalTypeName") + PlanApi.str(dto, "coalPrice") + "元/" + PlanApi.str(dto, "coalUnitName"));
        }
        data.addProperty("mixedCoalPrices", String.join("；", prices));
        // Cars still wanted: the cars asked for less the waybills taken; "0" asks for any number.
        int taken = 0;
        for (JsonObject waybill : b.rows("waybills")) {
            taken += code.equals(PlanApi.str(waybill, "supplyCode")) ? 1 : 0;
        }
        data.addProperty("notReceivedCount", cars == null || cars.signum() == 0 ? "0"
                : cars.subtract(BigDecimal.valueOf(taken)).max(BigDecimal.ZERO).toPlainString());
        if (!row.has("qrCodeOnOff")) {
            data.addProperty("qrCodeOnOff", "1");
        }
        String qr = "http://" + req.header("Host") + "/qr/" + code;
        data.addProperty("loadingQr", qr + "/loading");
        data.addProperty("unloadingQr", qr + "/unloading");
        return data;
    }

    private static void addProduct(JsonObject data, String field, BigDecimal a, BigDecimal b) {
        if (a != null && b != null) {
            data.addProperty(field, a.multiply(b));
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject waybill(Backend b, Backend.Req req, String code) {
        JsonObject row = b.find("waybills", "code", code);
        if (row == null || !PlanApi.str(row, "partyCode").equals(req.user().get("code").getAsString())) {
            throw new Backend.ApiError(1, "运单不存在");
        }
        return row;
    }

    private static JsonObject waiting(Backend b, Backend.Req req) {
        JsonObject row = waybill(b, req, req.need("code"));
        if (!"unloaded".equals(PlanApi.str(row, "status"))) {
            throw new Backend.ApiError(1, "该运单不在待确认卸货状态");
        }
        return row;
    }

    /**
     * The stand-in of a QR renderer: a plain grayscale PNG whose square modules are the bits of the
     * text (row by row, a dark module for a set bit), inside a light border.
     */
    static byte[] png(String text) throws IOException {
        byte[] bits = text.getBytes(StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bits.length * 8.0));
        int scale = 8;
        int size = (side + 4) * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int i = (y / scale - 2) * side + (x / scale - 2);
                boolean inside = x / scale >= 2 && x / scale < side + 2 && y / scale >= 2 && i < bits.length * 8;
                raw.write(inside && (bits[i / 8] >> (7 - i % 8) & 1) == 1 ? 0 : 255);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(idat)) {
            raw.writeTo(deflater);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(head);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
