package com.aspose.e.b;

import org.apache.fop.apps.FOPException;

/**
 * FOP's FOPException under the name the area tree renderer calls it by.
 */
public class a extends FOPException
{
	public a(String message)
	{
		super(message);
	}
}
