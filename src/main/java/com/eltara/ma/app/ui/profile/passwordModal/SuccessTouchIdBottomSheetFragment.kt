/*
 * Shows a frameless bottom sheet from the success layout, with one action text that dismisses it.
 * Two view models are declared through the sibling factories, which take their instances from this
 * fragment's app component.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.RelativeContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ui.login.LoginViewModel
import com.eltara.ma.app.ui.myLine.MyLineViewModel

class SuccessTouchIdBottomSheetFragment : BottomSheetDialogFragment(){
    lateinit var binding: RelativeContentBinding

    /**
     * viewModels scopes the model to this fragment and creates it lazily on first access. The
     * factory runs only when this fragment's ViewModelStore holds no instance, so it does not run
     * again after a configuration change.
     */
    private val loginViewModel: LoginViewModel by viewModels {
        LoginViewModelFactory(this)
    }
    private val myLineViewModel: MyLineViewModel by viewModels {
        MyLineViewModelFactory(this)
    }


    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.touchid_success_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here stopHandler runs in onViewCreated, while the settings sheet calls it in
        // onCreateView.
        MainActivity.activityInstance.stopHandler()
        binding.actionText.setOnClickListener {
            dismiss()
        }


    }
}
