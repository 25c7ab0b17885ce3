// Stand-in for Kawa's gnu.mapping.CallContext: a matched call, ready to run.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    // The number of arguments stored in value1 and on.
    public int pc;
    public Object value1, value2, value3, value4;

    public Object runUntilValue() throws Throwable {
        switch (pc) {
            case 0: return proc.apply0();
            case 1: return proc.apply1(value1);
            case 2: return proc.apply2(value1, value2);
            default: return proc.apply4(value1, value2, value3, value4);
        }
    }
}
