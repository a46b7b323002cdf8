/*
 * Request for /api/agreement with no own fields, expecting LawyerProtocolResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.LawyerProtocolResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/agreement")
public class LawyerProtocolReq extends Req<LawyerProtocolResp> {

    public LawyerProtocolReq() {

    }

}
