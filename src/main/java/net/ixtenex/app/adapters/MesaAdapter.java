/*
 * Shows restaurant tables as cards. Each card gives the description, number of people, room number
 * or a dash, and optional client and waiter lines. The card color and status icon come from the
 * table's comandaId. setMesas stores the caller's list and redraws every card. Tapping a card
 * passes its MesaDto to the listener when one is set. The bindTexto helper hides a text line that
 * has no content, so cards without a client or waiter shrink instead of showing blank lines.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.models.MesaDto;

public class MesaAdapter extends RecyclerView.Adapter<MesaAdapter.MesaViewHolder> {

    private List<MesaDto> mesas = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MesaDto mesa);
    }

    public MesaAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMesas(List<MesaDto> mesas) {
        // Keeps the caller's list object, not a copy, and must be non-null because getItemCount
        // calls size on it directly.
        this.mesas = mesas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MesaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mesa, parent, false);
        return new MesaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MesaViewHolder holder, int position) {
        MesaDto mesa = mesas.get(position);

        holder.txtDescripcion.setText(mesa.getDescripcion());
        holder.txtPersonas.setText(mesa.getNroPersonas().toString());
        // A table with no room gets an em dash placeholder instead of blank text.
        holder.txtHabitacion.setText(mesa.getHabitacion() != null ? mesa.getHabitacion().getNro() : "\u2014");

        bindTexto(holder.txtCliente, mesa.getCliente());
        // The "Mozo: " prefix is added only when the name has non-blank text. Otherwise null is
        // passed, so bindTexto hides the waiter line instead of showing a bare prefix.
        bindTexto(holder.txtMozo, mesa.getNombreMozo() != null && !mesa.getNombreMozo().trim().isEmpty() ? "Mozo: " + mesa.getNombreMozo() : null);

        int colorRes;
        // comandaId encodes table state. "0" means free, with the icon hidden. "-1", an empty
        // string or null means blocked. Any other value means occupied.
        String comandaId = mesa.getComandaId() == null ? "" : mesa.getComandaId();
        switch (comandaId) {
            case "0":
                colorRes = R.color.mesa_disponible;
                // The icon is hidden here, so the other branches must set it VISIBLE again; a
                // recycled holder may arrive with it hidden.
                holder.imgEstado.setVisibility(View.GONE);
                break;

            case "-1":
                colorRes = R.color.mesa_bloqueada;
                holder.imgEstado.setImageResource(R.drawable.ic_bloqueado);
                holder.imgEstado.setVisibility(View.VISIBLE);
                break;

            default:
                // Visibility is set before the branch, so both outcomes below show the icon, even
                // on a holder last used for a free table.
                holder.imgEstado.setVisibility(View.VISIBLE);
                // An empty id reaches default because only "0" and "-1" have cases. For example ""
                // gives the blocked color and lock icon, and "15" gives the occupied color and
                // cutlery icon.
                if (comandaId.isEmpty()) {
                    colorRes = R.color.mesa_bloqueada;
                    holder.imgEstado.setImageResource(R.drawable.ic_bloqueado);
                } else {
                    colorRes = R.color.mesa_ocupada;
                    holder.imgEstado.setImageResource(R.drawable.ic_cubiertos);
                }
                break;
        }

        // ContextCompat.getColor turns the chosen color resource id into an actual color value for
        // the card background.
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), colorRes));

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(mesa);
            }
        });
    }

    /**
     * Trims the text and hides the view when it is null or only whitespace. For example "  A  "
     * shows as "A", and "   " hides the view. Setting "" when hiding also clears text left over
     * from a recycled holder.
     */
    private static void bindTexto(TextView view, String texto) {
        boolean vacio = (texto == null || texto.trim().isEmpty());
        view.setText(vacio ? "" : texto.trim());
        view.setVisibility(vacio ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mesas.size();
    }

    public static class MesaViewHolder extends RecyclerView.ViewHolder {
        TextView txtDescripcion, txtPersonas, txtHabitacion, txtCliente, txtMozo;
        CardView cardView;
        ImageView imgEstado;

        public MesaViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDescripcion = itemView.findViewById(R.id.txtDescripcion);
            txtPersonas = itemView.findViewById(R.id.txtNroPersonas);
            txtHabitacion = itemView.findViewById(R.id.txtHabitacionNro);
            txtCliente = itemView.findViewById(R.id.txtCliente);
            txtMozo = itemView.findViewById(R.id.txtMozo);
            cardView = itemView.findViewById(R.id.cardMesa);
            imgEstado = itemView.findViewById(R.id.imgEstado);
        }
    }
}
