/*
 * Decodes each token as ISO-8859-1 and trims it; only text of at least two characters that starts
 * with '[' and ends with ']' matches. A match stores the trimmed inner text and returns the
 * handler itself; an inactive handler or any other token gets null and leaves value unchanged.
 */
package com.aspose.bitstream;

/**
 * Handles a section line "[name]" while active; its value is the name of the last section read.
 */
class TextSection implements TokenHandler
{
    private final TokenizerBase owner;
    private final byte[] source;
    private boolean active;
    private String value;

    public TextSection(TokenizerBase owner, byte[] source)
    {
        this.owner = owner;
        this.source = source;
    }

    public boolean isActive()
    { return active; }
    public void setActive(boolean value)
    { active = value; }
    public String getValue()
    { return value; }

    public Object handle(byte[] token, byte[] delimiter)
    {
        if (!active)
            return null;
        String s = new String(token, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
        if (s.length() < 2 || s.charAt(0) != '[' || s.charAt(s.length() - 1) != ']')
            return null;
        // For example, "  [ Kern ]  " gives "Kern", and "[]" gives an empty string.
        value = s.substring(1, s.length() - 1).trim();
        return this;
    }
}
