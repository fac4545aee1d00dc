/*
 * Holds the qualified tag names that Version.getXmpRepresentation writes, each made by joining the
 * "stVer" prefix with a local name, so ModifyDate becomes "stVer:modifyDate".
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.version;

import com.aspose.ms.System.StringExtensions;

class VersionFields {
    public static final String Comments = StringExtensions.concat(new String[]{"stVer", ":comments"});


    /**
     * Gives "stVer:event", the tag that wraps the nested ResourceEvent's own XMP output in
     * Version.getXmpRepresentation.
     */
    public static final String VersionEvent = StringExtensions.concat(new String[]{"stVer", ":event"});


    public static final String Modifier = StringExtensions.concat(new String[]{"stVer", ":modifier"});


    public static final String ModifyDate = StringExtensions.concat(new String[]{"stVer", ":modifyDate"});


    public static final String Version = StringExtensions.concat(new String[]{"stVer", ":version"});

}
