package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceevent;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpDate;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;

import java.util.Date;
import java.util.UUID;

/**
 * The complex XMP Type structure describing a resource event.
 */
public final class ResourceEvent extends ComplexTypeBase {
    /**
     * Inits a new instance of the ResourceEvent class.
     */
    public ResourceEvent() {
        // Registers the "stEvt" prefix and the ResourceEvent namespace URI.
        super(ResourceEventConstants.Prefix, "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#");
    }

    /**
     * The current action that has taken place.
     */
    private String action;

    /**
     * The current action that has taken place.
     *
     * @return Action value.
     */
    public final String getAction() {
        return this.action;
    }

    /**
     * The current action that has taken place.
     *
     * @param value Action value.
     */
    public final void setAction(String value) {
        this.action = value;
    }

    /**
     * A list of modified properties.
     */
    private String changed;

    /**
     * A list of modified properties.
     *
     * @return Changed.
     */
    public final String getChanged() {
        return this.changed;
    }

    /**
     * A list of modified properties.
     *
     * @param value Changed.
     */
    public final void setChanged(String value) {
        this.changed = value;
    }

    /**
     * A reference to the instance that was created and that identifies the instance referenced by stRef:instanceID,
     * stRef:documentID, or stRef:filePath.
     */
    public final UUID getInstanceId() {
        return Guid.toJava(getInstanceIdInternal());
    }

    Guid getInstanceIdInternal() {
        // Returns a clone, so callers cannot change the stored Guid through the returned value.
        return this.instanceId.Clone();
    }

    /**
     * A reference to the instance that was created and that identifies the instance referenced by stRef:instanceID,
     * stRef:documentID, or stRef:filePath.
     *
     * @param value Instance Id.
     */
    public final void setInstanceId(UUID value) {
        setInstanceIdInternal(Guid.fromJava(value));
    }

    void setInstanceIdInternal(Guid value) {
        // Stores a clone, so later changes to the argument do not reach this object. A null value
        // throws here, from calling Clone on it.
        this.instanceId = value.Clone();
    }

    /**
     * Starts as a default Guid, so getInstanceId never sees a null field.
     */
    private Guid instanceId = new Guid();

    /**
     * Additional description of the parameters changed during the action.
     */
    private String parameters;

    /**
     * Additional description of the parameters changed during the action.
     */
    public final String getParameters() {
        return this.parameters;
    }

    /**
     * Additional description of the parameters changed during the action.
     *
     * @param value Parameters.
     */
    public final void setParameters(String value) {
        this.parameters = value;
    }

    /**
     * The name of the software agent that makes changes to a resource.
     */
    private String sofwareAgentName;

    /**
     * The name of the software agent that makes changes to a resource.
     *
     * @return The name of agent.
     */
    public final String getSofwareAgentName() {
        return this.sofwareAgentName;
    }

    /**
     * The name of the software agent that makes changes to a resource.
     *
     * @param value The name of agent.
     */
    public final void setSofwareAgentName(String value) {
        this.sofwareAgentName = value;
    }

    /**
     * The date and time of an action.
     *
     * @return Returns date-time value.
     */
    public final Date getActionDate() {
        return DateTime.toJava(getActionDateInternal());
    }

    DateTime getActionDateInternal() {
        // Returns a clone, so callers cannot change the stored date.
        return this.actionDate.Clone();
    }

    /**
     * The date and time of an action.
     *
     * @param value Date-time value of action.
     */
    public final void setActionDate(Date value) {
        setActionDateInternal(DateTime.fromJava(value));
    }

    void setActionDateInternal(DateTime value) {
        // Stores a clone of the argument. A null value throws here.
        this.actionDate = value.Clone();
    }

    /**
     * Starts as a default DateTime, so getXmpRepresentation can always wrap it in an XmpDate.
     */
    private DateTime actionDate = new DateTime();

    public String getXmpRepresentation() {
        msStringBuilder result = new msStringBuilder();
        // The date is wrapped once before the appends and written last, under the "when" element.
        XmpDate xmpActionDate = new XmpDate(this.getActionDateInternal().Clone());
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.Action, this.getAction(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.Changed, this.getChanged(), '\n');
        // The Guid itself is the format argument, so its text comes from the Guid's own
        // formatting.
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.InstanceId, this.getInstanceIdInternal().Clone(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.Parameters, this.getParameters(), '\n');
        // The getter is spelled "Sofware", but the XMP element written is "softwareAgent".
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.SoftwareAgent, this.getSofwareAgentName(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", ResourceEventFields.When, xmpActionDate, '\n');
        return result.toString();
    }
}
