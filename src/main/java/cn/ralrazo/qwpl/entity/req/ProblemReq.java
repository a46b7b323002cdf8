/*
 * Request for /api/allnotice returning ProblemResp. It sends id, a page offset and three String
 * filters: type_id, noread and yesanswer.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.ProblemResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/allnotice")
public class ProblemReq extends Req<ProblemResp> {

    public String id;
    //请求数量
    public int count = 10;
    //加载多少页
    public int offset = 1;

    public String type_id = "";

    public String noread = "";

    public String yesanswer = "";

    /**
     * Leaves count at 10 and the three filters as empty strings.
     */
    public ProblemReq(String id, int offset) {
        this.id = id;
        this.offset = offset;
    }


    /**
     * Sets the three filters; count also stays 10 here, since no constructor assigns it.
     */
    public ProblemReq(String id, String type_id, String noread, String yesanswer, int offset) {
        this.id = id;
        this.offset = offset;
        this.type_id = type_id;
        this.noread = noread;
        this.yesanswer = yesanswer;

    }

}
