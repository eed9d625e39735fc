package com.eltara.ma.app.common.design.baseenums

/**
 * code is the actionCode sent to the backend with OTP, CGU and identification requests.
 */
enum class ActionCode(val code: String) {
    ADD_LINE("ADD_LINE"),
    SIGN_IN_UNTRUSTED("SIGN_IN_UNTRUSTED"),
    SIGN_UP("SIGN_UP"),
    ESIM_RECUPERATION("ESIM_RECUPERATION"),
    ESIM_ACQUISITION("ESIM_ACQUISITION"),
    ACQUISITION("ACQUISITION"),
    DELETE_ACCOUNT("DELETE_ACCOUNT"),
    DELETE_ACCOUNT_VERIFY_PASSWORD("DELETE_ACCOUNT_VERIFY_PASSWORD"),
    ENABLE_BIOMETRIC("ENABLE_BIOMETRIC"),
    IDENTIFICATION("IDENTIFICATION"),
    SIM_SWAP("SIM_SWAP"),
    CALLS_HISTORY("CALLS_HISTORY")
}
