/*
 * Holds the parameters for /api/limitThree: advices_id and phone, both set by the constructor and
 * sent with the inherited token. The response is AnswerThreeLimitResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.AnswerThreeLimitResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/limitThree")
public class AnswerThreeLimitReq extends Req<AnswerThreeLimitResp> {
    public String advices_id;
    public String phone;

    public AnswerThreeLimitReq(String advices_id, String phone) {
        this.advices_id = advices_id;
        this.phone = phone;
    }

}
