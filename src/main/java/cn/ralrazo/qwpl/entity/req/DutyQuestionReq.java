/*
 * Paged request for /api/dutyQuestion returning DutyQuestionResp. The id field is always set,
 * while offset and count are given either explicitly or by the defaults.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.DutyQuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/dutyQuestion")
public class DutyQuestionReq extends Req<DutyQuestionResp> {

    public int offset=0;
    public int count=10;
    public String id;


    /**
     * Leaves offset at 0 and count at 10.
     */
    public DutyQuestionReq(String id) {
        this.id = id;
    }

    public DutyQuestionReq(String id, int offset, int count) {
        this.id = id;
        this.offset = offset;
        this.count = count;

    }
}
