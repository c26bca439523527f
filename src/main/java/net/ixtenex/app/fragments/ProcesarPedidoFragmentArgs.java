/*
 * Holds the three navigation arguments this fragment needs: a MesaDto under "mesa", a
 * PuntoVentaDto under "puntoVenta" and an OrdenPedidoCreaDto under "ordenPedido". All of them live
 * in one private map that every reader and writer shares. Values come in through fromBundle,
 * through fromSavedStateHandle, or through Builder, and each of these paths throws on a missing or
 * null value, so a finished instance holds all three. toBundle and toSavedStateHandle write the
 * map back out, preferring Parcelable storage over Serializable. equals, hashCode and toString
 * read the values only through the three getters.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PuntoVentaDto;

public class ProcesarPedidoFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. Since it is untyped, each getter casts, and a key written
   * with the wrong type only fails at read time with a ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill every key or throw before returning the
   * instance.
   */
  @SuppressWarnings("unchecked")
  private ProcesarPedidoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProcesarPedidoFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder setter calls cannot
    // change an instance that has already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProcesarPedidoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProcesarPedidoFragmentArgs __result = new ProcesarPedidoFragmentArgs();
    // Points the Bundle at the app's class loader before any get call, so Parcelable or
    // Serializable app classes can be read back when the Bundle is unmarshalled.
    bundle.setClassLoader(ProcesarPedidoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mesa")) {
      // Both class tests depend only on the DTO type, so every call takes the same branch. If the
      // type were neither, a present key would still throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || Serializable.class.isAssignableFrom(MesaDto.class)) {
        // Bundle.get returns Object, so a value of another type under this key fails here with
        // ClassCastException.
        MesaDto mesa = (MesaDto) bundle.get("mesa");
        if (mesa == null) {
          throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mesa", mesa);
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a present-but-null value give different messages. Keys are checked in
      // the order mesa, puntoVenta, ordenPedido, so only the first problem found is reported.
      throw new IllegalArgumentException("Required argument \"mesa\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("puntoVenta")) {
      if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
        PuntoVentaDto puntoVenta = (PuntoVentaDto) bundle.get("puntoVenta");
        if (puntoVenta == null) {
          throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("puntoVenta", puntoVenta);
      } else {
        throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ordenPedido")) {
      if (Parcelable.class.isAssignableFrom(OrdenPedidoCreaDto.class) || Serializable.class.isAssignableFrom(OrdenPedidoCreaDto.class)) {
        OrdenPedidoCreaDto ordenPedido = (OrdenPedidoCreaDto) bundle.get("ordenPedido");
        if (ordenPedido == null) {
          throw new IllegalArgumentException("Argument \"ordenPedido\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ordenPedido", ordenPedido);
      } else {
        throw new UnsupportedOperationException(OrdenPedidoCreaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ordenPedido\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProcesarPedidoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // No Parcelable or Serializable test here, because SavedStateHandle hands back the stored
    // object as is.
    ProcesarPedidoFragmentArgs __result = new ProcesarPedidoFragmentArgs();
    if (savedStateHandle.contains("mesa")) {
      // The generic get is assigned to MesaDto, so a stored value of another type throws
      // ClassCastException on this line.
      MesaDto mesa = savedStateHandle.get("mesa");
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mesa", mesa);
    } else {
      throw new IllegalArgumentException("Required argument \"mesa\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("puntoVenta")) {
      PuntoVentaDto puntoVenta = savedStateHandle.get("puntoVenta");
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("puntoVenta", puntoVenta);
    } else {
      throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ordenPedido")) {
      OrdenPedidoCreaDto ordenPedido = savedStateHandle.get("ordenPedido");
      if (ordenPedido == null) {
        throw new IllegalArgumentException("Argument \"ordenPedido\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ordenPedido", ordenPedido);
    } else {
      throw new IllegalArgumentException("Required argument \"ordenPedido\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public MesaDto getMesa() {
    // Returns null only if the key was never set; the construction paths make sure it always is.
    return (MesaDto) arguments.get("mesa");
  }

  @NonNull
  public PuntoVentaDto getPuntoVenta() {
    return (PuntoVentaDto) arguments.get("puntoVenta");
  }

  @NonNull
  public OrdenPedidoCreaDto getOrdenPedido() {
    return (OrdenPedidoCreaDto) arguments.get("ordenPedido");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A fresh Bundle on each call, so the caller may change it without touching this instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("mesa")) {
      MesaDto mesa = (MesaDto) arguments.get("mesa");
      // Parcelable wins when the type implements both interfaces. A null value also takes this
      // branch, because Class.cast(null) returns null, so the key is stored with a null entry
      // rather than skipped.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch choice as toBundle, but every value goes through set on a new handle
    // rather than through typed Bundle puts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mesa")) {
      MesaDto mesa = (MesaDto) arguments.get("mesa");
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
        __result.set("mesa", Parcelable.class.cast(mesa));
      } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
        __result.set("mesa", Serializable.class.cast(mesa));
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("puntoVenta")) {
      PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
      if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
        __result.set("puntoVenta", Parcelable.class.cast(puntoVenta));
      } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
        __result.set("puntoVenta", Serializable.class.cast(puntoVenta));
      } else {
        throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ordenPedido")) {
      OrdenPedidoCreaDto ordenPedido = (OrdenPedidoCreaDto) arguments.get("ordenPedido");
      if (Parcelable.class.isAssignableFrom(OrdenPedidoCreaDto.class) || ordenPedido == null) {
        __result.set("ordenPedido", Parcelable.class.cast(ordenPedido));
      } else if (Serializable.class.isAssignableFrom(OrdenPedidoCreaDto.class)) {
        __result.set("ordenPedido", Serializable.class.cast(ordenPedido));
      } else {
        throw new UnsupportedOperationException(OrdenPedidoCreaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes rather than using instanceof, so an object of any subclass is never
    // equal to this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProcesarPedidoFragmentArgs that = (ProcesarPedidoFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a key holding null count as
    // different even though both getters would return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three hashes with multiplier 31 from a start of 1. With hashes a, b and c, the
    // result is 29791 + 961a + 31b + c, wrapping on int overflow. It uses the same fields as
    // equals, so equal instances hash alike.
    result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
    result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
    result = 31 * result + (getOrdenPedido() != null ? getOrdenPedido().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Depends on each DTO's own toString; without one, only the class name and identity hash
    // appear.
    return "ProcesarPedidoFragmentArgs{"
        + "mesa=" + getMesa()
        + ", puntoVenta=" + getPuntoVenta()
        + ", ordenPedido=" + getOrdenPedido()
        + "}";
  }

  public static final class Builder {
    /**
     * Separate from any built instance's map; build copies it out.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProcesarPedidoFragmentArgs original) {
      // Copies map entries only, so the DTO objects are shared with the original, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta,
        @NonNull OrdenPedidoCreaDto ordenPedido) {
      // Checked at runtime because @NonNull is not enforced at runtime. A throw here leaves no
      // usable Builder, so the entries already put do not matter.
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

    @NonNull
    public ProcesarPedidoFragmentArgs build() {
      // Each call returns an independent snapshot through the copying constructor, so build may be
      // called again after further setters.
      ProcesarPedidoFragmentArgs result = new ProcesarPedidoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMesa(@NonNull MesaDto mesa) {
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the key and returns this so setter calls can be chained.
      this.arguments.put("mesa", mesa);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPuntoVenta(@NonNull PuntoVentaDto puntoVenta) {
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrdenPedido(@NonNull OrdenPedidoCreaDto ordenPedido) {
      if (ordenPedido == null) {
        throw new IllegalArgumentException("Argument \"ordenPedido\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ordenPedido", ordenPedido);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MesaDto getMesa() {
      // Reads the Builder's current map, so it reflects any setter called since construction.
      return (MesaDto) arguments.get("mesa");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public OrdenPedidoCreaDto getOrdenPedido() {
      return (OrdenPedidoCreaDto) arguments.get("ordenPedido");
    }
  }
}
