/*
 * View binding for the backup screen's layout, whose root is a RelativeLayout; the binding keeps
 * no child views. inflate creates the view and can attach it to a parent, while bind wraps a root
 * that already exists.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

import java.util.Objects;

public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivityBackUpBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached but with the parent given, so its layout params come from the
    // parent. It is added only when asked.
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws if the root view is not a RelativeLayout.
    return new ActivityBackUpBinding((RelativeLayout) rootView);
  }
}
