/*
 * Runs the serialization callbacks for each object passed to serialize, once per object, tracking
 * the objects already seen in visited. OnSerializing callbacks run at once. When the type has
 * OnSerialized callbacks, a DeferredInvocation is added to listeners. The context is copied in at
 * construction and passed to callbacks as copies. invokeCallback runs whatever listener
 * setCallback last stored.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.slides.chars.serialization.DeferredQueue;

public final class Serializer
{
    StreamingContext context = new StreamingContext();
    Hashtable visited;
    private SerializationListener callback;
    final DeferredQueue<SerializationListener> listeners = new ListenerHolder(this);

    public Serializer(StreamingContext context)
    {
        this.visited = new Hashtable(ObjectMarkers.INITIAL_CAPACITY, ObjectMarkers.INITIAL_CAPACITY);

        // Copies the caller's state and context into this instance's own context instead of
        // keeping the caller's object.
        context.copyTo(this.context);
    }

    public void serialize(Object graph)
    {
        // An object already in visited is skipped, so its callbacks are not run a second time.
        if (visited.contains(graph))
            return;

        AttributeCache cache = AttributeCache.forType(ObjectExtensions.typeOf(graph));
        // Marked before the callbacks run, so a callback that passes the same object back to
        // serialize returns at once.
        visited.set_Item(graph, ObjectMarkers.VISITED);

        cache.invokeSerializing(graph, context.copy());

        if (cache.hasOnSerialized())
            listeners.add(new DeferredInvocation(this, cache, graph));
    }

    public void invokeCallback()
    {
        if (null != callback)
            callback.invoke(context.copy());
    }

    /**
     * Static setter; returns the callback it stored.
     */
    static SerializationListener setCallback(Serializer serializer, SerializationListener callback)
    {
        serializer.callback = callback;
        return callback;
    }
}
