/*
 * Shows a list of terms as checkboxes and tracks the checked ones by term id in seleccionados, so
 * the selection does not depend on row positions. setTerminos loads the list and clears any
 * selection, so setSeleccionados must come after it to preselect ids. obtenerSeleccionados returns
 * the checked terms in list order.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ixtenex.app.databinding.ItemTerminoBinding;
import net.ixtenex.app.models.TerminoDto;

public class TerminosAdapter extends RecyclerView.Adapter<TerminosAdapter.TerminoViewHolder> {

    private List<TerminoDto> terminos = new ArrayList<>();
    /**
     * Holds ids, not positions; ids that match no loaded term stay in the set but are never
     * returned.
     */
    private Set<Integer> seleccionados = new HashSet<>();

    // Setter para recibir la lista de términos
    public void setTerminos(List<TerminoDto> terminos) {
        this.terminos.clear();
        this.seleccionados.clear();
        this.terminos.addAll(terminos);
        notifyDataSetChanged();
    }

    // Método para establecer los términos ya seleccionados
    public void setSeleccionados(Set<Integer> idsSeleccionados) {
        seleccionados.clear();
        if (idsSeleccionados != null) {
            seleccionados.addAll(idsSeleccionados);
        }
        // Every row is redrawn so each checkbox reflects the new set.
        notifyDataSetChanged();
    }

    // Método para obtener los términos seleccionados
    public List<TerminoDto> obtenerSeleccionados() {
        List<TerminoDto> seleccionadoList = new ArrayList<>();
        for (TerminoDto t : terminos) {
            // Terms are walked in list order, so with terms 5, 7 and 9 loaded and {9, 5} selected,
            // the result is term 5 then term 9.
            if (seleccionados.contains(t.getId())) {
                seleccionadoList.add(t);
            }
        }
        return seleccionadoList;
    }

    @NonNull
    @Override
    public TerminoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTerminoBinding binding = ItemTerminoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TerminoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TerminoViewHolder holder, int position) {
        TerminoDto termino = terminos.get(position);

        // Evitar que el listener anterior reaccione a setChecked
        holder.binding.checkBox.setOnCheckedChangeListener(null);

        holder.binding.checkBox.setText(termino.getDescripcion());
        holder.binding.checkBox.setChecked(seleccionados.contains(termino.getId()));

        holder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Integer id = termino.getId();
            // A term with no id is not recorded, so toggling its box leaves the selection
            // unchanged.
            if (id == null) return;

            if (isChecked) {
                seleccionados.add(id);
            } else {
                seleccionados.remove(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return terminos.size();
    }

    static class TerminoViewHolder extends RecyclerView.ViewHolder {
        ItemTerminoBinding binding;

        public TerminoViewHolder(ItemTerminoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
