package com.aspose.bitstream;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the bytes of a TokenReader into tokens, which end at a line ending or at a delimiter that
 * finishToken accepts. The first handler that makes an item of a token passes it to accept.
 */
abstract class TokenizerBase
{
    protected byte[][] delimiters = new byte[0][];
    protected byte[][] lineEndings = new byte[0][];
    protected int position;

    private final TokenReader reader;
    private final TokenizerBase parent;
    private TokenHandler[] handlers = new TokenHandler[0];
    private final List<Object> items = new ArrayList<Object>();

    protected TokenizerBase(TokenReader reader, TokenizerBase parent)
    {
        this.reader = reader;
        this.parent = parent;
    }

    public TokenReader getReader()
    {
        return reader;
    }

    public TokenizerBase getParent()
    {
        return parent;
    }

    public TokenHandler[] getHandlers()
    {
        return handlers;
    }

    public void setHandlers(TokenHandler[] value)
    {
        handlers = value;
    }

    /** The items accepted since the last reset. */
    public List<Object> getItems()
    {
        return items;
    }

    public void reset()
    {
        position = 0;
        items.clear();
    }

    /** Resets, then reads every token of the source and returns the accepted items. */
    public List<Object> tokenize()
    {
        reset();
        byte[] src = reader.getSource();
        while (position < src.length)
        {
            int scan = position;
            while (true)
            {
                int end = src.length;
                byte[] found = new byte[0];
                boolean lineEnd = true;
                for (int k = scan; k < src.length; k++)
                {
                    byte[] m = match(lineEndings, src, k);
                    if (m == null && (m = match(delimiters, src, k)) != null)
                        lineEnd = false;
                    if (m != null)
                    {
                        end = k;
                        found = m;
                        break;
                    }
                }
                byte[][] d = new byte[][] { found };
                int[] r = new int[] { end - position };
                if (lineEnd || finishToken(end - position, d, r))
                {
                    byte[] token = java.util.Arrays.copyOfRange(src, position, position + r[0]);
                    for (TokenHandler h : handlers)
                    {
                        Object item = h.handle(token, d[0]);
                        if (item != null)
                        {
                            accept(item);
                            break;
                        }
                    }
                    advance(end - position + found.length);
                    break;
                }
                scan = end + found.length;
            }
        }
        return items;
    }

    /**
     * Called at a delimiter length bytes into the token: sets r[0] to the token length and d[0] to
     * the delimiter reported with it; false lets the token run on past the delimiter.
     */
    protected boolean finishToken(int length, byte d[][], int r[])
    {
        r[0] = length;
        return true;
    }

    protected void advance(int size)
    {
        position += size;
    }

    public void accept(Object item)
    {
        items.add(item);
        if (parent != null)
            parent.accept(item);
    }

    private static byte[] match(byte[][] markers, byte[] src, int k)
    {
        for (byte[] m : markers)
        {
            if (m.length == 0 || k + m.length > src.length)
                continue;
            int i = 0;
            while (i < m.length && src[k + i] == m[i])
                i++;
            if (i == m.length)
                return m;
        }
        return null;
    }
}
