package net.ixtenex.app;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int ic_launcher_background = 2131034208;

    public static int mesa_bloqueada = 2131034979;

    public static int mesa_disponible = 2131034980;

    public static int mesa_ocupada = 2131034981;

    public static int mesas_leyenda_bg = 2131034982;

    public static int mesas_leyenda_texto = 2131034983;

    public static int project_darker_gray = 2131035049;

    public static int project_holo_green_dark = 2131035050;

    public static int project_text_color_dark = 2131035051;

    public static int texto_app = 2131035064;

    public static int thumb_color = 2131035065;

    public static int track_color = 2131035068;

    public static int white = 2131035069;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131099794;
  }

  public static final class drawable {
    private drawable() {}

    public static int badge_background = 2131165306;

    public static int bg_circular_border = 2131165307;

    public static int bg_leyenda = 2131165308;

    public static int bg_leyenda_dot = 2131165309;

    public static int bg_pizarra = 2131165310;

    public static int btn_primario = 2131165315;

    public static int btn_secundario = 2131165320;

    public static int edittext_background_selector = 2131165326;

    public static int edittext_default = 2131165327;

    public static int edittext_focused = 2131165328;

    public static int ic_add = 2131165329;

    public static int ic_add_circle_outline = 2131165330;

    public static int ic_bloqueado = 2131165332;

    public static int ic_clear = 2131165339;

    public static int ic_cubiertos = 2131165342;

    public static int ic_edit = 2131165343;

    public static int ic_estrella = 2131165344;

    public static int ic_habitacion = 2131165347;

    public static int ic_launcher_background = 2131165349;

    public static int ic_launcher_foreground = 2131165350;

    public static int ic_logout = 2131165351;

    public static int ic_mas = 2131165355;

    public static int ic_menos = 2131165356;

    public static int ic_nota = 2131165362;

    public static int ic_person = 2131165363;

    public static int ic_printer = 2131165364;

    public static int ic_receipt = 2131165365;

    public static int ic_remove = 2131165366;

    public static int ic_remove_circle_outline = 2131165367;

    public static int ic_reset = 2131165368;

    public static int ic_search = 2131165369;

    public static int ic_settings = 2131165371;

    public static int ic_shopping_cart = 2131165372;

    public static int ic_store = 2131165373;

    public static int ic_visibility = 2131165374;

    public static int ic_visibility_off = 2131165375;

    public static int logo_empresa = 2131165376;

    public static int producto_sin_imagen = 2131165450;

    public static int search_view_bg = 2131165451;
  }

  public static final class id {
    private id() {}

    public static int ComprobanteFragment = 2131230724;

    public static int MesasFragment = 2131230727;

    public static int PrecuentaFragment = 2131230729;

    public static int ProcesarPedidoFragment = 2131230730;

    public static int ProductosV2Fragment = 2131230731;

    public static int PuntosVentaFragment = 2131230732;

    public static int action_MesasFragment_to_PrecuentaFragment = 2131230778;

    public static int action_MesasFragment_to_ProductosFragment = 2131230779;

    public static int action_PrecuentaFragment_to_ComprobanteFragment = 2131230780;

    public static int action_PrecuentaFragment_to_ProductosFragment = 2131230781;

    public static int action_ProuctosFragment_to_ProcesarPedidoFragment = 2131230782;

    public static int action_PuntosVentaFragment_to_MesasFragment = 2131230783;

    public static int action_cerrar_sesion = 2131230791;

    public static int action_config_printer = 2131230792;

    public static int action_pizarra = 2131230802;

    public static int actvComprobante = 2131230806;

    public static int actvIdentidad = 2131230807;

    public static int actvMoneda = 2131230808;

    public static int actvPais = 2131230809;

    public static int actvPrecuenta = 2131230810;

    public static int actvTipoComprobante = 2131230811;

    public static int actvTipoDocumento = 2131230812;

    public static int btnAceptar = 2131230848;

    public static int btnAumentarCantidad = 2131230849;

    public static int btnAumentarPersonas = 2131230850;

    public static int btnCancelar = 2131230851;

    public static int btnCancelarRegistro = 2131230852;

    public static int btnCerrar = 2131230853;

    public static int btnCerrarComprobante = 2131230854;

    public static int btnCerrarHabitaciones = 2131230855;

    public static int btnCerrarPasajeros = 2131230856;

    public static int btnCerrarPizarra = 2131230857;

    public static int btnDescargar = 2131230858;

    public static int btnDisminuirPersonas = 2131230859;

    public static int btnEditarDetalle = 2131230860;

    public static int btnEmitirComprobante = 2131230861;

    public static int btnImprimirComprobante = 2131230862;

    public static int btnLogin = 2131230863;

    public static int btnReducirCantidad = 2131230864;

    public static int btnRegistrar = 2131230865;

    public static int btnRegistrarEmpresa = 2131230866;

    public static int btnRegistrarPasajero = 2131230867;

    public static int btnRestar = 2131230868;

    public static int btnSumar = 2131230869;

    public static int buttons_container = 2131230871;

    public static int cardMesa = 2131230875;

    public static int cardTotales = 2131230876;

    public static int cbFacturar = 2131230878;

    public static int checkBox = 2131230887;

    public static int chkGuardarCredenciales = 2131230890;

    public static int container = 2131230902;

    public static int dialog_root = 2131230928;

    public static int edtApiUrl = 2131230952;

    public static int edtClave = 2131230953;

    public static int edtCodigo = 2131230954;

    public static int edtUsuario = 2131230955;

    public static int etApellidos = 2131230964;

    public static int etBuscar = 2131230965;

    public static int etBuscarCategoria = 2131230966;

    public static int etBuscarHabitacion = 2131230967;

    public static int etBuscarMesa = 2131230968;

    public static int etBuscarProducto = 2131230969;

    public static int etCantidad = 2131230970;

    public static int etClaveMozo = 2131230971;

    public static int etCliente = 2131230972;

    public static int etDiasCredito = 2131230973;

    public static int etDireccion = 2131230974;

    public static int etEmail = 2131230975;

    public static int etEmailFacturacion = 2131230976;

    public static int etHabitacion = 2131230977;

    public static int etNombre = 2131230978;

    public static int etNombreEmpresa = 2131230979;

    public static int etNombres = 2131230980;

    public static int etNotas = 2131230981;

    public static int etNroPersonas = 2131230982;

    public static int etNumeroCuotas = 2131230983;

    public static int etNumeroIdentidad = 2131230984;

    public static int etPrecio = 2131230985;

    public static int etRuc = 2131230986;

    public static int etSeleccionarCategoria = 2131230987;

    public static int etTelefono = 2131230988;

    public static int fabAgregarPedido = 2131230992;

    public static int fabCarrito = 2131230993;

    public static int fabEmitirComprobante = 2131230994;

    public static int fabImprimir = 2131230995;

    public static int filaHabitacion = 2131230997;

    public static int filaMozo = 2131230998;

    public static int filaNumeroPersonas = 2131230999;

    public static int filaPasajero = 2131231000;

    public static int imgEstado = 2131231040;

    public static int imgIcon = 2131231041;

    public static int imgMasVendido = 2131231042;

    public static int ivPasajeroLogo = 2131231051;

    public static int ivPrinterLogo = 2131231052;

    public static int lCodigo = 2131231055;

    public static int lEditUrlApi = 2131231056;

    public static int lHabitaciones = 2131231057;

    public static int lMesas = 2131231058;

    public static int layautCantidad = 2131231060;

    public static int layoutBuscarCategoria = 2131231062;

    public static int layoutBuscarProducto = 2131231063;

    public static int layoutClave = 2131231064;

    public static int layoutCodigo = 2131231065;

    public static int layoutCredito = 2131231066;

    public static int layoutNotas = 2131231067;

    public static int layoutPrecio = 2131231068;

    public static int layoutProductos = 2131231069;

    public static int layoutSeleccionarCategoria = 2131231070;

    public static int layoutUsuario = 2131231071;

    public static int legBloqueada = 2131231074;

    public static int legLibre = 2131231075;

    public static int legOcupada = 2131231076;

    public static int leyendaEstados = 2131231078;

    public static int logoEmpresa = 2131231085;

    public static int main = 2131231088;

    public static int nav_graph = 2131231148;

    public static int nav_host_fragment_content_main = 2131231150;

    public static int progressBar = 2131231210;

    public static int progressBarCarga = 2131231211;

    public static int progressBarComprobante = 2131231212;

    public static int recyclerConsumos = 2131231218;

    public static int recyclerPuntosVenta = 2131231219;

    public static int recyclerTerminos = 2131231220;

    public static int recyclerViewCategorias = 2131231221;

    public static int recyclerViewDetalles = 2131231222;

    public static int recyclerViewProductos = 2131231223;

    public static int rvComprobanteDetalles = 2131231234;

    public static int rvEmpresas = 2131231235;

    public static int rvHabitaciones = 2131231236;

    public static int rvMesas = 2131231237;

    public static int rvPasajeros = 2131231238;

    public static int scrollContenido = 2131231245;

    public static int scroll_container = 2131231249;

    public static int swipeRefreshLayout = 2131231305;

    public static int switchCredito = 2131231306;

    public static int switchPrecioIncluido = 2131231307;

    public static int tilApellidos = 2131231338;

    public static int tilBuscar = 2131231339;

    public static int tilComprobante = 2131231340;

    public static int tilDiasCredito = 2131231341;

    public static int tilDireccion = 2131231342;

    public static int tilEmail = 2131231343;

    public static int tilEmailFacturacion = 2131231344;

    public static int tilIdentidad = 2131231345;

    public static int tilMoneda = 2131231346;

    public static int tilNombre = 2131231347;

    public static int tilNombreEmpresa = 2131231348;

    public static int tilNombres = 2131231349;

    public static int tilNumeroCuotas = 2131231350;

    public static int tilNumeroIdentidad = 2131231351;

    public static int tilPais = 2131231352;

    public static int tilPrecuenta = 2131231353;

    public static int tilRuc = 2131231354;

    public static int tilTelefono = 2131231355;

    public static int tilTipoComprobante = 2131231356;

    public static int tilTipoDocumento = 2131231357;

    public static int toolbar = 2131231363;

    public static int tvCantidad = 2131231379;

    public static int tvCarritoBadge = 2131231380;

    public static int tvCategoriaDescripcion = 2131231381;

    public static int tvCliente = 2131231382;

    public static int tvComprobanteEstado = 2131231383;

    public static int tvDescripcion = 2131231384;

    public static int tvDetalleCantidad = 2131231385;

    public static int tvDetalleNombre = 2131231386;

    public static int tvDetallePrecio = 2131231387;

    public static int tvDetalleSubtotal = 2131231388;

    public static int tvDialogTitle = 2131231389;

    public static int tvFechaHora = 2131231390;

    public static int tvFechas = 2131231391;

    public static int tvNombre = 2131231392;

    public static int tvNombreDocumento = 2131231393;

    public static int tvNroHabitacion = 2131231394;

    public static int tvObservacionPizarra = 2131231395;

    public static int tvPrecio = 2131231396;

    public static int tvPrecioPEN = 2131231397;

    public static int tvPrecioUSD = 2131231398;

    public static int tvPrecioUnitario = 2131231399;

    public static int tvProductoDescripcion = 2131231400;

    public static int tvPuntoVenta = 2131231401;

    public static int tvSerieNumero = 2131231402;

    public static int tvSinDetalles = 2131231403;

    public static int tvTerminos = 2131231404;

    public static int tvTitle = 2131231405;

    public static int tvTitulo = 2131231406;

    public static int tvTituloDialogo = 2131231407;

    public static int tvTituloPizarra = 2131231408;

    public static int tvTotalComprobante = 2131231409;

    public static int tvTotalDolares = 2131231410;

    public static int tvTotalSoles = 2131231411;

    public static int txtCliente = 2131231412;

    public static int txtDescripcion = 2131231413;

    public static int txtDetalle = 2131231414;

    public static int txtDireccionEmpresa = 2131231415;

    public static int txtDocumento = 2131231416;

    public static int txtHabitacionNro = 2131231417;

    public static int txtMozo = 2131231418;

    public static int txtNombre = 2131231419;

    public static int txtNombreEmpresa = 2131231420;

    public static int txtNroPersonas = 2131231421;

    public static int txtNuevaVersion = 2131231422;

    public static int txtPais = 2131231423;

    public static int txtRucEmpresa = 2131231424;

    public static int txtVersion = 2131231425;

    public static int updateLayout = 2131231430;

    public static int waitControl = 2131231443;
  }

  public static final class layout {
    private layout() {}

    public static int activity_login = 2131427356;

    public static int activity_main = 2131427357;

    public static int activity_nueva_version = 2131427358;

    public static int activity_printer_config = 2131427359;

    public static int content_main = 2131427360;

    public static int dialog_api_config_dialog = 2131427377;

    public static int dialog_categorias = 2131427378;

    public static int dialog_empresa_registro = 2131427379;

    public static int dialog_empresas = 2131427380;

    public static int dialog_habitaciones = 2131427381;

    public static int dialog_pasajero_registro = 2131427382;

    public static int dialog_pasajeros = 2131427383;

    public static int dialog_pizarra = 2131427384;

    public static int dialog_seleccion_terminos = 2131427385;

    public static int dialog_view_comprobante = 2131427386;

    public static int fragment_comprobante = 2131427387;

    public static int fragment_mesas = 2131427388;

    public static int fragment_precuenta = 2131427389;

    public static int fragment_procesar_pedido = 2131427390;

    public static int fragment_productos_v2 = 2131427391;

    public static int fragment_puntos_venta = 2131427392;

    public static int item_categoria = 2131427395;

    public static int item_comprobante_detalle = 2131427396;

    public static int item_empresa = 2131427397;

    public static int item_habitacion = 2131427398;

    public static int item_mesa = 2131427399;

    public static int item_orden_detalle = 2131427400;

    public static int item_pasajero = 2131427401;

    public static int item_precuenta_detalle = 2131427402;

    public static int item_producto = 2131427403;

    public static int item_punto_venta = 2131427404;

    public static int item_termino = 2131427405;
  }

  public static final class menu {
    private menu() {}

    public static int menu_main = 2131558400;

    public static int menu_pizarra = 2131558401;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131689472;
  }

  public static final class raw {
    private raw() {}

    public static int appshiol_com_ssl_certificate = 2131820544;

    public static int gaspersoft_com_ssl_certificate = 2131820545;
  }

  public static final class string {
    private string() {}

    public static int accessibility_decrease_quantity = 2131886107;

    public static int accessibility_edit_detail = 2131886108;

    public static int accessibility_increase_quantity = 2131886109;

    public static int accessibility_store_icon = 2131886110;

    public static int accessibility_table_status_icon = 2131886111;

    public static int aceptar = 2131886112;

    public static int aceptar_datos_mesa = 2131886113;

    public static int action_cerrar_sesion = 2131886114;

    public static int action_config_printer = 2131886115;

    public static int action_pizarra = 2131886116;

    public static int al_credito = 2131886117;

    public static int apellidos = 2131886119;

    public static int app_name = 2131886120;

    public static int aumentar = 2131886122;

    public static int bienvenido = 2131886123;

    public static int btn_aumentar = 2131886129;

    public static int btn_disminuir = 2131886130;

    public static int buscar_categoria = 2131886131;

    public static int buscar_empresa = 2131886132;

    public static int buscar_habitacion = 2131886133;

    public static int buscar_mesa = 2131886134;

    public static int buscar_pasajero = 2131886135;

    public static int buscar_producto = 2131886136;

    public static int c_digo = 2131886137;

    public static int cancelar = 2131886145;

    public static int cancelar_pedido_titulo = 2131886146;

    public static int cantidad = 2131886147;

    public static int cantidad_uno = 2131886148;

    public static int carrito_de_compras = 2131886149;

    public static int categoria_todas = 2131886150;

    public static int cerrar = 2131886151;

    public static int clave = 2131886155;

    public static int clave_del_mozo = 2131886156;

    public static int clave_mozo_error = 2131886157;

    public static int comprobante_emitido = 2131886159;

    public static int comprobante_fragment_label = 2131886160;

    public static int comprobante_impresion_ok = 2131886161;

    public static int comprobante_serie_numero_formato = 2131886162;

    public static int comprobante_ya_emitido = 2131886163;

    public static int conectando_impresora = 2131886164;

    public static int configuracion_servidor = 2131886165;

    public static int configurar_api = 2131886166;

    public static int configurar_impresoras = 2131886167;

    public static int configure_codigo = 2131886168;

    public static int confirmar_cancelar_pedido = 2131886169;

    public static int confirmar_eliminar_item = 2131886170;

    public static int confirmar_emitir_comprobante = 2131886171;

    public static int confirmar_enviar_pedido = 2131886172;

    public static int corregir_validaciones = 2131886173;

    public static int cutlery_icon = 2131886174;

    public static int datos_cliente = 2131886175;

    public static int datos_de_la_mesa = 2131886176;

    public static int descargar_actualizacion = 2131886177;

    public static int descripci_n = 2131886178;

    public static int detalle = 2131886180;

    public static int dialog_title_habitaciones = 2131886181;

    public static int dialog_title_product_name_placeholder = 2131886182;

    public static int dias_credito = 2131886183;

    public static int direccion = 2131886184;

    public static int dni_no_encontrado = 2131886185;

    public static int editar = 2131886186;

    public static int eliminar_item_titulo = 2131886187;

    public static int email = 2131886188;

    public static int email_facturacion = 2131886189;

    public static int email_formato_invalido = 2131886190;

    public static int emitir_comprobante = 2131886191;

    public static int enviar_pedido = 2131886192;

    public static int enviar_pedido_titulo = 2131886193;

    public static int error_api_url_invalid = 2131886195;

    public static int error_api_url_required = 2131886196;

    public static int error_cargar_datos_guardados = 2131886197;

    public static int error_codigo_required = 2131886198;

    public static int error_conectar_impresora = 2131886199;

    public static int error_consultar_ruc = 2131886200;

    public static int error_consultar_version = 2131886201;

    public static int error_detalle_no_enviado = 2131886202;

    public static int error_emitir_comprobante = 2131886203;

    public static int error_guardar_configuracion_impresoras = 2131886204;

    public static int error_guardar_datos = 2131886205;

    public static int error_imprimir_comprobante = 2131886207;

    public static int error_imprimir_precuenta = 2131886208;

    public static int error_instrucciones_impresion = 2131886209;

    public static int error_leer_configuracion_impresoras = 2131886210;

    public static int error_orden_no_enviada = 2131886211;

    public static int error_procesar_impresion = 2131886212;

    public static int fechas_placeholder = 2131886216;

    public static int guardar_credenciales = 2131886217;

    public static int hello_blank_fragment = 2131886218;

    public static int impresion_codificacion_error_mensaje = 2131886221;

    public static int impresion_codificacion_error_titulo = 2131886222;

    public static int impresion_codigo_barras_error_mensaje = 2131886223;

    public static int impresion_codigo_barras_error_titulo = 2131886224;

    public static int impresion_en_proceso = 2131886225;

    public static int impresion_exitosa_mensaje = 2131886226;

    public static int impresion_exitosa_titulo = 2131886227;

    public static int impresion_formato_error_mensaje = 2131886228;

    public static int impresion_formato_error_titulo = 2131886229;

    public static int impresion_terminada = 2131886230;

    public static int impresora_comprobante = 2131886231;

    public static int impresora_comprobante_no_configurada = 2131886232;

    public static int impresora_conectada = 2131886233;

    public static int impresora_conexion_error_mensaje = 2131886234;

    public static int impresora_conexion_error_titulo = 2131886235;

    public static int impresora_imprimiendo = 2131886236;

    public static int impresora_no_encontrada_mensaje = 2131886237;

    public static int impresora_no_encontrada_titulo = 2131886238;

    public static int impresora_precuenta = 2131886239;

    public static int impresora_precuenta_no_configurada = 2131886240;

    public static int impresora_predeterminada = 2131886241;

    public static int imprimir = 2131886242;

    public static int ingrese_apellidos = 2131886243;

    public static int ingrese_cantidad_producto = 2131886244;

    public static int ingrese_clave = 2131886245;

    public static int ingrese_clave_mozo = 2131886246;

    public static int ingrese_codigo_usuario = 2131886247;

    public static int ingrese_detalle_orden = 2131886248;

    public static int ingrese_dias_credito = 2131886249;

    public static int ingrese_direccion = 2131886250;

    public static int ingrese_nombre_empresa = 2131886251;

    public static int ingrese_nombres = 2131886252;

    public static int ingrese_numero_cuotas = 2131886253;

    public static int ingrese_numero_identidad = 2131886254;

    public static int ingrese_numero_personas = 2131886255;

    public static int ingrese_ruc = 2131886256;

    public static int ingrese_usuario = 2131886257;

    public static int iniciar_sesion = 2131886258;

    public static int leyenda_bloqueada = 2131886260;

    public static int leyenda_libre = 2131886261;

    public static int leyenda_ocupada = 2131886262;

    public static int logo_de_la_empresa = 2131886263;

    public static int mas_vendido = 2131886281;

    public static int mesa_bloqueada = 2131886304;

    public static int mesa_icon = 2131886305;

    public static int mesas_fragment_label = 2131886306;

    public static int moneda = 2131886307;

    public static int moneda_dolares = 2131886308;

    public static int moneda_soles = 2131886309;

    public static int nacionalidad_formato = 2131886376;

    public static int nacionalidad_no_disponible = 2131886377;

    public static int next = 2131886382;

    public static int no = 2131886383;

    public static int nombre_categoria_placeholder = 2131886384;

    public static int nombre_empresa = 2131886385;

    public static int nombre_huesped_placeholder = 2131886386;

    public static int nombre_mozo = 2131886387;

    public static int nombres = 2131886388;

    public static int notas_adicionales = 2131886389;

    public static int nro_pasajeros = 2131886390;

    public static int nro_personas = 2131886391;

    public static int numero_cuotas = 2131886392;

    public static int numero_habitacion_placeholder = 2131886393;

    public static int numero_identidad = 2131886394;

    public static int pais = 2131886395;

    public static int pasajero_logo = 2131886396;

    public static int permisos_bluetooth_denegados = 2131886402;

    public static int person_icon = 2131886403;

    public static int persons_count_placeholder = 2131886404;

    public static int precio_incluido = 2131886405;

    public static int precio_invalido = 2131886406;

    public static int precio_soles_formato = 2131886407;

    public static int precio_unitario = 2131886408;

    public static int precio_unitario_soles_formato = 2131886409;

    public static int precuenta_fragment_label = 2131886410;

    public static int precuenta_impresion_ok = 2131886411;

    public static int previous = 2131886412;

    public static int price_pen_placeholder = 2131886413;

    public static int price_soles_placeholder_order_detail = 2131886414;

    public static int price_usd_placeholder = 2131886415;

    public static int printer_logo = 2131886416;

    public static int procesar_perdido_fragment_label = 2131886417;

    public static int product_name_placeholder = 2131886418;

    public static int product_name_placeholder_detail = 2131886419;

    public static int product_name_placeholder_order_detail = 2131886420;

    public static int product_price_placeholder = 2131886421;

    public static int productos_comprobante = 2131886422;

    public static int productos_fragment_label = 2131886423;

    public static int progreso_impresion = 2131886424;

    public static int punto_venta_placeholder = 2131886425;

    public static int puntos_venta_fragment_label = 2131886426;

    public static int quantity_placeholder_detail = 2131886427;

    public static int quantity_placeholder_order_detail = 2131886428;

    public static int reducir = 2131886429;

    public static int registrar = 2131886430;

    public static int registrar_empresa = 2131886431;

    public static int registrar_pasajero = 2131886432;

    public static int resetear = 2131886433;

    public static int room_icon = 2131886434;

    public static int room_number_placeholder = 2131886435;

    public static int ruc_formato = 2131886436;

    public static int ruc_no_encontrado = 2131886437;

    public static int seleccion_impresora_bluetooth = 2131886442;

    public static int seleccionar_categoria = 2131886443;

    public static int seleccionar_habitaci_n = 2131886444;

    public static int seleccionar_para_facturar = 2131886445;

    public static int seleccionar_pasajero = 2131886446;

    public static int seleccione_detalles_facturar = 2131886447;

    public static int seleccione_moneda = 2131886448;

    public static int seleccione_pais = 2131886449;

    public static int seleccione_tipo_comprobante = 2131886450;

    public static int seleccione_tipo_documento_identidad = 2131886451;

    public static int si = 2131886452;

    public static int sin_detalles_facturables = 2131886455;

    public static int store_name_placeholder = 2131886457;

    public static int subtotal_invalido = 2131886458;

    public static int table_description_placeholder = 2131886459;

    public static int tabs_de_categorias = 2131886460;

    public static int telefono = 2131886461;

    public static int terminos_placeholder = 2131886462;

    public static int terms_placeholder_order_detail = 2131886463;

    public static int tipo_comprobante = 2131886464;

    public static int tipo_documento = 2131886465;

    public static int titulo_mesas = 2131886466;

    public static int titulo_pizarra = 2131886467;

    public static int total_comprobante = 2131886468;

    public static int total_comprobante_formato = 2131886469;

    public static int total_dolares_formato = 2131886470;

    public static int total_dolares_placeholder = 2131886471;

    public static int total_dolares_titulo = 2131886472;

    public static int total_soles_formato = 2131886473;

    public static int total_soles_placeholder = 2131886474;

    public static int total_soles_titulo = 2131886475;

    public static int url_de_la_api = 2131886476;

    public static int url_required_ssl = 2131886477;

    public static int url_update = 2131886478;

    public static int usuario = 2131886479;

    public static int version_app = 2131886480;

    public static int version_nueva_detalle = 2131886481;

    public static int version_nueva_titulo = 2131886482;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_App = 2131951690;

    public static int Theme_App = 2131952208;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082694;
  }
}
