/*
 * Carries the bank card list of a server reply. Each BankCard is Parcelable, so one card can
 * travel between screens in an Intent or Bundle. The parcel constructor and writeToParcel must
 * read and write the four strings in the same order, because a Parcel carries no field names.
 */
package com.alrivel.superemployee.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.ArrayList;

/**
 * The customer's bound bank cards.
 */
public class BankCardListModel extends BaseModel {
    /**
     * Starts null, and nothing here replaces it with an empty list.
     */
    private ArrayList<BankCard> bankCardList;

    public ArrayList<BankCard> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(ArrayList<BankCard> bankCardList) {
        this.bankCardList = bankCardList;
    }

    /**
     * Parcelable, because the chosen card comes back to the withdraw screen in an Intent extra.
     */
    public static class BankCard implements Parcelable {
        /**
         * The card number as the server shows it (masked).
         */
        private String bankCard;
        private String bankName;
        private String bankIco;
        private String bankCardXrefNo;

        public BankCard() {
        }

        /**
         * Reads bankCard, bankName, bankIco, bankCardXrefNo in the order writeToParcel writes
         * them; changing one side alone would shift every later field.
         */
        protected BankCard(Parcel in) {
            bankCard = in.readString();
            bankName = in.readString();
            bankIco = in.readString();
            bankCardXrefNo = in.readString();
        }

        /**
         * Required by Parcelable: the platform looks up this exact name to rebuild cards, one at a
         * time or as arrays.
         */
        public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
            @Override
            public BankCard createFromParcel(Parcel in) {
                return new BankCard(in);
            }

            @Override
            public BankCard[] newArray(int size) {
                return new BankCard[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is written as null and read back as null.
            dest.writeString(bankCard);
            dest.writeString(bankName);
            dest.writeString(bankIco);
            dest.writeString(bankCardXrefNo);
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankIco() {
            return bankIco;
        }

        public void setBankIco(String bankIco) {
            this.bankIco = bankIco;
        }

        public String getBankCardXrefNo() {
            return bankCardXrefNo;
        }

        public void setBankCardXrefNo(String bankCardXrefNo) {
            this.bankCardXrefNo = bankCardXrefNo;
        }
    }
}
