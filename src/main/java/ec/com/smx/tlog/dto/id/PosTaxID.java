package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

/**
 * Key of four tax fields, each held to at most one character by its setter.
 */
public class PosTaxID implements Serializable
{
	private String taxA;
	private String taxB;
	private String taxC;
	private String taxD;

	/**
	 * @return Returns the taxA.
	 */
	public String getTaxA()
	{
		return taxA;
	}
	/**
	 * @param newTaxA The taxA to set.
	 */
	public void setTaxA(String newTaxA)
	{
		taxA = newTaxA;
		// Longer strings keep only their first character, e.g. "AB" becomes "A"; null stays null.
		if(taxA != null && taxA.length() > 1 )
			taxA = taxA.substring(0,1);
	}
	/**
	 * @return Returns the taxB.
	 */
	public String getTaxB()
	{
		return taxB;
	}
	/**
	 * @param newTaxB The taxB to set.
	 */
	public void setTaxB(String newTaxB)
	{
		taxB = newTaxB;
		// Same one-character cut as taxA.
		if(taxB != null && taxB.length() > 1 )
			taxB = taxB.substring(0,1);
	}
	/**
	 * @return Returns the taxC.
	 */
	public String getTaxC()
	{
		return taxC;
	}
	/**
	 * @param newTaxC The taxC to set.
	 */
	public void setTaxC(String newTaxC)
	{
		taxC = newTaxC;
		// Same one-character cut as taxA.
		if(taxC != null && taxC.length() > 1 )
			taxC = taxC.substring(0,1);
	}
	/**
	 * @return Returns the taxD.
	 */
	public String getTaxD()
	{
		return taxD;
	}
	/**
	 * @param newTaxD The taxD to set.
	 */
	public void setTaxD(String newTaxD)
	{
		taxD = newTaxD;
		// Same one-character cut as taxA.
		if(taxD != null && taxD.length() > 1 )
			taxD = taxD.substring(0,1);
	} 
}
