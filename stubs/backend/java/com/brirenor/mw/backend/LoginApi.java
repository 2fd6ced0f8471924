package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Login and account security: SMS codes (table codes), password / SMS / third-party login, password reset, phone and
 * QQ/WeChat binding. The app sends passwords in clear; members keep md5(password).
 */
final class LoginApi {
    private LoginApi() {
    }

    private static final long CODE_LIFE = 5 * 60000L, CODE_GAP = 60000L;
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.on("Login/sendRegisterCode", r -> sendCode(r, false));
        b.on("Account/sendCode", r -> sendCode(r, true));
        b.on("Login/messageLogin", LoginApi::messageLogin);
        b.on("Login/act_login", LoginApi::actLogin);
        b.on("Login/act_find", LoginApi::actFind);
        b.on("Login/three_login", LoginApi::threeLogin);
        b.on("WebApp/getQQCode", LoginApi::qqCode);
        b.on("Account/bindingPlatform", LoginApi::bindingPlatform);
        b.on("Account/verifyPhoneCode", LoginApi::verifyPhoneCode);
        b.on("Account/bingPhoneAndPass", LoginApi::bindPhoneAndPass);
        b.on("Account/setViewPage", LoginApi::accountPage);
    }

    /** The login reply: {"member": {member_id, token, username, headurl}}. */
    static JSONObject loginReply(Store.Member m) {
        return obj("member", obj("member_id", m.id(), "token", m.token(), "username", m.name(), "headurl", m.head()));
    }

    private static String phone(Req r) throws Api.Reply {
        String phone = r.param("phone").trim();
        if (!phone.matches("1\\d{10}")) throw Api.Reply.bad("请输入正确的手机号");
        return phone;
    }

    /**
     * Sends (logs) a 6-digit code for the phone; phonekey must be md5(phone). A second request within a minute while
     * the code is unused answers 20000. Account/sendCode (logged in, for binding or a password) refuses a phone that
     * belongs to someone else.
     */
    private static Object sendCode(Req r, boolean account) throws Api.Reply {
        Store.Member me = account ? r.requireMe() : null;
        String phone = phone(r);
        if (!Store.md5(phone).equalsIgnoreCase(r.param("phonekey"))) throw Api.Reply.bad("请求校验失败");
        if (account) {
            Store.Member owner = r.store.memberByPhone(phone);
            if (owner != null && owner != me) throw Api.Reply.bad("该手机号已被其他账号绑定");
        }
        JSONObject last = lastCode(r.store, phone);
        if (last != null && "0".equals(last.getString("used")) && System.currentTimeMillis() - last.getLongValue("time") < CODE_GAP) {
            throw new Api.Reply("20000", "验证码已发送，请稍后再试");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.insert("codes", obj("phone", phone, "code", code, "used", "0"));
        Backend.log("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private static JSONObject lastCode(Store s, String phone) {
        List<JSONObject> codes = Views.newest(s.select("codes", "phone", phone));
        return codes.isEmpty() ? null : codes.get(0);
    }

    /** Checks the latest code sent to the phone (valid 5 minutes, used once) and uses it up. */
    static void useCode(Store s, String phone, String code) throws Api.Reply {
        if (code.trim().isEmpty()) throw Api.Reply.bad("请输入验证码");
        JSONObject last = lastCode(s, phone);
        if (last == null || !"0".equals(last.getString("used"))) throw Api.Reply.bad("请先获取验证码");
        if (System.currentTimeMillis() - last.getLongValue("time") > CODE_LIFE) throw Api.Reply.bad("验证码已过期，请重新获取");
        if (!last.getString("code").equals(code.trim())) throw Api.Reply.bad("验证码错误");
        last.put("used", "1");
    }

    private static String password(Req r, String name) throws Api.Reply {
        String pw = r.need(name, "请输入密码");
        if (pw.length() < 6 || pw.length() > 16) throw Api.Reply.bad("密码长度为6-16位");
        return pw;
    }

    /** SMS login; the first login of a phone creates its member. */
    private static Object messageLogin(Req r) throws Api.Reply {
        String phone = phone(r);
        useCode(r.store, phone, r.param("strCode"));
        Store.Member m = r.store.memberByPhone(phone);
        if (m == null) {
            m = r.store.newMember("用户" + phone.substring(7), null);
            m.put("phone", phone);
            m.put("reg_channel", r.param("reg_channel"));
        }
        return loginReply(m);
    }

    private static Object actLogin(Req r) throws Api.Reply {
        String phone = r.need("phone", "请输入账号").trim();
        String pw = r.need("password", "请输入密码");
        Store.Member m = r.store.memberByPhone(phone);
        if (m == null) throw Api.Reply.bad("该账号未注册");
        if (str(m, "password").isEmpty()) throw Api.Reply.bad("该账号未设置密码，请使用验证码登录");
        if (!Store.md5(pw).equals(m.getString("password"))) throw Api.Reply.bad("账号或密码错误");
        return loginReply(m);
    }

    /** Reset the password with an SMS code; the member is then logged in. */
    private static Object actFind(Req r) throws Api.Reply {
        String phone = phone(r);
        String pw = password(r, "password");
        Store.Member m = r.store.memberByPhone(phone);
        if (m == null) throw Api.Reply.bad("该手机号未注册");
        useCode(r.store, phone, r.param("strCode"));
        m.put("password", Store.md5(pw));
        return loginReply(m);
    }

    private static String unionField(String btype) throws Api.Reply {
        if ("1".equals(btype)) return "qq_union";
        if ("2".equals(btype)) return "wx_union";
        throw Api.Reply.bad("不支持的登录方式");
    }

    /** QQ (btype 1) / WeChat (2) login: the member with that union id, created on first login. */
    private static Object threeLogin(Req r) throws Api.Reply {
        String union = r.need("union_id", "授权失败，请重试");
        String field = unionField(r.param("btype"));
        List<JSONObject> found = r.store.select("members", field, union);
        Store.Member m = found.isEmpty() ? null : (Store.Member) found.get(0);
        if (m == null) {
            m = r.store.newMember(r.param("username"), r.param("head_url"));
            m.put(field, union);
            m.put("open_id", r.param("open_id"));
            m.put("reg_channel", r.param("reg_channel"));
        }
        return loginReply(m);
    }

    /** QQ access token to union id (the real server asks QQ; here a stable id derived from the token). */
    private static Object qqCode(Req r) throws Api.Reply {
        return "QQ" + Store.md5(r.need("access_token", "授权失败，请重试")).substring(0, 24).toUpperCase();
    }

    /** Binds QQ/WeChat to me; data = the union id (the app passes it on to three_login). */
    private static Object bindingPlatform(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String union = r.need("union_id", "授权失败，请重试");
        String field = unionField(r.param("btype"));
        for (JSONObject other : r.store.select("members", field, union)) {
            if (other != me) throw Api.Reply.bad("该账号已绑定其他用户");
        }
        me.put(field, union);
        return union;
    }

    /** Checks the code of my current phone before it is changed. */
    private static Object verifyPhoneCode(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String phone = phone(r);
        if (!phone.equals(me.getString("phone"))) throw Api.Reply.bad("手机号与当前账号不一致");
        useCode(r.store, phone, r.param("code"));
        return "验证成功";
    }

    /** Binds/replaces my phone (psd "") or sets my password (psd) on that phone. */
    private static Object bindPhoneAndPass(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String phone = phone(r);
        Store.Member owner = r.store.memberByPhone(phone);
        if (owner != null && owner != me) throw Api.Reply.bad("该手机号已被其他账号绑定");
        String psd = r.param("psd").isEmpty() ? null : password(r, "psd");
        useCode(r.store, phone, r.param("code"));
        me.put("phone", phone);
        if (psd != null) me.put("password", Store.md5(psd));
        return psd == null ? "绑定成功" : "密码设置成功";
    }

    private static Object accountPage(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        return obj("phone", str(me, "phone"), "password", Views.flag(!str(me, "password").isEmpty()),
                "isBindQq", Views.flag(!str(me, "qq_union").isEmpty()), "isBindWx", Views.flag(!str(me, "wx_union").isEmpty()));
    }
}
