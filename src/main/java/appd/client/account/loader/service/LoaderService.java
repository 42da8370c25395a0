/*
 * Declares the single operation that one loader pass runs, taking no arguments.
 */
package appd.client.account.loader.service;

/**
 * Interface LoaderService
 *
 */
public interface LoaderService {

	void validateAccounts();

}
