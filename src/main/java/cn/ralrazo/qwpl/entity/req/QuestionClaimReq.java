/*
 * Request for /api/questionClaim sending advices_id and phone. It reuses AnswerThreeLimitResp as
 * its response type.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.AnswerThreeLimitResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/questionClaim")
public class QuestionClaimReq extends Req<AnswerThreeLimitResp> {
    //咨询id
    public String advices_id;
    //用户手机号
    public String phone;

    public QuestionClaimReq(String advices_id,String phone) {
        this.advices_id=advices_id;
        this.phone = phone;
    }

}
