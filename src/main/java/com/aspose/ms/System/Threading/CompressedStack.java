package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Runtime.Serialization.ISerializable;
import com.aspose.ms.System.Runtime.Serialization.SerializationInfo;
import com.aspose.ms.System.Runtime.Serialization.StreamingContext;
import com.aspose.ms.System.Security.SecurityFrame;
import com.aspose.ms.System.SerializableAttribute;

/**
 * Stack frames method to capture current security context
 *
 */
@SerializableAttribute
public final class CompressedStack implements ISerializable {
    private ArrayList frames;

    /**
     * Compressed stack constructor
     *
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    private CompressedStack(int dummyNotUsed) {
    }

    private CompressedStack(CompressedStack compressedStack) {
        // A null source or null frames leaves frames null, so isEmpty reports true.
        if ((compressedStack != null) && (compressedStack.frames != null)) {
            // Deep clone so adding frames to the copy leaves the source unchanged.
            frames = (ArrayList) compressedStack.frames.deepClone();
        }
    }

    /**
     * Creates a compressed stack from the given stack frames.
     *
     */
    public CompressedStack(StackTraceElement[] stack) {
        // A null array leaves frames null; an empty array gives an empty list.
        if (stack != null) {
            frames = new ArrayList(stack.length);
            for (StackTraceElement frame : stack) {
                frames.addItem(frame);
            }
        }
    }

    /**
     * Method to create a copy of context and return it
     *
     */
    public final CompressedStack createCopy() {
        return new CompressedStack(this);
    }

    /**
     * Capture security context method
     *
     */
    public static CompressedStack capture() {
        CompressedStack compressedStack = new CompressedStack(0);
        compressedStack.frames = SecurityFrame.getStack(1);
        // The thread's stored frames are appended after the newly captured ones; the loop requires
        // existing.frames to be non-null.
        CompressedStack existing = Thread.getCurrentThread().getCompressedStack();
        if (existing != null) {
            for (int i = 0; i < existing.frames.size(); i++) {
                compressedStack.frames.addItem(existing.frames.get_Item(i));
            }
        }
        return compressedStack;
    }

    /**
     * Returns currently applied compressed stack
     *
     */
    public static CompressedStack getCompressedStack() {
        CompressedStack compressedStack = Thread.getCurrentThread().getCompressedStack();
        if (compressedStack == null) {
            compressedStack = capture();
        } else {
            // Appends to the thread's stored stack object itself, so the added frames are visible
            // through the thread.
            CompressedStack res = capture();
            for (int i = 0; i < res.frames.size(); i++) {
                compressedStack.frames.addItem(res.frames.get_Item(i));
            }
        }
        return compressedStack;
    }

    /**
     * Populates the specified SerializationInfo with the data needed to serialize the target object.
     *
     */
    @Override
    public final void getObjectData(SerializationInfo info, StreamingContext context) {
        // Only checks the argument; nothing is written to info.
        if (info == null) {
            throw new ArgumentNullException("info");
        }
    }

    /**
     * Runs a method in a specified compressed stack on the current thread.
     *
     */
    public static void run(CompressedStack cs, ContextCallback cb, Object newOne) {
        // A null stack is rejected before the thread's state is touched.
        if (cs == null) {
            throw new ArgumentException("compressedStack");
        }
        Thread currentThread = Thread.getCurrentThread();
        CompressedStack prev = null;
        try {
            prev = currentThread.getCompressedStack();
            currentThread.setCompressedStack(cs);
            cb.invoke(newOne);
        }
        finally {
            // The previous stack is put back, and with none before, none stays set on the thread.
            currentThread.setCompressedStack(prev);
        }
    }

    /**
     * True when frames is null or has no entries.
     */
    final boolean isEmpty() {
        if ((frames == null) || (frames.size() == 0))
            return true;
        return false;
    }
}
