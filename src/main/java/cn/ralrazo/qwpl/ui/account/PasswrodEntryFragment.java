/*
 * Fragment that only inflates frag_passwrod_entry, without attaching it to the container, and
 * keeps no state or listeners. BaseFragment's requirement that the host implement
 * BackHandledInterface still applies.
 */
package cn.ralrazo.qwpl.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseFragment;

public class PasswrodEntryFragment extends BaseFragment {

    public PasswrodEntryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.frag_passwrod_entry, container, false);

        return layout;
    }
}
