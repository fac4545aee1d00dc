/*
 * Holds one schema document: its root attributes, its include list, its top-level items and six
 * name tables. The tables start empty and are filled only by compileTables. That method walks the
 * items, names each top-level declaration in the schema's target namespace and files it by kind,
 * so items added or renamed later are not seen until it runs again.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

/**
 * A schema document: its top-level items and, once they are gathered, the global declarations
 * by name.
 */
public class XmlSchema extends XmlSchemaObject {
    public static final String Namespace = "http://www.w3.org/2001/XMLSchema";
    public static final String InstanceNamespace = "http://www.w3.org/2001/XMLSchema-instance";

    private String targetNamespace;
    private String id;
    private String version;
    private int elementFormDefault;
    private int attributeFormDefault;
    /**
     * includes and items are final and created here, so the getters always return the same live
     * collections and callers edit them in place.
     */
    private final XmlSchemaObjectCollection includes = new XmlSchemaObjectCollection();
    private final XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
    /**
     * Filled by compileTables, each table maps an XmlQualifiedName to the declaring object.
     */
    private final XmlSchemaObjectTable elements = new XmlSchemaObjectTable();
    private final XmlSchemaObjectTable attributes = new XmlSchemaObjectTable();
    private final XmlSchemaObjectTable groups = new XmlSchemaObjectTable();
    private final XmlSchemaObjectTable schemaTypes = new XmlSchemaObjectTable();
    private final XmlSchemaObjectTable notations = new XmlSchemaObjectTable();
    private final XmlSchemaObjectTable identityConstraints = new XmlSchemaObjectTable();

    @XmlAttributeAttribute(attributeName = "targetNamespace", dataType = "anyURI")
    public String getTargetNamespace() {
        return targetNamespace;
    }

    @XmlAttributeAttribute(attributeName = "targetNamespace", dataType = "anyURI")
    public void setTargetNamespace(String value) {
        targetNamespace = value;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public String getId() {
        return id;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public void setId(String value) {
        id = value;
    }

    @XmlAttributeAttribute(attributeName = "version", dataType = "token")
    public String getVersion() {
        return version;
    }

    @XmlAttributeAttribute(attributeName = "version", dataType = "token")
    public void setVersion(String value) {
        version = value;
    }

    /** XmlSchemaForm value. */
    @XmlAttributeAttribute(attributeName = "elementFormDefault")
    public int getElementFormDefault() {
        return elementFormDefault;
    }

    @XmlAttributeAttribute(attributeName = "elementFormDefault")
    public void setElementFormDefault(int value) {
        elementFormDefault = value;
    }

    @XmlAttributeAttribute(attributeName = "attributeFormDefault")
    public int getAttributeFormDefault() {
        return attributeFormDefault;
    }

    @XmlAttributeAttribute(attributeName = "attributeFormDefault")
    public void setAttributeFormDefault(int value) {
        attributeFormDefault = value;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectCollection getIncludes() {
        return includes;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getElements() {
        return elements;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getAttributes() {
        return attributes;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getGroups() {
        return groups;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getSchemaTypes() {
        return schemaTypes;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getNotations() {
        return notations;
    }

    @XmlIgnoreAttribute
    public XmlSchemaObjectTable getIdentityConstraints() {
        return identityConstraints;
    }

    /**
     * Shares the id field with getId and setId, so both pairs of accessors always agree.
     */
    @Override
    public String getIdAttribute() {
        return id;
    }

    @Override
    public void setIdAttribute(String value) {
        id = value;
    }

    /**
     * A null target namespace is treated as the empty namespace, so in a schema without one, an
     * element named "order" gets local name "order" and namespace "".
     */
    private com.aspose.ms.System.Xml.XmlQualifiedName nameOf(String local) {
        return new com.aspose.ms.System.Xml.XmlQualifiedName(local, targetNamespace == null ? "" : targetNamespace);
    }

    /**
     * Fills the name tables from the top-level items: elements (and the identity constraints
     * they declare), attributes, groups, types and notations. A name given twice throws.
     */
    public void compileTables() {
        // Clearing first makes the method repeatable: a second call rebuilds the tables from the
        // current items instead of reporting every name as a duplicate.
        elements.clear();
        attributes.clear();
        groups.clear();
        schemaTypes.clear();
        notations.clear();
        identityConstraints.clear();
        for (int i = 0; i < items.size(); i++) {
            XmlSchemaObject item = items.get_Item(i);
            // Every top-level item has its parent set to this schema, including kinds that get no
            // table entry.
            item.setParent(this);
            if (item instanceof XmlSchemaElement) {
                XmlSchemaElement e = (XmlSchemaElement) item;
                // The qualified name is stored on the item before it is added, so it stays set
                // even when add throws for a duplicate.
                e.setQualifiedName(nameOf(e.getName()));
                add(elements, e.getQualifiedName(), e);
                XmlSchemaObjectCollection cs = e.getConstraints();
                // Only constraints declared on top-level elements are gathered here, and all
                // constraint names share one table, so two elements declaring the same constraint
                // name throw. Each constraint gets a fresh CompiledIdentityConstraint, built after
                // its qualified name is set.
                for (int k = 0; k < cs.size(); k++) {
                    XmlSchemaIdentityConstraint c = (XmlSchemaIdentityConstraint) cs.get_Item(k);
                    c.setQualifiedName(nameOf(c.getName()));
                    add(identityConstraints, c.getQualifiedName(), c);
                    c.setCompiledConstraint(new CompiledIdentityConstraint(c));
                }
            } else if (item instanceof XmlSchemaAttribute) {
                XmlSchemaAttribute a = (XmlSchemaAttribute) item;
                a.setQualifiedName(nameOf(a.getName()));
                add(attributes, a.getQualifiedName(), a);
            } else if (item instanceof XmlSchemaGroup) {
                XmlSchemaGroup g = (XmlSchemaGroup) item;
                g.setQualifiedName(nameOf(g.getName()));
                add(groups, g.getQualifiedName(), g);
            } else if (item instanceof XmlSchemaType) {
                XmlSchemaType t = (XmlSchemaType) item;
                t.setQualifiedName(nameOf(t.getName()));
                add(schemaTypes, t.getQualifiedName(), t);
            } else if (item instanceof XmlSchemaNotation) {
                XmlSchemaNotation n = (XmlSchemaNotation) item;
                n.setQualifiedName(nameOf(n.getName()));
                add(notations, n.getQualifiedName(), n);
            }
        }
    }

    /**
     * Rejects a second declaration of a name in the same table. Tables are separate, so an element
     * and a type may share a name. On failure the exception carries the offending item, and
     * entries already added in this pass stay in place.
     */
    private static void add(XmlSchemaObjectTable table, com.aspose.ms.System.Xml.XmlQualifiedName name, XmlSchemaObject item) {
        if (table.contains(name))
            throw new XmlSchemaException("The global declaration '{0}' has already been declared.", name.toString(), item);
        table.add(name, item);
    }
}
