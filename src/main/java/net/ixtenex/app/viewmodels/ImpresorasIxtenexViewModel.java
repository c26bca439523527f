/*
 * Lists printers from the repository on demand. obtenerImpresorasIxtenex sets a Boolean trigger
 * whose value is ignored, and switchMap turns each trigger into a new repository call whose result
 * obtenerImpresorasIxtenexResult exposes.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.repository.ImpresorasIxtenexRepository;
import net.ixtenex.app.utils.Result;

public class ImpresorasIxtenexViewModel extends ViewModel {

    private final ImpresorasIxtenexRepository repository = new ImpresorasIxtenexRepository();
    private final MutableLiveData<Boolean> obtenerImpresorasIxtenexTrigger = new MutableLiveData<>();
    private final LiveData<Result<List<ImpresoraIxtenexDto>>> obtenerImpresorasIxtenexResult;

    public ImpresorasIxtenexViewModel() {
        obtenerImpresorasIxtenexResult = Transformations.switchMap(
                obtenerImpresorasIxtenexTrigger,
                ignored -> repository.listarImpresorasIxtenex()
        );
    }

    public LiveData<Result<List<ImpresoraIxtenexDto>>> obtenerImpresorasIxtenexResult() {
        return obtenerImpresorasIxtenexResult;
    }

    public void obtenerImpresorasIxtenex() {
        // Unlike the other ViewModels this one uses postValue, so it can be called off the main
        // thread. The change is applied later on the main thread, and several calls made before
        // then collapse into a single request.
        obtenerImpresorasIxtenexTrigger.postValue(true);
    }

}
