package cn.ralrazo.qwpl.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

/**
 * Shows mUrl in a WebView under a title bar whose back arrow returns to the fragment given at
 * creation.
 */
public class WebFragment extends BaseFragment {

    private String mUrl;
    private Fragment mLastFrag;
    private WebView mBrowser;
    private String mTitle = "";

    /**
     * The form without a title shows the URL itself as the title.
     */
    public static WebFragment newInstance(@NonNull String url, Fragment lastFrag) {
        return newInstance(url, url, lastFrag);
    }

    /**
     * Url and title travel in the arguments, so a fragment the system rebuilds gets them back in
     * onCreate. The back target is held only in a field, so a rebuilt one has none.
     */
    public static WebFragment newInstance(@NonNull String url, String title, Fragment lastFrag) {
        WebFragment frag = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        frag.setArguments(args);
        frag.mLastFrag = lastFrag;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString("url");
        mTitle = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web, container, false);
        mBrowser = (WebView) root.findViewById(R.id.browser);
        setTitleAdapter(new TitleBarLayout.Adapter(WebFragment.this, R.drawable
                .ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, mTitle));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with showNav in onStop, so navigation comes back whenever this screen stops.
        hideNav();
        // Loading in onStart reloads mUrl each time the fragment starts again, not just once when
        // the view is created.
        mBrowser.loadUrl(mUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    @Override
    public void left(View v) {
        switchContent(WebFragment.this, mLastFrag);
    }
}
