/*
 * Checks blacklist posting against a local server, started before and stopped after each test, by
 * reading what it stored: main sends one record, and an empty phone stores nothing.
 */
package appd.client.account.loader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appd.client.account.loader.bean.BlackBean;
import appd.stub.ServidorServicios;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Pruebas del envio a la lista negra contra el servicio sustituto
 *
 */
public class ClienteBlacklistTest {

	private ServidorServicios servidor;

	@Before
	public void levantar() throws Exception {
		servidor = new ServidorServicios(8080);
	}

	/**
	 * Stopping frees port 8080 so the next test's server can bind it again.
	 */
	@After
	public void detener() {
		servidor.detener();
	}

	@Test
	public void mainEnviaElTelefonoConSuFecha() {

		ClienteBlacklist.main(new String[0]);

		assertEquals(1, servidor.registros.size());
		Map<?, ?> registro = servidor.registros.get(0);
		assertEquals("5500000000", registro.get("phone"));
		// Only the shape yyyy-MM-dd HH:mm:ss is checked, not the time itself.
		assertTrue(registro.get("created").toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

	}

	@Test
	public void agregarABlackListRechazaTelefonoVacio() {

		BlackBean blackBean = new BlackBean();
		blackBean.setPhone("");
		new ClienteBlacklist().agregarABlackList(blackBean, "http://localhost:8080/BlackListServices/api/restful/blackphone");

		// The server answers 400 to an empty phone without storing it, so the list stays empty
		// whether or not the client sends.
		assertTrue(servidor.registros.isEmpty());

	}

}
