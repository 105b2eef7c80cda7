/*
 * Wraps the fragment_language layout in typed fields for its eleven child views and its
 * ConstraintLayout root. inflate creates the tree and defers to bind, which looks up each view in
 * a fixed order and builds the binding only when all of them are found. The first missing ID
 * aborts with a NullPointerException carrying that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * bind is the only path to an instance, so every field refers to a view found under its ID.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivLanguage;

  /**
   * Unlike the home and identifier layouts, layoutAds here is a FrameLayout, the same type as
   * adViewGroup.
   */
  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutExample;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleLanguage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTap;

  /**
   * Copies the arguments without checking them; bind has already rejected nulls.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnBack, @NonNull ImageView ivLanguage,
      @NonNull FrameLayout layoutAds, @NonNull ConstraintLayout layoutExample,
      @NonNull RecyclerView rcv, @NonNull ConstraintLayout toolbar, @NonNull TextView tvExample,
      @NonNull TextView tvExampleLanguage, @NonNull TextView tvNext, @NonNull TextView tvTap) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.ivLanguage = ivLanguage;
    this.layoutAds = layoutAds;
    this.layoutExample = layoutExample;
    this.rcv = rcv;
    this.toolbar = toolbar;
    this.tvExample = tvExample;
    this.tvExampleLanguage = tvExampleLanguage;
    this.tvNext = tvNext;
    this.tvTap = tvTap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params; attach is false, so the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the constructor call, and id names the view that was
    // missing.
    missingId: {
      id = R.id.adViewGroup;
      // A view of a different class under this ID causes a ClassCastException on assignment, not
      // null.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutExample;
      ConstraintLayout layoutExample = ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvExampleLanguage;
      TextView tvExampleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleLanguage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTap;
      TextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adViewGroup, btnBack,
          ivLanguage, layoutAds, layoutExample, rcv, toolbar, tvExample, tvExampleLanguage, tvNext,
          tvTap);
    }
    // With both rcv and tvNext absent, the message names only rcv, in the form package:id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
