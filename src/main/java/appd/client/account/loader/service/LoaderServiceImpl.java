package appd.client.account.loader.service;

import appd.client.account.loader.constants.Constantes;
import appd.client.account.loader.util.AccountProcessor;
import appd.client.account.loader.util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementacion de la interface Loader Service
 *
 */
public class LoaderServiceImpl implements LoaderService {

	public static Logger LOG=LogManager.getLogger(LoaderServiceImpl.class.getName());
	
	/**
	 * Metodo que genera cuentas de correo dummy y realiza el consumo de la api restful por cada una en un hilo
	 */
	@Override
	public void validateAccounts() {

		LOG.info("Inicia el consumo");
		
		/**
		 * Obtener las cuentas dummy
		 */
		AccountUtil accountUtil=new AccountUtil();
		
		/**
		 * La cuenta con indice 8 se genera con el parametro 0, el resto con 1
		 */
		int items=accountUtil.getNumberAccounts();
		String url= Constantes.RESTFUL_URL;
		List<String> emails = new ArrayList<String>();
		for (int i = 0; i < items; i++) {
			
			// Only index 8 gets argument 0, so if getNumberAccounts returns 8 or fewer, every
			// account uses 1.
			if(i!=8)
				emails.add(accountUtil.createDummyEmail(1));
			else
				emails.add(accountUtil.createDummyEmail(0));
			
		}
		
		for (int i = 0; i < emails.size(); i++) {
			LOG.info("Cuenta:"+emails.get(i));
			// Each thread gets its own processor, so no two threads share the email and url
			// fields.
			AccountProcessor accountProcessor=new AccountProcessor();
			accountProcessor.setParameters(emails.get(i), url);
			// The thread is named by its list index. No thread is joined, so the end-of-run log
			// below can print before any request completes.
			Thread thread=new Thread(accountProcessor,""+i);
			accountProcessor=null;
			thread.start();
		}

	
		LOG.info("Finaliza el consumo");
		
		accountUtil=null;
		
	}

}
