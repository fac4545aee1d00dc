package com.aspose.slides.console.callout.console.chars;

/**
 * Fires events to the listeners added to it.
 */
public interface EventSource
{
    void addListener(Listener aListener);

    void removeListener(Listener aListener);

    void fireEvent(Object source, String data);
}
