/*
 * Request for /api/imgNotices that takes no arguments and expects ImgNoticeResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ImgNoticeResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/imgNotices")
public class ImgNoticeReq extends Req<ImgNoticeResp> {

    /**
     * Declares a second token that hides Req.token inside this class; the object holds both
     * fields.
     */
    public String token = "YOUR_API_TOKEN";

    public ImgNoticeReq() {

    }

}
