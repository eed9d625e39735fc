/*
 * Captures a refresh flag, a DashboardViewModel, an items map, a NavHostController and a State, so
 * that a two-argument composable function can be passed around and run later. Each invoke forwards
 * those five values, plus the caller's Composer and Integer, to gamingSectionContent and returns
 * its result.
 */
package com.eltara.ma.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DashboardHomeLambda1 implements Function2 {
    /**
     * The flag is captured once at construction, so reflecting a new refresh state takes a new
     * instance.
     */
    public final boolean isRefreshing;
    public final Map itemsMap;
    public final NavHostController navigation;
    public final State state;
    public final DashboardViewModel viewModel;

    public DashboardHomeLambda1(boolean isRefreshing, DashboardViewModel dashboardViewModel, Map itemsMap, NavHostController navigation, State state) {
        this.isRefreshing = isRefreshing;
        this.viewModel = dashboardViewModel;
        this.itemsMap = itemsMap;
        this.navigation = navigation;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast throws ClassCastException unless the first argument is a Composer and the
        // second is an Integer.
        return ComposeHomeFragmentKt.gamingSectionContent(this.isRefreshing, this.viewModel, this.itemsMap, this.navigation, this.state, (Composer) obj, (Integer) obj2);
    }
}
