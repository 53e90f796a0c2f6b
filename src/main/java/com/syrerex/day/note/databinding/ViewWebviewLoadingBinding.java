/*
 * Binds view_webview_loading, a RelativeLayout root that must contain a WebView under
 * voice_webview_loading_wv. inflate creates the tree, attaches it to parent only when asked, and
 * passes it to bind. If the WebView is absent, bind fails with a NullPointerException naming the
 * ID; otherwise it returns a holder that keeps only the root.
 */
package com.syrerex.day.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerex.day.note.R;

public final class ViewWebviewLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ViewWebviewLoadingBinding(@NonNull RelativeLayout root,
      @NonNull WebView voiceWebviewLoadingWv) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWebviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view, so the addView below is the single
    // place it joins parent.
    View root = inflater.inflate(R.layout.view_webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_webview_loading_wv;
      WebView voiceWebviewLoadingWv = rootView.findViewById(id);
      if (voiceWebviewLoadingWv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // WebView was found.
      return new ViewWebviewLoadingBinding((RelativeLayout) rootView, voiceWebviewLoadingWv);
    }
    // With a single lookup, id can only be voice_webview_loading_wv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
