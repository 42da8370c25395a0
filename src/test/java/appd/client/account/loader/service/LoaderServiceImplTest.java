/*
 * Runs one loader round against a local server on port 8080 and checks its record of queried
 * addresses: the expected count, with exactly one malformed.
 */
package appd.client.account.loader.service;

import static org.junit.Assert.assertEquals;

import appd.client.account.loader.util.AccountUtil;
import appd.stub.ServidorServicios;

import java.util.Collections;

import org.junit.Test;

/**
 * Prueba de una ronda del cargador de cuentas contra el servicio sustituto
 *
 */
public class LoaderServiceImplTest {

	@Test
	public void validateAccountsConsultaCadaCuentaUnaVez() throws Exception {

		ServidorServicios servidor = new ServidorServicios(8080);
		try {
			new LoaderServiceImpl().validateAccounts();

			int items = new AccountUtil().getNumberAccounts();
			// Waits at most 200 × 50 ms = 10 s, in case queries arrive after validateAccounts
			// returns.
			for (int i = 0; i < 200 && servidor.cuentas.size() < items; i++) {
				Thread.sleep(50);
			}
			// The map is keyed by email, so this counts distinct addresses.
			assertEquals(items, servidor.cuentas.size());
			assertEquals(1, Collections.frequency(servidor.cuentas.values(), false));
		} finally {
			servidor.detener();
		}

	}

}
