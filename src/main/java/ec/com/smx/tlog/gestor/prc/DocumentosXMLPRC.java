package ec.com.smx.tlog.gestor.prc;

import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.util.XmlConverterUtil;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.gestor.TLogGImpl;

import java.util.Collection;

/**
 * <p>Procesadores de estructura en forma de objeto y xml.</p>
 * 
 */
public class DocumentosXMLPRC {
	
	/**
	 * Atributo gestor de implementación.
	 */
	private TLogGImpl logGImpl;

	/**
	 * Constructor de clase DocumentosXMLPRC.
	 * @param logGImpl
	 */
	public DocumentosXMLPRC(final TLogGImpl logGImpl) {
		super();
		this.logGImpl = logGImpl;
	}

	/**
	 * @return the logGImpl
	 */
	public TLogGImpl getLogGImpl() {
		return logGImpl;
	}

	/**
	 * @param logGImpl the logGImpl to set
	 */
	public void setLogGImpl(TLogGImpl logGImpl) {
		this.logGImpl = logGImpl;
	}
	
    /**
     * 
     * Método para encontrar headers (listado de facturas).
     * 
     * */
    public String findHeaderHtml(HeaderDTO headerDTO, UserDto userDto, final String codigoTransaccion) throws TLogException {
    	// Calls the findHeader overload that takes no CriteriaSearch, so all headers matching
    	// headerDTO are loaded before conversion.
    	Collection<HeaderDTO> col = getLogGImpl().getTrLogP().findHeader(headerDTO);
    	// userDto and codigoTransaccion are used only in the conversion; they do not filter the
    	// query.
    	return XmlConverterUtil.convertCollectionHeadertoXml(col,codigoTransaccion,userDto);
    }
    
}
