/*
 * Paged request for /api/allnotice with id, offset and count. It uses the same URI as ProblemReq
 * but reads QuestionResp and long-typed paging fields.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.QuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/allnotice")
public class ProblemAnwseredReq extends Req<QuestionResp> {
    //请求数量
    public long count = 10;
    //加载多少页
    public long offset = 0;
    public  String id = "";


    public ProblemAnwseredReq(String id, long offset, long count) {
        this.id = id;
        this.offset = offset;
        this.count = count;

    }

}
