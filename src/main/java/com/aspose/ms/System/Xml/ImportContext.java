/*
 * Holds the settings of an import: whether types are shared, the CodeIdentifiers used for type
 * names, and a warnings list that starts empty. Getters return the stored objects themselves.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.Specialized.StringCollection;

/**
 * Defines an import context
 *
 */
public class ImportContext {

    private boolean shareTypes;
    private CodeIdentifiers typeIdentifiers;

    private StringCollection warnings;

    public ImportContext(CodeIdentifiers identifiers, boolean shareTypes) {
        this.warnings = new StringCollection();
        // Kept by reference, so names added through getTypeIdentifiers reach the caller's table.
        this.typeIdentifiers = identifiers;
        this.shareTypes = shareTypes;
        if (this.shareTypes) {
            new Hashtable();
            new Hashtable();
            new Hashtable();
        }
    }

    public boolean getShareTypes() {
        return this.shareTypes;
    }

    public CodeIdentifiers getTypeIdentifiers() {
        return this.typeIdentifiers;
    }

    public StringCollection getWarnings() {
        return this.warnings;
    }
}
