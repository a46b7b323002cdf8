/*
 * Paged request for /api/question returning QuestionResp. It filters by type_id within an
 * offset/count window.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.QuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/question")
public class QuestionReq extends Req<QuestionResp> {
    // 案件类型
    public  String type_id = "";


    //开始条目
    public  long offset = 0;
    //一次拿多少条
    public  long count = 10;


    /**
     * With ("", 0, 10) it sends an empty type_id, offset 0 and count 10.
     */
    public QuestionReq(String type_id, long offset, long count) {
        this.type_id = type_id;
        this.offset = offset;
        this.count = count;

    }

}
