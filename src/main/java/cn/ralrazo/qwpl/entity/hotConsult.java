/*
 * Holds one consultation record with the same 29 String fields as Problem, but it is not
 * Serializable and has no toString, so logging it prints only the default class name and hash.
 */
package cn.ralrazo.qwpl.entity;

public class hotConsult {

    public String readstate;
    public String is_hot;
    public String oneday_later;
    public String give_up;
    public String opposition;
    public String phone;
    public String urlimg;
    public String province;                 //省
    public String city;                     //城市
    public String lawyer_answer_state;      //律师回答状态

    public String ask_user_id;
    public String insert_dt;
    public String lawyer_readstatus;
    public String degree_heat;         //案宜热度
    public String total_response;
    public String user_comments;
    public String case_id;

    public String ad_conment;
    public String ad_theme;
    public String lawyer_id;
    public String advice_id;
    public String lawyer_name;
    public String user_name;

    public String case_type;
    /**
     * A String here, while Hotcase declares this field as Object.
     */
    public String yelel;

    public String knot;                //打结
    public String endanswer;           //点赞
    public String unanswer;            //追问
    public String type_id;
}
