package com.eltara.ma.app.ui.forgetPassword

/**
 * Which line the password is reset for: a mobile line (OTP sent to it) or a home line.
 */
enum class ForgetPasswordRequestType {
    MOBILE,
    HOME
}
