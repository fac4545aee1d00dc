package com.aspose.slides.console.callout.console.chars;

/**
 * Told of an event that an EventSource fires: its source and its data.
 */
public interface Listener
{
    void onEvent(Object source, String data);
}
