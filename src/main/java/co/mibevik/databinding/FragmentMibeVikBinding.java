/*
 * Binds the fragment_gold_finder layout, which holds a search field, a list, a progress bar, a
 * back icon and ad containers, to typed fields on FragmentMibeVikBinding. inflate builds that
 * layout, attaches it to the parent only if asked, and passes the root to bind. bind resolves nine
 * child IDs in order and throws naming the first one it cannot find. The root must be a
 * ConstraintLayout, which getRoot returns unchanged.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Each instance covers one inflated fragment_gold_finder tree.
 */
public final class FragmentMibeVikBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only found here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * toolbar is a LinearLayout in this layout, so code shared with the other bindings cannot treat
   * the toolbar fields as one type.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvSearch;

  private FragmentMibeVikBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull EditText edtSearch, @NonNull ImageView ivBack,
      @NonNull FrameLayout layoutAds, @NonNull ProgressBar progressBar, @NonNull RecyclerView rcv,
      @NonNull ScrollView scrollView, @NonNull LinearLayout toolbar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.layoutAds = layoutAds;
    this.progressBar = progressBar;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the returned root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_gold_finder. With attachToRoot false the result is that layout's root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_gold_finder, parent, false);
    // parent must be non-null here when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeVikBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error below reports the first absent view, for example
    // R.id.rcv when the list is missing.
    int id;
    // Any null lookup breaks to the throw after this block, so the constructor never sees a null
    // view.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only if all nine views were found. It throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentMibeVikBinding((ConstraintLayout) rootView, adViewGroup, edtSearch,
          ivBack, layoutAds, progressBar, rcv, scrollView, toolbar, tvSearch);
    }
    // Turns the numeric ID into its readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
