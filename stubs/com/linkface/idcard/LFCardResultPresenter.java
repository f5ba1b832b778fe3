// Stand-in for the Linkface ID-card OCR SDK (com.linkface, not served): turns a scanned IDCard into its view data.
package com.linkface.idcard;

import com.linkface.idcard.data.IDCardViewData;
import com.linkface.ocr.idcard.IDCard;

public class LFCardResultPresenter {
    public interface ICardResultCallback {
        void callback(IDCardViewData data);

        void fail(String error);
    }

    public void getCardViewData(IDCard card, ICardResultCallback callback) {
        if (card == null) {
            callback.fail("no scanned card");
            return;
        }
        callback.callback(new IDCardViewData(card.getType(), card.getNumber(), card.getName(), card.getAddress(),
                card.getNation(), card.getAuthority(), card.getValidity()));
    }
}
