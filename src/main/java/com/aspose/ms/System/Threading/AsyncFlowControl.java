/*
 * Token for a suppressed context flow, recording the thread and which flow (execution or security)
 * it stands for. undo restores that flow through the matching context's restoreFlow and then
 * clears the thread, so a token can be undone only once. Equality compares the thread and the flow
 * type, as for a struct.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Security.SecurityContext;
import com.aspose.ms.lang.Struct;

public class AsyncFlowControl extends Struct<AsyncFlowControl> implements IDisposable {
    private Thread thread;
    private int flowType;

    public AsyncFlowControl() {

    }

    public AsyncFlowControl(Thread thread, int flowType) {
        this.thread = thread;
        this.flowType = flowType;
    }

    public void undo() {
        // A cleared thread means the token was already undone or was built by the no-argument
        // constructor.
        if (this.thread == null) {
            throw new InvalidOperationException("Can only be called once.");
        }
        // For None no flow is restored; only the thread is cleared.
        switch (flowType) {
            case AsyncFlowControlType.Execution: ExecutionContext.restoreFlow(); break;
            case AsyncFlowControlType.Security: SecurityContext.restoreFlow(); break;
        }
        this.thread = null;
    }

    @Override
    public void dispose() {
        // Unlike undo, a second dispose does nothing instead of throwing.
        if (this.thread != null) {
            undo();
            this.thread = null;
            this.flowType = AsyncFlowControlType.None;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AsyncFlowControl)) {
            return false;
        }
        return ((AsyncFlowControl) obj).sameAs(Clone());
    }

    public static boolean op_Equality(AsyncFlowControl a, AsyncFlowControl b) {
        return a.sameAs(b.Clone());
    }

    public static boolean op_Inequality(AsyncFlowControl a, AsyncFlowControl b) {
        return !a.sameAs(b.Clone());
    }

    @Override
    public void CloneTo(AsyncFlowControl target) {
        target.thread = thread;
        target.flowType = flowType;
    }

    @Override
    public AsyncFlowControl Clone() {
        AsyncFlowControl target = new AsyncFlowControl();
        CloneTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Threads are compared with ObjectExtensions.equals and flow types by value.
     */
    private boolean sameAs(AsyncFlowControl cmp) {
        if (!ObjectExtensions.equals(cmp.thread, thread) || cmp.flowType != flowType) {
            return false;
        }
        return true;
    }

    public static boolean equals(AsyncFlowControl objA, AsyncFlowControl objB) {
        return objA.equals(objB);
    }
}
