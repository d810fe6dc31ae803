/*
 * Declares typed, non-null references to the views of R.layout.frag_payment_settle, including a
 * nested DialogCuisineListBinding for an included layout. The fields are filled once by the
 * constructor, which a concrete subclass calls with views it has already resolved. Static inflate
 * overloads create the view tree from this layout, and bind overloads attach to a tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that only a subclass supplying the resolved views can be built; callers obtain
 * instances through inflate or bind.
 */
public abstract class FragPaymentSettleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmBackGround;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final CircleImageView ivProfile;

  /**
   * Holds the included layout's own binding object rather than a View, so its views are reached
   * through this field's members.
   */
  @NonNull
  public final DialogCuisineListBinding layoutLanguageList;

  @NonNull
  public final RelativeLayout lbRegister;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvMobileNote;

  @NonNull
  public final AppCompatTextView tvRegisterContinue;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalBalance;

  @NonNull
  public final AppCompatTextView tvWelcome;

  protected FragPaymentSettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmBackGround, FrameLayout frameBottom, CircleImageView ivProfile,
      DialogCuisineListBinding layoutLanguageList, RelativeLayout lbRegister,
      AppCompatTextView tvDone, AppCompatTextView tvMobileNote,
      AppCompatTextView tvRegisterContinue, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvTotalBalance, AppCompatTextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmBackGround = fmBackGround;
    this.frameBottom = frameBottom;
    this.ivProfile = ivProfile;
    this.layoutLanguageList = layoutLanguageList;
    this.lbRegister = lbRegister;
    this.tvDone = tvDone;
    this.tvMobileNote = tvMobileNote;
    this.tvRegisterContinue = tvRegisterContinue;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static FragPaymentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When false, root is only used
   * for layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static FragPaymentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPaymentSettleBinding>inflateInternal(inflater, R.layout.frag_payment_settle, root, attachToRoot, component);
  }

  @NonNull
  public static FragPaymentSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPaymentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add binding.getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragPaymentSettleBinding>inflateInternal(inflater, R.layout.frag_payment_settle, null, false, component);
  }

  /**
   * For a view that already came from frag_payment_settle; binding a tree from a different layout
   * fails inside ViewDataBinding.bind.
   */
  public static FragPaymentSettleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPaymentSettleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (FragPaymentSettleBinding)bind(component, view, R.layout.frag_payment_settle);
  }
}
