/*
 * Gives typed access to the fragment_puntos_venta layout, whose root is a SwipeRefreshLayout
 * holding one required RecyclerView found by id. Inflating or binding fails if that child is
 * absent.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixtenex.app.R;

public final class FragmentPuntosVentaBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerPuntosVenta;

  /**
   * The root view itself, also returned by getRoot; bind performs no lookup for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPuntosVentaBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerPuntosVenta,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerPuntosVenta = recyclerPuntosVenta;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuntosVentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuntosVentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root for bind. Attaching happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_puntos_venta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuntosVentaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The single lookup runs before the root is cast, so a missing RecyclerView is reported even
    // when the root has the wrong type.
    missingId: {
      id = R.id.recyclerPuntosVenta;
      RecyclerView recyclerPuntosVenta = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPuntosVenta == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPuntosVentaBinding((SwipeRefreshLayout) rootView, recyclerPuntosVenta,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
