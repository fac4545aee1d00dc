/*
 * Supplies a new DefaultTracker on every createTracker call, serving as a TrackerFactory.
 */
package com.aspose.bitstream;

class DefaultTextMeasurer implements TrackerFactory
{
    public Tracker createTracker()
    {
        return new DefaultTracker();
    }
}
