/*
 * Callbacks a view model uses to send the "me" screen to its sub-pages. openWorkCard passes the
 * factory name, image URL, status and remark to show. Only the nine abstract methods must be
 * implemented.
 */
package com.alrivel.superemployee.main;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * What MeViewModel asks of the "me" screen. The company, feedback, about, messages and QR code
 * rows have no screen in the app, so by default they open nothing.
 */
public interface MeView extends ViewModelOwner {
    void openOcr();

    void showIdentity();

    void openUserContact();

    void openBankCard();

    void openWorkCard(String factoryName, String imgUrl, int status, String remark);

    void openMyFollowing();

    void openMySignUp();

    void openInvite();

    void openModifyPhone();

    default void showCompany() {
    }

    default void showFeedback() {
    }

    default void showAbout() {
    }

    default void showMessages() {
    }

    default void showQrCode() {
    }
}
