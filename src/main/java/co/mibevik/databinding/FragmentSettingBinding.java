/*
 * Turns an inflated R.layout.fragment_setting tree into a holder for its back icon, the nine
 * TextView entries and the version text. Both inflate overloads end in bind. bind walks the ten
 * ids in declaration order and builds the holder only after each has been found. An absent view
 * ends the walk with a NullPointerException that names it. All fields are final and are set once
 * in the private constructor.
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

import co.mibevik.R;

/**
 * Holds the views of R.layout.fragment_setting. The entries are TextViews that carry their own
 * label, so a tap on the label is a tap on the entry.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdvertisement;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDeveloper;

  @NonNull
  public final TextView btnGDPR;

  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final TextView btnOpenInspector;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnResetGDPR;

  @NonNull
  public final TextView btnResetIap;

  @NonNull
  public final TextView txvVersion;

  /**
   * Only bind calls this, after all ten lookups succeeded.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdvertisement, @NonNull ImageView btnBack,
      @NonNull TextView btnDeveloper, @NonNull TextView btnGDPR, @NonNull TextView btnLanguage,
      @NonNull TextView btnOpenInspector, @NonNull TextView btnPolicy,
      @NonNull TextView btnResetGDPR, @NonNull TextView btnResetIap, @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.btnAdvertisement = btnAdvertisement;
    this.btnBack = btnBack;
    this.btnDeveloper = btnDeveloper;
    this.btnGDPR = btnGDPR;
    this.btnLanguage = btnLanguage;
    this.btnOpenInspector = btnOpenInspector;
    this.btnPolicy = btnPolicy;
    this.btnResetGDPR = btnResetGDPR;
    this.btnResetIap = btnResetIap;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a root that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // With attachToParent true, parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the id of the view
    // that failed.
    missingId: {
      id = R.id.btnAdvertisement;
      TextView btnAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertisement == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // btnBack is the single ImageView here; the lookup result is cast on assignment, so a view
      // with this id of another type throws ClassCastException instead of the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      TextView btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnGDPR;
      TextView btnGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnGDPR == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      TextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnOpenInspector;
      TextView btnOpenInspector = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInspector == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnResetGDPR;
      TextView btnResetGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGDPR == null) {
        break missingId;
      }

      id = R.id.btnResetIap;
      TextView btnResetIap = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIap == null) {
        break missingId;
      }

      id = R.id.txvVersion;
      TextView txvVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvVersion == null) {
        break missingId;
      }

      // The root cast runs only after the ten checks pass and throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnAdvertisement, btnBack,
          btnDeveloper, btnGDPR, btnLanguage, btnOpenInspector, btnPolicy, btnResetGDPR,
          btnResetIap, txvVersion);
    }
    // Example: if btnGDPR is absent, btnAdvertisement, btnBack and btnDeveloper have been found,
    // id is R.id.btnGDPR, and the six later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
