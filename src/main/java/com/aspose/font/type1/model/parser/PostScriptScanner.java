package com.aspose.font.type1.model.parser;

import com.aspose.font.type1.exceptions.FontParsingException;
import com.aspose.font.type1.model.parser.tokens.ArrayItem;
import com.aspose.font.type1.model.parser.tokens.CharStringArray;
import com.aspose.font.type1.model.parser.tokens.Token;
import com.aspose.font.type1.model.parser.tokens.TokenList;

import java.nio.charset.StandardCharsets;

/**
 * Reads the dictionaries of a Type 1 font program into tokens: each /Key with its value. Encoding,
 * Subrs and CharStrings get their own forms; the charstrings are decrypted (key 4330, dropping lenIV
 * bytes).
 */
final class PostScriptScanner
{
	private final byte[] data;
	private int pos;
	private final int end;
	private int lenIV;
	private boolean stopped;

	PostScriptScanner(byte[] data, int start, int end, int lenIV)
	{
		this.data = data;
		this.pos = start;
		this.end = end;
		this.lenIV = lenIV;
	}

	int getPosition()
	{
		return pos;
	}

	private static boolean isWhite(int c)
	{
		return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
	}

	private static boolean isDelimiter(int c)
	{
		return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
				|| c == '/' || c == '%';
	}

	/** The next token: a word, "/name", a single delimiter, or null at the end. */
	String next()
	{
		while (pos < end)
		{
			int c = data[pos] & 0xFF;
			if (isWhite(c))
			{
				pos++;
			}
			else if (c == '%')
			{
				while (pos < end && data[pos] != '\n' && data[pos] != '\r')
					pos++;
			}
			else
			{
				break;
			}
		}
		if (pos >= end)
		{
			return null;
		}
		int c = data[pos] & 0xFF;
		int start = pos;
		if (c == '/')
		{
			pos++;
			while (pos < end && !isWhite(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF))
				pos++;
			return new String(data, start, pos - start, StandardCharsets.ISO_8859_1);
		}
		if (isDelimiter(c))
		{
			pos++;
			return String.valueOf((char) c);
		}
		while (pos < end && !isWhite(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF))
			pos++;
		return new String(data, start, pos - start, StandardCharsets.ISO_8859_1);
	}

	/** The text of a string whose "(" was just read. */
	private String readString()
	{
		StringBuilder sb = new StringBuilder();
		int depth = 1;
		while (pos < end)
		{
			char c = (char) (data[pos++] & 0xFF);
			if (c == '\\' && pos < end)
			{
				char e = (char) (data[pos++] & 0xFF);
				if (e >= '0' && e <= '7')
				{
					int code = e - '0';
					for (int k = 0; k < 2 && pos < end && data[pos] >= '0' && data[pos] <= '7'; k++)
						code = code * 8 + (data[pos++] - '0');
					e = (char) (code & 0xFF);
				}
				sb.append(e);
				continue;
			}
			if (c == '(')
				depth++;
			else if (c == ')' && --depth == 0)
				break;
			sb.append(c);
		}
		return sb.toString();
	}

	/** The text up to the bracket that closes the one just read. */
	private String readBlock(char open, char close)
	{
		int depth = 1;
		int start = pos;
		while (pos < end)
		{
			char c = (char) (data[pos] & 0xFF);
			if (c == '(')
			{
				pos++;
				readString();
				continue;
			}
			pos++;
			if (c == open)
				depth++;
			else if (c == close && --depth == 0)
				return new String(data, start, pos - 1 - start, StandardCharsets.ISO_8859_1).trim();
		}
		throw new FontParsingException("Unclosed '" + open + "' in the font program");
	}

	/** count bytes of binary data after the RD token just read, decrypted as a charstring. */
	private byte[] readCharString(int count)
	{
		pos++; // the one space after RD
		if (count < 0 || pos + count > end)
		{
			throw new FontParsingException("Charstring runs past the end of the font program");
		}
		byte[] result = decrypt(data, pos, count, 4330, lenIV);
		pos += count;
		return result;
	}

	/** Type 1 decryption of count bytes at offset with key r, dropping the first skip bytes. */
	static byte[] decrypt(byte[] source, int offset, int count, int r, int skip)
	{
		if (skip < 0)
		{
			byte[] plain = new byte[count];
			System.arraycopy(source, offset, plain, 0, count);
			return plain;
		}
		byte[] plain = new byte[Math.max(0, count - skip)];
		for (int i = 0; i < count; i++)
		{
			int cipher = source[offset + i] & 0xFF;
			int p = cipher ^ (r >> 8);
			r = ((cipher + r) * 52845 + 22719) & 0xFFFF;
			if (i >= skip)
			{
				plain[i - skip] = (byte) p;
			}
		}
		return plain;
	}

