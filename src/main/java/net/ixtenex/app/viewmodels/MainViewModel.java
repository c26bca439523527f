/*
 * Loads system information once per ViewModel. obtenerInformacionSistema sets a trigger, and
 * switchMap then forwards the LiveData from obtenerInformacionPerfil through one result that
 * outlives configuration changes.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import net.ixtenex.app.models.InformacionSistemaDto;
import net.ixtenex.app.repository.InformacionSistemaRepository;
import net.ixtenex.app.utils.Result;

public class MainViewModel extends ViewModel {

    private final InformacionSistemaRepository repository = new InformacionSistemaRepository();

    private final MutableLiveData<Boolean> informacionSistemaTrigger = new MutableLiveData<>();
    private final LiveData<Result<InformacionSistemaDto>> informacionSistemaResult =
            Transformations.switchMap(informacionSistemaTrigger, (v) -> repository.obtenerInformacionPerfil());

    /**
     * Guards the trigger so that repeated calls, for example from a recreated view, do not fetch
     * again. Once set it is never cleared, so this ViewModel does not retry a failed result.
     */
    private boolean informacionSistemaSolicitada;

    public LiveData<Result<InformacionSistemaDto>> obtenerInformacionSistemaResult() {
        return informacionSistemaResult;
    }

    public void obtenerInformacionSistema() {
        if (!informacionSistemaSolicitada) {
            informacionSistemaSolicitada = true;
            informacionSistemaTrigger.setValue(true);
        }
    }

}
