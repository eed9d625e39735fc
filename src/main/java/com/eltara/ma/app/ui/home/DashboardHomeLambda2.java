/*
 * Captures a DashboardViewModel, a refresh flag, an items map, a NavHostController and a State for
 * a two-argument composable function. Each invoke forwards them, plus the caller's Composer and
 * Integer, to vasSectionContent and returns its result.
 */
package com.eltara.ma.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DashboardHomeLambda2 implements Function2 {
    public final boolean isRefreshing;
    public final Map itemsMap;
    public final NavHostController navigation;
    public final State state;
    public final DashboardViewModel viewModel;

    /**
     * Unlike DashboardHomeLambda1, this constructor takes the view model before the refresh flag.
     * Each value has a distinct type, so misordered arguments fail to compile.
     */
    public DashboardHomeLambda2(DashboardViewModel dashboardViewModel, boolean isRefreshing, Map itemsMap, NavHostController navigation, State state) {
        this.viewModel = dashboardViewModel;
        this.isRefreshing = isRefreshing;
        this.itemsMap = itemsMap;
        this.navigation = navigation;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a Composer and then an
        // Integer.
        return ComposeHomeFragmentKt.vasSectionContent(this.viewModel, this.isRefreshing, this.itemsMap, this.navigation, this.state, (Composer) obj, (Integer) obj2);
    }
}
