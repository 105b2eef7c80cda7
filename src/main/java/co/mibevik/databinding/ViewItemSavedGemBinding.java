/*
 * Holds references to the five views of one saved-gem row: delete icon, image, name, detail and
 * time. Rows come from either inflate overload, which inflates detached and then calls bind, or
 * from bind on a view inflated by other code. bind looks the children up by id one after another
 * and constructs the holder only after all five are found, so a half-built holder never escapes; a
 * missing child ends in a NullPointerException carrying the resource name.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Holds the views of R.layout.view_item_saved_gem, one saved gem row. The root opens the
 * entry and ivDelete removes it.
 */
public final class ViewItemSavedGemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ViewItemSavedGemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSavedGemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSavedGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.view_item_saved_gem, parent, false);
    // parent is only touched here; a true flag with parent null fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSavedGemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after break missingId it still names the failed
    // lookup, so a row missing both ivImage and tvTime reports ivImage.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewItemSavedGemBinding((LinearLayout) rootView, ivDelete, ivImage, tvDetail,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
