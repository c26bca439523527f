/*
 * Gson model for an error response that holds a top-level message and a list of individual
 * ApiErrorDto entries.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiException {

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("errors")
    @Expose
    public List<ApiErrorDto> errors;
}
