/*
 * Adapts any IEnumerable into an enumerator typed for SignerInfo, forwarding traversal and reset
 * to the wrapped enumerator.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

public final class SignerInfoEnumerator implements IEnumerator
{
    private IEnumerator enumerator;

    public SignerInfoEnumerator(IEnumerable enumerable) {
        enumerator = enumerable.iterator();
    }

    /**
     * Casts each element, so an element that is not a SignerInfo throws ClassCastException.
     */
    public SignerInfo next() {
        return (SignerInfo) enumerator.next();
    }

    public boolean hasNext() {
        return enumerator.hasNext();
    }

    public void reset() {
        enumerator.reset();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
