package com.aspose.bitstream;

import com.aspose.ms.System.EventArgs;

public interface ObjectConsumer
{
    void consume(Object arg0, EventArgs arg1);
}
