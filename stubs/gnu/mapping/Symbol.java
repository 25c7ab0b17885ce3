// Stand-in for Kawa's gnu.mapping.Symbol (no served Kawa has the API the frame uses): an interned
// name.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public final class Symbol {
    private static final Map<String, Symbol> table = new HashMap<>();

    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    // The same name gives the same symbol, so symbols compare by identity.
    public static synchronized Symbol valueOf(String name) {
        return table.computeIfAbsent(name, Symbol::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
