package appd.client.account.loader.util;

import java.util.UUID;

/**
 * Clase que genera las cuentas de correo dummy
 *
 */
public class AccountUtil {

	/**
	 * Metodo que regresa el numero de cuentas dummy por ronda
	 * @return
	 */
	public int getNumberAccounts() {
		return 10;
	}

	/**
	 * Metodo que genera una cuenta de correo dummy, distinta en cada llamada
	 * @param tipo 1 para una cuenta bien formada, 0 para una mal formada (sin @)
	 * @return
	 */
	public String createDummyEmail(int tipo) {

		// A hyphen-free random UUID keeps every address distinct between calls.
		String usuario = "dummy" + UUID.randomUUID().toString().replace("-", "");
		// Any tipo other than 0, not only 1, gives the well-formed @ address.
		return usuario + (tipo == 0 ? "." : "@") + "dummy.com";

	}

}
