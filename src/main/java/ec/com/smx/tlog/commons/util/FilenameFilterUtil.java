/*
 * Filename filter that upper-cases each name before comparing it with filtro and an optional
 * second pattern. The patterns themselves are not upper-cased, so only upper-case patterns can
 * match. The setters change the matching rule for later calls.
 */
package ec.com.smx.tlog.commons.util;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameFilterUtil implements FilenameFilter{

	private String filtro;
	private String filtroOpcional;
	private boolean empieza;

	public FilenameFilterUtil( String filtro,  boolean empieza){
		this.filtro = filtro;
		this.filtroOpcional = null;
		this.empieza = empieza;
	}	
	
	public FilenameFilterUtil (final String filtro,final String filtroOpcional,final  boolean empieza){
		this.filtro = filtro;
		this.filtroOpcional = filtroOpcional;
		this.empieza = empieza;
	}
	
	@Override
	public boolean accept(final File dir,final String name) {
		// Prefix mode: with filtroOpcional set, the name must start with either pattern and also
		// end with filtro. For example, filtro TLOG and filtroOpcional EJ accept ej1.tlog.
		if (this.empieza){
			boolean result = name.toUpperCase().startsWith(filtro);

			if (filtroOpcional != null) {
				result = result || name.toUpperCase().startsWith(filtroOpcional);
				result = result && name.toUpperCase().endsWith(filtro);
			}

			return result;
		} else {
			boolean result = name.toUpperCase().endsWith(filtro);

			// Suffix mode accepts a name ending in either pattern.
			if (filtroOpcional != null) {
				result = result || name.toUpperCase().endsWith(filtroOpcional);
			}
			return result;
		}
	}


	public boolean isEmpieza() {
		return empieza;
	}

	public void setEmpieza(boolean empieza) {
		this.empieza = empieza;
	}

	public String getFiltro() {
		return filtro;
	}

	public void setFiltro(String filtro) {
		this.filtro = filtro;
	}

	public String getFiltroOpcional() {
		return filtroOpcional;
	}

	public void setFiltroOpcional(String filtroOpcional) {
		this.filtroOpcional = filtroOpcional;
	}
	
}
