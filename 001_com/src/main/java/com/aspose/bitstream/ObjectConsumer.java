package com.aspose.bitstream;

public interface ObjectConsumer
{
    void consume(Object arg0, EventArgs arg1);
}
