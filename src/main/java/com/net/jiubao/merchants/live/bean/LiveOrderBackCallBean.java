package com.net.jiubao.merchants.live.bean;

import com.net.jiubao.merchants.base.bean.TestBean;

/**
 * Reply envelope of the multipart uploads (live pre-order and the others), read by hand from the
 * body: resultData.dataCode "0" means success and dataMsg carries the server's message.
 */
public class LiveOrderBackCallBean extends TestBean {
}
