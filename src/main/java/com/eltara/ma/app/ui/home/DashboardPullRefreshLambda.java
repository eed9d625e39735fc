/*
 * Captures the pull-to-refresh state, two view models, navigation objects, a DeepLinkHandler, a
 * Context and six section State values for a three-argument composable function. Each invoke
 * forwards all fifteen, followed by the BoxScope, Composer and Integer given at call time, to
 * pullRefreshBoxContent and returns that call's result. The function is only stored here, so no
 * screen state changes inside this class.
 */
package com.eltara.ma.app.ui.home;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkHandler;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DashboardPullRefreshLambda implements Function3 {
    public final State balanceState;
    public final State bannerState;
    public final Context context;
    public final DeepLinkHandler deeplinkManager;
    public final State dealsState;
    /**
     * Copied once at construction, so an instance keeps the flag value it was built with.
     */
    public final boolean isRefreshing;
    public final State linesState;
    public final State offersState;
    /**
     * Only passed on, never called here, so when it runs is up to pullRefreshBoxContent.
     */
    public final Function0 onRefresh;
    public final NavController navController;
    public final NavHostController navigation;
    public final PullRefreshState pullRefreshState;
    public final State shortcutsState;
    public final SharedViewModel sharedViewModel;
    public final DashboardViewModel viewModel;

    /**
     * The six State parameters share one raw type, so swapping any two of them, such as
     * balanceState and offersState, still compiles and sends the wrong State to a section.
     * NavController and NavHostController are a similar pair: a NavHostController is also a
     * NavController, so it is accepted in either slot.
     */
    public DashboardPullRefreshLambda(PullRefreshState pullRefreshState, SharedViewModel sharedViewModel, boolean isRefreshing, DashboardViewModel dashboardViewModel, Function0 onRefresh, NavController navController, NavHostController navigation, DeepLinkHandler deepLinkHandler, State bannerState, Context context, State balanceState, State offersState, State linesState, State shortcutsState, State dealsState) {
        this.pullRefreshState = pullRefreshState;
        this.sharedViewModel = sharedViewModel;
        this.isRefreshing = isRefreshing;
        this.viewModel = dashboardViewModel;
        this.onRefresh = onRefresh;
        this.navController = navController;
        this.navigation = navigation;
        this.deeplinkManager = deepLinkHandler;
        this.bannerState = bannerState;
        this.context = context;
        this.balanceState = balanceState;
        this.offersState = offersState;
        this.linesState = linesState;
        this.shortcutsState = shortcutsState;
        this.dealsState = dealsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException unless the arguments are a BoxScope, a Composer and
        // an Integer, in that order.
        return ComposeHomeFragmentKt.pullRefreshBoxContent(this.pullRefreshState, this.sharedViewModel, this.isRefreshing, this.viewModel, this.onRefresh, this.navController, this.navigation, this.deeplinkManager, this.bannerState, this.context, this.balanceState, this.offersState, this.linesState, this.shortcutsState, this.dealsState, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
