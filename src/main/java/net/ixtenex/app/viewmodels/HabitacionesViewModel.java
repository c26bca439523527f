/*
 * Loads the occupied rooms of an establishment. obtenerHabitacionesOcupadas sets the establishment
 * id on a trigger, and the result LiveData switches to the repository's answer for that id.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.HabitacionDto;
import net.ixtenex.app.repository.HabitacionesRepository;
import net.ixtenex.app.utils.Result;

public class HabitacionesViewModel extends ViewModel {

    private final HabitacionesRepository repository = new HabitacionesRepository();
    private final MutableLiveData<Integer> habitacionesOcupadasTrigger = new MutableLiveData<>();
    private final LiveData<Result<List<HabitacionDto>>> obtenerHabitacionesOcupadasResult;

    public HabitacionesViewModel() {
        // Only the latest id's result is delivered; the earlier request's LiveData is dropped
        // whenever the id is set again, even to the same value.
        obtenerHabitacionesOcupadasResult = Transformations.switchMap(
                habitacionesOcupadasTrigger,
                repository::obtenerHabitacionesOcupadas
        );
    }

    public LiveData<Result<List<HabitacionDto>>> obtenerHabitacionesOcupadasResult() {
        return obtenerHabitacionesOcupadasResult;
    }

    public void obtenerHabitacionesOcupadas(int idEstablecimiento) {
        // setValue requires the main thread, and the int is boxed into the Integer trigger.
        habitacionesOcupadasTrigger.setValue(idEstablecimiento);
    }

}
