/*
 * Inflates the fragment_gold_rate layout and holds typed references to its root and eight child
 * views, so callers reach them as fields instead of searching by ID. Both inflate overloads end in
 * bind, which resolves every required view once and either returns a fully populated binding or
 * throws. Fields are final and set only by the private constructor, so the references stay fixed
 * for the binding's lifetime.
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

import pion.tech.mibevik.customview.ChartGoldView;

public final class FragmentGoldRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ChartGoldView layoutChart;

  @NonNull
  public final FrameLayout layoutChartContainer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvGoldRate;

  /**
   * Private so that bind, after checking every view, is the only way to create an instance.
   */
  private FragmentGoldRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ChartGoldView layoutChart, @NonNull FrameLayout layoutChartContainer,
      @NonNull RecyclerView rcv, @NonNull ConstraintLayout toolbar, @NonNull TextView tvChange,
      @NonNull TextView tvChartName, @NonNull TextView tvGoldRate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutChart = layoutChart;
    this.layoutChartContainer = layoutChartContainer;
    this.rcv = rcv;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvChartName = tvChartName;
    this.tvGoldRate = tvGoldRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this path never takes the attach branch below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A non-null parent is still used to build layout params for
    // root, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_gold_rate, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      ChartGoldView layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutChartContainer;
      FrameLayout layoutChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartContainer == null) {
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

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChartName;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tvGoldRate;
      TextView tvGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRate == null) {
        break missingId;
      }

      return new FragmentGoldRateBinding((ConstraintLayout) rootView, ivBack, layoutChart,
          layoutChartContainer, rcv, toolbar, tvChange, tvChartName, tvGoldRate);
    }
    // For example, if ivBack is found but layoutChart is not, id still holds R.id.layoutChart and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
