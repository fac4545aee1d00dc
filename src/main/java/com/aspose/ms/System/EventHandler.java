package com.aspose.ms.System;

/**
 * Handles an event: receives its source and its data.
 */
public abstract class EventHandler<TEventArgs extends EventArgs> extends MulticastDelegate {
    public abstract void invoke(Object sender, TEventArgs e);
}
