/*
 * Binds the fragment_note_edit layout. inflate loads the layout, and bind looks up fourteen
 * required child views by ID. If any view is missing, bind stops and throws with that view's
 * resource name. The constructor receives every view found but stores only the root LinearLayout,
 * which getRoot returns.
 */
package com.syrerex.day.note.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.pad.R;
import com.syrerex.day.note.ui.view.aawmview.WMEditText;
import com.syrerex.day.note.ui.view.aawmview.WMToolContainer;

/**
 * Binding class for the fragment_note_edit layout resource.
 */
public final class FragmentNoteEditBinding implements ViewBinding {
  /**
   * The inflated layout's root and the only view this object keeps.
   */
  @NonNull
  public final LinearLayout rootView;

  public FragmentNoteEditBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar btSave,
      @NonNull WMEditText contentEditText, @NonNull TextView createTimeTextView,
      @NonNull ImageView deleteImageView, @NonNull ImageView detailImageView,
      @NonNull ConstraintLayout editLayoutMinimap, @NonNull ImageView indentImageView,
      @NonNull ImageView noteMinimapImageView, @NonNull ImageView noteMinimapScreenImageView,
      @NonNull ConstraintLayout teHeaderLayout, @NonNull WMToolContainer toolsLayout,
      @NonNull RelativeLayout topLayout, @NonNull ImageView unlockImageView,
      @NonNull EditText welcomeEditText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so the root itself is bound. A
    // true attachToParent requires a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteEditBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw. For example, if content_edit_text is absent, the loop exits with id
    // set to R.id.content_edit_text.
    missingId: {
      id = R.id.bt_save;
      // findViewById searches rootView and all of its descendants.
      ProgressBar btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      WMEditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.create_time_text_view;
      TextView createTimeTextView = rootView.findViewById(id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.delete_image_view;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.detail_image_view;
      ImageView detailImageView = rootView.findViewById(id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.edit_layout_minimap;
      ConstraintLayout editLayoutMinimap = rootView.findViewById(id);
      if (editLayoutMinimap == null) {
        break missingId;
      }

      id = R.id.indent_image_view;
      ImageView indentImageView = rootView.findViewById(id);
      if (indentImageView == null) {
        break missingId;
      }

      id = R.id.note_minimap_image_view;
      ImageView noteMinimapImageView = rootView.findViewById(id);
      if (noteMinimapImageView == null) {
        break missingId;
      }

      id = R.id.note_minimap_screen_image_view;
      ImageView noteMinimapScreenImageView = rootView.findViewById(id);
      if (noteMinimapScreenImageView == null) {
        break missingId;
      }

      id = R.id.te_header_layout;
      ConstraintLayout teHeaderLayout = rootView.findViewById(id);
      if (teHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tools_layout;
      WMToolContainer toolsLayout = rootView.findViewById(id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unlock_image_view;
      ImageView unlockImageView = rootView.findViewById(id);
      if (unlockImageView == null) {
        break missingId;
      }

      id = R.id.welcome_edit_text;
      EditText welcomeEditText = rootView.findViewById(id);
      if (welcomeEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNoteEditBinding((LinearLayout) rootView, btSave, contentEditText,
          createTimeTextView, deleteImageView, detailImageView, editLayoutMinimap,
          indentImageView, noteMinimapImageView, noteMinimapScreenImageView, teHeaderLayout,
          toolsLayout, topLayout, unlockImageView, welcomeEditText);
    }
    // getResourceName returns the form package:id/name, for example ending in
    // id/content_edit_text, which makes the exception message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
