package com.calnenix.bangwosong.model;

public class Refund extends BaseModel {

    public int type;            // 退款方式（1微信 2支付宝 3现金）
    public int updateTime;      // 退款更新时间
    public int createTime;      // 退款创建时间
    public int userId;
    public int orderId;
    /**
     * status and refundStatus use separate code sets and must not be swapped.
     */
    public int status;          // 0退款创建 1支付
    public String advice;       // 操作描述
    public int refundStatus;    // 1: 退款生成待商家审待商家审核 2: 同意退款 3: 退款成功 4: 退款申请被拒
    public String remark; // 备注
}
