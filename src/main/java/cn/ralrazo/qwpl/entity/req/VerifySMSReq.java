/*
 * Request for /api/verifyCode that sends two Strings, code and SMScode, and expects VerifySMSResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.VerifySMSResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/verifyCode")
public class VerifySMSReq extends Req<VerifySMSResp> {

    public String code;

    public String SMScode;

    public VerifySMSReq(String code, String SMScode) {
        this.code = code;
        this.SMScode = SMScode;
    }
}
