/*
 * Maps Android layout resource ids and view tag strings to the binding classes that the data
 * binding library instantiates. On the forward path, getDataBinder turns an R.layout id into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is
 * the expected string and constructs the matching binding class. getLayoutId runs the reverse
 * path, from a tag string to an R.layout id, through InnerLayoutIdLookup. Both tables and the
 * switch must list the same layouts, each with its local constant, its tag of the form
 * "layout/<name>_0" and its binding class. All shared state is static, filled once in class
 * initializers and only read afterward.
 */
package com.elnetix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.databinding.ActivityForgotPasswordBindingImpl;
import com.elnetix.databinding.ActivityHomEatsBindingImpl;
import com.elnetix.databinding.ActivityIziycoBalanceSettlementBindingImpl;
import com.elnetix.databinding.ActivityLanguageBindingImpl;
import com.elnetix.databinding.ActivityLoginBindingImpl;
import com.elnetix.databinding.ActivityMobileBindingImpl;
import com.elnetix.databinding.ActivityMobileVerificationBindingImpl;
import com.elnetix.databinding.ActivityRegisterBindingImpl;
import com.elnetix.databinding.ActivitySplashBindingImpl;
import com.elnetix.databinding.ActivityTrackOrderBindingImpl;
import com.elnetix.databinding.CommonRecyclerBindingImpl;
import com.elnetix.databinding.DialogCuisineListBindingImpl;
import com.elnetix.databinding.DialogImageBindingImpl;
import com.elnetix.databinding.DialogReferFriendBindingImpl;
import com.elnetix.databinding.FragAddressBindingImpl;
import com.elnetix.databinding.FragChangePasswordBindingImpl;
import com.elnetix.databinding.FragChatBindingImpl;
import com.elnetix.databinding.FragCmsContentBindingImpl;
import com.elnetix.databinding.FragContactUsBindingImpl;
import com.elnetix.databinding.FragDriverSubmerchantBindingImpl;
import com.elnetix.databinding.FragFeedbackBindingImpl;
import com.elnetix.databinding.FragGroceryOrderDetailsBindingImpl;
import com.elnetix.databinding.FragHomeBindingImpl;
import com.elnetix.databinding.FragNotificationsBindingImpl;
import com.elnetix.databinding.FragOrderDetailsBindingImpl;
import com.elnetix.databinding.FragPaymentSettleBindingImpl;
import com.elnetix.databinding.FragProfileBindingImpl;
import com.elnetix.databinding.FragRatingReviewBindingImpl;
import com.elnetix.databinding.FragSettingsBindingImpl;
import com.elnetix.databinding.ItemChatFriendBindingImpl;
import com.elnetix.databinding.ItemChatNewBindingImpl;
import com.elnetix.databinding.ItemFaqBindingImpl;
import com.elnetix.databinding.ItemGroceryPastOrderBindingImpl;
import com.elnetix.databinding.ItemIntentBindingImpl;
import com.elnetix.databinding.ItemLanguageBindingImpl;
import com.elnetix.databinding.ItemNotificationsBindingImpl;
import com.elnetix.databinding.ItemOrderHistoryBindingImpl;
import com.elnetix.databinding.ItemOrderStatusBindingImpl;
import com.elnetix.databinding.ItemPastOrderBindingImpl;
import com.elnetix.databinding.ItemRatingsBindingImpl;
import com.elnetix.databinding.ItemReviewBindingImpl;
import com.elnetix.databinding.ItemSubMenuBindingImpl;
import com.elnetix.databinding.ItemTabMenuBindingImpl;
import com.elnetix.databinding.LayoutProfileUploadBindingImpl;
import com.elnetix.databinding.LayoutRegisterLocationBindingImpl;
import com.elnetix.databinding.LayoutRegisterUploadBindingImpl;
import com.elnetix.databinding.ListItemCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All four overrides answer purely from static tables and hold no instance fields, so every
 * instance of this mapper behaves the same and creating several costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run from 1 to 47 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 has to stay free to mean "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYHOMEATS = 2;

  /**
   * Each constant exists only to label a switch case below. Its value has no meaning outside this
   * class and is never exposed by any method here.
   */
  private static final int LAYOUT_ACTIVITYIZIYCOBALANCESETTLEMENT = 3;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMOBILE = 6;

  private static final int LAYOUT_ACTIVITYMOBILEVERIFICATION = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTRACKORDER = 10;

  private static final int LAYOUT_COMMONRECYCLER = 11;

  private static final int LAYOUT_DIALOGCUISINELIST = 12;

  private static final int LAYOUT_DIALOGIMAGE = 13;

  private static final int LAYOUT_DIALOGREFERFRIEND = 14;

  private static final int LAYOUT_FRAGADDRESS = 15;

  private static final int LAYOUT_FRAGCHANGEPASSWORD = 16;

  private static final int LAYOUT_FRAGCHAT = 17;

  private static final int LAYOUT_FRAGCMSCONTENT = 18;

  private static final int LAYOUT_FRAGCONTACTUS = 19;

  private static final int LAYOUT_FRAGDRIVERSUBMERCHANT = 20;

  private static final int LAYOUT_FRAGFEEDBACK = 21;

  private static final int LAYOUT_FRAGGROCERYORDERDETAILS = 22;

  /**
   * The indices follow the alphabetical order of the layout names, which the lookup table, the
   * switch and the tag table also follow.
   */
  private static final int LAYOUT_FRAGHOME = 23;

  private static final int LAYOUT_FRAGNOTIFICATIONS = 24;

  private static final int LAYOUT_FRAGORDERDETAILS = 25;

  private static final int LAYOUT_FRAGPAYMENTSETTLE = 26;

  private static final int LAYOUT_FRAGPROFILE = 27;

  private static final int LAYOUT_FRAGRATINGREVIEW = 28;

  private static final int LAYOUT_FRAGSETTINGS = 29;

  private static final int LAYOUT_ITEMCHATFRIEND = 30;

  private static final int LAYOUT_ITEMCHATNEW = 31;

  private static final int LAYOUT_ITEMFAQ = 32;

  private static final int LAYOUT_ITEMGROCERYPASTORDER = 33;

  private static final int LAYOUT_ITEMINTENT = 34;

  private static final int LAYOUT_ITEMLANGUAGE = 35;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 36;

  private static final int LAYOUT_ITEMORDERHISTORY = 37;

  private static final int LAYOUT_ITEMORDERSTATUS = 38;

  private static final int LAYOUT_ITEMPASTORDER = 39;

  private static final int LAYOUT_ITEMRATINGS = 40;

  private static final int LAYOUT_ITEMREVIEW = 41;

  private static final int LAYOUT_ITEMSUBMENU = 42;

  private static final int LAYOUT_ITEMTABMENU = 43;

  private static final int LAYOUT_LAYOUTPROFILEUPLOAD = 44;

  private static final int LAYOUT_LAYOUTREGISTERLOCATION = 45;

  private static final int LAYOUT_LAYOUTREGISTERUPLOAD = 46;

  /**
   * 47 is the highest index and also the number of layouts, matching the capacities passed on the
   * two table declarations. A new layout would take index 48 and need an entry in every table and
   * a case in the switch.
   */
  private static final int LAYOUT_LISTITEMCOUNTRY = 47;

  /**
   * Keyed by R.layout id, with the local index as the value. It is sized for the 47 entries put in
   * the static block, so it does not need to grow while the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs a resource id with its index. A layout left out here would make getDataBinder
    // return null for it even if a switch case existed. Keys are distinct resource ids, and a
    // repeated key would silently overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hom_eats, LAYOUT_ACTIVITYHOMEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iziyco_balance_settlement, LAYOUT_ACTIVITYIZIYCOBALANCESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile, LAYOUT_ACTIVITYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_verification, LAYOUT_ACTIVITYMOBILEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_order, LAYOUT_ACTIVITYTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cuisine_list, LAYOUT_DIALOGCUISINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refer_friend, LAYOUT_DIALOGREFERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_address, LAYOUT_FRAGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_change_password, LAYOUT_FRAGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_chat, LAYOUT_FRAGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_cms_content, LAYOUT_FRAGCMSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_contact_us, LAYOUT_FRAGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_driver_submerchant, LAYOUT_FRAGDRIVERSUBMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_feedback, LAYOUT_FRAGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_grocery_order_details, LAYOUT_FRAGGROCERYORDERDETAILS);
    // Only this table is consulted by getDataBinder. InnerLayoutIdLookup is not read on that path,
    // so the two tables can drift apart without the forward path noticing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_notifications, LAYOUT_FRAGNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order_details, LAYOUT_FRAGORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_payment_settle, LAYOUT_FRAGPAYMENTSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile, LAYOUT_FRAGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_rating_review, LAYOUT_FRAGRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_settings, LAYOUT_FRAGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_friend, LAYOUT_ITEMCHATFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_new, LAYOUT_ITEMCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grocery_past_order, LAYOUT_ITEMGROCERYPASTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intent, LAYOUT_ITEMINTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_order, LAYOUT_ITEMPASTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ratings, LAYOUT_ITEMRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_menu, LAYOUT_ITEMSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_menu, LAYOUT_ITEMTABMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_upload, LAYOUT_LAYOUTPROFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_register_location, LAYOUT_LAYOUTREGISTERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_register_upload, LAYOUT_LAYOUTREGISTERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
  }

  /**
   * Worked example: for layoutId R.layout.activity_login, the lookup yields 5. The tag must then
   * equal "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl wrapping the
   * view. An id that is not in the table yields 0 and skips straight to the null return, so null
   * signals "not a layout of this mapper" while an exception signals a known layout with a bad
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives the SparseIntArray default of 0, never a negative number, since every
    // stored value is between 1 and 47.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is fetched only after the id is known. An unrelated layout whose root has no tag
    // therefore gets null rather than an exception.
    if(localizedLayoutId > 0) {
      // The view must be non-null here, because calling getTag on null throws a
      // NullPointerException before any of the checks below run.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as an error instead of falling back to
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 47 has a case, and each case either returns a binding or throws, so
      // no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // The string constant is placed first in equals, so a tag that is not a String, or a
          // different string, simply compares false and reaches the throw. The match is exact,
          // including the "_0" suffix, and uses the same text as the key in InnerLayoutIdLookup.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            // The component and the tagged root view are handed unchanged to the binding
            // constructor, which receives whatever component the caller passed, null included.
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // The message carries the tag that was actually found, which shows whether the view came
          // from a different layout or had its tag replaced.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEATS: {
          // The tag string, the message text and the class name ActivityHomEatsBindingImpl all
          // follow the layout name activity_hom_eats exactly as it is spelled. Renaming that
          // layout means changing the lookup entry, this string, the message, the class reference
          // and the tag-table key together.
          if ("layout/activity_hom_eats_0".equals(tag)) {
            return new ActivityHomEatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hom_eats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIZIYCOBALANCESETTLEMENT: {
          if ("layout/activity_iziyco_balance_settlement_0".equals(tag)) {
            return new ActivityIziycoBalanceSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iziyco_balance_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILE: {
          if ("layout/activity_mobile_0".equals(tag)) {
            return new ActivityMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEVERIFICATION: {
          if ("layout/activity_mobile_verification_0".equals(tag)) {
            return new ActivityMobileVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKORDER: {
          if ("layout/activity_track_order_0".equals(tag)) {
            return new ActivityTrackOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_order is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLER: {
          if ("layout/common_recycler_0".equals(tag)) {
            return new CommonRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
        }
        // Dialog layouts take exactly the same path as activity layouts. This mapper makes no
        // distinction between activity, fragment, dialog, item or other layouts; only the tag and
        // the class differ between cases.
        case  LAYOUT_DIALOGCUISINELIST: {
          if ("layout/dialog_cuisine_list_0".equals(tag)) {
            return new DialogCuisineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cuisine_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFERFRIEND: {
          if ("layout/dialog_refer_friend_0".equals(tag)) {
            return new DialogReferFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGADDRESS: {
          if ("layout/frag_address_0".equals(tag)) {
            return new FragAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCHANGEPASSWORD: {
          if ("layout/frag_change_password_0".equals(tag)) {
            return new FragChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCHAT: {
          if ("layout/frag_chat_0".equals(tag)) {
            return new FragChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCMSCONTENT: {
          if ("layout/frag_cms_content_0".equals(tag)) {
            return new FragCmsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_cms_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCONTACTUS: {
          if ("layout/frag_contact_us_0".equals(tag)) {
            return new FragContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDRIVERSUBMERCHANT: {
          if ("layout/frag_driver_submerchant_0".equals(tag)) {
            return new FragDriverSubmerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_driver_submerchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFEEDBACK: {
          if ("layout/frag_feedback_0".equals(tag)) {
            return new FragFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGGROCERYORDERDETAILS: {
          if ("layout/frag_grocery_order_details_0".equals(tag)) {
            return new FragGroceryOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_grocery_order_details is invalid. Received: " + tag);
        }
        // A view inflated from one layout but passed with another layout's id lands in that other
        // case and fails the tag comparison. For example, a frag_home root passed as frag_profile
        // throws with "layout/frag_home_0" in the message.
        case  LAYOUT_FRAGHOME: {
          if ("layout/frag_home_0".equals(tag)) {
            return new FragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNOTIFICATIONS: {
          if ("layout/frag_notifications_0".equals(tag)) {
            return new FragNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGORDERDETAILS: {
          if ("layout/frag_order_details_0".equals(tag)) {
            return new FragOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPAYMENTSETTLE: {
          if ("layout/frag_payment_settle_0".equals(tag)) {
            return new FragPaymentSettleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_payment_settle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPROFILE: {
          if ("layout/frag_profile_0".equals(tag)) {
            return new FragProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGRATINGREVIEW: {
          if ("layout/frag_rating_review_0".equals(tag)) {
            return new FragRatingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_rating_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSETTINGS: {
          if ("layout/frag_settings_0".equals(tag)) {
            return new FragSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_settings is invalid. Received: " + tag);
        }
        // Layouts named with an item_ prefix get no special handling. Each view checked here must
        // carry its own tag, because the check reads only the view passed in.
        case  LAYOUT_ITEMCHATFRIEND: {
          if ("layout/item_chat_friend_0".equals(tag)) {
            return new ItemChatFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATNEW: {
          if ("layout/item_chat_new_0".equals(tag)) {
            return new ItemChatNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROCERYPASTORDER: {
          if ("layout/item_grocery_past_order_0".equals(tag)) {
            return new ItemGroceryPastOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grocery_past_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTENT: {
          if ("layout/item_intent_0".equals(tag)) {
            return new ItemIntentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHISTORY: {
          if ("layout/item_order_history_0".equals(tag)) {
            return new ItemOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
        }
        // A tag that differs only in case, such as "Layout/item_order_status_0", fails, since
        // String.equals is case-sensitive.
        case  LAYOUT_ITEMORDERSTATUS: {
          if ("layout/item_order_status_0".equals(tag)) {
            return new ItemOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTORDER: {
          if ("layout/item_past_order_0".equals(tag)) {
            return new ItemPastOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_past_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGS: {
          if ("layout/item_ratings_0".equals(tag)) {
            return new ItemRatingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBMENU: {
          if ("layout/item_sub_menu_0".equals(tag)) {
            return new ItemSubMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABMENU: {
          if ("layout/item_tab_menu_0".equals(tag)) {
            return new ItemTabMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEUPLOAD: {
          if ("layout/layout_profile_upload_0".equals(tag)) {
            return new LayoutProfileUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTERLOCATION: {
          if ("layout/layout_register_location_0".equals(tag)) {
            return new LayoutRegisterLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_register_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTERUPLOAD: {
          if ("layout/layout_register_upload_0".equals(tag)) {
            return new LayoutRegisterUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_register_upload is invalid. Received: " + tag);
        }
        // This is the last case, index 47. A new layout needs its own case here; otherwise its
        // positive lookup result would leave the switch with no match and the method would return
        // null.
        case  LAYOUT_LISTITEMCOUNTRY: {
          if ("layout/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
      }
    }
    // This is reached when the id is unknown (index 0). With the current tables, every positive
    // index has a case that returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Overload for a binding built over an array of root views. It performs the same id lookup and
   * tag check as the single-view form, but reads the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no index into the array is
    // attempted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. A null first element throws a NullPointerException here, and
      // the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Raises the same error as the single-view form when a known layout's first root view
        // lacks a tag.
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so for any known layout with a tagged first view, control reaches the
      // null return below; none of the 47 layouts yields a binding through this overload.
      switch(localizedLayoutId) {
      }
    }
    // This is the only value the method returns, whether the id is unknown or known.
    return null;
  }

  /**
   * This is the reverse of the forward path: it turns a tag string into an R.layout id. For
   * example, "layout/frag_home_0" gives R.layout.frag_home, while an unknown string or null gives
   * 0, the same "no match" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also return null for it, so this early exit produces
    // the same 0 without touching the nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, so the tag table
    // is built lazily on the first call here and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because unboxing a null would throw a
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The single table entry maps 0 to "_all"; any other id returns null, the SparseArray default
   * for a missing key. The value is returned as is, with no substitution for the null case.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh list and a fresh dependency mapper are created on every call, with nothing cached, so
   * callers may keep or modify the list freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the dependency shares the simple name DataBinderMapperImpl with this
    // class, and an unqualified name here would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. Because it is nested, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its one entry, and never written after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key present.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Its keys must match the tag strings
   * compared in getDataBinder character for character; a key that differs would make getLayoutId
   * return 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 47 up to a capacity of 64. With the default load factor of
     * 0.75, that gives a resize threshold of 48, so all 47 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Every key here pairs a tag with the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to the index whose case checks that tag. A repeated key would overwrite the earlier
      // resource id.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_hom_eats_0", R.layout.activity_hom_eats);
      sKeys.put("layout/activity_iziyco_balance_settlement_0", R.layout.activity_iziyco_balance_settlement);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mobile_0", R.layout.activity_mobile);
      sKeys.put("layout/activity_mobile_verification_0", R.layout.activity_mobile_verification);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_track_order_0", R.layout.activity_track_order);
      sKeys.put("layout/common_recycler_0", R.layout.common_recycler);
      sKeys.put("layout/dialog_cuisine_list_0", R.layout.dialog_cuisine_list);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
      sKeys.put("layout/dialog_refer_friend_0", R.layout.dialog_refer_friend);
      sKeys.put("layout/frag_address_0", R.layout.frag_address);
      sKeys.put("layout/frag_change_password_0", R.layout.frag_change_password);
      sKeys.put("layout/frag_chat_0", R.layout.frag_chat);
      sKeys.put("layout/frag_cms_content_0", R.layout.frag_cms_content);
      sKeys.put("layout/frag_contact_us_0", R.layout.frag_contact_us);
      sKeys.put("layout/frag_driver_submerchant_0", R.layout.frag_driver_submerchant);
      sKeys.put("layout/frag_feedback_0", R.layout.frag_feedback);
      sKeys.put("layout/frag_grocery_order_details_0", R.layout.frag_grocery_order_details);
      // The string key is the only link to the switch: the tag "layout/frag_home_0" here and the
      // literal in the frag_home case must stay identical.
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_notifications_0", R.layout.frag_notifications);
      sKeys.put("layout/frag_order_details_0", R.layout.frag_order_details);
      sKeys.put("layout/frag_payment_settle_0", R.layout.frag_payment_settle);
      sKeys.put("layout/frag_profile_0", R.layout.frag_profile);
      sKeys.put("layout/frag_rating_review_0", R.layout.frag_rating_review);
      sKeys.put("layout/frag_settings_0", R.layout.frag_settings);
      sKeys.put("layout/item_chat_friend_0", R.layout.item_chat_friend);
      sKeys.put("layout/item_chat_new_0", R.layout.item_chat_new);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_grocery_past_order_0", R.layout.item_grocery_past_order);
      sKeys.put("layout/item_intent_0", R.layout.item_intent);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
      sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
      sKeys.put("layout/item_order_status_0", R.layout.item_order_status);
      sKeys.put("layout/item_past_order_0", R.layout.item_past_order);
      sKeys.put("layout/item_ratings_0", R.layout.item_ratings);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_sub_menu_0", R.layout.item_sub_menu);
      sKeys.put("layout/item_tab_menu_0", R.layout.item_tab_menu);
      sKeys.put("layout/layout_profile_upload_0", R.layout.layout_profile_upload);
      sKeys.put("layout/layout_register_location_0", R.layout.layout_register_location);
      sKeys.put("layout/layout_register_upload_0", R.layout.layout_register_upload);
      // This is the last of the 47 entries, in the same alphabetical order as the constants and
      // the forward table.
      sKeys.put("layout/list_item_country_0", R.layout.list_item_country);
    }
  }
}
