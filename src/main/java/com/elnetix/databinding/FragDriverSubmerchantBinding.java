/*
 * Exposes the views of frag_driver_submerchant as final typed fields: nine edit texts, a welcome
 * text, a submit text and the root RelativeLayout lbRegister. Static factories either inflate the
 * layout through ViewDataBinding.inflateInternal with R.layout.frag_driver_submerchant or bind an
 * already inflated view. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 * FragDriverSubmerchantBindingImpl supplies the views by casting slots of the array built from the
 * layout.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of frag_driver_submerchant.
 */
public abstract class FragDriverSubmerchantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evAddress;

  @NonNull
  public final AppCompatEditText evContactName;

  @NonNull
  public final AppCompatEditText evEmail;

  @NonNull
  public final AppCompatEditText evExternalId;

  @NonNull
  public final AppCompatEditText evGsmNumber;

  @NonNull
  public final AppCompatEditText evIban;

  @NonNull
  public final AppCompatEditText evIndentity;

  @NonNull
  public final AppCompatEditText evName;

  @NonNull
  public final AppCompatEditText evSurname;

  /**
   * The layout's root view, held in slot 0 by FragDriverSubmerchantBindingImpl. Because the root
   * has an id, it is exposed here as a field rather than kept privately.
   */
  @NonNull
  public final RelativeLayout lbRegister;

  @NonNull
  public final AppCompatTextView tvRegisterSubmit;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Twelve views in alphabetical field order. The subclass passes 0 as _localFieldCount because it
   * observes no fields.
   */
  protected FragDriverSubmerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evAddress, AppCompatEditText evContactName, AppCompatEditText evEmail,
      AppCompatEditText evExternalId, AppCompatEditText evGsmNumber, AppCompatEditText evIban,
      AppCompatEditText evIndentity, AppCompatEditText evName, AppCompatEditText evSurname,
      RelativeLayout lbRegister, AppCompatTextView tvRegisterSubmit, AppCompatTextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evAddress = evAddress;
    this.evContactName = evContactName;
    this.evEmail = evEmail;
    this.evExternalId = evExternalId;
    this.evGsmNumber = evGsmNumber;
    this.evIban = evIban;
    this.evIndentity = evIndentity;
    this.evName = evName;
    this.evSurname = evSurname;
    this.lbRegister = lbRegister;
    this.tvRegisterSubmit = tvRegisterSubmit;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static FragDriverSubmerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated form to root; false lets root only supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragDriverSubmerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragDriverSubmerchantBinding>inflateInternal(inflater, R.layout.frag_driver_submerchant, root, attachToRoot, component);
  }

  @NonNull
  public static FragDriverSubmerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragDriverSubmerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragDriverSubmerchantBinding>inflateInternal(inflater, R.layout.frag_driver_submerchant, null, false, component);
  }

  public static FragDriverSubmerchantBinding bind(@NonNull View view) {
    // For a view already inflated from frag_driver_submerchant; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragDriverSubmerchantBinding.
   */
  @Deprecated
  public static FragDriverSubmerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to come from this layout.
    return (FragDriverSubmerchantBinding)bind(component, view, R.layout.frag_driver_submerchant);
  }
}
