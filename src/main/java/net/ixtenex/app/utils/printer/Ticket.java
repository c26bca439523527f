/*
 * Turns a list of command strings into one printer string for a receipt. Each command is a name
 * followed by arguments separated by '.', and most arguments are Base64. The constructor runs the
 * commands in order, and each one appends to the shared buffer sb. Text goes through print, which
 * adds an alignment prefix only at the start of a line and wraps big text in a font tag. The
 * sizeText state set by the size commands affects every later text and alignment call. If a column
 * command's widths exceed the line width, existeError is set and getEscPosSource returns null; QR
 * codes go out either as native commands or as a <qrcode> tag.
 */
package net.ixtenex.app.utils.printer;

import android.os.Build;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.ixtenex.app.utils.Metodos;

public class Ticket {

    /**
     * print and getLineas wrap bold runs in eBoldOn and eBoldOff, and eBoldOn also leads the
     * separator lines; both are appended verbatim.
     */
    private static final String eBoldOn = "";
    private static final String eBoldOff = "";

    /**
     * Line width in characters, used by the separators and as the limit for column widths; it is
     * static and so shared by every instance, and each constructor sets it back to 47.
     */
    private static int maxCharacterByLine = 47;

    /**
     * printLine and printQR end lines with this, and print checks whether the buffer ends with it
     * to know if a line is still open.
     */
    private String vbLf = "\n";

    StringBuilder sb;

    /**
     * Once printColumns sets this, getEscPosSource returns null for the whole ticket, although
     * later commands still append to sb.
     */
    boolean existeError = false;

    /**
     * Changed only by the size commands and temporarily by printQR; print reads it to add the big
     * font tag, and getAlignmentPrefix reads it to pick its prefix set.
     */
    SizeText sizeText = SizeText.nml;

    private static final int QR_MAX_DATA_LENGTH = 700;
    private enum SizeText {
        sml , nml, big
    }
    /**
     * Splitting on '.' works because Base64 never uses that character. Text, alignment and column
     * arguments are Base64-decoded, but the bold flag is plain text read by Boolean.parseBoolean,
     * so anything other than 'true' in any case means not bold. A command with too few arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    public Ticket(List<String> sequence) {

        maxCharacterByLine = 47;
        sb = new StringBuilder();

        for (String element : sequence) {
            String[] cmdArguments = element.split("\\.");
            String cmd = cmdArguments[0];
            switch (cmd){
                case "PrintText":
                    printText(this.convertToString(cmdArguments[1]), Boolean.parseBoolean(cmdArguments[2]), this.convertToAlign(cmdArguments[3]));
                    break;
                case "PrintLine":
                    // A bare PrintLine with no arguments emits only a line break, with Default
                    // alignment.
                    if (cmdArguments.length == 1){
                        printLine("", false, Align.Default);
                    } else{
                        printLine(this.convertToString(cmdArguments[1]), Boolean.parseBoolean(cmdArguments[2]), this.convertToAlign(cmdArguments[3]));
                    }

                    break;
                case "PrintLineDashed":
                    printLineDashed();
                    break;
                case "PrintDobleLineDashed":
                    printDobleLineDashed();
                    break;
                case "Cortar":
                    break;
                case "PrintColumns":
                    // All five column arguments must be present, and each is a Base64-encoded JSON
                    // object for ColumnTK.
                    printColumns(
                            this.convertToColumnTK(cmdArguments[1]),
                            this.convertToColumnTK(cmdArguments[2]),
                            this.convertToColumnTK(cmdArguments[3]),
                            this.convertToColumnTK(cmdArguments[4]),
                            this.convertToColumnTK(cmdArguments[5])
                    );
                    break;
                case "PrintQR":
                    printQR(this.convertToString(cmdArguments[1]),
                            this.convertToAlign(cmdArguments[2]));
                    break;
                // Any other name goes to a second dispatch that may call smlText, nmlText or
                // bigText; a name that matches none of its cases does nothing.
                default:
                    switch (cmd.hashCode()) {
                        case -423684737:
                            if (cmd.equals("")) smlText();
                            break;
                        case -566235846:
                            if (cmd.equals("")) nmlText();
                            break;
                        case 1549487661:
                            if (cmd.equals("")) bigText();
                            break;
                    }
                    break;
            }

        }
    }
    public String getEscPosSource(){
        // Null means a column overflow was found in printColumns, not an empty ticket.
        if(!existeError){
            return sb.toString();
        }
        return null;
    }
    private void printLineDashed(){
        // A full-width rule: the bold prefix, then a pattern repeated maxCharacterByLine times,
        // then a newline.
        sb.append(eBoldOn + "".repeat(maxCharacterByLine)).append("\n");
    }
    private void printDobleLineDashed(){
        sb.append(eBoldOn + "".repeat(maxCharacterByLine)).append("\n");
    }
    /** Imprime un código QR en el ticket.
     *  1) Si el texto es simple y válido, usa comandos QR nativos.
     *  2) Si no puede ir nativo, usa <qrcode> en HTML.
     */
    private void printQR(String decodedText, Align align) {
        // The QR is always built at small size so that getAlignmentPrefix returns the small set.
        // The finally block restores the earlier size even if building throws, so text after the
        // QR keeps its size.
        SizeText prevSizeText = sizeText;
        try {
            sizeText = SizeText.sml;
            // Short printable ASCII goes out as native commands. Text with '<', '[', accents or
            // more than 700 characters falls back to the <qrcode size='25'> tag, with the text
            // inserted unescaped.
            String html = getAlignmentPrefix(align)
                    + (puedeUsarQrNativo(decodedText)
                    ? getQrEscPosCommands(decodedText)
                    : "<qrcode size='25'>" + decodedText + "</qrcode>")
                    + vbLf;
            sb.append(html);
        } finally {
            sizeText = prevSizeText;
        }
    }

