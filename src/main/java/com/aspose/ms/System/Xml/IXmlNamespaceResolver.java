package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Collections.Generic.IGenericDictionary;

/**
 * Read access to a set of prefix to namespace bindings.
 */
public interface IXmlNamespaceResolver {
    IGenericDictionary<String, String> getNamespacesInScope(int scope);

    String lookupNamespace(String prefix);

    String lookupPrefix_Rename_Namesake(String namespaceName);
}
