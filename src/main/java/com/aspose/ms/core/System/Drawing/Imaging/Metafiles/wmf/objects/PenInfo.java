/*
 * Builds pen descriptions through three factories: a solid pen with base style 0, a preset dashed
 * pen whose base style is the dash style value, and a user-style pen with base style 7 that
 * carries a custom dash array. The private constructor ORs the optional cap and join values into
 * the base style, so one penStyle int carries all three settings.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineCapStyle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineDashStyle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineJoinStyle;

public final class PenInfo implements Cloneable
{
	// Properties
	int penStyle;
	int penWidth;
	int[] customDash;

	// Constructors
	private PenInfo(int penStyle, int penWidth, LineCapStyle capStyle, LineJoinStyle joinStyle, int[] customDash)
	{
		this.penStyle = penStyle;
		// A null cap or join style adds no bits, leaving the base style as given.
		if (capStyle != null)
		{
			this.penStyle |= capStyle.intValue();
		}
		if (joinStyle != null)
		{
			this.penStyle |= joinStyle.intValue();
		}

		this.penWidth = penWidth;
		this.customDash = customDash;
	}

	// Creates "Solid pen"
	public static PenInfo createSolidPen(int penWidth, LineCapStyle capStyle, LineJoinStyle joinStyle)
	{
		return new PenInfo(0 /* PS_SOLID */, penWidth, capStyle, joinStyle, null);
	}

	// Creates "Dashed pen" with a preset DashStyle
	public static PenInfo createPresetDashedPen(int penWidth, LineDashStyle dashStyle,
			LineCapStyle capStyle, LineJoinStyle joinStyle)
	{
		if (dashStyle == null)
			throw new IllegalArgumentException("DashStyle can't be null");
		return new PenInfo(dashStyle.intValue(), penWidth, capStyle, joinStyle, null);
	}

	// Creates "Dashed pen" with custom DashStyle in a new form of user-defined style
	public static PenInfo createCustomDashedPen(int penWidth, int[] dashArray,
			LineCapStyle capStyle, LineJoinStyle joinStyle)
	{
		// Null and empty arrays are rejected; the accepted array is held by reference, so later
		// changes by the caller show through getCustomDash.
		if (dashArray == null)
			throw new IllegalArgumentException("dashArray can't be null");
		if (dashArray.length == 0)
			throw new IllegalArgumentException("dashArray can't be empty");
		return new PenInfo(7 /* PS_USERSTYLE */, penWidth, capStyle, joinStyle, dashArray);
	}

	// Properties
	public int getPenStyle()
	{
		return penStyle;
	}
	public int getPenWidth()
	{
		return penWidth;
	}
	public int[] getCustomDash()
	{
		return customDash;
	}
}
