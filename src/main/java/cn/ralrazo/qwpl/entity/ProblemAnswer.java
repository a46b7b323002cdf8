/*
 * Holds one reply as public String fields, the same set as CaseAnswer minus user_comments, plus a
 * toString for logging.
 */
package cn.ralrazo.qwpl.entity;

public class ProblemAnswer {
    public String state;
    public String img_url;
    public String reply_conment;
    public String luname;
    public String luname_id;
    public String reply_id;
    public String reply_dt;
    public String advices_id;
    public String spare_lawyer_id;
    //用户点赞功能
    public String endanswer;//点赞
    public String knot;//打结
    public String unanswer;//追问

    /**
     * Starts with the reply and lawyer ids rather than following declaration order, and prints
     * img_url without the quotes the other fields get.
     */
    @Override
    public String toString() {
        return "ProblemAnswer{" +
                "reply_id='" + reply_id + '\'' +
                ", advices_id='" + advices_id + '\'' +
                ", luname_id='" + luname_id + '\'' +
                ", luname='" + luname + '\'' +
                ", spare_lawyer_id='" + spare_lawyer_id + '\'' +
                ", reply_conment='" + reply_conment + '\'' +
                ", reply_dt='" + reply_dt + '\'' +
                ", state='" + state + '\'' +
                ", img_url=" + img_url +
                ", endanswer='" + endanswer + '\'' +
                ", knot='" + knot + '\'' +
                ", unanswer='" + unanswer + '\'' +
                '}';
    }
}
