/*
 * Shows a login form prefilled from stored credentials and stored API settings, checks it, and
 * asks LoginViewModel for a token. On success the token is persisted and put in SessionManager,
 * credentials are saved or cleared according to the checkbox, and a version check runs; a reply of
 * "1.8" goes to MainActivity and any other reply goes to NuevaVersionActivity. On failure carrying
 * an API exception, that error's first message is stored as the API URL together with the typed
 * hotel code. The loginDto field carries the submitted credentials from the click handler to the
 * token observer that saves them.
 */
package net.ixtenex.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.ActivityLoginBinding;
import net.ixtenex.app.fragments.ApiConfigDialogFragment;
import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.ApiConfig;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.viewmodels.LoginViewModel;

public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;
    /**
     * Holds the credentials last read from storage or last submitted; the token observer saves
     * this exact object when the checkbox is ticked, so it must be assigned before obtenerToken is
     * called.
     */
    private LoginDto loginDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            var sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom);
            return insets;
        });

        // Both stored items share one try, so a failure reading credentials also skips the API
        // config read and the form starts without them, with only a toast shown.
        try {
            loginDto = Metodos.leerLoginDto(this);
            // Null means nothing is stored; the checkbox then keeps its layout default.
            if (loginDto != null) {
                binding.edtUsuario.setText(loginDto.getNombre_usuario());
                binding.edtClave.setText(loginDto.getContrasena());
                binding.chkGuardarCredenciales.setChecked(true);
            }

            var apiConfig = Metodos.leerApiConfig(this);
            if(apiConfig != null) {
                binding.edtCodigo.setText(apiConfig.getHotelCodigo());
                // Applies the stored base URL before any request from this screen, so login goes
                // to the saved server.
                ApiService.setUrl(apiConfig.getApiUrl());
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "Error leyendo credenciales", e);
            Toast.makeText(this, R.string.error_cargar_datos_guardados, Toast.LENGTH_SHORT).show();
        }

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The same literal "1.8" is compared with the server reply in setupObservers; both must
        // change together.
        binding.txtVersion.setText(getString(R.string.version_app, "1.8"));
        setupObservers();
        setupListeners();
    }

    private void setupObservers() {
        // Runs only after a successful login; the reply message is compared as a plain string, so
        // "1.8" opens MainActivity and any other value, such as "1.9" or "1.7", opens
        // NuevaVersionActivity.
        viewModel.obtenerUltimaVersionResult().observe(this, result -> {
            if (result.isSuccess()) {
                var responseDto = result.data;
                if(responseDto.getMessage().equals("1.8")) {
                    var intent = new Intent(LoginActivity.this, MainActivity.class);
                    // CLEAR_TASK with NEW_TASK removes this login screen from the task, so Back
                    // does not return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    var intent = new Intent(LoginActivity.this, NuevaVersionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                // On failure nothing navigates; the login button was already re-enabled by the
                // token observer.
                Toast.makeText(this, R.string.error_consultar_version, Toast.LENGTH_LONG).show();
            }
        });

        viewModel.obtenerTokenResult().observe(this, result -> {
            // Hides the progress indicator for every outcome; the button is re-enabled at the end
            // of this callback.
            binding.waitControl.setVisibility(View.GONE);

            if (result.isSuccess()) {
                try {
                    var tokenDto = result.data;

                    // The token is persisted, then placed in SessionManager with the expired flag
                    // reset to false, so MainActivity's expiry observer does not send the user
                    // straight back here.
                    Metodos.guardarTokenDto(this, tokenDto);

                    SessionManager.getInstance().setSesionExpirada(false);
                    SessionManager.getInstance().setTokenDto(result.data);

                    // The checkbox is read when the result arrives, not when the button was
                    // pressed; saving stores the loginDto built by the last click.
                    if (binding.chkGuardarCredenciales.isChecked()) {
                        Metodos.guardarLoginDto(this, loginDto);
                    } else {
                        Metodos.limpiarLoginDto(this);
                    }

                    // The version check starts only after the token and credentials are saved;
                    // navigation happens in its observer.
                    viewModel.obtenerUltimaVersion();
                } catch (Exception e) {
                    // Any save failure ends here, so no version check runs and the user stays on
                    // this screen.
                    Toast.makeText(this, R.string.error_guardar_datos, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, result.error, Toast.LENGTH_LONG).show();

                var hotelCodigo = binding.edtCodigo.getText().toString().trim();

                // When the failure carries an API exception, the message of its first error entry
                // is used as the API URL, saved with the trimmed hotel code and applied to
                // ApiService, so the next attempt goes to that URL; the errors list must have at
                // least one entry.
                if(result.getApiException() != null) {
                    var apiUrl = result.getApiException().errors.get(0).message;
                    try {
                        Metodos.guardarApiConfig(this, new ApiConfig(hotelCodigo, apiUrl));
                        ApiService.setUrl(apiUrl);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                // On failure, stored credentials are removed only when the checkbox is off; when
                // it is ticked, whatever was stored before stays.
                try {
                    if (!binding.chkGuardarCredenciales.isChecked()) {
                        Metodos.limpiarLoginDto(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            binding.btnLogin.setEnabled(true);
        });
    }

    private void setupListeners() {
        binding.btnLogin.setOnClickListener(v -> btnLoginOnClick());

        // Switches the password field between masked and plain text and swaps the end icon to
        // match, then puts the cursor at the end of the text.
        binding.layoutClave.setEndIconOnClickListener(v -> {
            if (binding.edtClave.getTransformationMethod() instanceof PasswordTransformationMethod) {
                binding.edtClave.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.layoutClave.setEndIconDrawable(R.drawable.ic_visibility);
            } else {
                binding.edtClave.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.layoutClave.setEndIconDrawable(R.drawable.ic_visibility_off);
            }
            binding.edtClave.setSelection(binding.edtClave.getText().length());
        });

        // Opens the API settings dialog; its callback copies only the hotel code into the field
        // and does not touch ApiService.
        binding.layoutCodigo.setEndIconOnClickListener(v -> {
            var apiConfigDialogFragment = new ApiConfigDialogFragment();
            apiConfigDialogFragment.setOnApiConfigSetListener(apiConfig -> binding.edtCodigo.setText(apiConfig.getHotelCodigo()));
            apiConfigDialogFragment.show(getSupportFragmentManager(), "ApiConfigDialogFragment");
        });
    }

    private void btnLoginOnClick() {
        // Clears errors from a previous attempt so only current problems are shown.
        binding.edtCodigo.setError(null);
        binding.edtUsuario.setError(null);
        binding.edtClave.setError(null);

        var codigo = binding.edtCodigo.getText().toString().trim();

        // A blank hotel code stops with a toast before the other fields are checked, so no field
        // errors appear in that case.
        if (codigo.isEmpty()) {
            var message = getString(R.string.configure_codigo);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both fields are checked without stopping at the first failure, so each blank field shows
        // its own error at once; whitespace-only text counts as blank.
        boolean isValid = true;

        if (binding.edtUsuario.getText().toString().trim().isEmpty()) {
            binding.edtUsuario.setError(getString(R.string.ingrese_usuario));
            isValid = false;
        }
        if (binding.edtClave.getText().toString().trim().isEmpty()) {
            binding.edtClave.setError(getString(R.string.ingrese_clave));
            isValid = false;
        }

        if (isValid) {
            // Disabling the button blocks a second request while one is pending; the token
            // observer enables it again.
            binding.btnLogin.setEnabled(false);
            binding.waitControl.setVisibility(View.VISIBLE);

            // Untrimmed text is used here, so surrounding spaces in code, user or password are
            // sent and saved as typed even though the checks above trimmed them.
            loginDto = new LoginDto(
                    binding.edtCodigo.getText().toString(),
                    binding.edtUsuario.getText().toString(),
                    binding.edtClave.getText().toString()
            );
            viewModel.obtenerToken(loginDto);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.corregir_validaciones), Toast.LENGTH_SHORT).show();
        }
    }
}
