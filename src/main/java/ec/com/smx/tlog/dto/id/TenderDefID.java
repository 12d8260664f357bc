package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

//Clave compuesta
public class TenderDefID implements Serializable
{
	/**
	 * Single-field key held as a Double, so it may be null.
	 */
	private Double tenderType;
	       
	/**
	 * @return Returns the tenderType.
	 */
	public Double getTenderType()
	{
		return tenderType;
	}
	/**
	 * @param newTenderType The tenderType to set.
	 */
	public void setTenderType(Double newTenderType)
	{
		tenderType = newTenderType;
	}
}
