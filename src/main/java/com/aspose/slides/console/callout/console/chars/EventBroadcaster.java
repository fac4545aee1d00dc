/*
 * Keeps a list of listeners and hands each event to them one after another, in the order they were
 * added. Adding a null or an already present listener does nothing, and removing a null does
 * nothing.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.ArgumentException;

import java.util.Iterator;

public class EventBroadcaster implements EventSource {
    private ArrayList listeners = new ArrayList();

    public void addListener(Listener aListener) {
        if (null == aListener) { return; }
        if (listeners.contains(aListener)) return;
        listeners.addItem(aListener);
    }

    public void removeListener(Listener aListener) {
        if (null == aListener) { return; }
        listeners.removeItem(aListener);
    }

    public void fireEvent(Object source, String data) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Listener one = (Listener)iterator.next();
            // Only ArgumentException is swallowed; any other exception from a listener leaves
            // fireEvent, and the listeners after it are not called.
            try {
                one.onEvent(source, data);
            } catch (ArgumentException err) {
                // a failing listener does not stop the others
            }
        }
    }

}
