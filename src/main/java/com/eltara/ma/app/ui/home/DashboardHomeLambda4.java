/*
 * Bundles eight dependencies, from view models and navigation to a MediaPlayer and an action
 * callback, into a three-argument composable function. Each invoke passes them, in the order
 * gradientBottomRoundedContent takes, followed by the ColumnScope, Composer and Integer given at
 * call time, and returns that call's result. The constructor and field orders differ, so match
 * arguments by name when you edit it.
 */
package com.eltara.ma.app.ui.home;

import android.media.MediaPlayer;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.eltara.ma.app.common.BottomSheetManager;
import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkHandler;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DashboardHomeLambda4 implements Function3 {

    public final BottomSheetManager bottomSheetManager;
    public final DeepLinkHandler deeplinkManager;
    /**
     * Every invoke passes on the same MediaPlayer object, and this class neither creates nor
     * releases it.
     */
    public final MediaPlayer mediaPlayer;
    public final DashboardViewModel viewModel;
    public final NavController navController;
    public final SharedViewModel sharedViewModel;
    public final State state;
    /**
     * Stored as a raw Function1, so nothing here checks the type of its argument.
     */
    public final Function1 onAction;

    public DashboardHomeLambda4(DashboardViewModel dashboardViewModel, BottomSheetManager bottomSheetManager, NavController navController, SharedViewModel sharedViewModel, State state, DeepLinkHandler deepLinkHandler, MediaPlayer mediaPlayer, Function1 onAction) {
        this.viewModel = dashboardViewModel;
        this.bottomSheetManager = bottomSheetManager;
        this.navController = navController;
        this.sharedViewModel = sharedViewModel;
        this.state = state;
        this.deeplinkManager = deepLinkHandler;
        this.mediaPlayer = mediaPlayer;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException unless the arguments are a ColumnScope, a Composer
        // and an Integer, in that order.
        return ComposeHomeFragmentKt.gradientBottomRoundedContent(this.viewModel, this.bottomSheetManager, this.navController, this.sharedViewModel, this.state, this.deeplinkManager, this.mediaPlayer, this.onAction, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
