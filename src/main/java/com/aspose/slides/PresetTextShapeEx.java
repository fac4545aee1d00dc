package com.aspose.slides;

import com.aspose.ms.System.Collections.IDictionary;

/// <summary>
/// Thin wrapper for handling preset text wrapping shapes.
/// </summary>
class PresetTextShapeEx
{
	/// <summary>
	/// Adjust values used to create the shape. May be null if no values are available.
	/// </summary>
	private AdjustValueEx[] adjustValues = null;

	/**
	 * Only load touches this. copyFrom does not copy it.
	 */
	private IDictionary textDictionary;
	
	/// <summary>
	/// The preset id. -1 means preset figure is not initialized.
	/// </summary>
	private byte presetIndex = -1;

	/**
	 * The position in this list is the preset index kept in presetIndex, 0 to 40. Reordering the
	 * list changes what every stored index means.
	 */
	static final AttributeNameList presetNames = new AttributeNameList(new String[] { 
		"textNoShape", // 0
		"textPlain", // 1
		"textStop", // 2
		"textTriangle", // 3
		"textTriangleInverted", // 4
		"textChevron", // 5
		"textChevronInverted", // 6
		"textRingInside", // 7
		"textRingOutside", // 8
		"textArchUp", // 9
		"textArchDown", // 10
		"textCircle", // 11
		"textButton", // 12
		"textArchUpPour", // 13
		"textArchDownPour", // 14
		"textCirclePour", // 15
		"textButtonPour", // 16
		"textCurveUp", // 17
		"textCurveDown", // 18
		"textCanUp", // 19
		"textCanDown", // 20
		"textWave1", // 21
		"textWave2", // 22
		"textDoubleWave1", // 23
		"textWave4", // 24
		"textInflate", // 25
		"textDeflate", // 26
		"textInflateBottom", // 27
		"textDeflateBottom", // 28
		"textInflateTop", // 29
		"textDeflateTop", // 30
		"textDeflateInflate", // 31
		"textDeflateInflateDeflate", // 32
		"textFadeRight", // 33
		"textFadeLeft", // 34
		"textFadeUp", // 35
		"textFadeDown", // 36
		"textSlantUp", // 37
		"textSlantDown", // 38
		"textCascadeUp", // 39
		"textCascadeDown", // 40
	});

	/**
	 * <summary>
	 * Reads the preset and its adjust values from a child element.
	 * If the child is missing, the preset is reset.
	 * </summary>
	 *
	 * @param _context Parent element.
	 */
	void load(XmlElement _context, String optelement, String sprelement)
	{
		XmlElement presetWord = _context.findChild(optelement, sprelement);
		if (presetWord == null)
		{
			// With no child element, the shape is reset to "not initialized", so save will later
			// write nothing.
			adjustValues = null;
			presetIndex = -1;
			return;
		}
		
		// The one-element array works as an out parameter. readAdjustValues may replace the
		// dictionary, and the next line reads the result back.
		IDictionary[] tmpDict = new IDictionary[] { textDictionary };
		adjustValues = PresetGeometry.readAdjustValues(presetWord, null, tmpDict);
		textDictionary = tmpDict[0];

		// The cast to byte is lossless because the list has only 41 entries.
		presetIndex = (byte) presetWord.getEnumAttribute(presetNames, "prst", "", 0);
	}

	/**
	 * <summary>
	 * Writes the preset and its adjust values to a new child element.
	 * Nothing is written if the preset is not initialized.
	 * </summary>
	 *
	 * @param _context Parent element.
	 */
	void save(XmlElement _context, String optelement, String sprtag)
	{
		// -1 means there is no element to write, so a missing child survives a load/save round
		// trip.
		if (presetIndex == -1)
		{
			return;
		}

		XmlElement presetWord = _context.createChild(optelement, optelement, sprtag);

		// An empty array is treated like null, and no adjust values are written.
		if (adjustValues != null && adjustValues.length > 0)
		{
			PresetGeometry.writeAdjustValues(presetWord, adjustValues);
		}

		// 41 is the custom text shape, which has no preset name
		if (presetIndex != 41)
		{
			presetWord.setEnumAttribute(presetNames, "prst", "", presetIndex, -1);
		}
		else
		{
			throw new PptxException("TextShapeTypeEx.Custom in PresetTextShapeEx.");
		}
	}

	/**
	 * <summary>
	 * Performs Deep copy of the value.
	 * </summary>
	 */
	void copyFrom(PresetTextShapeEx val)
	{
		// New array and new AdjustValueEx instances, so later changes to the source's array do not
		// reach this copy.
		if (val.adjustValues != null)
		{
			adjustValues = new AdjustValueEx[val.adjustValues.length];
			for (int i = 0; i < adjustValues.length; i++)
			{
				adjustValues[i] = new AdjustValueEx(val.adjustValues[i]);
			}
		}
		else adjustValues = null;

		presetIndex = val.presetIndex;
	}	
}
