/*
 * Wraps one integer hatch code per instance, made only through the private constructor. Both
 * equals and hashCode reduce to that code, so two instances holding the same number compare equal
 * and hash alike.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations;

public final class HatchStyle
{
	private HatchStyle(int value)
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

	/**
	 * Null and objects of other types fail the instanceof test and are unequal.
	 */
	public boolean equals(java.lang.Object obj)
	{
		if (!(obj instanceof HatchStyle))
			return false;
		else
			return m_value == ((HatchStyle)obj).m_value;
	}

	/**
	 Horizontal hatch.
	*/
	private static final HatchStyle HORIZONTAL = new HatchStyle(0);
	/**
	 Vertical hatch.
	*/
	private static final HatchStyle VERTICAL = new HatchStyle(1);
	/**
	 Forward diagonal hatch.
	*/
	private static final HatchStyle FDIAGONAL = new HatchStyle(2);
	/**
	 Backward diagonal hatch.
	*/
	private static final HatchStyle BDIAGONAL = new HatchStyle(3);
	/**
	 Cross hatch.
	*/
	private static final HatchStyle CROSS = new HatchStyle(4);
	/**
	 Diagonal cross hatch.
	*/
	private static final HatchStyle DIAGCROSS = new HatchStyle(5);
	
	private int m_value;
}
