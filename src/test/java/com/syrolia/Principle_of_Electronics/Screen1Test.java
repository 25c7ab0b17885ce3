/*
 * Checks Screen1 under Robolectric, mostly through its ModuleMethod fields with applyN, so each
 * call also passes the argument checks a Scheme caller would meet. A ModuleBody defined here
 * provides thunks and handlers that record their selectors in ran, which shows the order $define
 * runs them; selector 0 makes one throw. Errors are read back from the newest alert dialog and
 * from the log lines under the Screen1 tag.
 */
package com.syrolia.Principle_of_Electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ScrollView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    final List<Integer> ran = new ArrayList<>();
    // Thunks and handlers that record their selector and give it back; selector 0 throws.
    final ModuleBody module = new ModuleBody() {
        // Throwing before recording means a failing call leaves ran unchanged. The selector it
        // returns is what a global variable ends up holding, e.g. 1 for g.
        @Override
        public Object apply0(ModuleMethod proc) {
            if (proc.selector == 0) throw new IllegalStateException("handler failed");
            ran.add(proc.selector);
            return proc.selector;
        }

        @Override
        public int match0(ModuleMethod proc, CallContext ctx) {
            // Accepts every call with no arguments: it stores the procedure, sets pc to 0 for no
            // arguments and returns 0 for a match, so runUntilValue calls apply0. Calls with
            // arguments keep the default wrong-number code.
            ctx.proc = proc; ctx.pc = 0; return 0;
        }
    };

    /**
     * Returns the message of the most recent dialog, so each check sees only the newest alert.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startShowsTheChaptersOnAScrollableScreen() throws Exception {
        Screen1 screen = Launch.start();
        List<String> chapters = new ArrayList<>();
        for (int n = 1; n <= 26; n++) chapters.add("Chapter " + n);
        // Exact list equality checks the order as well as the count, so an extra or misplaced
        // button fails.
        assertEquals(chapters, Launch.texts(screen.getWindow().getDecorView()));
        // The button's parent is the arrangement, whose parent is the ScrollView only after the
        // after-creation thunk has run.
        assertTrue(screen.Button1.getView().getParent().getParent() instanceof ScrollView);
    }

    @Test
    public void tapPutsTheButtonsTextInTheTitle() throws Exception {
        Screen1 screen = Launch.start();
        for (int n = 1; n <= 26; n++) {
            ((Button) screen.lookupInFormEnvironment(Symbol.valueOf("Button" + n))).getView().performClick();
            // Checked after each tap, since every tap replaces the title that the one before it
            // set.
            assertEquals("Chapter " + n, screen.getTitle().toString());
        }
    }

    @Test
    public void formEnvironmentBindsAndLooksUp() throws Throwable {
        Screen1 screen = Launch.start();
        Symbol name = Symbol.valueOf("x");
        assertEquals(false, screen.lookupInFormEnvironment.applyN(name));
        assertEquals("default", screen.lookupInFormEnvironment.applyN(name, "default"));
        assertEquals(false, screen.isBoundInFormEnvironment.applyN(name));
        // Binding returns Values.empty, the no-value result; after it, x is bound and the default
        // is ignored.
        assertSame(Values.empty, screen.addToFormEnvironment.applyN(name, 1));
        assertEquals(1, screen.lookupInFormEnvironment.applyN(name));
        assertEquals(1, screen.lookupInFormEnvironment.applyN(name, "default"));
        assertEquals(true, screen.isBoundInFormEnvironment.applyN(name));
        screen.addToGlobalVarEnvironment.applyN(name, 2);
        assertEquals(2, screen.globalVarEnvironment.get(name));
    }

    @Test
    public void whatIsRegisteredBeforeDefineIsCarriedOut() throws Throwable {
        // Without setup, onCreate has not run, so these registrations come before everything
        // $define adds.
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class);
        Screen1 screen = controller.get();
        Symbol screen1 = Symbol.valueOf("Screen1");
        screen.addToGlobalVars.applyN(Symbol.valueOf("g"), new ModuleMethod(module, 1, "g"));
        screen.addToFormDoAfterCreation.applyN(new ModuleMethod(module, 2, "after"));
        screen.addToComponents.applyN(screen1, Symbol.valueOf("Button"), Symbol.valueOf("Button1"), new ModuleMethod(module, 3, "thunk"));
        screen.addToEvents.applyN(screen1, Symbol.valueOf("Touched"));
        screen.addToFormEnvironment.applyN(Symbol.valueOf("Screen1$Touched"), new ModuleMethod(module, 4, "handler"));
        controller.setup();
        assertEquals(1, screen.globalVarEnvironment.get(Symbol.valueOf("g")));
        // Global variables, then the components' thunks, then what runs after creation.
        assertEquals(List.of(1, 3, 2), ran);
        // 27 is this test's extra Button1 plus the 26 from $define; both are created and both add
        // their views.
        assertEquals(27, Launch.texts(screen.getWindow().getDecorView()).size());
        // The component name registered is Screen1, bound to the screen itself, so dispatching on
        // the screen passes the identity check and runs selector 4.
        assertTrue(EventDispatcher.dispatchEvent(screen, "Touched"));
        assertEquals(List.of(1, 3, 2, 4), ran);
    }

    @Test
    public void logLinesAndErrorsReachTheLogAndTheUser() throws Throwable {
        Screen1 screen = Launch.start();
        screen.androidLogForm.applyN("logged");
        screen.sendError.applyN("sent");
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("Screen1").forEach(item -> logs.add(item.msg));
        assertTrue(logs.containsAll(List.of("logged", "sent")));
        // Directly: the frame's match takes only a Screen1 for process-exception.
        screen.processException.apply1(new RuntimeException("shown"));
        assertEquals("shown", alert());
        // A component that $define cannot create.
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class);
        // The test expects the alert to show the full class name; the null thunk is never reached,
        // because creation fails first and ends $define.
        controller.get().addToComponents.applyN(Symbol.valueOf("Screen1"), Symbol.valueOf("Label"), Symbol.valueOf("Label1"), null);
        controller.setup();
        assertEquals("com.google.appinventor.components.runtime.Label", alert());
    }

    @Test
    public void dispatchEventHandlesOnlyTheBoundComponentAndSurvivesAFailingHandler() throws Throwable {
        Screen1 screen = Launch.start();
        Object[] none = {};
        // 23 is 17 + 3 × 2, the Click handler selector for Button2.
        assertEquals(23, ((ModuleMethod) screen.lookupHandler.applyN("Button2", "Click")).selector);
        // Button2 is bound to a different button, so the identity check refuses and the title does
        // not change.
        assertEquals(false, screen.dispatchEvent.apply4(screen.Button1, "Button2", "Click", none));
        assertEquals(true, screen.dispatchEvent.apply4(screen.Button2, "Button2", "Click", none));
        assertEquals("Chapter 2", screen.getTitle().toString());
        // Replaces the handler with selector 0, which throws; dispatchEvent catches it, shows its
        // message and reports false.
        screen.addToFormEnvironment.applyN(Symbol.valueOf("Button2$Click"), new ModuleMethod(module, 0, "failing"));
        assertEquals(false, screen.dispatchEvent.apply4(screen.Button2, "Button2", "Click", none));
        assertEquals("handler failed", alert());
    }

    @Test
    public void wrongArgumentsAreRefused() throws Throwable {
        Screen1 screen = Launch.start();
        // Found by the frame's match in the checked call, and by its cast in the direct one.
        WrongType e = assertThrows(WrongType.class, () -> screen.lookupInFormEnvironment.applyN("x"));
        assertEquals("argument 1 to lookup-in-form-environment has the wrong type: x", e.getMessage());
        e = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen, 2, "Click", new Object[0]));
        assertEquals("argument 2 to dispatchEvent has the wrong type: 2", e.getMessage());
        // Two arguments give the wrong-number code -1, and -1 + 786432 = 786431 is no argument
        // position, so the check ends in a wrong-number error instead of WrongType.
        IllegalArgumentException wrongNumber = assertThrows(IllegalArgumentException.class, () -> screen.androidLogForm.applyN("a", "b"));
        assertEquals("wrong number of arguments to android-log-form", wrongNumber.getMessage());
    }
}
