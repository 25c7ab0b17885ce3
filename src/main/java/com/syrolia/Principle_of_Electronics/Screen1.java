/*
 * Builds an App Inventor-style screen in two phases: $define records components, events, handlers
 * and thunks, then carries them out in a fixed order. That order is: create and bind each
 * component, register its events, evaluate globals, run each component's property thunk, then run
 * the after-creation thunks. Every procedure is a Kawa ModuleMethod on one frame, known by its
 * selector, so each can also be called through the checked applyN path. The form environment is
 * the shared table through which the static thunks (via current) and dispatchEvent find the
 * screen, its buttons and their handlers. Failures in startup or in a handler are logged and shown
 * as an alert, not thrown.
 */
package com.syrolia.Principle_of_Electronics;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The app's only screen: 26 buttons, each of which puts its chapter in the title.
public class Screen1 extends Form {
    // The screen that the static property thunks set up.
    static Screen1 current;

    /**
     * Shared by every ModuleMethod made here, each with its own selector, so no two procedures may
     * share a number. The fixed procedures use 1 to 14, the after-creation thunk 17, the button
     * thunks 19, 22, … 94 and the Click handlers 20, 23, … 95.
     */
    final Screen1$frame frame = new Screen1$frame();

    // The form's procedures, with the Scheme names that their errors give.
    public final ModuleMethod androidLogForm = new ModuleMethod(frame, 1, "android-log-form");
    public final ModuleMethod addToFormEnvironment = new ModuleMethod(frame, 2, "add-to-form-environment");
    public final ModuleMethod lookupInFormEnvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment");
    public final ModuleMethod isBoundInFormEnvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment");
    public final ModuleMethod addToGlobalVarEnvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment");
    public final ModuleMethod addToEvents = new ModuleMethod(frame, 7, "add-to-events");
    public final ModuleMethod addToComponents = new ModuleMethod(frame, 8, "add-to-components");
    public final ModuleMethod addToGlobalVars = new ModuleMethod(frame, 9, "add-to-global-vars");
    public final ModuleMethod addToFormDoAfterCreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation");
    public final ModuleMethod sendError = new ModuleMethod(frame, 11, "send-error");
    public final ModuleMethod processException = new ModuleMethod(frame, 12, "process-exception");
    public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent");
    public final ModuleMethod lookupHandler = new ModuleMethod(frame, 14, "lookup-handler");

    // Set by $define as it creates them.
    public Button Button1, Button2, Button3, Button4, Button5, Button6, Button7, Button8, Button9,
        Button10, Button11, Button12, Button13, Button14, Button15, Button16, Button17, Button18,
        Button19, Button20, Button21, Button22, Button23, Button24, Button25, Button26;

    /**
     * Maps interned symbols to the screen (under Screen1), to each component (under its name) and
     * to each handler (under name$event, e.g. Button3$Click). Symbol.valueOf gives one object per
     * name, so a lookup with a freshly made symbol still finds the binding.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Kept apart from formEnvironment, so one symbol can hold one value there and another here.
     * The test binds x to 1 in the form environment and to 2 here.
     */
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What $define creates, registers, evaluates and runs, in the order registered.
    final List<Object[]> events = new ArrayList<>();
    final List<Object[]> components = new ArrayList<>();
    final List<Object[]> globalVars = new ArrayList<>();
    final List<Object> formDoAfterCreation = new ArrayList<>();

    public Screen1() {
        // Done in the constructor, so the frame has its screen before onCreate can run $define or
        // any event can arrive.
        frame.$main = this;
    }

    public void androidLogForm(Object message) {
        // String.valueOf turns a null message into the text null instead of failing.
        Log.i("Screen1", String.valueOf(message));
    }

    public void sendError(Object message) {
        Log.e("Screen1", String.valueOf(message));
    }

    public void processException(Object exception) {
        // Anything that is not a Throwable makes this cast throw ClassCastException, and nothing
        // here catches it.
        Throwable e = (Throwable) exception;
        Log.e("Screen1", String.valueOf(e), e);
        // The user sees only the message; the stack trace is in the log line above.
        showAlert(e.getMessage());
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        // A later binding replaces an earlier one, which is how a handler can be swapped after
        // startup.
        formEnvironment.put(name, value);
    }

