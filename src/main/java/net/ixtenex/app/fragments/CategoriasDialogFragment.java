/*
 * Shows the categories passed to newInstance in a two-column grid, with a search box that narrows
 * them by case-insensitive substring match on the description. The full list travels in the
 * fragment arguments and is restored in onCreate; filtering fills a separate list for the adapter
 * and leaves the full list unchanged. Tapping a category publishes it as a fragment result on the
 * parent FragmentManager and closes the dialog, so the caller must listen for
 * CATEGORIA_SELECCIONADA and read the CATEGORIA entry.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ixtenex.app.adapters.CategoriaAdapter;
import net.ixtenex.app.databinding.DialogCategoriasBinding;
import net.ixtenex.app.models.CategoriaDto;
import net.ixtenex.app.utils.Metodos;

public class CategoriasDialogFragment extends DialogFragment {
    private DialogCategoriasBinding binding;
    private CategoriaAdapter categoriasAdapter;
    /**
     * Full list from the arguments; stays empty if the fragment was created without arguments.
     */
    private List<CategoriaDto> categorias = new ArrayList<>();
    /**
     * Reused list of search results, cleared on each filter pass.
     */
    private List<CategoriaDto> categoriasFiltradas = new ArrayList<>();
    public static final String LISTA_CATEGORIAS = "lista_categorias";
    public static final String CATEGORIA_SELECCIONADA = "categoria_seleccionada";
    public static final String CATEGORIA = "categoria";

    public static CategoriasDialogFragment newInstance(List<CategoriaDto> categorias) {
        CategoriasDialogFragment fragment = new CategoriasDialogFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle stores Parcelable lists as ArrayList.
        args.putParcelableArrayList(LISTA_CATEGORIAS, new ArrayList<>(categorias));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            categorias = getArguments().getParcelableArrayList(LISTA_CATEGORIAS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        binding = DialogCategoriasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoriasAdapter = new CategoriaAdapter(dto -> categoriaOnClick(dto));
        binding.recyclerViewCategorias.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerViewCategorias.setAdapter(categoriasAdapter);
        categoriasAdapter.setCategorias(categorias);
        // The clear icon starts hidden and is shown only while the search text is non-empty.
        binding.layoutBuscarCategoria.setEndIconVisible(false);
        setupListeners();

    }

    private void setupListeners() {
        binding.etBuscarCategoria.setOnEditorActionListener((v, actionId, event) -> {
            // Whether the editor action counts as handled is decided by Metodos.ocultarTeclado.
            return Metodos.ocultarTeclado(v, actionId, event);
        });
        binding.layoutBuscarCategoria.setEndIconOnClickListener(view -> {
            // Clearing the text fires the watcher, which hides the icon and restores the full
            // list.
            binding.etBuscarCategoria.setText("");
        });

        binding.etBuscarCategoria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.layoutBuscarCategoria.setEndIconVisible(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after the edit is applied, so it always sees the whole current
                // text.
                filtrarCategorias(s.toString());
            }
        });
    }

    private void categoriaOnClick(CategoriaDto dto) {
        Bundle result = new Bundle();
        result.putParcelable(CATEGORIA, dto);
        // The result is set on the parent FragmentManager, so only a listener registered there
        // under CATEGORIA_SELECCIONADA receives it.
        getParentFragmentManager().setFragmentResult(CATEGORIA_SELECCIONADA, result);
        dismiss();
    }

    private void filtrarCategorias(String texto) {
        categoriasFiltradas.clear();

        // Empty search text shows every category again.
        if (texto.isEmpty()) {
            categoriasFiltradas.addAll(categorias);
        } else {
            // Both sides are lowercased with the default locale; for example "BEB" becomes "beb"
            // and matches the description "Bebidas".
            String textoMinuscula = texto.toLowerCase(Locale.getDefault());
            for (CategoriaDto categoria : categorias) {
                String nombreMinuscula = categoria.getDescripcion().toLowerCase(Locale.getDefault());
                if (nombreMinuscula.contains(textoMinuscula)) {
                    categoriasFiltradas.add(categoria);
                }
            }
        }

        categoriasAdapter.setCategorias(categoriasFiltradas);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
