/*
 * Wraps the login screen's layout so callers reach its twelve views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind fetches each required child by ID and
 * passes them all to the private constructor. Callers that already hold an inflated tree can call
 * bind directly. Once built, the object only holds view references, so each inflate call yields a
 * fresh tree and a fresh binding.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox chkGuardarCredenciales;

  @NonNull
  public final TextInputEditText edtClave;

  @NonNull
  public final TextInputEditText edtCodigo;

  @NonNull
  public final TextInputEditText edtUsuario;

  @NonNull
  public final TextInputLayout layoutClave;

  @NonNull
  public final TextInputLayout layoutCodigo;

  @NonNull
  public final TextInputLayout layoutUsuario;

  @NonNull
  public final ImageView logoEmpresa;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final ProgressBar waitControl;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; this keeps
   * every field non-null, as annotated.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull CheckBox chkGuardarCredenciales,
      @NonNull TextInputEditText edtClave, @NonNull TextInputEditText edtCodigo,
      @NonNull TextInputEditText edtUsuario, @NonNull TextInputLayout layoutClave,
      @NonNull TextInputLayout layoutCodigo, @NonNull TextInputLayout layoutUsuario,
      @NonNull ImageView logoEmpresa, @NonNull ConstraintLayout main, @NonNull TextView txtVersion,
      @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chkGuardarCredenciales = chkGuardarCredenciales;
    this.edtClave = edtClave;
    this.edtCodigo = edtCodigo;
    this.edtUsuario = edtUsuario;
    this.layoutClave = layoutClave;
    this.layoutCodigo = layoutCodigo;
    this.layoutUsuario = layoutUsuario;
    this.logoEmpresa = logoEmpresa;
    this.main = main;
    this.txtVersion = txtVersion;
    this.waitControl = waitControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* XML attributes
    // against, and the caller must attach the root itself, for example by passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater only uses parent to build the
    // root's layout parameters and attaching happens explicitly below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id holding the
    // view that was not found, and the code after the block turns it into the error. Lookups run
    // in this fixed order, so only the first missing ID is reported even when several are absent.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chkGuardarCredenciales;
      CheckBox chkGuardarCredenciales = ViewBindings.findChildViewById(rootView, id);
      if (chkGuardarCredenciales == null) {
        break missingId;
      }

      id = R.id.edtClave;
      TextInputEditText edtClave = ViewBindings.findChildViewById(rootView, id);
      if (edtClave == null) {
        break missingId;
      }

      id = R.id.edtCodigo;
      TextInputEditText edtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (edtCodigo == null) {
        break missingId;
      }

      id = R.id.edtUsuario;
      TextInputEditText edtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (edtUsuario == null) {
        break missingId;
      }

      id = R.id.layoutClave;
      TextInputLayout layoutClave = ViewBindings.findChildViewById(rootView, id);
      if (layoutClave == null) {
        break missingId;
      }

      id = R.id.layoutCodigo;
      TextInputLayout layoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodigo == null) {
        break missingId;
      }

      id = R.id.layoutUsuario;
      TextInputLayout layoutUsuario = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsuario == null) {
        break missingId;
      }

      id = R.id.logoEmpresa;
      ImageView logoEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (logoEmpresa == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it is cast rather than looked up and can never be
      // missing; if the layout's root is not a ConstraintLayout, the cast throws a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, chkGuardarCredenciales,
          edtClave, edtCodigo, edtUsuario, layoutClave, layoutCodigo, layoutUsuario, logoEmpresa,
          main, txtVersion, waitControl);
    }
    // Example: if the layout lacks edtCodigo, the btnLogin, chkGuardarCredenciales and edtClave
    // lookups pass, id is R.id.edtCodigo when the block is left, and getResourceName gives a name
    // of the form package:id/edtCodigo that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
