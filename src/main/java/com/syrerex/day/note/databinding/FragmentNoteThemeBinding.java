/*
 * Binds the theme page layout and exposes its two children as fields: the theme RecyclerView and
 * the Toolbar. bind looks each one up by ID in turn under a LinearLayout root. The first one
 * missing aborts with a NullPointerException naming it, and the private constructor runs only when
 * both are found. inflate is the usual entry and builds the view from the layout resource first.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class FragmentNoteThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragNoteThemeRlv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNoteThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragNoteThemeRlv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragNoteThemeRlv = fragNoteThemeRlv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteThemeBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the toolbar. If both are missing, the message names
    // frag_note_theme_rlv, which is the ID id still holds at the break.
    missingId: {
      id = R.id.frag_note_theme_rlv;
      RecyclerView fragNoteThemeRlv = rootView.findViewById(id);
      if (fragNoteThemeRlv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNoteThemeBinding((LinearLayout) rootView, fragNoteThemeRlv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
