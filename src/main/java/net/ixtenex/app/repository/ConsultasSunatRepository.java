/*
 * Looks up a RUC or a DNI through the back end and posts each answer as a single Result to a new
 * LiveData. Both methods have the same shape. They report success only with a non-null body, not
 * authorized on 401 or 403, and otherwise a method-specific error. Transport failures are logged
 * and turned into a generic message.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultasSunatRepository {

    /**
     * The ruc string goes into the URL path with no format check here, and Retrofit rejects a null
     * value before any request is sent.
     */
    public LiveData<Result<DatosPeruRucDto>> consultarRuc(String ruc) {
        MutableLiveData<Result<DatosPeruRucDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<DatosPeruRucDto> call = service.consultarRuc(ruc);
        call.enqueue(new Callback<DatosPeruRucDto>() {
            @Override
            public void onResponse(Call<DatosPeruRucDto> call,
                                   Response<DatosPeruRucDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    // For an error status Retrofit leaves response.body() null and puts the
                    // payload in errorBody, so this log line shows the code followed by null.
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al consultar el RUC"));
                }
            }

            @Override
            public void onFailure(Call<DatosPeruRucDto> call, Throwable t) {
                // Metodos.getStrError formats the throwable for the log only; the observer sees a
                // generic message without the cause.
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }

    /**
     * Mirrors consultarRuc and differs only in the endpoint and the error text, so a change to one
     * usually applies to the other.
     */
    public LiveData<Result<DatosPeruDniDto>> consultarDni(String dni) {
        MutableLiveData<Result<DatosPeruDniDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<DatosPeruDniDto> call = service.consultarDni(dni);
        call.enqueue(new Callback<DatosPeruDniDto>() {
            @Override
            public void onResponse(Call<DatosPeruDniDto> call,
                                   Response<DatosPeruDniDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al consultar el DNI"));
                }
            }

            @Override
            public void onFailure(Call<DatosPeruDniDto> call, Throwable t) {
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
