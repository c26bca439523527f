/*
 * Lets the user set a hotel code and an API base URL, prefilled from Metodos.leerApiConfig or with
 * the default URL when nothing is stored. On accept both fields are validated together, then the
 * config is saved, given to ApiService and passed to the optional listener before the dialog
 * closes. The code field's watcher resets the URL whenever the code changes, so the fields are
 * filled before listeners are attached.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.DialogApiConfigDialogBinding;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.ApiConfig;
import net.ixtenex.app.utils.Metodos;

public class ApiConfigDialogFragment extends DialogFragment {
    private DialogApiConfigDialogBinding binding;
    /**
     * Optional callback; when null the config is still saved and applied, but nobody is notified.
     */
    private OnApiConfigSetListener listener;

    public interface OnApiConfigSetListener {
        void onApiConfigSet(ApiConfig config);
    }

    public void setOnApiConfigSetListener(OnApiConfigSetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogApiConfigDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A failure while reading the stored config is rethrown unchecked, so the dialog
            // crashes instead of falling back to the default URL.
            ApiConfig config = Metodos.leerApiConfig(getContext());
            if (config != null) {
                binding.edtCodigo.setText(config.getHotelCodigo());
                binding.edtApiUrl.setText(config.getApiUrl());
            }
            else {
                binding.edtApiUrl.setText("https://api.posapp.example/");
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Must come after the setText calls above, or filling the code would fire the watcher and
        // replace the stored URL with the default.
        setupListeners();
    }

    private void setupListeners() {
        binding.btnCancelar.setOnClickListener(v -> dismiss());
        binding.btnAceptar.setOnClickListener(v -> {
            btnAceptaOnClick();
        });
        // The end icon of the URL field puts the default URL back.
        binding.lEditUrlApi.setEndIconOnClickListener(v -> {
            binding.edtApiUrl.setText("https://api.posapp.example/");
        });

        // Changing the hotel code restores the default API URL
        binding.edtCodigo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including each typed character, so a custom URL is lost as
                // soon as the code is touched.
                binding.edtApiUrl.setText("https://api.posapp.example/");
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }

        });
    }

    private void btnAceptaOnClick() {
        String apiUrl = binding.edtApiUrl.getText().toString().trim();
        String hotelCodigo = binding.edtCodigo.getText().toString().trim();

        // Every check runs even after a failure, so both fields can show their errors at once.
        boolean isValid = true;
        if (TextUtils.isEmpty(hotelCodigo)) {
            binding.edtCodigo.setError(getString(R.string.error_codigo_required));
            isValid = false;
        }
        
        if (TextUtils.isEmpty(apiUrl)) {
            binding.edtApiUrl.setError(getString(R.string.error_api_url_required));
            isValid = false;
        } else if (!Metodos.esUrlValida(apiUrl)) {
            binding.edtApiUrl.setError(getString(R.string.error_api_url_invalid));
            isValid = false;
        } else if (!apiUrl.startsWith("https")) {
            binding.edtApiUrl.setError(getString(R.string.url_required_ssl));
            isValid = false;
        }
        
        if (isValid) {
            try {
                // The config is persisted first, then ApiService is pointed at the new URL, then
                // the listener is told, so the listener sees the config already in effect.
                ApiConfig config = new ApiConfig(hotelCodigo, apiUrl);
                Metodos.guardarApiConfig(getContext(), config);
                ApiService.setUrl(apiUrl);

                if (listener != null) {
                    listener.onApiConfigSet(config);
                }
                dismiss();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to full width with height fitting the content; the window only
        // exists once the dialog is shown, hence onStart and the null checks.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
