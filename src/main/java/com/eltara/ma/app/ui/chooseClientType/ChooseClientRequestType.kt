package com.eltara.ma.app.ui.chooseClientType

/**
 * Why the client type is chosen: to create an account or to reset a forgotten password.
 */
enum class ChooseClientRequestType {
    CREATE_ACCOUNT,
    FORGET_PASSWORD
}
