/*
 * Requests the current user's name and the latest version from the API, each as a one-shot
 * LiveData<Result<ResponseDto>>. Both use the same enqueue-then-post pattern: 401 and 403 map to
 * Result.noAutorizado(), and other failures are logged under the tag ApiIxtenexError and posted as
 * a generic error. getNombreUsuario goes through ApiService.getService(), while getUltimaVersion
 * uses getServiceBearer().
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilRepository {
    public LiveData<Result<ResponseDto>> getNombreUsuario() {
        MutableLiveData<Result<ResponseDto>> liveData = new MutableLiveData<>();
        // This uses the plain service rather than the bearer one, unlike every other request in
        // these repositories.
        Call<ResponseDto> call = ApiService.getService().getNombreUsuario();

        call.enqueue(new Callback<ResponseDto>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDto> call,
                                   @NonNull Response<ResponseDto> response) {
                if (response.isSuccessful()) {
                    // A 2xx with no body yields success(null), whose isSuccess() is false.
                    liveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        // The status code is logged here before the generic message replaces it,
                        // so the code reaches only the log and not the caller.
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        liveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDto> call, @NonNull Throwable t) {
                // getStrError prints the stack trace and returns the message, which may be null.
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }

    public LiveData<Result<ResponseDto>> getUltimaVersion() {
        MutableLiveData<Result<ResponseDto>> liveData = new MutableLiveData<>();
        // The flow is the same as getNombreUsuario, but the request is sent through the bearer
        // service.
        Call<ResponseDto> call = ApiService.getServiceBearer().getUltimaVersion();

        call.enqueue(new Callback<ResponseDto>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDto> call,
                                   @NonNull Response<ResponseDto> response) {
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        liveData.postValue(Result.noAutorizado());
                    } else {
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        liveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDto> call, @NonNull Throwable t) {
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
