/*
 * Part of the stand-in for the hotel's REST API: writes the command sequence that the app's
 * utils/printer/Ticket reads ("Command.arg.arg", each text argument in Base64).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Tickets {
    static final String LEFT = "1", RIGHT = "2", CENTER = "3";
    /** Characters per ticket line, as in Ticket. */
    static final int WIDTH = 47;

    private final List<String> commands = new ArrayList<>();

    Tickets line(String text, boolean bold, String align) {
        commands.add("PrintLine." + b64(text) + "." + bold + "." + b64(align));
        return this;
    }

    Tickets blank() {
        commands.add("PrintLine");
        return this;
    }

    Tickets dashed() {
        commands.add("PrintLineDashed");
        return this;
    }

    /** One item row laid out in fixed columns: quantity, description, unit price, amount. */
    Tickets row(String cantidad, String descripcion, String precio, String importe) {
        if (descripcion.length() > 23) descripcion = descripcion.substring(0, 23);
        return line(String.format("%4s %-23s %8s %8s", cantidad, descripcion, precio, importe), false, LEFT);
    }

    Tickets qr(String text) {
        commands.add("PrintQR." + b64(text) + "." + b64(CENTER));
        return this;
    }

    List<String> cut() {
        commands.add("Cortar");
        return commands;
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
