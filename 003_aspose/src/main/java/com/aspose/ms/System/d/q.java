package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.StreamReader;

/**
 * StreamReader under the name 001's engines use.
 */
public class q extends StreamReader
{
	public q(Stream stream)
	{
		super(stream);
	}
}
