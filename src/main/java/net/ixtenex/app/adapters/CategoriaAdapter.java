/*
 * Shows categories in a RecyclerView, one row per CategoriaDto with its description, and hands the
 * tapped row's item to the listener given at construction. setCategorias replaces the whole
 * contents and redraws every row. The adapter keeps its own list, so later edits to the list a
 * caller passed in do not change what is shown.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.databinding.ItemCategoriaBinding;
import net.ixtenex.app.models.CategoriaDto;

public class CategoriaAdapter extends RecyclerView.Adapter<CategoriaAdapter.CategoriaViewHolder> {

    /**
     * Final and refilled in place. Rows are read from it by position, so it must only change
     * through setCategorias, which notifies.
     */
    private final List<CategoriaDto> categorias = new ArrayList<>();
    private final OnCategoriaClickListener listener;
    public interface OnCategoriaClickListener {
        void onCategoriaClick(CategoriaDto categoria);
    }
    public CategoriaAdapter(OnCategoriaClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared before the copy, so nothing from the previous call remains. A null
     * argument makes addAll throw NullPointerException.
     */
    public void setCategorias(List<CategoriaDto> items) {
        categorias.clear();
        categorias.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoriaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoriaBinding binding = ItemCategoriaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoriaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriaViewHolder holder, int position) {
        holder.bind(categorias.get(position));
    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }

    class CategoriaViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoriaBinding binding;

        public CategoriaViewHolder(ItemCategoriaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CategoriaDto item) {
            binding.tvCategoriaDescripcion.setText(item.getDescripcion());

            // The click handler is set again on every bind, so a recycled row always reports the
            // item bound to it last. There is no null check, so the listener must not be null.
            binding.getRoot().setOnClickListener(v -> listener.onCategoriaClick(item));
        }
    }
}
