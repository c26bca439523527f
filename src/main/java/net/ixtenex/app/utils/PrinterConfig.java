/*
 * Holds the printer used for precuenta and the one used for comprobante.
 * Metodos.guardarPrinterConfig stores it as encrypted JSON, and leerPrinterConfig returns null
 * when nothing is saved.
 */
package net.ixtenex.app.utils;

import net.ixtenex.app.models.ImpresoraIxtenexDto;

public class PrinterConfig {
    private ImpresoraIxtenexDto impresoraPrecuenta;
    private ImpresoraIxtenexDto impresoraComprobante;

    public ImpresoraIxtenexDto getImpresoraPrecuenta() {
        return impresoraPrecuenta;
    }

    public void setImpresoraPrecuenta(ImpresoraIxtenexDto impresoraPrecuenta) {
        this.impresoraPrecuenta = impresoraPrecuenta;
    }

    public ImpresoraIxtenexDto getImpresoraComprobante() {
        return impresoraComprobante;
    }

    public void setImpresoraComprobante(ImpresoraIxtenexDto impresoraComprobante) {
        this.impresoraComprobante = impresoraComprobante;
    }
}
