package com.aspose.ms.System.io;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;

/** BinaryReader under the name 001's PDF font writer uses. */
public class IntEnumTypeA extends BinaryReader
{
	public IntEnumTypeA(Stream stream)
	{
		super(stream);
	}
}
