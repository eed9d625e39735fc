/*
 * Provides the content of a change-number bottom sheet with two actions. Both work on the bottom
 * sheet held by ChangeNumberRecapFragment.instance. imageButton1 only dismisses the sheet.
 * textView1 dismisses it and then calls openNavigation on the same instance. Listeners are
 * attached in onViewCreated, after binding has been inflated in onCreateView.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds
import app.databinding.ItemRowBinding2

class SecondChangeNumberFragment : Fragment() {
    lateinit var binding: ItemRowBinding2

    private fun onConfirmRecapClick(view: View) {
        ChangeNumberRecapFragment.instance.changeNumberBottomSheet.dismiss()
        ChangeNumberRecapFragment.instance.openNavigation()
    }

    private fun onRetryClick(view: View) {
        ChangeNumberRecapFragment.instance.changeNumberBottomSheet.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated through DataBindingUtil with the explicit layout id, which assigns the lateinit
        // binding before onViewCreated reads it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_change_number, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageButton1.setOnClickListener(::onRetryClick)
        binding.textView1.setOnClickListener(::onConfirmRecapClick)
    }
}
