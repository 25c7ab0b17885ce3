// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, known to its frame by its
// selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    final ModuleBody module;
    public final int selector;
    // The Scheme name, for errors.
    public final String name;

    public ModuleMethod(ModuleBody module, int selector, String name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object apply0() throws Throwable { return module.apply0(this); }

    public Object apply1(Object arg1) throws Throwable { return module.apply1(this, arg1); }

    public Object apply2(Object arg1, Object arg2) throws Throwable { return module.apply2(this, arg1, arg2); }

    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    // The checked call: the frame's match stores the arguments, or gives the code of what is wrong.
    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code;
        switch (args.length) {
            case 0: code = module.match0(this, ctx); break;
            case 1: code = module.match1(this, args[0], ctx); break;
            case 2: code = module.match2(this, args[0], args[1], ctx); break;
            case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
            // Three arguments, or more than four, count as a wrong number in this stub. Kawa's own
            // procedures also accept calls with three or more arguments.
            default: code = ModuleBody.WRONG_NUMBER;
        }
        // -786432 + n: argument n has the wrong type.
        int n = code + 786432;
        if (n >= 1 && n <= args.length) throw new WrongType(null, name, n, args[n - 1]);
        if (code != 0) throw ModuleBody.wrongNumber(this);
        return ctx.runUntilValue();
    }
}
