// Stand-in for Kawa's gnu.expr.ModuleBody: a module whose frame dispatches its procedures by
// selector. What a frame does not handle here is a wrong number of arguments.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    // Any non-zero code other than a wrong-type code.
    static final int WRONG_NUMBER = -1;

    static IllegalArgumentException wrongNumber(ModuleMethod proc) {
        return new IllegalArgumentException("wrong number of arguments to " + proc.name);
    }

    public Object apply0(ModuleMethod proc) throws Throwable { throw wrongNumber(proc); }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable { throw wrongNumber(proc); }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable { throw wrongNumber(proc); }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw wrongNumber(proc);
    }

    public int match0(ModuleMethod proc, CallContext ctx) { return WRONG_NUMBER; }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return WRONG_NUMBER; }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return WRONG_NUMBER; }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return WRONG_NUMBER;
    }
}
