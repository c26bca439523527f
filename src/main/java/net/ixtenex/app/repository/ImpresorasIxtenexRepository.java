/*
 * Lists the printers available through the back end and posts one Result to a new LiveData. It
 * uses the same success, not-authorized and error split as the other repositories, but logs
 * nothing.
 */
package net.ixtenex.app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImpresorasIxtenexRepository {

    public LiveData<Result<List<ImpresoraIxtenexDto>>> listarImpresorasIxtenex() {
        MutableLiveData<Result<List<ImpresoraIxtenexDto>>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<List<ImpresoraIxtenexDto>> call = service.listarImpresorasIxtenex();
        call.enqueue(new Callback<List<ImpresoraIxtenexDto>>() {
            @Override
            public void onResponse(Call<List<ImpresoraIxtenexDto>> call, Response<List<ImpresoraIxtenexDto>> response) {
                // As in the category and room lookups, only the status is checked, so an empty 2xx
                // reply becomes a success with a null list.
                if (response.isSuccessful()) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    liveData.postValue(Result.error("Error al consumir API"));
                }
            }

            // Transport failures lose their cause here: nothing is logged, and the observer gets
            // only the generic message.
            @Override
            public void onFailure(Call<List<ImpresoraIxtenexDto>> call, Throwable t) {
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
