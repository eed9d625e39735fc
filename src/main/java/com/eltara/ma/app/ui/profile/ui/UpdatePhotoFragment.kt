/*
 * A fragment that only holds a SharedViewModel field marked for injection.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.fragment.app.Fragment
import com.eltara.ma.app.common.SharedViewModel
import javax.inject.Inject

class UpdatePhotoFragment : Fragment() {
    @Inject
    lateinit var sharedViewModel: SharedViewModel
}
