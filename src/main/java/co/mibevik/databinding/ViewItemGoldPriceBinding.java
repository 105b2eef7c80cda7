/*
 * Wraps one gold-price row view and resolves its three TextViews once, so callers reach them as
 * fields instead of searching again. Either inflate builds the row from its layout and passes it
 * to bind, or a caller passes an existing view to bind directly; bind returns a complete binding
 * or throws.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Holds the views of R.layout.view_item_gold_price, one row of the gold price history.
 */
public final class ViewItemGoldPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private ViewItemGoldPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvDate, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGoldPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGoldPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.view_item_gold_price, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGoldPriceBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands at the throw, with id still
    // holding the view not found.
    missingId: {
      // Lookups run in field order, so if tvChange and tvPrice are both missing, only tvChange is
      // named.
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewItemGoldPriceBinding((LinearLayout) rootView, tvChange, tvDate, tvPrice);
    }
    // getResourceName gives the full name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
