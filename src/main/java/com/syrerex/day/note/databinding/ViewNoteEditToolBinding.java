/*
 * Binds the view_note_edit_tool layout, a RelativeLayout root with three required children looked
 * up by ID. inflate builds the tree, attaches it to parent only when asked, and defers to bind.
 * bind checks the children in order and fails on the first missing one with a NullPointerException
 * naming it. Only the root is retained and exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class ViewNoteEditToolBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ViewNoteEditToolBinding(@NonNull RelativeLayout root, @NonNull View noteEditToolLine,
      @NonNull ImageView viewNoteEditToolIv, @NonNull TextView viewNoteEditToolTv) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNoteEditToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_note_edit_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteEditToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noteEditToolLine is found as a plain View, so a widget of any type under that ID satisfies
      // the check.
      id = R.id.note_edit_tool_line;
      View noteEditToolLine = rootView.findViewById(id);
      if (noteEditToolLine == null) {
        break missingId;
      }

      id = R.id.view_note_edit_tool_iv;
      ImageView viewNoteEditToolIv = rootView.findViewById(id);
      if (viewNoteEditToolIv == null) {
        break missingId;
      }

      id = R.id.view_note_edit_tool_tv;
      TextView viewNoteEditToolTv = rootView.findViewById(id);
      if (viewNoteEditToolTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ViewNoteEditToolBinding((RelativeLayout) rootView, noteEditToolLine,
          viewNoteEditToolIv, viewNoteEditToolTv);
    }
    // Reached only through a break, when id names the child that was not found, for example
    // view_note_edit_tool_iv when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
