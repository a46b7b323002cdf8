/*
 * Fields of one news article; the flags are boxed Integer, so an absent flag reads null rather
 * than 0, and unboxing it into an int throws NullPointerException.
 */
package cn.ralrazo.qwpl.entity;

/**
 * 微信阅读消息item
 */
public class NewsItem {
    public String title;//消息标题
    public String author;//消息作者
    public String digest;//消息摘要
    public String content;//消息的数据内容
    public String content_source_url;//消息的原文地址
    public String thumb_media_id;//图文消息的封面图片素材id（必须是永久mediaID）
    public Integer show_cover_pic;//是否显示封面，0为false，即不显示，1为true，即显示
    public String url;//消息地址
    public String thumb_url;//封面地址
    public Integer need_open_comment;//是否打开评论，0不打开，1打开
    public Integer only_fans_can_comment;//是否粉丝才可评论，0所有人可评论，1粉丝才可评论

    /**
     * Quotes the String fields and prints the three Integer flags bare, so an unset flag shows as
     * null.
     */
    @Override
    public String toString() {
        return "NewsItem{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", digest='" + digest + '\'' +
                ", content='" + content + '\'' +
                ", content_source_url='" + content_source_url + '\'' +
                ", thumb_media_id='" + thumb_media_id + '\'' +
                ", show_cover_pic=" + show_cover_pic +
                ", url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", need_open_comment=" + need_open_comment +
                ", only_fans_can_comment=" + only_fans_can_comment +
                '}';
    }
}
