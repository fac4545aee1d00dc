package internal;

/** The leader lines of a text, in the order the layout added them. */
public final class LeaderCollection implements Iterable<LeaderLine>
{
    private final java.util.ArrayList<LeaderLine> lines = new java.util.ArrayList<LeaderLine>();

    /** A new line at the end of the collection. */
    TextLineSpec addLine()
    {
        TextLineSpec line = new TextLineSpec();
        lines.add(line);
        return line;
    }

    public java.util.Iterator<LeaderLine> iterator()
    {
        return lines.iterator();
    }
}
