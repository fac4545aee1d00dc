/*
 * Registers seventeen chart element names through addConstant, with the values 0 through 16 in
 * listed order, on a SimpleEnum whose token and value types come from the caller.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Maps names to 0-16, matching the JavaKeywords constants. Renumbering breaks that match.
 */
final class ChartElementType extends Enum.SimpleEnum
{
	/**
	 * JavaKeywords' static block calls this with JavaKeywords as token and Integer as valueType,
	 * so these long literals become names for that class's int constants.
	 */
	ChartElementType(Class token, Class valueType)
	{
		super(token, valueType);
		addConstant("ChartArea", 0L);
		addConstant("PlotArea", 1L);
		addConstant("Axis", 2L);
		addConstant("Floor", 3L);
		addConstant("Walls", 4L);
		addConstant("Marker", 5L);
		addConstant("Series", 6L);
		addConstant("ChartPoint", 7L);
		addConstant("ChartTitle", 8L);
		addConstant("AxisTitle", 9L);
		addConstant("Legend", 10L);
		addConstant("DataTable", 11L);
		addConstant("DataLabel", 12L);
		addConstant("DisplayUnit", 13L);
		addConstant("UpBar", 14L);
		addConstant("DownBar", 15L);
		addConstant("TrendlineDataLabel", 16L);
	}
}
