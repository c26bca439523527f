/*
 * Loads the rooms the back end lists for one point of sale and posts one Result to a new LiveData:
 * success with the list, not authorized on 401 or 403, or a generic error. Failures are logged
 * under the ApiIxtenexError tag.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.HabitacionDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HabitacionesRepository {

    public LiveData<Result<List<HabitacionDto>>> obtenerHabitacionesOcupadas(int puntoVentaId) {
        MutableLiveData<Result<List<HabitacionDto>>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();
        Call<List<HabitacionDto>> call = service.obtenerHabitacionesOcupadas(puntoVentaId);
        call.enqueue(new Callback<List<HabitacionDto>>() {
            @Override
            public void onResponse(Call<List<HabitacionDto>> call, Response<List<HabitacionDto>> response) {
                // Only the status is checked, so a 2xx reply with no body reaches observers as a
                // success holding null.
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    // Retrofit leaves body() null for error statuses, so this line logs the code
                    // and null; the server's error text in errorBody is not read.
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al consumir API"));
                }
            }

            @Override
            public void onFailure(Call<List<HabitacionDto>> call, Throwable t) {
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
