/*
 * Request for /api/textnotice with no own fields, expecting TextNoticeResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.TextNoticeResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/textnotice")
public class TextNoticeReq extends Req<TextNoticeResp> {

    public TextNoticeReq() {

    }

}
