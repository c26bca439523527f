/*
 * Gson maps each alignment from the quoted number in its SerializedName, so these strings must
 * match the API's numbers. A number with no matching constant is read as null, not as Default.
 */
package net.ixtenex.app.utils.printer;

import com.google.gson.annotations.SerializedName;

/**
 * Alineación de un texto o columna del ticket. La API la envía con los mismos números que lee
 * Ticket.convertToAlign: 1 izquierda, 2 derecha, 3 centro y cualquier otro valor por defecto.
 */
public enum Align {
    @SerializedName("0")
    Default,
    @SerializedName("1")
    Left,
    @SerializedName("2")
    Right,
    @SerializedName("3")
    Center
}
