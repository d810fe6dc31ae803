package com.elnetix.listner;

import androidx.fragment.app.Fragment;

/**
 * Interface having method to get visible fragment
 */

public interface IVisibleFragment {
    /**
     * Reports a fragment to the implementer, which then treats it as visible.
     */
    void getVisibleFragment(Fragment frag);
}
