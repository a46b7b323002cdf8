/*
 * One page of news: counts plus a list of NewsMedia, each wrapping a NewsGroup of NewsItem
 * articles.
 */
package cn.ralrazo.qwpl.entity;

import java.util.List;

/**
 * 微信阅读消息
 */
public class News {
    public Integer total_count;
    public Integer item_count;
    public List<NewsMedia> item;

    @Override
    public String toString() {
        return "News{" +
                "item=" + item +
                ", total_count=" + total_count +
                ", item_count=" + item_count +
                '}';
    }
}
