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
 * Holds the views of R.layout.view_item_continent, one continent cell of the gold finder grid. The
 * adapter tints the root's background, so the root keeps a background drawable.
 */
public final class ViewItemContinentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContinent;

  @NonNull
  public final TextView tvDes;

  private ViewItemContinentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContinent,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivContinent = ivContinent;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContinentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContinentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.view_item_continent, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContinentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.ivContinent;
      ImageView ivContinent = ViewBindings.findChildViewById(rootView, id);
      if (ivContinent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the binding is ever null.
      return new ViewItemContinentBinding((LinearLayout) rootView, ivContinent, tvDes);
    }
    // Turns the failing ID into its resource name, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
