/*
 * Exchanges a LoginDto for a TokenDto through the API and returns the outcome as a LiveData that
 * receives one Result when the asynchronous call completes. Unlike the other repositories, it
 * calls ApiService.getService() rather than getServiceBearer(). For errors other than 401 or 403,
 * it reads the error body as JSON into an ApiException, so that the server's message, or a
 * specific error code, can reach the caller.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import net.ixtenex.app.models.ApiException;
import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {

    public LiveData<Result<TokenDto>> obtenerToken(LoginDto loginDto) {
        MutableLiveData<Result<TokenDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getService().obtenerToken(loginDto).enqueue(new Callback<TokenDto>() {
            @Override
            public void onResponse(Call<TokenDto> call, Response<TokenDto> response) {
                // Any 2xx counts as success, and the body is passed to Result.success without a
                // null check.
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    // Separar caso de NO AUTORIZADO
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        // Otros errores -> parsear errorBody()
                        try {
                            // errorBody().string() consumes the body, so it is read once into json
                            // and parsed from that string.
                            String json = response.errorBody() != null ? response.errorBody().string() : null;

                            if (json != null) {
                                Gson gson = new Gson();
                                ApiException apiError = gson.fromJson(json, ApiException.class);

                                // Example: an error body whose first errors entry has code "001"
                                // yields the URL-change message with apiError attached. Any other
                                // content, including an empty errors list, yields apiError.message
                                // as the error text.
                                if (apiError.errors != null && apiError.errors.size() > 0 &&
                                        apiError.errors.get(0).code.equals("001")) {
                                    resultLiveData.postValue(Result.error("Se cambio la URL de la API, por favor intente nuevamente.",apiError));
                                } else {
                                    resultLiveData.postValue(Result.error(apiError.message));
                                }
                            } else {
                                resultLiveData.postValue(Result.error("Error desconocido al consumir API"));
                            }
                        } catch (Exception e) {
                            Log.e("ApiIxtenexError", "Error parseando ApiErrorDto: " + e.getMessage());
                            resultLiveData.postValue(Result.error("Error al consumir API"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenDto> call, Throwable t) {
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

}
