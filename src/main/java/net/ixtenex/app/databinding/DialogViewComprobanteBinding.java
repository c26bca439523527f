/*
 * Binds the dialog_view_comprobante layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up seven required child views by id, in a fixed order,
 * and then calls the private constructor. A binding is created only after every lookup has
 * returned non-null, so its public fields are never null. If an id is absent, bind throws instead
 * of returning. The root must be a LinearLayout for the final cast to succeed.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.ixtenex.app.R;

public final class DialogViewComprobanteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the view that callers display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCerrarComprobante;

  @NonNull
  public final MaterialButton btnImprimirComprobante;

  @NonNull
  public final ProgressBar progressBarComprobante;

  @NonNull
  public final RecyclerView rvComprobanteDetalles;

  @NonNull
  public final TextView tvFechaHora;

  @NonNull
  public final TextView tvNombreDocumento;

  @NonNull
  public final TextView tvSerieNumero;

  private DialogViewComprobanteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCerrarComprobante, @NonNull MaterialButton btnImprimirComprobante,
      @NonNull ProgressBar progressBarComprobante, @NonNull RecyclerView rvComprobanteDetalles,
      @NonNull TextView tvFechaHora, @NonNull TextView tvNombreDocumento,
      @NonNull TextView tvSerieNumero) {
    this.rootView = rootView;
    this.btnCerrarComprobante = btnCerrarComprobante;
    this.btnImprimirComprobante = btnImprimirComprobante;
    this.progressBarComprobante = progressBarComprobante;
    this.rvComprobanteDetalles = rvComprobanteDetalles;
    this.tvFechaHora = tvFechaHora;
    this.tvNombreDocumento = tvNombreDocumento;
    this.tvSerieNumero = tvSerieNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to build layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which is
    // the view bind needs. parent still supplies layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_view_comprobante, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewComprobanteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, so when several ids are absent only the first in this
    // sequence is reported. For example, with both tvFechaHora and tvSerieNumero missing, the
    // message names tvFechaHora.
    missingId: {
      id = R.id.btnCerrarComprobante;
      MaterialButton btnCerrarComprobante = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarComprobante == null) {
        break missingId;
      }

      id = R.id.btnImprimirComprobante;
      MaterialButton btnImprimirComprobante = ViewBindings.findChildViewById(rootView, id);
      if (btnImprimirComprobante == null) {
        break missingId;
      }

      id = R.id.progressBarComprobante;
      ProgressBar progressBarComprobante = ViewBindings.findChildViewById(rootView, id);
      if (progressBarComprobante == null) {
        break missingId;
      }

      id = R.id.rvComprobanteDetalles;
      RecyclerView rvComprobanteDetalles = ViewBindings.findChildViewById(rootView, id);
      if (rvComprobanteDetalles == null) {
        break missingId;
      }

      id = R.id.tvFechaHora;
      TextView tvFechaHora = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaHora == null) {
        break missingId;
      }

      id = R.id.tvNombreDocumento;
      TextView tvNombreDocumento = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreDocumento == null) {
        break missingId;
      }

      id = R.id.tvSerieNumero;
      TextView tvSerieNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvSerieNumero == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new DialogViewComprobanteBinding((LinearLayout) rootView, btnCerrarComprobante,
          btnImprimirComprobante, progressBarComprobante, rvComprobanteDetalles, tvFechaHora,
          tvNombreDocumento, tvSerieNumero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
