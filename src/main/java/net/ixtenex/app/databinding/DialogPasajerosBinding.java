/*
 * Gives typed access to the views of the dialog_pasajeros layout: a search field with its
 * TextInputLayout, a RecyclerView, a ProgressBar and two MaterialButtons. Both inflate overloads
 * build the tree and pass it to bind. Callers that already have a tree call bind directly. bind
 * resolves each id under the root and calls the private constructor, whose fields are final and
 * set once. getRoot returns the root ConstraintLayout.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class DialogPasajerosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCerrarPasajeros;

  @NonNull
  public final MaterialButton btnRegistrar;

  /**
   * Same object as rootView: bind casts the root rather than searching for an id, so this field
   * never causes the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPasajeros;

  @NonNull
  public final TextInputLayout tilBuscar;

  /**
   * Private so that every instance comes from bind, after all six lookups have succeeded.
   */
  private DialogPasajerosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCerrarPasajeros, @NonNull MaterialButton btnRegistrar,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText etBuscar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPasajeros,
      @NonNull TextInputLayout tilBuscar) {
    this.rootView = rootView;
    this.btnCerrarPasajeros = btnCerrarPasajeros;
    this.btnRegistrar = btnRegistrar;
    this.container = container;
    this.etBuscar = etBuscar;
    this.progressBar = progressBar;
    this.rvPasajeros = rvPasajeros;
    this.tilBuscar = tilBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasajerosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasajerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent only contributes layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_pasajeros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasajerosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the first id, in this order,
    // that has no matching view. For example, if both progressBar and rvPasajeros are missing,
    // only progressBar is reported.
    missingId: {
      id = R.id.btnCerrarPasajeros;
      MaterialButton btnCerrarPasajeros = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarPasajeros == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      MaterialButton btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both buttons are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPasajeros;
      RecyclerView rvPasajeros = ViewBindings.findChildViewById(rootView, id);
      if (rvPasajeros == null) {
        break missingId;
      }

      id = R.id.tilBuscar;
      TextInputLayout tilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tilBuscar == null) {
        break missingId;
      }

      return new DialogPasajerosBinding((ConstraintLayout) rootView, btnCerrarPasajeros,
          btnRegistrar, container, etBuscar, progressBar, rvPasajeros, tilBuscar);
    }
    // The resource name (package:id/entry) makes the exception message readable. Reaching this
    // point means the layout lacks one of the six ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
