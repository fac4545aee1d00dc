package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations;

/**
 Specifies how to render the points at which line segments meet.
*/
public final class LineJoinStyle
{
	private int m_value;
	
	/**
	 * The codes sit in bits 12-13, following the GDI pen join values, so they can be ORed with cap
	 * and dash bits into one pen style word.
	 */
	private LineJoinStyle(int value)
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

	public boolean equals(Object obj)
	{
		if (!(obj instanceof LineJoinStyle))
			return false;
		else
			return m_value == ((LineJoinStyle)obj).m_value;
	}

	/**
	 Specifies a circular join. This produces a smooth, circular arc between the lines.
	*/
	public static final LineJoinStyle ROUND = new LineJoinStyle(0);
	/**
	 Specifies a beveled join. This produces a diagonal corner.
	*/
	public static final LineJoinStyle BEVEL = new LineJoinStyle(4096);
	/**
	 Specifies a mitered join. This produces a sharp corner or a clipped corner, depending on whether the length of the miter exceeds the miter limit.
	*/
	public static final LineJoinStyle MITER = new LineJoinStyle(8192);
	
}
