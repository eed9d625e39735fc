/*
 * Activity that, once created, only shows the activity_long layout.
 */
package com.eltara.ma.app

import android.os.Bundle
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

class LongActivity : LocaleAwareCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Base setup must run before the content view is set.
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_long)
    }
}
