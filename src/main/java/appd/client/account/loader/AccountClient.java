package appd.client.account.loader;

import appd.client.account.loader.service.LoaderService;
import appd.client.account.loader.service.LoaderServiceImpl;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clase que arranca el consumo de la api para validar cuentas
 *
 */
public class AccountClient {
	
	/**
	 * Variables de clase
	 */
	public static Logger LOG=LogManager.getLogger(AccountClient.class.getName());
	
	/**
	 * Metodo que es ejecutado al arrancar el programa
	 * @param args
	 */
	public static void main(String[] args) {
		
		LOG.info("Se levanta el programa");
		
		/**
		 * Se repite cada 3 minutos
		 */
		while(true) {
			
			LOG.info("Se levanta el proceso...");
			
			// A new service is built each cycle. validateAccounts returns once its threads are
			// started, so a cycle can begin while requests from the previous one are still
			// running.
			LoaderService loaderService = new LoaderServiceImpl();
			loaderService.validateAccounts();
			loaderService = null;
			
			
			try {
				
				/**
				 * Se detiene el proceso por 3 minutos
				 */
				Thread.sleep(180000);
				
			} catch (InterruptedException exception) {
				// An interrupt is only logged and the loop keeps going, so interrupting this
				// thread never stops the program.
				LOG.error(exception.getMessage());
			}
			
		}
		
		
	}

}
