/*
 * Holds a RUC lookup answer that Gson fills from the ruc, business-name and full-address keys. It
 * has only getters, so a key missing from the JSON leaves its getter returning null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The taxpayer found for a RUC. A missing or empty ruc means not found.
 */
public class DatosPeruRucDto {
    @SerializedName("ruc")
    @Expose
    private String ruc;
    @SerializedName("nombreORazonSocial")
    @Expose
    private String nombreORazonSocial;
    @SerializedName("direccionCompleta")
    @Expose
    private String direccionCompleta;

    public String getRuc() {
        return ruc;
    }

    public String getNombreORazonSocial() {
        return nombreORazonSocial;
    }

    public String getDireccionCompleta() {
        return direccionCompleta;
    }
}
