/*
 * Shows a given observation text in a Material alert dialog with a close button and a transparent
 * window background. The text travels in the fragment arguments set by newInstance.
 */
package net.ixtenex.app.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.ixtenex.app.databinding.DialogPizarraBinding;

public class PizarraDialogFragment extends DialogFragment {

    private static final String ARG_OBSERVACION = "observacion";

    public static PizarraDialogFragment newInstance(String observacion) {
        PizarraDialogFragment fragment = new PizarraDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OBSERVACION, observacion);
        // Stored in the arguments, so the framework restores it when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments the text falls back to an empty string.
        String observacion = getArguments() != null ?
                getArguments().getString(ARG_OBSERVACION) : "";

        DialogPizarraBinding binding = DialogPizarraBinding.inflate(getLayoutInflater());
        binding.tvObservacionPizarra.setText(observacion);

        binding.btnCerrarPizarra.setOnClickListener(v -> dismiss());

        Dialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setView(binding.getRoot())
                .create();

        if (dialog.getWindow() != null) {
            // A transparent window lets only the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }
}
