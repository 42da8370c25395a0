package appd.client.account.loader.constants;

/**
 * Clase que almacena las constantes del sistema
 *
 */
public class Constantes {
	
	/**
	 * Ambiente Main
	 */
	public static final String RESTFUL_URL="http://localhost:8080/appd-account-services/api/restful/emailaccount/";

}
