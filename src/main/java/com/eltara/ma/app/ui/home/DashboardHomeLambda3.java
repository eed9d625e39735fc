/*
 * Captures a DashboardViewModel, a refresh flag, an items map, a State, a NavController and a
 * DeepLinkHandler for a two-argument composable function. Each invoke forwards all six, followed
 * by the caller's Composer and Integer, to shortcutsSectionContent and returns its result. This
 * class takes a plain NavController, where its siblings take a NavHostController.
 */
package com.eltara.ma.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.eltara.ma.app.common.deeplink.DeepLinkHandler;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DashboardHomeLambda3 implements Function2 {
    public final DeepLinkHandler deeplinkManager;
    /**
     * Fixed at construction, so a changed refresh state needs a new instance.
     */
    public final boolean isRefreshing;
    public final Map itemsMap;
    public final NavController navController;
    public final State state;
    public final DashboardViewModel viewModel;

    public DashboardHomeLambda3(DashboardViewModel dashboardViewModel, boolean isRefreshing, Map itemsMap, State state, NavController navController, DeepLinkHandler deepLinkHandler) {
        this.viewModel = dashboardViewModel;
        this.isRefreshing = isRefreshing;
        this.itemsMap = itemsMap;
        this.state = state;
        this.navController = navController;
        this.deeplinkManager = deepLinkHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a Composer and then an
        // Integer.
        return ComposeHomeFragmentKt.shortcutsSectionContent(this.viewModel, this.isRefreshing, this.itemsMap, this.state, this.navController, this.deeplinkManager, (Composer) obj, (Integer) obj2);
    }
}
