/*
 * Binds the dialog layout R.layout.dialog_api_config_dialog, whose root is a LinearLayout. It
 * exposes two buttons, two text inputs with their TextInputLayout wrappers, and a title TextView.
 * The root has no public field of its own and is reachable only through getRoot. bind resolves the
 * seven children in order, and any missing one stops the process with a NullPointerException
 * naming its ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class DialogApiConfigDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final TextInputEditText edtApiUrl;

  @NonNull
  public final TextInputEditText edtCodigo;

  @NonNull
  public final TextInputLayout lCodigo;

  @NonNull
  public final TextInputLayout lEditUrlApi;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so instances only come from bind once every view has been found, which keeps all
   * fields non-null.
   */
  private DialogApiConfigDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull TextInputEditText edtApiUrl, @NonNull TextInputEditText edtCodigo,
      @NonNull TextInputLayout lCodigo, @NonNull TextInputLayout lEditUrlApi,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.edtApiUrl = edtApiUrl;
    this.edtCodigo = edtCodigo;
    this.lCodigo = lCodigo;
    this.lEditUrlApi = lEditUrlApi;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container and unattached,
    // which suits content that is handed to a dialog rather than added to an existing view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only provides layout parameters;
    // attachToParent set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_api_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiConfigDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves that ID in id
    // for the message after the block; lookups follow this order, and only the first absent view
    // is reported.
    missingId: {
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

      id = R.id.edtApiUrl;
      TextInputEditText edtApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtApiUrl == null) {
        break missingId;
      }

      id = R.id.edtCodigo;
      TextInputEditText edtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (edtCodigo == null) {
        break missingId;
      }

      id = R.id.lCodigo;
      TextInputLayout lCodigo = ViewBindings.findChildViewById(rootView, id);
      if (lCodigo == null) {
        break missingId;
      }

      id = R.id.lEditUrlApi;
      TextInputLayout lEditUrlApi = ViewBindings.findChildViewById(rootView, id);
      if (lEditUrlApi == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast unchecked, so a tree whose top view is not a LinearLayout throws a
      // ClassCastException here instead of the missing-ID error.
      return new DialogApiConfigDialogBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          edtApiUrl, edtCodigo, lCodigo, lEditUrlApi, tvTitulo);
    }
    // Example: if edtApiUrl is absent, the btnAceptar and btnCancelar lookups pass, id is
    // R.id.edtApiUrl on the break, and the message ends with a name of the form
    // package:id/edtApiUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
