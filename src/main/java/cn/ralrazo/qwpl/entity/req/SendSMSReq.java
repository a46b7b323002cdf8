/*
 * Request for /api/sendSMS returning SendSMSResp. It carries a phone and an isRegister flag.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.SendSMSResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/sendSMS")
public class SendSMSReq extends Req<SendSMSResp> {

    public String phone;

    public Boolean isRegister = false;

    /**
     * Leaves isRegister at false.
     */
    public SendSMSReq(String phone) {
        this.phone = phone;
    }

    public SendSMSReq(String phone, Boolean isRegister) {
        this.phone = phone;
        this.isRegister = isRegister;
    }
}
