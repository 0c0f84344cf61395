package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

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
        String code = Backend.text(row, "code");
        BigDecimal weight = decimal(Backend.text(row, "weight"));
        BigDecimal cars = decimal(Backend.text(row, "coalNumber"));
        // Freight priced per car counts cars, any other unit counts the goods' amount.
        BigDecimal freightAmount = Backend.text(row, "isTrunkName").contains("车") ? cars : weight;
        BigDecimal price = decimal(Backend.text(row, "price"));
        BigDecimal taxPrice = decimal(Backend.text(row, "taxPrice"));
        addProduct(data, "goodsTotal", decimal(Backend.text(row, "coalPrice")), weight);
        addProduct(data, "allFee", price, freightAmount);
        addProduct(data, "taxPayFee", taxPrice, freightAmount);
        if (data.has("allFee") && data.has("taxPayFee")) {
            data.addProperty("taxFee", data.get("taxPayFee").getAsBigDecimal().subtract(data.get("allFee").getAsBigDecimal()));
        }
        BigDecimal maxPrice = decimal(Backend.text(row, "maxPrice"));
        if (maxPrice != null && taxPrice != null && price != null && price.signum() > 0) {
            data.addProperty("taxMaxPrice", maxPrice.multiply(taxPrice).divide(price, 2, RoundingMode.HALF_UP).toPlainString());
        }
        // An order made of several plans is mixed: its price is each goods' own.
        boolean isMixed = "1".equals(Backend.text(row, "isMixed"));
        List<String> prices = new ArrayList<>();
        for (JsonElement part : isMixed ? row.getAsJsonArray("orderMixedList") : new JsonArray()) {
            JsonObject dto = part.getAsJsonObject();
            prices.add(Backend.text(dto, "coalTypeName") + Backend.text(dto, "coalPrice") + "元/" + Backend.text(dto, "coalUnitName"));
        }
        data.addProperty("mixedCoalPrices", String.join("；", prices));
        // Cars still wanted: the cars asked for less the waybills taken; "0" asks for any number.
        int taken = 0;
        for (JsonObject waybill : b.rows("waybills")) {
            taken += code.equals(Backend.text(waybill, "supplyCode")) ? 1 : 0;
        }
        data.addProperty("notReceivedCount", cars == null || cars.signum() == 0 ? "0"
                : cars.subtract(BigDecimal.valueOf(taken)).max(BigDecimal.ZERO).toPlainString());
        if (!row.has("qrCodeOnOff")) {
            data.addProperty("qrCodeOnOff", "1");
        }
        String qr = Backend.address(req, "qr/" + code);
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
        if (row == null || !Backend.text(row, "partyCode").equals(req.user().get("code").getAsString())) {
            throw new Backend.ApiError(1, "运单不存在");
        }
        return row;
    }

    private static JsonObject waiting(Backend b, Backend.Req req) {
        JsonObject row = waybill(b, req, req.need("code"));
        if (!"unloaded".equals(Backend.text(row, "status"))) {
            throw new Backend.ApiError(1, "该运单不在待确认卸货状态");
        }
        return row;
    }

    /**
     * The stand-in of a QR renderer: a plain grayscale PNG whose square modules are the bits of the
     * text (row by row, a dark module for a set bit), inside a light border.
     */
    private static byte[] png(String text) throws IOException {
        byte[] bits = text.getBytes(StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bits.length * 8.0));
        int scale = 8;
        int size = (side + 4) * scale;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int i = 0; i < bits.length * 8; i++) {
            if ((bits[i / 8] >> (7 - i % 8) & 1) == 1) {
                g.fillRect((i % side + 2) * scale, (i / side + 2) * scale, scale, scale);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
