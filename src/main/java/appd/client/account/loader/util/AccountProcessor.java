package appd.client.account.loader.util;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clase que implementa el runnable para hacer los
 * hilos de ejecución
 *
 */
public class AccountProcessor implements Runnable {

	public static Logger LOG=LogManager.getLogger(AccountProcessor.class.getName());
	
	/**
	 * Variables que se ocupan en el thread
	 */
	private String email;
	private String url;
	
	/**
	 * Metodo que setea los parametros necesarios para la consulta del email
	 * en el servicio
	 * @param email
	 * @param url
	 */
	public void setParameters(String email,String url) {
		
		// This must be called before the thread starts. Thread.start makes these writes visible to
		// run, and changing them afterwards is not guaranteed to be seen.
		this.email=email;
		this.url=url;
		
	}

	/**
	 * Metodo que ejecuta el proceso necesario por hilo independiente
	 */
	@Override
	public void run() {
		
		LOG.info("Nuevo hilo:"+new Date());
		
		// Each run builds its own consumer, so threads never share one.
		RestfulConsumer restfulConsumer=new RestfulConsumer();
		String body=restfulConsumer.consume(this.email,this.url);
		LOG.info(body);
		
		restfulConsumer=null;
		
	}

	/**
	 * Getters y Setters
	 * @return
	 */
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}


}
