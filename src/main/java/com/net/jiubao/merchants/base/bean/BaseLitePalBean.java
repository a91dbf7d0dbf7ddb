package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 关联存储模型父类
 */
public class BaseLitePalBean extends LitePalSupport implements Serializable {

}
