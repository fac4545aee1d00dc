/*
 * A work item that ThreadPool runs on a pool thread, given the queued state or null.
 */
package com.aspose.ms.System.Threading;

public interface WaitCallback
{
    void invoke(Object state);
}
