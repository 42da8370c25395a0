/*
 * Sustituto (stand-in) de los servicios appd-account-services y BlackListServices,
 * que no se pueden obtener: los atiende en localhost para las pruebas y el uso local.
 * No es el servicio real.
 */
package appd.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Servidor que valida cuentas de correo y guarda registros de la lista negra
 *
 */
public class ServidorServicios {

	private static final String CUENTAS = "/appd-account-services/api/restful/emailaccount/";
	private static final Gson GSON = new Gson();

	/**
	 * Cuentas consultadas, con si son validas, y registros guardados en la lista negra
	 */
	public final Map<String, Boolean> cuentas = new ConcurrentHashMap<String, Boolean>();
	public final List<Map<?, ?>> registros = Collections.synchronizedList(new ArrayList<Map<?, ?>>());
	private final HttpServer server;

	/**
	 * Levanta el servidor en el puerto dado, atendiendo varias peticiones a la vez
	 * @param puerto
	 * @throws IOException
	 */
	public ServidorServicios(int puerto) throws IOException {

		server = HttpServer.create(new InetSocketAddress("localhost", puerto), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext(CUENTAS, this::validarCuenta);
		server.createContext("/BlackListServices/api/restful/blackphone", this::agregarTelefono);
		server.start();

	}

	public void detener() {
		server.stop(0);
	}

	/**
	 * GET {CUENTAS}{email}: responde si la cuenta esta bien formada
	 */
	private void validarCuenta(HttpExchange exchange) throws IOException {

		String email = exchange.getRequestURI().getPath().substring(CUENTAS.length());
		boolean valid = email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
		cuentas.put(email, valid);

		Map<String, Object> respuesta = new LinkedHashMap<String, Object>();
		respuesta.put("email", email);
		respuesta.put("valid", valid);
		responder(exchange, 200, GSON.toJson(respuesta));

	}

	/**
	 * POST con el registro en JSON: lo guarda, o responde 400 si no trae telefono
	 */
	private void agregarTelefono(HttpExchange exchange) throws IOException {

		Map<?, ?> registro = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
		Object phone = registro == null ? null : registro.get("phone");

		if (phone == null || phone.toString().isEmpty()) {
			responder(exchange, 400, "{\"error\":\"phone requerido\"}");
			return;
		}

		registros.add(registro);
		responder(exchange, 201, GSON.toJson(registro));

	}

	private static void responder(HttpExchange exchange, int codigo, String cuerpo) throws IOException {

		byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(codigo, bytes.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(bytes);
		}

	}

	/**
	 * Levanta los servicios en localhost:8080
	 * @param args
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {

		new ServidorServicios(8080);
		System.out.println("Servicios sustitutos en http://localhost:8080");

	}

}
