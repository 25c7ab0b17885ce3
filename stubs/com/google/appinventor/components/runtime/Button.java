// Stand-in for App Inventor's runtime Button: an Android button in its form's arrangement.
package com.google.appinventor.components.runtime;

import android.view.View;

public class Button implements Component {
    private final Form container;
    private final android.widget.Button view;

    public Button(Form container) {
        this.container = container;
        view = new android.widget.Button(container);
        view.setOnClickListener(v -> Click());
        container.arrangement.addView(view);
    }

    @Override
    public Form getForm() {
        return container;
    }

    public View getView() {
        return view;
    }

    public void Text(String text) {
        view.setText(text);
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
