/*
 * Holds the process-wide ExecutorProvider returned by getProvider, starting as a default that
 * builds one-thread pools.
 */
package app.threads;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorProviders {
    public static final ExecutorProvider DEFAULT_PROVIDER = new DefaultExecutorProvider();
    /**
     * Volatile, so a replacement assigned on one thread is seen by later getProvider calls on
     * others.
     */
    public static volatile ExecutorProvider provider = DEFAULT_PROVIDER;

    public static ExecutorProvider getProvider() {
        return provider;
    }

    public static class DefaultExecutorProvider implements ExecutorProvider {

        public DefaultExecutorProvider() {}

        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority) {
            return createExecutor(
                    1,
                    threadFactory,
                    priority);
        }

        public ExecutorService createExecutor(
                int corePoolSize, ThreadFactory factory, ThreadPriority priority) {
            // Core and maximum size are equal and the queue is unbounded, so extra tasks wait
            // rather than adding threads; with core timeout on, a thread idle for 60 seconds ends
            // and a new one is made for the next task.
            ThreadPoolExecutor executor =
                    new ThreadPoolExecutor(
                            corePoolSize,
                            corePoolSize,
                            60L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            factory);
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it to
            // change pool size or timeouts.
            return Executors.unconfigurableExecutorService(executor);
        }
    }

}
