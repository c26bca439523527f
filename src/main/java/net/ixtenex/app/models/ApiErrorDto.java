/*
 * Maps an API error body with a code and a message, and shows that message as a toast. The plain
 * new Gson() used here ignores @Expose, so both fields are filled whenever the JSON has those
 * keys.
 */
package net.ixtenex.app.models;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;

public class ApiErrorDto {

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("message")
    @Expose
    public String message;

    public static void ShowErrorDto(Context context, Reader reader){

        Gson gson = new Gson();
        ApiErrorDto apiError  = gson.fromJson(reader, ApiErrorDto.class);

        // Gson reads an empty body as null.
        Toast.makeText(context, apiError != null ? apiError.message : "Error desconocido al consumir API", Toast.LENGTH_SHORT).show();
    }

}
