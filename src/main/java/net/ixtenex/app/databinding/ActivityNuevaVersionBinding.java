/*
 * Holds typed references to the views of R.layout.activity_nueva_version: a button, a logo image,
 * two text views and the ConstraintLayout root. Inflation always goes through bind. bind resolves
 * each child by ID in a fixed order and either returns a fully populated binding or throws, naming
 * the first ID it could not find.
 */
package net.ixtenex.app.databinding;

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

import com.google.android.material.button.MaterialButton;

import net.ixtenex.app.R;

public final class ActivityNuevaVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDescargar;

  @NonNull
  public final ImageView logoEmpresa;

  @NonNull
  public final TextView txtDetalle;

  @NonNull
  public final TextView txtNuevaVersion;

  /**
   * Refers to the same object as rootView, so this layout is reachable both by this name and
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout updateLayout;

  private ActivityNuevaVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDescargar, @NonNull ImageView logoEmpresa,
      @NonNull TextView txtDetalle, @NonNull TextView txtNuevaVersion,
      @NonNull ConstraintLayout updateLayout) {
    this.rootView = rootView;
    this.btnDescargar = btnDescargar;
    this.logoEmpresa = logoEmpresa;
    this.txtDetalle = txtDetalle;
    this.txtNuevaVersion = txtNuevaVersion;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevaVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevaVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes the root's layout parameters; the explicit addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nueva_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevaVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four child lookups run in order. Because id is updated before each one, breaking out of
    // this block leaves the failing ID in id for the error below.
    missingId: {
      id = R.id.btnDescargar;
      MaterialButton btnDescargar = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargar == null) {
        break missingId;
      }

      id = R.id.logoEmpresa;
      ImageView logoEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (logoEmpresa == null) {
        break missingId;
      }

      id = R.id.txtDetalle;
      TextView txtDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle == null) {
        break missingId;
      }

      id = R.id.txtNuevaVersion;
      TextView txtNuevaVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtNuevaVersion == null) {
        break missingId;
      }

      // updateLayout is the root itself, so no lookup is done and it cannot be missing; the cast
      // throws a ClassCastException if the tree's top view is another type.
      ConstraintLayout updateLayout = (ConstraintLayout) rootView;

      return new ActivityNuevaVersionBinding((ConstraintLayout) rootView, btnDescargar, logoEmpresa,
          txtDetalle, txtNuevaVersion, updateLayout);
    }
    // For example, a tree without txtDetalle passes the btnDescargar and logoEmpresa lookups, then
    // leaves the block with id equal to R.id.txtDetalle, and its full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
