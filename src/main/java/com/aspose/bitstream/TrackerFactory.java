/*
 * Creates Tracker instances through a single createTracker method.
 */
package com.aspose.bitstream;

public interface TrackerFactory
{
    Tracker createTracker();
}
