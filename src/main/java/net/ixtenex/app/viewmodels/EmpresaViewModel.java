/*
 * Runs company registration and the RUC and DNI lookups through trigger LiveData mapped with
 * switchMap onto repository calls. Each new value starts a request, and its result is kept in this
 * ViewModel across configuration changes. Company search is the exception: it goes straight to the
 * repository and returns that LiveData without storing it, so callers must hold on to it
 * themselves.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.IdDto;
import net.ixtenex.app.repository.ConsultasSunatRepository;
import net.ixtenex.app.repository.EmpresasRepository;
import net.ixtenex.app.utils.Result;

public class EmpresaViewModel extends ViewModel {

    private final EmpresasRepository repository = new EmpresasRepository();
    private final ConsultasSunatRepository consultasSunatRepository = new ConsultasSunatRepository();
    private final MutableLiveData<EmpresaDto> empresaRegistroTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> consultaRucTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> consultaDniTrigger = new MutableLiveData<>();
    private final LiveData<Result<IdDto>> registrarEmpresaResult;
    private final LiveData<Result<DatosPeruRucDto>> consultarRucResult;
    private final LiveData<Result<DatosPeruDniDto>> consultarDniResult;

    public EmpresaViewModel() {
        // A new EmpresaDto replaces any earlier registration request, and observers see only the
        // latest result.
        registrarEmpresaResult = Transformations.switchMap(
                empresaRegistroTrigger,
                repository::registrarEmpresa
        );
        consultarRucResult = Transformations.switchMap(
                consultaRucTrigger,
                consultasSunatRepository::consultarRuc
        );
        consultarDniResult = Transformations.switchMap(
                consultaDniTrigger,
                consultasSunatRepository::consultarDni
        );
    }

    /**
     * Each call goes straight to the repository, and pagina and registros are passed as given with
     * no range check here.
     */
    public LiveData<Result<List<EmpresaDto>>> buscarEmpresas(String query,int pagina, int registros) {
        return repository.buscarEmpresa(query, pagina, registros);
    }

    public LiveData<Result<IdDto>> registrarEmpresaResult() {
        return registrarEmpresaResult;
    }

    public void registrarEmpresa(EmpresaDto value) {
        empresaRegistroTrigger.setValue(value);
    }

    /** The company of the last registration, kept here with its result across a rotation. */
    public EmpresaDto empresaEnRegistro() {
        // Null until registrarEmpresa has been called at least once.
        return empresaRegistroTrigger.getValue();
    }

    public LiveData<Result<DatosPeruRucDto>> consultarRucResult() {
        return consultarRucResult;
    }

    public void consultarRuc(String ruc) {
        // Each call, even with the same ruc, notifies the trigger and runs the lookup again.
        consultaRucTrigger.setValue(ruc);
    }
    public LiveData<Result<DatosPeruDniDto>> consultarDniResult() {
        return consultarDniResult;
    }

    public void consultarDni(String dni) {
        // DNI lookups have their own trigger, so RUC and DNI results never replace each other.
        consultaDniTrigger.setValue(dni);
    }
}
