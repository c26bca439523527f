/*
 * Holds the two required arguments of the products screen, a table under "mesa" and a sales point
 * under "puntoVenta", in a raw map. Instances come from fromBundle or fromSavedStateHandle, which
 * reject a missing or null value, or from Builder, which rejects nulls. toBundle and
 * toSavedStateHandle write the entries back under the same keys. The getters read the map with
 * unchecked casts, and equals and hashCode are based on the two values.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PuntoVentaDto;

public class ProductosV2FragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The getter casts hold because every put in this class stores a
   * MesaDto under "mesa" and a PuntoVentaDto under "puntoVenta".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProductosV2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  private ProductosV2FragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later builder setters do not
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductosV2FragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Validates mesa before puntoVenta, so a bundle holding only puntoVenta fails with the
    // missing-"mesa" message.
    ProductosV2FragmentArgs __result = new ProductosV2FragmentArgs();
    // Sets the class loader so the bundle can unparcel the app's model classes.
    bundle.setClassLoader(ProductosV2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mesa")) {
      // A value can be read back only if its class is Parcelable or Serializable; otherwise
      // UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || Serializable.class.isAssignableFrom(MesaDto.class)) {
        MesaDto mesa = (MesaDto) bundle.get("mesa");
        if (mesa == null) {
          throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mesa", mesa);
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductosV2FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same presence and null checks as fromBundle, without the Parcelable or
    // Serializable type test.
    ProductosV2FragmentArgs __result = new ProductosV2FragmentArgs();
    if (savedStateHandle.contains("mesa")) {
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MesaDto getMesa() {
    // Unchecked cast from the map; the parsers and the two-argument Builder always store this key.
    return (MesaDto) arguments.get("mesa");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PuntoVentaDto getPuntoVenta() {
    return (PuntoVentaDto) arguments.get("puntoVenta");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each key present in the map is written with putParcelable when the class implements
    // Parcelable or the value is null, and with putSerializable otherwise. Absent keys are left
    // out.
    Bundle __result = new Bundle();
    if (arguments.containsKey("mesa")) {
      MesaDto mesa = (MesaDto) arguments.get("mesa");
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, setting the same cast values on a new SavedStateHandle.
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
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    // Two instances are equal when they hold the same keys and each value is null on both sides or
    // equal by its own equals.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductosV2FragmentArgs that = (ProductosV2FragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier combination. With both values null: 31*1+0 = 31, then 31*31+0 = 961.
    int result = 1;
    result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
    result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductosV2FragmentArgs{"
        + "mesa=" + getMesa()
        + ", puntoVenta=" + getPuntoVenta()
        + "}";
  }

  /**
   * Mutable copy of the argument map, used to create or alter an args instance before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ProductosV2FragmentArgs original) {
      // Starts from an existing instance's entries; the map is new, but the DTO objects are
      // shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mesa", mesa);
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
    }

    @NonNull
    public ProductosV2FragmentArgs build() {
      // The private constructor copies the map, so this builder can keep being changed without
      // affecting the result.
      ProductosV2FragmentArgs result = new ProductosV2FragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMesa(@NonNull MesaDto mesa) {
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public MesaDto getMesa() {
      // Reads the value currently held by the builder, before build.
      return (MesaDto) arguments.get("mesa");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }
  }
}
