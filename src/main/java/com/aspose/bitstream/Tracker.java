package com.aspose.bitstream;

public interface Tracker
{
    boolean isEnabled();

    boolean isActive();

    void start(String arg0);

    void stop(String arg0);
}
