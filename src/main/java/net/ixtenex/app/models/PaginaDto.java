/*
 * Gson fills data with T elements only when it is given the full generic type; read with the bare
 * class, the elements come back as maps.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged search; data holds the items of the page.
 */
public class PaginaDto<T> {
    @SerializedName("data")
    @Expose
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