    // An unbound name gives false.
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // A name bound to null gives null, not the default, because HashMap.getOrDefault uses the
        // default only for an absent key.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    /**
     * True even where the bound value is false or null, which is the only way to tell those cases
     * from an unbound name.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Adds without checking for duplicates, so registering the same pair twice makes $define
        // register it with EventDispatcher twice.
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object thunk) {
        // Components are created, and their views added, in the order they are registered here,
        // which sets their order on screen. Their thunks run only after every component exists.
        components.add(new Object[] {containerName, componentType, componentName, thunk});
    }

    public void addToGlobalVars(Object name, Object thunk) {
        // The thunk runs once in $define, and its result, not the thunk, becomes the variable's
        // value.
        globalVars.add(new Object[] {name, thunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // Runs after every component thunk, in registration order.
        formDoAfterCreation.add(thunk);
    }

    /**
     * Called from Form.onCreate. Any throwable ends the whole sequence, so an unknown component
     * type leaves the screen with no texts and no scrolling, though components created before it
     * stay.
     */
    @Override
    public void $define() {
        // Must come first: the static thunks reach the screen only through current, and the last
        // screen defined wins.
        current = this;
        Symbol screen = Symbol.valueOf("Screen1");
        // Bound before creation, so that looking up the container Screen1 gives this form to every
        // component's constructor.
        addToFormEnvironment(screen, this);
        // Named after lambda3, which makes the screen scrollable; it runs after every button has
        // its text.
        addToFormDoAfterCreation(new ModuleMethod(frame, 17, "lambda3"));
        // The built app hands on ButtonN's second thunk, 16 + 3N; its Click handler is 17 + 3N.
        for (int n = 1; n <= 26; n++) {
            Symbol name = Symbol.valueOf("Button" + n);
            // For n = 1 this is selector 19 named lambda5, and for n = 26 it is selector 94 named
            // lambda55. The formula 2n + 3 names the second of the two static thunks that call
            // chapter(n).
            addToComponents(screen, Symbol.valueOf("Button"), name, new ModuleMethod(frame, 16 + 3 * n, "lambda" + (2 * n + 3)));
            addToEvents(name, Symbol.valueOf("Click"));
            // The key is the button name plus $Click, built from the symbol's text, e.g.
            // Button1$Click at selector 20. lookupHandler builds this same key.
            addToFormEnvironment(Symbol.valueOf(name + "$Click"), new ModuleMethod(frame, 17 + 3 * n, name + "$Click"));
        }
        try {
            for (Object[] c : components) {
                // The type Button becomes the class
                // com.google.appinventor.components.runtime.Button, taken from Form's package, and
                // that class needs a public constructor taking a Form. An unbound container would
                // pass false, which newInstance refuses.
                Object component = Class.forName(Form.class.getPackage().getName() + "." + c[1])
                        .getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol) c[0]));
                // Needs a public field named exactly as the component; without one,
                // NoSuchFieldException ends $define here.
                getClass().getField(c[2].toString()).set(this, component);
                // chapter() and dispatchEvent find the component through this binding. A second
                // component with the same name rebinds it to the newer one.
                addToFormEnvironment((Symbol) c[2], component);
            }
            for (Object[] e : events) {
                // Only reached once every component exists, since a failure in creation jumps
                // straight to the catch.
                EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
            }
            for (Object[] g : globalVars) {
                // Evaluated before any component thunk, so every global value is already bound
                // when those thunks run.
                addToGlobalVarEnvironment((Symbol) g[0], ((ModuleMethod) g[1]).apply0());
            }
            // By this second pass every name is bound, so a thunk may look up any component, not
            // just its own; for Button3 it sets the text Chapter 3.
            for (Object[] c : components) {
                ((ModuleMethod) c[3]).apply0();
            }
            // Comes last, so the ScrollView wraps an arrangement that already holds every button.
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).apply0();
            }
        } catch (Throwable e) {
            // Keeps onCreate from failing: the error is logged and alerted, and whatever ran
            // before stays in place.
            processException(e);
        }
    }

    // Handled only where componentName is bound to that very component.
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // EventDispatcher calls this once for each name registered for the event, so each call
        // must accept only its own component. A tap on Button1 arrives here 26 times and only the
        // Button1 call passes. An unbound name gives false, which never equals a component, and
        // the comparison is by identity.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) return false;
        // A missing handler comes back as false and fails the ModuleMethod cast. That failure,
        // like any error thrown by the handler, is caught, alerted and reported as not handled.
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
            return true;
        } catch (Throwable e) {
            processException(e);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Button2 and Click give Button2$Click, bound at selector 23. A pair with no handler gives
        // false rather than null.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    // Property thunks: App Inventor emits each twice, the first for its Companion's REPL and the
    // second for the built app.
    static Object lambda2() { current.Scrollable(true); return Values.empty; }
    /**
     * Both act on current, so they need $define to have run first. Values.empty is the result that
     * carries no value.
     */
    static Object lambda3() { return lambda2(); }

    // ButtonN's thunks: its text is "Chapter N".
    static Object chapter(int n) {
        ((Button) current.lookupInFormEnvironment(Symbol.valueOf("Button" + n))).Text("Chapter " + n);
        // Looks the button up by name rather than through its field, so an unbound name gives
        // false and then a ClassCastException, which $define catches.
        return Values.empty;
    }

    /**
     * lambda(2n + 2) and lambda(2n + 3) both call chapter(n); for example, lambda6 and lambda7
     * both give Button2 the text Chapter 2.
     */
    static Object lambda4() { return chapter(1); }
    static Object lambda5() { return chapter(1); }
    static Object lambda6() { return chapter(2); }
    static Object lambda7() { return chapter(2); }
    static Object lambda8() { return chapter(3); }
    static Object lambda9() { return chapter(3); }
    static Object lambda10() { return chapter(4); }
    static Object lambda11() { return chapter(4); }
    static Object lambda12() { return chapter(5); }
    static Object lambda13() { return chapter(5); }
    static Object lambda14() { return chapter(6); }
    static Object lambda15() { return chapter(6); }
    static Object lambda16() { return chapter(7); }
    static Object lambda17() { return chapter(7); }
    static Object lambda18() { return chapter(8); }
    static Object lambda19() { return chapter(8); }
    static Object lambda20() { return chapter(9); }
    static Object lambda21() { return chapter(9); }
    static Object lambda22() { return chapter(10); }
    static Object lambda23() { return chapter(10); }
    static Object lambda24() { return chapter(11); }
    static Object lambda25() { return chapter(11); }
    static Object lambda26() { return chapter(12); }
    static Object lambda27() { return chapter(12); }
    static Object lambda28() { return chapter(13); }
    static Object lambda29() { return chapter(13); }
    static Object lambda30() { return chapter(14); }
    static Object lambda31() { return chapter(14); }
    static Object lambda32() { return chapter(15); }
    static Object lambda33() { return chapter(15); }
    static Object lambda34() { return chapter(16); }
    static Object lambda35() { return chapter(16); }
    static Object lambda36() { return chapter(17); }
    static Object lambda37() { return chapter(17); }
    static Object lambda38() { return chapter(18); }
    static Object lambda39() { return chapter(18); }
    static Object lambda40() { return chapter(19); }
    static Object lambda41() { return chapter(19); }
    static Object lambda42() { return chapter(20); }
    static Object lambda43() { return chapter(20); }
    static Object lambda44() { return chapter(21); }
    static Object lambda45() { return chapter(21); }
    static Object lambda46() { return chapter(22); }
    static Object lambda47() { return chapter(22); }
    static Object lambda48() { return chapter(23); }
    static Object lambda49() { return chapter(23); }
    static Object lambda50() { return chapter(24); }
    static Object lambda51() { return chapter(24); }
    static Object lambda52() { return chapter(25); }
    static Object lambda53() { return chapter(25); }
    static Object lambda54() { return chapter(26); }
    static Object lambda55() { return chapter(26); }

    // Each ButtonN$Click puts ButtonN's text in the title.
    Object titleFrom(Button button) {
        // Reads the text at tap time, so the title follows any later change to the button's text.
        Title(button.Text());
        return Values.empty;
    }

    /**
     * These read the public fields, which $define sets before it registers any event, so a tap
     * never finds them null.
     */
    public Object Button1$Click() { return titleFrom(Button1); }
    public Object Button2$Click() { return titleFrom(Button2); }
    public Object Button3$Click() { return titleFrom(Button3); }
    public Object Button4$Click() { return titleFrom(Button4); }
    public Object Button5$Click() { return titleFrom(Button5); }
    public Object Button6$Click() { return titleFrom(Button6); }
    public Object Button7$Click() { return titleFrom(Button7); }
    public Object Button8$Click() { return titleFrom(Button8); }
    public Object Button9$Click() { return titleFrom(Button9); }
    public Object Button10$Click() { return titleFrom(Button10); }
    public Object Button11$Click() { return titleFrom(Button11); }
    public Object Button12$Click() { return titleFrom(Button12); }
    public Object Button13$Click() { return titleFrom(Button13); }
    public Object Button14$Click() { return titleFrom(Button14); }
    public Object Button15$Click() { return titleFrom(Button15); }
    public Object Button16$Click() { return titleFrom(Button16); }
    public Object Button17$Click() { return titleFrom(Button17); }
    public Object Button18$Click() { return titleFrom(Button18); }
    public Object Button19$Click() { return titleFrom(Button19); }
    public Object Button20$Click() { return titleFrom(Button20); }
    public Object Button21$Click() { return titleFrom(Button21); }
    public Object Button22$Click() { return titleFrom(Button22); }
    public Object Button23$Click() { return titleFrom(Button23); }
    public Object Button24$Click() { return titleFrom(Button24); }
    public Object Button25$Click() { return titleFrom(Button25); }
    public Object Button26$Click() { return titleFrom(Button26); }
}
