/*
 * Holds four objects given at construction and returns them unchanged from provide methods.
 * provideMetricsConfig, provideRemoteConfigManager and provideSessionManager instead make a static
 * call each time. Each factory in this package wraps one of these methods.
 */
package app.perf.di;

import af.b_2;
import bf.g_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import mf.a_2;
import rd.f_2;

public class PerfModule {

    public final f_2 configStore;
    public final g_2 clock;
    public final b_2 backgroundExecutor;
    public final b_2 uiExecutor;

    /**
     * Arguments are stored without checks. backgroundExecutor and uiExecutor share type b_2, so
     * swapping them at a call site still compiles.
     */
    public PerfModule(
        f_2 configStore,
        g_2 clock,
        b_2 backgroundExecutor,
        b_2 uiExecutor) {
        this.configStore = configStore;
        this.clock = clock;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
    }

    public a_2 provideMetricsConfig() {
        return a_2.g();
    }

    public f_2 provideConfigStore() {
        return configStore;
    }

    public g_2 provideClock() {
        return clock;
    }

    public b_2 provideBackgroundExecutor() {
        return backgroundExecutor;
    }

    public RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    public SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    public b_2 provideUiExecutor() {
        return uiExecutor;
    }
}
