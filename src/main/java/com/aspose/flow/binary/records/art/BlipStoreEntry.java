package com.aspose.flow.binary.records.art;

/**
 * An entry of the picture store holding a picture (ClipState).
 */
public class BlipStoreEntry
{
	public Object payload;
}
