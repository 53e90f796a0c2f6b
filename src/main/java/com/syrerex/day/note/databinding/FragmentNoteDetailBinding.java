/*
 * Binds a folder's note list layout: a FrameLayout root that must contain a SwipeRecyclerView with
 * ID recyclerView. inflate builds the view and calls bind, which checks that the list is present.
 * The binding then exposes only the root, so callers must look the list up again themselves.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.syrerex.day.note.R;

public final class FragmentNoteDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public FragmentNoteDetailBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The typed findViewById infers SwipeRecyclerView, so a view of another class under this ID
      // would throw ClassCastException.
      SwipeRecyclerView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentNoteDetailBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
