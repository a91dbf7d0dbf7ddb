package com.net.jiubao.merchants.store.bean;

import com.net.jiubao.merchants.base.bean.BaseBean;

/**
 * Description：店铺/直播权限校验 (getshopvalidateinfo / getseedroomvalidateinfo)
 * type: 1-4 考试 / 设置 / 认证 / 缴纳保证金, other values pass the gate; msg: the dialog text
 */
public class ShopValidateInfoBean extends BaseBean {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
