/*
 * Event-style callback that takes a sender object and its EventArgs.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.EventArgs;

public interface ObjectConsumer
{
    void consume(Object sender, EventArgs e);
}
