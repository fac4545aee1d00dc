/*
 * Holds the TIFF field type codes that IfdEntry and TiffDecoder compare against; 1 to 5 are the
 * standard codes for BYTE, ASCII, SHORT, LONG and RATIONAL, and IfdEntry.getType rejects any code
 * outside that range.
 */
package com.aspose.slides.util.callout.pdf.images.tiff.strips;

import com.aspose.ms.System.Enum;

public final class TiffValueType extends Enum 
{
	static Class valueClass;
	static Class integerClass;
	
	/**
	 * Caches the Class objects of TiffValueType and Integer on first load, then registers a
	 * PresetShapeDefinitions instance built from them with the Enum base.
	 */
	static
	{
		Class valueClass = TiffValueType.valueClass;
		if (valueClass == null) {
			valueClass = new TiffValueType[0].getClass().getComponentType();
			TiffValueType.valueClass = (valueClass);
		}
		Class integerClass = TiffValueType.integerClass;
		if (integerClass == null) {
			integerClass = new Integer[0].getClass().getComponentType();
			TiffValueType.integerClass = (integerClass);
		}
		register(new PresetShapeDefinitions(valueClass, integerClass));
	}
	
	private TiffValueType() 
	{}
	
	
	
	public static final int TYPE_BYTE = 1;
	public static final int TYPE_ASCII = 2;
	public static final int TYPE_SHORT = 3;
	public static final int TYPE_LONG = 4;
	public static final int TYPE_RATIONAL = 5;
	
}
