/*
 * Request for /api/isDuty carrying a single id and expecting IsDutyResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.IsDutyResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/isDuty")
public class IsDutyReq extends Req<IsDutyResp> {

    public String id = null;

    public IsDutyReq(String id) {
        this.id = id;
    }

}
