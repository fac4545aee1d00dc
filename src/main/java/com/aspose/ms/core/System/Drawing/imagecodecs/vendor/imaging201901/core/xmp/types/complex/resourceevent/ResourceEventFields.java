/*
 * Qualified stEvt names for the six elements that ResourceEvent.getXmpRepresentation writes, such
 * as "stEvt:action".
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceevent;

import com.aspose.ms.System.StringExtensions;

/** 
 Resource property keys.
*/
class ResourceEventFields
{
	public static final String Action = StringExtensions.concat(ResourceEventConstants.Prefix, ":action");
	public static final String Changed = StringExtensions.concat(ResourceEventConstants.Prefix, ":changed");
	/**
	 * The local name ends in uppercase "ID", giving "stEvt:instanceID".
	 */
	public static final String InstanceId = StringExtensions.concat(ResourceEventConstants.Prefix, ":instanceID");
	public static final String Parameters = StringExtensions.concat(ResourceEventConstants.Prefix, ":parameters");
	/**
	 * Its value comes from getSofwareAgentName, even though the tag is spelled "softwareAgent".
	 */
	public static final String SoftwareAgent = StringExtensions.concat(ResourceEventConstants.Prefix, ":softwareAgent");
	/**
	 * Holds the action date, formatted through XmpDate.
	 */
	public static final String When = StringExtensions.concat(ResourceEventConstants.Prefix, ":when");
}
