/*
 * The app component injects this fragment when it attaches, and tapping the name text moves the
 * sheet's navigation host to the second PUK step.
 */
package com.eltara.ma.app.ui.assistance.codePukModal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.SharedViewModel;

import app.databinding.IconBinding;
import app.di.AppUtilsKt;

// First step of the PUK code flow (fragment_first_code_puk), injected like ThirdCodePukFragment.
public class FirstCodePukFragment extends Fragment {
    public SharedViewModel sharedViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so injected members are set before any view is built.
        AppUtilsKt.getAppComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IconBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_first_code_puk, container, false);
        // The nav controller is looked up at click time from the NavHostFragment this fragment
        // sits in, so the move stays inside the bottom sheet.
        binding.nameText.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(ViewIds.action_firstCodePukFragment_to_secondCodePukFragment));
        return binding.getRoot();
    }
}
