/*
 * Sends an OrdenPedidoCreaDto and looks up a MozoDto by clave, each through a trigger
 * MutableLiveData whose switchMap result forwards the repository's LiveData. enviarOrdenPedido
 * posts its trigger, so it may be called off the main thread. mozoPorClave sets its trigger and
 * must run on the main thread.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.MozoDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.repository.MozosRepository;
import net.ixtenex.app.repository.OrdenPedidoRepository;
import net.ixtenex.app.utils.Result;

public class OrdenPedidoViewModel extends ViewModel {

    private final OrdenPedidoRepository repository = new OrdenPedidoRepository();
    private final MozosRepository mozosRepository = new MozosRepository();

    private final MutableLiveData<OrdenPedidoCreaDto> enviarPedidoTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mozoPorClaveTrigger = new MutableLiveData<>();

    /**
     * The order result is whatever list of string lists enviarOrdenPedido returns; this class
     * passes it through without reading it.
     */
    private final LiveData<Result<List<List<String>>>> enviarPedidoResult =
            Transformations.switchMap(enviarPedidoTrigger, repository::enviarOrdenPedido);
    private final LiveData<Result<MozoDto>> mozoPorClaveResult =
            Transformations.switchMap(mozoPorClaveTrigger, mozosRepository::consultarMozoPorClave);

    public LiveData<Result<List<List<String>>>> enviarPedidoResult() {
        return enviarPedidoResult;
    }

    public void enviarOrdenPedido(OrdenPedidoCreaDto ordenPedido) {
        // postValue applies the value on the main thread later; if two orders are posted before
        // that happens, only the second reaches enviarOrdenPedido.
        enviarPedidoTrigger.postValue(ordenPedido);
    }

    public LiveData<Result<MozoDto>> mozoPorClaveResult() {
        return mozoPorClaveResult;
    }

    public void mozoPorClave(String clave) {
        mozoPorClaveTrigger.setValue(clave);
    }

}
