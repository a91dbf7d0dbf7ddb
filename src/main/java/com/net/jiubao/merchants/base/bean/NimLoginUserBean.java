/*
 * Holds login details as a bean persisted through BaseLitePalBean: a login flag plus account,
 * token and app key strings.
 */
package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;

public class NimLoginUserBean extends BaseLitePalBean implements Serializable {
    /**
     * The flag starts false and changes only through setNimLogin; the three strings stay null
     * until set.
     */
    private boolean nimLogin = false;
    private String nimAccount;
    private String nimToken;
    private String nimAppKey;


    public boolean isNimLogin() {
        return nimLogin;
    }

    public void setNimLogin(boolean nimLogin) {
        this.nimLogin = nimLogin;
    }

    public String getNimAccount() {
        return nimAccount;
    }

    public void setNimAccount(String nimAccount) {
        this.nimAccount = nimAccount;
    }

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public String getNimAppKey() {
        return nimAppKey;
    }

    public void setNimAppKey(String nimAppKey) {
        this.nimAppKey = nimAppKey;
    }
}
