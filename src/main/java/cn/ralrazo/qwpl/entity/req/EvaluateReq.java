/*
 * Holds the parameters for /api/givedegreeo, returning EvaluateResp: the advice_id it applies to
 * plus three String values, give_up, degree_heat and opposition. All four are set only by the
 * constructor.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.EvaluateResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/givedegreeo")
public class EvaluateReq extends Req<EvaluateResp> {

    public String advice_id;

    public String give_up;

    public String degree_heat;

    public String opposition;



    /**
     * All four arguments are Strings in field order, so numeric values must be turned into text by
     * the caller.
     */
    public EvaluateReq(String advice_id, String give_up, String degree_heat, String opposition) {
        this.advice_id = advice_id;
        this.give_up = give_up;
        this.degree_heat = degree_heat;
        this.opposition=opposition;
    }

    /**
     * Prints the four own fields; the token is left out.
     */
    @Override
    public String toString() {
        return "EvaluateReq{" +
                "advice_id='" + advice_id + '\'' +
                ", give_up='" + give_up + '\'' +
                ", degree_heat='" + degree_heat + '\'' +
                ", opposition='" + opposition + '\'' +
                '}';
    }
}
