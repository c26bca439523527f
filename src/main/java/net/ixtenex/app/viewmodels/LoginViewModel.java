/*
 * Holds two request/result pairs for a login screen. Setting a trigger LiveData makes
 * Transformations.switchMap call the matching repository method and forward the LiveData that call
 * returns. Each result getter therefore hands out the same LiveData across configuration changes.
 * A request reaches the repository only while its result has an active observer, and a newer
 * trigger value switches the result to the LiveData returned for that value.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.repository.LoginRepository;
import net.ixtenex.app.repository.UtilRepository;
import net.ixtenex.app.utils.Result;

public class LoginViewModel extends ViewModel {

    private final LoginRepository repository = new LoginRepository();
    private final UtilRepository utilRepository = new UtilRepository();

    private final MutableLiveData<LoginDto> obtenerTokenTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> obtenerUltimaVersionTrigger = new MutableLiveData<>();

    /**
     * The Boolean value is ignored, so any posted value, including a repeated true, runs
     * getUltimaVersion again.
     */
    private final LiveData<Result<ResponseDto>> obtenerUltimaVersionResult =
            Transformations.switchMap(obtenerUltimaVersionTrigger, v -> utilRepository.getUltimaVersion());
    private final LiveData<Result<TokenDto>> obtenerTokenResult =
            Transformations.switchMap(obtenerTokenTrigger, repository::obtenerToken);

    public LiveData<Result<ResponseDto>> obtenerUltimaVersionResult() {
        return obtenerUltimaVersionResult;
    }

    public void obtenerUltimaVersion() {
        // postValue may be called from any thread; several posts before the main thread runs keep
        // only the last one, which here is always true.
        obtenerUltimaVersionTrigger.postValue(true);
    }

    public LiveData<Result<TokenDto>> obtenerTokenResult() {
        return obtenerTokenResult;
    }

    public void obtenerToken(LoginDto loginDto) {
        // setValue must run on the main thread, and each call, even with an equal LoginDto, starts
        // a new obtenerToken request.
        obtenerTokenTrigger.setValue(loginDto);
    }

}
