/*
 * Lists products in a RecyclerView through view binding, showing each description, a formatted
 * price and a best-seller badge, and reports row taps to the OnProductoClickListener given to the
 * constructor. setProductos replaces the whole list, and each ProductoViewHolder fills its row in
 * bind.
 */
package net.ixtenex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.ItemProductoBinding;
import net.ixtenex.app.models.ProductoDto;

public class ProductosAdapter extends RecyclerView.Adapter<ProductosAdapter.ProductoViewHolder> {
    private final List<ProductoDto> productos = new ArrayList<>();
    private final OnProductoClickListener listener;

    public interface OnProductoClickListener {
        void onProductoClick(ProductoDto producto);
    }

    public ProductosAdapter(OnProductoClickListener listener) {
        this.listener = listener;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the rows until the next call.
     */
    public void setProductos(List<ProductoDto> nuevosProductos) {
        productos.clear();
        productos.addAll(nuevosProductos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductoBinding binding = ItemProductoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductoViewHolder holder, int position) {
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    class ProductoViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductoBinding binding;

        public ProductoViewHolder(ItemProductoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ProductoDto producto) {
            // Nombre del producto
            binding.tvDescripcion.setText(producto.getDescripcion());

            // Conversión segura y formateada del precio
            try {
                // The price arrives as a string: "12.5" parses to 12.5 and is passed to the
                // precio_soles_formato resource, while a value such as "abc" shows precio_invalido
                // instead.
                double precio = Double.parseDouble(producto.getPrecioUnitario());
                binding.tvPrecio.setText(binding.getRoot().getContext().getString(R.string.precio_soles_formato, precio));
            } catch (NumberFormatException e) {
                binding.tvPrecio.setText(R.string.precio_invalido);
            }

            // Evento click
            binding.getRoot().setOnClickListener(v -> listener.onProductoClick(producto));

            // The badge shows only when getMasVendido() equals 1; any other value hides it, which
            // also clears it on recycled rows.
            binding.imgMasVendido.setVisibility(producto.getMasVendido() == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
