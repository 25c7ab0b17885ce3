// Stand-in for App Inventor's runtime Form: a screen, as an Android activity whose components
// stand top to bottom in one vertical arrangement.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class Form extends Activity implements Component {
    LinearLayout arrangement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement = new LinearLayout(this);
        arrangement.setOrientation(LinearLayout.VERTICAL);
        setContentView(arrangement);
        $define();
    }

    // Registers and creates the screen's components.
    public abstract void $define();

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    @Override
    public Form getForm() {
        return this;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void Scrollable(boolean scrollable) {
        ((ViewGroup) arrangement.getParent()).removeView(arrangement);
        if (scrollable) {
            ScrollView scroll = new ScrollView(this);
            scroll.addView(arrangement);
            setContentView(scroll);
        } else {
            setContentView(arrangement);
        }
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).show();
    }
}
