package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

/**
 * Identity is headerId plus offSetX; both may be null.
 */
public class DonacionID implements Serializable
{
	private String headerId;
	private Double offSetX;
	       
	/**
	 * @return Returns the headerId.
	 */
	public String getHeaderId()
	{
		return headerId;
	}
	/**
	 * @param newHeaderId The headerId to set.
	 */
	public void setHeaderId(String newHeaderId)
	{
		headerId = newHeaderId;
		// Longer values keep only their first 22 characters, e.g. 30 in, 22 stored; null passes
		// through.
		if(headerId != null && headerId.length() > 22 )
			headerId = headerId.substring(0,22);
    }
	/**
	 * @return Returns the offSetX.
	 */
	public Double getOffSetX()
	{
		return offSetX;
	}
	/**
	 * @param newOffSetX The offSetX to set.
	 */
	public void setOffSetX(Double newOffSetX)
	{
		offSetX = newOffSetX;
	}
}
