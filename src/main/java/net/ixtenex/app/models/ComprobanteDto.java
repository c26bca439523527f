/*
 * Comprobante returned by the API and shown by ViewComprobanteDialogFragment, which reads its
 * name, series, number, date and detail lines. Only Gson fills the fields, so any key missing from
 * the response leaves its field null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComprobanteDto {
    @SerializedName("transaccionDocumentoId")
    @Expose
    private String transaccionDocumentoId;

    @SerializedName("nombreDocumento")
    @Expose
    private String nombreDocumento;

    @SerializedName("serieDocumento")
    @Expose
    private String serieDocumento;

    @SerializedName("numeroDocumento")
    @Expose
    private String numeroDocumento;

    /**
     * Kept as text; the dialog does not parse it and only replaces its 'T' separator with a space.
     */
    @SerializedName("fechaHoraDocumento")
    @Expose
    private String fechaHoraDocumento;

    /**
     * Handed to the detail adapter as is, including when the response has no detalles key and the
     * value is null.
     */
    @SerializedName("detalles")
    @Expose
    private List<ComprobanteDetalleDto> detalles;

    public String getTransaccionDocumentoId() {
        return transaccionDocumentoId;
    }

    public String getNombreDocumento() {
        return nombreDocumento;
    }

    public String getSerieDocumento() {
        return serieDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public String getFechaHoraDocumento() {
        return fechaHoraDocumento;
    }

    public List<ComprobanteDetalleDto> getDetalles() {
        return detalles;
    }

}
