/*
 * Registers the personal-centre paths on a Backend, all needing a signed-in party except the image
 * download and about page. Each party's certification row is made with status 0 on first read, and
 * a change sets status 1. Uploaded images stay in a map kept only in memory, named by newCode with
 * a PNG or JPG suffix, and are served back by that name. OCR reads the keyword/text pairs of an
 * uploaded PNG's tEXt chunks and gives "无" for any field they lack. A withdrawal is taken from the
 * order's remaining refundable amount and added to the withdrawals table.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Paths of the server stand-in for the personal centre: certification (field configuration, info,
 * change), image upload (kept in memory and served back), OCR, bank card, withdrawal, feedback
 * and about us.
 */
class AccountApi {

    /** The fields each OCR type reads; "无" when the picture does not tell. */
    private static final Map<String, String[]> OCR_FIELDS = new HashMap<>();

    static {
        OCR_FIELDS.put("ocrIdidentityCardFront", new String[]{"name", "idNumber", "countyCode", "provinceCode", "cityCode"});
        OCR_FIELDS.put("ocrIdidentityCardFrontBack", new String[]{"expiryDate"});
        OCR_FIELDS.put("ocrBusinessLicense", new String[]{"companyName", "creditCode", "legalName"});
    }

    private static final String[] CERTIFICATION_FIELDS = {"identificationNumber", "countyCode", "provinceCode",
            "cityCode", "identificationImg", "identificationBackImg", "identificationInhandImg", "companyName",
            "businessLicenseImgNumber", "businessLicenseImg", "legalName"};

    static void register(Backend b) {
        Map<String, byte[]> files = new HashMap<>();

        b.route("GET", "/certification/fields", req -> {
            JsonElement fields = b.data.getAsJsonObject("certificationFields").get(req.need("fieldFrom"));
            if (fields == null) {
                throw new Backend.ApiError(1, "没有这类字段配置");
            }
            return fields;
        });

        b.route("GET", "/certification/info", req -> certification(b, req));

        // A change goes to review (status 1) until the platform checks it.
        b.route("PUT", "/certification", req -> {
            JsonObject row = certification(b, req);
            for (String field : CERTIFICATION_FIELDS) {
                row.addProperty(field, req.param(field));
            }
            row.addProperty("authStatus", 1);
            return null;
        });

        b.route("POST", "/files", req -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                throw new Backend.ApiError(1, "请选择图片");
            }
            String name = b.newCode("F") + (isPng(file) ? ".png" : ".jpg");
            files.put(name, file);
            return Backend.address(req, "files/" + name);
        });

        b.open("GET", "/files/*", req -> {
            byte[] file = files.get(req.rest);
            if (file == null) {
                throw new Backend.ApiError(404, "图片不存在");
            }
            return new Backend.Raw(file, isPng(file) ? "image/png" : "image/jpeg");
        });

        // Reading pictures is a service that cannot be had: this reads only the text a PNG
        // carries in its tEXt chunks (keyword = value).
        b.route("GET", "/ocr", req -> {
            String[] fields = OCR_FIELDS.get(req.need("ocrType"));
            if (fields == null) {
                throw new Backend.ApiError(1, "不支持的识别类型");
            }
            String image = req.need("image");
            byte[] file = files.get(image.substring(image.lastIndexOf('/') + 1));
            if (file == null) {
                throw new Backend.ApiError(1, "图片不存在");
            }
            Map<String, String> text = pngText(file);
            JsonObject result = new JsonObject();
            for (String field : fields) {
                result.addProperty(field, text.getOrDefault(field, "无"));
            }
            return result;
        });

        b.route("GET", "/account/bank/*", req -> {
            JsonObject card = b.find("bankCards", "partyCode", req.rest);
            if (card == null || !req.rest.equals(code(req))) {
                throw new Backend.ApiError(1, "未绑定银行卡");
            }
            JsonObject result = new JsonObject();
            result.add("card", card);
            return result;
        });

        // The amount is taken from what the order still has to refund.
        b.route("POST", "/account/withdrawal", req -> {
            JsonObject refund = b.find("refundables", "relateOrderNo", req.need("relateOrderNo"));
            if (refund == null || !code(req).equals(refund.get("partyCode").getAsString())) {
                throw new Backend.ApiError(1, "没有可提现的订单");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("refundAmount"));
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(1, "提现金额不正确");
            }
            BigDecimal left = refund.get("refundAmount").getAsBigDecimal();
            if (amount.signum() <= 0) {
                throw new Backend.ApiError(1, "提现金额不能少于0");
            }
            if (amount.compareTo(left) > 0) {
                throw new Backend.ApiError(1, "提现金额不得大于可提现金额");
            }
            refund.addProperty("refundAmount", left.subtract(amount));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("code", b.newCode("W"));
            withdrawal.addProperty("partyCode", code(req));
            withdrawal.addProperty("relateOrderNo", refund.get("relateOrderNo").getAsString());
            withdrawal.addProperty("amount", amount);
            b.table("withdrawals").add(withdrawal);
            return withdrawal;
        });

        b.route("POST", "/feedback", req -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("code", b.newCode("FB"));
            feedback.addProperty("partyCode", code(req));
            feedback.addProperty("content", req.need("content"));
            feedback.addProperty("createTime", System.currentTimeMillis());
            b.table("feedbacks").add(feedback);
            return null;
        });

        b.open("GET", "/about", req -> b.data.get("about"));
    }

    private static String code(Backend.Req req) {
        return req.user().get("code").getAsString();
    }

    /** The signed-in party's certification, made (not certified) on first use. */
    private static JsonObject certification(Backend b, Backend.Req req) {
        JsonObject row = b.find("certifications", "partyCode", code(req));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("partyCode", code(req));
            row.addProperty("authStatus", 0);
            b.table("certifications").add(row);
        }
        return row;
    }

    private static boolean isPng(byte[] file) {
        return file.length > 8 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
    }

    /** The keyword/text pairs of a PNG's tEXt chunks; none for another kind of file. */
    private static Map<String, String> pngText(byte[] file) {
        Map<String, String> text = new HashMap<>();
        for (int at = 8; isPng(file) && at + 12 <= file.length; ) {
            int length = ((file[at] & 0xff) << 24) | ((file[at + 1] & 0xff) << 16) | ((file[at + 2] & 0xff) << 8) | (file[at + 3] & 0xff);
            if (length < 0 || at + 12 + length > file.length) {
                break;
            }
            if (new String(file, at + 4, 4, StandardCharsets.ISO_8859_1).equals("tEXt")) {
                String chunk = new String(file, at + 8, length, StandardCharsets.ISO_8859_1);
                int zero = chunk.indexOf('\0');
                if (zero > 0) {
                    text.put(chunk.substring(0, zero), chunk.substring(zero + 1));
                }
            }
            at += 12 + length;
        }
        return text;
    }
}
