package com.galderio.bean;

import com.galderio.app.base.BaseBean;

/**
 * Answer of getAliPaySign, not wrapped in another envelope: code 1 and data, the Alipay order string.
 */
public class AliPayBean extends BaseBean<String> {
}
