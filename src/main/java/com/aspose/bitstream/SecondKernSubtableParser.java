/*
 * Collects track kerning entries as SectionParser walks the section. Each byte that no child takes
 * joins the current line, and each line break hands the trimmed line to endLine.
 * SectionParser.parse calls reset first, which creates the subtable and the line buffer.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;

/**
 * Parses the track kerning section ("StartTrackKern" to "EndTrackKern"): each "TrackKern" line adds
 * an entry keyed by the rest of the line.
 */
class SecondKernSubtableParser extends SectionParser
{
    private KernSubtable kernSubtable;
    private StringBuffer line;

    public KernSubtable getKernSubtable()
    { return kernSubtable; }

    public SecondKernSubtableParser(ParserInput file, SectionParser owner)
    {
        super(file, owner);
        startMarkers = new byte[][] { Encoding.getDefault().getBytes("StartTrackKern") };
        // Each end marker includes its line ending, and listing "\r\n" before "\r" makes a CRLF
        // ending count as one marker.
        endMarkers = new byte[][] { Encoding.getDefault().getBytes("EndTrackKern\r\n"), Encoding.getDefault().getBytes("EndTrackKern\r"), Encoding.getDefault().getBytes("EndTrackKern\n") };
    }

    public void reset()
    {
        kernSubtable = new KernSubtable();
        line = new StringBuffer();
        super.reset();
    }

    protected void processByte(int ch)
    {
        char c = (char)(buffer[ch] & 0xFF);
        if (c == '\r' || c == '\n')
            endLine();
        else
            line.append(c);
        super.processByte(ch);
    }

    protected void complete()
    {
        // Flushes a last line that has no line break before the end marker.
        endLine();
        super.complete();
    }

    private void endLine()
    {
        String s = line.toString().trim();
        line.setLength(0);
        if (s.startsWith("TrackKern"))
        {
            XrefInfo o = new XrefInfo();
            // For example, the line "TrackKern -1 6 0.1 12 0.5" gets the key "-1 6 0.1 12 0.5",
            // and its value is set to 0.
            o.setKey(s.substring("TrackKern".length()).trim());
            o.setValue(0);
            kernSubtable.getPairs().add(o);
        }
    }
}
