/*
 * Base for the fragments here. onCreate stores the host activity as parent, and every listener
 * callback (click, back, text watcher, request success, failure, retry and visible fragment) is an
 * empty default. Subclasses override only what they handle, and the ones shown call super before
 * their own logic.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.api.RequestCode;
import com.elnetix.interfaces.ClickEvent;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.interfaces.OnBackPressedEvent;
import com.elnetix.listner.IVisibleFragment;
import com.elnetix.utils.Utils;

public class GlobalFragment extends Fragment implements ClickEvent, OnBackPressedEvent, TextWatcher, DataObserver, IVisibleFragment {

    public HomEatsActivity parent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        // The cast throws ClassCastException unless the host is a HomEatsActivity; subclasses use
        // parent only after super.onCreate has set it.
        parent = ((HomEatsActivity) getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
    }

    @Override
    public void getVisibleFragment(Fragment visibleFragment) {

    }
}
