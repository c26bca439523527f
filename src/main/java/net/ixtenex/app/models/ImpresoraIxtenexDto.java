/*
 * Printer entry stored in the printer configuration. ViewComprobanteDialogFragment uses
 * esBluetooth to choose between Bluetooth and server printing, and impresoraId for the server
 * call.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpresoraIxtenexDto {
    @SerializedName("impresoraId")
    @Expose
    private Integer impresoraId;
    @SerializedName("nombreImpresora")
    @Expose
    private String nombreImpresora;
    @SerializedName("nombreComputadora")
    @Expose
    private String nombreComputadora;
    @SerializedName("esBluetooth")
    @Expose
    private Boolean esBluetooth;

    public Integer getImpresoraId() {
        return impresoraId;
    }

    public void setImpresoraId(Integer impresoraId) {
        this.impresoraId = impresoraId;
    }

    public String getNombreImpresora() {
        return nombreImpresora;
    }

    public void setNombreImpresora(String nombreImpresora) {
        this.nombreImpresora = nombreImpresora;
    }

    public String getNombreComputadora() {
        return nombreComputadora;
    }

    public void setNombreComputadora(String nombreComputadora) {
        this.nombreComputadora = nombreComputadora;
    }

    public Boolean getEsBluetooth() {
        return esBluetooth;
    }

    public void setEsBluetooth(Boolean esBluetooth) {
        this.esBluetooth = esBluetooth;
    }

    /**
     * Label for the printer. A non-Bluetooth printer gets its trimmed computer and printer names
     * joined by a slash, so " PC1 " and "Caja " give "PC1/Caja". A Bluetooth printer gets just its
     * trimmed printer name.
     */
    @Override
    public String toString() {
        if (!esBluetooth) {
            return getNombreComputadora().trim() + "/" + getNombreImpresora().trim();
        } else {
            return getNombreImpresora().trim();
        }
    }

}
