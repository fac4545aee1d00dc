/*
 * Builds a flagged enum table that maps each FileAttributes constant to its display name and
 * registers those pairs in the constructor.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/* Package-internal */ final class FileAttributesTable extends Enum.FlaggedEnum
{
	
	/**
	 * The owner and value types are passed to the base class first, and only then are all fourteen
	 * name and value pairs added.
	 */
	FileAttributesTable(Class ownerType, Class integerType)
	{
		super(ownerType, integerType);
		addValue("Archive",FileAttributes.ARCHIVE);
		addValue("Compressed",FileAttributes.COMPRESSED);
		addValue("Device",FileAttributes.DEVICE);
		addValue("Directory",FileAttributes.DIRECTORY);
		addValue("Encrypted",FileAttributes.ENCRYPTED);
		addValue("Hidden",FileAttributes.HIDDEN);
		addValue("Normal",FileAttributes.NORMAL);
		addValue("NotContentIndexed",FileAttributes.NOT_CONTENT_INDEXED);
		addValue("Offline",FileAttributes.OFFLINE);
		addValue("ReadOnly",FileAttributes.READ_ONLY);
		addValue("ReparsePoint",FileAttributes.REPARSE_POINT);
		addValue("SparseFile",FileAttributes.SPARSE_FILE);
		addValue("System",FileAttributes.SYSTEM);
		addValue("Temporary",FileAttributes.TEMPORARY);
	}
}
