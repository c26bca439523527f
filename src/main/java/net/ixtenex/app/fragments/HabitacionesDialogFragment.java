/*
 * Lists the occupied rooms of the point of sale passed as an argument and returns the room the
 * user taps under HABITACION_SELECCIONADA. The full list from HabitacionesViewModel is kept in
 * memory. Each change to the search text filters that list locally and gives the matches to the
 * adapter, without any new request. Closing the dialog sends a null room under the same key.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.HabitacionAdapter;
import net.ixtenex.app.databinding.DialogHabitacionesBinding;
import net.ixtenex.app.models.HabitacionDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.viewmodels.HabitacionesViewModel;

public class HabitacionesDialogFragment extends DialogFragment {

    public static final String HABITACION_SELECCIONADA = "habitacion_seleccionada";
    public static final String HABITACION = "habitacion";
    public static final String PUNTO_VENTA = "punto_venta";

    private DialogHabitacionesBinding binding;
    private HabitacionesViewModel viewModel;
    private HabitacionAdapter adapter;
    private PuntoVentaDto puntoVenta;
    /**
     * Holds the last loaded list and is the source of every filter pass; it starts empty, so a
     * filter run before loading yields no rows.
     */
    private List<HabitacionDto> todasLasHabitaciones = new ArrayList<>();

    /**
     * The point of sale is passed in the arguments, so it is read again when the fragment is
     * recreated.
     */
    public static HabitacionesDialogFragment newInstance(PuntoVentaDto puntoVenta) {
        HabitacionesDialogFragment fragment = new HabitacionesDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(PUNTO_VENTA, puntoVenta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so puntoVenta is set before the rooms request uses
        // its id.
        if (getArguments() != null) {
            puntoVenta = getArguments().getParcelable(PUNTO_VENTA);
        } else {
            Toast.makeText(getContext(), R.string.error_orden_no_enviada, Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHabitacionesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new HabitacionAdapter(habitacion -> onHabitacionClick(habitacion));
        binding.rvHabitaciones.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHabitaciones.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(HabitacionesViewModel.class);

        setupObservers();
        setupListeners();

        // Cargar habitaciones ocupadas del punto de venta
        viewModel.obtenerHabitacionesOcupadas(puntoVenta.getId());
    }

    private void setupObservers() {
        viewModel.obtenerHabitacionesOcupadasResult().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                // Replaces the source list and shows it whole, without applying the text already
                // in the search field.
                todasLasHabitaciones = result.data;
                adapter.setHabitaciones(result.data);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupListeners() {
        binding.btnCerrarHabitaciones.setOnClickListener(v -> {
            Bundle result = new Bundle();
            // A null room is sent on close, so the caller receives a result whether or not a room
            // was chosen.
            result.putParcelable(HABITACION, null);
            getParentFragmentManager().setFragmentResult(HABITACION_SELECCIONADA, result);
            dismiss();
        });

        binding.etBuscarHabitacion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, taking the full field text each time.
                filtrarHabitaciones(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Case-insensitive substring match on the room number: "1" matches "101" and "210"; an empty
     * filter keeps every room with a non-null number, and a room whose number is null is dropped
     * on every pass.
     */
    private void filtrarHabitaciones(String filtro) {
        List<HabitacionDto> habitacionesFiltradas = new ArrayList<>();

        for (HabitacionDto habitacion : todasLasHabitaciones) {
            // Filtrar por número de habitación
            if (habitacion.getNroHabitacion() != null &&
                habitacion.getNroHabitacion().toLowerCase().contains(filtro.toLowerCase())) {
                habitacionesFiltradas.add(habitacion);
            }
        }

        // Only the adapter gets the filtered list; todasLasHabitaciones stays whole for the next
        // pass.
        adapter.setHabitaciones(habitacionesFiltradas);
    }

    private void onHabitacionClick(HabitacionDto habitacion) {
        Bundle result = new Bundle();
        result.putParcelable(HABITACION, habitacion);
        getParentFragmentManager().setFragmentResult(HABITACION_SELECCIONADA, result);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with the height fitted to the content, unlike the two company dialogs, which
        // fill the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; the observer is bound to the view lifecycle, so it does not run
        // after this.
        binding = null;
    }
}
