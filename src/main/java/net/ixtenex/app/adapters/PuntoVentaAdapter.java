/*
 * Lists sales points in a RecyclerView, one text row per PuntoVentaDto, and passes the tapped item
 * to the OnItemClickListener given at construction when that listener is not null. setPuntosVenta
 * swaps in a new list and redraws every row.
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
import net.ixtenex.app.models.PuntoVentaDto;

public class PuntoVentaAdapter extends RecyclerView.Adapter<PuntoVentaAdapter.ViewHolder> {

    private List<PuntoVentaDto> puntosVenta = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PuntoVentaDto puntoVenta);
    }

    public PuntoVentaAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setPuntosVenta(List<PuntoVentaDto> puntosVenta) {
        // The given list is kept by reference rather than copied, so later changes to it affect
        // getItemCount and binding but are only redrawn after a notify call.
        this.puntosVenta = puntosVenta;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_punto_venta, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PuntoVentaDto puntoVenta = puntosVenta.get(position);
        holder.descripcion.setText(puntoVenta.getDescripcion());
        // The handler captures the DTO bound at this moment, and rebinding a recycled holder
        // replaces it with the new row's item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(puntoVenta);
            }
        });
    }

    @Override
    public int getItemCount() {
        return puntosVenta.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView descripcion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            descripcion = itemView.findViewById(R.id.txtDescripcion);
        }
    }
}
