package com.eltara.ma.app.ui.boutique.utils

// The kind of a registration field, read by CustomEditText and CustomViewWithDatePiker.
enum class Type {
    NORMAL, LAST_NAME, FIRST_NAME, NATIONALITY, CIN, NAISSANCE, MAIL, PHONE, ADRESS, POSTAL
}
