package appd.client.account.loader.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clase que consume la api restful de validacion de cuentas
 *
 */
public class RestfulConsumer {

	public static Logger LOG = LogManager.getLogger(RestfulConsumer.class.getName());

	/**
	 * Método que consulta una cuenta de correo en el servicio
	 * 
	 * @param email
	 * @param getUrl
	 * @return la respuesta del servicio, o null si hubo un error
	 */
	public String consume(String email, String getUrl) {

		LOG.info("Metodo consume");

		HttpURLConnection conn = null;
		InputStreamReader reader = null;
		BufferedReader br = null;

		try {

			// The email is appended unencoded, so getUrl must end with the path separator.
			conn = (HttpURLConnection) new URL(getUrl + email).openConnection();
			conn.setRequestMethod("GET");

			// Any status other than 200, even another 2xx, is thrown and ends as null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {

				throw new RuntimeException("Failed : HTTP error code : " + conn.getResponseCode());

			}

			reader = new InputStreamReader(conn.getInputStream());
			br = new BufferedReader(reader);

			StringBuilder body = new StringBuilder();
			String output;
			// Lines are joined without separators, so a multi-line body loses its line breaks.
			while ((output = br.readLine()) != null) {
				body.append(output);
			}
			return body.toString();

		} catch (Exception exception) {
			LOG.error(exception.getMessage());
			return null;

		} finally {

			// Close failures are swallowed so they never replace the returned body or null.
			try {
				if(br!=null)
					br.close();
				if(reader!=null)
					reader.close();
				if(conn!=null)
					conn.disconnect();
			} catch (Exception e) {
				
			}

		}

	}

}
