/*
 * Holds typed references to the two bullet list views of the bullet container layout. bind() looks
 * each one up under a given view and fails fast with a NullPointerException naming the first id it
 * cannot find. inflate() adds the layout's views into a parent and then binds against that parent,
 * so the parent becomes the binding's root.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.bullet.NormalBulletRecyclerView;
import com.tencent.wemeet.module.chat.view.bullet.WebinarBulletRecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.chat_layout_bullet_container
 */
public final class BulletContainerBinding implements ViewBinding {
  /**
   * The view bind() received; after inflate() this is the parent container, not a view created
   * from the layout.
   */
  private final View root;

  /**
   * The view with the resource-id of R.id.normalBulletView
   */
  public final NormalBulletRecyclerView normalBulletView;

  /**
   * The view with the resource-id of R.id.webinarBulletView
   */
  public final WebinarBulletRecyclerView webinarBulletView;

  private BulletContainerBinding(View root, NormalBulletRecyclerView normalBulletView,
      WebinarBulletRecyclerView webinarBulletView) {
    this.root = root;
    this.normalBulletView = normalBulletView;
    this.webinarBulletView = webinarBulletView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Looks up both children in declaration order. A missing view breaks out of the labeled block
   * with id still holding the id that failed, so only the first missing one is reported.
   */
  public static BulletContainerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.normalBulletView;
      NormalBulletRecyclerView normalBulletView = ViewBindings.findChildViewById(view, id);
      if (normalBulletView == null) {
        break missingId;
      }

      id = R.id.webinarBulletView;
      WebinarBulletRecyclerView webinarBulletView = ViewBindings.findChildViewById(view, id);
      if (webinarBulletView == null) {
        break missingId;
      }

      return new BulletContainerBinding(view, normalBulletView, webinarBulletView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BulletContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_layout_bullet_container, parent);
    return bind(parent);
  }
}
