/*
 * Holds the qualified XMP property keys that ResourceRef uses to read and write its shared values
 * map, each built by joining the "stRef" prefix with a local name, so AlternatePaths becomes
 * "stRef:alternatePaths".
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceref;

import com.aspose.ms.System.StringExtensions;

class ResourceRefFields {
    public static final String AlternatePaths = StringExtensions.concat(new String[]{"stRef", ":alternatePaths"});


    /**
     * Both getDocumentUri and setDocumentUri in ResourceRef use this key, so the document URI is
     * stored under "stRef:documentID".
     */
    public static final String DocumentId = StringExtensions.concat(new String[]{"stRef", ":documentID"});


    public static final String FilePath = StringExtensions.concat(new String[]{"stRef", ":filePath"});


    public static final String FromPart = StringExtensions.concat(new String[]{"stRef", ":fromPart"});


    public static final String InstanceId = StringExtensions.concat(new String[]{"stRef", ":instanceID"});

}
