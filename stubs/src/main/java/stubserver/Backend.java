/*
 * Part of the stand-in for the hotel's REST API: the state it holds in memory and the work of each
 * call of the app's IApiService. JSON names follow the app's models (net.ixtenex.app.models).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Backend {
    /** A job sent to a network printer: the printer's name, the document and its commands. */
    public record PrintJob(String impresora, String documento, List<String> comandos) {
    }

    /** An error answer, with the body that the app's models/ApiException reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final String detail;

        ApiError(int status, String message) {
            this(status, message, String.valueOf(status), message);
        }

        ApiError(int status, String message, String code, String detail) {
            super(message);
            this.status = status;
            this.code = code;
            this.detail = detail;
        }

        JsonObject body() {
            JsonArray errors = new JsonArray();
            errors.add(obj("code", code, "message", detail));
            return obj("message", getMessage(), "errors", errors);
        }
    }

    /** One call: "METHOD /raw/path", its query, its JSON body and the caller's token payload. */
    static final class Request {
        final String route;
        final Map<String, String> query;
        final JsonObject body;
        final JsonObject claims;

        Request(String route, Map<String, String> query, JsonObject body, JsonObject claims) {
            this.route = route;
            this.query = query;
            this.body = body;
            this.claims = claims;
        }

        /** The decoded values of the "*" segments when the route has the pattern's shape, else null. */
        String[] match(String pattern) {
            String[] a = route.split("/", -1), p = pattern.split("/", -1);
            if (a.length != p.length) return null;
            List<String> values = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (p[i].equals("*")) values.add(StubServer.decode(a[i]));
                else if (!p[i].equals(a[i])) return null;
            }
            return values.toArray(new String[0]);
        }
    }

    private static final class Linea {
        int id, productoId, cantidad;
        String descripcion;
        BigDecimal precio;
        LocalDateTime fecha;
        /** The receipt's transaction once the line is invoiced. */
        String transaccion;
    }

    private static final class Comanda {
        int id, mesaId, puntoVentaId, mozoId, usuarioId, nroPersonas, habitacionId, pasajeroId;
        LocalDateTime apertura;
        final List<Linea> lineas = new ArrayList<>();
    }

    private static final class Comprobante {
        String transaccion, documentoId, nombreDocumento, serie, numero, cliente, ruc, direccion, moneda, hotel;
        int monedaId;
        BigDecimal tipoCambio, total = BigDecimal.ZERO;
        LocalDateTime fecha;
        List<Linea> lineas;
    }

    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final int DOLARES = 2;

    private final JsonObject seed;
    private final Map<Integer, Comanda> comandas = new LinkedHashMap<>();
    private final Map<String, Comprobante> comprobantes = new LinkedHashMap<>();
    private final Map<String, Integer> correlativos = new HashMap<>();
    private final List<PrintJob> printJobs = new ArrayList<>();
    private int siguienteComanda = 1001, siguienteLinea = 1, siguienteTransaccion = 5001;

    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonObject mesa : list("mesas")) {
            if (!mesa.has("comandaId")) mesa.addProperty("comandaId", "0");
        }
    }

    synchronized List<PrintJob> printJobs() {
        return List.copyOf(printJobs);
    }

    /** Publishes another app version: the one GET /api/util/version reports from now on. */
    synchronized void setAppVersion(String version) {
        seed.addProperty("appVersion", version);
    }

    /** Checks the LoginDto and returns the user, or fails as the app's login screen expects. */
    synchronized JsonObject login(JsonObject dto) {
        JsonObject hotel = find("hoteles", "codigo", str(dto, "codigo").trim());
        if (hotel == null) throw new ApiError(400, "Código de hotel no registrado");
        if (str(hotel, "apiUrl") != null) {
            throw new ApiError(400, "El hotel se atiende en otra URL de API", "001", str(hotel, "apiUrl"));
        }
        String nombre = str(dto, "nombre_usuario").trim();
        for (JsonObject u : list("usuarios")) {
            if (num(u, "hotelId") == num(hotel, "hotelId") && nombre.equalsIgnoreCase(str(u, "nombreUsuario"))
                    && str(u, "contrasena").equals(str(dto, "contrasena"))) {
                return u;
            }
        }
        throw new ApiError(400, "Usuario o contraseña incorrectos");
    }

    Object handle(Request r) {
        String[] a;
        if (r.match("GET /api/util/usuario") != null) return respuesta(true, str(usuario(r), "nombre"));
        if (r.match("GET /api/util/version") != null) return respuesta(true, str(seed, "appVersion"));
        if (r.match("GET /api/tablas/monedas") != null) return seed.get("monedas");
        if (r.match("GET /api/tablas/paises") != null) return seed.get("paises");
        if (r.match("GET /api/tablas/identidad") != null) return seed.get("identidad");
        if (r.match("GET /api/tablas/tipo-comprobante") != null) return seed.get("tipoComprobante");
        if ((a = r.match("GET /api/mesas/*")) != null) return mesas(Integer.parseInt(a[0]));
        if ((a = r.match("GET /api/mesas/byId/*")) != null) return mesaDto(mesa(Integer.parseInt(a[0])));
        if ((a = r.match("PATCH /api/mesas/estados/*/*")) != null) {
            return cambiarEstadoMesa(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
        }
        if ((a = r.match("GET /api/habitaciones/*")) != null) {
            return filtrar("habitaciones", "hotelID", num(puntoVenta(Integer.parseInt(a[0])), "hotelID"));
        }
        if ((a = r.match("GET /api/mozos/*")) != null) return pick(require("mozos", "clave", a[0], "Mozo"), "id");
        if (r.match("POST /api/comprobante") != null) return emitirComprobante(r.body);
        if ((a = r.match("GET /api/comprobante/by-transaccion/*")) != null) return comprobanteDto(comprobante(a[0]));
        if (r.match("POST /api/orden-pedido") != null) return registrarPedido(r.body, num(r.claims, "usuarioId"));
        if ((a = r.match("GET /api/puntos-venta/*")) != null) return puntosVenta(Integer.parseInt(a[0]));
        if ((a = r.match("GET /api/categorias/*")) != null) {
            return project(filtrar("categorias", "puntoVentaId", Integer.parseInt(a[0])), "id", "descripcion");
        }
        if ((a = r.match("GET /api/productos/*/*")) != null) return productos(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
        if ((a = r.match("GET /api/terminos/*")) != null) {
            return project(filtrar("terminos", "productoId", Integer.parseInt(a[0])), "id", "descripcion");
        }
        if (r.match("GET /api/informacion-sistema") != null) return hotel(num(r.claims, "hotelId")).get("informacionSistema");
        if (r.match("GET /api/informacion-sistema/pizarra") != null) {
            String id = r.query.get("hotelId");
            JsonObject hotel = hotel(id != null ? Integer.parseInt(id) : num(r.claims, "hotelId"));
            return obj("observacionPizarra", str(hotel, "pizarra"));
        }
        if ((a = r.match("GET /api/pre-cuenta/*")) != null) return precuentaDto(comanda(a[0]));
        // An unknown number is a success with no number in it, which the app reads as not found.
        if ((a = r.match("GET /api/datos-peru/dni/*")) != null) return Objects.requireNonNullElse(find("registroDni", "dni", a[0]), obj());
        if ((a = r.match("GET /api/datos-peru/ruc/*")) != null) return Objects.requireNonNullElse(find("registroRuc", "ruc", a[0]), obj());
        if (r.match("GET /api/empresas") != null) return pagina("empresas", r.query, "ruc", "nombre");
        if (r.match("POST /api/empresas") != null) return registrarEmpresa(r.body);
        if (r.match("GET /api/pasajeros") != null) {
            return pagina("pasajeros", r.query, "numeroIdentidad", "nombres", "apellidos");
        }
        if (r.match("POST /api/pasajeros") != null) return registrarPasajero(r.body);
        if ((a = r.match("POST /api/pre-cuenta/print/*")) != null) {
            return imprimir("Precuenta " + a[0], ticketPrecuenta(precuentaDto(comanda(a[0]))), r.query.get("impresoraId"));
        }
        if ((a = r.match("POST /api/comprobante/print/*")) != null) {
            Comprobante k = comprobante(a[0]);
            return imprimir(k.nombreDocumento + " " + k.documentoId, ticketComprobante(k), r.query.get("impresoraId"));
        }
        if ((a = r.match("GET /api/pre-cuenta/source-print/*")) != null) return ticketPrecuenta(precuentaDto(comanda(a[0])));
        if ((a = r.match("GET /api/comprobante/source-print/*")) != null) return ticketComprobante(comprobante(a[0]));
        if (r.match("GET /api/impresoras-ixtenex") != null) return seed.get("impresoras");
        throw new ApiError(404, "Ruta no encontrada: " + r.route);
    }

    // ---- tables and orders ----

    private List<JsonObject> mesas(int puntoVentaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mesa : filtrar("mesas", "puntoVentaId", puntoVentaId)) out.add(mesaDto(mesa));
        return out;
    }

    /** "0" free, "-1" blocked, otherwise the id of the table's open comanda. */
    private JsonObject mesaDto(JsonObject mesa) {
        JsonObject o = obj("id", num(mesa, "id"), "comandaId", str(mesa, "comandaId"),
                "descripcion", str(mesa, "descripcion"), "nroPersonas", 0);
        Comanda c = comandas.get(parseOrZero(str(mesa, "comandaId")));
        if (c != null) {
            o.addProperty("nroPersonas", c.nroPersonas);
            o.addProperty("mozoid", String.valueOf(c.mozoId));
            o.addProperty("nombreMozo", str(find("mozos", "id", c.mozoId), "nombre"));
            o.addProperty("cliente", cliente(c));
            JsonObject habitacion = find("habitaciones", "habitacionId", c.habitacionId);
            if (habitacion != null) o.add("habitacion", obj("id", c.habitacionId, "nro", str(habitacion, "nroHabitacion")));
        }
        return o;
    }

    /** -1 reserves a free table, 0 frees a reserved one; a table with an open comanda stays. */
    private JsonObject cambiarEstadoMesa(int mesaId, int estado) {
        JsonObject mesa = mesa(mesaId);
        String actual = str(mesa, "comandaId");
        if (estado == -1) {
            if (!actual.equals("0")) throw new ApiError(409, "La mesa no está libre");
            mesa.addProperty("comandaId", "-1");
            return respuesta(true, "Mesa reservada");
        }
        if (estado == 0) {
            if (!actual.equals("-1") && !actual.equals("0")) throw new ApiError(409, "La mesa tiene la comanda " + actual);
            mesa.addProperty("comandaId", "0");
            return respuesta(true, "Mesa liberada");
        }
        throw new ApiError(400, "Estado de mesa no válido: " + estado);
    }

    /**
     * comandaID "-1" opens a comanda on the table, any other value adds to the table's open one.
     * Answers one list per line added: comanda, current-account line, product, quantity, terms.
     */
    private List<List<String>> registrarPedido(JsonObject dto, int usuarioId) {
        JsonObject mesa = mesa(num(dto, "mesaId"));
        JsonArray detalles = dto.getAsJsonArray("listaOrdenPedidoDetalle");
        if (detalles == null || detalles.size() == 0) throw new ApiError(400, "El pedido no tiene detalles");
        if (find("mozos", "id", num(dto, "mozoId")) == null) throw new ApiError(400, "Mozo no válido");
        int habitacionId = num(dto, "habitacionId"), pasajeroId = num(dto, "pasajeroId");
        if (habitacionId > 0 && find("habitaciones", "habitacionId", habitacionId) == null) {
            throw new ApiError(400, "La habitación no está ocupada");
        }
        if (pasajeroId > 0 && find("pasajeros", "pasajeroId", pasajeroId) == null) throw new ApiError(400, "Pasajero no registrado");
        List<Linea> nuevas = new ArrayList<>();
        for (JsonElement e : detalles) {
            JsonObject d = e.getAsJsonObject();
            JsonObject producto = find("productos", "id", num(d, "productoId"));
            if (producto == null || num(producto, "puntoVentaId") != num(mesa, "puntoVentaId")) {
                throw new ApiError(400, "Producto no válido en este punto de venta: " + num(d, "productoId"));
            }
            Linea l = new Linea();
            l.productoId = num(producto, "id");
            l.cantidad = num(d, "cantidad");
            if (l.cantidad <= 0) throw new ApiError(400, "Cantidad no válida");
            String terminos = str(d, "terminos");
            l.descripcion = str(producto, "descripcion") + (terminos == null || terminos.isBlank() ? "" : " (" + terminos.trim() + ")");
            // A line whose price is included (in the room's rate) is charged nothing; an editable
            // product keeps the price sent, any other the catalogue price.
            if (d.has("precioIncluido") && d.get("precioIncluido").getAsBoolean()) l.precio = BigDecimal.ZERO;
            else if (bool(producto, "modificaPrecio") && d.has("precio")) l.precio = d.get("precio").getAsBigDecimal();
            else l.precio = new BigDecimal(str(producto, "precioUnitario"));
            if (l.precio.signum() < 0) throw new ApiError(400, "Precio no válido");
            l.fecha = ahora();
            nuevas.add(l);
        }
        String comandaID = str(dto, "comandaID"), actual = str(mesa, "comandaId");
        Comanda c;
        if ("-1".equals(comandaID)) {
            if (!actual.equals("0") && !actual.equals("-1")) throw new ApiError(409, "La mesa ya tiene la comanda " + actual);
            c = new Comanda();
            c.id = siguienteComanda++;
            c.mesaId = num(mesa, "id");
            c.puntoVentaId = num(mesa, "puntoVentaId");
            c.mozoId = num(dto, "mozoId");
            c.usuarioId = usuarioId;
            c.nroPersonas = Math.max(1, num(dto, "nroPersonas"));
            c.habitacionId = habitacionId;
            c.apertura = ahora();
            comandas.put(c.id, c);
            mesa.addProperty("comandaId", String.valueOf(c.id));
        } else {
            if (!actual.equals(comandaID)) throw new ApiError(409, "La comanda " + comandaID + " no está abierta en la mesa");
            c = comandas.get(Integer.parseInt(comandaID));
        }
        if (pasajeroId > 0) c.pasajeroId = pasajeroId;
        List<List<String>> out = new ArrayList<>();
        for (Linea l : nuevas) {
            l.id = siguienteLinea++;
            c.lineas.add(l);
            out.add(List.of(String.valueOf(c.id), String.valueOf(l.id), l.descripcion, String.valueOf(l.cantidad)));
        }
        return out;
    }

    private JsonObject precuentaDto(Comanda c) {
        JsonObject puntoVenta = puntoVenta(c.puntoVentaId);
        BigDecimal venta = venta(puntoVenta);
        BigDecimal totalSoles = BigDecimal.ZERO, totalDolares = BigDecimal.ZERO;
        JsonArray detalles = new JsonArray();
        for (Linea l : c.lineas) {
            BigDecimal cantidad = BigDecimal.valueOf(l.cantidad);
            BigDecimal precioDolares = l.precio.divide(venta, 2, RoundingMode.HALF_UP);
            BigDecimal subSoles = l.precio.multiply(cantidad).setScale(2, RoundingMode.HALF_UP);
            BigDecimal subDolares = precioDolares.multiply(cantidad).setScale(2, RoundingMode.HALF_UP);
            totalSoles = totalSoles.add(subSoles);
            totalDolares = totalDolares.add(subDolares);
            detalles.add(obj("id", l.id, "descripcion", l.descripcion, "fecha", l.fecha.format(FECHA) + " " + l.fecha.format(HORA),
                    "cantidad", l.cantidad, "precioUnitarioSoles", l.precio.doubleValue(),
                    "precioUnitarioDolares", precioDolares.doubleValue(), "strPrecioUnitarioSoles", monto(l.precio),
                    "strPrecioUnitarioDolares", monto(precioDolares), "strSubTotalSoles", monto(subSoles),
                    "strSubTotalDolares", monto(subDolares), "estado", l.transaccion == null ? 0 : 1,
                    "cuentaCorrienteID", String.valueOf(l.id), "transacciondocumentoID", l.transaccion));
        }
        JsonObject habitacion = find("habitaciones", "habitacionId", c.habitacionId);
        return obj("nombrePuntoVenta", str(puntoVenta, "descripcion"), "comandaId", c.id,
                "mesa", str(mesa(c.mesaId), "descripcion"), "fecha", c.apertura.format(FECHA), "hora", c.apertura.format(HORA),
                "nombreMozo", str(find("mozos", "id", c.mozoId), "nombre"), "trabajadorID", c.mozoId,
                "cliente", cliente(c), "habitacionId", habitacion == null ? null : c.habitacionId,
                "nroHabitacion", str(habitacion, "nroHabitacion"), "numeroPersonasGastos", c.nroPersonas,
                "nombreUsuario", str(find("usuarios", "usuarioId", c.usuarioId), "nombre"),
                "totalSoles", totalSoles, "totalDolares", totalDolares, "detalles", detalles);
    }

    // ---- receipts ----

    /** Issues a receipt for pending lines of one comanda; a fully invoiced comanda frees its table. */
    private JsonObject emitirComprobante(JsonObject dto) {
        Comanda c = comanda(str(dto, "comandaID"));
        JsonArray ids = dto.getAsJsonArray("detallesCuentaCorriente");
        if (ids == null || ids.size() == 0) throw new ApiError(400, "Seleccione los detalles a facturar");
        Set<Linea> lineas = new LinkedHashSet<>();
        for (JsonElement id : ids) {
            Linea linea = c.lineas.stream().filter(l -> String.valueOf(l.id).equals(id.getAsString())).findFirst()
                    .orElseThrow(() -> new ApiError(400, "El detalle " + id.getAsString() + " no es de la comanda " + c.id));
            if (linea.transaccion != null) throw new ApiError(409, "El detalle " + linea.id + " ya fue facturado");
            lineas.add(linea);
        }
        JsonObject tipo = find("tipoComprobante", "tipoComprobanteId", str(dto, "tipoDocumento"));
        JsonObject moneda = find("monedas", "monedaId", num(dto, "monedaID"));
        if (tipo == null) throw new ApiError(400, "Tipo de comprobante no válido");
        if (moneda == null) throw new ApiError(400, "Moneda no válida");
        if (isBlank(str(dto, "ruc")) || isBlank(str(dto, "nombreEmpresa"))) throw new ApiError(400, "Faltan los datos del cliente");
        JsonObject puntoVenta = puntoVenta(c.puntoVentaId);
        Comprobante k = new Comprobante();
        k.transaccion = String.valueOf(siguienteTransaccion++);
        k.serie = seed.getAsJsonObject("series").get(str(tipo, "tipoComprobanteId")).getAsString();
        int numero = correlativos.merge(k.serie, 1, Integer::sum);
        k.numero = String.format("%08d", numero);
        k.documentoId = k.serie + "-" + k.numero;
        k.nombreDocumento = str(tipo, "descripcion");
        k.fecha = ahora();
        k.monedaId = num(moneda, "monedaId");
        k.moneda = str(moneda, "nomenclatura");
        k.tipoCambio = venta(puntoVenta);
        k.cliente = str(dto, "nombreEmpresa");
        k.ruc = str(dto, "ruc");
        k.direccion = str(dto, "direccion");
        k.hotel = str(hotel(num(puntoVenta, "hotelID")), "nombre");
        k.lineas = new ArrayList<>(lineas);
        for (Linea l : k.lineas) {
            l.transaccion = k.transaccion;
            k.total = k.total.add(precio(k, l).multiply(BigDecimal.valueOf(l.cantidad)));
        }
        comprobantes.put(k.transaccion, k);
        JsonObject mesa = mesa(c.mesaId);
        if (c.lineas.stream().allMatch(l -> l.transaccion != null) && str(mesa, "comandaId").equals(String.valueOf(c.id))) {
            mesa.addProperty("comandaId", "0");
        }
        return obj("transaccionDocumentoID", k.transaccion, "documentoID", k.documentoId,
                "fechaEmision", k.fecha.format(ISO), "tipoCambio", k.tipoCambio.doubleValue());
    }

    /** Unit price in the receipt's currency. */
    private static BigDecimal precio(Comprobante k, Linea l) {
        return k.monedaId == DOLARES ? l.precio.divide(k.tipoCambio, 2, RoundingMode.HALF_UP) : l.precio;
    }

    private JsonObject comprobanteDto(Comprobante k) {
        JsonArray detalles = new JsonArray();
        for (Linea l : k.lineas) {
            BigDecimal precio = precio(k, l);
            detalles.add(obj("cantidad", l.cantidad, "nombreUnidad", "UNIDAD", "nombre", l.descripcion,
                    "precio", precio.doubleValue(), "subtotal", precio.multiply(BigDecimal.valueOf(l.cantidad)).doubleValue()));
        }
        return obj("transaccionDocumentoId", k.transaccion, "nombreDocumento", k.nombreDocumento,
                "serieDocumento", k.serie, "numeroDocumento", k.numero, "fechaHoraDocumento", k.fecha.format(ISO),
                "detalles", detalles);
    }

    // ---- printing ----

    /** Records a job for a network printer; no printer id takes the first network printer. */
    private JsonObject imprimir(String documento, List<String> comandos, String impresoraId) {
        JsonObject impresora = null;
        for (JsonObject i : list("impresoras")) {
            if (impresoraId != null ? String.valueOf(num(i, "impresoraId")).equals(impresoraId) : !bool(i, "esBluetooth")) {
                impresora = i;
                break;
            }
        }
        if (impresora == null) return respuesta(false, "Impresora no encontrada: " + impresoraId);
        String nombre = str(impresora, "nombreImpresora");
        if (bool(impresora, "esBluetooth")) return respuesta(false, "La impresora " + nombre + " es Bluetooth");
        synchronized (this) {
            printJobs.add(new PrintJob(nombre, documento, comandos));
        }
        System.out.println("[stub] print job: " + documento + " -> " + nombre + " (" + comandos.size() + " commands)");
        return respuesta(true, "Enviado a " + nombre + ": " + documento);
    }

    private List<String> ticketPrecuenta(JsonObject p) {
        Tickets t = new Tickets()
                .line(str(p, "nombrePuntoVenta"), true, Tickets.CENTER)
                .line("PRE-CUENTA N° " + str(p, "comandaId"), true, Tickets.CENTER)
                .line("Mesa: " + str(p, "mesa") + "   Mozo: " + str(p, "nombreMozo"), false, Tickets.LEFT)
                .line("Fecha: " + str(p, "fecha") + " " + str(p, "hora"), false, Tickets.LEFT);
        if (!isBlank(str(p, "cliente"))) t.line("Cliente: " + str(p, "cliente"), false, Tickets.LEFT);
        t.dashed().row("CANT", "DESCRIPCION", "P.UNIT", "IMPORTE").dashed();
        for (JsonElement e : p.getAsJsonArray("detalles")) {
            JsonObject d = e.getAsJsonObject();
            t.row(str(d, "cantidad"), str(d, "descripcion"), str(d, "strPrecioUnitarioSoles"), str(d, "strSubTotalSoles"));
        }
        return t.dashed()
                .line("TOTAL S/ " + monto(p.get("totalSoles").getAsBigDecimal()), true, Tickets.RIGHT)
                .line("TOTAL US$ " + monto(p.get("totalDolares").getAsBigDecimal()), false, Tickets.RIGHT)
                .cut();
    }

    private List<String> ticketComprobante(Comprobante k) {
        Tickets t = new Tickets()
                .line(k.hotel, true, Tickets.CENTER)
                .line(k.nombreDocumento + " " + k.documentoId, true, Tickets.CENTER)
                .line("Fecha: " + k.fecha.format(FECHA) + " " + k.fecha.format(HORA), false, Tickets.LEFT)
                .line("Cliente: " + k.cliente, false, Tickets.LEFT)
                .line("Doc.: " + k.ruc, false, Tickets.LEFT);
        if (!isBlank(k.direccion)) t.line("Dirección: " + k.direccion, false, Tickets.LEFT);
        t.dashed().row("CANT", "DESCRIPCION", "P.UNIT", "IMPORTE").dashed();
        for (Linea l : k.lineas) {
            BigDecimal precio = precio(k, l);
            t.row(String.valueOf(l.cantidad), l.descripcion, monto(precio), monto(precio.multiply(BigDecimal.valueOf(l.cantidad))));
        }
        return t.dashed()
                .line("TOTAL " + k.moneda + " " + monto(k.total), true, Tickets.RIGHT)
                .blank()
                .qr(k.documentoId + "|" + monto(k.total) + "|" + k.fecha.format(FECHA))
                .cut();
    }

    // ---- companies and guests ----

    /** Text search over the given fields, 1-based pages: {"data": [...]}. */
    private JsonObject pagina(String lista, Map<String, String> query, String... campos) {
        String search = query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        if (page < 1 || pageSize < 1) throw new ApiError(400, "Página no válida");
        List<JsonObject> hallados = new ArrayList<>();
        for (JsonObject o : list(lista)) {
            StringBuilder texto = new StringBuilder();
            for (String campo : campos) texto.append(str(o, campo)).append(' ');
            if (texto.toString().toLowerCase(Locale.ROOT).contains(search)) hallados.add(o);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hallados.size(), page * pageSize); i++) {
            data.add(lista.equals("pasajeros") ? pasajeroDto(hallados.get(i)) : hallados.get(i));
        }
        return obj("data", data);
    }

    private JsonObject pasajeroDto(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("nacionalidad", str(find("paises", "paisId", num(p, "paisId")), "nombre"));
        o.addProperty("tipoDocumentoIdentidad", str(find("identidad", "identidadId", num(p, "identidadId")), "nombre"));
        return o;
    }

    private JsonObject registrarEmpresa(JsonObject dto) {
        if (isBlank(str(dto, "ruc")) || isBlank(str(dto, "nombre"))) throw new ApiError(400, "Número de documento y nombre son obligatorios");
        if (find("identidad", "identidadId", num(dto, "tipoDocumentoId")) == null) throw new ApiError(400, "Tipo de documento no válido");
        if (find("empresas", "ruc", str(dto, "ruc").trim()) != null) throw new ApiError(409, "La empresa ya está registrada");
        JsonObject e = pick(dto, "tipoDocumentoId", "ruc", "nombre", "direccion", "email");
        e.addProperty("ruc", str(dto, "ruc").trim());
        return registrar("empresas", "empresaId", e);
    }

    private JsonObject registrarPasajero(JsonObject dto) {
        for (String campo : new String[]{"numeroIdentidad", "nombres", "apellidos"}) {
            if (isBlank(str(dto, campo))) throw new ApiError(400, "Falta el dato " + campo);
        }
        if (find("identidad", "identidadId", num(dto, "identidadId")) == null) throw new ApiError(400, "Tipo de documento no válido");
        if (find("paises", "paisId", num(dto, "paisId")) == null) throw new ApiError(400, "País no válido");
        for (JsonObject p : list("pasajeros")) {
            if (num(p, "identidadId") == num(dto, "identidadId") && str(p, "numeroIdentidad").equals(str(dto, "numeroIdentidad").trim())) {
                throw new ApiError(409, "El pasajero ya está registrado");
            }
        }
        JsonObject p = pick(dto, "paisId", "identidadId", "numeroIdentidad", "apellidos", "nombres", "telefono", "email");
        p.addProperty("numeroIdentidad", str(dto, "numeroIdentidad").trim());
        return registrar("pasajeros", "pasajeroId", p);
    }

    /** Adds the record under the next id and answers {"id": "n"}. */
    private JsonObject registrar(String lista, String campoId, JsonObject o) {
        int id = 0;
        for (JsonObject e : list(lista)) id = Math.max(id, num(e, campoId));
        o.addProperty(campoId, id + 1);
        seed.getAsJsonArray(lista).add(o);
        return obj("id", String.valueOf(id + 1));
    }

    // ---- look-ups ----

    private List<JsonObject> puntosVenta(int usuarioId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : require("usuarios", "usuarioId", usuarioId, "Usuario").getAsJsonArray("puntosVenta")) {
            out.add(pick(puntoVenta(id.getAsInt()), "id", "descripcion", "hotelID"));
        }
        return out;
    }

    private List<JsonObject> productos(int puntoVentaId, int categoriaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : filtrar("productos", "puntoVentaId", puntoVentaId)) {
            if (categoriaId == 0 || num(p, "categoriaId") == categoriaId) {
                out.add(pick(p, "id", "descripcion", "categoriaId", "masVendido", "precioUnitario", "modificaPrecio"));
            }
        }
        return out;
    }

    private String cliente(Comanda c) {
        JsonObject p = find("pasajeros", "pasajeroId", c.pasajeroId);
        if (p == null) p = find("habitaciones", "habitacionId", c.habitacionId);
        return p == null ? null : (str(p, "nombres") + " " + str(p, "apellidos")).trim();
    }

    private BigDecimal venta(JsonObject puntoVenta) {
        return hotel(num(puntoVenta, "hotelID")).getAsJsonObject("informacionSistema").get("venta").getAsBigDecimal();
    }

    private JsonObject usuario(Request r) {
        return require("usuarios", "usuarioId", num(r.claims, "usuarioId"), "Usuario");
    }

    private JsonObject hotel(int hotelId) {
        return require("hoteles", "hotelId", hotelId, "Hotel");
    }

    private JsonObject puntoVenta(int id) {
        return require("puntosVenta", "id", id, "Punto de venta");
    }

    private JsonObject mesa(int id) {
        return require("mesas", "id", id, "Mesa");
    }

    private Comanda comanda(String id) {
        Comanda c = comandas.get(parseOrZero(id));
        if (c == null) throw new ApiError(404, "Comanda no encontrada: " + id);
        return c;
    }

    private Comprobante comprobante(String transaccion) {
        Comprobante k = comprobantes.get(transaccion);
        if (k == null) throw new ApiError(404, "Comprobante no encontrado: " + transaccion);
        return k;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> filtrar(String name, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (num(o, key) == value) out.add(o);
        return out;
    }

    private JsonObject find(String name, String key, Object value) {
        for (JsonObject o : list(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    private JsonObject require(String name, String key, Object value, String what) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new ApiError(404, what + " no encontrado: " + value);
        return o;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static List<JsonObject> project(List<JsonObject> items, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(pick(o, keys));
        return out;
    }

    private static JsonObject respuesta(boolean success, String message) {
        return obj("success", success, "message", message);
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static int num(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String monto(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static LocalDateTime ahora() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }
}
