/*
 * Holds typed references to the views of the voice_print_ear_phone_model layout: its HeaderView
 * title bar, the content text and a RecyclerView. The binding comes from inflate, which hands the
 * new root to bind, or from bind on an existing root. bind checks contentText, recyclerView and
 * titleBar in that order and either returns all three or throws, naming the first one absent.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintEarPhoneModelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderView titleBar;

  private VoicePrintEarPhoneModelBinding(@NonNull View rootView, @NonNull TextView contentText, @NonNull RecyclerView recyclerView, @NonNull HeaderView titleBar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintEarPhoneModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintEarPhoneModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.voice_print_ear_phone_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintEarPhoneModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only when contentText was found; id is reassigned before each lookup so the throw
      // reports the view that failed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new VoicePrintEarPhoneModelBinding(rootView, contentText, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
