/*
 * Binds the main notes layout, a LinearLayout root that must hold a ViewPager2 with ID view_pager.
 * inflate passes the new view to bind. bind throws a NullPointerException naming view_pager when
 * it is missing, and otherwise wraps only the root.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syrerex.day.note.R;

public final class FragmentNoteMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public FragmentNoteMainBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the view is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentNoteMainBinding((LinearLayout) rootView);
    }
    // This line is reached only by breaking out of the block above, so id is view_pager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
