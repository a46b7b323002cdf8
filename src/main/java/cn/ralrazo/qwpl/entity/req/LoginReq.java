/*
 * Request for /api/login that sends id and pwd and expects LoginResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.LoginResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/login")
public class LoginReq extends Req<LoginResp> {

    public String id = null;

    public String pwd = null;

    public LoginReq(String id, String pwd) {
        this.id = id;
        this.pwd = pwd;
    }

    /**
     * Prints id and pwd under the label UserReq, with the pwd shown as plain text.
     */
    @Override
    public String toString() {
        return "UserReq{" +
                "id='" + id + '\'' +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
