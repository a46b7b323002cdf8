/*
 * Holds one consultation record as public String fields with no declared constructor, so it is
 * built empty and filled field by field. It is Serializable, and because every field is a String,
 * serializing never fails on a field's type. Its fields match Hotcase except that yelel and
 * user_comments are Strings and type_id is added; hotConsult has this same field set without
 * Serializable or toString.
 */
package cn.ralrazo.qwpl.entity;

import java.io.Serializable;

public class Problem implements Serializable {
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

    public String readstate;
    public String is_hot;
    public String oneday_later;
    public String give_up;
    public String degree_heat;         //案宜热度
    public String opposition;
    public String total_response;
    public String lawyer_answer_state;

    /**
     * A String here, whereas Hotcase types the same name as Object, so copying between the two
     * needs a conversion.
     */
    public String yelel;
    public String endanswer;
    public String knot;
    public String unanswer;
    /**
     * Present here and in hotConsult but not in Hotcase.
     */
    public String type_id;
    public String case_id;
    public String urlimg;
    public String user_comments;

    /**
     * Prints all 29 fields, each quoted, grouped as in Hotcase rather than in declaration order,
     * so yelel through urlimg print before readstate.
     */
    @Override
    public String toString() {
        return "Problem{" +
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
                ", yelel='" + yelel + '\'' +
                ", endanswer='" + endanswer + '\'' +
                ", knot='" + knot + '\'' +
                ", unanswer='" + unanswer + '\'' +
                ", type_id='" + type_id + '\'' +
                ", case_id='" + case_id + '\'' +
                ", urlimg='" + urlimg + '\'' +
                ", readstate='" + readstate + '\'' +
                ", user_comments='" + user_comments + '\'' +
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
