/*
 * Holds one lawyer notice as public String fields, all null until assigned, since only the default
 * constructor exists.
 */
package cn.ralrazo.qwpl.entity;

import java.io.Serializable;

/**
 * 消息
 */
public class Notice implements Serializable {
    public String ln_id;
    public String ln_name;
    public String ln_phone;
    public String ln_dt;
    public String ln_conment;
    public String ln_state;
    public String ln_title;
    public String ln_type;
    public String ln_aid;

    /**
     * Prints only the first six fields; ln_title, ln_type and ln_aid never appear in the logged
     * text.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "ln_id='" + ln_id + '\'' +
                ", ln_name='" + ln_name + '\'' +
                ", ln_phone='" + ln_phone + '\'' +
                ", ln_dt='" + ln_dt + '\'' +
                ", ln_conment='" + ln_conment + '\'' +
                ", ln_state='" + ln_state + '\'' +
                '}';
    }
}
