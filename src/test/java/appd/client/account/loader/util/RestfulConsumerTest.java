/*
 * Checks that consume returns the reply body on success and null on a non-200 reply or a failed
 * connection.
 */
package appd.client.account.loader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import appd.client.account.loader.constants.Constantes;
import appd.stub.ServidorServicios;

import org.junit.Test;

/**
 * Pruebas de la respuesta del servicio y de sus errores
 *
 */
public class RestfulConsumerTest {

	@Test
	public void consumeRegresaLaRespuestaONullSiHayError() throws Exception {

		RestfulConsumer restfulConsumer = new RestfulConsumer();
		ServidorServicios servidor = new ServidorServicios(8080);
		try {
			// The server writes email before valid, so an exact string compare holds.
			assertEquals("{\"email\":\"a@b.com\",\"valid\":true}", restfulConsumer.consume("a@b.com", Constantes.RESTFUL_URL));
			assertNull(restfulConsumer.consume("a@b.com", "http://localhost:8080/otro/"));
		} finally {
			servidor.detener();
		}
		// Once stopped, nothing listens on the port, so the connection fails and null comes back.
		assertNull(restfulConsumer.consume("a@b.com", Constantes.RESTFUL_URL));

	}

}
