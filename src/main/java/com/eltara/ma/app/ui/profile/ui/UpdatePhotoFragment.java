package com.eltara.ma.app.ui.profile.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.eltara.ma.app.common.SharedViewModel;

import app.di.AppUtilsKt;

// The profile photo step that AppComponent injects; the photo itself is picked in UpdatePhotoBottomSheetFragment.
public class UpdatePhotoFragment extends Fragment {
    public SharedViewModel sharedViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppUtilsKt.getAppComponent(this).inject(this);
    }
}
