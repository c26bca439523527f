/*
 * Turns the API's print sequence into ESC/POS text with Ticket, then sends it in one write over an
 * RFCOMM socket to a bonded printer. print runs its steps in order: it builds the text, checks the
 * adapter, chooses the device from the saved printer config, then connects. Each failure stops the
 * sequence with a toast instead of throwing. The Activity is kept for the system service, the
 * config and the toasts.
 */
package net.ixtenex.app.utils.printer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.ixtenex.app.R;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;

/**
 * Imprime en la impresora bluetooth configurada la secuencia de impresión que envía la API
 * (source-print). La impresora es el dispositivo emparejado cuyo nombre es el nombreImpresora de
 * una impresora bluetooth de la configuración: primero la de precuenta, luego la de comprobante.
 * Los permisos de bluetooth los pide quien llama antes de print().
 */
public class PrinterBluetouch {
    private static final String TAG = "PrinterBluetouch";
    /** Perfil de puerto serie (SPP) de las impresoras bluetooth. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** Ticket arma un byte por carácter y evita en el QR los bytes 0x80-0x9F, que esta página no pasa tal cual. */
    private static final Charset CHARSET = Charset.forName("windows-1252");

    private final Activity activity;
    private final List<String> sequence;

    public PrinterBluetouch(Activity activity, List<String> sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @SuppressLint("MissingPermission")
    public void print() {
        String source;
        try {
            // The sequence is parsed before any bluetooth work, so a malformed sequence shows its
            // message without touching the adapter.
            source = new Ticket(sequence).getEscPosSource();
        } catch (RuntimeException e) {
            Log.e(TAG, "Error al procesar la secuencia de impresion", e);
            mostrarMensaje(R.string.error_procesar_impresion);
            return;
        }
        // Ticket devuelve null cuando las columnas no caben en la línea.
        if (source == null) {
            mostrarMensaje(R.string.impresion_formato_error_mensaje);
            return;
        }

        BluetoothManager manager = activity.getSystemService(BluetoothManager.class);
        // A device with no bluetooth gives a null manager or adapter; that case and a disabled
        // adapter share one message.
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled()) {
            mostrarMensaje(R.string.error_conectar_impresora);
            return;
        }

        BluetoothDevice impresora;
        try {
            // Any exception raised while reading the saved config, including a parse failure, is
            // caught here, so this step never makes print throw.
            impresora = buscarImpresora(Metodos.leerPrinterConfig(activity), adapter.getBondedDevices());
        } catch (Exception e) {
            Log.e(TAG, "Error al leer configuracion de impresoras", e);
            mostrarMensaje(R.string.error_leer_configuracion_impresoras);
            return;
        }
        if (impresora == null) {
            mostrarMensaje(R.string.impresora_no_encontrada_mensaje);
            return;
        }

        // try-with-resources closes the socket after the flush, and also when connect or write
        // fails, so no link stays open. connect blocks the calling thread until the link is made
        // or fails.
        try (BluetoothSocket socket = impresora.createRfcommSocketToServiceRecord(SPP_UUID)) {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            // The whole ticket goes out as one byte array in CHARSET; characters that charset
            // cannot map are replaced rather than raising an error.
            out.write(source.getBytes(CHARSET));
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "Error al imprimir en la impresora bluetooth", e);
            mostrarMensaje(R.string.impresora_conexion_error_mensaje);
        }
    }

    /**
     * Returns the first bonded device whose trimmed name equals the trimmed nombreImpresora,
     * trying the precuenta printer before the comprobante one. Entries that are null, not marked
     * bluetooth (a null flag counts as false) or nameless are skipped. With two bluetooth printers
     * configured, the precuenta one wins whenever it is bonded.
     */
    @SuppressLint("MissingPermission")
    private BluetoothDevice buscarImpresora(PrinterConfig printerConfig, Set<BluetoothDevice> emparejados) {
        if (printerConfig == null || emparejados == null) return null;
        ImpresoraIxtenexDto[] impresoras = {printerConfig.getImpresoraPrecuenta(), printerConfig.getImpresoraComprobante()};
        for (ImpresoraIxtenexDto impresora : impresoras) {
            if (impresora == null || !Boolean.TRUE.equals(impresora.getEsBluetooth())
                    || impresora.getNombreImpresora() == null) continue;
            for (BluetoothDevice device : emparejados) {
                if (device.getName() != null && device.getName().trim().equals(impresora.getNombreImpresora().trim())) {
                    return device;
                }
            }
        }
        return null;
    }

    private void mostrarMensaje(int mensaje) {
        Toast.makeText(activity, mensaje, Toast.LENGTH_SHORT).show();
    }
}
