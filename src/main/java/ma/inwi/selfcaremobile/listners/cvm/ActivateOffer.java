package ma.inwi.selfcaremobile.listners.cvm;

import ma.inwi.selfcaremobile.model.cvm.CvmOffer;

/**
 * Single callback that hands a CvmOffer to the implementer through activateOffer.
 */
public interface ActivateOffer {
    void activateOffer(CvmOffer offer);
}
