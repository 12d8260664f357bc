/*
 * Holds a typed user data entry with up to three free-text values, keyed by a UserDataID and
 * linked to a HeaderDTO. Its string setters cap length as they store, so each getter returns at
 * most the stored limit: 8 characters for type and 150 for each data field.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.UserDataID;

public class UserDataDTO extends SimpleAuditDTO {

	private UserDataID id = new UserDataID();

	/**
	 * Tipo de dato
	 */
	private String type;
	/**
	 * Data 1
	 */
	private String data1;
	/**
	 * Data 2
	 */
	private String data2;
	/**
	 * Data 3
	 */
	private String data3;

	private HeaderDTO header;

	@Override
	public UserDataID getId() {
		return this.id;
	}

	public void setId(UserDataID idValue) {
		this.id = idValue;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String typeValue) {
		this.type = typeValue;
		// Null passes through unchanged; a longer value is cut without error, for example a
		// 10-character type keeps only its first 8.
		if (this.type != null && this.type.length() > 8) {
			this.type = this.type.substring(0, 8);
		}
	}

	public String getData1() {
		return this.data1;
	}

	public void setData1(String data1Value) {
		this.data1 = data1Value;
		// The same 150-character cap is repeated in setData2 and setData3; changing one limit
		// without the others makes the data fields accept different lengths.
		if (this.data1 != null && this.data1.length() > 150) {
			this.data1 = this.data1.substring(0, 150);
		}
	}

	public String getData2() {
		return this.data2;
	}

	public void setData2(String data2Value) {
		this.data2 = data2Value;
		if (this.data2 != null && this.data2.length() > 150) {
			this.data2 = this.data2.substring(0, 150);
		}
	}

	public String getData3() {
		return this.data3;
	}

	public void setData3(String data3Value) {
		this.data3 = data3Value;
		if (this.data3 != null && this.data3.length() > 150) {
			this.data3 = this.data3.substring(0, 150);
		}
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO headerValue) {
		this.header = headerValue;
	}
}
