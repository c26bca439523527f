/*
 * Read-only holder that Gson fills from an answer's id key; getId returns null when the key is
 * absent.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id the server gives a newly registered record, sent as a string.
 */
public class IdDto {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
