/*
 * Request for /api/loginByWeChat that sends only a unionid. It shares the LoginResp response type
 * with LoginReq.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.LoginResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/loginByWeChat")
public class LoginByWxReq extends Req<LoginResp> {

    public String unionid;

    public LoginByWxReq(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Prints only unionid, under the label LoginbyWxReq.
     */
    @Override
    public String toString() {
        return "LoginbyWxReq {" +
                "unionid='" + unionid + '\'' +
                '}';
    }
}
