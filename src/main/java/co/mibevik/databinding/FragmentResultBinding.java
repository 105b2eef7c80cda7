/*
 * Turns an inflated R.layout.fragment_result tree into a holder for its ten named children, from
 * the ad containers to the gem name and detail text. Both inflate overloads end in bind. bind
 * looks up the ten ids in declaration order and calls the private constructor only after all of
 * them are found. Because every field is final and non-null, code that holds the object can use
 * any view without null checks. The first view not found stops the lookups and ends in a
 * NullPointerException that names it.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Holds the views of R.layout.fragment_result. cvMainDetail is the card that share renders to an
 * image, so the picture, name and detail all sit inside it.
 */
public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final CardView cvMainDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView layoutLens;

  @NonNull
  public final TextView layoutSave;

  @NonNull
  public final TextView layoutShare;

  @NonNull
  public final TextView tvGemDetail;

  @NonNull
  public final TextView tvGemName;

  /**
   * Only bind reaches this, after every one of the ten lookups succeeded.
   */
  private FragmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CardView cvMainDetail, @NonNull ImageView ivBack,
      @NonNull ImageView ivGem, @NonNull FrameLayout layoutAds, @NonNull TextView layoutLens,
      @NonNull TextView layoutSave, @NonNull TextView layoutShare, @NonNull TextView tvGemDetail,
      @NonNull TextView tvGemName) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.cvMainDetail = cvMainDetail;
    this.ivBack = ivBack;
    this.ivGem = ivGem;
    this.layoutAds = layoutAds;
    this.layoutLens = layoutLens;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.tvGemDetail = tvGemDetail;
    this.tvGemName = tvGemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so after a break the code below names the failing
    // view.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.cvMainDetail;
      // The lookup searches below rootView for this id, and the result is cast to CardView on
      // assignment; a view found with the id but of another type throws ClassCastException, not
      // the missing-view error.
      CardView cvMainDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvMainDetail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGem;
      ImageView ivGem = ViewBindings.findChildViewById(rootView, id);
      if (ivGem == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutLens;
      // layoutLens, layoutSave and layoutShare must be TextViews in the layout, as the declared
      // types here require.
      TextView layoutLens = ViewBindings.findChildViewById(rootView, id);
      if (layoutLens == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      TextView layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      TextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvGemDetail;
      TextView tvGemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGemDetail == null) {
        break missingId;
      }

      id = R.id.tvGemName;
      TextView tvGemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGemName == null) {
        break missingId;
      }

      // The root is cast after all ten children are found; a root of another type throws
      // ClassCastException.
      return new FragmentResultBinding((ConstraintLayout) rootView, adViewGroup, cvMainDetail,
          ivBack, ivGem, layoutAds, layoutLens, layoutSave, layoutShare, tvGemDetail, tvGemName);
    }
    // Example: if only tvGemName is absent, the nine earlier lookups succeed, id is left at
    // R.id.tvGemName, and the message names that id; with several absent, only the first in order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
