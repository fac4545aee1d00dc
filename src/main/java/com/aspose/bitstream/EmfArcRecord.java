package com.aspose.bitstream;

/**
 * Handles a command line, one that starts with a letter; its value is the first word of the line.
 */
class EmfArcRecord implements TokenHandler
{
    private final TokenReader reader;
    private final TokenizerBase owner;
    private String value;

    public EmfArcRecord(TokenReader reader, TokenizerBase owner)
    {
        this.reader = reader;
        this.owner = owner;
    }

    public String getValue()
    { return value; }

    public Object handle(byte[] token, byte[] delimiter)
    {
        String s = new String(token, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
        if (s.length() == 0 || !Character.isLetter(s.charAt(0)))
            return null;
        int end = 0;
        while (end < s.length() && !Character.isWhitespace(s.charAt(end)))
            end++;
        value = s.substring(0, end);
        return this;
    }
}
