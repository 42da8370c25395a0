/*
 * Serializes a BlackBean to JSON with Gson and POSTs it to the given URL, echoing the server's
 * reply to standard output line by line. Any failure, including a status other than 201, is logged
 * and never rethrown to the caller. The test main builds a record with a phone and a formatted
 * timestamp and sends it to a local endpoint.
 */
package appd.client.account.loader.util;

import appd.client.account.loader.bean.BlackBean;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clase que agrega una cuenta a la lista negra de acceso a la api restful
 *
 */
public class ClienteBlacklist {

	public static Logger LOG = LogManager.getLogger(ClienteBlacklist.class.getName());

	/**
	 * Método que envía un registro a la lista negra
	 * 
	 * @param blackBean
	 * @param postUrl
	 */
	public void agregarABlackList(BlackBean blackBean, String postUrl) {

		LOG.info("Metodo agregarSolicitud");

		URL url = null;
		HttpURLConnection conn = null;
		Gson gson = null;
		OutputStream os = null;
		InputStreamReader reader = null;
		BufferedReader br = null;

		try {

			url = new URL(postUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Must be set before getOutputStream, which otherwise refuses to open a request body.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");

			gson = new Gson();
			String input = gson.toJson(blackBean);

			os = conn.getOutputStream();
			os.write(input.getBytes());
			os.flush();
			
			// Only 201 Created counts as success, so a 200 reply is also thrown as a
			// RuntimeException and then logged by the catch below.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED) {

				throw new RuntimeException("Failed : HTTP error code : " + conn.getResponseCode());

			}

			reader = new InputStreamReader(conn.getInputStream());
			br = new BufferedReader(reader);

			String output;
			System.out.println("Output from Server .... \n");
			while ((output = br.readLine()) != null) {
				System.out.println(output);
			}
			
			br.close();
			reader.close();
			os.close();
			conn.disconnect();

		} catch (IOException ioException) {
			LOG.error(ioException.getMessage());

		} catch (Exception exception) {
			LOG.error(exception.getMessage());

		} finally {

			// Runs on both success and failure so partially opened streams are released; an
			// exception from any close here is swallowed and skips the remaining steps.
			try {
				if(br!=null)
					br.close();
				br=null;
				if(reader!=null)
					reader.close();
				reader=null;
				if(os!=null)
					os.close();
				os=null;
				gson=null;
				if(conn!=null)
				conn.disconnect();
				conn=null;
				url=null;
			} catch (Exception e) {
				
			}
			
		}

	}
	
	/**
	 * Clase principal de pruebas
	 * @param arg
	 */
	public static void main(String[] arg) {

		String postUrl = "http://localhost:8080/BlackListServices/api/restful/blackphone";
		ClienteBlacklist clienteBlacklist = new ClienteBlacklist();

		BlackBean blackBean = new BlackBean();
		blackBean.setPhone("5500000000");
		DateFormat datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The created field is sent as a text timestamp in year-month-day hour:minute:second form.
		blackBean.setCreated(datFormat.format(new Date()));
		datFormat = null;

		clienteBlacklist.agregarABlackList(blackBean, postUrl);
		
		blackBean=null;
		clienteBlacklist=null;

	}

}
