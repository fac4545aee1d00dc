/*
 * Builds the name table for bb. The constructor passes both types up to SimpleEnum, then pairs
 * each of seventeen names with its value, from ChartArea at 0 through TrendlineDataLabel at 16.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class bc extends SimpleEnum
{
	bc(Class enumType, Class valueType)
	{
		super(enumType, valueType);

		do__2("ChartArea", 0L);
		do__2("PlotArea", 1L);
		do__2("Axis", 2L);
		do__2("Floor", 3L);
		do__2("Walls", 4L);
		do__2("Marker", 5L);
		do__2("Series", 6L);
		do__2("ChartPoint", 7L);
		do__2("ChartTitle", 8L);
		do__2("AxisTitle", 9L);
		do__2("Legend", 10L);
		do__2("DataTable", 11L);
		do__2("DataLabel", 12L);
		do__2("DisplayUnit", 13L);
		do__2("UpBar", 14L);
		do__2("DownBar", 15L);
		do__2("TrendlineDataLabel", 16L);
	}
}
