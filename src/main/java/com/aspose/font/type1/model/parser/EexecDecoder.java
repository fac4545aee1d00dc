package com.aspose.font.type1.model.parser;

import com.aspose.font.type1.exceptions.FontParsingException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Splits a Type 1 font file (PFB segments, or a PFA or raw file with an eexec section) into its
 * clear text, whose dictionaries become the tokens, and its eexec-encrypted part, which is
 * decrypted (key 55665) into getData for the charstring decoder. A file that is not a Type 1 font
 * is refused with FontParsingException.
 */
public class EexecDecoder extends DecoderBase
{
	private byte[] decrypted;

	public EexecDecoder(ParseState state)
	{
		super(state);
	}

	/** The decrypted private part of the font. */
	public byte[] getData()
	{
		return decrypted;
	}

	public void decode()
	{
		byte[] data = state.data;
		if (data == null || data.length < 2)
		{
			throw new FontParsingException("Empty font file");
		}
		byte[] clear;
		byte[] encrypted;
		if ((data[0] & 0xFF) == 0x80)
		{
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			ByteArrayOutputStream binary = new ByteArrayOutputStream();
			int p = 0;
			while (p + 6 <= data.length && (data[p] & 0xFF) == 0x80 && data[p + 1] != 3)
			{
				int type = data[p + 1];
				int length = (data[p + 2] & 0xFF) | (data[p + 3] & 0xFF) << 8 | (data[p + 4] & 0xFF) << 16
						| (data[p + 5] & 0xFF) << 24;
				p += 6;
				if (length < 0 || p + length > data.length)
				{
					throw new FontParsingException("Truncated PFB segment");
				}
				(type == 1 ? text : binary).write(data, p, length);
				p += length;
			}
			clear = text.toByteArray();
			encrypted = binary.toByteArray();
			if (type1Header(clear) && encrypted.length > 0 && isHex(encrypted, 0))
			{
				encrypted = fromHex(encrypted, 0);
			}
		}
		else
		{
			int at = indexOf(data, "eexec".getBytes(StandardCharsets.ISO_8859_1));
			if (at < 0)
			{
				throw new FontParsingException("No eexec section: not a Type 1 font");
			}
			clear = java.util.Arrays.copyOf(data, at + 5);
			int p = at + 5;
			while (p < data.length && (data[p] == ' ' || data[p] == '\t' || data[p] == '\r' || data[p] == '\n'))
				p++;
			encrypted = isHex(data, p) ? fromHex(data, p) : java.util.Arrays.copyOfRange(data, p, data.length);
		}
		if (!type1Header(clear))
		{
			throw new FontParsingException("Not a Type 1 font");
		}
		decrypted = PostScriptScanner.decrypt(encrypted, 0, encrypted.length, 55665, 4);
		new PostScriptScanner(clear, 0, clear.length, state.lenIV).readDictionary(tokens, false);
		notifyListener();
	}

	private static boolean type1Header(byte[] clear)
	{
		String head = new String(clear, 0, Math.min(clear.length, 32), StandardCharsets.ISO_8859_1);
		return head.startsWith("%!PS-AdobeFont") || head.startsWith("%!FontType1");
	}

	private static int indexOf(byte[] data, byte[] what)
	{
		outer:
		for (int i = 0; i + what.length <= data.length; i++)
		{
			for (int j = 0; j < what.length; j++)
			{
				if (data[i + j] != what[j])
					continue outer;
			}
			return i;
		}
		return -1;
	}

	private static int hexValue(int c)
	{
		return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
	}

	/** The first four bytes at p are hex digits (the PFA form of the eexec part). */
	private static boolean isHex(byte[] data, int p)
	{
		if (p + 4 > data.length)
			return false;
		for (int i = 0; i < 4; i++)
		{
			if (hexValue(data[p + i] & 0xFF) < 0)
				return false;
		}
		return true;
	}

	/** Hex digits from p, skipping white space, up to the first other byte. */
	private static byte[] fromHex(byte[] data, int p)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2);
		int high = -1;
		for (; p < data.length; p++)
		{
			int c = data[p] & 0xFF;
			if (c == ' ' || c == '\t' || c == '\r' || c == '\n')
				continue;
			int v = hexValue(c);
			if (v < 0)
				break;
			if (high < 0)
			{
				high = v;
			}
			else
			{
				out.write(high << 4 | v);
				high = -1;
			}
		}
		return out.toByteArray();
	}
}
