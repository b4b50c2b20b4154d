/*
 * A presenter-backed fragment with no bound views: it keeps the host activity from onAttach and
 * passes it to the Fragment_PuPresenter it creates.
 */
package com.galderio.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.Fragment_PuPresenter;
import com.galderio.ui.ui.Fragment_PuView;

public class Fragment_Publish extends BaseFragment<Fragment_PuView, Fragment_PuPresenter> implements Fragment_PuView {

    private BaseActivity activity;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails for a host that is not a BaseActivity, and createPresenter depends on
        // this field already being set.
        activity = (BaseActivity) context;
    }

    public static Fragment_Publish newInstance(String from) {

        // The "from" value travels in the arguments bundle, so it is restored along with the
        // fragment.
        Fragment_Publish fragment_publish = new Fragment_Publish();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_publish.setArguments(args);
        return fragment_publish;
    }

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected Fragment_PuPresenter createPresenter() {
        return new Fragment_PuPresenter(activity);
    }
}
