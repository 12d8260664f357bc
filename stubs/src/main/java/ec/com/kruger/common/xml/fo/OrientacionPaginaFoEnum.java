/* Stand-in for the maker's remote print server (ec.com.kruger.remote), a device that can't run here. */
package ec.com.kruger.common.xml.fo;

/**
 * Page orientation of an XSL-FO document.
 */
public enum OrientacionPaginaFoEnum {
	VERTICAL
}
