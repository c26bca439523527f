/*
 * Holds a DNI lookup answer as Gson fills it from the dni, nombres and two surname keys. There are
 * no setters, so every value comes from the JSON, and any key absent from the answer stays null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The person found for a DNI. A missing or empty dni means not found.
 */
public class DatosPeruDniDto {
    @SerializedName("dni")
    @Expose
    private String dni;
    @SerializedName("nombres")
    @Expose
    private String nombres;
    @SerializedName("apellidoPaterno")
    @Expose
    private String apellidoPaterno;
    @SerializedName("apellidoMaterno")
    @Expose
    private String apellidoMaterno;

    public String getDni() {
        return dni;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    public String getApellidoMaterno() {
        return apellidoMaterno;
    }
}
