/*
 * Lists PuntoVentaDto items for a user id: obtenerPuntosVenta sets the trigger on the main thread,
 * and switchMap forwards the LiveData from listarPuntosVentaPorUsuario through one result kept
 * across configuration changes.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.repository.PuntosVentaRepository;
import net.ixtenex.app.utils.Result;

public class PuntosVentaViewModel extends ViewModel {

    private final PuntosVentaRepository repository = new PuntosVentaRepository();

    private final MutableLiveData<Integer> obtenerPuntosVentaTrigger = new MutableLiveData<>();

    private final LiveData<Result<List<PuntoVentaDto>>> obtenerPuntosVentaResult =
            Transformations.switchMap(obtenerPuntosVentaTrigger, repository::listarPuntosVentaPorUsuario);

    public LiveData<Result<List<PuntoVentaDto>>> obtenerPuntosVentaResult() {
        return obtenerPuntosVentaResult;
    }

    public void obtenerPuntosVenta(int usuario) {
        // Each call, even with the same usuario, asks the repository again and switches the result
        // away from the previous request.
        obtenerPuntosVentaTrigger.setValue(usuario);
    }

}
