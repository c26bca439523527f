/*
 * Wraps an inflated item_producto row so callers reach its CardView root, best-seller image,
 * description and price texts through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each child once and throws NullPointerException naming the
 * first id it cannot find. A layout change that drops or renames one of these views therefore
 * fails at inflation rather than later, when the field is used.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixtenex.app.R;

/**
 * Holds the views of the item_producto layout, a CardView root with two required texts and the
 * best-seller image.
 */
public final class ItemProductoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMasVendido;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvPrecio;

  private ItemProductoBinding(@NonNull CardView rootView, @NonNull ImageView imgMasVendido,
      @NonNull TextView tvDescripcion, @NonNull TextView tvPrecio) {
    this.rootView = rootView;
    this.imgMasVendido = imgMasVendido;
    this.tvDescripcion = tvDescripcion;
    this.tvPrecio = tvPrecio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied; pass the parent when the row goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it. Attaching is left to
    // the flag below, so with attachToParent false the row stays detached, which RecyclerView
    // requires because it adds item views itself.
    View root = inflater.inflate(R.layout.item_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgMasVendido;
      ImageView imgMasVendido = ViewBindings.findChildViewById(rootView, id);
      if (imgMasVendido == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemProductoBinding((CardView) rootView, imgMasVendido, tvDescripcion, tvPrecio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
