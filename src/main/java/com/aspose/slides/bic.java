/*
 * Enumerates the values of a bib's relationship list and skips any entry whose type is in the
 * owner's filter unless it is kept. hasNext looks ahead, parks the next visible entry in current
 * and sets pending; next hands that entry out and clears pending. reset rewinds the inner
 * enumerator and drops any parked entry.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.IEnumerator;

class bic implements IEnumerator
{
    private bib owner;

    private IEnumerator inner;

    private Object current;

    private boolean pending;

    public bic(bib owner)
    {
        this.owner = owner;
        this.inner = owner.relationships.getValues().iterator_3();
    }

    public void reset()
    {
        inner.reset();
        pending = false;
    }

    public Object next()
    {
        if (!pending && !hasNext())
        {
            // With nothing pending and no visible entry left, the call falls through to the inner
            // enumerator's own next.
            return inner.next();
        }
        pending = false;
        return current;
    }

    // Skips relationships whose type is filtered out and not kept
    public boolean hasNext()
    {
        if (pending)
        {
            return true;
        }
        while (inner.hasNext())
        {
            bia rel = (bia) inner.next();
            // Reads the owner's current filter on each check rather than a copy taken at
            // construction.
            if (rel.try_() || !bib.typeFilterOf(owner).contains(rel.int_()))
            {
                current = rel;
                pending = true;
                return true;
            }
        }
        return false;
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

}
