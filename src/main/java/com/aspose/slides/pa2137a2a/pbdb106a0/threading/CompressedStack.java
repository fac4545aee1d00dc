package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IList;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.SecurityFrame;
import com.aspose.ms.System.Runtime.Serialization.ISerializable;
import com.aspose.ms.System.Runtime.Serialization.SerializationInfo;
import com.aspose.ms.System.Runtime.Serialization.StreamingContext;

/**
 * Keeps track of security frames of the current thread.
 */

public final class CompressedStack implements ISerializable
{    
    private ArrayList frames;

    /**
     * Creates a compressed stack with an array list of specified capacity.
     */
    CompressedStack(int capacity)
    {
        // A capacity of 0 or less leaves frames null, which isEmpty treats as empty.
        if (capacity > 0)
            frames = new ArrayList(capacity);
    }
    
    /**
     * Clones a compressed stack as deep as we need.
     */
    CompressedStack(CompressedStack other)
    {
        // A null source, or one with no list, leaves frames null.
        if (other == null || other.frames == null)
            return;
        
        frames = (ArrayList)other.frames.deepClone();
    }
    
    public CompressedStack(StackTraceElement[] frameList)
    {
        // A null array leaves frames null; an empty array gives an empty list.
        if (frameList != null)
        {
            frames = new ArrayList(frameList.length);
            for (StackTraceElement stack: frameList)
                frames.addItem(stack);
        }
    }
    
    // Creates a clone of the stack.
    public CompressedStack copy()
    {
        return new CompressedStack(this);
    }
    
    /**
     * Captures the current thread's Java thread frame list.
     */
    public static CompressedStack captureCurrent()
    {
        CompressedStack result = new CompressedStack(0);
        // The list from the constructor is replaced. The frames of the active stack, if any, are
        // appended after these.
        result.frames = SecurityFrame.captureFrames(1);
        
        CompressedStack currentContext = ExecutionContext.getCurrent().getCompressedStack();
        if (currentContext != null)
        {
            for (int pos = 0; pos < currentContext.frames.size(); pos++)
                result.frames.addItem(currentContext.frames.get_Item(pos));
        }
        
        return result;
    }

    /**
     * Captures current stack from the current execution context, if there is an activated one.
     */
    public static CompressedStack capture()
    {
        // When a stack is active, a copy of it is extended and returned; the active stack is left
        // as it is. Because captureCurrent already appended the active frames, they appear twice
        // in the copy. For example, active [A] and current [C] give [A, C, A].
        CompressedStack activeStack = ExecutionContext.getCurrent().getCompressedStack();
        if (activeStack == null)
        {
            // No active stack; only the current frames are captured.
            activeStack = captureCurrent();
        }
        else
        {
            // There's an existing stack; the current frames are appended to a copy of it.
            activeStack = activeStack.copy();
            CompressedStack currentStack = captureCurrent();
            for (int pos = 0; pos < currentStack.frames.size(); pos++)
                activeStack.frames.addItem(currentStack.frames.get_Item(pos));
        }
        
        return activeStack;
    }

    public void getObjectData(SerializationInfo info, StreamingContext context)
    {
        // Only the argument is checked; nothing is written to info.
        if (info == null)
            throw new ArgumentNullException("info");
    }

    /**
     * Applies the specified compressed stack to the current execution context and runs the callback.
     */
    public static void run(CompressedStack compressedStack, PatternSource callbackToRun, Object state)
    {
        // A null stack throws ArgumentException.
        if (compressedStack == null)
            throw new ArgumentException("compressedStack");
        
        ExecutionContext ec = ExecutionContext.getCurrent();
        CompressedStack oldStack = null;
        try
        {
            oldStack = ec.getCompressedStack();
            ec.setCompressedStack(compressedStack);
            callbackToRun.invoke(state);
        }
        finally
        {
            // The previous stack is put back; with none, none stays set after the callback.
            ec.setCompressedStack(oldStack);
        }
    }
    
    /**
     * Checks whether both stacks hold equal frames in the same order.
     */
    boolean isSubsetOf(CompressedStack other)
    {
        // Two empty stacks compare as true.
        if (isEmpty())
            return other.isEmpty();
        
        if (other.isEmpty())
            return false;
        
        if (frames.size() != other.frames.size())
            return false;
        
        for (int pos = 0; pos < frames.size(); pos++)
        {
            if (!frames.get_Item(pos).equals(other.frames.get_Item(pos)))
                return false;
        }
        
        return true;
    }
    
    boolean isEmpty()
    {
        return (frames == null || frames.size() == 0);
    }
    
    /**
     * Returns the internal list, so changes to it change this stack.
     */
    IList getFrameList()
    {
        return frames;
    }
    
}
