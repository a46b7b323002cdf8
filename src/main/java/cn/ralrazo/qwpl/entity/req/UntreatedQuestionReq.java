/*
 * Paged request for /api/untreatedQuestion returning QuestionResp. It sends an id and an
 * offset/count window.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.QuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/untreatedQuestion")
public class UntreatedQuestionReq extends Req<QuestionResp> {
    //请求数量
    public long count = 10L;
    //起始位置
    public long offset = 0L;
    public String id = "";

    /**
     * Argument order is (id, offset, count), even though count is declared first.
     */
    public UntreatedQuestionReq(String id, long offset, long count) {
        this.id = id;
        this.count = count;
        this.offset = offset;

    }
}
