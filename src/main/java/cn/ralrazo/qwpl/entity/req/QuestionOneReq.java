/*
 * Request for /api/questionOne that carries a single advice_id and expects QuestionOneResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.QuestionOneResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/questionOne")
public class QuestionOneReq extends Req<QuestionOneResp> {
    // 案件ID
    public  String advice_id = "";


    public QuestionOneReq(String advice_id) {
        this.advice_id = advice_id;

    }

}
