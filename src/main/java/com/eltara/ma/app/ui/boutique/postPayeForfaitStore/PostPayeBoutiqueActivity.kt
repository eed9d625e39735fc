/*
 * Hosts the activity_forfait_boutique layout as its content view; no other setup or state lives
 * here.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltara.ma.app.LayoutIds

class PostPayeBoutiqueActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_forfait_boutique)
    }
}
