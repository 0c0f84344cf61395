package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Paths of the server stand-in for signing in with an SMS code: the organisations ("branches"),
 * the phone pre-check (status 400 for a registered phone, which then needs an image code; status
 * 0 for an unknown one), the image code as a PNG, the SMS code (sent after the image code is
 * checked; the stand-in of the SMS gateway prints it), the sign-in (client, phone and SMS code
 * checked; hands out a token) and the pages of the agreements ("pages" of data.json).
 */
class AuthApi {
    private static final String ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /** How long an SMS code may be used. */
    private static final long SMS_CODE_LIFE = 5 * 60 * 1000;

    static void register(final Backend b) {
        final SecureRandom random = new SecureRandom();
        // Codes handed out, by phone: what the picture shows, and the SMS code with its organisation
        // and end of life.
        final JsonObject imageCodes = new JsonObject();
        final JsonObject smsCodes = new JsonObject();
        b.data.add("imageCodes", imageCodes);
        b.data.add("smsCodes", smsCodes);

        b.open("GET", "/auth/branches", req -> b.table("branches"));

        b.open("GET", "/auth/phone/check", req -> {
            if (party(b, req.need("phone"), req.need("branchCode")) != null) {
                throw new Backend.ApiError(400, "请输入图形验证码");
            }
            throw new Backend.ApiError(0, "该手机号未注册");
        });

        b.open("GET", "/auth/imageCode/*", req -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
            imageCodes.addProperty(req.rest, code.toString());
            return new Backend.Raw(png(code.toString(), random), "image/png");
        });

        b.open("POST", "/auth/smsCode", req -> {
            String phone = req.need("phone");
            JsonElement imageCode = imageCodes.remove(phone);
            if (imageCode == null || !imageCode.getAsString().equalsIgnoreCase(req.param("imageCode"))) {
                throw new Backend.ApiError(1, "图形验证码错误");
            }
            String branch = req.need("partyGroupCode");
            if (party(b, phone, branch) == null) {
                throw new Backend.ApiError(1, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            JsonObject sent = new JsonObject();
            sent.addProperty("code", code);
            sent.addProperty("branchCode", branch);
            sent.addProperty("expires", System.currentTimeMillis() + SMS_CODE_LIFE);
            smsCodes.add(phone, sent);
            System.out.println("[短信] " + phone + " 的验证码：" + code);
            return null;
        });

        b.open("POST", "/auth/token", req -> {
            JsonObject client = b.find("clients", "clientId", req.need("client_id"));
            if (client == null || !client.get("clientSecret").getAsString().equals(req.param("client_secret"))) {
                throw new Backend.ApiError(401, "客户端认证失败");
            }
            String phone = req.need("phone");
            JsonObject sent = smsCodes.getAsJsonObject(phone);
            if (sent == null || !sent.get("code").getAsString().equals(req.need("code"))
                    || System.currentTimeMillis() > sent.get("expires").getAsLong()) {
                throw new Backend.ApiError(1, "验证码错误或已过期");
            }
            String branch = sent.get("branchCode").getAsString();
            if (!branch.equals(req.need("branchCode"))) {
                throw new Backend.ApiError(1, "所选机构与验证码不符");
            }
            smsCodes.remove(phone);
            JsonObject party = party(b, phone, branch);
            String token = UUID.randomUUID().toString().replace("-", "");
            b.tokens.put(token, party.get("code").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            data.add("party", party);
            data.add("branch", b.find("branches", "code", branch));
            return data;
        });

        b.open("GET", "/pages/*", req -> {
            JsonObject page = b.data.getAsJsonObject("pages").getAsJsonObject(req.rest);
            if (page == null) {
                throw new Backend.ApiError(404, "没有这个页面");
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                    + "</title></head><body><h3>" + page.get("title").getAsString() + "</h3><p>"
                    + page.get("body").getAsString().replace("\n", "</p><p>") + "</p></body></html>";
            return new Backend.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** The party of the organisation with this phone, or null. */
    private static JsonObject party(Backend b, String phone, String branch) {
        for (JsonObject row : b.rows("parties")) {
            if (phone.equals(row.get("phone").getAsString()) && branch.equals(row.get("branchCode").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The code drawn as a picture, with a few lines across it. */
    private static byte[] png(String code, SecureRandom random) throws Exception {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x999999));
        for (int i = 0; i < 4; i++) {
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setColor(new Color(0x2F7CF6));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 22, 30 - random.nextInt(6));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
