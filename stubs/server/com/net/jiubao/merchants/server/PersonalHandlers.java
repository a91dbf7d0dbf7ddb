/* Stand-in backend, module personal: password change, profile edits, live-room banner text. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import static com.net.jiubao.merchants.server.State.s;

final class PersonalHandlers {
    private PersonalHandlers() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        // code: the SMS code sent to the account's phone; confirm and password: lower-case MD5s. Ends the sessions.
        srv.post("user/updatepassword", r -> {
            JsonObject user = st.user(r);
            String code = r.need("code", "验证码不能为空");
            String pwd = r.need("password", "请填写密码");
            if (!pwd.equals(r.str("confirm"))) throw ApiError.bad("两次设置的密码不一致");
            if (!code.equals(st.smsCodes.get(s(user, "phoneNo")))) throw ApiError.bad("验证码错误");
            st.smsCodes.remove(s(user, "phoneNo"));
            user.addProperty("passWord", pwd);
            for (Iterator<Map.Entry<String, String>> it = st.sessions.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getValue().equals(s(user, "uId"))) it.remove();
            }
            return null;
        });

        // Only the fields sent non-empty change (sex 1 or 2).
        srv.post("user/completeinfo.do", r -> {
            JsonObject user = st.user(r);
            if (!r.str("uId").equals(s(user, "uId"))) throw ApiError.bad("用户信息有误");
            String nick = r.str("nickName").trim();
            if (nick.length() > 10) throw ApiError.bad("昵称最多只能设置10字符");
            int sex = r.integer("sex", 0);
            if (sex != 0 && sex != 1 && sex != 2) throw ApiError.bad("性别错误");
            if (!nick.isEmpty()) user.addProperty("nickName", nick);
            if (sex != 0) user.addProperty("sex", sex);
            if (!r.str("trades").isEmpty()) user.addProperty("trades", r.str("trades"));
            if (!r.str("birthday").isEmpty()) user.addProperty("birthday", r.str("birthday"));
            return null;
        });

        srv.get("livenet/selectadvert", r -> {
            JsonObject o = new JsonObject();
            o.add("advert_content", LiveHandlers.roomOf(st, st.user(r)).get("advertContent"));
            return o;
        });

        srv.post("livenet/updateadvert", r -> {
            JsonObject room = LiveHandlers.roomOf(st, st.user(r));
            String text = r.need("advertContent", "内容不能为空");
            if (text.length() > 50) throw ApiError.bad("内容最多50个字");
            room.addProperty("advertContent", text);
            return null;
        });
    }
}
