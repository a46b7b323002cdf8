/*
 * Paged request for /api/myAnsweredQuestion that returns QuestionResp. The id field and the
 * offset/count window are all set by the constructor.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.QuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/myAnsweredQuestion")
public class AnsweredQuestionReq extends Req<QuestionResp> {
    //请求数量
    public long count = 10L;
    //起始位置
    public long offset = 0L;
    public  String id = "";

    /**
     * Argument order is (id, offset, count), not the field order; new AnsweredQuestionReq(uid, 0,
     * 10) sets offset 0 and count 10.
     */
    public AnsweredQuestionReq(String id, long offset, long count) {
        this.id = id;
        this.count = count;
        this.offset = offset;

    }
}
