package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;

/**
 * 初始实体类（接口模型的父类）
 */
public class BaseBean implements Serializable {
}
