/*
 * Shows the line items of a receipt as read-only rows: name, quantity, unit price and subtotal.
 * setDetalles swaps in a fresh copy of the caller's list and redraws everything. Prices pass
 * through formatear, which turns null into blank text and a number into two decimals. No click
 * handling is attached.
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
import java.util.Locale;

import net.ixtenex.app.R;
import net.ixtenex.app.models.ComprobanteDetalleDto;

public class ComprobanteDetalleAdapter extends RecyclerView.Adapter<ComprobanteDetalleAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setDetalles and never changed in place afterward.
     */
    private List<ComprobanteDetalleDto> detalles = new ArrayList<>();

    public void setDetalles(List<ComprobanteDetalleDto> nuevosDetalles) {
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing. A non-null
        // list is copied, so later edits to the caller's list do not reach the rows without
        // another call here.
        this.detalles = nuevosDetalles == null ? new ArrayList<>() : new ArrayList<>(nuevosDetalles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comprobante_detalle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ComprobanteDetalleDto item = detalles.get(position);
        holder.tvNombre.setText(item.getNombre());
        // String.valueOf makes sure the quantity is shown as text and is not taken as a string
        // resource id by setText.
        holder.tvCantidad.setText(String.valueOf(item.getCantidad()));
        // Formateo con Locale.US para garantizar punto decimal
        holder.tvPrecio.setText(formatear(item.getPrecio()));
        holder.tvSubtotal.setText(formatear(item.getSubtotal()));
    }

    /**
     * A null value shows as blank text, not "null". %.2f always gives two decimals, so 12.5
     * becomes "12.50" and 3.456 becomes "3.46".
     */
    private String formatear(Double valor) {
        return valor == null ? "" : String.format(Locale.US, "%.2f", valor);
    }

    @Override
    public int getItemCount() {
        return detalles.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNombre, tvCantidad, tvPrecio, tvSubtotal;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombre   = itemView.findViewById(R.id.tvDetalleNombre);
            tvCantidad = itemView.findViewById(R.id.tvDetalleCantidad);
            tvPrecio   = itemView.findViewById(R.id.tvDetallePrecio);
            tvSubtotal = itemView.findViewById(R.id.tvDetalleSubtotal);
        }
    }
}
