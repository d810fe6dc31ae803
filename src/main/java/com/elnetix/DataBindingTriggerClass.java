package com.elnetix;

/**
 * @notice The DataBindingTriggerClass is used to auto generation of DataBind Class
 */
public class DataBindingTriggerClass {
}
