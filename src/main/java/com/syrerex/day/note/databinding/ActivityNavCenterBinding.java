/*
 * Wraps the inflated nav-center layout, whose root FrameLayout is also exposed as
 * navCenterContainer. The inflate overloads build the view from the layout resource and hand it to
 * bind. bind does no child lookup: it checks for null and casts, so both fields refer to the same
 * view.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

import java.util.Objects;

public final class ActivityNavCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navCenterContainer;

  private ActivityNavCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navCenterContainer) {
    this.rootView = rootView;
    this.navCenterContainer = navCenterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens in the
    // next step, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_nav_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavCenterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root itself is the container the theme fragment goes into.
    FrameLayout navCenterContainer = (FrameLayout) rootView;

    return new ActivityNavCenterBinding((FrameLayout) rootView, navCenterContainer);
  }
}
