package net.ixtenex.app.network;

import java.io.IOException;

import net.ixtenex.app.utils.SessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final SessionManager sessionManager;

    public AuthInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token = sessionManager.getTokenBearer();

        Request.Builder builder = original.newBuilder();
        // The header is added only for a non-null, non-empty token; otherwise the request goes out
        // without Authorization rather than with a blank value.
        if (token != null && !token.isEmpty()) {
            // header() replaces any Authorization already on the request, and the token value is
            // sent exactly as stored.
            builder.header("Authorization", token);
        }

        // Ejecutar el request y capturar la respuesta
        Response response = chain.proceed(builder.build());

        // Verificar si es un error 401 Unauthorized o 403 Forbidden
        if (response.code() == 401 || response.code() == 403) {
            // Marcar la sesión como expirada inmediatamente
            sessionManager.setSesionExpirada(true);
            // Continuar procesando la respuesta para que el repositorio pueda manejarla
        }

        return response;
    }
}
