/*
 * Maps a type and a streaming context to a Surrogate, keyed by the type's full name, "#", and
 * context.toString(). When there is no local entry, the lookup passes on to the next selector in
 * the chain. findSurrogate reports which selector answered through slot 0 of the caller's
 * one-element array.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;

public class SurrogateRegistry implements SurrogateSelector
{
    private Hashtable surrogates = new Hashtable();
    private SurrogateSelector next = null;

    public SurrogateRegistry()
    {
    }

    public void addSurrogate(Type type, StreamingContext context, Surrogate surrogate)
    {
        if (type == null || surrogate == null)
            throw new ArgumentNullException("Null reference.");

        // Example: a type named "A.B" gives "A.B#" followed by the context's string form; the same
        // type under a context with a different string form gets a separate entry.
        String key = StringHelper.concat(new String[] { type.getFullName(), "#", context.toString() });

        // A second registration with the same key is rejected rather than replacing the first.
        if (this.surrogates.containsKey(key))
            throw new ArgumentException(StringHelper.concat(new String[] { "A surrogate for ", type.getFullName(), " already exists." }));

        this.surrogates.addItem(key, surrogate);
    }

    public void setNext(SurrogateSelector selector)
    {
        if (selector == null)
        {
            throw new ArgumentNullException("Selector is null.");
        }

        // Inserts the new selector right after this one: for a chain this→X, setNext(Y) calls
        // Y.setNext(X) and then links this→Y.
        if (this.next != null)
        {
            selector.setNext(this.next);
        }

        this.next = selector;
    }

    public SurrogateSelector getNext()
    {
        return this.next;
    }

    /**
     * selector must have at least one element. Slot 0 receives this registry on a local hit, is
     * left to the next selector on delegation, or is set to null when nothing matches.
     */
    public Surrogate findSurrogate(
        Type type,
        StreamingContext context,
        SurrogateSelector[] selector)
    {
        if (type == null)
        {
            throw new ArgumentNullException("type is null.");
        }

        String key = StringHelper.concat(new String[] { type.getFullName(), "#", context.toString() });

        Surrogate surrogate = (Surrogate) this.surrogates.get_Item(key);

        if (surrogate != null)
        {
            selector[0] = this;
            return surrogate;
        }

        // Passes a copy of the context down the chain; the next selector sets selector[0].
        if (this.next != null)
            return this.next.findSurrogate(type, context.copy(), selector);

        selector[0] = null;
        return null;
    }

    public void removeSurrogate(Type type, StreamingContext context)
    {
        if (type == null)
        {
            throw new ArgumentNullException("type is null.");
        }

        String key = StringHelper.concat(new String[] { type.getFullName(), "#", context.toString() });

        this.surrogates.removeItem(key);
    }

}
