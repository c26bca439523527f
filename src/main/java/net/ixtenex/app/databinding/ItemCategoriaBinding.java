/*
 * Gives typed access to the item_categoria layout: a CardView root and one required TextView found
 * by id.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixtenex.app.R;

public final class ItemCategoriaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCategoriaDescripcion;

  /**
   * Only bind calls this, after checking that tvCategoriaDescripcion is present.
   */
  private ItemCategoriaBinding(@NonNull CardView rootView,
      @NonNull TextView tvCategoriaDescripcion) {
    this.rootView = rootView;
    this.tvCategoriaDescripcion = tvCategoriaDescripcion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new CardView, not parent, is returned to bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With only one lookup, any failure names tvCategoriaDescripcion.
    missingId: {
      id = R.id.tvCategoriaDescripcion;
      TextView tvCategoriaDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriaDescripcion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and it runs only after
      // the lookup succeeds.
      return new ItemCategoriaBinding((CardView) rootView, tvCategoriaDescripcion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
