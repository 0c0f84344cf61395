/*
 * Each path reads the shared in-memory tables through Backend, and most answer one page of rows
 * through Backend.page. The lists shown newest first are the table order reversed. Only the
 * records on the page that /home/messages returns are marked read, and that flag is written into
 * the shared rows, so the unread total falls by that page alone. Banner and version replies are
 * deep copies before their links are rewritten, which leaves the stored links relative. Freight
 * index, car sources, messages, party info and statistics need a token; banners, pictures, version
 * and download are open.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Paths of the server stand-in for the home screen: banners (their pictures plain areas of
 * their colour), the freight index, car sources, the signed-in party's messages (listing marks
 * them read) and unread count, the party's info, cargo statistics, and the app version with its
 * download. Links kept relative in data.json are answered as full addresses of this server.
 */
class HomeApi {

    static void register(final Backend b) {
        b.open("GET", "/home/banners", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("banners")) {
                String branch = row.get("branchCode").getAsString();
                if (branch.isEmpty() || branch.equals(req.param("branchCode"))) {
                    JsonObject banner = row.deepCopy();
                    banner.addProperty("img", Backend.address(req, "home/bannerImage/" + row.get("code").getAsString()));
                    if (!row.get("url").getAsString().isEmpty()) {
                        banner.addProperty("url", Backend.address(req, row.get("url").getAsString()));
                    }
                    rows.add(banner);
                }
            }
            return Backend.page(rows, req);
        });

        b.open("GET", "/home/bannerImage/*", req -> {
            JsonObject banner = b.find("banners", "code", req.rest);
            if (banner == null) {
                throw new Backend.ApiError(404, "没有这张图片");
            }
            return new Backend.Raw(picture(banner), "image/png");
        });

        b.route("GET", "/home/freightIndex", req -> {
            List<JsonObject> rows = b.rows("freightIndex");
            Collections.reverse(rows);
            return Backend.page(rows, req);
        });

        b.route("GET", "/home/carSources", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.rows("carSources")) {
                if (req.param("branchCode").isEmpty() || req.param("branchCode").equals(row.get("branchCode").getAsString())) {
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Backend.page(rows, req);
        });

        b.route("GET", "/home/messages/unreadTotal", req -> {
            int unread = 0;
            for (JsonObject row : messages(b, req)) {
                unread += row.get("read").getAsBoolean() ? 0 : 1;
            }
            return unread;
        });

        b.route("GET", "/home/messages", req -> {
            JsonObject page = Backend.page(messages(b, req), req);
            for (JsonElement row : page.getAsJsonArray("records")) {
                row.getAsJsonObject().addProperty("read", true);
            }
            return page;
        });

        b.route("GET", "/party/info", req -> {
            JsonObject info = req.user().deepCopy();
            JsonObject branch = b.find("branches", "code", info.get("branchCode").getAsString());
            info.addProperty("branchName", branch == null ? "" : branch.get("groupName").getAsString());
            return info;
        });

        b.route("GET", "/home/statistics", req -> statistics(b, req.user().get("code").getAsString()));

        b.open("GET", "/app/version", req -> {
            JsonObject version = b.find("appVersions", "type", req.need("type"));
            if (version == null) {
                return null;
            }
            JsonObject reply = version.deepCopy();
            reply.addProperty("link", Backend.address(req, "app/download/" + version.get("fileName").getAsString()));
            return reply;
        });

        b.open("GET", "/app/download/*", req -> {
            JsonObject version = b.find("appVersions", "fileName", req.rest);
            if (version == null) {
                throw new Backend.ApiError(404, "没有这个文件");
            }
            String text = "安装包替身 " + req.rest + " " + version.get("version").getAsString() + "\n";
            return new Backend.Raw(text.getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
        });
    }

    /** The signed-in party's messages, newest first. */
    private static List<JsonObject> messages(Backend b, Backend.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : b.rows("messages")) {
            if (row.get("partyCode").getAsString().equals(req.user().get("code").getAsString())) {
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    /** The banner's picture: a plain area of its colour. */
    private static byte[] picture(JsonObject banner) throws Exception {
        BufferedImage image = new BufferedImage(720, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(banner.get("color").getAsString(), 16)));
        g.fillRect(0, 0, 720, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Figures over the party's goods sources ("supplies") and waybills. */
    private static JsonArray statistics(Backend b, String party) {
        int supplies = 0;
        BigDecimal tons = BigDecimal.ZERO;
        for (JsonObject row : b.rows("supplies")) {
            if (party.equals(Backend.text(row, "partyCode"))) {
                supplies++;
                if ("吨".equals(Backend.text(row, "coalUnitName")) && !Backend.text(row, "weight").isEmpty()) {
                    tons = tons.add(new BigDecimal(Backend.text(row, "weight")));
                }
            }
        }
        int waybills = 0;
        for (JsonObject row : b.rows("waybills")) {
            waybills += party.equals(Backend.text(row, "partyCode")) ? 1 : 0;
        }
        JsonArray figures = new JsonArray();
        figures.add(figure("发布货源", String.valueOf(supplies), "单"));
        figures.add(figure("货物总量", tons.toPlainString(), "吨"));
        figures.add(figure("运单", String.valueOf(waybills), "单"));
        return figures;
    }

    private static JsonObject figure(String name, String value, String unit) {
        JsonObject figure = new JsonObject();
        figure.addProperty("name", name);
        figure.addProperty("value", value);
        figure.addProperty("unit", unit);
        return figure;
    }
}
