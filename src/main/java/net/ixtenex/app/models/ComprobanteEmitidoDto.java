/*
 * Result of issuing a comprobante: the transaction document id, the document id, the issue date as
 * text and an exchange rate, each read and set through plain accessors.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComprobanteEmitidoDto {
    /**
     * This key ends in uppercase ID, unlike transaccionDocumentoId in ComprobanteDto. Gson matches
     * keys case-sensitively, so the two classes cannot read each other's JSON for this field.
     */
    @SerializedName("transaccionDocumentoID")
    @Expose
    private String transaccionDocumentoID;
    @SerializedName("documentoID")
    @Expose
    private String documentoID;
    @SerializedName("fechaEmision")
    @Expose
    private String fechaEmision;
    @SerializedName("tipoCambio")
    @Expose
    private Double tipoCambio;

    public String getTransaccionDocumentoID() {
        return transaccionDocumentoID;
    }

    public void setTransaccionDocumentoID(String transaccionDocumentoID) {
        this.transaccionDocumentoID = transaccionDocumentoID;
    }

    public String getDocumentoID() {
        return documentoID;
    }

    public void setDocumentoID(String documentoID) {
        this.documentoID = documentoID;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public Double getTipoCambio() {
        return tipoCambio;
    }

    public void setTipoCambio(Double tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

}
