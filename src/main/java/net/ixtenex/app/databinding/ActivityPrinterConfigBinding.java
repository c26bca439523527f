/*
 * Gives typed access to the views of R.layout.activity_printer_config: two AutoCompleteTextView
 * fields, each with a TextInputLayout, two MaterialButtons, an ImageView, a TextView, and the
 * ConstraintLayout root. The root is exposed both as main and through getRoot. Both inflate
 * overloads end in bind, which resolves eight children by ID before calling the private
 * constructor, so a returned binding never holds a null field. Removing or renaming one of these
 * IDs in the layout makes bind throw at runtime instead of leaving a field unset.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class ActivityPrinterConfigBinding implements ViewBinding {
  /**
   * Points to the same ConstraintLayout as main, since bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvComprobante;

  @NonNull
  public final AutoCompleteTextView actvPrecuenta;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final ImageView ivPrinterLogo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputLayout tilComprobante;

  @NonNull
  public final TextInputLayout tilPrecuenta;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind, after checking every lookup, can create an instance.
   */
  private ActivityPrinterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvComprobante, @NonNull AutoCompleteTextView actvPrecuenta,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull ImageView ivPrinterLogo, @NonNull ConstraintLayout main,
      @NonNull TextInputLayout tilComprobante, @NonNull TextInputLayout tilPrecuenta,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvComprobante = actvComprobante;
    this.actvPrecuenta = actvPrecuenta;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.ivPrinterLogo = ivPrinterLogo;
    this.main = main;
    this.tilComprobante = tilComprobante;
    this.tilPrecuenta = tilPrecuenta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below does the attaching, so
    // attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_printer_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break out of this labeled block carries the
    // first unmatched ID to the error code after it; later IDs are not checked once one fails.
    missingId: {
      id = R.id.actvComprobante;
      AutoCompleteTextView actvComprobante = ViewBindings.findChildViewById(rootView, id);
      if (actvComprobante == null) {
        break missingId;
      }

      id = R.id.actvPrecuenta;
      AutoCompleteTextView actvPrecuenta = ViewBindings.findChildViewById(rootView, id);
      if (actvPrecuenta == null) {
        break missingId;
      }

      id = R.id.btnAceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.ivPrinterLogo;
      ImageView ivPrinterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterLogo == null) {
        break missingId;
      }

      // The root doubles as main and is cast instead of looked up, so it can't trigger the
      // missing-ID path; a non-ConstraintLayout root throws a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tilComprobante;
      TextInputLayout tilComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tilComprobante == null) {
        break missingId;
      }

      id = R.id.tilPrecuenta;
      TextInputLayout tilPrecuenta = ViewBindings.findChildViewById(rootView, id);
      if (tilPrecuenta == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded.
      return new ActivityPrinterConfigBinding((ConstraintLayout) rootView, actvComprobante,
          actvPrecuenta, btnAceptar, btnCancelar, ivPrinterLogo, main, tilComprobante, tilPrecuenta,
          tvTitle);
    }
    // Example: if only tvTitle is absent, seven lookups pass, id ends as R.id.tvTitle, and the
    // message ends with a resource name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
