package appd.client.account.loader.bean;

/**
 * Bean con el registro que se envía a la lista negra
 *
 */
public class BlackBean {

	/**
	 * Teléfono y fecha de alta (yyyy-MM-dd HH:mm:ss)
	 */
	private String phone;
	/**
	 * Kept as plain text, so nothing here enforces the yyyy-MM-dd HH:mm:ss format.
	 */
	private String created;

	/**
	 * Setters
	 * @param phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCreated(String created) {
		this.created = created;
	}

}
