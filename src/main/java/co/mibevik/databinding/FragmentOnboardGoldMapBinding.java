/*
 * Turns an inflated R.layout.fragment_onboard_gold_map tree into a holder for its pager and its
 * back and next controls. Both inflate overloads go through bind, which checks the three ids one
 * after another and throws on the first absent one. Because of this, callers either get a complete
 * holder or an exception.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.mibevik.R;

/**
 * Holds the views of R.layout.fragment_onboard_gold_map: the two-page pager and its back and next
 * controls. Each field is set once and is never null.
 */
public final class FragmentOnboardGoldMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reached only from bind, once btnBack, btnNext and viewPager are all non-null.
   */
  private FragmentOnboardGoldMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardGoldMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardGoldMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_onboard_gold_map, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardGoldMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves the id of the view that failed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast on the root happens last and throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentOnboardGoldMapBinding((ConstraintLayout) rootView, btnBack, btnNext,
          viewPager);
    }
    // Example: if btnNext is absent, id is R.id.btnNext and the exception names it; viewPager is
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
