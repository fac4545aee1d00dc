/*
 * Splits a string into maximal runs of one character class: normal, space or tab, and carriage
 * return or line feed. Each successful next call sets the current token text and its class code 0,
 * 1 or 2.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.StringHelper;

public class WhitespaceTokenizer implements TokenSource
{
    private String source;
    private int pos;
    private int tokenStart;
    private int tokenType;
    private String token;
    private static final int NORMAL = 0;
    private static final int SPACE = 1;
    private static final int NEWLINE = 2;

    /**
     * Must be called before next; a null value becomes an empty string, so next then returns false
     * at once.
     */
    public void setSource(String value)
    {
        if (value == null)
            value = StringHelper.EMPTY;

        source = value;
        pos = 0;
        tokenStart = 0;
    }

    public boolean next()
    {
        if (pos >= source.length())
            return false;
        startToken();
        scanRun();
        return true;
    }

    public String toString()
    {
        return getToken();
    }

    private static boolean isNewline(char c)
    {
        // Carriage return and line feed share one class, so a CR LF pair comes out as a single
        // token.
        return c == '\n' || c == '\r';
    }

    private static boolean isSpace(char c)
    {
        return c == ' ' || c == '\t';
    }

    private static int classify(char c)
    {
        if (isSpace(c))
            return SPACE;
        else if (isNewline(c))
            return NEWLINE;
        else
            return NORMAL;
    }

    /**
     * For "ab", two spaces, a line feed and "cd", the tokens are "ab" (0), the two spaces (1), the
     * line feed (2) and "cd" (0).
     */
    private void scanRun()
    {
        while (pos < source.length())
        {
            char c = source.charAt(pos);
            if (classify(c) != getTokenType())
            {
                break;
            }
            pos++;
        }
        emitToken();
    }

    private void emitToken()
    {
        token = StringHelper.substring(source, tokenStart, pos - tokenStart);
    }

    private void startToken()
    {
        tokenStart = pos;
        char c = source.charAt(pos);
        tokenType = classify(c);
    }

    public String getToken()
    {
        return token;
    }

    public int getTokenType()
    {
        return tokenType;
    }
}
