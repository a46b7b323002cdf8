/*
 * Request for /api/untreatedCount that carries an id and expects MyQuestionUnreadCountResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.MyQuestionUnreadCountResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/untreatedCount")
public class MyQuestionUnreadCountReq extends Req<MyQuestionUnreadCountResp> {
    public String id;

    public MyQuestionUnreadCountReq(String id) {
        this.id = id;
    }

    /**
     * Output looks like MyQuestionUnreadCountReq{id='x'}; the token is left out.
     */
    @Override
    public String toString() {
        return "MyQuestionUnreadCountReq{" +
                "id='" + id + '\'' +
                '}';
    }
}
