// Stand-in for the Linkface ID-card OCR SDK (com.linkface, not served): IDCardRecognizer, here only its Mode.
package com.linkface.idcard;

public class IDCardRecognizer {
    /** Which side of the card a scan reads. */
    public enum Mode {
        FRONT, BACK
    }
}
