package net.ixtenex.app.utils;

/**
 * Interfaz para que los fragments notifiquen si manejaron el evento de botón 'atrás'.
 */
public interface OnBackPressedListener {
    /**
     * @return true si procesó el evento,
     *         false si se debe propagar al comportamiento por defecto.
     */
    boolean onBackPressed();
}
