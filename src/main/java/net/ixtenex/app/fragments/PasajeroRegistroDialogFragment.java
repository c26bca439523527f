/*
 * Shows a full-screen form for registering a passenger. When the view is created it asks
 * PasajeroViewModel for identity-document types and countries, and observers fill two dropdowns
 * with them. Choosing a document type with id 11 or 9999 shows a search icon on the number field,
 * and tapping it runs a DNI or RUC lookup that fills names and surnames. Registering checks the
 * fields, builds a PasajeroDto and sends it to the view model. On success the DTO, now carrying
 * the server id, is posted under REGISTRO_PASAJERO and the dialog closes; cancelling posts null
 * under the same key.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.DialogPasajeroRegistroBinding;
import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.models.PaisDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.viewmodels.PasajeroViewModel;

public class PasajeroRegistroDialogFragment extends DialogFragment {
    private DialogPasajeroRegistroBinding binding;
    private PasajeroViewModel viewModel;
    /**
     * Request key posted on the parent FragmentManager; PasajerosDialogFragment listens for it and
     * reads the passenger under PASAJERO_REGISTRADO.
     */
    public static final String REGISTRO_PASAJERO = "registro_pasajero";
    public static final String PASAJERO_REGISTRADO = "pasajero_registrado";
    /**
     * Identity-type ids compared against getIdentidadId(): 11 sends the lookup to the DNI query,
     * and both 11 and IDENTIDAD_RUC make the search icon visible.
     */
    private static final int IDENTIDAD_DNI = 11;
    private static final int IDENTIDAD_RUC = 9999;
    /**
     * Stays null until the observer stores the loaded list, so selection lookups return null
     * before then.
     */
    List<TipoDocumentoIdentidadDto> tiposDocumentoIdentidad;
    List<PaisDto> paises;
    PasajeroDto pasajero;

    public static PasajeroRegistroDialogFragment newInstance() {
        return new PasajeroRegistroDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept until onDestroyView clears it, so view code only works between these two callbacks.
        binding = DialogPasajeroRegistroBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model survives a configuration change of this
        // dialog.
        viewModel = new ViewModelProvider(this).get(PasajeroViewModel.class);

        // Hidden until a document type with the DNI or RUC id is picked.
        binding.tilNumeroIdentidad.setEndIconVisible(false);

        setupObservers();
        setupListeners();

        // The two loads are independent, and each result fills its own dropdown through its
        // observer.
        viewModel.obtenerTiposDocumentoIdentidad();
        viewModel.obtenerPaises();
    }

    private void setupListeners() {
        // Listener para botón de cancelar
        binding.btnCancelarRegistro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle result = new Bundle();
                // A null passenger tells the listener that nothing was registered;
                // PasajerosDialogFragment ignores null and stays open.
                result.putParcelable(PASAJERO_REGISTRADO, null);
                getParentFragmentManager().setFragmentResult(REGISTRO_PASAJERO, result);

                dismiss();
            }
        });

        // Listener para cambio en tipo de identidad
        binding.actvIdentidad.setOnItemClickListener((parent, view, position, id) -> {
            // Clears the error that registrarPasajero sets when no type was chosen.
            binding.actvIdentidad.setError(null);
            // The item comes from the adapter set in the types observer, so it is always a
            // TipoDocumentoIdentidadDto.
            actualizarVisibilidadIconoBusqueda((TipoDocumentoIdentidadDto) parent.getItemAtPosition(position));
        });

        // consultarDatos decides whether the DNI or the RUC lookup runs.
        binding.tilNumeroIdentidad.setEndIconOnClickListener(view -> consultarDatos());

        // Click para registrar pasajero
        binding.btnRegistrarPasajero.setOnClickListener(view -> registrarPasajero());
    }

    private void setupObservers() {
        // Observer para tipos de identidad
        viewModel.obtenerTiposDocumentoIdentidadResult().observe(this, result -> {
            if (result.isSuccess()) {
                tiposDocumentoIdentidad = result.data;
                // Actualizar adaptador
                ArrayAdapter<TipoDocumentoIdentidadDto> adapter = new ArrayAdapter<>(
                        getContext(), android.R.layout.simple_dropdown_item_1line, tiposDocumentoIdentidad);
                // The dropdown shows each item's toString(), and getSelectedTipoDocumentoIdentidad
                // later matches the field text against that same string.
                binding.actvIdentidad.setAdapter(adapter);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        // Observer para respuesta de consulta RUC
        viewModel.consultarRucResult().observe(this, result -> {
            // The spinner is hidden and the button re-enabled before branching, so both success
            // and error end the loading state.
            mostrarCarga(false);

            if (result.isSuccess()) {
                llenarDatosRuc(result.data);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        // Observer para respuesta de consulta DNI
        viewModel.consultarDniResult().observe(this, result -> {
            mostrarCarga(false);

            if (result.isSuccess()) {
                llenarDatosDni(result.data);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        // Observer para paises
        viewModel.obtenerPaisesResult().observe(this, result -> {
            if (result.isSuccess()) {
                paises = result.data;
                // Actualizar adaptador
                ArrayAdapter<PaisDto> adapter = new ArrayAdapter<>(
                        getContext(), android.R.layout.simple_dropdown_item_1line, paises);
                binding.actvPais.setAdapter(adapter);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        // Observer para registro de pasajero
        viewModel.registrarPasajeroResult().observe(this, result -> {
            mostrarCarga(false);

            if (result.isSuccess()) {
                // Taken from the ViewModel, which a new instance after a rotation shares.
                pasajero = viewModel.pasajeroEnRegistro();
                // The returned id is a string parsed with Integer.parseInt, which throws
                // NumberFormatException if it is not a decimal integer.
                pasajero.setPasajeroId(Integer.parseInt(result.data.getId()));

                Bundle bundle = new Bundle();
                bundle.putParcelable(PASAJERO_REGISTRADO, pasajero);
                // PasajerosDialogFragment receives this and returns the passenger as its own
                // selection.
                getParentFragmentManager().setFragmentResult(REGISTRO_PASAJERO, bundle);

                dismiss();
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Every required field is checked without returning early, so all errors show at once. For
     * example, empty names plus no country marks both fields and sends nothing. Phone and email
     * are optional and may be empty.
     */
    public void registrarPasajero() {
        TipoDocumentoIdentidadDto identidadSeleccionada = getSelectedTipoDocumentoIdentidad(binding.actvIdentidad);
        boolean esValido = true;

        if (identidadSeleccionada == null) {
            binding.actvIdentidad.setError(getString(R.string.seleccione_tipo_documento_identidad));
            esValido = false;
        }

        // Text is trimmed first, so a value of only spaces counts as empty.
        String numeroIdentidad = binding.etNumeroIdentidad.getText() != null ?
                binding.etNumeroIdentidad.getText().toString().trim() : "";
        if (numeroIdentidad.isEmpty()) {
            binding.etNumeroIdentidad.setError(getString(R.string.ingrese_numero_identidad));
            esValido = false;
        }

        String nombres = binding.etNombres.getText() != null ?
                binding.etNombres.getText().toString().trim() : "";
        if (nombres.isEmpty()) {
            binding.etNombres.setError(getString(R.string.ingrese_nombres));
            esValido = false;
        }

        String apellidos = binding.etApellidos.getText() != null ?
                binding.etApellidos.getText().toString().trim() : "";
        if (apellidos.isEmpty()) {
            binding.etApellidos.setError(getString(R.string.ingrese_apellidos));
            esValido = false;
        }

        PaisDto paisSeleccionado = getSelectedPais(binding.actvPais);
        if (paisSeleccionado == null) {
            binding.actvPais.setError(getString(R.string.seleccione_pais));
            esValido = false;
        }

        String telefono = binding.etTelefono.getText() != null ?
                binding.etTelefono.getText().toString().trim() : "";

        String email = binding.etEmail.getText() != null ?
                binding.etEmail.getText().toString().trim() : "";

        // Both selections are non-null inside this block, because a null one would have set
        // esValido to false.
        if (esValido) {
            // The button stays disabled until the registration observer ends the loading state, so
            // a second tap cannot submit again while a request is pending.
            mostrarCarga(true);

            // A fresh DTO is built on each attempt and kept by the ViewModel, so the result
            // observer can stamp the returned id on it.
            pasajero = new PasajeroDto();
            pasajero.setIdentidadId(identidadSeleccionada.getIdentidadId());
            pasajero.setNumeroIdentidad(numeroIdentidad);
            pasajero.setNombres(nombres);
            pasajero.setApellidos(apellidos);
            pasajero.setPaisId(paisSeleccionado.getPaisId());
            pasajero.setTelefono(telefono);
            pasajero.setEmail(email);

            viewModel.registrarPasajero(pasajero);
        }
    }

    private void mostrarCarga(boolean mostrar) {
        // Shared by both lookups and registration; the matching observer always turns it off.
        binding.waitControl.setVisibility(mostrar ? View.VISIBLE : View.GONE);
        binding.btnRegistrarPasajero.setEnabled(!mostrar);
    }

    /**
     * Only id 11 runs the DNI query. Any other type, or no recognised selection, runs the RUC
     * query.
     */
    private void consultarDatos() {
        TipoDocumentoIdentidadDto identidadSeleccionada = getSelectedTipoDocumentoIdentidad(binding.actvIdentidad);

        // Written this way, the comparison is false rather than throwing if getIdentidadId()
        // yields null.
        if (identidadSeleccionada != null && Integer.valueOf(IDENTIDAD_DNI).equals(identidadSeleccionada.getIdentidadId())) {
            consultarDni();
        } else {
            consultarRuc();
        }
    }

    /**
     * Mirrors consultarDni except for the view-model call; the answer arrives through the
     * consultarRucResult observer.
     */
    private void consultarRuc() {
        // Limpiar errores previos
        binding.etNumeroIdentidad.setError(null);

        String numeroIdentidad = binding.etNumeroIdentidad.getText() != null ?
                binding.etNumeroIdentidad.getText().toString().trim() : "";

        // An empty number shows the field error and leaves the spinner off.
        if (numeroIdentidad.isEmpty()) {
            binding.etNumeroIdentidad.setError(getString(R.string.ingrese_numero_identidad));
            return;
        }

        // Mostrar carga
        mostrarCarga(true);

        // Ejecutar consulta
        viewModel.consultarRuc(numeroIdentidad);
    }

    private void consultarDni() {
        // Limpiar errores previos
        binding.etNumeroIdentidad.setError(null);

        String numeroIdentidad = binding.etNumeroIdentidad.getText() != null ?
                binding.etNumeroIdentidad.getText().toString().trim() : "";

        if (numeroIdentidad.isEmpty()) {
            binding.etNumeroIdentidad.setError(getString(R.string.ingrese_numero_identidad));
            return;
        }

        // Mostrar carga
        mostrarCarga(true);

        // Ejecutar consulta
        viewModel.consultarDni(numeroIdentidad);
    }

    private void llenarDatosRuc(DatosPeruRucDto rucData) {
        // A record counts as found only when its RUC is non-empty. The business name goes into
        // Nombres and Apellidos is cleared.
        if (rucData != null && !TextUtils.isEmpty(rucData.getRuc())) {
            binding.etNombres.setText(Metodos.recortar(rucData.getNombreORazonSocial()));
            binding.etApellidos.setText("");
        } else {
            Toast.makeText(getContext(), getString(R.string.ruc_no_encontrado), Toast.LENGTH_LONG).show();
        }
    }

    private void llenarDatosDni(DatosPeruDniDto dniData) {
        if (dniData != null && !TextUtils.isEmpty(dniData.getDni())) {
            binding.etNombres.setText(Metodos.recortar(dniData.getNombres()));

            // The two surnames are joined with a space, then trimmed, and runs of whitespace are
            // collapsed. For example, "QUISPE" and "" give "QUISPE " and then "QUISPE".
            String apellidos = Metodos.recortar(dniData.getApellidoPaterno()) + " " + Metodos.recortar(dniData.getApellidoMaterno());
            apellidos = apellidos.trim().replaceAll("\\s+", " ");
            binding.etApellidos.setText(apellidos);
        } else {
            Toast.makeText(getContext(), getString(R.string.dni_no_encontrado), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The icon is shown only for the DNI and RUC ids; any other id, or null, hides it.
     */
    private void actualizarVisibilidadIconoBusqueda(TipoDocumentoIdentidadDto identidad) {
        // Mostrar/ocultar icono según identidadId seleccionado
        boolean mostrarIcono = false;

        if (identidad != null) {
            // Identidad de Ruc
            if (Integer.valueOf(IDENTIDAD_RUC).equals(identidad.getIdentidadId())) {
                mostrarIcono = true;
            }

            // Identidad de Dni
            if (Integer.valueOf(IDENTIDAD_DNI).equals(identidad.getIdentidadId())) {
                mostrarIcono = true;
            }
        }

        binding.tilNumeroIdentidad.setEndIconVisible(mostrarIcono);
    }

    /**
     * The selection is found from the field text, not the clicked position. The first item whose
     * toString() equals the text exactly is returned. Text that matches no item, or a list that
     * hasn't loaded yet, gives null.
     */
    private TipoDocumentoIdentidadDto getSelectedTipoDocumentoIdentidad(AutoCompleteTextView autoCompleteTextView) {
        String text = autoCompleteTextView.getText().toString();
        if (TextUtils.isEmpty(text) || tiposDocumentoIdentidad == null) {
            return null;
        }

        for (TipoDocumentoIdentidadDto identidad : tiposDocumentoIdentidad) {
            if (identidad.toString().equals(text)) {
                return identidad;
            }
        }

        return null;
    }

    /**
     * Same matching as for document types, using the loaded country list.
     */
    private PaisDto getSelectedPais(AutoCompleteTextView autoCompleteTextView) {
        String selectedText = autoCompleteTextView.getText().toString();

        if (TextUtils.isEmpty(selectedText) || paises == null) {
            return null;
        }

        for (PaisDto pais : paises) {
            if (pais.toString().equals(selectedText)) {
                return pais;
            }
        }

        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized in onStart, once the dialog's window exists, so the form fills the
        // screen.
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
        // Releases the binding so the destroyed view hierarchy is not kept alive.
        binding = null;
    }
}
