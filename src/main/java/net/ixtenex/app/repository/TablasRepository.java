/*
 * Fetches four lookup lists (identity document types, countries, comprobante types and currencies)
 * from the bearer-authenticated API service and returns each as LiveData wrapping a Result. Every
 * method builds a fresh MutableLiveData, enqueues a Retrofit call asynchronously and returns the
 * still-empty LiveData at once. The callback later posts exactly one Result. Responses with code
 * 401 or 403 become Result.noAutorizado(), while other HTTP failures and transport errors become
 * Result.error. Nothing is cached, so each call issues a new request.
 */
package net.ixtenex.app.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.MonedaDto;
import net.ixtenex.app.models.PaisDto;
import net.ixtenex.app.models.TipoComprobanteDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TablasRepository {
    /**
     * Devuelve tipos de documento de identidad.
     */
    public LiveData<Result<List<TipoDocumentoIdentidadDto>>> getTipoIdentidad() {
        // A new holder is made per call, so observers of one call never receive another call's
        // result.
        MutableLiveData<Result<List<TipoDocumentoIdentidadDto>>> liveData = new MutableLiveData<>();
        Call<List<TipoDocumentoIdentidadDto>> call = ApiService.getServiceBearer().getTipoIdentidad();
        call.enqueue(new Callback<List<TipoDocumentoIdentidadDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<TipoDocumentoIdentidadDto>> call,
                    @NonNull Response<List<TipoDocumentoIdentidadDto>> response) {
                // Any 2xx passes here even with an empty body, and Result.success(null) then has
                // isSuccess() false while its error stays null.
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else {
                    // Codes 401 and 403 are singled out so callers can tell an authorization
                    // failure apart from a generic error. Every other status falls through to the
                    // error message.
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        liveData.postValue(
                                Result.error("Error al consumir API")
                        );
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TipoDocumentoIdentidadDto>> call, @NonNull Throwable t) {
                // This runs for network or conversion failures where there is no HTTP response.
                // The Throwable's message is dropped here, unlike in getTipoComprobante and
                // getMoneda.
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        // The LiveData is returned before the request completes, so observers see nothing until
        // the callback posts.
        return liveData;
    }

    /**
     * Devuelve lista de países.
     */
    public LiveData<Result<List<PaisDto>>> getPaises() {
        MutableLiveData<Result<List<PaisDto>>> liveData = new MutableLiveData<>();
        Call<List<PaisDto>> call = ApiService.getServiceBearer().getPaises();
        call.enqueue(new Callback<List<PaisDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaisDto>> call, @NonNull Response<List<PaisDto>> response) {
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        liveData.postValue(
                                Result.error("Error al consumir API")
                        );
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PaisDto>> call, @NonNull Throwable t) {
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }

    /**
     * Devuelve tipos de comprobante.
     */
    public LiveData<Result<List<TipoComprobanteDto>>> getTipoComprobante() {
        MutableLiveData<Result<List<TipoComprobanteDto>>> liveData = new MutableLiveData<>();
        Call<List<TipoComprobanteDto>> call = ApiService.getServiceBearer().getTipoComprobante();

        call.enqueue(new Callback<List<TipoComprobanteDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<TipoComprobanteDto>> call, @NonNull Response<List<TipoComprobanteDto>> response) {
                // Unlike getTipoIdentidad and getPaises, a 2xx with a null body goes to the else
                // branch. Its code is not 401 or 403, so it is reported as an error rather than as
                // a success with no data.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        liveData.postValue(Result.error("Error al obtener tipos de comprobante"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TipoComprobanteDto>> call, @NonNull Throwable t) {
                // The Throwable's message is appended to the text. An exception without a message
                // therefore produces text ending in "null".
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });

        return liveData;
    }

    /**
     * Devuelve monedas.
     */
    public LiveData<Result<List<MonedaDto>>> getMoneda() {
        MutableLiveData<Result<List<MonedaDto>>> liveData = new MutableLiveData<>();
        Call<List<MonedaDto>> call = ApiService.getServiceBearer().getMoneda();

        call.enqueue(new Callback<List<MonedaDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<MonedaDto>> call, @NonNull Response<List<MonedaDto>> response) {
                // This uses the same null-body check as getTipoComprobante, so an empty 2xx
                // reaches the error message below.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        liveData.postValue(Result.error("Error al obtener monedas"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MonedaDto>> call, @NonNull Throwable t) {
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });

        return liveData;
    }
}