	private static boolean isNumber(String token)
	{
		if (token == null || token.isEmpty())
			return false;
		try
		{
			Double.parseDouble(token);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	private static int toInt(String token)
	{
		if (!isNumber(token))
		{
			throw new FontParsingException("Number expected in the font program, found " + token);
		}
		return (int) Double.parseDouble(token);
	}

	/**
	 * Reads /Key value pairs into tokens until the end of the data, "closefile" or "eexec", or (when
	 * nested) the "end" of the dictionary.
	 */
	void readDictionary(TokenList tokens, boolean nested)
	{
		String t;
		while (!stopped && (t = next()) != null)
		{
			if (t.equals("end") && nested)
				return;
			if (t.equals("closefile") || t.equals("eexec"))
			{
				stopped = true;
				return;
			}
			if (t.length() > 1 && t.charAt(0) == '/')
			{
				Token token = readValue(t.substring(1));
				if (token != null)
					tokens.items.add(token);
			}
		}
	}

	private Token readValue(String key)
	{
		if (key.equals("CharStrings"))
			return readCharStrings(key);
		if (key.equals("Subrs"))
			return readSubrs(key);
		String v = next();
		if (v == null)
			return null;
		if (key.equals("Encoding") && isNumber(v))
			return readEncoding(key);
		if (v.equals("("))
			return new Token(key, readString(), 0);
		if (v.equals("[") || v.equals("{"))
			return new Token(key, readBlock(v.charAt(0), v.equals("[") ? ']' : '}'), 5);
		if (v.length() > 1 && v.charAt(0) == '/')
			return new Token(key, v.substring(1), 0);
		if (isNumber(v))
		{
			int save = pos;
			String after = next();
			if ("dict".equals(after))
			{
				// "n dict dup begin": a nested dictionary
				String w;
				while ((w = next()) != null && !w.equals("begin"))
				{
				}
				TokenList inner = new TokenList();
				readDictionary(inner, true);
				return new Token(key, inner, 3);
			}
			pos = save;
			double number = Double.parseDouble(v);
			if (key.equals("lenIV"))
				lenIV = (int) number;
			return new Token(key, Double.valueOf(number), 2);
		}
		// A bare word is the value only when a definition follows ("/Encoding StandardEncoding
		// def"); otherwise the name was an operand of other code ("/FontName get").
		int save = pos;
		String after = next();
		if (after != null && (after.equals("def") || after.equals("readonly") || after.equals("noaccess")
				|| after.equals("executeonly") || after.equals("ND") || after.equals("|-")))
		{
			pos = save;
			return new Token(key, v, 0);
		}
		pos = save;
		return null;
	}

	/** "n array … dup code /name put …" up to readonly or def. */
	private Token readEncoding(String key)
	{
		CharStringArray array = new CharStringArray();
		String t;
		while ((t = next()) != null && !t.equals("readonly") && !t.equals("def"))
		{
			if (t.equals("{"))
			{
				readBlock('{', '}');
			}
			else if (t.equals("dup"))
			{
				String code = next();
				String name = next();
				if (isNumber(code) && name != null && name.startsWith("/"))
				{
					ArrayItem item = new ArrayItem();
					item.kind = 2;
					item.code = toInt(code);
					item.value = name.substring(1).getBytes(StandardCharsets.ISO_8859_1);
					array.items.add(item);
				}
			}
		}
		return new Token(key, array, 4);
	}

	/** "n array" then n times "dup i len RD bytes NP". */
	private Token readSubrs(String key)
	{
		int count = toInt(next());
		next(); // array
		CharStringArray array = new CharStringArray();
		for (int i = 0; i < count; i++)
		{
			array.items.add(new ArrayItem());
		}
		int read = 0;
		String t;
		while (read < count && (t = next()) != null)
		{
			if (!t.equals("dup"))
				continue;
			int index = toInt(next());
			int length = toInt(next());
			next(); // RD
			ArrayItem item = new ArrayItem();
			item.code = index;
			item.value = readCharString(length);
			if (index >= 0 && index < count)
				array.items.set(index, item);
			read++;
		}
		return new Token(key, array, 4);
	}

	/** "n dict dup begin" then "/name len RD bytes ND" up to end. */
	private Token readCharStrings(String key)
	{
		String t;
		while ((t = next()) != null && !t.equals("begin"))
		{
		}
		TokenList glyphs = new TokenList();
		while ((t = next()) != null && !t.equals("end"))
		{
			if (t.length() > 1 && t.charAt(0) == '/')
			{
				int length = toInt(next());
				next(); // RD
				glyphs.items.add(new Token(t.substring(1), readCharString(length), 8));
			}
		}
		return new Token(key, glyphs, 3);
	}
}
