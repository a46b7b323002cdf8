/*
 * Request for /api/explain with no own fields, expecting RankHelpResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.RankHelpResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/explain")
public class RankHelpReq extends Req<RankHelpResp> {

    public RankHelpReq() {

    }

}
