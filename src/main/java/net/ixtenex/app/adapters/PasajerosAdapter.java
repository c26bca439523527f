/*
 * Lists passengers using one list the adapter owns. setPasajeros replaces the contents,
 * addPasajeros appends a page and clear empties the list, each followed by the matching notify
 * call. Each row shows the full name, the document as type and number, and the nationality or a
 * fallback text. Tapping a row passes its PasajeroDto to the listener when one is set.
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
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.utils.Metodos;

public class PasajerosAdapter extends RecyclerView.Adapter<PasajerosAdapter.PasajeroViewHolder> {

    private List<PasajeroDto> pasajeros = new ArrayList<>();
    /**
     * May be null: clicks are then ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PasajeroDto pasajero);
    }

    public PasajerosAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and copies the elements, so later edits to the caller's list do not reach the rows.
     * Every row is redrawn.
     */
    public void setPasajeros(List<PasajeroDto> nuevosPasajeros) {
        pasajeros.clear();
        pasajeros.addAll(nuevosPasajeros);
        notifyDataSetChanged();
    }

    /**
     * Only the new range is announced. For example, 15 rows plus 5 new ones calls
     * notifyItemRangeInserted(15, 5). A null list throws in addAll.
     */
    public void addPasajeros(List<PasajeroDto> nuevosPasajeros) {
        int startPos = pasajeros.size();
        pasajeros.addAll(nuevosPasajeros);
        notifyItemRangeInserted(startPos, nuevosPasajeros.size());
    }

    /**
     * Uses a full data-set change because all rows are removed at once.
     */
    public void clear() {
        pasajeros.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PasajeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pasajero, parent, false);
        return new PasajeroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PasajeroViewHolder holder, int position) {
        PasajeroDto pasajero = pasajeros.get(position);
        holder.bind(pasajero);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(pasajero);
        });
    }

    @Override
    public int getItemCount() {
        return pasajeros.size();
    }

    public static class PasajeroViewHolder extends RecyclerView.ViewHolder {

        TextView txtNombre, txtDocumento, txtPais;

        public PasajeroViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNombre = itemView.findViewById(R.id.txtNombre);
            txtDocumento = itemView.findViewById(R.id.txtDocumento);
            txtPais = itemView.findViewById(R.id.txtPais);
        }

        public void bind(PasajeroDto pasajero) {
            txtNombre.setText(pasajero.getNombres() + " " + pasajero.getApellidos());
            // Shows the document as "type: number".
            txtDocumento.setText(pasajero.getTipoDocumentoIdentidad() + ": " + pasajero.getNumeroIdentidad());

            // When Metodos.isNullOrBlank reports no nationality, a fixed fallback string is shown.
            // This always overwrites the text, so a recycled row never keeps the previous
            // passenger's country.
            boolean esVacio = Metodos.isNullOrBlank(pasajero.getNacionalidad());
            if (!esVacio) {
                txtPais.setText(itemView.getContext().getString(R.string.nacionalidad_formato, pasajero.getNacionalidad()));
            } else {
                txtPais.setText(R.string.nacionalidad_no_disponible);
            }
        }
    }
}
