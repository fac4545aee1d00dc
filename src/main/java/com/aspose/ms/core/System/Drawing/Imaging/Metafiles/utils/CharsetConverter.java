/*
 * Turns raw text bytes into a String. It decodes either through a Java Charset or, when built with
 * a character table, by using each byte as an index into that table.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class CharsetConverter
{
	Charset charset = null;
	char[] charMap = null;
	/**
	 * This value is only stored and returned; decode does not read it.
	 */
	int numberOfBytes = 1;

	public CharsetConverter(Charset charset) throws MetafilesException
	{
		this.charset = charset;
	}

	public CharsetConverter(char[] charMap) throws MetafilesException
	{
		this.charMap = charMap;
	}

	public String decode(byte[] data)
	{
		if (charset != null) {
			CharBuffer charBuffer = charset.decode(ByteBuffer.wrap(data, 0, data.length));

			return new String(charBuffer.toString());
		}
		else {
			// single-byte lookup through the character map
			char[] buf = new char[data.length];
			
			for (int i=0; i<data.length; i++) {
				// Masking with 0xFF makes the byte unsigned, so byte -1 reads entry 255. A byte at
				// or past the table length throws ArrayIndexOutOfBoundsException.
				buf[i] = charMap[0xFF & (int)data[i]]; 
			}

			return new String(buf);
		}
	}

	public int getNumberOfBytes() {
		return numberOfBytes;
	}

	public void setNumberOfBytes(int numberOfBytes) {
		this.numberOfBytes = numberOfBytes;
	}
}
