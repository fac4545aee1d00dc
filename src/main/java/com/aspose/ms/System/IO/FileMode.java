package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.SerializableAttribute;

/**
 * FileMode - Specifies how the operating system should open a file.
 */
@SerializableAttribute
public final class FileMode extends Enum {

	/**
	 * Specifies that the operating system should create a new file. If the file already exists, an IOException is
	 * thrown.
	 */
	public static final int CreateNew = 1;

	/**
	 * Specifies that the operating system should create a new file. If the file already exists, it will be overwritten.
	 * If the specified file is not existing, FileMode.Create functions like FileMode.CreateNew.
	 */
	public static final int Create = 2;

	/**
	 * Specifies that the operating system should open an existing file. However, an IOException is thrown if the file
	 * does not exist.
	 */
	public static final int Open = 3;

	/**
	 * Specifies that the operating system should open a file if it exists; or create a new file, if the specified file
	 * does not exist.
	 */
	public static final int OpenOrCreate = 4;

	/**
	 * Specifies that the operating system should open an existing file. When the file is opened, it should be
	 * truncated so that the size of the file will be zero bytes. FileAccess.Write at least needs be specified for
	 * FileMode.Truncate. An IOException of IOException class will be thrown, if trying to read from a file with
	 * FileMode.Truncate set.
	 */
	public static final int Truncate = 5;

	static {
		// Append is declared below this block, but it is a compile-time constant, so its value 6
		// is already available here.
		Enum.register(new SimpleEnum(FileMode.class, Integer.class) {
			{
				// The names registered here must match the field names; values 1 to 6 are distinct
				// codes, not bit flags.
				addConstant("CreateNew", CreateNew);
				addConstant("Create", Create);
				addConstant("Open", Open);
				addConstant("OpenOrCreate", OpenOrCreate);
				addConstant("Truncate", Truncate);
				addConstant("Append", Append);

			}
		});
	}

	/**
	 * Opens the file if it exists and seeks to the end of the file, or creates a new file. FileMode.Append can be used
	 * only in conjunction with FileAccess.Write.
	 */
	public static final int Append = 6;
}
