/*
 * Holds the single title TextView of a voice_print_ear_phone_item row together with that row's
 * root. inflate builds the row and passes its root to bind, which returns the binding only when
 * the title is found and throws otherwise.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintEarPhoneItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private VoicePrintEarPhoneItemBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintEarPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintEarPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is never attached during inflate; when attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.voice_print_ear_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintEarPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block through break with id still set, and the throw below names
    // that id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VoicePrintEarPhoneItemBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
