/*
 * Holds the hotel code and API base URL. Metodos.guardarApiConfig serializes it with Gson,
 * encrypts it and stores it in preferences.
 */
package net.ixtenex.app.utils;

public class ApiConfig {
    private String hotelCodigo;
    private String apiUrl;

    public String getHotelCodigo() {
        return hotelCodigo;
    }

    public void setHotelCodigo(String hotelCodigo) {
        this.hotelCodigo = hotelCodigo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public ApiConfig(String hotelCodigo, String apiUrl) {
        this.hotelCodigo = hotelCodigo;
        this.apiUrl = apiUrl;
    }
}
