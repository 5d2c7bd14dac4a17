/*
 * Stands in for the backend's AI retouch service: recommended presets (from operator.json), my presets
 * and last params (saveMediaSettings), and edit jobs (by preset, by params, batch by the album's saved
 * settings). A job makes a real processed copy of the image, applying the basic adjustments its params
 * carry (exposure, brightness, contrast, saturation, vibrance, temperature, hue) with java.awt;
 * checkGenerate answers 29901 (pending) for about two polls, then the result URL.
 * Also holds the image helpers (scale, write) the other parts use for thumbnails.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.server.ApiServer.*;

final class Retouch {
    static final String AI = "/api/mt/ai/";
    final ApiServer s;
    final Map<String, Job> jobs = new ConcurrentHashMap<>();

    static final class Job {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final long created = System.currentTimeMillis();
        int polls;
        volatile boolean done;
        volatile String url, error;
    }

    Retouch(ApiServer s) {
        this.s = s;
        s.route(AI + "media/getMediaPresetCategory", REQ, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.opArray("ai_preset_categories")) {
                JsonObject c = e.getAsJsonObject();
                a.add(o("id", l(c, "media_preset_category_id"), "media_preset_category_id", l(c, "media_preset_category_id"),
                        "media_preset_category_name", s(c, "media_preset_category_name", "")));
            }
            return a;
        });
        s.route(AI + "media/getMediaPreset", REQ, r -> {
            Long cat = r.l("media_preset_category_id");
            JsonArray a = new JsonArray();
            for (JsonElement e : s.opArray("ai_presets")) {
                JsonObject p = e.getAsJsonObject();
                if (cat == null || l(p, "media_preset_category_id", 0) == (long) cat)
                    a.add(o("id", l(p, "media_preset_id"), "media_preset_id", l(p, "media_preset_id"), "media_preset_category_id", l(p, "media_preset_category_id", 0),
                            "media_preset_code", s(p, "media_preset_code", ""), "media_preset_name", s(p, "media_preset_name", ""),
                            "thumb", s(p, "thumb", ""), "params", params(p.get("params")).toString(), "is_active", 0));
            }
            return a;
        });
        s.route(AI + "media/getMediaSettings", REQ, r -> page(filter(s.st.presets, p -> l(p, "user_id") == r.uid()).stream().map(ApiServer::pub).toList(), r));
        s.route(AI + "media/getLastMediaSettings", REQ, r -> {
            JsonObject x = find(s.st.settings, "photo_gallery_id", s.albums.album(r).get("id").getAsLong());
            return x == null ? null : pub(x);
        });
        s.route(AI + "media/saveMediaSettings", REQ, this::save);
        s.route(AI + "generateByPreset", REQ, r -> o("msg_id", start(source(r), preset(r.needS("media_code")), null, r).id));
        s.route(AI + "generateByParams", REQ, r -> o("msg_id", start(source(r), params(r.p.get("params")), null, r).id));
        s.route(AI + "generateBySettings", REQ, r -> {
            JsonObject photo = s.albums.photo(r), setting = find(s.st.settings, "photo_gallery_id", l(photo, "photo_gallery_id"));
            if (setting == null) throw new Err(500, "请先保存该相册的AI修图设置");
            Job j = start(s(photo, "url", s(photo, "url_raw", "")), params(setting.get("params")), photo, r);
            extend(photo, o("id", s.newId(), "photo_extend_type", 2, "url", "", "thumb_url", "", "amp_url", "", "msg_id", j.id, "msg_status", 1));
            return o("msg_id", j.id);
        });
        s.route(AI + "checkGenerate", REQ, r -> {
            Job j = jobs.get(r.needS("msg_id"));
            if (j == null) throw new Err(500, "任务不存在");
            j.polls++;
            if (!j.done || j.polls == 1 || (j.polls == 2 && System.currentTimeMillis() - j.created < 3000)) throw new Err(29901, "处理中");
            if (j.error != null) throw new Err(500, j.error);
            return o("media_data_url", j.url);
        });
        s.route(AI + "confirmGenerate", REQ, r -> {
            JsonObject photo = s.albums.photo(r);
            String url = r.needS("media_data_url");
            JsonObject e = o("id", s.newId(), "photo_extend_type", 2, "url", url, "thumb_url", url, "amp_url", url, "msg_status", 2);
            thumbs(e, url);
            extend(photo, e);
            return o("photo_id", l(photo, "id"), "photo_extend_id", l(e, "id"), "url", url, "thumb_url", s(e, "thumb_url"), "amp_url", s(e, "amp_url"));
        });
    }

    /** Gives recommended presets without a thumb one made from the sample image. */
    void init() {
        String sample = s(s.op, "ai_sample_image", "");
        for (JsonElement e : s.opArray("ai_presets")) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "thumb", "").isEmpty() || sample.isEmpty()) continue;
            p.addProperty("thumb", thumbFor(sample, params(p.get("params")), "preset_" + s(p, "media_preset_code", "x").replaceAll("[^A-Za-z0-9_-]", "_")));
        }
    }

    String thumbFor(String sample, JsonObject params, String name) {
        try {
            File f = new File(s.filesDir, name + ".jpg");
            write(adjust(scale(read(sample), 320), params), f);
            return s.fileUrl(f.getName());
        } catch (Exception e) {
            return "";
        }
    }

    Object save(Req r) {
        JsonObject a = s.albums.manage(s.albums.album(r), r);
        a.addProperty("is_ai_editor_settings", 1);
        String code = s(r.p, "media_preset_code", ""), name = s(r.p, "name", "");
        JsonObject params = s(r.p, "params", "").isBlank() ? (code.isEmpty() ? new JsonObject() : preset(code)) : params(r.p.get("params"));
        long id = s.newId(), active = l(r.p, "is_active", -1);
        JsonObject x = o("id", id, "media_preset_id", id, "media_preset_category_id", 0, "photo_gallery_id", l(a, "id"), "user_id", r.uid(),
                "media_preset_code", code, "params", params.toString(), "name", name, "media_preset_name", name, "thumb", "", "is_active", active);
        s.st.settings.removeIf(y -> l(y, "photo_gallery_id") == l(a, "id"));
        s.st.settings.add(x);
        if (active == 1) {
            JsonObject mine = x.deepCopy();
            mine.addProperty("thumb", thumbFor(s(s.op, "ai_sample_image", ""), params, "my_" + id));
            s.st.presets.add(mine);
        }
        return o("id", id);
    }

    JsonObject preset(String code) {
        for (JsonElement e : s.opArray("ai_presets"))
            if (code.equals(s(e.getAsJsonObject(), "media_preset_code"))) return params(e.getAsJsonObject().get("params"));
        throw new Err(500, "预设不存在");
    }

    /** Params as an object, whether sent as a nested object or as a JSON string. */
    static JsonObject params(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonObject();
        if (e.isJsonObject()) return e.getAsJsonObject();
        try {
            JsonElement p = JsonParser.parseString(e.getAsString());
            return p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        } catch (Exception x) {
            return new JsonObject();
        }
    }

    /** The base image of a preview: the url sent, else the photo's. */
    String source(Req r) {
        String url = s(r.p, "url", "");
        if (!url.isEmpty()) return url;
        JsonObject photo = r.l("photo_id") == null ? null : s.albums.photo(r);
        if (photo == null) throw new Err(500, "缺少要处理的图片");
        return s(photo, "amp_url", s(photo, "url", ""));
    }

    Job start(String src, JsonObject params, JsonObject photo, Req r) {
        Job j = new Job();
        jobs.put(j.id, j);
        r.user.addProperty("_ai_count", l(r.user, "_ai_count", 0) + 1);
        s.pool.submit(() -> {
            try {
                File f = write(adjust(read(src), params), new File(s.filesDir, "ai_" + j.id + ".jpg"));
                j.url = s.fileUrl(f.getName());
            } catch (Exception e) {
                j.error = "AI处理失败: " + e.getMessage();
            }
            j.done = true;
            if (photo != null) synchronized (s) {
                for (JsonElement e : photo.getAsJsonArray("photo_extend")) {
                    JsonObject x = e.getAsJsonObject();
                    if (!j.id.equals(s(x, "msg_id"))) continue;
                    x.addProperty("msg_status", j.error == null ? 2 : -1);
                    if (j.url != null) thumbs(x, j.url);
                }
                s.save();
            }
        });
        return j;
    }

    /** Puts an AI edit (type 2) on a photo, replacing an earlier one. */
    void extend(JsonObject photo, JsonObject e) {
        JsonArray a = photo.getAsJsonArray("photo_extend"), keep = new JsonArray();
        for (JsonElement x : a) if (l(x.getAsJsonObject(), "photo_extend_type", 0) != 2) keep.add(x);
        keep.add(e);
        photo.add("photo_extend", keep);
        photo.addProperty("update_time", now());
    }

    /** Sets url, thumb_url and amp_url of an edit from its result image. */
    void thumbs(JsonObject e, String url) {
        e.addProperty("url", url);
        e.addProperty("amp_url", url);
        e.addProperty("thumb_url", url);
        try {
            File f = new File(s.filesDir, "t" + l(e, "id") + ".jpg");
            write(scale(read(url), 400), f);
            e.addProperty("thumb_url", s.fileUrl(f.getName()));
        } catch (Exception ignored) {
        }
    }

    BufferedImage read(String url) throws IOException {
        File f = s.local(url);
        BufferedImage img = f != null ? ImageIO.read(f) : ImageIO.read(new URL(url));
        if (img == null) throw new IOException("无法读取图片 " + url);
        return img;
    }

    // ---------------------------------------------------------------- image helpers

    static BufferedImage rgb(BufferedImage src) {
        if (src.getType() == BufferedImage.TYPE_INT_RGB) return src;
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, java.awt.Color.WHITE, null);
        g.dispose();
        return out;
    }

    static BufferedImage scale(BufferedImage src, int max) {
        double k = Math.min(1.0, max / (double) Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) Math.round(src.getWidth() * k)), h = Math.max(1, (int) Math.round(src.getHeight() * k));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, java.awt.Color.WHITE, null);
        g.dispose();
        return out;
    }

    static File write(BufferedImage img, File f) throws IOException {
        String n = f.getName().toLowerCase();
        if (!ImageIO.write(rgb(img), n.endsWith(".png") ? "png" : "jpg", f)) throw new IOException("cannot write " + f);
        return f;
    }

    static double num(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive()) try { return e.getAsDouble(); } catch (NumberFormatException ignored) { }
        }
        return 0;
    }

    /** Applies the basic adjustments (values -100..100) to a copy of the image. */
    static BufferedImage adjust(BufferedImage src, JsonObject p) {
        BufferedImage img = rgb(src);
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        double gain = Math.pow(2, num(p, "exposure") / 100.0), bright = num(p, "brightness") / 400.0;
        double contrast = 1 + num(p, "constrast", "contrast") / 100.0;
        double sat = 1 + (num(p, "saturability", "saturation") + num(p, "vibrance") / 2) / 100.0;
        double warm = num(p, "temperature") / 1250.0, tint = num(p, "hue") / 2000.0;
        int w = img.getWidth(), h = img.getHeight();
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            img.getRGB(0, y, w, 1, row, 0, w);
            for (int x = 0; x < w; x++) {
                int c = row[x];
                double[] v = {((c >> 16) & 255) / 255.0, ((c >> 8) & 255) / 255.0, (c & 255) / 255.0};
                for (int i = 0; i < 3; i++) v[i] = (v[i] * gain + bright - 0.5) * contrast + 0.5;
                double luma = 0.299 * v[0] + 0.587 * v[1] + 0.114 * v[2];
                for (int i = 0; i < 3; i++) v[i] = luma + (v[i] - luma) * sat;
                v[0] += warm;
                v[2] -= warm;
                v[1] -= tint;
                int rgb = 0;
                for (int i = 0; i < 3; i++) rgb = (rgb << 8) | (int) Math.round(Math.max(0, Math.min(1, v[i])) * 255);
                row[x] = rgb;
            }
            out.setRGB(0, y, w, 1, row, 0, w);
        }
        return out;
    }
}
