/*
 * Binds view_note_edit_tool_word with a RelativeLayout root and three required children: a line
 * view and two text views. bind verifies note_edit_tool_line, view_note_edit_tool_tv_sc and
 * view_note_edit_tool_tv_title in that order. It stops at the first missing one with a
 * NullPointerException naming it, and on success returns a holder that keeps only the root.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class ViewNoteEditToolWordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ViewNoteEditToolWordBinding(@NonNull RelativeLayout root,
      @NonNull View noteEditToolLine, @NonNull TextView viewNoteEditToolTvSc,
      @NonNull TextView viewNoteEditToolTvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNoteEditToolWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteEditToolWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached; attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(R.layout.view_note_edit_tool_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteEditToolWordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id carrying
    // the ID last tried. If view_note_edit_tool_tv_sc is missing, for instance, the message names
    // that ID.
    missingId: {
      id = R.id.note_edit_tool_line;
      View noteEditToolLine = rootView.findViewById(id);
      if (noteEditToolLine == null) {
        break missingId;
      }

      id = R.id.view_note_edit_tool_tv_sc;
      TextView viewNoteEditToolTvSc = rootView.findViewById(id);
      if (viewNoteEditToolTvSc == null) {
        break missingId;
      }

      id = R.id.view_note_edit_tool_tv_title;
      TextView viewNoteEditToolTvTitle = rootView.findViewById(id);
      if (viewNoteEditToolTvTitle == null) {
        break missingId;
      }

      // Reaching this line means all three children were found; the root still must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ViewNoteEditToolWordBinding((RelativeLayout) rootView, noteEditToolLine,
          viewNoteEditToolTvSc, viewNoteEditToolTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
