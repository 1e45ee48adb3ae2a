/*
 * Binds the five child views of the fragment_white_list layout to typed fields, so that callers
 * can reach them without looking each one up. The inflate methods build the view tree from the
 * layout and pass its root to bind. bind finds each child by id and stores them, together with the
 * root, in an instance whose fields cannot be reassigned. bind throws a NullPointerException
 * naming the first id it cannot find, so this class and the layout must stay in step.
 */
package com.zenlalin.knowncalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("all")
public final class FragmentWhiteListBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts the given view to ConstraintLayout, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerWhiteList;

  @NonNull
  public final SwitchCompat enableFilteringByWhiteList;

  @NonNull
  public final ScrollView scrollViewId2;

  @NonNull
  public final RecyclerView whiteList;

  @NonNull
  public final TextView whitelistDescription;

  private FragmentWhiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerWhiteList, @NonNull SwitchCompat enableFilteringByWhiteList,
      @NonNull ScrollView scrollViewId2, @NonNull RecyclerView whiteList,
      @NonNull TextView whitelistDescription) {
    this.rootView = rootView;
    this.dividerWhiteList = dividerWhiteList;
    this.enableFilteringByWhiteList = enableFilteringByWhiteList;
    this.scrollViewId2 = scrollViewId2;
    this.whiteList = whiteList;
    this.whitelistDescription = whitelistDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is not attached to anything, and the caller must add it to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view rather than the
    // parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are checked in a fixed order, so only the first missing one is reported. The return
    // inside the block is the only normal exit.
    missingId: {
      id = R.id.divider_white_list;
      View dividerWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (dividerWhiteList == null) {
        break missingId;
      }

      id = R.id.enable_filtering_by_white_list;
      SwitchCompat enableFilteringByWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (enableFilteringByWhiteList == null) {
        break missingId;
      }

      id = R.id.scrollViewId2;
      ScrollView scrollViewId2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId2 == null) {
        break missingId;
      }

      id = R.id.white_list;
      RecyclerView whiteList = ViewBindings.findChildViewById(rootView, id);
      if (whiteList == null) {
        break missingId;
      }

      id = R.id.whitelist_description;
      TextView whitelistDescription = ViewBindings.findChildViewById(rootView, id);
      if (whitelistDescription == null) {
        break missingId;
      }

      return new FragmentWhiteListBinding((ConstraintLayout) rootView, dividerWhiteList,
          enableFilteringByWhiteList, scrollViewId2, whiteList, whitelistDescription);
    }
    // getResourceName gives a readable name of the form package:id/white_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
