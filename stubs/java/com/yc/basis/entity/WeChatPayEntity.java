// Stand-in for the base library: the fields of a WeChat pay request.
package com.yc.basis.entity;

public class WeChatPayEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
