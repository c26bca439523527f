/*
 * Wraps four receipt operations in asynchronous calls that each return a fresh LiveData: issuing a
 * receipt, fetching one by transaction id, getting its print source lines, and sending it to a
 * printer. Each method enqueues one Retrofit call and posts a single Result when it answers:
 * success with the body, not authorized on 401 or 403, or an error message. Here, failures add the
 * throwable's message to the error text instead of logging it. A successful reply with no body is
 * treated as an error.
 */
package net.ixtenex.app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.ComprobanteDto;
import net.ixtenex.app.models.ComprobanteEmitidoDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComprobanteRepository {

    /**
     * The returned LiveData has no value until the request ends, so observers must wait for the
     * posted Result rather than read it immediately.
     */
    public LiveData<Result<ComprobanteEmitidoDto>> crearComprobante(ComprobanteCreaDto dto) {
        MutableLiveData<Result<ComprobanteEmitidoDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<ComprobanteEmitidoDto> call = service.crearComprobante(dto);
        call.enqueue(new Callback<ComprobanteEmitidoDto>() {
            @Override
            public void onResponse(Call<ComprobanteEmitidoDto> call, Response<ComprobanteEmitidoDto> response) {
                // Because a non-null body is required, a 2xx reply with no content, such as 204,
                // ends in the generic error branch, not in success.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    liveData.postValue(Result.error("Error al emitir comprobante"));
                }
            }

            @Override
            public void onFailure(Call<ComprobanteEmitidoDto> call, Throwable t) {
                // t.getMessage() may be null, and then the text ends with the word null.
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });
        return liveData;
    }

    public LiveData<Result<ComprobanteDto>> obtenerComprobantePorTransaccion(String transaccionDocumentoId) {
        MutableLiveData<Result<ComprobanteDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<ComprobanteDto> call = service.obtenerComprobantePorTransaccion(transaccionDocumentoId);
        call.enqueue(new Callback<ComprobanteDto>() {
            @Override
            public void onResponse(Call<ComprobanteDto> call, Response<ComprobanteDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    liveData.postValue(Result.error("Error al obtener el comprobante"));
                }
            }

            @Override
            public void onFailure(Call<ComprobanteDto> call, Throwable t) {
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });
        return liveData;
    }

    /**
     * Returns the server's print source as a list of strings for the caller to handle.
     * imprimirComprobante, by contrast, asks the server to print.
     */
    public LiveData<Result<List<String>>> sourcePrintComprobante(String transaccionDocumentoId) {
        MutableLiveData<Result<List<String>>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<List<String>> call = service.sourcePrintComprobante(transaccionDocumentoId);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    liveData.postValue(Result.error("Error al obtener instrucciones de impresión"));
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });
        return liveData;
    }

    public LiveData<Result<ResponseDto>> imprimirComprobante(String transaccionDocumentoId, Integer impresoraId) {
        MutableLiveData<Result<ResponseDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<ResponseDto> call = service.imprimirComprobante(transaccionDocumentoId, impresoraId);
        call.enqueue(new Callback<ResponseDto>() {
            @Override
            public void onResponse(Call<ResponseDto> call, Response<ResponseDto> response) {
                // The body is read once up front because success here also depends on a flag
                // inside it.
                ResponseDto body = response.body();
                if (response.isSuccessful() && body != null) {
                    // Boolean.TRUE.equals treats a null success flag as false, so a 2xx reply
                    // whose flag is missing is reported as an error.
                    if (Boolean.TRUE.equals(body.getSuccess())) {
                        liveData.postValue(Result.success(body));
                    } else {
                        // The server's message is used when present; for example, success=false
                        // with message null falls back to the fixed text.
                        String mensaje = body.getMessage() != null ? body.getMessage() : "Error al enviar el comprobante a imprimir";
                        liveData.postValue(Result.error(mensaje));
                    }
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    // This branch also catches a 2xx reply with no body, which gets the same fixed
                    // text as other failures that are not 401 or 403.
                    liveData.postValue(Result.error("Error al enviar el comprobante a imprimir"));
                }
            }

            @Override
            public void onFailure(Call<ResponseDto> call, Throwable t) {
                liveData.postValue(Result.error("Error al consumir API: " + t.getMessage()));
            }
        });
        return liveData;
    }
}
