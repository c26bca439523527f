/*
 * Builds the two navigation actions that leave PrecuentaFragment, one toward ProductosFragment and
 * one toward ComprobanteFragment, each carrying a MesaDto and a PuntoVentaDto. A caller gets an
 * action from a static factory, can swap either value through chained setters, and then hands the
 * object to the Navigation library as NavDirections. The library reads getActionId for the
 * destination and getArguments for a Bundle built from the stored values. The two action classes
 * hold separate argument maps and share no state.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.R;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PuntoVentaDto;

/**
 * Only a holder for the static factories; the private constructor keeps it from being
 * instantiated.
 */
public class PrecuentaFragmentDirections {
    private PrecuentaFragmentDirections() {
    }

    /**
     * Both values are required, and a null for either makes the action's constructor throw
     * IllegalArgumentException before any object is returned.
     */
    @NonNull
    public static ActionPrecuentaFragmentToProductosFragment actionPrecuentaFragmentToProductosFragment(
            @NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
        return new ActionPrecuentaFragmentToProductosFragment(mesa, puntoVenta);
    }

    @NonNull
    public static ActionPrecuentaFragmentToComprobanteFragment actionPrecuentaFragmentToComprobanteFragment(
            @NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
        return new ActionPrecuentaFragmentToComprobanteFragment(mesa, puntoVenta);
    }

    /**
     * Mutable action: each setter overwrites one stored value and returns the same instance, so
     * calls can be chained before navigating.
     */
    public static class ActionPrecuentaFragmentToProductosFragment implements NavDirections {
        /**
         * Raw map keyed by "mesa" and "puntoVenta", the same strings later used as Bundle keys.
         * After construction both keys are always present, because the constructor either stores
         * both or throws.
         */
        private final HashMap arguments = new HashMap();

        private ActionPrecuentaFragmentToProductosFragment(@NonNull MesaDto mesa,
                                                           @NonNull PuntoVentaDto puntoVenta) {
            // The mesa check runs first, so when both arguments are null the exception names mesa
            // and nothing is stored.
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
        public ActionPrecuentaFragmentToProductosFragment setMesa(@NonNull MesaDto mesa) {
            if (mesa == null) {
                throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mesa", mesa);
            return this;
        }

        @NonNull
        public ActionPrecuentaFragmentToProductosFragment setPuntoVenta(@NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so setter calls made after one getArguments
            // call do not change Bundles already returned.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("mesa")) {
                MesaDto mesa = (MesaDto) arguments.get("mesa");
                // The branch depends on the declared class MesaDto, not on the runtime object. The
                // null test never decides the outcome, because the constructor and setters reject
                // null. If MesaDto implements Parcelable, the Parcelable path always wins, even if
                // it is also Serializable.
                if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
                    __outArguments.putParcelable("mesa", Parcelable.class.cast(mesa));
                } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
                    __outArguments.putSerializable("mesa", Serializable.class.cast(mesa));
                } else {
                    // A MesaDto that is neither Parcelable nor Serializable is only rejected here,
                    // when the Bundle is requested, not when the action is created.
                    throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("puntoVenta")) {
                PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
                if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                    __outArguments.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
                } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                    __outArguments.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
                } else {
                    throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Generated resource ID that tells the navigation graph which action to follow. It is
            // also part of equals and hashCode.
            return R.id.action_PrecuentaFragment_to_ProductosFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MesaDto getMesa() {
            // The cast cannot fail and the result is never null, because only the constructor and
            // setMesa write this key and both accept only a non-null MesaDto.
            return (MesaDto) arguments.get("mesa");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PuntoVentaDto getPuntoVenta() {
            return (PuntoVentaDto) arguments.get("puntoVenta");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPrecuentaFragmentToProductosFragment that = (ActionPrecuentaFragmentToProductosFragment) object;
            // For instances built by this class, both key checks always pass since both keys are
            // always set. Equality therefore rests on MesaDto.equals and PuntoVentaDto.equals.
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
            // Two objects of this class always return the same ID, so this check cannot fail once
            // the class check has passed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same three values equals compares, so equal actions hash alike. With
            // hashes of 2 for mesa and 3 for puntoVenta, the running result is 31*1+2=33, then
            // 33*31+3=1026, then 1026*31+actionId. Int overflow wraps silently.
            int result = 1;
            result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
            result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Relies on each value's own toString, so the output is only as readable as MesaDto
            // and PuntoVentaDto make it.
            return "ActionPrecuentaFragmentToProductosFragment(actionId=" + getActionId() + "){"
                    + "mesa=" + getMesa()
                    + ", puntoVenta=" + getPuntoVenta()
                    + "}";
        }
    }

    /**
     * Same structure as the ProductosFragment action; only the class and the returned action ID
     * differ. The getClass check in equals keeps an instance of one class from equalling one of
     * the other, even with identical values.
     */
    public static class ActionPrecuentaFragmentToComprobanteFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * As in the other action, mesa is validated first, and a null makes the constructor throw
         * before any object exists.
         */
        private ActionPrecuentaFragmentToComprobanteFragment(@NonNull MesaDto mesa,
                                                             @NonNull PuntoVentaDto puntoVenta) {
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
        public ActionPrecuentaFragmentToComprobanteFragment setMesa(@NonNull MesaDto mesa) {
            if (mesa == null) {
                throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mesa", mesa);
            return this;
        }

        @NonNull
        public ActionPrecuentaFragmentToComprobanteFragment setPuntoVenta(@NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each call builds a new Bundle from the map's current contents, so the last setter
            // values before navigation are the ones that get sent.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("mesa")) {
                MesaDto mesa = (MesaDto) arguments.get("mesa");
                // The choice depends only on whether the declared type PuntoVentaDto or MesaDto
                // implements Parcelable, because stored values are never null.
                if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
                    __outArguments.putParcelable("mesa", Parcelable.class.cast(mesa));
                } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
                    __outArguments.putSerializable("mesa", Serializable.class.cast(mesa));
                } else {
                    throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("puntoVenta")) {
                PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
                if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                    __outArguments.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
                } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                    __outArguments.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
                } else {
                    throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Points to the ComprobanteFragment action in the navigation graph. If that action is
            // missing from the graph, the failure comes from the navigation call, not from this
            // class.
            return R.id.action_PrecuentaFragment_to_ComprobanteFragment;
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
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The cast is safe after the getClass comparison above, which also rejects subclasses.
            ActionPrecuentaFragmentToComprobanteFragment that = (ActionPrecuentaFragmentToComprobanteFragment) object;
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
        public int hashCode() {
            // Uses the same 31-based scheme as the other action. Equal values give the same result
            // except for the final actionId term.
            int result = 1;
            result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
            result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPrecuentaFragmentToComprobanteFragment(actionId=" + getActionId() + "){"
                    + "mesa=" + getMesa()
                    + ", puntoVenta=" + getPuntoVenta()
                    + "}";
        }
    }
}
