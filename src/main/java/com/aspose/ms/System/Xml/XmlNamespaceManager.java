/*
 * Resolves prefixes to namespace URIs through a list of scope maps searched from innermost to
 * outermost. The constructor creates two scopes: a root that binds xml and xmlns, and an empty
 * user scope above it. popScope never removes either one and clears the user scope instead.
 * addNamespace, removeNamespace and hasNamespace act on the innermost scope only, so callers
 * bracket each nested level with pushScope and popScope. Stored prefixes and URIs are passed
 * through the name table's add.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericDictionary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stack of prefix to namespace bindings. "xml" and "xmlns" are always bound; the empty prefix is
 * bound to "" until declared otherwise.
 */
public class XmlNamespaceManager implements IXmlNamespaceResolver, Iterable<String> {
    public static final String XmlNs = "http://www.w3.org/XML/1998/namespace";
    public static final String XmlnsNs = "http://www.w3.org/2000/xmlns/";

    private final XmlNameTable nameTable;
    /** One map per scope; the last one is the innermost. */
    private final ArrayList<LinkedHashMap<String, String>> scopes = new ArrayList<LinkedHashMap<String, String>>();

    public XmlNamespaceManager(XmlNameTable nameTable) {
        if (nameTable == null)
            throw new ArgumentNullException("nameTable");
        this.nameTable = nameTable;
        LinkedHashMap<String, String> root = new LinkedHashMap<String, String>();
        // The root scope holds only the reserved bindings. addNamespace writes only to the
        // innermost scope, so a lookup of xml or xmlns that finds nothing inner reaches these.
        root.put(nameTable.add("xml"), nameTable.add(XmlNs));
        root.put(nameTable.add("xmlns"), nameTable.add(XmlnsNs));
        scopes.add(root);
        // User bindings go into this scope before any pushScope. Keeping it separate lets popScope
        // clear it without touching the root.
        scopes.add(new LinkedHashMap<String, String>());
    }

    public XmlNameTable getNameTable() {
        return nameTable;
    }

    public String getDefaultNamespace() {
        String ns = lookupNamespace("");
        return ns == null ? "" : ns;
    }

    public void pushScope() {
        scopes.add(new LinkedHashMap<String, String>());
    }

    /** Returns false when only the built-in scope is left. */
    public boolean popScope() {
        // Example: right after construction the size is 2, so popScope clears the user scope and
        // returns false. After one pushScope the size is 3, and the pop removes that scope and
        // returns true.
        if (scopes.size() <= 2) {
            scopes.get(scopes.size() - 1).clear();
            return false;
        }
        scopes.remove(scopes.size() - 1);
        return true;
    }

    public void addNamespace(String prefix, String uri) {
        if (uri == null)
            throw new ArgumentNullException("uri");
        if (prefix == null)
            throw new ArgumentNullException("prefix");
        // xml may be bound only to its own URI, and xmlns may never be bound. Together with the
        // next check, addNamespace("xml", XmlNs) is the one reserved binding that passes.
        if ("xml".equals(prefix) && !XmlNs.equals(uri) || "xmlns".equals(prefix))
            throw new ArgumentException("Prefix \"" + prefix + "\" is reserved for use by XML.");
        // The xmlns URI cannot be bound to any prefix, and the XML URI only to xml.
        if (XmlnsNs.equals(uri) || (XmlNs.equals(uri) && !"xml".equals(prefix)))
            throw new ArgumentException("Prefix \"" + prefix + "\" cannot be mapped to namespace name reserved for \"xml\" or \"xmlns\".");
        // A prefix declared twice in the same scope keeps the later URI.
        scopes.get(scopes.size() - 1).put(nameTable.add(prefix), nameTable.add(uri));
    }

    public void removeNamespace(String prefix, String uri) {
        if (uri == null)
            throw new ArgumentNullException("uri");
        if (prefix == null)
            throw new ArgumentNullException("prefix");
        LinkedHashMap<String, String> top = scopes.get(scopes.size() - 1);
        // Removes only when the prefix maps to exactly this URI in the innermost scope. A mismatch
        // or an outer binding is left alone without error.
        if (uri.equals(top.get(prefix)))
            top.remove(prefix);
    }

    /** Null when the prefix is not bound; the empty prefix gives "" when no default is declared. */
    public String lookupNamespace(String prefix) {
        if (prefix == null)
            prefix = "";
        // Searching innermost first lets an inner declaration hide an outer one for the same
        // prefix.
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String ns = scopes.get(i).get(prefix);
            if (ns != null)
                return ns;
        }
        // Example: with nothing declared, lookupNamespace("") gives "" and lookupNamespace("p")
        // gives null.
        return prefix.length() == 0 ? "" : null;
    }

    /** Innermost prefix bound to the URI whose binding is not hidden by an inner scope, or null. */
    public String lookupPrefix(String uri) {
        if (uri == null)
            return null;
        for (int i = scopes.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> e : scopes.get(i).entrySet()) {
                // The second check skips prefixes whose binding is hidden. If p is bound to urn:a
                // outside and to urn:b inside, lookupPrefix("urn:a") does not return p.
                if (uri.equals(e.getValue()) && uri.equals(lookupNamespace(e.getKey())))
                    return e.getKey();
            }
        }
        // An empty URI maps to the empty prefix when no prefix is bound to it.
        return uri.length() == 0 ? "" : null;
    }

    public String lookupPrefix_Rename_Namesake(String namespaceName) {
        return lookupPrefix(namespaceName);
    }

    public boolean hasNamespace(String prefix) {
        // Only the innermost scope is checked, so a prefix declared in an outer scope gives false.
        return scopes.get(scopes.size() - 1).containsKey(prefix == null ? "" : prefix);
    }

    /** scope: 0 all bindings, 1 all but xml/xmlns, 2 only the innermost scope. */
    public IGenericDictionary<String, String> getNamespacesInScope(int scope) {
        LinkedHashMap<String, String> all = new LinkedHashMap<String, String>();
        // Local reads only the innermost scope; All and ExcludeXml merge every scope, with inner
        // entries overwriting outer ones.
        int first = scope == XmlNamespaceScope.Local ? scopes.size() - 1 : 0;
        for (int i = first; i < scopes.size(); i++)
            all.putAll(scopes.get(i));
        // ExcludeXml and Local both drop the xml and xmlns entries.
        if (scope != XmlNamespaceScope.All) {
            all.remove("xml");
            all.remove("xmlns");
        }
        // A default namespace bound to "" is dropped except for Local. So after addNamespace("",
        // "") in the innermost scope, only Local still lists it.
        if (scope != XmlNamespaceScope.Local && "".equals(all.get("")))
            all.remove("");
        Dictionary<String, String> dict = new Dictionary<String, String>();
        for (Map.Entry<String, String> e : all.entrySet())
            dict.addItem(e.getKey(), e.getValue());
        return dict;
    }

    public Iterator<String> iterator() {
        // The union of prefixes from all scopes, outer scopes first, with "" always included.
        // Iteration runs over a new list, so later scope changes do not affect it.
        LinkedHashMap<String, String> all = new LinkedHashMap<String, String>();
        for (LinkedHashMap<String, String> s : scopes)
            all.putAll(s);
        if (!all.containsKey(""))
            all.put("", "");
        return new ArrayList<String>(all.keySet()).iterator();
    }
}
