package com.aspose.bitstream;

import java.util.ArrayDeque;

/**
 * Tracker that records the names started and not yet stopped; it is active while any is open.
 */
class DefaultTracker implements Tracker
{
    private final ArrayDeque<String> open = new ArrayDeque<String>();

    public boolean isEnabled()
    {
        return true;
    }

    public boolean isActive()
    {
        return !open.isEmpty();
    }

    public void start(String name)
    {
        open.push(name);
    }

    /**
     * Stops the most recent start of name, and every start opened after it.
     */
    public void stop(String name)
    {
        if (!open.contains(name))
            return;
        while (!open.isEmpty() && !open.pop().equals(name))
        {
        }
    }
}
