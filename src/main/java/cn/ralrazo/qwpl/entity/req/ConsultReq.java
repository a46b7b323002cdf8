/*
 * Request for /api/consultsquare that sends only the inherited token and expects
 * DutyQuestionResp-free ConsultResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ConsultResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/consultsquare")
public class ConsultReq extends Req<ConsultResp> {

}
