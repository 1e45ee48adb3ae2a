/*
 * Holds typed references to the fragment_set_password layout: a ConstraintLayout root with two
 * EditText fields, a Button and two text views. Inflating goes through bind, which requires each
 * of the five children to be present and throws naming the first one that is not. The resulting
 * fields are final and never null.
 */
package com.zenlalin.knowncalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.knowncalls.R;

/**
 * View binding for fragment_set_password layout. The binding class implements {@link androidx.viewbinding.ViewBinding}.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText currentPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final Button setPasswordButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so each instance passes through the presence checks in bind first.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText currentPasswordEdit, @NonNull EditText newPasswordEdit,
      @NonNull Button setPasswordButton, @NonNull TextView textView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.currentPasswordEdit = currentPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.setPasswordButton = setPasswordButton;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from currentPasswordEdit to textView3. For a layout missing both newPasswordEdit
    // and textView, the message names newPasswordEdit.
    missingId: {
      id = R.id.currentPasswordEdit;
      EditText currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.newPasswordEdit;
      EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.setPasswordButton;
      Button setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast requires fragment_set_password to have a ConstraintLayout at its top.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, currentPasswordEdit,
          newPasswordEdit, setPasswordButton, textView, textView3);
    }
    // Converting the id to its resource name makes the exception text say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
