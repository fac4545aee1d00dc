/*
 * Holds the fields shared by the 16-bit and 32-bit text records: reference point, decoded text,
 * raw encoded bytes, option flags, rectangle and per-character spacing, which the subclasses fill
 * when reading or building a record.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.Point;
import java.awt.Rectangle;

public abstract class TextData
{
	String text = null;
	Point reference;
	byte[] textMB = null;
	int options;
	Rectangle rcl;
	int[] dx;

	public static byte[] readMBChars( byte[] data, int offset, int numberToRead )
		throws MetafilesException
	{
		// Copies numberToRead bytes starting at offset into a new array; a count of zero gives an
		// empty array, and a range past the end of data throws ArrayIndexOutOfBoundsException.
		byte[] chars = new byte[numberToRead];
		for (int i = 0; i < numberToRead; i++)
			chars[i] = data[offset++];
		return chars;
	}

	public void setReference( Point reference )
	{
		this.reference = reference;
	}

	public Point getReference()
	{
		return reference;
	}

	public String getText()
	{
		return text;
	}

	public void setText( String text )
	{
		this.text = text;
	}

	public void setRcl( Rectangle rcl )
	{
		this.rcl = rcl;
	}

	public Rectangle getRcl()
	{
		return rcl;
	}

	public void setTextMB( byte[] textMB )
	{
		this.textMB = textMB;
	}

	public byte[] getTextMB()
	{
		return textMB;
	}

	public int getOptions()
	{
		return options;
	}

	public int[] getDx()
	{
		return dx;
	}
}
