/*
 * Static helpers used across the app: Gson conversion, small string checks, keyboard hiding, and
 * encrypted persistence of the token, login data, API configuration and printer configuration.
 * Each saved object becomes JSON, is encrypted with DESede and Base64-encoded, and is then written
 * under its own key in the private PREF_NAME preferences file; the matching reader reverses those
 * steps. An empty stored string means nothing is saved, which is why the clear methods write ""
 * instead of removing the key. Crypto and parsing failures are not caught and reach the caller.
 */
package net.ixtenex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.models.TokenDto;

public class Metodos {
    private static final String PREF_NAME = "PREF_NAME";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_URL_API = "KEY_URL_API";
    private static final String KEY_PRINTER_CONFIG = "KEY_PRINTER_CONFIG";
    private static final String KEY_LOGIN = "KEY_LOGIN";
    /**
     * Every encrypt and decrypt call derives its key from this constant. Changing it makes every
     * value already stored in preferences impossible to decrypt.
     */
    private static final String keyEncrypt = "<ENCRYPTION_KEY>";

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    public static void guardarTokenDto(Context context, TokenDto token) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // getMd5 is true here and in every other save and read, so stored values always use the
        // MD5-derived key.
        String tokenEncript = encrypt(toJson(token), true);
        editor.putString(KEY_TOKEN, tokenEncript);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate leerTokenDto already sees the new value.
        editor.apply();
    }

    public static TokenDto leerTokenDto(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, "");
        String decrypted = "";
        // The string is empty when nothing was ever saved or when limpiarTokenDto cleared it. Both
        // cases return null without attempting to decrypt.
        if (!token.isEmpty()) {
            decrypted = decrypt(token, true);
            return fromJson(decrypted, TokenDto.class);
        } else {
            return null;
        }
    }

    public static void guardarPrinterConfig(Context context, PrinterConfig printerConfig) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String dataEcnript = encrypt(toJson(printerConfig), true);
        editor.putString(KEY_PRINTER_CONFIG, dataEcnript);
        editor.apply();
    }

    public static PrinterConfig leerPrinterConfig(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String data = preferences.getString(KEY_PRINTER_CONFIG, "");
        String decrypted = "";
        if (!data.isEmpty()) {
            decrypted = decrypt(data, true);
            return fromJson(decrypted, PrinterConfig.class);
        } else {
            return null;
        }
    }

    public static void guardarApiConfig(Context context, ApiConfig apiConfig) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String configEcnript = encrypt(toJson(apiConfig), true);
        editor.putString(KEY_URL_API, configEcnript);
        editor.apply();
    }

    public static ApiConfig leerApiConfig(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String config = preferences.getString(KEY_URL_API, "");
        String decrypted = "";
        if (!config.isEmpty()) {
            decrypted = decrypt(config, true);
            return fromJson(decrypted, ApiConfig.class);
        } else {
            return null;
        }
    }

    public static boolean esUrlValida(String url) {
        try {
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static void limpiarTokenDto(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // This writes an empty string instead of removing the key, and leerTokenDto treats an
        // empty value as absent and returns null.
        editor.putString(KEY_TOKEN, "");
        editor.apply();
    }

    /**
     * Has the shape of TextView.OnEditorActionListener.onEditorAction, so it can be passed as a
     * method reference. Only the search action hides the keyboard and returns true to consume the
     * event. Any other action returns false so the default handling still runs.
     */
    public static Boolean ocultarTeclado(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    public static boolean isNullOrEmpty(String texto) {
        return texto == null || texto.isEmpty();
    }

    public static boolean isNullOrBlank(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    /**
     * Maps null to an empty string so callers can keep calling string methods without a null
     * check; "  ab " becomes "ab".
     */
    public static String recortar(String texto) {
        if (texto == null) {
            return "";
        }

        return texto.trim();
    }

    /**
     * Prints the stack trace as a side effect. Returns null for a null Throwable or for one
     * without a message.
     */
    public static String getStrError(Throwable t) {
        if (t != null) {
            String strError = t.getMessage();
            t.printStackTrace();
            return strError;
        }
        return null;
    }

    public static void guardarLoginDto(Context context, LoginDto loginDto) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String dataEncryt = encrypt(toJson(loginDto), true);
        editor.putString(KEY_LOGIN, dataEncryt);
        editor.apply();
    }

    public static LoginDto leerLoginDto(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String dataEncryt = preferences.getString(KEY_LOGIN, "");
        String decrypted = "";
        LoginDto loginDto = null;
        // Follows the same empty-means-absent rule as the other readers, so loginDto stays null
        // when nothing is stored.
        if (!dataEncryt.isEmpty()) {
            decrypted = decrypt(dataEncryt, true);
            loginDto = fromJson(decrypted, LoginDto.class);
        }
        return loginDto;
    }

    public static void limpiarLoginDto(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LOGIN, "");
        editor.apply();
    }

    /**
     * Turns the value into UTF-8 bytes and builds the key either from the 16-byte MD5 digest of
     * keyEncrypt or from its raw bytes. It then encrypts with DESede/ECB/PKCS5Padding and returns
     * Base64 text, which may contain line breaks that decrypt's Base64.decode accepts.
     */
    public static String encrypt(String value, boolean getMd5) throws Exception {
        byte[] data = value.getBytes("UTF-8");
        byte[] hashData;
        if (getMd5) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            hashData = md5.digest(keyEncrypt.getBytes("UTF-8"));
        } else {
            hashData = keyEncrypt.getBytes("UTF-8");
        }
        SecretKey key = new SecretKeySpec(hashData, "DESede");
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data);
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

    /**
     * This is the exact reverse of encrypt and needs the same getMd5 flag. A different key or
     * altered text makes doFinal throw.
     */
    public static String decrypt(String value, boolean getMd5) throws Exception {
        byte[] encrypt = Base64.decode(value, Base64.DEFAULT);
        byte[] hashData;
        if (getMd5) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            hashData = md5.digest(keyEncrypt.getBytes("UTF-8"));
        } else {
            hashData = keyEncrypt.getBytes("UTF-8");
        }
        SecretKey key = new SecretKeySpec(hashData, "DESede");
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decryptData = cipher.doFinal(encrypt);
        return new String(decryptData, "UTF-8");
    }
}
