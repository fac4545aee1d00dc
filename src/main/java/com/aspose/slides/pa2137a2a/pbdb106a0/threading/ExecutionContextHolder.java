/*
 * Holds an execution context together with a restore kind so the context can be restored once.
 * restore runs the action chosen by the kind and then clears the context, so a second restore
 * throws while dispose does nothing after the first. Equality compares the held context (through
 * ObjectUtils.areEqual) and the kind, and copies share the same context object rather than
 * duplicating it.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.internal.system.ObjectUtils;

/**
 * Encapsulates execution context while it is stored (disabled) in the current thread.
 */
public class ExecutionContextHolder extends com.aspose.slides.internal.runtime.PaintSource implements IDisposable
{
    private int restoreKind;
    private ExecutionContext context;
    
    /**
     * Creates a new empty ExecutionContextHolder.
     */
    public ExecutionContextHolder()
    {
        
    }
    
    /**
     * Creates a new ExecutionContextHolder from ExecutionContext object.
     */
    public ExecutionContextHolder(ExecutionContext context, int restoreKind)
    {
        this.context = context;
        this.restoreKind = restoreKind;
    }
    
    /**
     * Restores previously disabled context.
     */
    public void restore()
    {
        // A null context means the holder was built empty or was already restored; both cases
        // throw.
        if (context == null)
            throw new InvalidOperationException("Can only be called once.");
        
        // The kind selects what is restored; 0 restores nothing.
        switch (restoreKind)
        {
        // Kind 1 restores flow, kind 2 reverts elevation, and any other kind runs nothing but
        // still clears the context.
        case 1: PairEnum.restoreFlow(); break;
        case 2: com.aspose.slides.compat.core.security.SecurityContext.revertElevation(); break;
        }
        
        context = null;
    }

    public void dispose()
    {
        if (context != null)
        {
            // restore already clears the context; the lines after it also reset the kind to 0.
            restore();

            context = null;
            restoreKind = 0;
        }
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }
    
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ExecutionContextHolder))
            return false;
        // Compares against a copy of this holder, which carries the same context and kind, so the
        // result matches a direct field comparison.
        return ((ExecutionContextHolder)obj).isSameContext(copy());
    }
    
    public static boolean isEqual(ExecutionContextHolder a, ExecutionContextHolder b)
    {
        // Both static comparisons call through a, so a null a throws NullPointerException.
        return a.isSameContext(b.copy());
    }
    
    public static boolean isNotEqual(ExecutionContextHolder a, ExecutionContextHolder b)
    {
        return !a.isSameContext(b.copy());
    }

    public void copyTo(ExecutionContextHolder other)
    {
        // Shallow copy: other ends up sharing this holder's context object.
        other.context = context;
        other.restoreKind = restoreKind;
    }
    
    public ExecutionContextHolder copy()
    {
        ExecutionContextHolder result = new ExecutionContextHolder();
        copyTo(result);
        return result;
    }

    public Object clone()
    {
        return copy();
    }
    
    private boolean isSameContext(ExecutionContextHolder currentContext)
    {
        return ObjectUtils.areEqual(currentContext.context, context) && currentContext.restoreKind == restoreKind;
    }

    public static boolean staticEquals(ExecutionContextHolder objA, ExecutionContextHolder objB)
    {
        // Delegates to equals on objA, so objA must not be null.
        return objA.equals(objB);
    }
    
    public Object Clone()
    {
        return copy();
    }
    
    public void CloneTo(Object dest)
    {
        copyTo((ExecutionContextHolder)dest);
    }
    
}
