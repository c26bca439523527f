/*
 * Caches two Retrofit clients built from the same base URL and Gson converter; they differ only in
 * whether requests pass through AuthInterceptor. Every access is synchronized on the class, so the
 * lazy builds cannot race with the resets in setUrl and clearServiceBearer.
 */
package net.ixtenex.app.network;

import net.ixtenex.app.utils.SessionManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps the Retrofit clients of IApiService. getService sends no token (login);
 * getServiceBearer adds the session's token through AuthInterceptor. Both are rebuilt after
 * setUrl changes the base URL.
 */
public class ApiService {
    private static String url = "https://api.posapp.example/";
    private static IApiService service;
    private static IApiService serviceBearer;

    public static synchronized void setUrl(String apiUrl) {
        url = apiUrl;
        service = null;
        serviceBearer = null;
    }

    public static synchronized IApiService getService() {
        if (service == null) {
            service = crear(new OkHttpClient.Builder().build());
        }
        return service;
    }

    public static synchronized IApiService getServiceBearer() {
        if (serviceBearer == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor(SessionManager.getInstance()))
                    .build();
            serviceBearer = crear(client);
        }
        return serviceBearer;
    }

    /**
     * Drops only the bearer client, which the next getServiceBearer call rebuilds with a new
     * interceptor; the plain client is kept.
     */
    public static synchronized void clearServiceBearer() {
        serviceBearer = null;
    }

    private static IApiService crear(OkHttpClient client) {
        // Retrofit rejects a base URL with a path that does not end in a slash, so any value given
        // to setUrl needs the trailing slash.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IApiService.class);
    }
}
