package com.aspose.email.ms.System.IO;

import com.aspose.ms.System.IO.Stream;

/**
 * The runtime's BinaryReader under the name the MAPI calendar patterns read from.
 */
public class BinaryReader extends com.aspose.ms.System.IO.BinaryReader
{
	public BinaryReader(Stream stream)
	{
		super(stream);
	}
}
