/*
 * Lists companies in pages. addEmpresas appends a batch after the rows already shown and clear
 * empties the list. Both work on one list that the adapter owns. Each row shows the name, the RUC
 * placed into the ruc_formato string resource, and the address. Tapping a row passes its
 * EmpresaDto to the listener.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.models.EmpresaDto;

public class EmpresasAdapter extends RecyclerView.Adapter<EmpresasAdapter.EmpresaViewHolder> {

    private final List<EmpresaDto> empresas = new ArrayList<>();
    private final OnItemClickListener listener;

    public EmpresasAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the new range is announced, so existing rows keep their views and scroll position. For
     * example, 20 rows plus a batch of 10 calls notifyItemRangeInserted(20, 10), which covers
     * positions 20 to 29. A null batch throws in addAll.
     */
    public void addEmpresas(List<EmpresaDto> nuevasEmpresas) {
        int startPos = empresas.size();
        empresas.addAll(nuevasEmpresas);
        notifyItemRangeInserted(startPos, nuevasEmpresas.size());
    }

    /**
     * Uses a full data-set change because every row is removed at once.
     */
    public void clear() {
        empresas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmpresaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empresa, parent, false);
        return new EmpresaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmpresaViewHolder holder, int position) {
        EmpresaDto empresa = empresas.get(position);

        holder.nombre.setText(empresa.getNombre());
        // The RUC is a format argument of ruc_formato, so the label text around it comes from
        // resources.
        holder.ruc.setText(holder.itemView.getContext().getString(R.string.ruc_formato, empresa.getRuc()));
        holder.direccion.setText(empresa.getDireccion());

        // The listener is called without a null check and must be supplied.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(empresa));
    }

    @Override
    public int getItemCount() {
        return empresas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(EmpresaDto empresa);
    }

    static class EmpresaViewHolder extends RecyclerView.ViewHolder {
        final TextView nombre;
        final TextView ruc;
        final TextView direccion;

        EmpresaViewHolder(@NonNull View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.txtNombreEmpresa);
            ruc = itemView.findViewById(R.id.txtRucEmpresa);
            direccion = itemView.findViewById(R.id.txtDireccionEmpresa);
        }
    }
}
