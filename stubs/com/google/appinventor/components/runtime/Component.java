// Stand-in for App Inventor's runtime Component: what every component and the screen are.
package com.google.appinventor.components.runtime;

public interface Component {
    // The form that handles this component's events.
    Form getForm();
}
