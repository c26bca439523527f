/*
 * Mutable holder for a single string that Gson maps to and from the JSON key observacionPizarra.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PizarraDto {
    @SerializedName("observacionPizarra")
    @Expose
    private String observacionPizarra;

    public String getObservacionPizarra() {
        return observacionPizarra;
    }

    public void setObservacionPizarra(String observacionPizarra) {
        this.observacionPizarra = observacionPizarra;
    }
}
