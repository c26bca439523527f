/*
 * One column's text, width, alignment and bold flag; there are no setters, so the values are set
 * only by Gson.
 */
package net.ixtenex.app.utils.printer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Columna de una fila PrintColumns del ticket, leída con Gson del argumento de la secuencia.
 */
public class ColumnTK {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("columnSize")
    @Expose
    private int columnSize;
    /**
     * Default is kept when the JSON has no align key; an align value Gson cannot map becomes null
     * instead.
     */
    @SerializedName("align")
    @Expose
    private Align align = Align.Default;
    @SerializedName("bold")
    @Expose
    private boolean bold;

    public String getText() {
        return text;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public Align getAlign() {
        return align;
    }

    public boolean isBold() {
        return bold;
    }
}
