/*
 * Stands in for the backend's account services: SMS codes and captcha (the codes are printed as
 * "SMS <phone> <code>" instead of being texted), registration with operator approval, password login
 * (RSA public key endpoint; the password arrives RSA/ECB/PKCS1-encrypted and Base64'd), SMS login,
 * WeChat sign-in (the WeChat code stands for the WeChat user), phone binding, password reset, phone
 * change, profile, teams and team switching. Tokens are issued here and checked by ApiServer.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.server.ApiServer.*;

final class Accounts {
    final ApiServer s;
    final Set<String> wxStates = ConcurrentHashMap.newKeySet();
    KeyPair rsa;

    Accounts(ApiServer s) {
        this.s = s;
        s.route("/api/public/system/getMobileAreaCode", NONE, r -> s.opArray("area_codes"));
        s.route("/api/public/system/sms/getSMS", NONE, this::sendSms);
        s.route("/api/public/system/sms/validSMS", NONE, r -> {
            checkSms(r.needS("phone"), r.s("phone_valid_code"));
            JsonObject u = byPhone(r.s("phone"));
            return u == null ? null : out(u, 0, null);
        });
        s.route("/api/public/wechat/app/state", NONE, r -> {
            String state = UUID.randomUUID().toString().replace("-", "");
            wxStates.add(state);
            return state;
        });
        s.route("/api/public/wechat/app/callback", NONE, this::wechat);
        s.route("/api/public/oauth/bindUserPhone", NONE, this::bindPhone);
        s.route("/api/public/system/user/forgotPassword", NONE, r -> {
            String phone = r.needS("phone");
            checkSms(phone, r.s("phone_valid_code"));
            JsonObject u = byPhone(phone);
            if (u == null) throw new Err(500, "该手机号未注册");
            u.addProperty("_pwd", hash(r.needS("password")));
            u.addProperty("update_time", now());
            return null;
        });
        s.route("/api/public/system/user/editPhone", NONE, r -> {
            String old = r.needS("old_phone"), neu = r.needS("new_phone");
            checkSms(old, r.s("old_phone_valid_code"));
            checkSms(neu, r.s("new_phone_valid_code"));
            JsonObject u = byPhone(old);
            if (u == null) throw new Err(500, "原手机号未注册");
            if (byPhone(neu) != null) throw new Err(500, "新手机号已被使用");
            u.addProperty("phone", neu);
            u.addProperty("update_time", now());
            return null;
        });
        s.route("/api/system/auth/register", NONE, r -> {
            String phone = r.needS("phone");
            checkSms(phone, r.s("phone_valid_code"));
            if (byPhone(phone) != null) throw new Err(500, "该手机号已注册");
            create(phone, r.s("phone_area_code"), r.needS("password"), r.s("nickName"), false);
            return null;
        });
        s.route("/api/system/auth/publicKey", NONE, r -> o("key", pem(), "version", "1"));
        s.route("/api/system/auth/login", NONE, r -> {
            String pwd = r.s("password");
            return login(r.needS("phone"), r.s("phone_valid_code"), pwd == null || pwd.isEmpty() ? null : decrypt(pwd));
        });
        s.route("/api/system/auth/loginWithPhoneAndRegister", NONE, r -> {
            String phone = r.needS("phone"), code = r.s("phone_valid_code");
            if (byPhone(phone) == null) {
                if (code == null || code.isEmpty()) throw new Err(500, "请输入验证码");
                checkSms(phone, code);
                create(phone, r.s("phone_area_code"), r.s("password"), null, false);
            }
            String pwd = r.s("password");
            return login(phone, code, pwd == null || pwd.isEmpty() ? null : pwd);
        });
        s.route("/api/system/user/logout", REQ, r -> { s.st.tokens.remove(r.token); return null; });
        s.route("/api/system/user/getUserDetail", REQ, r -> out(r.user, r.team, null));
        s.route("/api/system/user/updateUserInfo", REQ, r -> {
            Long id = r.l("user_id");
            if (id != null && id != r.uid()) throw new Err(500, "无权修改其他用户");
            for (String k : new String[]{"nickname", "avatar"}) {
                String v = r.s(k);
                if (v != null && !v.isEmpty()) r.user.addProperty(k, v);
            }
            r.user.addProperty("update_time", now());
            return out(r.user, r.team, null);
        });
        s.route("/api/team/list", REQ, r -> teams(r.user));
        s.route("/api/jwt/token/switch", REQ, r -> {
            long team = r.l("team_id") == null ? 0 : r.l("team_id");
            if (team != 0 && team(team, r.user) == null) throw new Err(500, "你不是该团队成员");
            return signIn(r.user, team);
        });
        s.route("/api/system/user/getUserByPhone", REQ, r -> {
            JsonObject u = byPhone(r.needS("phone"));
            if (u == null) throw new Err(500, "未找到该用户");
            return findUser(u);
        });
    }

    /** Loads or makes the RSA key pair and creates the operator's pre-approved accounts. */
    void init() throws Exception {
        File f = new File(s.dataDir, "rsa.json");
        KeyFactory kf = KeyFactory.getInstance("RSA");
        if (f.exists()) {
            JsonObject k = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
            rsa = new KeyPair(kf.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(s(k, "public")))),
                    kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(s(k, "private")))));
        } else {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
            Files.writeString(f.toPath(), GSON.toJson(o("public", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()),
                    "private", Base64.getEncoder().encodeToString(rsa.getPrivate().getEncoded()))));
        }
        for (JsonElement e : s.opArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (byPhone(s(a, "phone")) == null) create(s(a, "phone"), "86", s(a, "password"), s(a, "nickname"), true);
        }
    }

    String pem() {
        String b = Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(rsa.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + b + "\n-----END PUBLIC KEY-----";
    }

    String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(b64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Err(500, "密码解密失败，请重试");
        }
    }

    Object sendSms(Req r) {
        String phone = r.needS("phone");
        if (s(r.p, "ticket", "").isEmpty()) throw new Err(500, "请先完成图形验证");
        String code = randomCode(6, "0123456789");
        s.sms.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return null;
    }

    void checkSms(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(s.sms.get(phone))) throw new Err(500, "验证码错误");
    }

    JsonObject byPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject u : s.st.users) if (phone.equals(s(u, "phone"))) return u;
        return null;
    }

    JsonObject create(String phone, String area, String pwd, String nickname, boolean approved) {
        long id = s.newId();
        String t = now();
        JsonObject u = o("id", id, "unique_id", String.valueOf(id), "username", phone == null ? "wx" + id : phone,
                "nickname", nickname == null || nickname.isEmpty() ? "用户" + id : nickname, "gender", 0, "avatar", "",
                "phone", phone == null ? "" : phone, "phone_area_code", area == null ? "86" : area, "last_login_ip", "",
                "last_login_uuid", "", "last_login_time", "", "is_super", 0, "is_identity", 0, "point_balance", 0,
                "invite_code", randomCode(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"), "status", 1, "audit_status", approved ? 1 : 0,
                "audit_note", "", "email", "", "update_time", t, "create_time", t);
        if (pwd != null && !pwd.isEmpty()) u.addProperty("_pwd", hash(pwd));
        s.st.users.add(u);
        return u;
    }

    /** Password and/or SMS login. Code and password together set the password (after 6404). */
    JsonObject login(String phone, String code, String pwd) {
        JsonObject u = byPhone(phone);
        if (u == null) throw new Err(500, "该手机号未注册，请先注册");
        if (code != null && !code.isEmpty()) {
            checkSms(phone, code);
            if (pwd != null) u.addProperty("_pwd", hash(pwd));
            else if (!u.has("_pwd")) throw new Err(6404, "请设置登录密码");
        } else if (pwd == null) {
            throw new Err(500, "请输入密码或验证码");
        } else if (!hash(pwd).equals(s(u, "_pwd"))) {
            throw new Err(500, "手机号或密码错误");
        }
        return signIn(u, 0);
    }

    JsonObject signIn(JsonObject u, long team) {
        if (l(u, "audit_status", 0) != 1) throw new Err(20000, "账号审核中，请等待审核通过");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.st.tokens.put(token, o("user_id", l(u, "id"), "team_id", team));
        u.addProperty("last_login_time", now());
        return out(u, team, token);
    }

    Object wechat(Req r) {
        String code = r.needS("code");
        if (!wxStates.remove(s(r.p, "state", ""))) throw new Err(500, "微信登录状态无效，请重试");
        // No call reaches WeChat here: the sign-in code itself becomes the WeChat identity, so
        // each new code creates a new account and only a repeated code finds the same one. The
        // public WeChat sign-in flow instead exchanges the short-lived, single-use code with
        // WeChat's server for the user's openid, which stays the same across sign-ins.
        String openid = "wx:" + code;
        JsonObject u = null;
        for (JsonObject x : s.st.users) if (openid.equals(s(x, "_wx"))) u = x;
        if (u == null) {
            u = create(null, "86", null, "微信用户", false);
            u.addProperty("_wx", openid);
            s.dirty = true;
        }
        if (s(u, "phone", "").isEmpty()) throw new Err(20001, "请绑定手机号", out(u, 0, null));
        return signIn(u, 0);
    }

    Object bindPhone(Req r) {
        String phone = r.needS("phone");
        checkSms(phone, r.s("phone_valid_code"));
        JsonObject w = find(s.st.users, "id", r.need("userId"));
        if (w == null || !w.has("_wx")) throw new Err(500, "微信用户不存在");
        JsonObject u = byPhone(phone);
        if (u != null && u != w) {
            u.add("_wx", w.get("_wx"));
            s.st.users.remove(w);
        } else {
            u = w;
            u.addProperty("phone", phone);
            u.addProperty("username", phone);
            u.addProperty("phone_area_code", s(r.p, "phone_area_code", "86"));
        }
        return signIn(u, 0);
    }

    /** The User the app reads: public fields, token, space and AI counts, teams and current team. */
    JsonObject out(JsonObject u, long team, String token) {
        JsonObject x = pub(u);
        long id = l(u, "id"), used = 0;
        for (JsonObject p : s.st.photos) if (l(p, "user_id", 0) == id) used += l(p, "size", 0);
        if (token != null) x.addProperty("token", token);
        x.addProperty("photo_space", l(s.op, "photo_space", 10L << 30));
        x.addProperty("photo_space_used", used);
        x.addProperty("ai_photo_edit_total_count", l(s.op, "ai_edit_quota", 500));
        x.addProperty("ai_photo_edit_count", l(u, "_ai_count", 0));
        x.add("teams", teams(u));
        JsonObject t = team == 0 ? null : team(team, u);
        if (t != null) x.add("teamDetail", o("id", team, "user_id", owner(t), "team_name", s(t, "team_name"), "nickname", s(u, "nickname")));
        return x;
    }

    /** Operator teams: {"team_id", "team_name", "members": [{"phone", "team_role"}]}. */
    JsonArray teams(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.opArray("teams")) {
            JsonObject m = member(e.getAsJsonObject(), s(u, "phone"));
            if (m != null) a.add(o("team_id", l(e.getAsJsonObject(), "team_id"), "team_name", s(e.getAsJsonObject(), "team_name"), "team_role", l(m, "team_role", 3)));
        }
        return a;
    }

    JsonObject team(long id, JsonObject u) {
        for (JsonElement e : s.opArray("teams"))
            if (l(e.getAsJsonObject(), "team_id", -1) == id && member(e.getAsJsonObject(), s(u, "phone")) != null) return e.getAsJsonObject();
        return null;
    }

    JsonObject member(JsonObject team, String phone) {
        if (phone == null || phone.isEmpty() || !team.has("members")) return null;
        for (JsonElement m : team.getAsJsonArray("members")) if (phone.equals(s(m.getAsJsonObject(), "phone"))) return m.getAsJsonObject();
        return null;
    }

    Long owner(JsonObject team) {
        for (JsonElement m : team.getAsJsonArray("members"))
            if (l(m.getAsJsonObject(), "team_role", 3) == 1) { JsonObject u = byPhone(s(m.getAsJsonObject(), "phone")); if (u != null) return l(u, "id"); }
        return null;
    }

    static JsonObject findUser(JsonObject u) {
        return o("avatar", s(u, "avatar", ""), "nickname", s(u, "nickname", ""), "phone", s(u, "phone", ""),
                "user_id", l(u, "id"), "username", s(u, "username", ""));
    }

    static String hash(String pwd) {
        try { return hex(MessageDigest.getInstance("SHA-256").digest(("stub:" + pwd).getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
