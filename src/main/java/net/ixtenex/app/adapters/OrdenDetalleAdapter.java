/*
 * Displays the editable lines of an order being built. The constructor receives the caller's list
 * and shows it directly; there is no setter, so the caller changes the list and notifies the
 * adapter. Each row shows the product description, the unit price placed into a string resource,
 * the quantity and optional terms. The increase, decrease and edit buttons and a long press only
 * report the row position; the listener does the actual change.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;

public class OrdenDetalleAdapter extends RecyclerView.Adapter<OrdenDetalleAdapter.ViewHolder> {

    public interface OnDetalleClickListener {
        void onAumentarCantidad(int position);
        void onReducirCantidad(int position);
        void onEditarDetalle(int position);
        void onDetalleLongClick(int position);
    }

    /**
     * Shared with the caller, which owns all changes to it.
     */
    private final List<OrdenPedidoCreaDetalleDto> detalles;
    private final OnDetalleClickListener listener;

    public OrdenDetalleAdapter(List<OrdenPedidoCreaDetalleDto> detalles, OnDetalleClickListener listener) {
        this.detalles = detalles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orden_detalle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrdenPedidoCreaDetalleDto det = detalles.get(position);

        // Both description and price come from the nested product, so getProductoDto must be
        // non-null for every line.
        holder.tvProductoDescripcion.setText(det.getProductoDto().getDescripcion());
        // The unit price is a format argument of precio_unitario_soles_formato, so currency and
        // layout come from resources.
        holder.tvPrecioUnitario.setText(holder.itemView.getContext().getString(R.string.precio_unitario_soles_formato, det.getProductoDto().getPrecioUnitario()));
        holder.tvCantidad.setText(String.valueOf(det.getCantidad()));

        String terminos = det.getTerminos();
        // Terms are shown only when they have non-whitespace text. Otherwise the view is set to
        // GONE, so a recycled row never keeps the previous line's terms.
        if (terminos != null && !terminos.trim().isEmpty()) {
            holder.tvTerminos.setVisibility(View.VISIBLE);
            holder.tvTerminos.setText(terminos);
        } else {
            holder.tvTerminos.setVisibility(View.GONE);
        }

        // Each callback receives the position passed to this bind. The listener has no null check
        // and must be supplied.
        holder.btnAumentar.setOnClickListener(v -> listener.onAumentarCantidad(position));
        holder.btnReducir.setOnClickListener(v -> listener.onReducirCantidad(position));
        holder.btnEditar.setOnClickListener(v -> listener.onEditarDetalle(position));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onDetalleLongClick(position);
            // Returning true consumes the long press, so the row does not also register a normal
            // click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return detalles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductoDescripcion, tvPrecioUnitario, tvCantidad, tvTerminos;
        ImageButton btnAumentar, btnReducir, btnEditar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductoDescripcion = itemView.findViewById(R.id.tvProductoDescripcion);
            tvPrecioUnitario = itemView.findViewById(R.id.tvPrecioUnitario);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            btnAumentar = itemView.findViewById(R.id.btnAumentarCantidad);
            btnReducir = itemView.findViewById(R.id.btnReducirCantidad);
            btnEditar = itemView.findViewById(R.id.btnEditarDetalle);
            tvTerminos = itemView.findViewById(R.id.tvTerminos);
        }
    }
}
