package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 Describes a project or proposal.
*/
public final class ProjectLink extends XmpTypeBase
{
	/**
	 * Holds the path text; it is stored as given, with no null check.
	 */
	private String privatePath;
	/** Path to the project or proposal.*/

	public final String getPath()
	{
		return privatePath;
	}

	public final void setPath(String value)
	{
		privatePath = value;
	}

	/**
	 * A plain int with no range check; any value is accepted.
	 */
	private int privateType;
	/**
	 A value that designates how to interpret the link string.
	*/

	public final int getType()
	{
		return privateType;
	}

	public final void setType(int value)
	{
		privateType = value;
	}

	/**
	 Gets XMP representation to write in packet.
	 @return XMP string representation.
	*/
	@Override
	public String getXmpRepresentation()
	{
		throw new NotImplementedException();
	}
}
