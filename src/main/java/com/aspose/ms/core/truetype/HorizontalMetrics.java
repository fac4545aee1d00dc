package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

/// <summary>
/// Contains glyphs advance width and left side bearings.
/// </summary>
public class HorizontalMetrics
{

	public HorizontalMetric[] WidthPairs;
	/// <summary>
	/// Initializes a new instance of HorizontalMetrics
	/// </summary>
	/// <param name="reader">read hmtx data</param>
	/// <param name="hMetricCount">number of horizontalMetric</param>
	/// <param name="glyphCount">number of glyphs</param>
	public HorizontalMetrics(BigEndianBinaryReader reader, int hMetricCount, int glyphCount)
	{
		// hmetric: uint / advance width
		WidthPairs = new HorizontalMetric[hMetricCount];
		for (int i = 0; i < WidthPairs.length; i++)
		{
			WidthPairs[i] = new HorizontalMetric(reader);
		}

		// short / left side bearing
		int bearingsCount = glyphCount - hMetricCount;
		LeftSideBearings = new short[bearingsCount];
		for (int i = 0; i < LeftSideBearings.length; i++)
		{
			LeftSideBearings[i] = reader.readInt16();
		}
	}

	public short[] LeftSideBearings;

	/// <summary>
	/// Returns the horizontal metric for a given glyph.
	/// If index out of range, the last valid entry is used for the AdvanceWidth
	/// and the left-side bearing from the LeftSideBearings-Array or 0.
	/// </summary>
	/// <param name="glyphIndex">index to get horizontalMetric</param>
	/// <returns>HMetric corresponding to the glyph index</returns>
	public final HorizontalMetric getHMetric(int glyphIndex)
	{
		if (glyphIndex < WidthPairs.length)
		{
			return WidthPairs[glyphIndex];
		}

		// advance width is taken from the last metric
		HorizontalMetric lastMetric = WidthPairs[WidthPairs.length - 1].Clone();

		// if left side bearing exist
		short leftSideBearing = 0;
		if (glyphIndex - WidthPairs.length < LeftSideBearings.length)
		{
			leftSideBearing = LeftSideBearings[glyphIndex - WidthPairs.length];
		}

		return new HorizontalMetric(lastMetric.AdvanceWidth, leftSideBearing);
	}

	static
	{
		Operators.registerTypeFactory(HorizontalMetric.class, new TypeInitializerFactory<HorizontalMetric>()
		{
			public HorizontalMetric createInstance()
			{
				return new HorizontalMetric();
			}
		}
		);
	}

}
