/*
 * Request for /api/kefu with no own fields, expecting ServerPhoneResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ServerPhoneResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/kefu")
public class ServerPhoneReq extends Req<ServerPhoneResp> {


}
