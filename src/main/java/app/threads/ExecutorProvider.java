/*
 * Factory for an ExecutorService built from a ThreadFactory and a requested ThreadPriority.
 */
package app.threads;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Provide the executor to be used.
 */
public interface ExecutorProvider {
    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority);
}
