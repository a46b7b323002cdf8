/*
 * Pairs a media id and update time with its NewsGroup; toString nests the group's own toString
 * output.
 */
package cn.ralrazo.qwpl.entity;

/**
 * 微信阅读消息
 */
public class NewsMedia {
    public String media_id;
    public NewsGroup content;
    public Long update_time;

    @Override
    public String toString() {
        return "NewsMedia{" +
                "media_id='" + media_id + '\'' +
                ", content=" + content +
                ", update_time=" + update_time +
                '}';
    }
}
