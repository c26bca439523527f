/*
 * Builds the two navigation actions that leave MesasFragment: one to Productos after a free table
 * is reserved, and one to Precuenta for a table in the occupied state. Each factory returns a
 * NavDirections object that stores the table and the point of sale in a map and rejects null for
 * either. Each object gives the navigation component an action id plus a Bundle produced by
 * getArguments. The two action classes follow the same pattern and differ only in name, action id
 * and destination.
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
import net.ixtenex.app.models.PuntoVentaDto;

public class MesasFragmentDirections {
    /**
     * Private, so actions are created only through the two static factories.
     */
    private MesasFragmentDirections() {
    }

    @NonNull
    public static ActionMesasFragmentToProductosFragment actionMesasFragmentToProductosFragment(
            @NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
        // The constructor rejects a null mesa or puntoVenta with IllegalArgumentException, so this
        // factory never returns an action that lacks either argument.
        return new ActionMesasFragmentToProductosFragment(mesa, puntoVenta);
    }

    @NonNull
    public static ActionMesasFragmentToPrecuentaFragment actionMesasFragmentToPrecuentaFragment(
            @NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
        // Same contract as the Productos factory; only the resulting action id differs.
        return new ActionMesasFragmentToPrecuentaFragment(mesa, puntoVenta);
    }

    @SuppressWarnings("all")
    public static class ActionMesasFragmentToProductosFragment implements NavDirections {
        /**
         * Holds the keys "mesa" and "puntoVenta", and getArguments writes them under those same
         * names.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMesasFragmentToProductosFragment(@NonNull MesaDto mesa,
                @NonNull PuntoVentaDto puntoVenta) {
            // mesa is checked and stored before puntoVenta is checked. If puntoVenta is null the
            // constructor still throws, and no action is returned.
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
        @SuppressWarnings("unchecked")
        public ActionMesasFragmentToProductosFragment setMesa(@NonNull MesaDto mesa) {
            // Replaces the stored table and returns this, so calls can be chained on the action
            // before it is passed to navigate.
            if (mesa == null) {
                throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mesa", mesa);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionMesasFragmentToProductosFragment setPuntoVenta(
                @NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built from the current map on every call, so values set afterwards
            // appear in the next call.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("mesa")) {
                MesaDto mesa = (MesaDto) arguments.get("mesa");
                // Parcelable wins when the type supports it. The mesa == null branch stores null
                // through putParcelable.
                if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
                    __outBundle.putParcelable("mesa", Parcelable.class.cast(mesa));
                } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
                    __outBundle.putSerializable("mesa", Serializable.class.cast(mesa));
                } else {
                    throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The point of sale is encoded the same way and written after the table into the same
            // Bundle.
            if (arguments.containsKey("puntoVenta")) {
                PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
                if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                    __outBundle.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
                } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                    __outBundle.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
                } else {
                    throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The navigation component pairs this id with the Bundle from getArguments when the
            // action is passed to navigate.
            return R.id.action_MesasFragment_to_ProductosFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MesaDto getMesa() {
            // Non-null for every instance, since the constructor and setMesa refuse null.
            return (MesaDto) arguments.get("mesa");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PuntoVentaDto getPuntoVenta() {
            return (PuntoVentaDto) arguments.get("puntoVenta");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMesasFragmentToProductosFragment that = (ActionMesasFragmentToProductosFragment) object;
            // Compares key presence, then each value, then the action id. The getClass test above
            // keeps a Precuenta action from ever equaling a Productos one.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // Arguments are folded in with the factor 31 in the same order that equals compares
            // them, so equal actions hash alike.
            result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
            result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
            // The action id is mixed in last. Example: with both arguments hashing to 0, the
            // result is 31*31*31*1 + id, which is 29791 + id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Lists the action id and both arguments, using each DTO's own toString.
            return "ActionMesasFragmentToProductosFragment(actionId=" + getActionId() + "){"
                + "mesa=" + getMesa()
                + ", puntoVenta=" + getPuntoVenta()
                + "}";
        }
    }

    @SuppressWarnings("all")
    public static class ActionMesasFragmentToPrecuentaFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMesasFragmentToPrecuentaFragment(@NonNull MesaDto mesa,
                @NonNull PuntoVentaDto puntoVenta) {
            // Checks arguments in the same order as the Productos action, with mesa validated
            // first.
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
        @SuppressWarnings("unchecked")
        public ActionMesasFragmentToPrecuentaFragment setMesa(@NonNull MesaDto mesa) {
            // Rejects a null table with IllegalArgumentException; otherwise it returns this for
            // chaining.
            if (mesa == null) {
                throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mesa", mesa);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionMesasFragmentToPrecuentaFragment setPuntoVenta(
                @NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Rebuilt from the map on each call. Each argument is encoded as Parcelable when
            // supported, otherwise as Serializable, and otherwise the call throws
            // UnsupportedOperationException.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("mesa")) {
                MesaDto mesa = (MesaDto) arguments.get("mesa");
                if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
                    __outBundle.putParcelable("mesa", Parcelable.class.cast(mesa));
                } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
                    __outBundle.putSerializable("mesa", Serializable.class.cast(mesa));
                } else {
                    throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("puntoVenta")) {
                PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
                if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                    __outBundle.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
                } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                    __outBundle.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
                } else {
                    throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The only field that tells this action apart from the Productos one in equals and
            // hashCode.
            return R.id.action_MesasFragment_to_PrecuentaFragment;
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

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMesasFragmentToPrecuentaFragment that = (ActionMesasFragmentToPrecuentaFragment) object;
            // Compares in the same order as the Productos action: presence, then value, for each
            // key.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // Example: a mesa hashing to 2 and a puntoVenta hashing to 3 give 31 + 2 = 33, then 33
            // * 31 + 3 = 1026, and finally 1026 * 31 + id = 31806 + id.
            result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
            result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Uses the same format as the Productos action, with this class's name.
            return "ActionMesasFragmentToPrecuentaFragment(actionId=" + getActionId() + "){"
                + "mesa=" + getMesa()
                + ", puntoVenta=" + getPuntoVenta()
                + "}";
        }
    }
}
