/*
 * Packages the table, point of sale and order as a navigation request from the products screen to
 * the order processing screen. The static factory builds an action whose constructor and setters
 * check each value and store it in a private map keyed by argument name, and the getters read back
 * from that map. When a NavController navigates with the action it reads getActionId and
 * getArguments, which copies the map into a Bundle and chooses Parcelable or Serializable storage
 * for each type. Equality and hashing cover both the stored arguments and the action id, so two
 * actions with equal arguments and the same id compare equal.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.R;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PuntoVentaDto;

public class ProductosV2FragmentDirections {
  private ProductosV2FragmentDirections() {
  }

  /**
   * This is the entry point for callers. All three values are required, and a null for any of them
   * fails in the constructor before an action is returned.
   */
  @NonNull
  public static ActionProuctosFragmentToProcesarPedidoFragment actionProuctosFragmentToProcesarPedidoFragment(
      @NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta,
      @NonNull OrdenPedidoCreaDto ordenPedido) {
    return new ActionProuctosFragmentToProcesarPedidoFragment(mesa, puntoVenta, ordenPedido);
  }

  public static class ActionProuctosFragmentToProcesarPedidoFragment implements NavDirections {
    /**
     * Holds the arguments by name ("mesa", "puntoVenta", "ordenPedido"). The getters,
     * getArguments, equals and hashCode use the same keys, so a key renamed in one place must be
     * renamed in all of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionProuctosFragmentToProcesarPedidoFragment(@NonNull MesaDto mesa,
        @NonNull PuntoVentaDto puntoVenta, @NonNull OrdenPedidoCreaDto ordenPedido) {
      // Each value is checked just before it is stored. A null for a later argument throws
      // IllegalArgumentException after earlier ones were already put, but the partly filled object
      // is never handed back.
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mesa", mesa);
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
      if (ordenPedido == null) {
        throw new IllegalArgumentException("Argument \"ordenPedido\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ordenPedido", ordenPedido);
    }

    /**
     * Replaces the table on an existing action and returns the same instance so calls can be
     * chained. Null is rejected with the same exception as in the constructor.
     */
    @NonNull
    public ActionProuctosFragmentToProcesarPedidoFragment setMesa(@NonNull MesaDto mesa) {
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mesa", mesa);
      return this;
    }

    @NonNull
    public ActionProuctosFragmentToProcesarPedidoFragment setPuntoVenta(
        @NonNull PuntoVentaDto puntoVenta) {
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
      return this;
    }

    @NonNull
    public ActionProuctosFragmentToProcesarPedidoFragment setOrdenPedido(
        @NonNull OrdenPedidoCreaDto ordenPedido) {
      if (ordenPedido == null) {
        throw new IllegalArgumentException("Argument \"ordenPedido\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ordenPedido", ordenPedido);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call. Later setter calls show up the next time this is
      // called, but not in Bundles returned earlier.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mesa")) {
        MesaDto mesa = (MesaDto) arguments.get("mesa");
        // The storage call is chosen by class: a Parcelable type, or a null value, goes through
        // putParcelable, and otherwise a Serializable type goes through putSerializable. A type
        // that is neither makes getArguments throw UnsupportedOperationException, not the factory
        // that built the action.
        if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
          __result.putParcelable("mesa", Parcelable.class.cast(mesa));
        } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
          __result.putSerializable("mesa", Serializable.class.cast(mesa));
        } else {
          throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("puntoVenta")) {
        PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
        if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
          __result.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
        } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
          __result.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
        } else {
          throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("ordenPedido")) {
        OrdenPedidoCreaDto ordenPedido = (OrdenPedidoCreaDto) arguments.get("ordenPedido");
        if (Parcelable.class.isAssignableFrom(OrdenPedidoCreaDto.class) || ordenPedido == null) {
          __result.putParcelable("ordenPedido", Parcelable.class.cast(ordenPedido));
        } else if (Serializable.class.isAssignableFrom(OrdenPedidoCreaDto.class)) {
          __result.putSerializable("ordenPedido", Serializable.class.cast(ordenPedido));
        } else {
          throw new UnsupportedOperationException(OrdenPedidoCreaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController looks up this resource id in the navigation graph to find the destination
      // that receives the Bundle.
      return R.id.action_ProuctosFragment_to_ProcesarPedidoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MesaDto getMesa() {
      return (MesaDto) arguments.get("mesa");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrdenPedidoCreaDto getOrdenPedido() {
      return (OrdenPedidoCreaDto) arguments.get("ordenPedido");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProuctosFragmentToProcesarPedidoFragment that = (ActionProuctosFragmentToProcesarPedidoFragment) object;
      // Arguments are compared by presence first and then by value using each DTO's equals, so the
      // DTO classes' own equality decides whether two actions match.
      if (arguments.containsKey("mesa") != that.arguments.containsKey("mesa")) {
        return false;
      }
      if (getMesa() != null ? !getMesa().equals(that.getMesa()) : that.getMesa() != null) {
        return false;
      }
      if (arguments.containsKey("puntoVenta") != that.arguments.containsKey("puntoVenta")) {
        return false;
      }
      if (getPuntoVenta() != null ? !getPuntoVenta().equals(that.getPuntoVenta()) : that.getPuntoVenta() != null) {
        return false;
      }
      if (arguments.containsKey("ordenPedido") != that.arguments.containsKey("ordenPedido")) {
        return false;
      }
      if (getOrdenPedido() != null ? !getOrdenPedido().equals(that.getOrdenPedido()) : that.getOrdenPedido() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three arguments and the action id with the usual 31 multiplier. With all
      // three hash codes at 0 the steps give 31, 961, 29791 and then 29791*31 plus the action id,
      // that is 923521 plus the id.
      int result = 1;
      result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
      result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
      result = 31 * result + (getOrdenPedido() != null ? getOrdenPedido().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProuctosFragmentToProcesarPedidoFragment(actionId=" + getActionId() + "){"
          + "mesa=" + getMesa()
          + ", puntoVenta=" + getPuntoVenta()
          + ", ordenPedido=" + getOrdenPedido()
          + "}";
    }
  }
}
