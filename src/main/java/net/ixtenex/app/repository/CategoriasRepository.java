/*
 * Fetches the categories of one point of sale asynchronously. It returns a LiveData that starts
 * empty and later receives one Result: success, not authorized, or error.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.CategoriaDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriasRepository {
    public LiveData<Result<List<CategoriaDto>>> listarCategoriasPorPuntoDeVenta(int puntoVentaId) {
        MutableLiveData<Result<List<CategoriaDto>>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();
        Call<List<CategoriaDto>> call = service.listarCategoriasPorPuntoDeVenta(puntoVentaId);
        call.enqueue(new Callback<List<CategoriaDto>>() {
            @Override
            public void onResponse(Call<List<CategoriaDto>> call, Response<List<CategoriaDto>> response) {
                // Any 2xx counts as success without a body check, so an empty 2xx reply is posted
                // as a success holding null.
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    // 401 and 403 get their own result, which lets observers tell them apart from
                    // other failures.
                    liveData.postValue(Result.noAutorizado());
                } else {
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al consumir API"));
                }
            }

            @Override
            public void onFailure(Call<List<CategoriaDto>> call, Throwable t) {
                // onFailure covers transport and conversion failures, where there is no HTTP
                // status. The cause goes only to the log, and the observer gets a generic message.
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
