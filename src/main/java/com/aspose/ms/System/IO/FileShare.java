package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.SerializableAttribute;

/**
 * FileShare - Contains constants for controlling the kind of access other FileStream objects can have to the same
 * file.
 */
@FlagsAttribute
@SerializableAttribute
public final class FileShare extends Enum {

	/**
	 * Declines sharing of the current file. Any request to open the file (by this process or another process) will
	 * fail until the file is closed.
	 */
	public static final int None = 0;

	/**
	 * Allows subsequent opening of the file for reading. If this flag is not used, any request to open the file for
	 * reading (by this process or another process) will fail until the file is closed. However, even if this flag is
	 * specified, additional permissions might still be needed to access the file.
	 */
	public static final int Read = 1;

	/**
	 * Allows subsequent opening of the file for writing. If this flag is not specified, any request to open the file
	 * for writing (by this process or another process) will fail until the file is closed. However, even if this flag
	 * is specified, additional permissions might still be needed to access the file.
	 */
	public static final int Write = 2;

	/**
	 * Allows subsequent opening of the file for reading or writing. If this flag is not specified, any request to open
	 * the file for reading or writing (by this process or another process) will fail until the file is closed. However,
	 * even if this flag is specified, additional permissions might still be needed to access the file.
	 */
	public static final int ReadWrite = 3;

	/**
	 * Allows subsequent deleting of a file.
	 */
	public static final int Delete = 4;

	/**
	 * Makes the file handle inheritable by child processes.
	 */
	public static final int Inheritable = 0x10;

	static {
		// Registered as a flagged enum, so values combine with bitwise OR, for example Read |
		// Delete == 5.
		Enum.register(new FlaggedEnum(FileShare.class, Integer.class) {
			{
				addConstant("None", None);
				addConstant("Read", Read);
				addConstant("Write", Write);
				// ReadWrite is Read | Write (1 | 2 == 3), not a separate bit.
				addConstant("ReadWrite", ReadWrite);
				addConstant("Delete", Delete);
				// Inheritable is 0x10, so bit 3 (value 8) is unused between Delete and
				// Inheritable.
				addConstant("Inheritable", Inheritable);
			}
		});
	}
}
