/*
 * Request for /api/questionIsClaim sending the same advices_id and phone pair, also read as
 * AnswerThreeLimitResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.AnswerThreeLimitResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/questionIsClaim")
public class QuestionIsClaimReq extends Req<AnswerThreeLimitResp> {
    //咨询id
    public String advices_id;
    //用户手机号
    public String phone;

    public QuestionIsClaimReq(String advices_id,String phone) {
        this.advices_id=advices_id;
        this.phone = phone;
    }

}
