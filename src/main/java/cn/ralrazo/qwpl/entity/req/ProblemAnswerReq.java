/*
 * Request for /api/ownanswe that carries one advice_id and expects ProblemAnswerResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ProblemAnswerResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/ownanswe")
public class ProblemAnswerReq extends Req<ProblemAnswerResp> {
    public String advice_id;

    public ProblemAnswerReq(String advice_id) {
        this.advice_id = advice_id;
    }

}
