package com.elnetix.interfaces;

/**
 * To handle backPressed event
 */
public interface OnBackPressedEvent {
    /**
     * On back pressed
     */
    void onBackPressed();
}
