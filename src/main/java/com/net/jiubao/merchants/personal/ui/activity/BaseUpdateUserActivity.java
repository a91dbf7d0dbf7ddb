/*
 * Base for profile screens that sends a nickname, sex, trades and birthday for the current user id
 * through the API, with the loading dialog passed to the scheduler transform. On success it
 * patches the locally stored user record and hands that record to the caller's listener.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.text.TextUtils;

import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;

public abstract class BaseUpdateUserActivity extends BaseToolBarActivity {

    /**
     * 补全用户信息
     *
     * @param nickName 用户昵称
     * @param sex      性别
     * @param trades   所属行业
     * @param birthday 生日
     * @apiNote 补全用户信息
     */

    protected void completeinfo(String nickName, int sex, String trades, String birthday, BaseListener.Success listener) {

        ApiHelper.getApi().completeinfo(UserUtils.getUserId(), nickName, sex, trades, birthday)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // An empty string means leave unchanged: each text field is copied only
                        // when non-empty, but sex is written every time, so callers must pass the
                        // current sex to keep it, as the nickname screen does.
                        UserInfoBean user = UserUtils.getUserInfo();
                        if (!TextUtils.isEmpty(nickName)) {
                            user.setNickName(nickName);
                        }
                        if (!TextUtils.isEmpty(trades)) {
                            user.setTrades(trades);
                        }
                        if (!TextUtils.isEmpty(birthday)) {
                            user.setBirthday(birthday);
                        }
                        user.setSex(sex);
                        // The record is saved before the listener runs, so the listener and later
                        // getUserInfo reads see the new values.
                        user.update(user.getId());
                        listener.onSuccess(user);
                    }
                });
    }
}
