/*
 * Converts bytes to standard Base64 text with the '+' and '/' alphabet and '=' padding, and back.
 * Encoding packs each three input bytes into a 24-bit group written as four alphabet characters,
 * can insert CRLF after every 76 characters, and handles a one- or two-byte remainder on its own;
 * the String methods wrap encodeChars. Decoding uses the reverse table built once in the static
 * initializer, skips characters outside the alphabet, and returns null when the rest is not a
 * multiple of four.
 */
package com.aspose.imaging.internal.codec;

import java.util.Arrays;

public final class Base64
{
	private static final char[]alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	/**
	 * Maps a character code to its 6-bit value, or -1 for characters outside the alphabet; '='
	 * maps to 0, so padding counts as a valid character.
	 */
	private static final int[]decodeTable = new int[256];
	
	static
	{
		Arrays.fill(decodeTable, -1);
		for (int i = 0, length = alphabet.length; i < length; i++)
		{
			decodeTable[alphabet[i]] = i;
		}
		decodeTable['='] = 0;
	}
	
    public final static char[] encodeChars(final byte[] input, final int offset, final int length, final boolean addLineBreaks)
    {
        if (input == null || input.length == 0 || length == 0)
        {
        	return new char[0];
        }

        final int len = length;
        final int full = len / 3 * 3;
        // Output is four characters per started three-byte group, plus two per CRLF: 60 bytes give
        // 80 characters, and (80 - 1) / 76 = 1 break, so size is 82.
        int size = (len - 1) / 3 + 1 << 2;
        size += addLineBreaks ? (size - 1) / 76 << 1 : 0;
        final char[] chars = new char[size];
        int p = offset;
        int o = 0;
        int lineCount = 0;
        while (p < offset + full)
        {
            final int bits = (input[p++] & 0xff) << 16 | (input[p++] & 0xff) << 8 | (input[p++] & 0xff);
            chars[o++] = Base64.alphabet[bits >>> 18 & 0x3f];
            chars[o++] = Base64.alphabet[bits >>> 12 & 0x3f];
            chars[o++] = Base64.alphabet[bits >>> 6 & 0x3f];
            chars[o++] = Base64.alphabet[bits & 0x3f];
            // Line break after every 76 output characters
            if (addLineBreaks && ++lineCount == 19 && o < size - 2)
            {
                // The o < size - 2 test keeps a break from landing after the last group, matching
                // the break count reserved in size.
                chars[o++] = '\r';
                chars[o++] = '\n';
                lineCount = 0;
            }
        }
        final int rest = len - full;
        if (rest > 0)
        {
            // Left-aligns the remaining bits. For the single byte 0x4D, tail = 0x13400, giving
            // indexes 19 and 16, so the output is "TQ==".
            final int tail = (input[offset + full] & 0xff) << 10 | ((rest == 2) ? ((input[offset + len - 1] & 0xff) << 2) : 0);
            chars[size - 4] = Base64.alphabet[tail >> 12];
            chars[size - 3] = Base64.alphabet[tail >>> 6 & 0x3f];
            chars[size - 2] = ((rest == 2) ? Base64.alphabet[tail & 0x3f] : '=');
            chars[size - 1] = '=';
        }
        return chars;
    }
	
    public final static String encode(final byte[] input, final boolean addLineBreaks)
    {
        return encodeToString(input, 0, input.length, addLineBreaks);
    }
    
    public final static String encodeToString(final byte[] input, final int offset, final int length, final boolean addLineBreaks)
    {
        return new String(encodeChars(input, offset, length, addLineBreaks));
    }
    
    public final static byte[] decode(final String s)
    {
        final int len = (s != null) ? s.length() : 0;
        if (len == 0)
        {
            return new byte[0];
        }
        
        int badCharCount = 0;
        for (int i = 0; i < len; i++)
        {
            // Indexes the table by char code, so only codes 0 to 255 can be looked up.
            if (decodeTable[(int)s.charAt(i)] < 0)
            {
                ++badCharCount;
            }
        }
  
        // Skipped characters such as CR and LF are left out, so the check applies to alphabet and
        // '=' characters only.
        if ((len - badCharCount) % 4 != 0)
        {
            return null;
        }

        // Count trailing '=' padding characters
        int pad = 0;
        // Walks back from the end over characters whose table value is at most 0, counting the '='
        // ones; for "TQ==" it stops at 'Q' with pad = 2.
        for (int i = len; i > 1 && decodeTable[(int)s.charAt(--i)] <= 0; )
        {
            if (s.charAt(i) == '=')
            {
                ++pad;
            }
        }
        
        // Every four valid characters hold three bytes, less one byte for each '=': "TQ==" gives 4
        // * 6 >> 3 = 3, minus 2, which is 1 byte.
        final int length = ((len - badCharCount) * 6 >> 3) - pad;
        final byte[] out = new byte[length];
        int srcIndex = 0;
        int destIndex = 0;
        while (destIndex < out.length)
        {
            int bits = 0;
            for (int i = 0; i < 4; i++)
            {
                final int c = decodeTable[(int)s.charAt(srcIndex++)];
                if (c >= 0)
                {
                    bits |= c << 18 - i * 6;
                }
                else
                {
                    // Reuses the same 6-bit slot, so a skipped character never shifts the group.
                    i--;
                }
            }
            out[destIndex++] = (byte)(bits >> 16);
            if (destIndex < out.length)
            {
                out[destIndex++] = (byte)(bits >> 8);
                if (destIndex < out.length)
                {
                    out[destIndex++] = (byte)bits;
                }
            }
        }
        
        return out;
    }
}
