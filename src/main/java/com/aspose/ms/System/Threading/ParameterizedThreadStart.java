package com.aspose.ms.System.Threading;

/**
 * Represents the callback class that you run along with a thread with Start(Object).
 *
 */
public abstract class ParameterizedThreadStart implements IParameterizedThreadStart {
    /**
     * Set and read only from within this package through the final accessors.
     */
    private Object state;

    /**
     * Returns the state of the thread
     *
     */
    final Object getState() {
        return state;
    }

    /**
     * Sets the state of the thread
     *
     */
    final void setState(Object state) {
        this.state = state;
    }
}
