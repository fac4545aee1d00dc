/*
 * Reports a schema error, building its message once at construction from a resource id and an
 * argument array through createMessage. It keeps the id, the arguments, the source URI, the line,
 * the position and the originating schema object for later inspection. Each public constructor
 * funnels into the seven-argument constructor, either by wrapping a plain message as an argument
 * or by passing a resource id and an optional location. Constructors taking an XmlSchemaObject
 * copy their location from it, and the setters can attach or replace location data afterwards.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.NonSerializedAttribute;
import com.aspose.ms.System.Resources.MissingManifestResourceException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.Xml.Utils.Res;

@SerializableAttribute
public class XmlSchemaException extends SystemException {
    private String resourceId;
    private String[] args;
    private String sourceUri;
    private int lineNumber;
    private int linePosition;
    @NonSerializedAttribute
    private XmlSchemaObject sourceSchemaObject;

    public XmlSchemaException() {
        // Chains through the message constructors with a null message, so the resource id becomes
        // the default text "A Schema error occurred." and the line and position are zero.
        this((String) null);
    }

    public XmlSchemaException(String message) {
        this(message, (com.aspose.ms.System.Exception) null, 0, 0);
    }

    public XmlSchemaException(String message, RuntimeException innerException) {
        this(message, innerException, 0, 0);
    }

    public XmlSchemaException(String message, RuntimeException innerException, int lineNumber, int linePosition) {
        // A plain message becomes the single argument of resource id "{0}"; a null message instead
        // selects id "A Schema error occurred." with args {null}, so both paths go through
        // createMessage like a resource-based error.
        this((message == null) ? "A Schema error occurred." : "{0}", new String[]{message}, innerException, null, lineNumber, linePosition, null);
    }

    public XmlSchemaException(String res, String[] args) {
        this(res, args, null, null, 0, 0, null);
    }

    public XmlSchemaException(String res, String arg) {
        this(res, new String[]{arg}, null, null, 0, 0, null);
    }

    public XmlSchemaException(String res, String arg, String sourceUri, int lineNumber, int linePosition) {
        this(res, new String[]{arg}, null, sourceUri, lineNumber, linePosition, null);
    }

    public XmlSchemaException(String res, String sourceUri, int lineNumber, int linePosition) {
        this(res, null, null, sourceUri, lineNumber, linePosition, null);
    }

    public XmlSchemaException(String res, String[] args, String sourceUri, int lineNumber, int linePosition) {
        this(res, args, null, sourceUri, lineNumber, linePosition, null);
    }

    public XmlSchemaException(String res, XmlSchemaObject source) {
        this(res, (String[]) null, source);
    }

    public XmlSchemaException(String res, String arg, XmlSchemaObject source) {
        this(res, new String[]{arg}, source);
    }

    public XmlSchemaException(String res, String[] args, XmlSchemaObject source) {
        // Location is read from the source object, so source must not be null here, or the first
        // getter call throws NullPointerException.
        this(res, args, null, source.getSourceUri(), source.getLineNumber(), source.getLinePosition(), source);
    }

    public XmlSchemaException(String res, String[] args, RuntimeException innerException, String sourceUri, int lineNumber, int linePosition, XmlSchemaObject source) {
        // The text passed to the superclass is fixed here; later setResourceId or setSource calls
        // change only the stored fields.
        super(createMessage(res, args), innerException);
        setHResult(-2146232000);
        this.resourceId = res;
        this.args = args;
        this.sourceUri = sourceUri;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.sourceSchemaObject = source;
    }

    public static String createMessage(String res, String[] args) {
        try {
            return Res.getString(res, args);
        } catch (MissingManifestResourceException ex) {
            // A missing resource does not fail construction: res "Foo" yields "UNKNOWN(Foo)", and
            // the arguments are dropped.
            return StringExtensions.concat(new String[]{"UNKNOWN(", res, ")"});
        }
    }

    public final String getGetRes() {
        return this.resourceId;
    }

    public final String[] getArgs() {
        return this.args;
    }

    public final String getSourceUri() {
        return this.sourceUri;
    }

    public final int getLineNumber() {
        return this.lineNumber;
    }

    public final int getLinePosition() {
        return this.linePosition;
    }

    public final XmlSchemaObject getSourceSchemaObject() {
        return this.sourceSchemaObject;
    }

    /**
     * Replaces only the URI, line and position; sourceSchemaObject is left unchanged.
     */
    public final void setSource(String sourceUri, int lineNumber, int linePosition) {
        this.sourceUri = sourceUri;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    /**
     * Unlike setSource(XmlSchemaObject), this updates only the object reference and keeps the
     * current URI, line and position.
     */
    public final void setSchemaObject(XmlSchemaObject source) {
        this.sourceSchemaObject = source;
    }

    /**
     * Copies the location from source, which must be non-null.
     */
    public final void setSource(XmlSchemaObject source) {
        this.sourceSchemaObject = source;
        this.sourceUri = source.getSourceUri();
        this.lineNumber = source.getLineNumber();
        this.linePosition = source.getLinePosition();
    }

    public final void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    private String message;

    /**
     * Gets a message that describes the current exception.
     */
    @Override
    public String getMessage() {
        return message == null ? super.getMessage() : message;
    }
}
