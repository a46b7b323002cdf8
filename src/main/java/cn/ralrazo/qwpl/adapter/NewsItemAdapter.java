package cn.ralrazo.qwpl.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.entity.News;
import cn.ralrazo.qwpl.entity.NewsItem;
import cn.ralrazo.qwpl.entity.NewsMedia;
import cn.ralrazo.qwpl.ui.base.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per article: every NewsItem of every media entry of every News, in order. Tapping a
 * row opens the article's url in WebActivity.
 */
public class NewsItemAdapter extends CommonAdapter<NewsItem> {

    public NewsItemAdapter(ListView listView, List<News> data, int layoutId, final Activity activity) {
        super(activity, new ArrayList<NewsItem>(), layoutId);
        fill(data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsItem item = (NewsItem) parent.getItemAtPosition(position);
                WebActivity.startActivity(activity, item.url);
            }
        });
    }

    /**
     * Shows data in place of the rows shown so far.
     */
    public void refresh(List<News> data) {
        mDatas.clear();
        fill(data);
        notifyDataSetChanged();
    }

    private void fill(List<News> data) {
        for (News news : data) {
            for (NewsMedia media : news.item) {
                mDatas.addAll(media.content.news_item);
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, NewsItem item) {
        helper.setText(R.id.news_item_title, item.title);
        helper.setText(R.id.news_item_digest, item.digest);
        helper.setImageByUrlNormal(R.id.news_item_img, item.thumb_url);
    }
}
