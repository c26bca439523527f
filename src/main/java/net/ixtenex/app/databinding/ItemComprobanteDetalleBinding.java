/*
 * Gives typed access to the item_comprobante_detalle layout: a LinearLayout root holding four
 * required TextViews. Inflation goes through bind, which finds the four views by id and constructs
 * the binding only when all of them exist.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixtenex.app.R;

public final class ItemComprobanteDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetalleCantidad;

  @NonNull
  public final TextView tvDetalleNombre;

  @NonNull
  public final TextView tvDetallePrecio;

  @NonNull
  public final TextView tvDetalleSubtotal;

  /**
   * Called only from bind with the four views already checked, so each public field is non-null.
   */
  private ItemComprobanteDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetalleCantidad, @NonNull TextView tvDetalleNombre,
      @NonNull TextView tvDetallePrecio, @NonNull TextView tvDetalleSubtotal) {
    this.rootView = rootView;
    this.tvDetalleCantidad = tvDetalleCantidad;
    this.tvDetalleNombre = tvDetalleNombre;
    this.tvDetallePrecio = tvDetallePrecio;
    this.tvDetalleSubtotal = tvDetalleSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComprobanteDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComprobanteDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout itself for bind. Attaching is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comprobante_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComprobanteDetalleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order tvDetalleCantidad, tvDetalleNombre, tvDetallePrecio,
    // tvDetalleSubtotal. If the last two are both absent, id is left at R.id.tvDetallePrecio and
    // tvDetalleSubtotal is never searched.
    missingId: {
      id = R.id.tvDetalleCantidad;
      TextView tvDetalleCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleCantidad == null) {
        break missingId;
      }

      id = R.id.tvDetalleNombre;
      TextView tvDetalleNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleNombre == null) {
        break missingId;
      }

      id = R.id.tvDetallePrecio;
      TextView tvDetallePrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvDetallePrecio == null) {
        break missingId;
      }

      id = R.id.tvDetalleSubtotal;
      TextView tvDetalleSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleSubtotal == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ItemComprobanteDetalleBinding((LinearLayout) rootView, tvDetalleCantidad,
          tvDetalleNombre, tvDetallePrecio, tvDetalleSubtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by exception rather than a null return, so callers need no null check on
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
