package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import androidx.viewbinding.ViewBindings;

public final class WmMultiplyToChoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final TextView tvArrowDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private WmMultiplyToChoiceBinding(@NonNull View rootView, @NonNull ImageView ivLab, @NonNull TextView tvArrowDes, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLab = ivLab;
    this.tvArrowDes = tvArrowDes;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMultiplyToChoiceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_multiply_to_choice, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMultiplyToChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLab;
      ImageView ivLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.tvArrowDes;
      TextView tvArrowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowDes == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmMultiplyToChoiceBinding(rootView, ivLab, tvArrowDes, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
