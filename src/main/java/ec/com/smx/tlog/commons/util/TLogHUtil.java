/*
 * Adds nothing to AbstractaH; TLogFactory fetches it as a bean to reach the SessionFactory.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;


public class TLogHUtil extends AbstractaH{




}
