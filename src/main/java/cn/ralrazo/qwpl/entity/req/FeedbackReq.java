package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.FeedbackResp;

import com.litesuits.http.annotation.HttpUri;

/**
 * Sends feedback text with the lawyer's phone, or "匿名" when logged out.
 */
@HttpUri("/api/feedback")
public class FeedbackReq extends Req<FeedbackResp> {

    public String id;

    public String content;

    public FeedbackReq(String id, String content) {
        this.id = id;
        this.content = content;
    }

}
