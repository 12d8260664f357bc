package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DataEntryID;

/**
 * Data entry record with six image fields. Each setter keeps only the first 250 characters and
 * stores null as null.
 */
public class DataEntryDTO extends SimpleAuditDTO {

    private DataEntryID id = new DataEntryID();
    private String data1;    /* (Data 1) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private String data2;    /* (Data 2) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private String data3;    /* (Data 3) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private String data4;    /* (Data 4) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private String data5;    /* (Data 5) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private String data6;    /* (Data 6) Información de imagen en formato base64 tomada en ítem (Data Entry) */
    private HeaderDTO header;

    @Override
    public DataEntryID getId() {
        return this.id;
    }

    public void setId(DataEntryID value) {
        this.id = value;
    }

    public String getData1() {
        return this.data1;
    }

    public void setData1(String value) {
        this.data1 = value;
        // A longer base64 string is cut, so the stored text may not decode to the whole image. 250
        // characters carry at most 187 decoded bytes: 62 groups of 4 give 186, and the 2 left over
        // give one more.
        if(this.data1 != null && this.data1.length() > 250){
            this.data1 = this.data1.substring(0,250);
        }
    }

    public String getData2() {
        return this.data2;
    }

    public void setData2(String value) {
        this.data2 = value;
        // Same 250-character cut as data1.
        if(this.data2 != null && this.data2.length() > 250){
            this.data2 = this.data2.substring(0,250);
        }
    }

    public String getData3() {
        return this.data3;
    }

    public void setData3(String value) {
        this.data3 = value;
        // Same 250-character cut as data1.
        if(this.data3 != null && this.data3.length() > 250){
            this.data3 = this.data3.substring(0,250);
        }
    }

    public String getData4() {
        return this.data4;
    }

    public void setData4(String value) {
        this.data4 = value;
        // Same 250-character cut as data1.
        if(this.data4 != null && this.data4.length() > 250){
            this.data4 = this.data4.substring(0,250);
        }
    }

    public String getData5() {
        return this.data5;
    }

    public void setData5(String value) {
        this.data5 = value;
        // Same 250-character cut as data1.
        if(this.data5 != null && this.data5.length() > 250){
            this.data5 = this.data5.substring(0,250);
        }
    }

    public String getData6() {
        return this.data6;
    }

    public void setData6(String value) {
        this.data6 = value;
        // Same 250-character cut as data1.
        if(this.data6 != null && this.data6.length() > 250){
            this.data6 = this.data6.substring(0,250);
        }
    }

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }
}
