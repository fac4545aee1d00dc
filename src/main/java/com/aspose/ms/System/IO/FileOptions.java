package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.SerializableAttribute;

/**
 * FileOptions - that describe how to create or overwrite a file.
 */
@FlagsAttribute
@SerializableAttribute
public final class FileOptions extends Enum {

	/**
	 * Indicates that the file can be used for synchronous reading, writing, and opening.
	 */
	public static final long None = 0x0L;

	/**
	 * Indicates that the file is encrypted, and can be decrypted only by using the same user account used for
	 * encryption.
	 */
	public static final long Encrypted = 0x00004000L;

	/**
	 * Indicates that the file is automatically deleted without requiring a call to the Delete method. This value can be
	 * used for temporary files that are opened for shared access.
	 */
	public static final long DeleteOnClose = 0x04000000L;

	/**
	 * Indicates that the file is being accessed sequentially from beginning to end. The system can use this as a hint
	 * to enhance performance, such as optimizing the file cache to support sequential access. However, if the program
	 * uses Seek extensively, the system might cache data that is never read.
	 */
	public static final long SequentialScan = 0x08000000L;

	/**
	 * Indicates that the file is being accessed randomly. The system can use this as a hint to optimize file caching.
	 */
	public static final long RandomAccess = 0x10000000L;

	/**
	 * Indicates that the file can be used for asynchronous reading and writing.
	 */
	public static final long Asynchronous = 0x40000000L;

	/**
	 * Indicates that the system should write through any intermediate cache and go directly to the file.
	 */
	public static final long WriteThrough = -2147483648L;

	static {
		// Registered as a flagged enum, so values combine with bitwise OR, for example
		// SequentialScan | WriteThrough.
		Enum.register(new FlaggedEnum(FileOptions.class, Long.class) {
			{
				// None is 0, so it adds no bit; x & None is always 0.
				addConstant("None", None);
				addConstant("Encrypted", Encrypted);
				addConstant("DeleteOnClose", DeleteOnClose);
				addConstant("SequentialScan", SequentialScan);
				addConstant("RandomAccess", RandomAccess);
				addConstant("Asynchronous", Asynchronous);
				// WriteThrough is Integer.MIN_VALUE widened to long, so bits 31 to 63 are set; the
				// other flags each sit below bit 31.
				addConstant("WriteThrough", WriteThrough);
			}
		});
	}
}
