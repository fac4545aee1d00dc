/*
 * Reports enabled and active flags, and starts or stops tracking under a name.
 */
package com.aspose.bitstream;

public interface Tracker
{
    boolean isEnabled();

    boolean isActive();

    void start(String name);

    void stop(String name);
}
