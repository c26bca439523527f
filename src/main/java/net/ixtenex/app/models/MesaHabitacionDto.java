package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The room a table is linked to, read by Gson as MesaDto.habitacion.
 */
public class MesaHabitacionDto {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nro")
    @Expose
    private String nro;

    public Integer getId() {
        return id;
    }

    public String getNro() {
        return nro;
    }
}
