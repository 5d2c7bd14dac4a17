/*
 * Stands in for the backend's album services: albums and their categories, invitations and invite
 * codes, share/privacy/open settings, themes and styles, watermarks, photos (registered from the
 * objects the app PUT into the OSS bucket, with thumbnails), file upload, object-storage credentials,
 * and the home-screen content the operator enters in operator.json (banners, cases, latest version,
 * album tags and types).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.ApiServer.*;

final class Albums {
    static final String MT = "/api/mt/photoGallery/";
    static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    final ApiServer s;

    Albums(ApiServer s) {
        this.s = s;
        // home and operator content
        s.route("/api/public/cms/banner/getBanner", NONE, r -> page(banners()));
        s.route("/api/mt/caseManagement/getList", OPT, r -> page(list(s.opArray("cases"))));
        s.route("/api/mt/version/getLatestRelease", OPT, r -> version());
        s.route("/api/public/mt/photoGallery/getPhotoGalleryTag", NONE, r -> {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : s.opArray("album_tags"))
                tags.add(o("id", tags.size() + 1, "photo_gallery_tag_id", tags.size() + 1, "photo_gallery_tag_name", e.getAsString(), "sort", tags.size() + 1));
            return page(tags);
        });
        s.route("/api/mt/photoGalleryType/getPhotoGalleryType", OPT, r -> page(list(s.opArray("album_types"))));
        s.route(MT + "getMyInvite", OPT, this::myInvites);
        s.route(MT + "inviteAudit", REQ, this::audit);
        // albums
        s.route(MT + "createPhotoGallery", REQ, this::create);
        s.route(MT + "updatePhotoGallery", REQ, this::update);
        s.route(MT + "getPhotoGallerySelf", REQ, this::albums);
        s.route(MT + "getPhotoGalleryDetail", REQ, r -> out(album(r), r.uid()));
        s.route(MT + "deletePhotoGallery", REQ, this::delete);
        s.route(MT + "operatorAIPhotoStatus", REQ, r -> {
            JsonObject a = manage(album(r), r);
            a.addProperty("is_need_ai_editor", l(r.p, "is_need_ai_editor", -1) == 1 ? 1 : -1);
            return o("is_need_ai_editor", l(a, "is_need_ai_editor"));
        });
        // categories
        s.route(MT + "getPhotoGalleryCategory", REQ, r -> page(categories(album(r)), r));
        s.route(MT + "createPhotoGalleryCategory", REQ, r -> {
            JsonObject a = manage(album(r), r);
            int sort = 0;
            for (JsonObject c : categories(a)) sort = Math.max(sort, (int) l(c, "sort", 0));
            JsonObject c = category(s.newId(), r.needS("photo_gallery_category_name"), sort + 1);
            a.getAsJsonArray("photo_gallery_category").add(c);
            return categoryOut(a, c);
        });
        s.route(MT + "updatePhotoGalleryCategory", REQ, r -> {
            JsonObject[] ac = categoryOf(r);
            ac[1].addProperty("photo_gallery_category_name", r.needS("photo_gallery_category_name"));
            return categoryOut(ac[0], ac[1]);
        });
        s.route(MT + "deletePhotoGalleryCategory", REQ, r -> {
            JsonObject[] ac = categoryOf(r);
            if (l(ac[1], "sort", 0) == 0) throw new Err(500, "默认分类不能删除");
            long def = l(defaultCategory(ac[0]), "category_id");
            for (JsonObject p : photosOf(ac[0])) if (l(p, "photo_gallery_category_id", 0) == l(ac[1], "category_id")) p.addProperty("photo_gallery_category_id", def);
            ac[0].getAsJsonArray("photo_gallery_category").remove(ac[1]);
            return categoryOut(ac[0], ac[1]);
        });
        // invitations
        s.route(MT + "inviteUser", REQ, this::invite);
        s.route(MT + "getPhotoGalleryInvite", REQ, r -> {
            long aid = l(album(r), "photo_gallery_id");
            Long type = r.l("invite_type"), status = r.l("status");
            return page(filter(s.st.invites, i -> l(i, "photo_gallery_id") == aid && (type == null || l(i, "invite_type") == (long) type)
                    && (status == null || l(i, "status") == (long) status)).stream().map(this::invitedOut).toList(), r);
        });
        s.route(MT + "getPhotoGalleryInviteHistory", REQ, r -> {
            Long type = r.l("invite_type");
            Map<Long, JsonObject> users = new LinkedHashMap<>();
            for (int k = s.st.invites.size() - 1; k >= 0; k--) {
                JsonObject i = s.st.invites.get(k), u = find(s.st.users, "id", l(i, "invitee_user_id"));
                if (l(i, "_inviter") == r.uid() && (type == null || l(i, "invite_type") == (long) type) && u != null)
                    users.putIfAbsent(l(u, "id"), Accounts.findUser(u));
            }
            return page(new ArrayList<>(users.values()), r);
        });
        s.route(MT + "joinByInviteCode", REQ, this::join);
        s.route(MT + "deleteInvited", REQ, r -> {
            long id = r.need("photo_gallery_invite_id");
            JsonObject i = find(s.st.invites, "id", id);
            if (i == null) throw new Err(500, "邀请不存在");
            if (l(i, "invitee_user_id") != r.uid()) manage(find(s.st.albums, "id", l(i, "photo_gallery_id")), r);
            s.st.invites.remove(i);
            return o("photo_gallery_invite_id", id);
        });
        // watermarks
        String[] wmKeys = {"width", "height", "opacity", "zoom", "x", "y", "size", "url"};
        s.route(MT + "getPhotoGalleryWatermarkSelf", REQ, r -> {
            long aid = l(album(r), "id");
            return page(filter(s.st.watermarks, w -> l(w, "photo_gallery_id") == aid).stream().map(ApiServer::pub).toList());
        });
        s.route(MT + "createPhotoGalleryWatermark", REQ, r -> {
            JsonObject a = manage(album(r), r);
            long id = s.newId();
            JsonObject w = o("id", id, "photo_gallery_watermark_id", id, "user_id", r.uid(), "photo_gallery_id", l(a, "id"),
                    "url", "", "size", 0, "width", 0, "height", 0, "zoom", 1, "opacity", 100, "x", 0, "y", 0);
            merge(w, r, wmKeys);
            s.st.watermarks.add(w);
            return o("photo_gallery_id", l(a, "id"), "photo_gallery_watermark_id", id, "url", s(w, "url"));
        });
        s.route(MT + "updatePhotoGalleryWatermark", REQ, r -> {
            JsonObject w = watermark(r);
            merge(w, r, wmKeys);
            return o("photo_gallery_id", l(w, "photo_gallery_id"), "photo_gallery_watermark_id", l(w, "id"), "url", s(w, "url"));
        });
        s.route(MT + "deletePhotoGalleryWatermark", REQ, r -> {
            JsonObject w = watermark(r);
            s.st.watermarks.remove(w);
            return o("photo_gallery_id", l(w, "photo_gallery_id"), "photo_gallery_watermark_id", l(w, "id"), "url", s(w, "url"));
        });
        // theme and styles
        s.route(MT + "getPhotoGalleryThemeDetail", REQ, r -> themeOut(theme(album(r))));
        s.route(MT + "getPhotoGalleryThemeDefaultImage", REQ, r -> s.op.has("theme_default_image") ? s.op.get("theme_default_image")
                : o("default_launch", "", "default_banner", "", "default_loading", ""));
        s.route(MT + "updatePhotoGalleryThemeDetail", REQ, r -> {
            JsonObject t = theme(manage(album(r), r));
            merge(t, r, "is_launch_active", "is_banner_active", "is_loading_active", "is_launch_default", "is_banner_default",
                    "is_loading_default", "launch_url", "banner_url", "loading_url");
            t.addProperty("update_time", now());
            return themeOut(t);
        });
        s.route(MT + "getPhotoGalleryThemeStyle", REQ, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.opArray("theme_styles")) {
                JsonObject x = e.getAsJsonObject();
                a.add(o("id", l(x, "photo_gallery_theme_style_id"), "photo_gallery_theme_style_id", l(x, "photo_gallery_theme_style_id"),
                        "photo_gallery_theme_style_name", s(x, "photo_gallery_theme_style_name", ""),
                        "photo_gallery_theme_style_thumb", s(x, "photo_gallery_theme_style_thumb", "")));
            }
            return a;
        });
        s.route(MT + "updatePhotoGalleryThemeStyle", REQ, r -> {
            JsonObject a = manage(album(r), r), style = style(r.need("photo_gallery_theme_style_id"));
            JsonObject t = theme(a);
            setStyle(t, style, null);
            return o("photo_gallery_id", l(a, "id"), "photo_gallery_watermark_id", 0);
        });
        s.route(MT + "getPhotoGalleryThemeStyleAttribute", REQ, r -> {
            JsonObject style = style(r.need("photo_gallery_theme_style_id"));
            String sign = s(r.p, "attr_sign", "");
            JsonArray a = new JsonArray();
            for (JsonObject x : attributes(style)) if (sign.isEmpty() || sign.equals(s(x, "attr_sign"))) a.add(attributeOut(style, x, true));
            return a;
        });
        s.route(MT + "updatePhotoGalleryThemeStyleAttribute", REQ, r -> {
            JsonObject t = find(s.st.themes, "photo_gallery_theme_id", r.need("photo_gallery_theme_id"));
            if (t == null) throw new Err(500, "主题不存在");
            manage(find(s.st.albums, "id", l(t, "photo_gallery_id")), r);
            setStyle(t, style(r.need("photo_gallery_theme_style_id")), r.l("photo_gallery_theme_style_attribute_id"));
            return themeOut(t);
        });
        // photos and uploads
        s.route("/api/mt/photo/getPhotoSelf", REQ, this::photos);
        s.route("/api/mt/photo/allPhoto", REQ, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : photosOf(album(r)))
                a.add(o("capture_time", s(p, "capture_time", ""), "photo_name", s(p, "photo_name", ""),
                        "photo_name_raw_unique", p.has("url_raw") && !s(p, "url_raw").isEmpty() ? s(p, "photo_name_unique") : null));
            return a;
        });
        s.route("/api/mt/photo/updatePhoto", REQ, r -> {
            JsonObject p = photo(r);
            manage(find(s.st.albums, "id", l(p, "photo_gallery_id")), r);
            p.addProperty("photo_status", l(r.p, "photo_status", 1) == -1 ? -1 : 1);
            p.addProperty("update_time", now());
            return photoOut(p);
        });
        s.route("/api/mt/photo/deletePhoto", REQ, r -> {
            JsonObject p = photo(r);
            if (l(p, "user_id") != r.uid()) manage(find(s.st.albums, "id", l(p, "photo_gallery_id")), r);
            s.st.photos.remove(p);
            return o("photo_id", l(p, "id"), "photo_gallery_id", l(p, "photo_gallery_id"));
        });
        s.route("/api/mt/uploadPhotoV2", REQ, r -> {
            boolean raw = s(r.p, "url", "").isEmpty() && !s(r.p, "url_raw", "").isEmpty();
            String url = raw ? r.s("url_raw") : r.needS("url");
            File f = s.local(url);
            if (f == null || !f.isFile()) throw new Err(500, "文件不存在，请重新上传");
            // temp/ is the upload's staging key, which the next upload may overwrite: the photo keeps its own copy
            if (url.startsWith(s.base + "/" + BUCKET + "/temp/")) f = s.local(url = s.store(f.getName(), Files.readAllBytes(f.toPath())));
            return photoOut(register(r, upload(album(r), r), f, url, raw));
        });
        s.route("/api/mt/uploadPhoto", REQ, r -> {
            Part part = r.files.containsKey("file") ? r.files.get("file") : r.files.get("file_raw");
            if (part == null) throw new Err(500, "缺少文件");
            String url = s.store(part.filename(), part.data());
            return photoOut(register(r, upload(album(r), r), s.local(url), url, !r.files.containsKey("file")));
        });
        s.route("/api/upload", REQ, r -> {
            Part part = r.files.get("file");
            if (part == null) throw new Err(500, "缺少文件");
            return o("url", s.store(part.filename(), part.data()));
        });
        // Each call makes up fresh random keys and a token from ALPHABET and sets the endpoint to
        // this server's own base URL, so no Alibaba Cloud STS call is made and uploads go to the
        // local bucket. Real STS credentials are issued and checked by Alibaba Cloud.
        s.route("/api/aliyun/getSecuritytokens", REQ, r -> o("accessKeyId", "STS." + randomCode(16, ALPHABET),
                "accessKeySecret", randomCode(30, ALPHABET), "securityToken", randomCode(40, ALPHABET), "endpoint", s.base,
                "regionId", "cn-hangzhou", "bucket", BUCKET, "bucketUrl", s.base + "/" + BUCKET));
        // Likewise, these Huawei Cloud credentials are random strings made on each call, not
        // temporary credentials issued by Huawei Cloud, and no endpoint or bucket is returned with
        // them.
        s.route("/api/huawei/getSecuritytokens", REQ, r -> o("access", randomCode(20, ALPHABET), "secret", randomCode(40, ALPHABET),
                "securitytoken", randomCode(40, ALPHABET)));
    }

    // ---------------------------------------------------------------- operator content

    List<JsonObject> list(JsonArray a) { List<JsonObject> l = new ArrayList<>(); a.forEach(e -> l.add(e.getAsJsonObject())); return l; }

    List<JsonObject> banners() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : list(s.opArray("banners"))) {
            JsonObject x = o("banner_id", l.size() + 1, "id", l.size() + 1, "create_time", "", "update_time", "", "description", "",
                    "image", "", "image_thumb", s(b, "image", ""), "sort", l.size() + 1, "status", 1, "title", "");
            b.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            l.add(x);
        }
        return l;
    }

    JsonObject version() {
        JsonObject v = s.op.has("version") ? s.op.getAsJsonObject("version") : null;
        File apk = v == null ? null : s.file(s(v, "file", ""));
        if (apk == null || !apk.isFile()) return null;
        return o("size", apk.length(), "version_name", s(v, "version_name", ""), "release_title", s(v, "release_title", ""),
                "release_content", s(v, "release_content", ""), "download_url", s.fileUrl(apk.getName()),
                "version_code", l(v, "version_code", 0), "notify_type", l(v, "notify_type", 0));
    }

    // ---------------------------------------------------------------- albums

    JsonObject album(Req r) {
        JsonObject a = find(s.st.albums, "id", r.need("photo_gallery_id"));
        if (a == null) throw new Err(500, "相册不存在");
        return a;
    }

    boolean manages(JsonObject a, Req r) {
        return l(a, "user_id") == r.uid() || (l(a, "_team", 0) != 0 && l(a, "_team", 0) == r.team);
    }

    JsonObject manage(JsonObject a, Req r) {
        if (a == null) throw new Err(500, "相册不存在");
        if (!manages(a, r)) throw new Err(500, "无权操作该相册");
        return a;
    }

    JsonObject member(JsonObject a, long uid, long type) {
        for (JsonObject i : s.st.invites)
            if (l(i, "photo_gallery_id") == l(a, "id") && l(i, "invitee_user_id") == uid && l(i, "status") == 1 && (type == 0 || l(i, "invite_type") == type)) return i;
        return null;
    }

    /** The album a photo may be added to by this caller (manager or accepted member). */
    JsonObject upload(JsonObject a, Req r) {
        if (!manages(a, r) && member(a, r.uid(), 0) == null) throw new Err(500, "你不是该相册的成员");
        return a;
    }

    Object create(Req r) {
        long id = s.newId();
        String t = now(), name = s(r.p, "photo_gallery_name", "");
        long type = l(r.p, "photo_gallery_type_id", 1);
        String typeName = "";
        for (JsonObject x : list(s.opArray("album_types"))) if (l(x, "photo_gallery_type_id", 0) == type) typeName = s(x, "type_name", "");
        JsonArray cats = new JsonArray();
        cats.add(category(s.newId(), "默认", 0));
        JsonObject a = o("id", id, "photo_gallery_id", id, "user_id", r.uid(), "_team", r.team, "photo_gallery_type_id", type,
                "photo_gallery_type_name", typeName, "photo_gallery_name", name, "photo_gallery_tags", s(r.p, "photo_gallery_tags", ""),
                "preset_photo_status", l(r.p, "preset_photo_status", 1) == -1 ? -1 : 1, "del_flag", 0, "create_time", t, "update_time", t,
                "photo_gallery_thumb", "", "photo_gallery_category", cats, "photo_gallery_attribute", new JsonArray(),
                "share_title", name, "share_description", "", "share_thumb", "", "h5_share_baseurl", s.base + "/h5/album?id=" + id,
                "is_privacy", -1, "privacy_password", "", "invite_code_camer", inviteCode(), "invite_code_editor", inviteCode(),
                "is_need_editor", -1, "is_need_ai_editor", -1, "is_ai_editor_settings", -1,
                "ai_media_default_preset", s(s.op, "ai_sample_image", ""));
        attributes(a, r);
        s.st.albums.add(a);
        photographer(a, r, r.s("isAddPhotographer"));
        return o("photo_gallery_id", id);
    }

    Object update(Req r) {
        JsonObject a = manage(album(r), r);
        merge(a, r, "photo_gallery_tags", "photo_gallery_type_id", "preset_photo_status", "is_privacy", "is_need_editor", "ai_media_default_preset");
        for (String k : new String[]{"photo_gallery_name", "photo_gallery_thumb", "share_title", "share_description", "share_thumb", "privacy_password"})
            if (!s(r.p, k, "").isEmpty()) a.addProperty(k, r.s(k));
        attributes(a, r);
        photographer(a, r, r.s("isAddPhotographer"));
        a.addProperty("update_time", now());
        return o("photo_gallery_id", l(a, "id"));
    }

    /** Merges photo_gallery_type_attribute entries into the album's attributes by attr_sign. */
    void attributes(JsonObject a, Req r) {
        if (!r.p.has("photo_gallery_type_attribute") || !r.p.get("photo_gallery_type_attribute").isJsonArray()) return;
        JsonArray attrs = a.getAsJsonArray("photo_gallery_attribute");
        for (JsonElement e : r.p.getAsJsonArray("photo_gallery_type_attribute")) {
            String sign = s(e.getAsJsonObject(), "attr_sign"), value = s(e.getAsJsonObject(), "attr_value", "");
            if (sign == null) continue;
            JsonObject x = null;
            for (JsonElement y : attrs) if (sign.equals(s(y.getAsJsonObject(), "attr_sign"))) x = y.getAsJsonObject();
            if (x == null) attrs.add(x = o("attr_name", "ACTIVITY_DATETIME".equals(sign) ? "活动时间" : "ACTIVITY_CITY".equals(sign) ? "活动城市" : sign, "attr_sign", sign));
            x.addProperty("attr_value", value);
        }
    }

    static String attr(JsonObject a, String sign) {
        for (JsonElement y : a.getAsJsonArray("photo_gallery_attribute"))
            if (sign.equals(s(y.getAsJsonObject(), "attr_sign"))) return s(y.getAsJsonObject(), "attr_value", "");
        return "";
    }

    /** isAddPhotographer: true makes the creator a photographer of the album, false removes that. */
    void photographer(JsonObject a, Req r, String flag) {
        if (flag == null) return;
        JsonObject m = member(a, r.uid(), 1);
        if ("true".equals(flag) && m == null) s.st.invites.add(newInvite(a, r.uid(), r.uid(), 1, 1));
        if ("false".equals(flag) && m != null) s.st.invites.remove(m);
    }

    String inviteCode() {
        while (true) {
            String c = randomCode(6, ALPHABET);
            if (filter(s.st.albums, a -> c.equals(s(a, "invite_code_camer")) || c.equals(s(a, "invite_code_editor"))).isEmpty()) return c;
        }
    }

    JsonObject out(JsonObject a, long uid) {
        JsonObject x = pub(a), camer = member(a, uid, 1), editor = member(a, uid, 2);
        x.addProperty("photo_count", photosOf(a).size());
        // invited by someone else: the owner's own photographer mark (isAddPhotographer) is no invitation
        x.addProperty("is_invite_camer", camer != null && l(camer, "_inviter") != uid ? 1 : -1);
        x.addProperty("is_invite_editor", editor != null && l(editor, "_inviter") != uid ? 1 : -1);
        return x;
    }

    Object albums(Req r) {
        long uid = r.uid(), show = l(r.p, "show_type", 0);
        String tags = s(r.p, "photo_gallery_tags", ""), begin = s(r.p, "create_time_begin", ""), end = s(r.p, "create_time_end", "");
        List<JsonObject> res = filter(s.st.albums, a -> {
            boolean created = r.team == 0 ? l(a, "user_id") == uid && l(a, "_team", 0) == 0 : l(a, "_team", 0) == r.team;
            boolean joined = !created && member(a, uid, 0) != null;
            if (show == 1 ? !created : show == 2 ? !joined : !(created || joined)) return false;
            if (!tags.isEmpty()) {
                List<String> mine = List.of(s(a, "photo_gallery_tags", "").split(","));
                boolean any = false;
                for (String t : tags.split(",")) any |= mine.contains(t.trim());
                if (!any) return false;
            }
            String ct = s(a, "create_time", "");
            if ((!begin.isEmpty() && ct.compareTo(begin) < 0) || (!end.isEmpty() && ct.compareTo(end) > 0)) return false;
            if (r.p.has("photo_gallery_attribute") && r.p.get("photo_gallery_attribute").isJsonArray())
                for (JsonElement e : r.p.getAsJsonArray("photo_gallery_attribute")) {
                    String sign = s(e.getAsJsonObject(), "attr_sign"), v = s(e.getAsJsonObject(), "attr_value", "");
                    if (sign != null && !v.isEmpty() && !v.equals(attr(a, sign))) return false;
                }
            return true;
        });
        res.sort(Comparator.comparingLong((JsonObject a) -> l(a, "id")).reversed());
        return page(res.stream().map(a -> out(a, uid)).toList(), r);
    }

    Object delete(Req r) {
        JsonObject a = manage(album(r), r);
        long id = l(a, "id");
        s.st.albums.remove(a);
        for (List<JsonObject> l : List.of(s.st.photos, s.st.invites, s.st.watermarks, s.st.themes, s.st.settings))
            l.removeIf(x -> l(x, "photo_gallery_id", 0) == id);
        return o("photo_gallery_id", id);
    }

    // ---------------------------------------------------------------- categories

    static JsonObject category(long id, String name, int sort) {
        return o("category_id", id, "photo_gallery_category_id", id, "photo_gallery_category_name", name, "sort", sort);
    }

    static List<JsonObject> categories(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        a.getAsJsonArray("photo_gallery_category").forEach(e -> l.add(e.getAsJsonObject()));
        l.sort(Comparator.comparingLong(c -> l(c, "sort", 0)));
        return l;
    }

    static JsonObject defaultCategory(JsonObject a) { return categories(a).get(0); }

    JsonObject[] categoryOf(Req r) {
        long id = r.need("photo_gallery_category_id");
        for (JsonObject a : s.st.albums)
            for (JsonObject c : categories(a)) if (l(c, "category_id") == id) return new JsonObject[]{manage(a, r), c};
        throw new Err(500, "分类不存在");
    }

    static JsonObject categoryOut(JsonObject a, JsonObject c) {
        JsonObject x = c.deepCopy();
        x.addProperty("photo_gallery_id", l(a, "id"));
        return x;
    }

    // ---------------------------------------------------------------- invitations

    JsonObject newInvite(JsonObject a, long inviter, long invitee, long type, int status) {
        long id = s.newId();
        String t = now();
        return o("id", id, "photo_gallery_invite_id", id, "photo_gallery_id", l(a, "id"), "invite_type", type, "_inviter", inviter,
                "invitee_user_id", invitee, "status", status, "create_time", t, "update_time", t);
    }

    Object invite(Req r) {
        JsonObject a = manage(album(r), r);
        long invitee = r.need("invitee_user_id"), type = l(r.p, "invite_type", 1);
        if (find(s.st.users, "id", invitee) == null) throw new Err(500, "用户不存在");
        for (JsonObject i : s.st.invites)
            if (l(i, "photo_gallery_id") == l(a, "id") && l(i, "invitee_user_id") == invitee && l(i, "invite_type") == type && l(i, "status") != 2)
                return o("photo_gallery_invite_id", l(i, "id"));
        JsonObject i = newInvite(a, r.uid(), invitee, type, 0);
        s.st.invites.add(i);
        return o("photo_gallery_invite_id", l(i, "id"));
    }

    JsonObject invitedOut(JsonObject i) {
        JsonObject u = find(s.st.users, "id", l(i, "invitee_user_id"));
        return o("create_time", s(i, "create_time"), "id", l(i, "id"), "invite_type", l(i, "invite_type"),
                "invitee_user_avatar", s(u, "avatar", ""), "invitee_user_id", l(i, "invitee_user_id"),
                "invitee_user_nickname", s(u, "nickname", ""), "photo_gallery_id", l(i, "photo_gallery_id"),
                "photo_gallery_invite_id", l(i, "id"), "status", l(i, "status"), "update_time", s(i, "update_time"));
    }

    Object join(Req r) {
        String code = r.needS("invite_code").trim().toUpperCase();
        for (JsonObject a : s.st.albums) {
            long type = code.equals(s(a, "invite_code_camer")) ? 1 : code.equals(s(a, "invite_code_editor")) ? 2 : 0;
            if (type == 0) continue;
            JsonObject i = null;
            for (JsonObject x : s.st.invites)
                if (l(x, "photo_gallery_id") == l(a, "id") && l(x, "invitee_user_id") == r.uid() && l(x, "invite_type") == type) i = x;
            if (i == null) s.st.invites.add(i = newInvite(a, l(a, "user_id"), r.uid(), type, 1));
            i.addProperty("status", 1);
            i.addProperty("update_time", now());
            return o("photo_gallery_invite_id", l(i, "id"));
        }
        throw new Err(500, "邀请码无效");
    }

    Object myInvites(Req r) {
        JsonArray out = new JsonArray();
        if (r.user == null) return out;
        for (JsonObject i : s.st.invites) {
            JsonObject a = find(s.st.albums, "id", l(i, "photo_gallery_id"));
            if (l(i, "invitee_user_id") != r.uid() || l(i, "status") != 0 || a == null) continue;
            JsonObject inviter = find(s.st.users, "id", l(i, "_inviter"));
            out.add(o("create_time", s(i, "create_time"), "nickName", s(inviter, "nickname", ""), "id", l(i, "id"),
                    "invite_type", l(i, "invite_type"), "photo_gallery_name", s(a, "photo_gallery_name", ""),
                    "photo_gallery_thumb", s(a, "photo_gallery_thumb", ""), "activity_datetime", attr(a, "ACTIVITY_DATETIME"),
                    "activity_city", attr(a, "ACTIVITY_CITY")));
        }
        return out;
    }

    Object audit(Req r) {
        long id = r.need("id"), status = r.need("status");
        JsonObject i = find(s.st.invites, "id", id);
        if (i == null || l(i, "invitee_user_id") != r.uid()) throw new Err(500, "邀请不存在");
        if (l(i, "status") != 0) throw new Err(500, "该邀请已处理");
        i.addProperty("status", status == 1 ? 1 : 2);
        i.addProperty("update_time", now());
        return o("photo_gallery_invite_id", id);
    }

    // ---------------------------------------------------------------- watermarks, themes

    JsonObject watermark(Req r) {
        JsonObject w = find(s.st.watermarks, "id", r.need("photo_gallery_watermark_id"));
        if (w == null) throw new Err(500, "水印不存在");
        manage(find(s.st.albums, "id", l(w, "photo_gallery_id")), r);
        return w;
    }

    /** Operator theme styles: {"photo_gallery_theme_style_id", ..._name, ..._thumb, "attributes": [...]}. */
    JsonObject style(long id) {
        for (JsonObject x : list(s.opArray("theme_styles"))) if (l(x, "photo_gallery_theme_style_id", -1) == id) return x;
        throw new Err(500, "风格不存在");
    }

    static List<JsonObject> attributes(JsonObject style) {
        List<JsonObject> l = new ArrayList<>();
        if (style != null && style.has("attributes")) style.getAsJsonArray("attributes").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** A style attribute as the app reads it; ids equal the attribute id so the selection matches. */
    static JsonObject attributeOut(JsonObject style, JsonObject x, boolean textStyle) {
        long id = l(x, "photo_gallery_theme_style_attribute_id", 0);
        JsonObject o = o("id", id, "photo_gallery_theme_style_id", l(style, "photo_gallery_theme_style_id"), "attr_sign", s(x, "attr_sign", ""),
                "attr_name", s(x, "attr_name", ""), "attr_description", s(x, "attr_description", ""), "attr_value", s(x, "attr_value", ""));
        if (textStyle) o.addProperty("photo_gallery_theme_style_attribute_id", id);
        return o;
    }

    JsonObject theme(JsonObject a) {
        JsonObject t = find(s.st.themes, "photo_gallery_id", l(a, "id"));
        if (t != null) return t;
        long id = s.newId();
        String now = now();
        t = o("id", id, "photo_gallery_theme_id", id, "photo_gallery_id", l(a, "id"), "photo_gallery_theme_style_id", 0,
                "photo_gallery_theme_style_name", "", "is_launch_active", 1, "is_launch_default", 1, "launch_url", "",
                "is_banner_active", 1, "is_banner_default", 1, "banner_url", "", "is_loading_active", 1, "is_loading_default", 1,
                "loading_url", "", "create_time", now, "update_time", now);
        List<JsonObject> styles = list(s.opArray("theme_styles"));
        if (!styles.isEmpty()) setStyle(t, styles.get(0), null);
        s.st.themes.add(t);
        s.dirty = true;
        return t;
    }

    static void setStyle(JsonObject t, JsonObject style, Long attrId) {
        t.addProperty("photo_gallery_theme_style_id", l(style, "photo_gallery_theme_style_id"));
        t.addProperty("photo_gallery_theme_style_name", s(style, "photo_gallery_theme_style_name", ""));
        List<JsonObject> attrs = attributes(style);
        JsonObject pick = attrs.isEmpty() ? null : attrs.get(0);
        for (JsonObject x : attrs) if (attrId != null && l(x, "photo_gallery_theme_style_attribute_id", 0) == (long) attrId) pick = x;
        if (pick == null) t.remove("_attr"); else t.addProperty("_attr", l(pick, "photo_gallery_theme_style_attribute_id", 0));
        t.addProperty("update_time", now());
    }

    JsonObject themeOut(JsonObject t) {
        JsonObject x = pub(t), style = null;
        for (JsonObject st : list(s.opArray("theme_styles"))) if (l(st, "photo_gallery_theme_style_id", -1) == l(t, "photo_gallery_theme_style_id")) style = st;
        JsonArray a = new JsonArray();
        for (JsonObject at : attributes(style)) if (l(at, "photo_gallery_theme_style_attribute_id", 0) == l(t, "_attr", -1)) a.add(attributeOut(style, at, false));
        x.add("photo_gallery_theme_style_attribute", a);
        return x;
    }

    // ---------------------------------------------------------------- photos

    List<JsonObject> photosOf(JsonObject a) { return filter(s.st.photos, p -> l(p, "photo_gallery_id") == l(a, "id")); }

    JsonObject photo(Req r) {
        JsonObject p = find(s.st.photos, "id", r.need("photo_id"));
        if (p == null) throw new Err(500, "照片不存在");
        return p;
    }

    JsonObject photoOut(JsonObject p) {
        JsonObject x = pub(p), a = find(s.st.albums, "id", l(p, "photo_gallery_id"));
        x.addProperty("photo_gallery_name", s(a, "photo_gallery_name", ""));
        String cat = "";
        if (a != null) for (JsonObject c : categories(a)) if (l(c, "category_id") == l(p, "photo_gallery_category_id", 0)) cat = s(c, "photo_gallery_category_name", "");
        x.addProperty("photo_gallery_category_name", cat);
        return x;
    }

    Object photos(Req r) {
        JsonObject a = album(r);
        Long cat = r.l("photo_gallery_category_id"), status = r.l("photo_status"), edited = r.l("is_photo_extend");
        String[] range = {s(r.p, "capture_time_begin", ""), s(r.p, "capture_time_end", ""), s(r.p, "create_time_begin", ""), s(r.p, "create_time_end", "")};
        List<JsonObject> res = filter(photosOf(a), p -> {
            if (cat != null && l(p, "photo_gallery_category_id", 0) != (long) cat) return false;
            if (status != null && l(p, "photo_status", 1) != (long) status) return false;
            boolean hasExtend = p.getAsJsonArray("photo_extend").size() > 0;
            if (edited != null && (edited == 1) != hasExtend) return false;
            String capture = s(p, "capture_time", ""), created = s(p, "create_time", "");
            return (range[0].isEmpty() || capture.compareTo(range[0]) >= 0) && (range[1].isEmpty() || capture.compareTo(range[1]) <= 0)
                    && (range[2].isEmpty() || created.compareTo(range[2]) >= 0) && (range[3].isEmpty() || created.compareTo(range[3]) <= 0);
        });
        String sortBy = "capture_time".equals(r.s("sort_by")) ? "capture_time" : "create_time";
        Comparator<JsonObject> c = Comparator.comparing((JsonObject p) -> s(p, sortBy, "")).thenComparingLong(p -> l(p, "id"));
        res.sort("asc".equals(r.s("order_by")) ? c : c.reversed());
        return page(res.stream().map(this::photoOut).toList(), r);
    }

    /** Registers a photo from its stored file: size, md5 and resolution are read from the file; makes thumbnails. */
    JsonObject register(Req r, JsonObject a, File f, String url, boolean raw) throws Exception {
        long id = s.newId();
        String t = now(), name = s(r.p, "photo_name", f.getName()), unique = name;
        BufferedImage img = null;
        try { img = ImageIO.read(f); } catch (Exception ignored) { }
        String thumb = "", amp = url, res = s(r.p, raw ? "resolution_raw" : "resolution", "");
        if (img != null) {
            res = img.getWidth() + "x" + img.getHeight();
            thumb = s.fileUrl(Retouch.write(Retouch.scale(img, 400), new File(s.filesDir, "t" + id + ".jpg")).getName());
            if (Math.max(img.getWidth(), img.getHeight()) > 1600)
                amp = s.fileUrl(Retouch.write(Retouch.scale(img, 1600), new File(s.filesDir, "a" + id + ".jpg")).getName());
        }
        List<JsonObject> same = filter(photosOf(a), p -> name.equals(s(p, "photo_name")));
        if (!same.isEmpty()) {
            int dot = name.lastIndexOf('.');
            unique = (dot < 0 ? name : name.substring(0, dot)) + "(" + same.size() + ")" + (dot < 0 ? "" : name.substring(dot));
        }
        long asked = l(r.p, "photo_gallery_category_id", -1), cat = l(defaultCategory(a), "category_id");
        for (JsonObject c : categories(a)) if (l(c, "category_id") == asked) cat = asked;
        JsonObject p = o("id", id, "photo_id", id, "user_id", r.uid(), "photo_gallery_id", l(a, "id"), "photo_gallery_category_id", cat,
                "photo_name", name, "photo_name_unique", unique, "media_type", s(r.p, raw ? "media_type_raw" : "media_type", raw ? "image/x-raw" : "image/jpeg"),
                "size", f.length(), "md5", md5(f), raw ? "url_raw" : "url", url, "thumb_url", thumb, "amp_url", raw && img == null ? "" : amp,
                "url_thumb", thumb, "capture_time", s(r.p, "capture_time", t), "create_time", t, "update_time", t, "resolution", res,
                "photo_status", l(a, "preset_photo_status", 1) == -1 ? -1 : 1, "photo_extend", new JsonArray(),
                "exif_time", s(r.p, "exif_time", ""), "meta_info", s(r.p, "meta_info", ""));
        if (!raw) p.addProperty("url_raw", "");
        s.st.photos.add(p);
        return p;
    }
}
