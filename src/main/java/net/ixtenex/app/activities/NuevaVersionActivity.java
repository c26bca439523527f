/*
 * Shown when the server reports a version other than the app's. It deletes the stored token, so a
 * later MainActivity start finds none and goes to login, and its download button opens the update
 * address from resources in any app that handles ACTION_VIEW.
 */
package net.ixtenex.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.ActivityNuevaVersionBinding;
import net.ixtenex.app.utils.Metodos;

public class NuevaVersionActivity extends AppCompatActivity {
    private ActivityNuevaVersionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityNuevaVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setupListeners();

        try {
            // Only the stored copy is removed here; SessionManager's in-memory token is left as it
            // is.
            Metodos.limpiarTokenDto(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void setupListeners() {
        binding.btnDescargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_update)));
                startActivity(intent);
            }
        });
    }
}
