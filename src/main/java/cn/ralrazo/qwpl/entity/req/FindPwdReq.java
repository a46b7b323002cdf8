/*
 * Holds the parameters for /api/findpwd: an id and a new pwd. The response is FindPwdResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.FindPwdResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/findpwd")
public class FindPwdReq extends Req<FindPwdResp> {

    public String id;

    public String pwd;

    public FindPwdReq(String id, String pwd) {
        this.pwd = pwd;
        this.id=id;
    }

    /**
     * Prints id and pwd under the label UserReq, the same text produced by LoginReq and
     * RegisterReq.
     */
    @Override
    public String toString() {
        return "UserReq{" +
                "id='" + id + '\'' +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
