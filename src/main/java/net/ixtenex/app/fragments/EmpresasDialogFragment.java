/*
 * Shows a searchable, paged list of companies and returns the one the user taps to the parent
 * fragment manager under EMPRESA_SELECCIONADA. Pages of PAGE_SIZE are appended as the list scrolls
 * to its end, and the search icon switches between applying a query and clearing it. Each search
 * resets the page counter, the last-page flag and the adapter before page 1 is requested. The
 * register button opens EmpresaRegistroDialogFragment on the same fragment manager, and a company
 * it registers is returned as if it had been selected.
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
import net.ixtenex.app.adapters.EmpresasAdapter;
import net.ixtenex.app.databinding.DialogEmpresasBinding;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.utils.Result;
import net.ixtenex.app.viewmodels.EmpresaViewModel;

public class EmpresasDialogFragment extends DialogFragment {

    public static final String EMPRESA_SELECCIONADA = "empresa_seleccionada";
    public static final String EMPRESA = "empresa";
    /**
     * A page returning fewer rows than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    private DialogEmpresasBinding binding;
    private EmpresaViewModel viewModel;
    private EmpresasAdapter adapter;

    /**
     * The query used for every page request; it changes only when the search icon is tapped, not
     * while the user types.
     */
    private String currentSearch = "";
    private int currentPage = 1;
    /**
     * Set by cargarEmpresas and cleared by its observer, so the scroll listener starts no second
     * request while one is pending.
     */
    private boolean isLoading;
    private boolean isLastPage;
    private boolean isSearchMode = true; // true = modo búsqueda, false = modo limpiar
    private LiveData<Result<List<EmpresaDto>>> paginaEnCurso;

    public static EmpresasDialogFragment newInstance() {

        return new EmpresasDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogEmpresasBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        adapter = new EmpresasAdapter(this::seleccionarEmpresa);

        binding.rvEmpresas.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.rvEmpresas.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(EmpresaViewModel.class);

        setupListeners();

        setupResultListeners();

        // Loads the first page with an empty query, so the whole list is shown when the dialog
        // opens.
        cargarEmpresas(currentPage);
    }

    private void setupResultListeners() {

        getParentFragmentManager().setFragmentResultListener(
            EmpresaRegistroDialogFragment.EMPRESA_REGISTRADA,
            getViewLifecycleOwner(),
            (requestKey, bundle) -> {

                EmpresaDto empresa = bundle.getParcelable(EmpresaRegistroDialogFragment.EMPRESA);

                // A null company is ignored and the dialog stays open.
                if (empresa != null) {

                    seleccionarEmpresa(empresa);
                }
            }
        );
    }

    private void setupListeners() {

        binding.tilBuscar.setEndIconOnClickListener(v -> alternarBusqueda());

        // Shown on the parent fragment manager, which is where setupResultListeners listens for
        // the registration result.
        binding.btnRegistrar.setOnClickListener(v ->
            EmpresaRegistroDialogFragment.newInstance().show(
                getParentFragmentManager(), "EmpresaRegistroDialogFragment"
            )
        );

        binding.btnCerrar.setOnClickListener(v -> {

            Bundle bundle = new Bundle();

            // A null company is sent on close, so the caller receives a result whether or not a
            // company was chosen.
            bundle.putParcelable(EMPRESA, null);

            getParentFragmentManager().setFragmentResult(EMPRESA_SELECCIONADA, bundle);

            dismiss();
        });

        // Detecta scroll hasta el final para cargar más
        binding.rvEmpresas.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (lm == null) {

                    return;
                }

                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int firstVisibleItem = lm.findFirstVisibleItemPosition();

                // Loads the next page when the last item is visible: with 20 items, the first
                // visible at 12 and 8 visible, 8 + 12 = 20 >= 20 starts page 2; a position of -1
                // means nothing is laid out, and that case is skipped.
                if (!isLoading && !isLastPage
                    && firstVisibleItem >= 0
                    && (visibleItemCount + firstVisibleItem) >= totalItemCount) {

                    // The counter is advanced before the request, and cargarEmpresas sets
                    // isLoading right away, so repeated onScrolled calls ask for the page only
                    // once.
                    currentPage++;

                    cargarEmpresas(currentPage);
                }
            }
        });
    }

    private void alternarBusqueda() {

        InputMethodManager imm = (InputMethodManager) requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (isSearchMode) {

            // Stores the text at the moment of the tap; typing afterwards has no effect until the
            // next search.
            currentSearch = binding.etBuscar.getText() != null
                ? binding.etBuscar.getText().toString().trim()
                : "";

            currentPage = 1;

            isLastPage = false;

            // Emptied before page 1 loads because the observer only appends.
            adapter.clear();

            cargarEmpresas(currentPage);

            // The field is locked while a query is applied, so the text shown always matches the
            // list shown.
            binding.tilBuscar.setEndIconDrawable(R.drawable.ic_clear);

            // Deshabilita edición y oculta teclado
            binding.etBuscar.setEnabled(false);

            binding.etBuscar.setFocusable(false);

            binding.etBuscar.setFocusableInTouchMode(false);

            binding.etBuscar.clearFocus();

            if (imm != null && binding.etBuscar.getWindowToken() != null) {

                imm.hideSoftInputFromWindow(binding.etBuscar.getWindowToken(), 0);
            }

            isSearchMode = false;

        } else {

            // Modo limpiar: borrar texto, habilitar edición, mostrar teclado
            binding.etBuscar.setText("");

            // Clearing reloads the unfiltered list from page 1 and makes the field editable again
            // for a new query.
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

            cargarEmpresas(currentPage);

            // The mode flips only at the end of each branch, so each tap runs exactly one branch.
            isSearchMode = true;
        }
    }

    /**
     * Each call observes the LiveData returned for that page and appends the results to the
     * adapter. It stops observing the previous request, so a page of an older query that is still
     * pending is never appended.
     */
    private void cargarEmpresas(int page) {

        isLoading = true;

        binding.progressBar.setVisibility(View.VISIBLE);

        if (paginaEnCurso != null) {

            paginaEnCurso.removeObservers(getViewLifecycleOwner());
        }

        paginaEnCurso = viewModel.buscarEmpresas(currentSearch, page, PAGE_SIZE);

        paginaEnCurso
            .observe(getViewLifecycleOwner(), result -> {

                // Runs for every result, so a failed page does not leave loading stuck on.
                isLoading = false;

                binding.progressBar.setVisibility(View.GONE);

                if (result.isSuccess()) {

                    adapter.addEmpresas(result.data);

                    // With 13 rows the page is the last; with exactly 20 rows one more request is
                    // made, and the empty page it returns sets the flag.
                    if (result.data.size() < PAGE_SIZE) {

                        isLastPage = true;
                    }

                } else {

                    Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();

                    // An error also stops paging by scroll; a new search or clear resets the flag.
                    isLastPage = true;
                }
            });
    }

    /**
     * Used both for a tapped row and for a newly registered company.
     */
    private void seleccionarEmpresa(EmpresaDto empresa) {

        Bundle bundle = new Bundle();

        bundle.putParcelable(EMPRESA, empresa);

        getParentFragmentManager().setFragmentResult(EMPRESA_SELECCIONADA, bundle);

        dismiss();
    }

    /**
     * Same full-screen window layout as the registration dialog.
     */
    @Override
    public void onStart() {

        super.onStart();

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

        binding = null;
    }
}
