package com.aspose.bitstream;

/**
 * Parses a section that runs from one of startMarkers to one of endMarkers. Inside it, a child
 * parser whose start marker matches takes over until its own end; other bytes go to processByte.
 * At the end marker, complete runs and the owner receives this parser through handleResult.
 */
abstract class SectionParser implements Parser
{
    protected byte[][] startMarkers = new byte[0][];
    protected byte[][] endMarkers = new byte[0][];
    /** The input bytes; processByte receives indexes into it. */
    protected final byte[] buffer;

    private final SectionParser owner;
    private Parser[] childParsers = new Parser[0];

    protected SectionParser(ParserInput file, SectionParser owner)
    {
        this.buffer = file.getData();
        this.owner = owner;
    }

    public SectionParser getOwner()
    {
        return owner;
    }

    public Parser[] getChildParsers()
    {
        return childParsers;
    }

    public void setChildParsers(Parser[] value)
    {
        childParsers = value;
    }

    public boolean startsAt(int position)
    {
        return matchAt(startMarkers, position) >= 0;
    }

    public int parse(int position)
    {
        reset();
        int start = -1;
        for (int p = position; p < buffer.length && start < 0; p++)
        {
            int m = matchAt(startMarkers, p);
            if (m >= 0)
                start = p + m;
        }
        if (start < 0)
            return -1;

        int pos = start;
        while (pos < buffer.length)
        {
            int e = matchAt(endMarkers, pos);
            if (e >= 0)
            {
                complete();
                if (owner != null)
                    owner.handleResult(this);
                return pos + e;
            }
            int next = -1;
            for (Parser child : childParsers)
            {
                if (child.startsAt(pos) && (next = child.parse(pos)) >= 0)
                    break;
            }
            if (next >= 0)
            {
                pos = next;
            }
            else
            {
                processByte(pos);
                pos++;
            }
        }
        throw new ParseException("Section is not closed");
    }

    public void reset()
    {
        for (Parser child : childParsers)
            child.reset();
    }

    /** Handles the byte buffer[index] of this section that no child parser took. */
    protected void processByte(int index)
    {
    }

    /** Receives a child parser that finished its section. */
    public void handleResult(Object token)
    {
    }

    /** Runs when the end marker is reached, before the owner is told. */
    protected void complete()
    {
    }

    /** Length of the marker that matches at position, or -1. */
    private int matchAt(byte[][] markers, int position)
    {
        for (byte[] marker : markers)
        {
            if (position + marker.length > buffer.length)
                continue;
            int k = 0;
            while (k < marker.length && buffer[position + k] == marker[k])
                k++;
            if (k == marker.length)
                return marker.length;
        }
        return -1;
    }
}
