package com.aspose.ms.System;

/**
 * Base of the classes that carry event data.
 */
public class EventArgs {
    /**
     * The value to pass for an event that has no data.
     */
    public static final EventArgs Empty = new EventArgs();

    public EventArgs() {
    }
}
