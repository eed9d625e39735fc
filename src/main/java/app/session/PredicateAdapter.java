/*
 * Wraps a Kotlin one-argument function as a java.util.function.Predicate; test invokes it, and
 * and, or and negate use the interface's default compositions.
 */
package app.session;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // The function must return a Boolean; a null result fails when unboxed.
        return (Boolean) function.invoke(obj);
    }

    @Override public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
