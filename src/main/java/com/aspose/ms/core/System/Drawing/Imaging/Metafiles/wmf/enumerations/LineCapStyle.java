package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations;

/**
 Specifies the characteristics of the ends of the line.
*/
public final class LineCapStyle
{
	/**
	 * The codes sit in bits 8-9, following the GDI pen end-cap values, so they can be ORed with
	 * dash and join bits into one pen style word.
	 */
	private LineCapStyle(int value)
	{
		m_value = value;
	}

	public int intValue()
	{
		return m_value;
	}

	public int hashCode()
	{
		return m_value;
	}

	public boolean equals(java.lang.Object obj)
	{
		if (!(obj instanceof LineCapStyle))
			return false;
		else
			return m_value == ((LineCapStyle)obj).m_value;
	}

	/**
	 Use a round line cap.
	*/
	public static final LineCapStyle ROUND = new LineCapStyle(0);
	
	/**
	 Use a square line cap.
	*/
	public static final LineCapStyle SQUARE = new LineCapStyle(256);
	
	/**
	 Use a flat line cap.
	*/
	public static final LineCapStyle FLAT = new LineCapStyle(512);

	private int m_value;
}
