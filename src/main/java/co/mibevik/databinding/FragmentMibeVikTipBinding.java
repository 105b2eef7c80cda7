/*
 * Inflates fragment_gold_finder_tip and holds its ConstraintLayout root and eleven child views as
 * public final fields. The inflate overloads create the view tree without attaching it, add it to
 * the parent only on request, and pass the root to bind. bind checks the eleven IDs in a fixed
 * order and returns a binding only when all are found. Otherwise it throws with the first absent
 * ID's name.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

public final class FragmentMibeVikTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView btnStartDetector;

  @NonNull
  public final ImageView imvGoldDetector;

  @NonNull
  public final ImageView imvTip1;

  @NonNull
  public final ImageView imvTip2;

  @NonNull
  public final ImageView imvTip3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMibeVik;

  /**
   * Private; bind is the only caller, after every lookup has passed.
   */
  private FragmentMibeVikTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull TextView btnStartDetector,
      @NonNull ImageView imvGoldDetector, @NonNull ImageView imvTip1, @NonNull ImageView imvTip2,
      @NonNull ImageView imvTip3, @NonNull ImageView ivBack, @NonNull FrameLayout layoutAds,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvMibeVik) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnStartDetector = btnStartDetector;
    this.imvGoldDetector = imvGoldDetector;
    this.imvTip1 = imvTip1;
    this.imvTip2 = imvTip2;
    this.imvTip3 = imvTip3;
    this.ivBack = ivBack;
    this.layoutAds = layoutAds;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvMibeVik = tvMibeVik;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeVikTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeVikTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the branch below decides attachment. A non-null parent
    // still supplies layout params for root.
    View root = inflater.inflate(R.layout.fragment_gold_finder_tip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeVikTipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the absent view's ID. The
      // order of these lookups decides which ID is reported first.
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnStartDetector;
      TextView btnStartDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDetector == null) {
        break missingId;
      }

      id = R.id.imvGoldDetector;
      ImageView imvGoldDetector = ViewBindings.findChildViewById(rootView, id);
      if (imvGoldDetector == null) {
        break missingId;
      }

      id = R.id.imvTip1;
      ImageView imvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (imvTip1 == null) {
        break missingId;
      }

      id = R.id.imvTip2;
      ImageView imvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (imvTip2 == null) {
        break missingId;
      }

      id = R.id.imvTip3;
      ImageView imvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (imvTip3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMibeVik;
      TextView tvMibeVik = ViewBindings.findChildViewById(rootView, id);
      if (tvMibeVik == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, in the constructor's parameter order.
      return new FragmentMibeVikTipBinding((ConstraintLayout) rootView, adViewGroup,
          btnStartDetector, imvGoldDetector, imvTip1, imvTip2, imvTip3, ivBack, layoutAds,
          scrollView, toolbar, tvMibeVik);
    }
    // For example, if adViewGroup through imvTip2 are found but imvTip3 is absent, id is
    // R.id.imvTip3 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
