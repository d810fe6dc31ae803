package com.elnetix.interfaces;

import android.view.View;

/**
 * Interface with method that we declare that the implemented classes must have.
 */
public interface ClickEvent {
    /**
     * Called with the clicked view, so one implementer can tell its sources apart.
     */
    void onClickEvent(View view);
}
