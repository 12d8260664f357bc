/*
 * Holds the key fields of a period record: codigoCompania, a start date, codigoLocal and a start
 * hour of at most four characters. The date can also be read and written as text through the
 * shared CorporativoUtil date format.
 */
package ec.com.smx.tlog.dto.id;

import ec.com.smx.corporativo.commons.util.CorporativoUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Clave compuesta para una entidad de periodo.
 */
public class PeriodoID implements Serializable
{
	//Clave compuesta
    private Integer codigoCompania;
    private Date    fechaInicial;
    private Integer codigoLocal;
    private String  horaInicial;
    
    public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer newCodigoCompania) {
		codigoCompania = newCodigoCompania;
	}
	public Date getFechaInicial() {
		return fechaInicial;
	} 
	public void setFechaInicial(Date newFechaInicial) {
		fechaInicial = newFechaInicial;
	}
    public String getFechaInicialS()
    {  
     // An unset date yields null instead of being passed to the formatter.
     return fechaInicial  != null ? CorporativoUtil.getYMDDateFormat().format(this.fechaInicial) : null;
    }
    
    public void setFechaInicialS (String cadena) 
    { 
       try
       { 
    	   // A null string clears the date. If parsing fails, the field keeps its previous value,
    	   // because the assignment only runs after parse returns.
    	   this.fechaInicial = (cadena != null ?CorporativoUtil.getYMDDateFormat().parse(cadena) : null);
       } 
       catch (Exception ex)
       {
       	// Rethrows the checked parse failure as an unchecked IllegalArgumentException that keeps
       	// the original cause.
       	throw new IllegalArgumentException(ex);
       }  
    }
	public Integer getCodigoLocal() {
		return codigoLocal;
	}
	public void setCodigoLocal(Integer newCodigoLocal) {
		codigoLocal = newCodigoLocal;
	}
	public String getHoraInicial()
    {
    	return horaInicial;
    }
    
    public void setHoraInicial(String newHoraInicial)
    {
    	horaInicial = newHoraInicial;
        // Keeps only the first four characters, so "083015" is stored as "0830". Null or shorter
        // values are stored unchanged.
        if(horaInicial != null && horaInicial.length() > 4 )
        	horaInicial = horaInicial.substring(0,4);
    }
}
