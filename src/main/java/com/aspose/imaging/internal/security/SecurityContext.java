/*
 * Keeps security flags (asserted, denied), an opaque state sequence and a lazily captured call
 * stack; the current thread's instance is reached through ThreadContext's execution context. The
 * static helpers act on that current-thread instance: assertWithDeny and denyOnly raise flags and
 * return a SecurityScope, revertAssert clears them, and isCurrentAsserted and isCurrentDenied read
 * them. Only instances from create or the copy constructor are copyable, so copy on a
 * default-constructed instance throws.
 */
package com.aspose.imaging.internal.security;

import com.aspose.imaging.internal.arrays.ByteSequence;
import com.aspose.imaging.internal.arrays.Disposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.imaging.internal.threading.SecurityDemand;
import com.aspose.imaging.internal.threading.SecurityScope;
import com.aspose.imaging.internal.threading.StackTrace;
import com.aspose.imaging.internal.threading.ThreadContext;

public final class SecurityContext implements Disposable {
    private boolean copyable;
    private ByteSequence state;
    private StackTrace callStack;
    private boolean denied;
    private boolean asserted;

    public SecurityContext() {
    }

    /**
     * The copy shares the state reference and duplicates the call stack if one was captured;
     * asserted and denied are not carried over, so both start false.
     */
    public SecurityContext(SecurityContext __source) {
        copyable = true;
        state = __source.state;
        if (__source.callStack != null) {
            callStack = __source.callStack.copy();
        }
    }


    public SecurityContext copy() {
        // Set only by create and the copy constructor.
        if (!copyable) {
            throw new InvalidOperationException();
        }

        return new SecurityContext(this);
    }

    public static SecurityContext create() {
        // When the current thread's context is asserted, no context is created and the caller gets
        // null, so callers must handle a null result.
        if (ThreadContext.current().getExecutionContext().getSecurityContext().isAsserted()) {
            return null;
        }

        SecurityContext sc = new SecurityContext();
        sc.copyable = true;
        return sc;
    }

    @Override
    public void dispose() {
    }

    public boolean isAsserted() {
        return asserted;
    }

    public void setAsserted(boolean value) {
        asserted = value;
    }

    public final boolean isDenied() {
        return denied;
    }

    public final void setDenied(boolean value) {
        denied = value;
    }

    public final StackTrace getStackTrace2() {
        if (callStack == null) {
            // Captured on the first call only and cached afterwards, so the trace reflects the
            // thread and call chain of that first caller.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            callStack = new StackTrace(stackTrace);
        }
        return callStack;
    }

    public final void setStackTrace(StackTrace value) {
        callStack = value;
    }

    final ByteSequence getState() {
        return state;
    }

    final void setState(ByteSequence value) {
        state = value;
    }

    public final static boolean isCurrentAsserted() {
        return ThreadContext.current().getExecutionContext().getSecurityContext().isAsserted();
    }

    public final static boolean isCurrentDenied() {
        return ThreadContext.current().getExecutionContext().getSecurityContext().isDenied();
    }

    public final static void revertAssert() {
        SecurityContext sc = ThreadContext.current().getExecutionContext().getSecurityContext();
        // At least one flag must be set; with neither set it throws InvalidOperationException, so
        // each revert must follow an assertWithDeny or denyOnly on this thread.
        if (sc.asserted || sc.denied) {
            sc.asserted = false;
            sc.denied = false;
        } else {
            throw new InvalidOperationException();
        }
    }

    public final static void demand(SecurityContext context, SecurityDemand demander, Object que) {
        // Only the context is checked for null; the decision itself is left to the demander.
        if (context == null) {
            throw new InvalidOperationException("Null SecurityContext");
        }

        demander.demand(que);
    }

    public static SecurityScope assertWithDeny() {
        ThreadContext state = ThreadContext.current();
        // Both flags go on the same current-thread context, so isCurrentAsserted and
        // isCurrentDenied report true until revertAssert.
        state.getExecutionContext().getSecurityContext().setAsserted(true);
        state.getExecutionContext().getSecurityContext().setDenied(true);
        return new SecurityScope(state, 2);
    }

    public static SecurityScope denyOnly() {
        ThreadContext state = ThreadContext.current();
        // Leaves asserted unchanged, while revertAssert still clears both flags.
        state.getExecutionContext().getSecurityContext().setDenied(true);
        return new SecurityScope(state, 2);
    }
}
