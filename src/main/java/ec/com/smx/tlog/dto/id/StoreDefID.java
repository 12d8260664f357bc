package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

//Clave compuesta
public class StoreDefID implements Serializable
{
	/**
	 * Single-field key held as a Double, so it may be null.
	 */
	private Double store;
	       
	/**
	 * @return Returns the store.
	 */
	public Double getStore()
	{
		return store;
	}
	/**
	 * @param newStore The store to set.
	 */
	public void setStore(Double newStore)
	{
		store = newStore;
	}
}
