package com.net.jiubao.merchants.store.bean;

/**
 * Reply of wareShowType: the flag's new status (1 shown, 0 not).
 */
public class SetWareShowTypeBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
