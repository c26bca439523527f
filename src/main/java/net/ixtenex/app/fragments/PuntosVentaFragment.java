/*
 * Shows the user's points of sale in a two-column grid, loads them through PuntosVentaViewModel
 * and opens the tables screen for the one tapped. The view model's LiveData delivers each load
 * result to an observer bound to the view lifecycle, which stops the refresh spinner and either
 * fills the adapter or shows the error. The initial load and each pull-to-refresh both request
 * data for the session user.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ixtenex.app.adapters.PuntoVentaAdapter;
import net.ixtenex.app.databinding.FragmentPuntosVentaBinding;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.viewmodels.PuntosVentaViewModel;

public class PuntosVentaFragment extends Fragment {

    /**
     * The binding is valid only between onCreateView and onDestroyView. It is cleared there
     * because the fragment instance can outlive its view.
     */
    private FragmentPuntosVentaBinding binding;
    private PuntosVentaViewModel viewModel;
    private PuntoVentaAdapter adapter;
    

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPuntosVentaBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configurar Adaptador
        adapter = new PuntoVentaAdapter(this::puntoVentaOnClick);
        
        // Configurar Layout Manager (Grid 2 columnas)
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerPuntosVenta.setLayoutManager(layoutManager);
        
        binding.recyclerPuntosVenta.setAdapter(adapter);

        // Configurar ViewModel
        viewModel = new ViewModelProvider(this).get(PuntosVentaViewModel.class);
        
        // Observadores
        setupObservers();
        
        // Listeners
        setupListeners();

        // Cargar datos iniciales
        if (viewModel.obtenerPuntosVentaResult().getValue() == null) {
            // The load starts only when the view model holds no result yet, so a recreated view
            // reuses the retained result instead of fetching again. The spinner is switched on
            // here because this load was not started by a swipe.
            binding.swipeRefreshLayout.setRefreshing(true);
            viewModel.obtenerPuntosVenta(SessionManager.getInstance().getUsuario());
        }
    }

    private void setupObservers() {
        viewModel.obtenerPuntosVentaResult().observe(getViewLifecycleOwner(), result -> {
            // The spinner is turned off for both outcomes, which covers the initial load and every
            // swipe refresh.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (result.isSuccess()) {
                adapter.setPuntosVenta(result.data);
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture already shows the spinner, so only the request is made here,
                // and the observer hides the spinner again.
                viewModel.obtenerPuntosVenta(SessionManager.getInstance().getUsuario());
            }
        });
    }

    public void puntoVentaOnClick(PuntoVentaDto puntoVenta) {
        // The chosen point of sale goes to MesasFragment as the required puntoVenta argument of
        // the navigation action.
        PuntosVentaFragmentDirections.ActionPuntosVentaFragmentToMesasFragment action = 
                PuntosVentaFragmentDirections.actionPuntosVentaFragmentToMesasFragment(puntoVenta);
        NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
