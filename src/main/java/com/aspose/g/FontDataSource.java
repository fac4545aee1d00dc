package com.aspose.g;

import java.util.List;

/**
 * A font's tables, as the bytes a font file holds them.
 */
public interface FontDataSource
{
	/** The tags of the tables, in the order a font file lists them. */
	List<String> getTableTags();

	/** The bytes of a table. */
	byte[] getTableData(String tag);
}
