/*
 * Declares the Retrofit contract for the back-end REST API. Every method returns an unexecuted
 * Call that a caller must enqueue or execute, and Retrofit builds the HTTP request from the
 * annotations. Paths start with a slash, so Retrofit resolves them against the host of the
 * configured base URL and drops any path that URL carries. The repositories get an implementation
 * from ApiService.getServiceBearer() and wrap each Call in LiveData.
 */
package net.ixtenex.app.network;

import java.util.List;

import net.ixtenex.app.models.CategoriaDto;
import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.ComprobanteDto;
import net.ixtenex.app.models.ComprobanteEmitidoDto;
import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.HabitacionDto;
import net.ixtenex.app.models.IdDto;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.models.InformacionSistemaDto;
import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.MonedaDto;
import net.ixtenex.app.models.MozoDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PaginaDto;
import net.ixtenex.app.models.PaisDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.PizarraDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.models.TerminoDto;
import net.ixtenex.app.models.TipoComprobanteDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.models.TokenDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IApiService {

    @GET("/api/util/usuario")
    Call<ResponseDto> getNombreUsuario();

    @GET("/api/util/version")
    Call<ResponseDto> getUltimaVersion();

    @GET("/api/tablas/monedas")
    Call<List<MonedaDto>> getMoneda();

    @GET("/api/tablas/paises")
    Call<List<PaisDto>> getPaises();

    @GET("/api/tablas/identidad")
    Call<List<TipoDocumentoIdentidadDto>> getTipoIdentidad();

    @GET("/api/tablas/tipo-comprobante")
    Call<List<TipoComprobanteDto>> getTipoComprobante();

    @GET("/api/mesas/{puntoVentaId}")
    Call<List<MesaDto>> obtenerMesasPorPuntoVenta(@Path("puntoVentaId") int puntoventaId);

    @GET("/api/mesas/byId/{mesaId}")
    Call<MesaDto> buscarMesa(@Path("mesaId") int mesaId);

    @GET("/api/habitaciones/{puntoVentaId}")
    Call<List<HabitacionDto>> obtenerHabitacionesOcupadas(@Path("puntoVentaId") int puntoventaId);

    /**
     * Retrofit URL-encodes the key into the path; it rejects a null key before any request is
     * sent.
     */
    @GET("/api/mozos/{clave}")
    Call<MozoDto> consultarMozoPorClave(@Path("clave") String clave);

    @POST("/api/comprobante")
    Call<ComprobanteEmitidoDto> crearComprobante(@Body ComprobanteCreaDto creaDto);

    @GET("/api/comprobante/by-transaccion/{transaccionDocumentoId}")
    Call<ComprobanteDto> obtenerComprobantePorTransaccion(@Path("transaccionDocumentoId") String transaccionDocumentoId);

    /**
     * The reply is deserialized as a list of string lists and passed on as-is; its meaning is left
     * to the caller.
     */
    @POST("/api/orden-pedido")
    Call<List<List<String>>> enviarOrdenPedido(@Body OrdenPedidoCreaDto pedidoCreaDto);

    @GET("/api/puntos-venta/{usuarioId}")
    Call<List<PuntoVentaDto>> listarPuntosVentaPorUsuario(@Path("usuarioId") int usuarioId);

    @GET("/api/categorias/{puntoVentaId}")
    Call<List<CategoriaDto>> listarCategoriasPorPuntoDeVenta(@Path("puntoVentaId") int puntoVentaId);

    /**
     * Both ids fill path segments in order, e.g. point of sale 3 and category 12 request
     * /api/productos/3/12.
     */
    @GET("/api/productos/{puntoVentaId}/{categoriaId}")
    Call<List<ProductoDto>> listarProductoPorPuntoVentayFamilia(@Path("puntoVentaId") int puntoVentaId, @Path("categoriaId") int categoriaId);

    @GET("/api/terminos/{productoId}")
    Call<List<TerminoDto>> listarTerminosPorProducto(@Path("productoId") int productoId);

    @GET("/api/informacion-sistema")
    Call<InformacionSistemaDto> obtenerInformacionPerfil();

    @GET("/api/pre-cuenta/{comandaId}")
    Call<PrecuentaDto> obtenerPrecuenta(@Path("comandaId") String comandaId);

    @GET("/api/datos-peru/dni/{dni}")
    Call<DatosPeruDniDto> consultarDni(@Path("dni") String dni);

    /**
     * Search and paging travel as query parameters, e.g. search "sol", page 1, pageSize 20 becomes
     * ?search=sol&page=1&pageSize=20. The reply wraps the rows in PaginaDto.
     */
    @GET("/api/empresas")
    Call<PaginaDto<EmpresaDto>> buscarEmpresa(@Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/api/empresas")
    Call<IdDto> registrarEmpresa(@Body EmpresaDto empresaDto);

    @GET("/api/datos-peru/ruc/{ruc}")
    Call<DatosPeruRucDto> consultarRuc(@Path("ruc") String ruc);

    /**
     * This PATCH has no body: both the table id and the new state code go in the path, e.g. table
     * 4 set to state 2 becomes /api/mesas/estados/4/2.
     */
    @PATCH("/api/mesas/estados/{mesaId}/{estado}")
    Call<ResponseDto> actualizarEstadoMesa(@Path("mesaId") int mesaId, @Path("estado") int estado);

    /**
     * hotelId is a boxed Integer so it can be null, and Retrofit then leaves the query parameter
     * out entirely.
     */
    @GET("/api/informacion-sistema/pizarra")
    Call<PizarraDto> obtenerPizarra(@Query("hotelId") Integer hotelId);

    @POST("/api/pasajeros")
    Call<IdDto> registrarPasajero(@Body PasajeroDto pasajero);

    @GET("/api/pasajeros")
    Call<PaginaDto<PasajeroDto>> buscarPasajero(@Query("search") String search, @Query("page") int pagina, @Query("pageSize") int cantidadRegistros);

    /**
     * impresoraId is optional: passing null sends the request without that parameter, while the
     * comanda id is always required in the path.
     */
    @POST("/api/pre-cuenta/print/{comandaId}")
    Call<ResponseDto> imprimirPrecuenta(@Path("comandaId") String comandaId, @Query("impresoraId") Integer impresoraId);

    @POST("/api/comprobante/print/{transaccionDocumentoId}")
    Call<ResponseDto> imprimirComprobante(@Path("transaccionDocumentoId") String transaccionDocumentoId, @Query("impresoraId") Integer impresoraId);

    @GET("/api/pre-cuenta/source-print/{comandaId}")
    Call<List<String>> sourcePrintPrecuenta(@Path("comandaId") String comandaId);

    @GET("/api/comprobante/source-print/{transaccionDocumentoId}")
    Call<List<String>> sourcePrintComprobante(@Path("transaccionDocumentoId") String transaccionDocumentoId);

    @GET("/api/impresoras-ixtenex")
    Call<List<ImpresoraIxtenexDto>> listarImpresorasIxtenex();

    /**
     * Login sits outside /api and takes the credentials as a JSON body; it is the only method here
     * that returns a TokenDto.
     */
    @POST("/login")
    Call<TokenDto> obtenerToken(@Body LoginDto login);
}
