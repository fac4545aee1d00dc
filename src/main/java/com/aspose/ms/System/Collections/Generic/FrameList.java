package com.aspose.ms.System.Collections.Generic;

/** A list of an image's frames that copies into a typed array. */
public class FrameList<T> extends List<T>
{
	/** Copies every item into array from arrayIndex on. */
	public void copyTo(T[] array, int arrayIndex)
	{
		copyToTArray(array, arrayIndex);
	}
}
