/*
 * Null checks that throw at once and otherwise return the argument, so a call can wrap an
 * expression inline; only checkNonNullFromProvides keeps the argument's type.
 */
package app.inject;

public abstract class Preconditions {

    public static void checkBuilderRequirement(Object builder, Class requirementClass) {
        if (builder == null) {
            // Only builder is checked; requirementClass just names it, e.g. String.class gives the
            // message java.lang.String must be set.
            throw new IllegalStateException(requirementClass.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object requireNonNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> T checkNonNullFromProvides(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

}
