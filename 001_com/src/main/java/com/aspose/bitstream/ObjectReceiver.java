package com.aspose.bitstream;

public interface ObjectReceiver
{
    void receive(Object arg0, EventArgs arg1);
}
