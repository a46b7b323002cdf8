/*
 * Request for /api/casetype that takes an optional casetype value and expects LawsCaseResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.LawsCaseResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/casetype")
public class LawsCaseReq extends Req<LawsCaseResp> {

    public String casetype = null;

    /**
     * Leaves casetype null, the same as the field initializer.
     */
    public LawsCaseReq() {
        this.casetype = null;
    }

    public LawsCaseReq(String casetype) {
        this.casetype = casetype;
    }


}
