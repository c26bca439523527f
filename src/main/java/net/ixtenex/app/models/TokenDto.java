/*
 * Holds only the access token that Gson reads from the login answer; there is no setter, so a
 * missing accessToken key leaves it null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login answer. accessToken is a JWT; SessionManager reads usuarioId and mozoId from its
 * payload.
 */
public class TokenDto {
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
