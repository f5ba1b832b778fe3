// Stand-in for the Linkface ID-card OCR SDK (com.linkface, not served): the fields read from a scanned ID card. On a
// device the camera and the recognizer fill them; here a test or a run sets them (see IDCardActivity.setNextScan).
package com.linkface.ocr.idcard;

public class IDCard {
    private String type = "normal";
    private String name;
    private String number;
    private String nation;
    private String address;
    private String authority;
    private String validity;

    /** "normal" for an original card; anything else (e.g. "copy") for a copy or a screen. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    /** The validity period as printed on the back, e.g. "20150101-20350101" or "20150101-长期". */
    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
