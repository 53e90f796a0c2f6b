/*
 * Wraps view_unlock_success_tips, a layout with no required child views, so bind performs no ID
 * lookups and only casts the root. The inflate overloads create the tree and attach it to parent
 * only when asked before binding.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

import java.util.Objects;

public final class ViewUnlockSuccessTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewUnlockSuccessTipsBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewUnlockSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockSuccessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_unlock_success_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockSuccessTipsBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on rootView. A null argument fails here with a
    // NullPointerException labelled rootView instead of passing through the cast into the holder.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a ConstraintLayout; any other type throws ClassCastException.
    return new ViewUnlockSuccessTipsBinding((ConstraintLayout) rootView);
  }
}
