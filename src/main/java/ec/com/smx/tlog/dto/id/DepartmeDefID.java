package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

//Clave compuesta
public class DepartmeDefID implements Serializable
{
	/**
	 * Single-field key held as a Double, so it may be null.
	 */
	private Double departme;
	       
	/**
	 * @return Returns the departme.
	 */
	public Double getDepartme()
	{
		return departme;
	}
	/**
	 * @param newDepartme The departme to set.
	 */
	public void setDepartme(Double newDepartme)
	{
		departme = newDepartme;
	}
}
