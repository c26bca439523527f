/*
 * Loads a PizarraDto for a hotel id: obtenerPizarra sets the trigger, and switchMap forwards the
 * LiveData that the repository's obtenerPizarra returns for that id.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import net.ixtenex.app.models.PizarraDto;
import net.ixtenex.app.repository.InformacionSistemaRepository;
import net.ixtenex.app.utils.Result;

public class PizarraViewModel extends ViewModel {

    private final InformacionSistemaRepository repository = new InformacionSistemaRepository();

    private final MutableLiveData<Integer> obtenerPizarraTrigger = new MutableLiveData<>();

    /**
     * Nothing reaches the repository until obtenerPizarraResult has an active observer; an id set
     * earlier is used once observation starts.
     */
    private final LiveData<Result<PizarraDto>> obtenerPizarraResult =
            Transformations.switchMap(obtenerPizarraTrigger, repository::obtenerPizarra);

    public LiveData<Result<PizarraDto>> obtenerPizarraResult() {
        return obtenerPizarraResult;
    }

    /**
     * Main thread only. A new hotel id replaces any pending request, so only the latest
     * result is delivered.
     */
    public void obtenerPizarra(int hotelId) {
        obtenerPizarraTrigger.setValue(hotelId);
    }

}
