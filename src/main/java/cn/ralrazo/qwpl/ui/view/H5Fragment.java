/*
 * Fragment that shows one web page in a WebView under a title bar with a back arrow and no right
 * button. The newInstance variants store the URL, title and optional click listener directly in
 * fields, which onCreateView then reads. A given listener replaces this fragment as the title
 * bar's click handler. Links open inside the same WebView, and the hardware back key walks its
 * history before letting the event pass on.
 */
package cn.ralrazo.qwpl.ui.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.home.HomeFragment;

public class H5Fragment extends BaseFragment implements TitleBarLayout.OnClickListener {

    private WebView mH5;
    /**
     * Optional title bar handler; when null, this fragment's own left() handles the arrow.
     */
    private TitleBarLayout.OnClickListener mListener;
    private String mUrl;
    private String mTitle;

    public H5Fragment() {
    }

    /**
     * Without a title, mTitle stays null and is passed as is to the title bar adapter.
     */
    public static H5Fragment newInstance(String url) {
        H5Fragment fragment = new H5Fragment();
        fragment.mUrl = url;
        return fragment;
    }

    public static H5Fragment newInstance(String url, String title) {
        H5Fragment fragment = new H5Fragment();
        fragment.mUrl = url;
        fragment.mTitle = title;
        return fragment;
    }

    public static H5Fragment newInstance(String url, String title, TitleBarLayout.OnClickListener listener) {
        H5Fragment fragment = new H5Fragment();
        fragment.mUrl = url;
        fragment.mTitle = title;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5, container, false);
        hideNav();
        mH5 = (WebView) view.findViewById(R.id.h5);
        // The custom listener, if any, takes both arrow clicks, so this fragment's left() is then
        // never called from the title bar.
        setTitleAdapter(new TitleBarLayout.Adapter(mListener == null ? this : mListener,
                R.drawable.ic_arrows_left,
                TitleBarLayout.INVISIBLE_RIGHT,
                mTitle));
        initWebView(mH5);
        return view;
    }

    private void initWebView(final WebView webView) {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Returning false when there is no history lets the back press reach other
                // handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        && webView.canGoBack()) {
                    webView.goBack();
                    handled = true;
                }
                return handled;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps every link inside this WebView instead
                // of handing it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mUrl);
    }

    @Override
    public void left(View v) {
        // The arrow does not step back through web history; it replaces this fragment with a new
        // HomeFragment.
        switchContent(this, HomeFragment.newInstance());
    }

    @Override
    public void right(View v) {

    }

}
