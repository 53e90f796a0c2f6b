/*
 * Turns the nav_header_main layout into a typed holder whose only kept field is the root
 * ConstraintLayout. Both inflate overloads end in bind. bind checks that six child views are
 * present by ID, in a fixed order, before building the holder, and callers reach the inflated tree
 * through getRoot. If a child is absent, the check stops at the first missing one and raises a
 * NullPointerException naming that ID.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public NavHeaderMainBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout navLoginRoot,
      @NonNull ImageView navLoginUserIcon, @NonNull ConstraintLayout navNotLoginRoot,
      @NonNull RelativeLayout navUserNotLoginIcon, @NonNull TextView startLogin,
      @NonNull TextView userAccount) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the root, but attaching is left
    // to the explicit addView below, so a false flag returns a detached tree.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the ID that
    // failed. For example, a missing start_login view ends the block with id equal to
    // R.id.start_login, and the message reports that resource name.
    missingId: {
      id = R.id.nav_login_root;
      ConstraintLayout navLoginRoot = rootView.findViewById(id);
      if (navLoginRoot == null) {
        break missingId;
      }

      id = R.id.nav_login_user_icon;
      ImageView navLoginUserIcon = rootView.findViewById(id);
      if (navLoginUserIcon == null) {
        break missingId;
      }

      id = R.id.nav_not_login_root;
      ConstraintLayout navNotLoginRoot = rootView.findViewById(id);
      if (navNotLoginRoot == null) {
        break missingId;
      }

      id = R.id.nav_user_not_login_icon;
      RelativeLayout navUserNotLoginIcon = rootView.findViewById(id);
      if (navUserNotLoginIcon == null) {
        break missingId;
      }

      id = R.id.start_login;
      TextView startLogin = rootView.findViewById(id);
      if (startLogin == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, navLoginRoot, navLoginUserIcon,
          navNotLoginRoot, navUserNotLoginIcon, startLogin, userAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
