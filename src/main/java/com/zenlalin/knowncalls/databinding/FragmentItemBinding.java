/*
 * Holds typed references to the views of the fragment_item layout: a LinearLayout root with two
 * text views, an image and a divider. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up each required child by id and either builds the binding or throws, so every
 * instance has all fields non-null.
 */
package com.zenlalin.knowncalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.knowncalls.R;

/**
 * View binding for fragment_item layout. The binding class implements {@link androidx.viewbinding.ViewBinding}.
 */
public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  private FragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoDescription, @NonNull View infoDivider, @NonNull ImageView infoImage,
      @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoDescription = infoDescription;
    this.infoDivider = infoDivider;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, and the adding is left to the next step. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in the order shown, so if both info_image and info_title are absent,
    // the exception names info_image.
    missingId: {
      id = R.id.info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout.
      return new FragmentItemBinding((LinearLayout) rootView, infoDescription, infoDivider,
          infoImage, infoTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