    /**
     * Acepta solo texto imprimible ASCII corto.
     */
    private boolean puedeUsarQrNativo(String decodedText) {
        // Null or empty text, or text longer than QR_MAX_DATA_LENGTH (700) characters, cannot use
        // the native path.
        if (decodedText == null || decodedText.isEmpty() || decodedText.length() > QR_MAX_DATA_LENGTH) {
            return false;
        }

        for (int i = 0; i < decodedText.length(); i++) {
            char ch = decodedText.charAt(i);
            // Only the characters 0x20 to 0x7E pass, and '<' and '[' are refused as well, so a tab
            // or 'ñ' sends the text to the tag path.
            if (ch < 0x20 || ch > 0x7E || ch == '<' || ch == '[') {
                return false;
            }
        }

        // The low byte of the stored length (text length plus 3) must fall outside 0x80 to 0x9F.
        // For example, 10 characters give 13 and pass, 125 give 128 (0x80) and fail, and 290 give
        // 293, whose low byte is 0x25, so they pass.
        int storeDataLength = decodedText.length() + 3;
        int storeLenLow = storeDataLength & 0xFF;
        return storeLenLow < 0x80 || storeLenLow > 0x9F;
    }

    private String getQrEscPosCommands(String text) {
        // The length goes out as low byte then high byte: 300 characters give 303, sent as 47 then
        // 1. Because puedeUsarQrNativo caps the text at 700 characters, the stored length is at
        // most 703 and the high byte is at most 2.
        int storeDataLength = text.length() + 3;
        return ""
                + ""
                + (char) (storeDataLength & 0xFF)
                + (char) (storeDataLength >> 8)
                + ""
                + text
                + "";
    }
    /** Imprime texto en impresora. */
    private void print(String decodedText, Boolean bold, Align align, Boolean breakLine) {
        String alignCmd = getAlignmentPrefix(align);
        String boldOn = "";
        String boldOff = "";
        // Only big size adds a font tag; sml and nml leave the text unwrapped.
        switch (sizeText){
            case big -> {
                boldOn = "<font size='big'>";
                boldOff = "</font>";
            }
        }
        // Blank text gets no font tag, so an empty PrintLine emits only the alignment prefix and a
        // newline.
        if(Metodos.isNullOrBlank(decodedText)){
            boldOn = "";
            boldOff = "";
        }
        // This local shadows the field: printLine passes true and ends the line, while printText
        // passes false and leaves the line open.
        String vbLf = breakLine ? this.vbLf : "";
        // Alignment is sent only when a line starts. After a PrintText the buffer does not end
        // with a newline, so the next text on that line is appended with no new prefix.
        if(sb.length() > 0 && !sb.toString().endsWith(this.vbLf)) alignCmd = "";
        if (bold) sb.append(alignCmd + eBoldOn + boldOn + decodedText + boldOff +eBoldOff+ vbLf);
        else sb.append(alignCmd + boldOn + decodedText + boldOff + vbLf);

    }
    private String getAlignmentPrefix(Align align) {
        // Small size uses its own set of alignment prefixes; nml and big share the second set.
        if (sizeText == SizeText.sml) {
            return switch (align) {
                case Default, Left -> "";
                case Center -> "";
                case Right -> "";
            };
        }

        return switch (align) {
            case Default, Left -> "";
            case Center -> "";
            case Right -> "";
        };
    }
    private void printText(String value, Boolean bold, Align align){
        print(value, bold, align, false);
    }
    private void printLine(String value, Boolean bold, Align align) {
        print(value, bold, align, true);
    }
    private void smlText() {
       this.sizeText = SizeText.sml;
    }
    private void nmlText() {
       this.sizeText = SizeText.nml;
    }
    private void bigText() {
        this.sizeText = SizeText.big;
    }
    /**
     * Splits one column's text into rows whose width is the column width plus a trailing space,
     * and returns no rows for a null, zero-width or all-blank column. Long text is cut hard every
     * width characters and the rest is trimmed: width 5 and 'abcdefghij k' give 'abcde', then
     * 'fghij', then 'k' formatted to width 5.
     */
    private List<String> getLineas(ColumnTK column) {
        List<String> lineas = new ArrayList<>();
        if (column != null && column.getColumnSize() > 0) {
            String palabra = column.getText();

            while (palabra.trim().length() > 0) {
                String fila = "";
                if (palabra.length() > column.getColumnSize()) {
                    fila = palabra.substring(0, column.getColumnSize());
                    palabra = palabra.substring(column.getColumnSize());
                    palabra = palabra.trim();
                } else {
                    // The last piece is formatted with the column width, using the left-justify
                    // flag for Left and Default and no flag for Right; Center falls to the default
                    // branch.
                    switch (column.getAlign()) {
                        case Left:
                            fila = String.format("%-" + (column.getColumnSize()) + "", palabra);
                            break;
                        case Right:
                            fila = String.format("%" + (column.getColumnSize()) + "", palabra);
                            break;
                        default:
                            fila = String.format("%-" + (column.getColumnSize()) + "", palabra);
                            break;
                    }

                    palabra = "";
                }
                if (column.isBold()) {
                    lineas.add(eBoldOn + fila + eBoldOff + " ");
                } else {
                    lineas.add(fila + " ");
                }
            }
        }
        return lineas;
    }
    /**
     * Adds blank rows of tamanio + 1 spaces, the same width as a real row, until the list has
     * lineasMaximasEnLaFila rows, so printColumns can read every row index; a list that is already
     * long enough is left as it is.
     */
    private void completarFilas(List<String> lineas, int tamanio, int lineasMaximasEnLaFila) {
        if (lineas.size() < lineasMaximasEnLaFila) {
            int resto = lineasMaximasEnLaFila - lineas.size();
            for (int i = 0; i < resto; i++) {
                lineas.add(" ".repeat(tamanio + 1));
            }
        }
    }
    private void printColumns(ColumnTK textColumn1, ColumnTK textColumn2,
                              ColumnTK textColumn3, ColumnTK textColumn4, ColumnTK textColumn5) {

        // The first column counts its size and each later one its size plus one. Sizes 20, 10 and
        // 10 give 20 + 11 + 11 = 42, within 47, while 30, 10 and 10 give 52 and mark the ticket as
        // failed. A null column, or one whose size is zero or less, counts nothing.
        int sizeOfall = 0;

        if (textColumn1 != null && textColumn1.getColumnSize() > 0) {
            sizeOfall += textColumn1.getColumnSize();
        }
        if (textColumn2 != null && textColumn2.getColumnSize() > 0) {
            sizeOfall += textColumn2.getColumnSize()+1;
        }
        if (textColumn3 != null && textColumn3.getColumnSize() > 0) {
            sizeOfall += textColumn3.getColumnSize()+1;
        }
        if (textColumn4 != null && textColumn4.getColumnSize() > 0) {
            sizeOfall += textColumn4.getColumnSize()+1;
        }
        if (textColumn5 != null && textColumn5.getColumnSize() > 0) {
            sizeOfall += textColumn5.getColumnSize()+1;
        }

        // On overflow this command prints nothing, but the remaining commands still run.
        if (sizeOfall > maxCharacterByLine) {
            existeError = true;
            return;
        }

        List<String> lineasColumna1 = getLineas(textColumn1);
        List<String> lineasColumna2 = getLineas(textColumn2);
        List<String> lineasColumna3 = getLineas(textColumn3);
        List<String> lineasColumna4 = getLineas(textColumn4);
        List<String> lineasColumna5 = getLineas(textColumn5);

        // The number of rows is the line count of the tallest column.
        int lineasMaximasEnLaFila =
                Math.max(
                        Math.max(lineasColumna1.size(), lineasColumna2.size()),
                        Math.max(
                                Math.max(lineasColumna3.size(), lineasColumna4.size()),
                                lineasColumna5.size()
                        )
                );

        // Zero-width columns are padded too, but the row loop never reads them because it checks
        // the size as well as null.
        if (textColumn1 != null) completarFilas(lineasColumna1, textColumn1.getColumnSize(), lineasMaximasEnLaFila);
        if (textColumn2 != null) completarFilas(lineasColumna2, textColumn2.getColumnSize(), lineasMaximasEnLaFila);
        if (textColumn3 != null) completarFilas(lineasColumna3, textColumn3.getColumnSize(), lineasMaximasEnLaFila);
        if (textColumn4 != null) completarFilas(lineasColumna4, textColumn4.getColumnSize(), lineasMaximasEnLaFila);
        if (textColumn5 != null) completarFilas(lineasColumna5, textColumn5.getColumnSize(), lineasMaximasEnLaFila);

        // Each row joins the columns' pieces and is printed left-aligned with a newline, so the
        // current size, big included, still applies.
        for (int i = 0; i < lineasMaximasEnLaFila; i++) {
            StringBuilder linea = new StringBuilder();
            if (textColumn1 != null && textColumn1.getColumnSize() > 0) {
                linea.append(lineasColumna1.get(i));
            }
            if (textColumn2 != null && textColumn2.getColumnSize() > 0) {
                linea.append(lineasColumna2.get(i));
            }
            if (textColumn3 != null && textColumn3.getColumnSize() > 0) {
                linea.append(lineasColumna3.get(i));
            }
            if (textColumn4 != null && textColumn4.getColumnSize() > 0) {
                linea.append(lineasColumna4.get(i));
            }
            if (textColumn5 != null && textColumn5.getColumnSize() > 0) {
                linea.append(lineasColumna5.get(i));
            }
            printLine(linea.toString(), false, Align.Left);
        }
    }

    private ColumnTK convertToColumnTK(String value){
        value = convertToString(value);
        // The argument is Base64-decoded first, then Gson maps the JSON onto ColumnTK's fields by
        // name.
        Gson gson = new Gson();
        return gson.fromJson(value, ColumnTK.class);
    }

    private String convertToString(String value){
        // java.util.Base64 exists only from API 26 (O), so older devices use android.util.Base64.
        // Either way the bytes become a String in the platform default charset, and malformed
        // Base64 throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byte[] decodedBytes = Base64.getDecoder().decode(value);
            return new String(decodedBytes);
        }
        byte[] data = android.util.Base64.decode(value, android.util.Base64.DEFAULT);
        return new String(data);
    }

    private Align convertToAlign(String value){
        value = this.convertToString(value);
        // Decoded '1', '2' and '3' give Left, Right and Center; any other value, including an
        // empty one, gives Default.
        switch (value){
            case "1":
                return Align.Left;
            case "2":
                return Align.Right;
            case "3":
                return Align.Center;
        }
        return Align.Default;
    }

}
