/*
 * Shows the tables of one point of sale in a two-column grid, lets the user narrow them by text
 * and by a tappable color legend, and sends a tapped table to the next screen. The point of sale
 * comes from the navigation arguments, and the view model loads its tables. Each load replaces
 * todasLasMesas, and filtrarMesas rebuilds the adapter's list from it using the search text and
 * estadoFiltro. A tap starts a fresh lookup of that table: a free one is first set to blocked
 * through the view model and then opens Productos, a blocked one only shows a message, and any
 * other opens Precuenta. The flags buscandoMesa and mesaSeleccionada make each observer act only
 * on results this screen asked for.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.MesaAdapter;
import net.ixtenex.app.databinding.FragmentMesasBinding;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PizarraMenu;
import net.ixtenex.app.viewmodels.MesasViewModel;

public class MesasFragment extends Fragment {

    // Estados de mesa usados por el filtro de la leyenda; ESTADO_TODOS
    // desactiva el filtro.
    private static final int ESTADO_TODOS = -2;
    /**
     * Also passed to actualizarEstado when reserving a free table, so the same number serves both
     * as a filter key and as the requested new state.
     */
    private static final int ESTADO_BLOQUEADA = -1;
    private static final int ESTADO_LIBRE = 0;
    private static final int ESTADO_OCUPADA = 1;

    private FragmentMesasBinding binding;
    private MesasViewModel viewModel;
    private MesaAdapter adapter;

    /**
     * Full list from the latest successful load. Every filter pass starts from it, so changing the
     * text or the legend needs no reload. It starts empty, so filtering before the first load
     * yields an empty grid.
     */
    private List<MesaDto> todasLasMesas = new ArrayList<>();
    private int estadoFiltro = ESTADO_TODOS;
    /**
     * Non-null only between a lookup that found a free table and the result of reserving it. The
     * reservation observer uses it both as the table to navigate with and as its guard.
     */
    private MesaDto mesaSeleccionada;
    private PuntoVentaDto puntoVenta;
    /**
     * True from a tap until the lookup result arrives. It lets the lookup observer ignore a value
     * that LiveData hands to a newly registered observer when the view is recreated.
     */
    private boolean buscandoMesa;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMesasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fromBundle throws IllegalArgumentException when puntoVenta is missing or null, so
        // puntoVenta is non-null from here on.
        MesasFragmentArgs args = MesasFragmentArgs.fromBundle(getArguments());
        puntoVenta = args.getPuntoVenta();

        // The adapter must exist before the observers are registered, because every load result
        // ends in adapter.setMesas.
        adapter = new MesaAdapter(this::mesaOnClick);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvMesas.setLayoutManager(layoutManager);
        binding.rvMesas.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(MesasViewModel.class);
        setupObservers();
        setupListeners();

        viewModel.obtenerMesas(puntoVenta.getId());

        // The text watcher fires only on changes, so the clear icon's starting state is set here
        // from the current field text.
        if (TextUtils.isEmpty(binding.etBuscarMesa.getText())) {
            binding.lMesas.setEndIconVisible(false);
        }

        PizarraMenu.configurar(this, puntoVenta);
    }

    private void setupObservers() {
        viewModel.obtenerMesasResult().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                // The list is replaced whole and then re-filtered with the current search text and
                // estadoFiltro, so a reload keeps whatever the user had narrowed to.
                todasLasMesas = result.data;
                filtrarMesas(String.valueOf(binding.etBuscarMesa.getText()));
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        viewModel.buscarMesaResult().observe(getViewLifecycleOwner(), result -> {
            // Ignores results not triggered by mesaOnClick, including an older value delivered to
            // a new observer.
            if (!buscandoMesa) return;
            buscandoMesa = false;
            binding.waitControl.setVisibility(View.GONE);

            if (result.isSuccess()) {
                MesaDto mesa = result.data;
                // The decision uses the freshly fetched table, not the tapped grid item, so a
                // state change since the last load is respected. Example: a comandaId of "0"
                // reserves the table, "-1" shows the blocked message, and "17" opens Precuenta.
                switch (estadoDe(mesa)) {
                case ESTADO_LIBRE:
                    // Mesa libre: reservala (pasa a "bloqueada") antes de
                    // entrar a Productos.
                    mesaSeleccionada = mesa;
                    // The outcome arrives in the actualizarEstadoResult observer, which navigates
                    // to Productos only on success.
                    viewModel.actualizarEstado(mesa.getId(), ESTADO_BLOQUEADA);
                    break;
                case ESTADO_BLOQUEADA:
                    Toast.makeText(getContext(), R.string.mesa_bloqueada,
                        Toast.LENGTH_LONG).show();
                    break;
                default:
                    // Mesa con pedidos: ir a Precuenta.
                    NavDirections action = MesasFragmentDirections
                        .actionMesasFragmentToPrecuentaFragment(mesa, puntoVenta);
                    NavHostFragment.findNavController(this).navigate(action);
                    break;
                }
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        viewModel.actualizarEstadoResult().observe(getViewLifecycleOwner(), result -> {
            // Ignores results unless a free table is waiting for its reservation.
            if (mesaSeleccionada == null) return;
            binding.waitControl.setVisibility(View.GONE);

            if (result.isSuccess()) {
                // Limpia la selección antes de navegar a Productos.
                NavDirections action = MesasFragmentDirections
                    .actionMesasFragmentToProductosFragment(mesaSeleccionada,
                        puntoVenta);
                // The action is built before clearing because it reads mesaSeleccionada. Clearing
                // before navigate makes any later re-delivery of this result stop at the guard
                // above instead of navigating again.
                mesaSeleccionada = null;
                NavHostFragment.findNavController(this).navigate(action);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
                // Cleared on failure as well, so a result that arrives without a new reservation
                // is ignored.
                mesaSeleccionada = null;
            }
        });
    }

    private void setupListeners() {
        binding.etBuscarMesa.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke against the full list. An empty text lets every table
                // pass the text test.
                filtrarMesas(s.toString());
                binding.lMesas.setEndIconVisible(!TextUtils.isEmpty(s));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Leyenda tocable: al hacer tap en un color se filtran las mesas de
        // ese estado (el elegido queda destacado, los demás se atenúan
        // mediante el alpha actualizado por actualizarLeyenda()). Tocar el
        // mismo vuelve a mostrar todas.
        binding.legLibre.setOnClickListener(v -> alternarFiltroEstado(ESTADO_LIBRE));
        binding.legOcupada.setOnClickListener(v -> alternarFiltroEstado(ESTADO_OCUPADA));
        binding.legBloqueada.setOnClickListener(v -> alternarFiltroEstado(ESTADO_BLOQUEADA));
        // Applies the starting alpha for ESTADO_TODOS, which leaves all three legend colors at
        // full opacity before any tap.
        actualizarLeyenda();

        binding.etBuscarMesa.setOnEditorActionListener(Metodos::ocultarTeclado);
        // Clearing the text fires onTextChanged, which refilters the list and hides this icon
        // again.
        binding.lMesas.setEndIconOnClickListener(v -> binding.etBuscarMesa.setText(""));
    }

    private void mesaOnClick(MesaDto mesa) {
        // The spinner is shown here and hidden by the lookup observer. buscandoMesa is set before
        // the request so that its result is accepted.
        binding.waitControl.setVisibility(View.VISIBLE);
        buscandoMesa = true;
        viewModel.buscarMesa(mesa.getId());
    }

    /**
     * Example: starting from ESTADO_TODOS, tapping Libre sets 0, and tapping Libre again returns
     * to -2. Tapping Ocupada while Libre is active switches straight to 1.
     */
    private void alternarFiltroEstado(int estado) {
        // Tocar el mismo color destacado lo desactiva y vuelve a "todas".
        estadoFiltro = (estadoFiltro == estado) ? ESTADO_TODOS : estado;
        actualizarLeyenda();
        filtrarMesas(String.valueOf(binding.etBuscarMesa.getText()));
    }

    // Atenúa los colores de la leyenda que no son el filtro activo.
    private void actualizarLeyenda() {
        // Example: with ESTADO_OCUPADA, Ocupada stays at 1 while Libre and Bloqueada drop to 0.4.
        // With ESTADO_TODOS, all three stay at 1.
        float activo = 1f;
        float inactivo = 0.4f;
        binding.legLibre.setAlpha(
            estadoFiltro == ESTADO_TODOS || estadoFiltro == ESTADO_LIBRE
                ? activo : inactivo);
        binding.legOcupada.setAlpha(
            estadoFiltro == ESTADO_TODOS || estadoFiltro == ESTADO_OCUPADA
                ? activo : inactivo);
        binding.legBloqueada.setAlpha(
            estadoFiltro == ESTADO_TODOS || estadoFiltro == ESTADO_BLOQUEADA
                ? activo : inactivo);
    }

    // Traduce el id de comanda de la mesa a un estado de presentación.
    private int estadoDe(MesaDto mesa) {
        String comandId = mesa.getComandaId();
        // "0" = libre; null, vacío o "-1" = bloqueada; cualquier otro valor
        // (comanda abierta) = ocupada.
        if ("0".equals(comandId)) {
            return ESTADO_LIBRE;
        }
        if (comandId == null || comandId.isEmpty() || "-1".equals(comandId)) {
            return ESTADO_BLOQUEADA;
        }
        return ESTADO_OCUPADA;
    }

    private void filtrarMesas(String texto) {
        List<MesaDto> filtradas = new ArrayList<>();
        for (MesaDto mesa : todasLasMesas) {
            // Case-insensitive substring match. Example: "ter" matches "Terraza 2". A table with a
            // null description passes only when the text is empty.
            boolean coincideTexto = TextUtils.isEmpty(texto)
                || (mesa.getDescripcion() != null
                    && mesa.getDescripcion().toLowerCase()
                        .contains(texto.toLowerCase()));
            // Both tests must pass. With ESTADO_LIBRE and "ter", only free tables whose
            // description contains "ter" remain.
            boolean coincideEstado = estadoFiltro == ESTADO_TODOS
                || estadoDe(mesa) == estadoFiltro;
            if (coincideTexto && coincideEstado) {
                filtradas.add(mesa);
            }
        }
        // The adapter always receives a new list, which is empty when nothing matches.
        adapter.setMesas(filtradas);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here. Observers tied to
        // getViewLifecycleOwner have already been removed with the view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is built from the point of sale's description and set on every resume, so it
        // is re-applied whenever this screen returns to the foreground. The null checks skip it
        // when there is no point of sale or no support action bar.
        if (puntoVenta != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                String titulo = getString(R.string.titulo_mesas,
                    puntoVenta.getDescripcion());
                activity.getSupportActionBar().setTitle(titulo);
            }
        }
    }
}
