/*
 * Holds typed references to the nineteen children of the fragment_main layout, whose root is a
 * ConstraintLayout. The children are nine text views, three SwitchCompat toggles, four dividers, a
 * help image button, a permissions RecyclerView and a ScrollView. Callers get an instance from
 * either inflate method, or from bind on a view tree they already have. Both paths end in bind,
 * which resolves every child by id and hands them to the private constructor. All fields are
 * final, so they point at the same views for the binding's whole lifetime.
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
 * View binding for fragment_main layout. The binding class implements {@link androidx.viewbinding.ViewBinding}.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appStatus;

  @NonNull
  public final TextView appStatusDescription;

  @NonNull
  public final SwitchCompat blockCallNotIntFavoritesSwitch;

  @NonNull
  public final TextView blockCallNotIntFavoritesTextview;

  @NonNull
  public final SwitchCompat blockScreenOnSwitch;

  @NonNull
  public final TextView blockScreenOnTextview;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageButton helpButtonPhone;

  @NonNull
  public final TextView noBlockInfoDescriptionTextview;

  @NonNull
  public final TextView noBlockInfoTextview;

  @NonNull
  public final SwitchCompat notInContactSwitch;

  @NonNull
  public final TextView notInContactTextview;

  @NonNull
  public final RecyclerView permission;

  @NonNull
  public final TextView permissionsTextview;

  @NonNull
  public final ScrollView scrollViewId;

  @NonNull
  public final TextView singleCallerIdAllowedWarning;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked for null. The parameters must keep this order because bind passes them positionally.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appStatus,
      @NonNull TextView appStatusDescription,
      @NonNull SwitchCompat blockCallNotIntFavoritesSwitch,
      @NonNull TextView blockCallNotIntFavoritesTextview,
      @NonNull SwitchCompat blockScreenOnSwitch, @NonNull TextView blockScreenOnTextview,
      @NonNull View divider3, @NonNull View divider5, @NonNull View divider8, @NonNull View divider9,
      @NonNull ImageButton helpButtonPhone, @NonNull TextView noBlockInfoDescriptionTextview,
      @NonNull TextView noBlockInfoTextview, @NonNull SwitchCompat notInContactSwitch,
      @NonNull TextView notInContactTextview, @NonNull RecyclerView permission,
      @NonNull TextView permissionsTextview, @NonNull ScrollView scrollViewId,
      @NonNull TextView singleCallerIdAllowedWarning) {
    this.rootView = rootView;
    this.appStatus = appStatus;
    this.appStatusDescription = appStatusDescription;
    this.blockCallNotIntFavoritesSwitch = blockCallNotIntFavoritesSwitch;
    this.blockCallNotIntFavoritesTextview = blockCallNotIntFavoritesTextview;
    this.blockScreenOnSwitch = blockScreenOnSwitch;
    this.blockScreenOnTextview = blockScreenOnTextview;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.helpButtonPhone = helpButtonPhone;
    this.noBlockInfoDescriptionTextview = noBlockInfoDescriptionTextview;
    this.noBlockInfoTextview = noBlockInfoTextview;
    this.notInContactSwitch = notInContactSwitch;
    this.notInContactTextview = notInContactTextview;
    this.permission = permission;
    this.permissionsTextview = permissionsTextview;
    this.scrollViewId = scrollViewId;
    this.singleCallerIdAllowedWarning = singleCallerIdAllowedWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce layout params for the root.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nineteen lookups run in field order, and only the first failure is reported. If the
    // layout lacked both divider5 and divider9, the message would name divider5.
    missingId: {
      id = R.id.app_status;
      TextView appStatus = ViewBindings.findChildViewById(rootView, id);
      if (appStatus == null) {
        break missingId;
      }

      id = R.id.app_status_description;
      TextView appStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (appStatusDescription == null) {
        break missingId;
      }

      id = R.id.block_call_not_int_favorites_switch;
      SwitchCompat blockCallNotIntFavoritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockCallNotIntFavoritesSwitch == null) {
        break missingId;
      }

      id = R.id.block_call_not_int_favorites_textview;
      TextView blockCallNotIntFavoritesTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockCallNotIntFavoritesTextview == null) {
        break missingId;
      }

      id = R.id.block_screen_on_switch;
      SwitchCompat blockScreenOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockScreenOnSwitch == null) {
        break missingId;
      }

      id = R.id.block_screen_on_textview;
      TextView blockScreenOnTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockScreenOnTextview == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.help_button_phone;
      ImageButton helpButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonPhone == null) {
        break missingId;
      }

      id = R.id.no_block_info_description_textview;
      TextView noBlockInfoDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (noBlockInfoDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.no_block_info_textview;
      TextView noBlockInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (noBlockInfoTextview == null) {
        break missingId;
      }

      id = R.id.not_in_contact_switch;
      SwitchCompat notInContactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notInContactSwitch == null) {
        break missingId;
      }

      id = R.id.not_in_contact_textview;
      TextView notInContactTextview = ViewBindings.findChildViewById(rootView, id);
      if (notInContactTextview == null) {
        break missingId;
      }

      id = R.id.permission;
      // The RecyclerView is only located here; this code sets no adapter or layout manager on it.
      RecyclerView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.permissions_textview;
      TextView permissionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTextview == null) {
        break missingId;
      }

      // The sms layout's binding looks up the same scrollViewId id. Each lookup searches only
      // under the rootView passed in, so the two bindings find their own views.
      id = R.id.scrollViewId;
      ScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      id = R.id.single_caller_id_allowed_warning;
      TextView singleCallerIdAllowedWarning = ViewBindings.findChildViewById(rootView, id);
      if (singleCallerIdAllowedWarning == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new FragmentMainBinding((ConstraintLayout) rootView, appStatus, appStatusDescription,
          blockCallNotIntFavoritesSwitch, blockCallNotIntFavoritesTextview, blockScreenOnSwitch,
          blockScreenOnTextview, divider3, divider5, divider8, divider9, helpButtonPhone,
          noBlockInfoDescriptionTextview, noBlockInfoTextview, notInContactSwitch,
          notInContactTextview, permission, permissionsTextview, scrollViewId,
          singleCallerIdAllowedWarning);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // their own namespace. getResourceName turns the numeric id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required view. Callers see which id is
    // absent at bind time, not at some later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
