/*
 * Gson fills the single id; there is no setter, and getId returns null if the answer lacks the
 * key.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The waiter found by key, read from JSON by Gson.
 */
public class MozoDto {
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }
}
