/*
 * A callback that a Timer task calls on each firing, passing the timer's state object.
 */
package com.aspose.ms.System.Threading;

public interface TimerCallback {
    void invoke(Object state);
}
