/*
 * Request for /api/rank with no own fields, expecting RankResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.RankResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/rank")
public class RankReq extends Req<RankResp> {

    public RankReq() {

    }

}
