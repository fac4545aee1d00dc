package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.SerializableAttribute;

/**
 * <para>The <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
 * exception is thrown when the <see cref="T:System.Xml.Schema.XmlSchemaInference"></see>
 * is unable to infer a schema from the instance document(s)
 * provided.</para>
 */
@SerializableAttribute
public class XmlSchemaInferenceException extends XmlSchemaException {
    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see> class.</para>
     */
    public XmlSchemaInferenceException() {
        // A null message produces the base class's default schema-error text.
        super((String) null);
    }

    /**
     * <para>Initialize <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param message The exception message.
     */
    public XmlSchemaInferenceException(String message) {
        this(message, (com.aspose.ms.System.Exception) null, 0, 0);
    }

    /**
     * <para>Initialize <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param message        The exception message.
     * @param innerException The exception that threw the current exception.
     */
    public XmlSchemaInferenceException(String message, RuntimeException innerException) {
        this(message, innerException, 0, 0);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param message        The exception message.
     * @param innerException Exception that threw the current exception
     * @param lineNumber     The current line number.
     * @param linePosition   The current line position.
     */
    public XmlSchemaInferenceException(String message, RuntimeException innerException, int lineNumber, int linePosition) {
        // The message is passed through as a "{0}" argument, unless it is null.
        super(message, innerException, lineNumber, linePosition);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param res  The resource identifier of the exception.
     * @param args Array of message arguments.
     */
    public XmlSchemaInferenceException(String res, String[] args) {
        super(res, args, null, null, 0, 0, null);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param res The resource identifier of the exception.
     * @param arg The message argument.
     */
    public XmlSchemaInferenceException(String res, String arg) {
        super(res, new String[]{arg}, null, null, 0, 0, null);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param res          The resource identifier of the exception.
     * @param arg          The message argument.
     * @param sourceUri    The sourceUri argument.
     * @param lineNumber   The lineNumber argument.
     * @param linePosition The linePosition argument.
     */
    public XmlSchemaInferenceException(String res, String arg, String sourceUri, int lineNumber, int linePosition) {
        super(res, new String[]{arg}, null, sourceUri, lineNumber, linePosition, null);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param res          The resource identifier of the exception.
     * @param sourceUri    The sourceUri argument.
     * @param lineNumber   The lineNumber argument.
     * @param linePosition The linePosition argument.
     */
    public XmlSchemaInferenceException(String res, String sourceUri, int lineNumber, int linePosition) {
        // Without arguments, the resource text is formatted with null args.
        super(res, sourceUri, lineNumber, linePosition);
    }

    /**
     * <para>Initializes a new instance of the
     * <see cref="T:System.Xml.Schema.XmlSchemaInferenceException"></see>
     * class.</para>
     *
     * @param res          The resource identifier of the exception.
     * @param args         The message arguments.
     * @param sourceUri    The sourceUri argument.
     * @param lineNumber   The lineNumber argument.
     * @param linePosition The linePosition argument.
     */
    public XmlSchemaInferenceException(String res, String[] args, String sourceUri, int lineNumber, int linePosition) {
        super(res, args, sourceUri, lineNumber, linePosition);
    }

    /**
     * Carries a position but no URI or arguments; these stay null.
     */
    public XmlSchemaInferenceException(String res, int lineNumber, int linePosition) {
        // Unlike the others, this takes res directly as a resource id with line data, so the
        // message is looked up and not passed through.
        super(res, null, null, null, lineNumber, linePosition, null);
    }
}
