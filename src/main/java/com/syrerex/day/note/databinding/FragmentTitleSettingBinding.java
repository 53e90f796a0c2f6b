/*
 * Binds the folder settings layout, whose LinearLayout root must contain the RecyclerView
 * title_setting_rv. bind confirms the list exists but stores only the root, so
 * TitleSettingFragment finds the list and its other controls again with findViewById. inflate
 * creates the view, optionally adds it to the parent, and delegates to bind.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.day.note.R;

public final class FragmentTitleSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public FragmentTitleSettingBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTitleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the root take layout params from the
    // parent without being added to it twice.
    View root = inflater.inflate(R.layout.fragment_title_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_setting_rv;
      RecyclerView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentTitleSettingBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
