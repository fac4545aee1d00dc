/*
 * Adapter that exposes another XmlSchemaObject enumerator under this type, passing reset, hasNext
 * and next straight through. Its remove always throws UnsupportedOperationException.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Collections.IEnumerator;

public class XmlSchemaObjectEnumerator implements IEnumerator<XmlSchemaObject> {
    private IEnumerator<XmlSchemaObject> enumerator;

    public XmlSchemaObjectEnumerator(IEnumerator<XmlSchemaObject> enumerator) {
        this.enumerator = enumerator;
    }

    public final void reset() {
        enumerator.reset();
    }

    public final boolean hasNext() {
        return enumerator.hasNext();
    }

    public final XmlSchemaObject next() {
        return enumerator.next();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
