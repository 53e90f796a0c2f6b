/*
 * View binding for the main screen's layout. Its root is a DrawerLayout, which must contain a
 * NavigationView with the id main_navigationView. bind looks that view up and throws at once if it
 * is absent. The constructor receives that view, but getRoot returns only the drawer.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.syrerex.day.note.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  public ActivityMainBinding(@NonNull DrawerLayout root, @NonNull NavigationView mainNavigationView) {
    this.root = root;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent supplying its layout params. It is added to
    // the parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.main_navigationView;
    NavigationView mainNavigationView = rootView.findViewById(id);
    // A missing navigation view raises a NullPointerException whose message gives the id's full
    // resource name.
    if (mainNavigationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityMainBinding((DrawerLayout) rootView, mainNavigationView);
  }
}
