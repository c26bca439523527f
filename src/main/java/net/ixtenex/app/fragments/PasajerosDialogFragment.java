/*
 * Shows a full-screen, searchable, paginated list of passengers and returns the one chosen to the
 * parent FragmentManager under PASAJERO_SELECCIONADO. Pages of 20 from viewModel.buscarClientes
 * are appended to PasajerosAdapter, and a scroll listener asks for the next page when the end is
 * reached, gated by isLoading and isLastPage. The search field's end icon switches between running
 * a search and clearing it, and both restart at page 1. Registering opens
 * PasajeroRegistroDialogFragment, and a passenger it registers is returned as the selection.
 */
package net.ixtenex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.PasajerosAdapter;
import net.ixtenex.app.databinding.DialogPasajerosBinding;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.utils.Result;
import net.ixtenex.app.viewmodels.PasajeroViewModel;

public class PasajerosDialogFragment extends DialogFragment {
    private DialogPasajerosBinding binding;
    private PasajerosAdapter adapter;
    private PasajeroViewModel viewModel;

    public static final String PASAJERO_SELECCIONADO = "pasajero_seleccionado";
    public static final String PASAJERO = "pasajero";

    /**
     * Paging state: pages start at 1. isLoading blocks new requests while one is pending, and
     * isLastPage stops paging after a short or failed page.
     */
    private int currentPage = 1;
    private final int pageSize = 20;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private String currentSearch = "";
    /**
     * True means the end icon runs a search; false means it clears the current one.
     */
    private boolean isSearchMode = true;
    private LiveData<Result<List<PasajeroDto>>> paginaEnCurso;

    public static PasajerosDialogFragment newInstance() {
        return new PasajerosDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPasajerosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping a row returns that passenger at once.
        adapter = new PasajerosAdapter(this::onPasajeroClick);
        // Configurar RecyclerView
        binding.rvPasajeros.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPasajeros.setAdapter(adapter);

        // Obtener viewmodel
        viewModel = new ViewModelProvider(this).get(PasajeroViewModel.class);

        setupListeners();
        setupResultListeners();

        // Loads the first page with no search term.
        cargarClientes("", currentPage, true);
    }

    private void setupResultListeners() {
        // Escuchar el resultado del registro de pasajero
        getParentFragmentManager().setFragmentResultListener(PasajeroRegistroDialogFragment.REGISTRO_PASAJERO,
                getViewLifecycleOwner(), (requestKey, bundle) -> {
                    PasajeroDto pasajero = bundle.getParcelable(PasajeroRegistroDialogFragment.PASAJERO_REGISTRADO);
                    // Pasajero registrado correctamente
                    if (pasajero != null) {
                        // A newly registered passenger is returned as if picked from the list,
                        // which also closes this dialog.
                        onPasajeroClick(pasajero);
                    }
                });
    }

    private void setupListeners() {
        // Click para buscar pasajero, Limpiar búsqueda
        binding.tilBuscar.setEndIconOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // For example, typing "ana" and tapping stores "ana", resets to page 1, clears the
            // list, loads that page and turns the icon into a clear button.
            if (isSearchMode) {
                // Buscar pasajeros
                currentSearch = binding.etBuscar.getText() != null ?
                        binding.etBuscar.getText().toString().trim() : "";

                currentPage = 1;
                isLastPage = false;

                adapter.clear();
                cargarClientes(currentSearch, currentPage, true);

                binding.tilBuscar.setEndIconDrawable(R.drawable.ic_clear);
                // The field is locked while results are shown, so the text cannot drift from
                // currentSearch, which the scroll listener keeps using for later pages.
                binding.etBuscar.setEnabled(false);
                binding.etBuscar.setFocusable(false);
                binding.etBuscar.setFocusableInTouchMode(false);
                binding.etBuscar.clearFocus();

                if (imm != null && binding.etBuscar.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(binding.etBuscar.getWindowToken(), 0);
                }

                isSearchMode = false;
            } else {
                // Limpiar búsqueda
                binding.etBuscar.setText("");
                binding.tilBuscar.setEndIconDrawable(android.R.drawable.ic_menu_search);
                binding.etBuscar.setEnabled(true);
                binding.etBuscar.setFocusable(true);
                binding.etBuscar.setFocusableInTouchMode(true);
                binding.etBuscar.requestFocus();

                if (imm != null) {
                    imm.showSoftInput(binding.etBuscar, InputMethodManager.SHOW_IMPLICIT);
                }

                currentSearch = "";
                currentPage = 1;
                isLastPage = false;
                adapter.clear();
                cargarClientes("", currentPage, true);

                isSearchMode = true;
            }
        });

        // Paginación al hacer scroll
        binding.rvPasajeros.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // For example, with 8 visible rows starting at position 12 and 20 loaded, 8 +
                    // 12 >= 20 requests page 2. The >= 0 check skips the -1 returned when nothing
                    // is laid out.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        // cargarClientes sets isLoading, so further scroll events do not request
                        // this page again until it arrives.
                        currentPage++;
                        cargarClientes(currentSearch, currentPage, true);
                    }
                }
            }
        });

        // Listener para botón de cerrar
        binding.btnCerrarPasajeros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle result = new Bundle();
                // A null passenger signals that the dialog was closed without a selection.
                result.putParcelable(PASAJERO, null);
                getParentFragmentManager().setFragmentResult(PASAJERO_SELECCIONADO, result);

                dismiss();
            }
        });

        // Click para registrar pasajero
        binding.btnRegistrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on the same parent FragmentManager on which setupResultListeners listens.
                PasajeroRegistroDialogFragment.newInstance().show(getParentFragmentManager(), "PasajeroRegistroDialogFragment");
            }
        });
    }

    /**
     * Used both by row clicks and by the registration result listener.
     */
    private void onPasajeroClick(PasajeroDto pasajero) {
        Bundle result = new Bundle();
        result.putParcelable(PASAJERO, pasajero);
        getParentFragmentManager().setFragmentResult(PASAJERO_SELECCIONADO, result);
        dismiss();
    }

    /**
     * Every caller passes true for mostrarCarga.
     */
    private void cargarClientes(String busqueda, int page, boolean mostrarCarga) {
        isLoading = true;
        if (mostrarCarga) binding.progressBar.setVisibility(View.VISIBLE);

        // The previous request is no longer observed, so a pending page of an older search is
        // dropped.
        if (paginaEnCurso != null) paginaEnCurso.removeObservers(this);
        paginaEnCurso = viewModel.buscarClientes(busqueda, page, pageSize);
        paginaEnCurso.observe(this, result -> {
            isLoading = false;
            binding.progressBar.setVisibility(View.GONE);

            if (result.isSuccess()) {
                adapter.addPasajeros(result.data);
                // A short page ends paging. For example, pages of 20 then 7 stop after the second;
                // if the last page holds exactly 20, one more request returns fewer and stops it.
                if (result.data.size() < pageSize) isLastPage = true;
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
                // A failed page also stops paging, so scrolling does not keep retrying.
                isLastPage = true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized once it exists, making the list fill the screen.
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
        // Releases the binding after the view is destroyed.
        binding = null;
    }
}
