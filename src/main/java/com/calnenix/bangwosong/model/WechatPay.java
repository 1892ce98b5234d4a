/*
 * WeChat Pay request parameters, with the signature supplied by the server and used as is.
 */
package com.calnenix.bangwosong.model;

public class WechatPay extends BaseModel{

    public String mchid;        // 商家商户号
    public String noncestr;     // 随机字符串
    public String prepayid;
    public String sign;         // 签名(由服务器生成, 这里只要直接使用)
    public Long timestamp;
    public String appid;
    public String partnerid;

}
