/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.security.dto;

import java.io.Serializable;

/**
 * The user on whose behalf a document is built.
 */
public class UserDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userCompleteName;

	public String getUserCompleteName() {
		return userCompleteName;
	}

	public void setUserCompleteName(String userCompleteName) {
		this.userCompleteName = userCompleteName;
	}
}
