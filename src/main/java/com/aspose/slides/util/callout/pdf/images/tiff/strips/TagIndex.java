/*
 * Holds the slots that IfdEntry.getTagIndex maps TIFF tags to and that TiffDecoder switches on;
 * the four named slots are the tags the decoder reads, and OTHER covers the rest.
 */
package com.aspose.slides.util.callout.pdf.images.tiff.strips;

import com.aspose.ms.System.Enum;

public final class TagIndex extends Enum 
{
	static Class valueClass;
	static Class integerClass;
	
	/**
	 * Caches the Class objects of TagIndex and Integer on first load, then registers a
	 * TagIndexSerializer built from them with the Enum base.
	 */
	static
	{
		Class valueClass = TagIndex.valueClass;
		if (valueClass == null) {
			valueClass = new TagIndex[0].getClass().getComponentType();
			TagIndex.valueClass = (valueClass);
		}
		Class integerClass = TagIndex.integerClass;
		if (integerClass == null) {
			integerClass = new Integer[0].getClass().getComponentType();
			TagIndex.integerClass = (integerClass);
		}
		register(new TagIndexSerializer(valueClass, integerClass));
	}
	
	private TagIndex() 
	{}
	
	
	
	public static final int WIDTH = 0;
	public static final int ROWS_PER_STRIP = 1;
	public static final int STRIP_OFFSETS = 2;
	public static final int STRIP_BYTE_COUNTS = 3;
	public static final int OTHER = 4;
	
}
