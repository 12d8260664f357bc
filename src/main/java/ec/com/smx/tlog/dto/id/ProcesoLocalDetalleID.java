package ec.com.smx.tlog.dto.id;

import ec.com.smx.corporativo.commons.util.CorporativoUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Clave compuesta para la entidad de detalle del proceso de actualización de
 * local.
 */
public class ProcesoLocalDetalleID implements Serializable
{ 
	// Clave compuesta
	private Integer codigoCompania;

	private Integer codigoLocal;

	private Date fechaProceso;

	/**
	 * Capped at 3 characters by setTipoProceso.
	 */
	private String tipoProceso;

	/**
	 * @return the codigoCompania
	 */
	public Integer getCodigoCompania()
	{
		return codigoCompania;
	}

	/**
	 * @param newCodigoCompania
	 *            the codigoCompania to set
	 */
	public void setCodigoCompania(Integer newCodigoCompania)
	{
		this.codigoCompania = newCodigoCompania;
	}

	/**
	 * @return the codigoLocal
	 */
	public Integer getCodigoLocal()
	{
		return codigoLocal;
	}

	/**
	 * @param newCodigoLocal
	 *            the codigoLocal to set
	 */
	public void setCodigoLocal(Integer newCodigoLocal)
	{
		this.codigoLocal = newCodigoLocal;
	} 

	/**
	 * @return the fechaProceso
	 */
	public Date getFechaProceso()
	{
		return fechaProceso;
	}

	/**
	 * @param newFechaProceso
	 *            the fechaProceso to set
	 */
	public void setFechaProceso(Date newFechaProceso)
	{
		this.fechaProceso = newFechaProceso;
	}
	
    public String getFechaProcesoS()
    {  
     // A null date gives null; otherwise it is formatted with the same formatter setFechaProcesoS
     // parses with.
     return this.fechaProceso  != null ? CorporativoUtil.getYMDDateFormat().format(this.fechaProceso) : null;
    }
    
    
    public void setFechaProcesoS (String cadena) 
    { 
       try
       { 
        // A null string clears fechaProceso; any other string is parsed with the formatter
        // getFechaProcesoS uses.
        this.fechaProceso = (cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null);
       } 
       catch (Exception ex)
       {
       	throw new IllegalArgumentException(ex);
       }  
    } 

	/**
	 * @return the tipoProceso
	 */
	public String getTipoProceso()
	{
		return tipoProceso;
	}

	/**
	 * @param newTipoProceso
	 *            the tipoProceso to set
	 */
	public void setTipoProceso(String newTipoProceso)
	{
		this.tipoProceso = newTipoProceso;
		// Only the first 3 characters are kept, e.g. "ABCDE" becomes "ABC"; null stays null.
		if(tipoProceso != null && tipoProceso.length() > 3 )
            tipoProceso = tipoProceso.substring(0,3);
	}
}
