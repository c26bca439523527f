/*
 * Runs a dialog form that registers a company and returns it to the parent fragment manager under
 * EMPRESA_REGISTRADA. The identity document types load first through PasajeroViewModel. They fill
 * the dropdown and preselect the IDENTIDAD_RUC type, and the selected type then decides three
 * things: whether the lookup icon shows, which lookup the icon runs, and whether an address is
 * required. The lookups and the registration run through EmpresaViewModel. Each LiveData observer
 * hides the loading state, then either fills the form or reports the error in a toast. All
 * observers are registered before the first request, so the first result is delivered to an
 * observer.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Locale;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.DialogEmpresaRegistroBinding;
import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.viewmodels.EmpresaViewModel;
import net.ixtenex.app.viewmodels.PasajeroViewModel;

public class EmpresaRegistroDialogFragment extends DialogFragment {

    public static final String EMPRESA = "empresa";
    public static final String EMPRESA_REGISTRADA = "empresa_registrada";

    /**
     * Compared against TipoDocumentoIdentidadDto.getIdentidadId() to pick the document lookup, to
     * show the lookup icon, and to pick the type selected by default.
     */
    private static final int IDENTIDAD_DNI = 11;
    /**
     * The type with this id is preselected when the list loads, and it is the only type for which
     * an address is required.
     */
    private static final int IDENTIDAD_RUC = 9999;

    private DialogEmpresaRegistroBinding binding;
    private EmpresaViewModel empresaViewModel;
    private PasajeroViewModel pasajeroViewModel;
    /**
     * Stays null until the types request succeeds, so seleccionarTipoDocumento returns null before
     * then and registration is refused.
     */
    private List<TipoDocumentoIdentidadDto> tiposDocumentoIdentidad;
    /**
     * Set just before registrarEmpresa is called. The success observer takes it back from the
     * ViewModel, which a new instance after a rotation shares, to build the result bundle.
     */
    private EmpresaDto empresa;

    public static EmpresaRegistroDialogFragment newInstance() {

        return new EmpresaRegistroDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogEmpresaRegistroBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Both ViewModels are scoped to this dialog, so they are dropped when the dialog is
        // dismissed and are not shared with the company list that opened it.
        empresaViewModel = new ViewModelProvider(this).get(EmpresaViewModel.class);

        pasajeroViewModel = new ViewModelProvider(this).get(PasajeroViewModel.class);

        setupObservers();

        setupListeners();

        // Requested after setupObservers so the dropdown is filled through the observer; the
        // search icon's state is set once this result arrives.
        pasajeroViewModel.obtenerTiposDocumentoIdentidad();
    }

    private void setupListeners() {

        binding.btnCancelarRegistro.setOnClickListener(v -> dismiss());

        binding.btnRegistrarEmpresa.setOnClickListener(v -> registrarEmpresa());

        // The end icon of the document field starts a lookup; it is shown only for the DNI and RUC
        // types.
        binding.tilRuc.setEndIconOnClickListener(v -> consultarDatos());

        // The dropdown item click is the only place where a manual type change updates the icon,
        // so that typed text does not toggle it.
        binding.actvTipoDocumento.setOnItemClickListener((parent, view, position, id) -> {

            binding.actvTipoDocumento.setError(null);

            TipoDocumentoIdentidadDto tipo = seleccionarTipoDocumento();

            actualizarVisibilidadIconoBusqueda(tipo);
        });

        // The document field shows its error on the EditText, while the other three fields show
        // theirs on their TextInputLayout, so two watcher helpers are needed.
        limpiarErrorEditTextAlEscribir(binding.etRuc);
        limpiarErrorTilAlEscribir(binding.etNombre, binding.tilNombre);
        limpiarErrorTilAlEscribir(binding.etDireccion, binding.tilDireccion);
        limpiarErrorTilAlEscribir(binding.etEmail, binding.tilEmail);
    }

    private void setupObservers() {

        pasajeroViewModel.obtenerTiposDocumentoIdentidadResult().observe(getViewLifecycleOwner(), result -> {

            if (result.isSuccess()) {

                // Keeps the exact list given to the adapter, because seleccionarTipoDocumento maps
                // the dropdown text back to one of these objects.
                tiposDocumentoIdentidad = result.data;

                ArrayAdapter<TipoDocumentoIdentidadDto> adapter = new ArrayAdapter<>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    tiposDocumentoIdentidad
                );

                binding.actvTipoDocumento.setAdapter(adapter);

                aplicarTipoDocumentoPorDefecto();

            } else {

                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        empresaViewModel.registrarEmpresaResult().observe(getViewLifecycleOwner(), result -> {

            mostrarCarga(false);

            if (result.isSuccess()) {

                // The saved object is taken from the ViewModel rather than this field, so the
                // result is still built if the dialog was recreated while the request ran.
                empresa = empresaViewModel.empresaEnRegistro();

                // The server returns the new id as a String; it is parsed to an int and stored in
                // the DTO before the DTO goes into the result.
                empresa.setEmpresaId(Integer.parseInt(result.data.getId()));

                Bundle bundle = new Bundle();

                bundle.putParcelable(EMPRESA, empresa);

                // Sent to the parent fragment manager, the same one the company list uses to
                // listen for EMPRESA_REGISTRADA.
                getParentFragmentManager().setFragmentResult(EMPRESA_REGISTRADA, bundle);

                dismiss();

            } else {

                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        empresaViewModel.consultarRucResult().observe(getViewLifecycleOwner(), result -> {

            mostrarCarga(false);

            if (result.isSuccess()) {

                llenarDatosRuc(result.data);

            } else {

                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        empresaViewModel.consultarDniResult().observe(getViewLifecycleOwner(), result -> {

            mostrarCarga(false);

            if (result.isSuccess()) {

                llenarDatosDni(result.data);

            } else {

                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Any type other than the DNI id, including no selection, runs the RUC lookup.
     */
    private void consultarDatos() {

        TipoDocumentoIdentidadDto tipo = seleccionarTipoDocumento();

        if (tipo != null && Integer.valueOf(IDENTIDAD_DNI).equals(tipo.getIdentidadId())) {

            consultarDni();

        } else {

            consultarRuc();
        }
    }

    private void consultarRuc() {

        binding.etRuc.setError(null);

        String ruc = texto(binding.etRuc);

        if (ruc.isEmpty()) {

            binding.etRuc.setError(getString(R.string.ingrese_ruc));

            return;
        }

        // Clears the name, address and email before the request, so data from an earlier lookup
        // cannot stay on screen beside the new document number.
        limpiarCamposConsulta();

        mostrarCarga(true);

        empresaViewModel.consultarRuc(ruc);
    }

    private void consultarDni() {

        binding.etRuc.setError(null);

        String dni = texto(binding.etRuc);

        if (dni.isEmpty()) {

            binding.etRuc.setError(getString(R.string.ingrese_ruc));

            return;
        }

        limpiarCamposConsulta();

        mostrarCarga(true);

        empresaViewModel.consultarDni(dni);
    }

    private void limpiarCamposConsulta() {

        binding.etNombre.setText("");

        binding.tilNombre.setError(null);

        binding.etDireccion.setText("");

        binding.tilDireccion.setError(null);

        binding.etEmail.setText("");

        binding.tilEmail.setError(null);
    }

    /**
     * Mapea el DTO de RUC a los campos del formulario.
     */
    private void llenarDatosRuc(DatosPeruRucDto datos) {

        if (datos == null || TextUtils.isEmpty(datos.getRuc())) {

            Toast.makeText(getContext(), getString(R.string.ruc_no_encontrado), Toast.LENGTH_LONG).show();

            return;
        }

        // Writes back the number the service returned, which replaces what the user typed; the
        // text watcher also clears any error on the field.
        binding.etRuc.setText(datos.getRuc());
        binding.etNombre.setText(datos.getNombreORazonSocial());
        binding.etDireccion.setText(datos.getDireccionCompleta());
    }

    /**
     * Mapea el DTO de DNI a los campos del formulario.
     * etNombre muestra "nombres apepaterno apematerno".
     */
    private void llenarDatosDni(DatosPeruDniDto datos) {

        // An empty DNI in the response counts as not found, the same as a null DTO.
        if (datos == null || TextUtils.isEmpty(datos.getDni())) {

            Toast.makeText(getContext(), getString(R.string.dni_no_encontrado), Toast.LENGTH_LONG).show();

            return;
        }

        // A DNI lookup fills only the document number and the name, so the address cleared before
        // the request stays empty.
        binding.etRuc.setText(datos.getDni());

        String nombres = Metodos.recortar(datos.getNombres());
        String apePat  = Metodos.recortar(datos.getApellidoPaterno());
        String apeMat  = Metodos.recortar(datos.getApellidoMaterno());

        // A missing part would leave two adjacent spaces, so they are collapsed and the ends are
        // trimmed; for example "ANA", "" and "RUIZ" join to "ANA  RUIZ" and end up as "ANA RUIZ".
        String nombreCompleto = (nombres + " " + apePat + " " + apeMat)
                .trim()
                .replaceAll("\\s+", " ");

        binding.etNombre.setText(nombreCompleto);
    }

    /**
     * All errors are cleared first and then set again by the checks below, so errors from an
     * earlier attempt never remain.
     */
    private void registrarEmpresa() {

        binding.actvTipoDocumento.setError(null);

        binding.etRuc.setError(null);

        binding.tilNombre.setError(null);

        binding.tilDireccion.setError(null);

        binding.tilEmail.setError(null);

        boolean valido = true;

        TipoDocumentoIdentidadDto tipo = seleccionarTipoDocumento();

        // Without a type the method stops at once, because the address rule below needs the type's
        // id.
        if (tipo == null) {

            binding.actvTipoDocumento.setError(getString(R.string.seleccione_tipo_documento_identidad));

            return;
        }

        String ruc       = texto(binding.etRuc);
        String nombre    = texto(binding.etNombre);
        String direccion = texto(binding.etDireccion);
        String email     = texto(binding.etEmail);

        // The remaining checks only set valido to false instead of returning, so every invalid
        // field shows its error in a single attempt.
        if (ruc.isEmpty()) {

            binding.etRuc.setError(getString(R.string.ingrese_ruc));

            valido = false;
        }

        if (nombre.isEmpty()) {

            binding.tilNombre.setError(getString(R.string.ingrese_nombre_empresa));

            valido = false;
        }

        // The address is required only for the IDENTIDAD_RUC type; for any other type an empty
        // address is accepted.
        if (direccion.isEmpty() && Integer.valueOf(IDENTIDAD_RUC).equals(tipo.getIdentidadId())) {

            binding.tilDireccion.setError(getString(R.string.ingrese_direccion));

            valido = false;
        }

        // The email is optional: an empty value skips validation and is stored as an empty string.
        if (!email.isEmpty()) {

            // Lowercased with Locale.ROOT before matching, so the stored value is the lowercased
            // one and locale-specific case rules do not change it.
            email = email.toLowerCase(Locale.ROOT);

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

                binding.tilEmail.setError(getString(R.string.email_formato_invalido));

                valido = false;
            }
        }

        if (!valido) {

            return;
        }

        empresa = new EmpresaDto();

        empresa.setTipoDocumentoId(tipo.getIdentidadId());
        empresa.setRuc(ruc);
        empresa.setNombre(nombre);
        empresa.setDireccion(direccion);
        empresa.setEmail(email);

        // Disables the register button until the observer calls mostrarCarga(false), so a second
        // tap cannot send the same company twice.
        mostrarCarga(true);

        empresaViewModel.registrarEmpresa(empresa);
    }

    /**
     * Maps the dropdown text back to a type by comparing each type's toString(), the same text the
     * ArrayAdapter shows; the first match wins, and no list, empty text or no match gives null.
     */
    private TipoDocumentoIdentidadDto seleccionarTipoDocumento() {

        if (tiposDocumentoIdentidad == null) {

            return null;
        }

        String textoTipo = binding.actvTipoDocumento.getText().toString();

        if (TextUtils.isEmpty(textoTipo)) {

            return null;
        }

        for (TipoDocumentoIdentidadDto tipo : tiposDocumentoIdentidad) {

            if (tipo.toString().equals(textoTipo)) {

                return tipo;
            }
        }

        return null;
    }

    private void aplicarTipoDocumentoPorDefecto() {

        if (tiposDocumentoIdentidad == null) {

            return;
        }

        for (TipoDocumentoIdentidadDto tipo : tiposDocumentoIdentidad) {

            if (Integer.valueOf(IDENTIDAD_RUC).equals(tipo.getIdentidadId())) {

                // Passing false as the filter argument sets the text without filtering the adapter
                // or opening the dropdown.
                binding.actvTipoDocumento.setText(tipo.toString(), false);

                break;
            }
        }

        // Also runs when no RUC type exists, so the icon then follows whatever text the dropdown
        // already shows.
        actualizarVisibilidadIconoBusqueda(seleccionarTipoDocumento());
    }

    /**
     * With a null type the lookup icon is hidden, so no lookup can start before the types load.
     */
    private void actualizarVisibilidadIconoBusqueda(TipoDocumentoIdentidadDto tipo) {

        boolean mostrar = tipo != null && (
            Integer.valueOf(IDENTIDAD_RUC).equals(tipo.getIdentidadId()) ||
            Integer.valueOf(IDENTIDAD_DNI).equals(tipo.getIdentidadId())
        );

        binding.tilRuc.setEndIconVisible(mostrar);
    }

    /**
     * Returns trimmed text, so input made only of spaces counts as empty in every check.
     */
    private String texto(TextView textView) {

        if (textView.getText() == null) {

            return "";
        }

        return textView.getText().toString().trim();
    }

    /**
     * Any text change, including setText from a lookup, clears the field's error.
     */
    private void limpiarErrorEditTextAlEscribir(TextInputEditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { editText.setError(null); }
        });
    }

    private void limpiarErrorTilAlEscribir(TextInputEditText editText, TextInputLayout textInputLayout) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { textInputLayout.setError(null); }
        });
    }

    /**
     * The cancel button stays enabled while loading, so the user can still dismiss during a
     * request.
     */
    private void mostrarCarga(boolean mostrar) {

        binding.waitControl.setVisibility(mostrar ? View.VISIBLE : View.GONE);

        binding.btnRegistrarEmpresa.setEnabled(!mostrar);
    }

    @Override
    public void onStart() {

        super.onStart();

        // The dialog window exists by onStart, so setting the layout here makes the dialog fill
        // the screen in both directions.
        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Observers are bound to the view lifecycle, so none runs after the binding is released.
        binding = null;
    }
}
