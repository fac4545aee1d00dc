/*
 * Identifies a frame dimension of an image by a Guid, with an optional display name. Three shared
 * instances, for pages, resolutions and time, are built on first request and reused afterwards.
 * Equality and hash codes depend on the Guid alone, so an instance made through the public
 * constructor with a matching Guid equals the named shared one. toString returns the name, or
 * builds text from the Guid the first time and keeps it in the name field.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;

public final class FrameDimension
{
    private Guid guid = new Guid();
    private String name;

    public FrameDimension(Guid guid)
    {
        // The argument is passed to CloneTo with this object's own Guid as the target, so the two
        // do not share an instance.
        guid.CloneTo(this.guid);
    }

    FrameDimension(Guid guid, String name)
    {
        guid.CloneTo(this.guid);
        this.name = name;
    }

    public Guid getGuid()
    {
        // Returns the stored Guid itself, not a copy.
        return guid;
    }

    static FrameDimension page;

    public static FrameDimension getPage()
    {
        if (page == null)
        {
            page = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
        }
        return page;
    }

    static FrameDimension resolution;

    public static FrameDimension getResolution()
    {
        if (resolution == null)
        {
            resolution = new FrameDimension(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");
        }
        return resolution;
    }

    static FrameDimension time;

    public static FrameDimension getTime()
    {
        if (time == null)
        {
            time = new FrameDimension(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
        }
        return time;
    }

    public boolean equals(Object o)
    {
        FrameDimension fd = o instanceof FrameDimension ? (FrameDimension) o : null;
        return ((fd != null) && Guid.op_Equality(this.guid, fd.guid));
    }

    public int hashCode()
    {
        return guid.hashCode();
    }

    public String toString()
    {
        if (name == null)
        {
            name = StringExtensions.format("[FrameDimension: {0}]", guid.Clone());
        }
        return name;
    }
}
