/*
 * Stateless function that splits a string on "::" into a list, used through the shared INSTANCE.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.function.Function;

final class DoubleColonSplitter implements Function {
    public static final DoubleColonSplitter INSTANCE = new DoubleColonSplitter();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        str.getClass();
        // Empty parts are kept, so "a::" gives ["a", ""].
        return Splitter.on("::").splitToList(str);
    }

    public DoubleColonSplitter() {}
}
