/*
 * Shows the lines of a pre-bill in a RecyclerView, one row per PrecuentaDetalleDto, with
 * description, quantity and subtotals in two currencies. Rows whose estado equals 1 show a label
 * that passes the detail to OnComprobanteClickListener. After habilitarSeleccion each row also
 * shows a checkbox, whose state is kept as row positions that getDetallesSeleccionados maps back
 * to DTOs. Call habilitarSeleccion before setPrecuentaDetalles if every row should start checked,
 * because only loading data fills the selection.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ixtenex.app.R;
import net.ixtenex.app.models.PrecuentaDetalleDto;

public class PrecuentaDetalleAdapter extends RecyclerView.Adapter<PrecuentaDetalleAdapter.ViewHolder> {

    private List<PrecuentaDetalleDto> detalles = new ArrayList<>();
    private OnComprobanteClickListener onComprobanteClickListener;

    /**
     * Holds row indexes, not ids, so it only matches the list currently held and is emptied
     * whenever a new list is set.
     */
    private final Set<Integer> detallesSeleccionados = new HashSet<>();
    private boolean seleccionHabilitada = false;
    private OnSeleccionChangedListener onSeleccionChangedListener;


    public void setOnComprobanteClickListener(OnComprobanteClickListener listener) {
        this.onComprobanteClickListener = listener;
    }

    public interface OnComprobanteClickListener {
        void onComprobanteClick(PrecuentaDetalleDto detalle);
    }

    public interface OnSeleccionChangedListener {
        void onSeleccionChanged();
    }

    public void setPrecuentaDetalles(List<PrecuentaDetalleDto> detalles) {
        // The incoming list is copied, so later changes to the caller's list need another call to
        // show; null becomes an empty list.
        this.detalles = detalles != null ? new ArrayList<>(detalles) : new ArrayList<>();
        detallesSeleccionados.clear();
        // Si está en modo selección, seleccionar todos por defecto
        if (seleccionHabilitada) {
            // For example, three details loaded while selection is enabled give {0, 1, 2}.
            for (int i = 0; i < this.detalles.size(); i++) {
                detallesSeleccionados.add(i);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Only shows the checkboxes and stores the listener; no positions are added, so rows already
     * loaded stay unchecked until the next setPrecuentaDetalles.
     */
    public void habilitarSeleccion(OnSeleccionChangedListener listener) {
        this.seleccionHabilitada = true;
        this.onSeleccionChangedListener = listener;
        notifyDataSetChanged();
    }

    public List<PrecuentaDetalleDto> getDetallesSeleccionados() {
        List<PrecuentaDetalleDto> seleccionados = new ArrayList<>();
        // Positions outside the current list are skipped, and the result follows the set's
        // iteration order. With {0, 2} selected out of three rows, rows 0 and 2 are returned.
        for (int pos : detallesSeleccionados) {
            if (pos >= 0 && pos < detalles.size()) {
                seleccionados.add(detalles.get(pos));
            }
        }
        return seleccionados;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_precuenta_detalle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrecuentaDetalleDto detalle = detalles.get(position);
        holder.tvProductoDescripcion.setText(detalle.getDescripcion());
        holder.tvPrecioPEN.setText(detalle.getStrSubTotalSoles());
        holder.tvPrecioUSD.setText(detalle.getStrSubTotalDolares());
        holder.tvCantidad.setText(String.valueOf(detalle.getCantidad()));

        // Comparing from the constant side makes a null estado count as not billed instead of
        // throwing.
        boolean documentoFacturado = Integer.valueOf(1).equals(detalle.getEstado());
        holder.tvComprobanteEstado.setVisibility(documentoFacturado ? View.VISIBLE : View.GONE);

        // With no listener registered the label gets no click handler; with one, clicks on a
        // detail without a transaccionDocumentoID are ignored.
        holder.tvComprobanteEstado.setOnClickListener(onComprobanteClickListener == null ? null : v -> {
            if (detalle.getTransaccionDocumentoID() != null) {
                onComprobanteClickListener.onComprobanteClick(detalle);
            }
        });
        holder.cbFacturar.setVisibility(seleccionHabilitada ? View.VISIBLE : View.GONE);
        // The old listener is detached first so setChecked on a recycled holder does not write its
        // previous row's state into the selection.
        holder.cbFacturar.setOnCheckedChangeListener(null);
        holder.cbFacturar.setChecked(detallesSeleccionados.contains(position));
        holder.cbFacturar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the box is toggled, not captured at bind time; NO_POSITION
            // means the holder is no longer bound and the change is dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (isChecked) {
                    detallesSeleccionados.add(adapterPosition);
                } else {
                    detallesSeleccionados.remove(adapterPosition);
                }
                if (onSeleccionChangedListener != null) {
                    onSeleccionChangedListener.onSeleccionChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detalles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductoDescripcion, tvPrecioPEN, tvPrecioUSD, tvCantidad,
                tvComprobanteEstado;
        CheckBox cbFacturar;
        public ViewHolder(View itemView) {
            super(itemView);
            tvProductoDescripcion = itemView.findViewById(R.id.tvProductoDescripcion);
            tvPrecioPEN = itemView.findViewById(R.id.tvPrecioPEN);
            tvPrecioUSD = itemView.findViewById(R.id.tvPrecioUSD);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            tvComprobanteEstado = itemView.findViewById(R.id.tvComprobanteEstado);
            cbFacturar = itemView.findViewById(R.id.cbFacturar);
        }
    }
}
