/*
 * Wraps the dialog_pizarra layout, whose root is a LinearLayout, exposing a Button and two
 * TextViews as typed final fields. inflate creates the tree and delegates to bind. bind finds the
 * three views under the root in a fixed order, throws if any is absent, and otherwise builds the
 * instance through the private constructor.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixtenex.app.R;

public final class DialogPizarraBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind; a layout with any other root type makes that
   * cast throw.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCerrarPizarra;

  @NonNull
  public final TextView tvObservacionPizarra;

  @NonNull
  public final TextView tvTituloPizarra;

  private DialogPizarraBinding(@NonNull LinearLayout rootView, @NonNull Button btnCerrarPizarra,
      @NonNull TextView tvObservacionPizarra, @NonNull TextView tvTituloPizarra) {
    this.rootView = rootView;
    this.btnCerrarPizarra = btnCerrarPizarra;
    this.tvObservacionPizarra = tvObservacionPizarra;
    this.tvTituloPizarra = tvTituloPizarra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPizarraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPizarraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. Attaching, when requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pizarra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPizarraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first of the three ids that has no view and leaves that id for the error
    // message below. When all three are present, the LinearLayout cast in the return statement is
    // the only remaining way bind can fail.
    missingId: {
      id = R.id.btnCerrarPizarra;
      Button btnCerrarPizarra = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarPizarra == null) {
        break missingId;
      }

      id = R.id.tvObservacionPizarra;
      TextView tvObservacionPizarra = ViewBindings.findChildViewById(rootView, id);
      if (tvObservacionPizarra == null) {
        break missingId;
      }

      id = R.id.tvTituloPizarra;
      TextView tvTituloPizarra = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloPizarra == null) {
        break missingId;
      }

      return new DialogPizarraBinding((LinearLayout) rootView, btnCerrarPizarra,
          tvObservacionPizarra, tvTituloPizarra);
    }
    // Builds a message of the form "Missing required view with ID: package:id/entry" from the id
    // the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
