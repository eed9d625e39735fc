/*
 * Creates a new StringBuilder whose contents start with the given header.
 */
package sdk.viewtypes;

public abstract class TextBuilders {

    public static StringBuilder startBuilder(String header) {
        StringBuilder builder = new StringBuilder();

        builder.append(header);

        return builder;
    }

}
