/*
 * Routes calls on Kawa procedure objects to the Screen1 form. Each ModuleMethod carries an integer
 * selector, and calls are handled in two steps per arity N. First matchN checks the arguments and
 * stores them in a CallContext. Then applyN switches on the same selector and invokes the matching
 * Screen1 member. Selectors 1–14 cover the form-environment, registration, error and
 * event-dispatch helpers at arities one, two and four, while 15–95 are zero-argument bodies.
 * Selectors not listed at a given arity fall through to the ModuleBody implementation.
 */
package com.syrolia.Principle_of_Electronics;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches Kawa module method calls by selector to the Screen1 instance.
public class Screen1$frame extends ModuleBody {
    /**
     * The Screen1 instance that receives instance calls. Only the static lambdaN branches in
     * apply0 skip it; every other branch dereferences it, so it must be assigned before those
     * selectors run or Java throws a NullPointerException.
     */
    Screen1 $main;

    /**
     * One-argument entry point. Helpers with no useful result return Values.empty, Kawa's
     * zero-values result, instead of null.
     */
    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
            case 1: $main.androidLogForm(arg1); return Values.empty;
            // Selector 3 also appears in apply2, so one procedure serves both arities. This
            // one-argument form calls the single-parameter lookupInFormEnvironment overload.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    // Turns the raw cast failure into a Kawa WrongType carrying the Scheme-level
                    // name and the 1-based argument position, so the caller sees a Scheme type
                    // error rather than a ClassCastException.
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return $main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is boxed to the shared Boolean constants because apply
                // methods must return an Object.
                return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selectors 10, 11 and 12 hand their argument over as received, with no cast.
            case 10: $main.addToFormDoAfterCreation(arg1); return Values.empty;
            case 11: $main.sendError(arg1); return Values.empty;
            case 12: $main.processException(arg1); return Values.empty;
            default: return super.apply1(proc, arg1);
        }
    }

    // -786431 and following: argument of the wrong type at position 1, 2, ...
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // Matching for one argument. On acceptance the argument goes into value1, the procedure
        // into proc, and the argument count 1 into pc, and 0 signals success. A negative return
        // rejects the call before Screen1 is touched.
        switch (proc.selector) {
            case 1: ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            // Selectors 3 and 5 repeat the Symbol test that apply1 makes by casting, so a mismatch
            // surfaces during matching. For example, a string passed to selector 5 returns
            // -786431, the code for position 1.
            case 3: if (! (arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            case 5: if (! (arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            // Selectors 10 and 11 accept any object, so nothing is checked before storing it.
            case 10: ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            case 11: ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            case 12: if (! (arg1 instanceof Screen1)) return -786431;
            ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; return 0;
            default: return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Two-argument entry point. Selectors 2, 3 and 6 cast only their first argument to Symbol; the
     * second is always passed through unchanged.
     */
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                $main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Two-argument form of selector 3, forwarding the extra value as the second
                // parameter of lookupInFormEnvironment.
                return $main.lookupInFormEnvironment(symbol, arg2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                $main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Selectors 7, 9 and 14 take both arguments uncast. Selector 14 returns the
            // lookupHandler result directly, while 7 and 9 return Values.empty.
            case 7: $main.addToEvents(arg1, arg2); return Values.empty;
            case 9: $main.addToGlobalVars(arg1, arg2); return Values.empty;
            case 14: return $main.lookupHandler(arg1, arg2);
            default: return super.apply2(proc, arg1, arg2);
        }
    }

    /**
     * Matching for two arguments, storing value1 and value2 and setting pc to 2. As in apply2,
     * only the first argument is type-checked, and only for selectors 2, 3 and 6.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            // An early return leaves value1 and value2 unset, so a rejected call never leaves
            // half-stored arguments behind.
            case 2: if (! (arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            case 3: if (! (arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            case 6: if (! (arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            case 7: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            case 9: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            case 14: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; return 0;
            default: return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Four-argument entry point, serving component registration (8) and event dispatch (13).
     */
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (proc.selector) {
            // The four registration arguments go to addToComponents exactly as received.
            case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
            // Casts run in argument order, so the first bad argument is the one reported. For
            // example, if both the third and fourth are wrong, the WrongType names position 3.
            case 13: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    // The fourth argument must be a Java Object array to reach dispatchEvent; any
                    // other sequence type fails this cast.
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The dispatch outcome is boxed to a Boolean constant, just as selector 5 does in
                // apply1.
                return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default: return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Matching for four arguments. The rejection code rises by one per argument position: -786431
     * for position 1, -786430 for 2, -786429 for 3 and -786428 for 4. That is -786431 plus the
     * position minus one.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            // Selector 8 stores all four values without checks and sets pc to 4.
            case 8: ctx.value1 = arg1; ctx.value2 = arg2; ctx.value3 = arg3; ctx.value4 = arg4; ctx.proc = proc; ctx.pc = 4; return 0;
            case 13: if (! (arg1 instanceof Screen1)) return -786431;
            // For selector 13, each value is stored only after its own test passes, so a rejection
            // at position k leaves the later slots untouched.
            ctx.value1 = arg1;
            if (! (arg2 instanceof Component)) return -786430;
            ctx.value2 = arg2;
            if (! (arg3 instanceof String)) return -786429;
            ctx.value3 = arg3;
            if (! (arg4 instanceof String)) return -786428;
            ctx.value4 = arg4; ctx.proc = proc; ctx.pc = 4; return 0;
            default: return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Zero-argument entry point. Selectors 15 and 17 to 19 and the pairs that follow call static
     * lambdaN methods, which need no $main. Each ButtonN$Click sits at selector 17 + 3N, for
     * example Button1 at 20 and Button26 at 95, with two static lambdas in the selectors between
     * consecutive buttons.
     */
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 15: return Screen1.lambda2();
            // $define runs on the form instance and yields no value, so it returns Values.empty
            // like the void helpers above.
            case 16: $main.$define(); return Values.empty;
            case 17: return Screen1.lambda3();
            case 18: return Screen1.lambda4();
            case 19: return Screen1.lambda5();
            // Click handlers return their own result directly, unlike the void helpers, which
            // return Values.empty.
            case 20: return $main.Button1$Click();
            case 21: return Screen1.lambda6();
            case 22: return Screen1.lambda7();
            case 23: return $main.Button2$Click();
            case 24: return Screen1.lambda8();
            case 25: return Screen1.lambda9();
            case 26: return $main.Button3$Click();
            case 27: return Screen1.lambda10();
            case 28: return Screen1.lambda11();
            case 29: return $main.Button4$Click();
            case 30: return Screen1.lambda12();
            case 31: return Screen1.lambda13();
            case 32: return $main.Button5$Click();
            case 33: return Screen1.lambda14();
            case 34: return Screen1.lambda15();
            case 35: return $main.Button6$Click();
            case 36: return Screen1.lambda16();
            case 37: return Screen1.lambda17();
            case 38: return $main.Button7$Click();
            case 39: return Screen1.lambda18();
            case 40: return Screen1.lambda19();
            case 41: return $main.Button8$Click();
            case 42: return Screen1.lambda20();
            case 43: return Screen1.lambda21();
            case 44: return $main.Button9$Click();
            case 45: return Screen1.lambda22();
            case 46: return Screen1.lambda23();
            case 47: return $main.Button10$Click();
            case 48: return Screen1.lambda24();
            case 49: return Screen1.lambda25();
            case 50: return $main.Button11$Click();
            case 51: return Screen1.lambda26();
            case 52: return Screen1.lambda27();
            case 53: return $main.Button12$Click();
            case 54: return Screen1.lambda28();
            case 55: return Screen1.lambda29();
            case 56: return $main.Button13$Click();
            case 57: return Screen1.lambda30();
            case 58: return Screen1.lambda31();
            case 59: return $main.Button14$Click();
            case 60: return Screen1.lambda32();
            case 61: return Screen1.lambda33();
            case 62: return $main.Button15$Click();
            case 63: return Screen1.lambda34();
            case 64: return Screen1.lambda35();
            case 65: return $main.Button16$Click();
            case 66: return Screen1.lambda36();
            case 67: return Screen1.lambda37();
            case 68: return $main.Button17$Click();
            case 69: return Screen1.lambda38();
            case 70: return Screen1.lambda39();
            case 71: return $main.Button18$Click();
            case 72: return Screen1.lambda40();
            case 73: return Screen1.lambda41();
            case 74: return $main.Button19$Click();
            case 75: return Screen1.lambda42();
            case 76: return Screen1.lambda43();
            case 77: return $main.Button20$Click();
            case 78: return Screen1.lambda44();
            case 79: return Screen1.lambda45();
            case 80: return $main.Button21$Click();
            case 81: return Screen1.lambda46();
            case 82: return Screen1.lambda47();
            case 83: return $main.Button22$Click();
            case 84: return Screen1.lambda48();
            case 85: return Screen1.lambda49();
            case 86: return $main.Button23$Click();
            case 87: return Screen1.lambda50();
            case 88: return Screen1.lambda51();
            case 89: return $main.Button24$Click();
            case 90: return Screen1.lambda52();
            case 91: return Screen1.lambda53();
            case 92: return $main.Button25$Click();
            case 93: return Screen1.lambda54();
            case 94: return Screen1.lambda55();
            case 95: return $main.Button26$Click();
            // Selectors outside 15–95 are left to ModuleBody's zero-argument handling.
            default: return super.apply0(proc);
        }
    }

    /**
     * Matching for zero arguments accepts all 81 selectors from 15 to 95 unconditionally, setting
     * only proc and a pc of 0, since there is nothing to check. A selector added to apply0 needs a
     * matching case here, or it is handed to super.match0 instead.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 15: ctx.proc = proc; ctx.pc = 0; return 0;
            case 16: ctx.proc = proc; ctx.pc = 0; return 0;
            case 17: ctx.proc = proc; ctx.pc = 0; return 0;
            case 18: ctx.proc = proc; ctx.pc = 0; return 0;
            case 19: ctx.proc = proc; ctx.pc = 0; return 0;
            case 20: ctx.proc = proc; ctx.pc = 0; return 0;
            case 21: ctx.proc = proc; ctx.pc = 0; return 0;
            case 22: ctx.proc = proc; ctx.pc = 0; return 0;
            case 23: ctx.proc = proc; ctx.pc = 0; return 0;
            case 24: ctx.proc = proc; ctx.pc = 0; return 0;
            case 25: ctx.proc = proc; ctx.pc = 0; return 0;
            case 26: ctx.proc = proc; ctx.pc = 0; return 0;
            case 27: ctx.proc = proc; ctx.pc = 0; return 0;
            case 28: ctx.proc = proc; ctx.pc = 0; return 0;
            case 29: ctx.proc = proc; ctx.pc = 0; return 0;
            case 30: ctx.proc = proc; ctx.pc = 0; return 0;
            case 31: ctx.proc = proc; ctx.pc = 0; return 0;
            case 32: ctx.proc = proc; ctx.pc = 0; return 0;
            case 33: ctx.proc = proc; ctx.pc = 0; return 0;
            case 34: ctx.proc = proc; ctx.pc = 0; return 0;
            case 35: ctx.proc = proc; ctx.pc = 0; return 0;
            case 36: ctx.proc = proc; ctx.pc = 0; return 0;
            case 37: ctx.proc = proc; ctx.pc = 0; return 0;
            case 38: ctx.proc = proc; ctx.pc = 0; return 0;
            case 39: ctx.proc = proc; ctx.pc = 0; return 0;
            case 40: ctx.proc = proc; ctx.pc = 0; return 0;
            case 41: ctx.proc = proc; ctx.pc = 0; return 0;
            case 42: ctx.proc = proc; ctx.pc = 0; return 0;
            case 43: ctx.proc = proc; ctx.pc = 0; return 0;
            case 44: ctx.proc = proc; ctx.pc = 0; return 0;
            case 45: ctx.proc = proc; ctx.pc = 0; return 0;
            case 46: ctx.proc = proc; ctx.pc = 0; return 0;
            case 47: ctx.proc = proc; ctx.pc = 0; return 0;
            case 48: ctx.proc = proc; ctx.pc = 0; return 0;
            case 49: ctx.proc = proc; ctx.pc = 0; return 0;
            case 50: ctx.proc = proc; ctx.pc = 0; return 0;
            case 51: ctx.proc = proc; ctx.pc = 0; return 0;
            case 52: ctx.proc = proc; ctx.pc = 0; return 0;
            case 53: ctx.proc = proc; ctx.pc = 0; return 0;
            case 54: ctx.proc = proc; ctx.pc = 0; return 0;
            case 55: ctx.proc = proc; ctx.pc = 0; return 0;
            case 56: ctx.proc = proc; ctx.pc = 0; return 0;
            case 57: ctx.proc = proc; ctx.pc = 0; return 0;
            case 58: ctx.proc = proc; ctx.pc = 0; return 0;
            case 59: ctx.proc = proc; ctx.pc = 0; return 0;
            case 60: ctx.proc = proc; ctx.pc = 0; return 0;
            case 61: ctx.proc = proc; ctx.pc = 0; return 0;
            case 62: ctx.proc = proc; ctx.pc = 0; return 0;
            case 63: ctx.proc = proc; ctx.pc = 0; return 0;
            case 64: ctx.proc = proc; ctx.pc = 0; return 0;
            case 65: ctx.proc = proc; ctx.pc = 0; return 0;
            case 66: ctx.proc = proc; ctx.pc = 0; return 0;
            case 67: ctx.proc = proc; ctx.pc = 0; return 0;
            case 68: ctx.proc = proc; ctx.pc = 0; return 0;
            case 69: ctx.proc = proc; ctx.pc = 0; return 0;
            case 70: ctx.proc = proc; ctx.pc = 0; return 0;
            case 71: ctx.proc = proc; ctx.pc = 0; return 0;
            case 72: ctx.proc = proc; ctx.pc = 0; return 0;
            case 73: ctx.proc = proc; ctx.pc = 0; return 0;
            case 74: ctx.proc = proc; ctx.pc = 0; return 0;
            case 75: ctx.proc = proc; ctx.pc = 0; return 0;
            case 76: ctx.proc = proc; ctx.pc = 0; return 0;
            case 77: ctx.proc = proc; ctx.pc = 0; return 0;
            case 78: ctx.proc = proc; ctx.pc = 0; return 0;
            case 79: ctx.proc = proc; ctx.pc = 0; return 0;
            case 80: ctx.proc = proc; ctx.pc = 0; return 0;
            case 81: ctx.proc = proc; ctx.pc = 0; return 0;
            case 82: ctx.proc = proc; ctx.pc = 0; return 0;
            case 83: ctx.proc = proc; ctx.pc = 0; return 0;
            case 84: ctx.proc = proc; ctx.pc = 0; return 0;
            case 85: ctx.proc = proc; ctx.pc = 0; return 0;
            case 86: ctx.proc = proc; ctx.pc = 0; return 0;
            case 87: ctx.proc = proc; ctx.pc = 0; return 0;
            case 88: ctx.proc = proc; ctx.pc = 0; return 0;
            case 89: ctx.proc = proc; ctx.pc = 0; return 0;
            case 90: ctx.proc = proc; ctx.pc = 0; return 0;
            case 91: ctx.proc = proc; ctx.pc = 0; return 0;
            case 92: ctx.proc = proc; ctx.pc = 0; return 0;
            case 93: ctx.proc = proc; ctx.pc = 0; return 0;
            case 94: ctx.proc = proc; ctx.pc = 0; return 0;
            case 95: ctx.proc = proc; ctx.pc = 0; return 0;
            // Any selector without a zero-argument case here is passed on to ModuleBody's
            // matching.
            default: return super.match0(proc, ctx);
        }
    }
}
