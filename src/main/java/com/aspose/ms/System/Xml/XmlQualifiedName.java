/*
 * Pairs a local name with a namespace URI, both stored as non-null strings, and compares instances
 * by value. The static op_ helpers add equality that tolerates null references.
 */
package com.aspose.ms.System.Xml;

/**
 * Name with a namespace URI; equal when both parts are equal.
 */
public class XmlQualifiedName {
    /**
     * Shared empty name: both parts are "", so isEmpty() is true for it.
     */
    public static final XmlQualifiedName Empty = new XmlQualifiedName("");

    private String name;
    private String ns;

    public XmlQualifiedName() {
        this("", "");
    }

    public XmlQualifiedName(String name) {
        this(name, "");
    }

    public XmlQualifiedName(String name, String ns) {
        // Null parts become "", so equals, hashCode and toString never meet null.
        this.ns = ns == null ? "" : ns;
        this.name = name == null ? "" : name;
    }

    public String getNamespace() {
        return ns;
    }

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return name.length() == 0 && ns.length() == 0;
    }

    @Override
    public int hashCode() {
        // Only the local name is hashed; equal instances share a name, so this stays consistent
        // with equals, and names that differ only in namespace get the same hash.
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof XmlQualifiedName))
            return false;
        XmlQualifiedName qname = (XmlQualifiedName) other;
        return name.equals(qname.name) && ns.equals(qname.ns);
    }

    public static boolean op_Equality(XmlQualifiedName a, XmlQualifiedName b) {
        if (a == b)
            return true;
        // If exactly one side is null the result is false; the case where both are null is caught
        // by the identity check above.
        if (a == null || b == null)
            return false;
        return a.equals(b);
    }

    public static boolean op_Inequality(XmlQualifiedName a, XmlQualifiedName b) {
        return !op_Equality(a, b);
    }

    /** "ns:name", or just the name when there is no namespace. */
    @Override
    public String toString() {
        // The namespace URI itself serves as the prefix: for example, ns "urn:x" and name "a" give
        // "urn:x:a".
        return ns.length() == 0 ? name : ns + ":" + name;
    }

    public static String toString(String name, String ns) {
        // Unlike the instance form, a null ns is accepted here and treated as no namespace.
        return ns == null || ns.length() == 0 ? name : ns + ":" + name;
    }
}
