package com.aspose.slides.io.fileattributes;

/**
 * GUID names of package parts.
 */
public final class GuidFormatter
{
	private GuidFormatter()
	{
	}

	/**
	 * The GUID text a part is named by: the part name's last segment without its extension, e.g.
	 * "/Resources/Fonts/0B0C6F1A-2E6F-4E4B-8B0E-3C4D5E6F7A8B.odttf" gives
	 * "0B0C6F1A-2E6F-4E4B-8B0E-3C4D5E6F7A8B".
	 */
	public static String normalize(String partName)
	{
		String name = partName.substring(partName.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}
}
