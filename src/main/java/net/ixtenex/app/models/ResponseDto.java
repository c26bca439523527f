/*
 * Gson fills success and message from the answer. Both are boxed, so a missing key gives null, and
 * unboxing a null getSuccess throws NullPointerException; compare it with Boolean.TRUE instead.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain answer with a success flag and a message, such as the latest app version.
 */
public class ResponseDto {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
