/*
 * Wraps the view_main_indic_tab_view layout in a holder that keeps only its root ConstraintLayout.
 * The inflate overloads create the tree and hand it to bind, which requires two child views by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class ViewMainIndicTabViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewMainIndicTabViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView magicIndicatorIv, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView magicIndicatorTv) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMainIndicTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainIndicTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters, while attachment happens
    // only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_indic_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainIndicTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator_iv;
      ImageView magicIndicatorIv = rootView.findViewById(id);
      if (magicIndicatorIv == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup happens and no ID is recorded. A
      // failure in the next lookup still reports magic_indicator_tv because id is reassigned
      // first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.magic_indicator_tv;
      TextView magicIndicatorTv = rootView.findViewById(id);
      if (magicIndicatorTv == null) {
        break missingId;
      }

      return new ViewMainIndicTabViewBinding((ConstraintLayout) rootView, magicIndicatorIv,
          rootLayout, magicIndicatorTv);
    }
    // id holds whichever ID was last assigned before the break, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
