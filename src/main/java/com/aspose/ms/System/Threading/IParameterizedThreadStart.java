package com.aspose.ms.System.Threading;

/**
 * Represents the callback class that you run along with a thread with Start(Object).
 *
 */
public interface IParameterizedThreadStart {
    /**
     * Receives the object passed when the thread is started.
     */
    void invoke(Object obj);
}
