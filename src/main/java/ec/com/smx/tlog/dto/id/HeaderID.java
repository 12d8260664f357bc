package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

//Clave compuesta
public class HeaderID implements Serializable
{
	private String id;

	/**
	 * @return Returns the id.
	 */
	public String getId()
	{
		return id;
	}
	/**
	 * @param newId The id to set.
	 */
	public void setId(String newId)
	{
		id = newId;
		// Ids over 22 characters are cut to their first 22; null is kept.
		if(id != null && id.length() > 22 )
			id = id.substring(0,22);
	}
}
