package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceref;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;
import com.aspose.ms.lang.Operators;

/**
 * XMP ResourceRef structure, bound to the "stRef" prefix and its namespace URI. All four
 * properties are stored in the inherited values map, keyed by the qualified names in
 * ResourceRefFields.
 */
public final class ResourceRef extends ComplexTypeBase {
    public ResourceRef() {
        super("stRef", "http://ns.adobe.com/xap/1.0/sType/ResourceRef#");
    }


    /**
     * Gets the alternate paths.
     *
     * @return The alternate paths.
     */
    public final String[] getAlternatePaths() {
        // The stored entry is cast to String[], so a value put under this key as any other type
        // will not come back as an array.
        return Operators.cast(values.get_Item(ResourceRefFields.AlternatePaths), String[].class);
    }

    /**
     * Sets the alternate paths.
     *
     * @param value The alternate paths.
     */
    public final void setAlternatePaths(String[] value) {
        values.set_Item(ResourceRefFields.AlternatePaths, value);
    }

    /**
     * Gets the document URI.
     *
     * @return The document URI.
     */
    public final String getDocumentUri() {
        // The document URI is stored under the stRef:documentID key, so it shares that entry with
        // any other code that reads documentID.
        return (String) values.get_Item(ResourceRefFields.DocumentId);
    }

    /**
     * Sets the document URI.
     *
     * @param value The document URI.
     */
    public final void setDocumentUri(String value) {
        values.set_Item(ResourceRefFields.DocumentId, value);
    }

    /**
     * Gets the file path URI.
     *
     * @return The file path URI.
     */
    public final String getFilePathUri() {
        return (String) values.get_Item(ResourceRefFields.FilePath);
    }

    /**
     * Sets the file path URI.
     *
     * @param value The file path URI.
     */
    public final void setFilePathUri(String value) {
        values.set_Item(ResourceRefFields.FilePath, value);
    }

    /**
     * Gets the instance id.
     *
     * @return The instance id.
     */
    public final String getInstanceId() {
        // The instance id is read from the stRef:instanceID key, and setInstanceId writes to the
        // same key.
        return (String) values.get_Item(ResourceRefFields.InstanceId);
    }

    /**
     * Sets the instance id.
     *
     * @param value The instance id.
     */
    public final void setInstanceId(String value) {
        values.set_Item(ResourceRefFields.InstanceId, value);
    }
}
