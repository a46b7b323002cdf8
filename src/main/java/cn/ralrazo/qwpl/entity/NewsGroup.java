/*
 * The articles of one media entry with creation and update times, boxed as Long so a missing time
 * stays null.
 */
package cn.ralrazo.qwpl.entity;

import java.util.List;

/**
 * 微信阅读消息
 */
public class NewsGroup {
    public Long create_time;
    public List<NewsItem> news_item;
    public Long update_time;

    @Override
    public String toString() {
        return "NewsGroup{" +
                ", create_time=" + create_time +
                ", news_item=" + news_item +
                ", update_time=" + update_time +
                '}';
    }
}
