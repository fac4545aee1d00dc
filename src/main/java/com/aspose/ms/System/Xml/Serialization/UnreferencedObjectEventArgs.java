/*
 * Carries an object and its id, both set once at construction and read back through the two
 * getters.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.EventArgs;

public class UnreferencedObjectEventArgs extends EventArgs
{
	private Object unreferencedObject;
	private String unreferencedId;

	public UnreferencedObjectEventArgs(Object o, String id)
	{
		unreferencedObject = o;
		unreferencedId = id;
	}

	public String getUnreferencedId()
	{
		return unreferencedId;
	}

	public Object getUnreferencedObject()
	{
		return unreferencedObject;
	}
}
