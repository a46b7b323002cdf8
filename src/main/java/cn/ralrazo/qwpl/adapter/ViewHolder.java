package cn.ralrazo.qwpl.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrazo.qwpl.data.source.remote.RemoteApi;

/**
 * One list row: its inflated view (which carries this holder as its tag) and the child views
 * already looked up.
 */
public class ViewHolder {

    private Context mContext;
    private View mConvertView;
    private SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row, or inflates a new one.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Loads the image with rounded corners. Picasso throws on an empty url; the callers check it
     * first.
     */
    public void setImageByUrl(int viewId, String url) {
        RemoteApi.getIstance(mContext).reqImage(url, (ImageView) getView(viewId), true);
    }

    /**
     * Loads the image as it is.
     */
    public void setImageByUrlNormal(int viewId, String url) {
        RemoteApi.getIstance(mContext).reqImage(url, (ImageView) getView(viewId), false);
    }
}
