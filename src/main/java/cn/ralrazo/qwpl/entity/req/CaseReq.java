/*
 * Request for /api/hotcaseAnswer that carries one advices_id and expects CaseResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.CaseResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/hotcaseAnswer")
public class CaseReq extends Req<CaseResp> {
    public String advices_id;
    public CaseReq(String advices_id) {
        this.advices_id = advices_id;

    }

}
