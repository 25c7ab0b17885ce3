/*
 * Starts the screen the way Android's launcher would, by resolving the package's launch intent,
 * and reads the button texts by walking the view tree. Screen1Test reuses start and texts, and run
 * prints the screen before and after each requested tap.
 */
package com.syrolia.Principle_of_Electronics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start, not a test: `mvn -q test -Dtest=Launch -Dclick=Button3,Button26` starts the app as
// Android would, taps the buttons named and prints the buttons' texts and the title.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    // The manifest's launcher activity, created, started and resumed.
    static Screen1 start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity declared for this package. The getComponent call on the
        // next line fails if the manifest declares none.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so onCreate and with it
        // $define have run before this returns. The cast fails if the launcher activity is not
        // Screen1.
        return (Screen1) Robolectric.buildActivity(activity, intent).setup().get();
    }

    // The texts of the buttons under view, in screen order.
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A button's text is taken before its children are walked, and children are walked by
        // index. In a vertical arrangement this gives top-to-bottom order, Chapter 1 first.
        if (view instanceof android.widget.Button) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void run() throws Exception {
        Screen1 screen = start();
        texts(screen.getWindow().getDecorView()).forEach(System.out::println);
        System.out.println("Title: " + screen.getTitle());
        // With no property set, the split gives one empty name, which is skipped; empty items such
        // as the middle of Button1,,Button2 are skipped too. Spaces are not trimmed, so " Button2"
        // is reported as no button.
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) continue;
            // An unbound name gives false, and Screen1 gives the screen itself; neither is a
            // Button, so both take the else branch.
            Object component = screen.lookupInFormEnvironment(Symbol.valueOf(name));
            if (component instanceof Button) {
                ((Button) component).getView().performClick();
                System.out.println("Title: " + screen.getTitle());
            } else {
                System.out.println(name + " is no button of this screen");
            }
        }
    }
}
