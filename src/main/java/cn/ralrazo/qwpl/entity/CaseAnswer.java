/*
 * Holds one reply to a consultation as public string fields with no constructor or methods, so
 * every field stays null until it is assigned.
 */
package cn.ralrazo.qwpl.entity;

public class CaseAnswer {
    public String img_url;
    public String reply_conment;
    public String luname;
    public String luname_id;
    public String reply_id;
    public String reply_dt;
    public String advices_id;
    public String spare_lawyer_id;//备用律师
    public String user_comments;
    public String state;
    //用户点赞功能
    public String endanswer;//点赞
    public String knot;//打结
    public String unanswer;//追问

}
