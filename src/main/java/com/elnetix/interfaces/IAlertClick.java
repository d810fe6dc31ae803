/*
 * Declares a callback pair, onYes and onNo, one for each choice.
 */
package com.elnetix.interfaces;

public interface IAlertClick {

    void onYes();

    void onNo();

}
