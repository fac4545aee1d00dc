package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.version;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpDate;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceevent.ResourceEvent;

import java.util.Date;

/**
 * XMP version description
 */
public final class Version extends ComplexTypeBase {
    /**
     * Gets or sets comment
     */
    private String comments;

    /**
     * Gets or sets version event
     */
    private ResourceEvent versionEvent;

    /**
     * Gets or sets modifier's name
     */
    private String modifier;

    /**
     * Gets or sets modify date
     */
    private DateTime modifiedDate = new DateTime();

    /**
     * Initializes a new instance of the {@link Version} class.
     */
    public Version() {
        // Version type bound to the "stVer" prefix. The event is created up front so that
        // serialization can call getVersionEvent() without a null check.
        super("stVer", "http://ns.adobe.com/xap/1.0/sType/Version#");

        setVersionEvent(new ResourceEvent());


    }


    /**
     * Gets the version comment.
     *
     * @return The version comment.
     */
    public final String getComments() {
        return comments;
    }

    /**
     * Sets the version comment.
     *
     * @param value The version comment.
     */
    public final void setComments(String value) {
        comments = value;
    }

    /**
     * Gets the version event
     *
     * @return The version event
     */
    public final ResourceEvent getVersionEvent() {
        return versionEvent;
    }

    /**
     * Sets the version event
     *
     * @param value The version event
     */
    public final void setVersionEvent(ResourceEvent value) {
        versionEvent = value;
    }

    /**
     * Gets tool's or person's name who modified version
     *
     * @return Tool's or person's name who modified version.
     */
    public final String getModifier() {
        return modifier;
    }

    /**
     * Sets tool's or person's name who modified version
     *
     * @param value Tool's or person's name who modified version.
     */
    public final void setModifier(String value) {
        modifier = value;
    }

    /**
     * Gets the modify date
     *
     * @return The modify date
     */
    public final Date getModifiedDate() {
        // Converts the internal DateTime copy to java.util.Date. When no date was ever set, this
        // converts the default DateTime value.
        return DateTime.toJava(getModifiedDateInternal());
    }

    /**
     * Gets the modifyDate property
     */
    DateTime getModifiedDateInternal() {
        // Returns a copy so callers cannot change the stored date through the returned value.
        return modifiedDate.Clone();
    }

    /**
     * Sets the modify date
     *
     * @param value The modify date
     */
    public final void setModifiedDate(Date value) {
        setModifiedDateInternal(DateTime.fromJava(value));
    }

    /**
     * Sets the modifyDate property
     */
    void setModifiedDateInternal(DateTime value) {
        // Stores a copy so later changes to the caller's value do not affect this object.
        modifiedDate = value.Clone();
    }

    private String versionText;

    /**
     * Gets the version
     *
     * @return The version
     */
    public final String getVersionText() {
        return versionText;
    }

    /**
     * Sets the version
     *
     * @param value The version
     */
    public final void setVersionText(String value) {
        versionText = value;
    }

    /**
     * Serialize current object to XMP packet
     *
     * @return string representation of XMP packet
     */
    @Override
    public String getXmpRepresentation() {
        msStringBuilder result = new msStringBuilder();
        // The date is wrapped in XmpDate so that it is written in XMP date form, not in DateTime's
        // default string form.
        XmpDate xmpModifyDate = new XmpDate(getModifiedDateInternal().Clone());

        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{VersionFields.Comments, getComments(), '\n'});
        // The nested event's own XMP is placed inside stVer:event. This throws if the event was
        // set to null.
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{VersionFields.VersionEvent, getVersionEvent().getXmpRepresentation(), '\n'});

        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{VersionFields.Modifier, getModifier(), '\n'});
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{VersionFields.ModifyDate, xmpModifyDate.getXmpRepresentation(), '\n'});
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{VersionFields.Version, getVersionText(), '\n'});

        return result.toString();
    }
}
