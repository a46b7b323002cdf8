/*
 * Request for /api/myNoticestatus that sends an id and an ln_id and expects ReadNoticeResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ReadNoticeResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/myNoticestatus")
public class ReadNoticeReq extends Req<ReadNoticeResp> {

    public String id;
    public String ln_id;

    /**
     * Both arguments are Strings; id comes first and ln_id second.
     */
    public ReadNoticeReq(String id,String ln_id) {
        this.id=id;
        this.ln_id=ln_id;
    }

}
