package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.TimeSpan;

/**
 * The TimeSpan role under the name 002's callers use: a time interval (a value type) whose members
 * hand on to the base TimeSpan. The double forms count minutes, as Office's editing time does.
 */
public class ec extends TimeSpan
{
    /** The zero interval. */
    public static final ec for_ = new ec(0);

    public ec()
    {
    }

    public ec(long ticks)
    {
        super(ticks);
    }

    /** An interval of this many minutes. */
    public static ec int__2(double minutes)
    {
        return new ec(TimeSpan.fromMinutes(minutes).getTicks());
    }

    /** The interval in minutes. */
    public double goto_()
    {
        return getTotalMinutes();
    }

    /** The interval in minutes (else_) and in whole minutes (int_), as app.xml's TotalTime counts. */
    public double else_() { return getTotalMinutes(); }
    public int int_() { return (int) getTotalMinutes(); }

    /** A copy (the interval is a value). */
    public ec void_()
    {
        return new ec(getTicks());
    }

    /** Copies this interval into target. */
    public void byte__3(ec target)
    {
        CloneTo(target);
    }
}
