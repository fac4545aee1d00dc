/*
 * Runnable that calls a WaitOrTimerCallback with its stored state and a timedOut flag; the flag
 * starts true, clearTimedOut clears it before a signaled run, and each callback run sets it back
 * to true.
 */
package com.aspose.ms.System.Threading;

final class RegisteredWaitTask implements Runnable {
    private WaitOrTimerCallback callback;
    private boolean timedOut;
    private Object state;
    private boolean cancelled = false;

    RegisteredWaitTask(WaitOrTimerCallback callback, boolean executeOnce, Object state) {
        this.callback = callback;
        this.timedOut = true;
        this.state = state;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            callback.invoke(this.state, this.timedOut);
            // back to timed out until the next signal
            this.timedOut = true;
        }

    }

    final void clearTimedOut(boolean timedOut) {
        this.timedOut = false;
    }

}
