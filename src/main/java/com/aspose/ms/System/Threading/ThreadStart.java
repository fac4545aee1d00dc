/*
 * A body with no argument that a Thread constructor wraps and runs on its native thread.
 */
package com.aspose.ms.System.Threading;

public interface ThreadStart
{
    void invoke();
}
