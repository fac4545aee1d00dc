package com.aspose.ms.System.io;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.StreamReader;

/** StreamReader under the name 001's PDF font writer uses. */
public class PresetDashStyle extends StreamReader
{
	public PresetDashStyle(Stream stream)
	{
		super(stream);
	}
}
