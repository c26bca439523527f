/*
 * Fetches a PrecuentaDto, fetches a list of strings from sourcePrintPrecuenta, and sends a print
 * request pairing a precuenta with a printer id, all through authenticated API calls. Each method
 * returns a fresh LiveData immediately, and its Retrofit callback posts one Result. Unlike the
 * other repositories, these callbacks write nothing to the log. Non-auth HTTP errors and transport
 * failures both post only the generic message, so this class does not record the status code or
 * the Throwable. idPrecuenta is a String in all three methods.
 */
package net.ixtenex.app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreCuentaRepository {

    /**
     * The List<String> is posted exactly as the API returns it; this class does not format, join
     * or split the strings.
     */
    public LiveData<Result<List<String>>> sourcePrintPrecuenta(String idPrecuenta) {
        MutableLiveData<Result<List<String>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().sourcePrintPrecuenta(idPrecuenta).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        // Any status other than 2xx, 401 or 403 ends here. A 500 and a 404 look
                        // the same to the caller, because both post "Error al consumir API".
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                // Transport or conversion failures give the same generic error as an HTTP error,
                // and the Throwable is dropped.
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * idImpresora is boxed, so a null value is passed through without a check.
     */
    public LiveData<Result<ResponseDto>> imprimirPrecuenta(String idPrecuenta, Integer idImpresora) {
        MutableLiveData<Result<ResponseDto>> resultLiveData = new MutableLiveData<>();

        // Both ids go to the service call as given. A 2xx posts the ResponseDto as received, and
        // 401 or 403 posts noAutorizado.
        ApiService.getServiceBearer().imprimirPrecuenta(idPrecuenta, idImpresora).enqueue(new Callback<ResponseDto>() {
            @Override
            public void onResponse(Call<ResponseDto> call, Response<ResponseDto> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDto> call, Throwable t) {
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * Uses the same outcome mapping as the other two methods, returning a single PrecuentaDto for
     * idPrecuenta.
     */
    public LiveData<Result<PrecuentaDto>> obtenerPrecuenta(String idPrecuenta) {
        MutableLiveData<Result<PrecuentaDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().obtenerPrecuenta(idPrecuenta).enqueue(new Callback<PrecuentaDto>() {
            @Override
            public void onResponse(Call<PrecuentaDto> call, Response<PrecuentaDto> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<PrecuentaDto> call, Throwable t) {
                // As in the other callbacks of this class, the failure cause is discarded and only
                // the generic message is posted.
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }


}
