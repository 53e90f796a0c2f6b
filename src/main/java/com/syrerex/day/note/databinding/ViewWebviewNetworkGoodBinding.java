/*
 * Binds view_webview_network_good, a RelativeLayout tree holding an ActivityWebView, a tip
 * container with its text and a WebLoadingLayout. bind looks these four up by ID in order and
 * stops at the first missing one with a NullPointerException naming its resource. The root itself
 * is passed a second time as rootView, so it needs no lookup. Only the root is stored and returned
 * by getRoot.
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
import com.syrerex.day.note.ui.view.web.ActivityWebView;
import com.syrerex.day.note.ui.view.web.WebLoadingLayout;

public final class ViewWebviewNetworkGoodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ViewWebviewNetworkGoodBinding(@NonNull RelativeLayout root,
      @NonNull ActivityWebView voiceDefaultWb, @NonNull RelativeLayout voiceNetworkBadTipLl,
      @NonNull TextView voiceNetworkBadTipTv, @NonNull WebLoadingLayout voiceWebviewLoadingView,
      @NonNull RelativeLayout rootView) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWebviewNetworkGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewNetworkGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters without attachment; the addView call below adds the view
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_webview_network_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewNetworkGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_default_wb;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under voice_default_wb throws ClassCastException rather than breaking out to the
      // missing-ID path.
      ActivityWebView voiceDefaultWb = rootView.findViewById(id);
      if (voiceDefaultWb == null) {
        break missingId;
      }

      id = R.id.voice_network_bad_tip_ll;
      RelativeLayout voiceNetworkBadTipLl = rootView.findViewById(id);
      if (voiceNetworkBadTipLl == null) {
        break missingId;
      }

      id = R.id.voice_network_bad_tip_tv;
      TextView voiceNetworkBadTipTv = rootView.findViewById(id);
      if (voiceNetworkBadTipTv == null) {
        break missingId;
      }

      id = R.id.voice_webview_loading_view;
      WebLoadingLayout voiceWebviewLoadingView = rootView.findViewById(id);
      if (voiceWebviewLoadingView == null) {
        break missingId;
      }

      // The root doubles as the rootView child, so it is cast rather than found. Being a cast, it
      // adds no ID to report, and it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ViewWebviewNetworkGoodBinding((RelativeLayout) rootView, voiceDefaultWb,
          voiceNetworkBadTipLl, voiceNetworkBadTipTv, voiceWebviewLoadingView, rootView_);
    }
    // id names the last ID assigned before the break, for example voice_network_bad_tip_tv when
    // the tip text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
