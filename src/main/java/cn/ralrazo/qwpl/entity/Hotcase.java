/*
 * Holds one consultation record as public fields, filled through a single constructor that takes
 * every field in declaration order, and printed by toString for logging. Because the class is
 * Serializable it can be written with Java serialization, which requires the two Object-typed
 * fields to hold serializable values at run time. Problem and hotConsult carry nearly the same
 * field names but declare those two fields as String.
 */
package cn.ralrazo.qwpl.entity;

import java.io.Serializable;

public class Hotcase implements Serializable {
    public String advice_id;
    public String ask_user_id;
    public String lawyer_id;
    public String lawyer_name;
    public String ad_theme;
    public String ad_conment;
    public String user_name;
    public String phone;
    public String case_type;
    public String province;
    public String city;
    public String insert_dt;
    public String lawyer_readstatus;
    /**
     * Typed as Object rather than String, so any value may be stored and toString prints it
     * without quotes; a non-serializable value here makes serializing the whole record throw
     * NotSerializableException.
     */
    public Object yelel;
    public String endanswer;
    public String knot;
    public String unanswer;
    public String case_id;
    public String urlimg;
    public String readstate;
    public Object user_comments;
    public String is_hot;
    public String oneday_later;
    public String give_up;
    public String degree_heat;         //热度
    public String opposition;
    /**
     * Kept as a String like the other counts, so summing or comparing it numerically needs parsing
     * first; a null or non-numeric value makes Integer.parseInt throw.
     */
    public String total_response;//回复数
    public String lawyer_answer_state;

    /**
     * The only constructor, so every instance needs all 28 arguments; since 26 of them are
     * Strings, two swapped arguments still compile and land in the wrong fields, so keep each call
     * in step with this parameter order.
     */
    public Hotcase(String advice_id, String ask_user_id, String lawyer_id, String lawyer_name, String ad_theme,
                   String ad_conment, String user_name, String phone, String case_type, String province, String city,
                   String insert_dt, String lawyer_readstatus, Object yelel, String endanswer, String knot,
                   String unanswer, String case_id, String urlimg, String readstate, Object user_comments,
                   String is_hot, String oneday_later, String give_up, String degree_heat, String opposition,
                   String total_response, String lawyer_answer_state) {
        this.advice_id = advice_id;
        this.ask_user_id = ask_user_id;
        this.lawyer_id = lawyer_id;
        this.lawyer_name = lawyer_name;
        this.ad_theme = ad_theme;
        this.ad_conment = ad_conment;
        this.user_name = user_name;
        this.phone = phone;
        this.case_type = case_type;
        this.province = province;
        this.city = city;
        this.insert_dt = insert_dt;
        this.lawyer_readstatus = lawyer_readstatus;
        this.yelel = yelel;
        this.endanswer = endanswer;
        this.knot = knot;
        this.unanswer = unanswer;
        this.case_id = case_id;
        this.urlimg = urlimg;
        this.readstate = readstate;
        this.user_comments = user_comments;
        this.is_hot = is_hot;
        this.oneday_later = oneday_later;
        this.give_up = give_up;
        this.degree_heat = degree_heat;
        this.opposition = opposition;
        this.total_response = total_response;
        this.lawyer_answer_state = lawyer_answer_state;
    }

    /**
     * Quotes each String field and prints the two Object fields bare; a null field appears as
     * null, inside quotes for the strings.
     */
    @Override
    public String toString() {
        return "Hotcase{" +
                "advice_id='" + advice_id + '\'' +
                ", ask_user_id='" + ask_user_id + '\'' +
                ", lawyer_id='" + lawyer_id + '\'' +
                ", lawyer_name='" + lawyer_name + '\'' +
                ", ad_theme='" + ad_theme + '\'' +
                ", ad_conment='" + ad_conment + '\'' +
                ", user_name='" + user_name + '\'' +
                ", phone='" + phone + '\'' +
                ", case_type='" + case_type + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", insert_dt='" + insert_dt + '\'' +
                ", lawyer_readstatus='" + lawyer_readstatus + '\'' +
                ", yelel=" + yelel +
                ", endanswer='" + endanswer + '\'' +
                ", knot='" + knot + '\'' +
                ", unanswer='" + unanswer + '\'' +
                ", case_id='" + case_id + '\'' +
                ", urlimg='" + urlimg + '\'' +
                ", readstate='" + readstate + '\'' +
                ", user_comments=" + user_comments +
                ", is_hot='" + is_hot + '\'' +
                ", oneday_later='" + oneday_later + '\'' +
                ", give_up='" + give_up + '\'' +
                ", degree_heat='" + degree_heat + '\'' +
                ", opposition='" + opposition + '\'' +
                ", total_response='" + total_response + '\'' +
                ", lawyer_answer_state='" + lawyer_answer_state + '\'' +
                '}';
    }
}
