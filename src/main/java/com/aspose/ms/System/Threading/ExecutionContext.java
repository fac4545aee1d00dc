/*
 * Per-thread context holding a lazily created SecurityContext and a flow-suppressed flag, reached
 * through Thread.get_ExecutionContext. suppressFlow sets the flag on the current thread's context,
 * and restoreFlow clears it. While the flag is set, capture returns null; otherwise it returns a
 * copy marked isCopy, and only such copies may call createCopy. run executes the callback through
 * SecurityContext.run with the given context's security context.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.Runtime.Serialization.ISerializable;
import com.aspose.ms.System.Runtime.Serialization.SerializationInfo;
import com.aspose.ms.System.Runtime.Serialization.StreamingContext;
import com.aspose.ms.System.Security.SecurityContext;
import com.aspose.ms.System.SerializableAttribute;

@SerializableAttribute
public final class ExecutionContext implements IDisposable, ISerializable {
    private SecurityContext securityContext;
    private boolean flowSuppressed;
    private boolean isCopy;

    ExecutionContext() {
    }

    /**
     * Copies the security context into a new SecurityContext when one exists, keeps the flag, and
     * marks the result as a copy.
     */
    private ExecutionContext(ExecutionContext c) {
        if (c.securityContext != null) {
            securityContext = new SecurityContext(c.securityContext);
        }
        flowSuppressed = c.flowSuppressed;
        isCopy = true;
    }

    public static ExecutionContext capture() {
        ExecutionContext ec = Thread.getCurrentThread().get_ExecutionContext();
        if (ec.flowSuppressed) {
            return null;
        }
        return new ExecutionContext(ec);
    }

    /**
     * The thread's own context is not a copy, so calling this on it throws
     * InvalidOperationException.
     */
    public final ExecutionContext createCopy() {
        if (!isCopy) {
            throw new InvalidOperationException();
        }
        return new ExecutionContext(this);
    }

    @Override
    public final void dispose() {
        if (securityContext != null) {
            securityContext.dispose();
        }
    }

    @Override
    public final void getObjectData(SerializationInfo si, StreamingContext sc) {
        if (si == null) {
            throw new ArgumentNullException("info");
        }

        throw new NotImplementedException();
    }

    public final SecurityContext getSecurityContext() {
        if (securityContext == null) {
            securityContext = new SecurityContext();
        }
        return securityContext;
    }

    public static boolean isFlowSuppressed() {
        ExecutionContext ec = Thread.getCurrentThread().get_ExecutionContext();
        return ec.flowSuppressed;
    }

    /**
     * Throws when flow is not suppressed, so a second restore after one suppressFlow fails.
     */
    public static void restoreFlow() {
        ExecutionContext ec = Thread.getCurrentThread().get_ExecutionContext();
        if (!ec.flowSuppressed) {
            throw new InvalidOperationException();
        }
        ec.flowSuppressed = false;
    }

    public static void run(ExecutionContext context, ContextCallback cb, Object state) {
        if (null == context) {
            throw new InvalidOperationException("Null ExecutionContext");
        }
        // getSecurityContext creates an empty SecurityContext when the context has none, so a
        // security context is always passed.
        SecurityContext.run(context.getSecurityContext(), cb, state);
    }

    public static AsyncFlowControl suppressFlow() {
        Thread thread = Thread.getCurrentThread();
        ExecutionContext ec = thread.get_ExecutionContext();
        ec.flowSuppressed = true;

        // The value 1 is AsyncFlowControlType.Execution, so undo on the returned token calls
        // restoreFlow.
        return new AsyncFlowControl(thread, 1);
    }
}
