/*
 * Event-style callback that receives a sender object and its EventArgs.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.EventArgs;

public interface ObjectReceiver
{
    void receive(Object sender, EventArgs e);
}
