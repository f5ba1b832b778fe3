// Stand-in for the Linkface ID-card OCR SDK (com.linkface, not served): the text of a scanned card, as shown to the user.
package com.linkface.idcard.data;

public class IDCardViewData {
    private final String idCardType;
    private final String strID;
    private final String strName;
    private final String strAddress;
    private final String strNation;
    private final String strAuthority;
    private final String strValidity;

    public IDCardViewData(String idCardType, String strID, String strName, String strAddress, String strNation,
                          String strAuthority, String strValidity) {
        this.idCardType = idCardType;
        this.strID = strID;
        this.strName = strName;
        this.strAddress = strAddress;
        this.strNation = strNation;
        this.strAuthority = strAuthority;
        this.strValidity = strValidity;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }
}
