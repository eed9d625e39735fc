package ma.inwi.selfcaremobile.listners.identification;

import android.net.Uri;

import ma.inwi.selfcaremobile.model.identification.ClientData;
import ma.inwi.selfcaremobile.model.identification.Identification;

/**
 * Navigation callback for identification fragments. goToForm and goToSignContract carry client or
 * identification data with recto and verso photo Uris. The other methods hide the keyboard or move
 * to home, the identity scan or login.
 */
public interface IdentificationFragmentsListner {
    void hideKeyboard();
    void goToForm(ClientData clientData, String formType, Uri photoRectoUri, Uri photoVersoUri);
    void goToSignContract(Identification identification, Uri photoRectoUri, Uri photoVersoUri);
    void goHome();
    void goToScanClientIdentity();

    void goLogin();
}
