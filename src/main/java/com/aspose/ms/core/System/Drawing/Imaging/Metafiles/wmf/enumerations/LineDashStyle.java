package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations;

/**
 Specifies the style of dashed lines drawn with a Pen object.
*/
public class LineDashStyle
{
	/**
	 * Codes 1 to 4 follow the GDI pen dash styles. A solid line has no constant here, so a pen
	 * style of 0 matches none of these.
	 */
	private LineDashStyle(int value)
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
		if (!(obj instanceof LineDashStyle))
			return false;
		else
			return m_value == ((LineDashStyle)obj).m_value;
	}

	/**
	 Specifies a line consisting of dashes.
	*/
	public static final LineDashStyle DASH = new LineDashStyle(1);
	/**
	 Specifies a line consisting of dots.
	*/
	public static final LineDashStyle DOT = new LineDashStyle(2);
	/**
	 Specifies a line consisting of a repeating pattern of dash-dot.
	*/
	public static final LineDashStyle DASH_DOT = new LineDashStyle(3);
	/**
	 Specifies a line consisting of a repeating pattern of dash-dot-dot.
	*/
	public static final LineDashStyle DASH_DOT_DOT = new LineDashStyle(4);
	

	private int m_value;
}
