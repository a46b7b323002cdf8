/*
 * Placeholder screen with an image and a message. The factories set either, both or neither before
 * any view exists; onCreateView binds the views with ButterKnife and applies only the values that
 * were supplied, so the layout's own image and text stay otherwise.
 */
package cn.ralrazo.qwpl.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseFragment;

public class HintFragment extends BaseFragment {

    @BindView(R.id.hintImg)
    ImageView mHintImg;
    @BindView(R.id.hintMsg)
    TextView mHintMsg;
    /**
     * 0 means no image was supplied, since 0 is never a valid resource id.
     */
    private int hintImg = 0;
    /**
     * null keeps the layout's text; an empty string would clear it.
     */
    private String hintMsg = null;

    public static HintFragment newInstance(int hintImg, String msg) {
        HintFragment fragment = new HintFragment();
        fragment.hintImg = hintImg;
        fragment.hintMsg = msg;
        return fragment;
    }

    public static HintFragment newInstance(int hintImg) {
        HintFragment fragment = new HintFragment();
        fragment.hintImg = hintImg;
        return fragment;
    }

    public static HintFragment newInstance(String msg) {
        HintFragment fragment = new HintFragment();
        fragment.hintMsg = msg;
        return fragment;
    }

    public static HintFragment newInstance() {
        HintFragment fragment = new HintFragment();
        return fragment;
    }

    public HintFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hint, container, false);
        // Binding must happen before mHintImg and mHintMsg are used below.
        ButterKnife.bind(this, view);
        if (hintImg != 0) {
            mHintImg.setImageResource(hintImg);
        }
        if (hintMsg != null) {
            mHintMsg.setText(hintMsg);
        }
        hideNav();
        return view;
    }
}
