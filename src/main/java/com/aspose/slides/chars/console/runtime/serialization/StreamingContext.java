/*
 * Carries an integer state and an arbitrary context object to serialization callbacks and into
 * surrogate lookup keys. Callers pass copies. copy creates a new instance holding the same state
 * and the same context reference. equals compares both fields, while hashCode uses only the state,
 * so equal values always hash alike.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

public class StreamingContext extends Struct
{
    private int state;
    public int getState()
    {
        return state;
    }

    private Object context;
    public Object getContext()
    {
        return context;
    }

    /**
     * Leaves state at 0 and context at null.
     */
    public StreamingContext()
    {
    }

    public StreamingContext(int state)
    {
        this.state = state;
        this.context = null;
    }

    public StreamingContext(int state, Object context)
    {
        this.state = state;
        this.context = context;
    }

    /**
     * Uses only the state; values that differ only in context collide but still compare unequal.
     */
    public int hashCode()
    {
        return state;
    }

    /**
     * Copies the context reference, so the source and the copy share one context object.
     */
    public void copyTo(StreamingContext __value)
    {
        __value.state = state;
        __value.context = context;
    }

    public StreamingContext copy()
    {
        StreamingContext __value = new StreamingContext();
        copyTo(__value);
        return __value;
    }

    public Object clone()
    {
        return copy();
    }

    private boolean valuesEqual(StreamingContext __other)
    {
        return (__other.state == state) && (ObjectExtensions.equal(__other.context, context));
    }

    /**
     * Equal when state matches and the context objects are equal under ObjectExtensions.equal. A null
     * argument behaves as in SerializedField.equals.
     */
    public boolean equals(Object __object)
    {
        if (ObjectExtensions.same(null, __object)) return false;
        if (ObjectExtensions.same(this, __object)) return true;
        if (!(__object instanceof StreamingContext)) return false;
        return valuesEqual((StreamingContext)__object);
    }

    /**
     * Calls one.equals, so one must not be null.
     */
    public static boolean areEqual(StreamingContext one, StreamingContext another)
    {
        return one.equals(another);
    }

    public Object Clone()
    {
        return copy();
    }

    public void CloneTo(Object __value)
    {
        copyTo((StreamingContext)__value);
    }
}
