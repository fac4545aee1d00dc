/*
 * Copies the parts of an XmlSchemaIdentityConstraint needed for checking into final fields. It
 * rejects a constraint that has no selector XPath or no fields, throwing XmlSchemaException with
 * the constraint's name.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * An identity constraint ready for checking: its role, name, selector, fields and, for a keyref,
 * the key it refers to.
 */
public class CompiledIdentityConstraint {
    public static final int Unique = 0;
    public static final int Key = 1;
    public static final int Keyref = 2;

    private final XmlQualifiedName name;
    private final int role;
    private final String selector;
    private final String[] fields;
    private final XmlQualifiedName refer;

    public CompiledIdentityConstraint(XmlSchemaIdentityConstraint constraint) {
        if (constraint.getSelector() == null || constraint.getSelector().getXPath() == null)
            throw new XmlSchemaException("The selector of the identity constraint '{0}' is missing.", String.valueOf(constraint.getName()), constraint);
        XmlSchemaObjectCollection f = constraint.getFields();
        if (f.size() == 0)
            throw new XmlSchemaException("The identity constraint '{0}' has no field.", String.valueOf(constraint.getName()), constraint);
        // An empty qualified name falls back to one built from the bare name.
        this.name = constraint.getQualifiedName().isEmpty() ? new XmlQualifiedName(constraint.getName()) : constraint.getQualifiedName();
        // XmlSchemaKey maps to Key and XmlSchemaKeyref to Keyref; any other constraint counts as
        // Unique.
        this.role = constraint instanceof XmlSchemaKey ? Key : constraint instanceof XmlSchemaKeyref ? Keyref : Unique;
        this.selector = constraint.getSelector().getXPath();
        this.fields = new String[f.size()];
        // Each field is read as an XmlSchemaXPath, and its XPath text is stored in the order the
        // fields were given.
        for (int i = 0; i < fields.length; i++)
            fields[i] = ((XmlSchemaXPath) f.get_Item(i)).getXPath();
        // A constraint that is not a keyref gets XmlQualifiedName.Empty here, not null.
        this.refer = constraint instanceof XmlSchemaKeyref ? ((XmlSchemaKeyref) constraint).getRefer() : XmlQualifiedName.Empty;
    }

    public XmlQualifiedName getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public String getSelector() {
        return selector;
    }

    public String[] getFields() {
        // Returns the stored array itself, not a copy.
        return fields;
    }

    public XmlQualifiedName getRefer() {
        return refer;
    }
}
