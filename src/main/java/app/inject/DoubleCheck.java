/*
 * Wraps a Provider so its first value is computed once and returned by every later get, serving as
 * both Provider and Lazy. get uses double-checked locking on the volatile instance and drops the
 * delegate after success; if delegate.get throws, instance stays unset and the next call retries.
 */
package app.inject;

import dagger.Lazy;
import javax.inject.Provider;

public final class DoubleCheck implements Provider, Lazy {

    /**
     * Sentinel distinct from every delegate value, so a null returned by the delegate is cached
     * like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have filled instance after the
                // unlocked check.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The lock is re-entrant, so a delegate that calls get on this same object has
                    // already stored an instance; the outer result must be that same object or
                    // IllegalStateException is thrown.
                    this.instance = assertNotRecursive(this.instance, result);

                    // Null out the reference to the provider.
                    this.delegate = null;
                }
            }
        }
        return result;
    }

    private static Object assertNotRecursive(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    public static Lazy lazy(Provider delegate) {
        // Any existing Lazy, not only a DoubleCheck, is returned unwrapped.
        if (delegate instanceof Lazy) {
            return (Lazy) delegate;
        }
        return new DoubleCheck((Provider) Preconditions.requireNonNull(delegate));
    }

    public static Provider provider(Provider delegate) {
        Preconditions.requireNonNull(delegate);
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck(delegate);
    }
}
