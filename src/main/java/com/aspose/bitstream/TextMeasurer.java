/*
 * Parses one line that starts with 'KPX' and ends at CRLF, CR or LF, collecting the bytes it
 * processes into a string. reset clears the buffer, processByte appends to it, and complete
 * publishes the text as kernPairKey. Between a reset and the next complete call, kernPairKey stays
 * null.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;

class TextMeasurer extends SectionParser
{
    public String getKernPairKey()
    { return kernPairKey; }
    public void setKernPairKey(String value)
    { kernPairKey = value; }

    private String kernPairKey;
    private StringBuffer keyBuffer;

    public TextMeasurer(ParserInput file, SectionParser owner)
    {
        super(file, owner);
        startMarkers = new byte[][] { Encoding.getDefault().getBytes("KPX") };
        endMarkers = new byte[][] { Encoding.getDefault().getBytes("\r\n"), Encoding.getDefault().getBytes("\r"), Encoding.getDefault().getBytes("\n") };
        // With no child parsers, every byte in the line reaches processByte here.
        super.setChildParsers(new Parser[] { });
    }

    public void reset()
    {
        kernPairKey = null;
        keyBuffer = new StringBuffer();
        super.reset();
    }

    protected void processByte(int ch)
    {
        // ch is an index into the base class's buffer, not the byte itself; each byte is decoded
        // on its own with the default encoding before appending.
        keyBuffer.append(Encoding.getDefault().getString(new byte[] { buffer[ch] }));
        super.processByte(ch);
    }

    public void handleResult(Object token)
    {
        super.handleResult(token);
    }

    protected void complete()
    {
        kernPairKey = keyBuffer.toString();
        super.complete();
    }
}
