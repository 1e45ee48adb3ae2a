/*
 * Holds typed references to the thirteen children of the fragment_sms layout under a
 * ConstraintLayout root. The children are three SwitchCompat toggles, each with a description text
 * view, plus three dividers, a help image button, a ScrollView, a permissions RecyclerView and its
 * label. The inflate methods create the view tree and defer to bind, which resolves each child by
 * id in a fixed order and passes them positionally to the private constructor. If any lookup
 * fails, bind throws before an instance exists, so code holding a binding can use every field
 * without null checks.
 */
package com.zenlalin.knowncalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.knowncalls.R;

/**
 * View binding for fragment_sms layout. The binding class implements {@link androidx.viewbinding.ViewBinding}.
 */
public final class FragmentSmsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCallsSettingsToSmsDescr;

  @NonNull
  public final SwitchCompat applyCallsSettingsToSmsSwitch;

  @NonNull
  public final View dividerSms1;

  @NonNull
  public final View dividerSms2;

  @NonNull
  public final View dividerSms3;

  @NonNull
  public final ImageButton helpButtonSms;

  @NonNull
  public final TextView muteIncomingMessagesDescr;

  @NonNull
  public final SwitchCompat muteIncomingMessagesSwitch;

  @NonNull
  public final TextView muteMessagesNotInFavoritesDescr;

  @NonNull
  public final SwitchCompat muteMessagesNotInFavoritesSwitch;

  @NonNull
  public final ScrollView scrollViewId;

  @NonNull
  public final RecyclerView smsPermission;

  @NonNull
  public final TextView smsPermissionsTextview;

  /**
   * Parameters follow the order bind uses when it calls this constructor. Swapping two of the same
   * type would still compile but would bind the wrong views.
   */
  private FragmentSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCallsSettingsToSmsDescr,
      @NonNull SwitchCompat applyCallsSettingsToSmsSwitch, @NonNull View dividerSms1,
      @NonNull View dividerSms2, @NonNull View dividerSms3, @NonNull ImageButton helpButtonSms,
      @NonNull TextView muteIncomingMessagesDescr,
      @NonNull SwitchCompat muteIncomingMessagesSwitch,
      @NonNull TextView muteMessagesNotInFavoritesDescr,
      @NonNull SwitchCompat muteMessagesNotInFavoritesSwitch, @NonNull ScrollView scrollViewId,
      @NonNull RecyclerView smsPermission, @NonNull TextView smsPermissionsTextview) {
    this.rootView = rootView;
    this.applyCallsSettingsToSmsDescr = applyCallsSettingsToSmsDescr;
    this.applyCallsSettingsToSmsSwitch = applyCallsSettingsToSmsSwitch;
    this.dividerSms1 = dividerSms1;
    this.dividerSms2 = dividerSms2;
    this.dividerSms3 = dividerSms3;
    this.helpButtonSms = helpButtonSms;
    this.muteIncomingMessagesDescr = muteIncomingMessagesDescr;
    this.muteIncomingMessagesSwitch = muteIncomingMessagesSwitch;
    this.muteMessagesNotInFavoritesDescr = muteMessagesNotInFavoritesDescr;
    this.muteMessagesNotInFavoritesSwitch = muteMessagesNotInFavoritesSwitch;
    this.scrollViewId = scrollViewId;
    this.smsPermission = smsPermission;
    this.smsPermissionsTextview = smsPermissionsTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params for the
    // root. Attaching happens only through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error. If both help_button_sms and sms_permission are absent,
    // help_button_sms is reported because it is checked earlier.
    missingId: {
      id = R.id.apply_calls_settings_to_sms_descr;
      TextView applyCallsSettingsToSmsDescr = ViewBindings.findChildViewById(rootView, id);
      if (applyCallsSettingsToSmsDescr == null) {
        break missingId;
      }

      id = R.id.apply_calls_settings_to_sms_switch;
      SwitchCompat applyCallsSettingsToSmsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyCallsSettingsToSmsSwitch == null) {
        break missingId;
      }

      id = R.id.divider_sms_1;
      View dividerSms1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSms1 == null) {
        break missingId;
      }

      id = R.id.divider_sms_2;
      View dividerSms2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSms2 == null) {
        break missingId;
      }

      id = R.id.divider_sms_3;
      View dividerSms3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSms3 == null) {
        break missingId;
      }

      id = R.id.help_button_sms;
      ImageButton helpButtonSms = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonSms == null) {
        break missingId;
      }

      id = R.id.mute_incoming_messages_descr;
      TextView muteIncomingMessagesDescr = ViewBindings.findChildViewById(rootView, id);
      if (muteIncomingMessagesDescr == null) {
        break missingId;
      }

      id = R.id.mute_incoming_messages_switch;
      SwitchCompat muteIncomingMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteIncomingMessagesSwitch == null) {
        break missingId;
      }

      id = R.id.mute_messages_not_in_favorites_descr;
      TextView muteMessagesNotInFavoritesDescr = ViewBindings.findChildViewById(rootView, id);
      if (muteMessagesNotInFavoritesDescr == null) {
        break missingId;
      }

      id = R.id.mute_messages_not_in_favorites_switch;
      SwitchCompat muteMessagesNotInFavoritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteMessagesNotInFavoritesSwitch == null) {
        break missingId;
      }

      // The main layout's binding uses this same id. This lookup searches only under the rootView
      // passed in.
      id = R.id.scrollViewId;
      ScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this code sets up neither an adapter nor a layout
      // manager for it.
      id = R.id.sms_permission;
      RecyclerView smsPermission = ViewBindings.findChildViewById(rootView, id);
      if (smsPermission == null) {
        break missingId;
      }

      id = R.id.sms_permissions_textview;
      TextView smsPermissionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionsTextview == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups return views; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentSmsBinding((ConstraintLayout) rootView, applyCallsSettingsToSmsDescr,
          applyCallsSettingsToSmsSwitch, dividerSms1, dividerSms2, dividerSms3, helpButtonSms,
          muteIncomingMessagesDescr, muteIncomingMessagesSwitch, muteMessagesNotInFavoritesDescr,
          muteMessagesNotInFavoritesSwitch, scrollViewId, smsPermission, smsPermissionsTextview);
    }
    // The label shares the name missingId with this local, which Java permits. getResourceName
    // turns the id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking a required view fails at bind time
    // with the id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
