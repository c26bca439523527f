/*
 * Shows hotel rooms, each row giving the room number, the guest's full name and the arrival and
 * departure dates. setHabitaciones stores the caller's list directly and redraws all rows. Tapping
 * a row passes its HabitacionDto to the listener when one is set.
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
import net.ixtenex.app.models.HabitacionDto;

public class HabitacionAdapter extends RecyclerView.Adapter<HabitacionAdapter.HabitacionViewHolder> {

    private List<HabitacionDto> habitaciones = new ArrayList<>();
    /**
     * May be null: clicks are then ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HabitacionDto habitacion);
    }

    public HabitacionAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes to it appear only after another
     * notify. Null is accepted, and getItemCount then reports 0 rows.
     */
    public void setHabitaciones(List<HabitacionDto> habitaciones) {
        this.habitaciones = habitaciones;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HabitacionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habitacion, parent, false);
        return new HabitacionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HabitacionViewHolder holder, int position) {
        HabitacionDto habitacion = habitaciones.get(position);
        holder.bind(habitacion);
        // The handler is replaced on every bind, so a recycled row reports the room it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(habitacion);
            }
        });
    }

    @Override
    public int getItemCount() {
        return habitaciones != null ? habitaciones.size() : 0;
    }

    public class HabitacionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNroHabitacion, tvNombre, tvFechas;

        public HabitacionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNroHabitacion = itemView.findViewById(R.id.tvNroHabitacion);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvFechas = itemView.findViewById(R.id.tvFechas);
        }

        public void bind(HabitacionDto habitacion) {
            tvNroHabitacion.setText(habitacion.getNroHabitacion());
            // The full name is given names plus one space plus surnames.
            tvNombre.setText(habitacion.getNombres() + " " + habitacion.getApellidos());
            // Shows the arrival and departure values joined by " - ", in whatever form the DTO
            // returns them.
            tvFechas.setText(habitacion.getFechallegada() + " - " + habitacion.getFechasalida());
        }
    }
}
