/*
 * Wraps the outcome of an API call: data on success or an error message otherwise, plus a flag for
 * authorization failures and an optional ApiException.
 */
package net.ixtenex.app.utils;

import net.ixtenex.app.models.ApiException;

/**
 * Contenedor para devolver resultados de la API junto con errores.
 */
public class Result<T> {
    public final T data;
    public final String error;
    public final Boolean noAutorizado;
    private ApiException excepcion = null;

    public ApiException getApiException() {
        return excepcion;
    }

    private Result(T data, String error, ApiException excepcion) {
        this.data = data;
        this.error = error;
        this.noAutorizado = false;
        this.excepcion = excepcion;
    }

    private Result(T data, String error, boolean noAutorizado) {
        this.data = data;
        this.error = error;
        this.noAutorizado = noAutorizado;
    }

    public static <T> Result<T> success(T data) {
        // The null third argument selects the ApiException constructor because null cannot be a
        // primitive boolean, so noAutorizado is false.
        return new Result<>(data, null, null);
    }

    public static <T> Result<T> error(String error) {
        return new Result<>(null, error, null);
    }

    public static <T> Result<T> error(String error, ApiException excepcion) {
        return new Result<>(null, error, excepcion);
    }

    public static <T> Result<T> noAutorizado() {
        // This uses the boolean constructor, so excepcion keeps its null initializer.
        return new Result<>(null, "No autorizado", true);
    }

    public boolean isSuccess() {
        // Both conditions matter: success(null) has no error, yet it is not a success.
        return data != null && error == null;
    }
}
