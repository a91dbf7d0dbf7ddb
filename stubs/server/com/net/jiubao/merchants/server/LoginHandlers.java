/* Stand-in backend, module login: SMS codes, SMS and password login, login feedback, logout. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;

import static com.net.jiubao.merchants.server.State.s;

final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.post("user/getmscode.do", r -> {
            String phone = phone(r, "phoneNo");
            if (r.integer("phoneValiType", -1) < 0) throw ApiError.bad("验证类型错误");
            // Nothing is sent by SMS here: the four-digit code (1000 to 9999) is only kept in
            // smsCodes, where the SMS login and the password change compare against it.
            String code = String.valueOf(1000 + st.random.nextInt(9000));
            st.smsCodes.put(phone, code);
            return null;
        });

        srv.post("user/shopslogin", r -> {
            String phone = phone(r, "phoneNo");
            String code = r.need("code", "请输入验证码");
            if (!code.equals(st.smsCodes.get(phone))) throw ApiError.bad("验证码错误");
            JsonObject account = st.accountByPhone(phone);
            if (account == null) throw ApiError.bad("该手机号未开通商户");
            st.smsCodes.remove(phone);
            return st.openSession(account);
        });

        srv.post("user/appuserloginforshop", r -> {
            String phone = phone(r, "phoneNo");
            String pwd = r.need("passWord", "请输入密码");
            JsonObject account = st.accountByPhone(phone);
            if (account == null) throw ApiError.bad("该手机号未开通商户");
            if (!pwd.equals(s(account, "passWord"))) throw ApiError.bad("账号或密码错误");
            return st.openSession(account);
        });

        srv.post("videoview/loginerrorinfo", r -> {
            JsonObject fb = new JsonObject();
            fb.addProperty("phone", phone(r, "phone"));
            fb.addProperty("content", r.need("content", "问题描述不能空"));
            st.arr("feedbacks").add(fb);
            return null;
        });

        srv.get("user/logout.do", r -> {
            if (r.token != null) st.sessions.remove(r.token);
            return null;
        });
    }

    /** An 11-digit mobile number field. */
    static String phone(Request r, String field) {
        String p = r.need(field, "请输入手机号");
        if (!p.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号");
        return p;
    }
}
