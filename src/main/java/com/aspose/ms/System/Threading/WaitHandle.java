/*
 * Base for waitable handles: each handle keeps a signaled flag and a CountDownLatch guarded by
 * syncLock, with the latch at count 1 while unreleased and 0 once released. waitOne blocks on
 * syncLock's monitor until signaled is true, while waitAll and waitAny install one shared latch on
 * every handle, await it, then give each handle back its own latch through detachLatch. Each
 * successful wait consumes the signal through autoReset unless waiterCount is nonzero. TimeSpan
 * and int overloads funnel into the int-millisecond versions, where -1 means wait with no limit.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Runtime.ConstrainedExecution.ReliabilityContractAttribute;
import com.aspose.ms.System.TimeSpan;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class WaitHandle implements IDisposable {

    /**
     * Monitor guarding signaled, waiterCount and latch; waitOne also waits on it.
     */
    protected final Object syncLock = new Object();
    /**
     * Read by waitOne and waitAny to decide success; cleared by autoReset and clearSignal.
     */
    protected boolean signaled = false;
    /**
     * While above zero, autoReset leaves the signal set, so a later waitOne still finds the handle
     * signaled.
     */
    protected int waiterCount = 0;
    /**
     * Count 1 while the handle is unreleased, 0 once released; waitAll and waitAny swap in a latch
     * shared by every handle in the call, which is why this field is not final.
     */
    private CountDownLatch latch = null;
    /**
     * Result of waitAny when no handle is found signaled after the wait.
     */
    public static final int WaitTimeout = 258;

    static {
        new IntPtr(-1);
    }

    protected WaitHandle() {
        // Each handle starts unreleased, with its own count-1 latch.
        latch = new CountDownLatch(1);
    }

    final CountDownLatch getLatch() {
        return latch;
    }

    /**
     * dispose is empty in this class, so close has an effect only where a subclass overrides
     * dispose.
     */
    public void close() {
        this.dispose();
    }

    @Override
    public  void dispose(){

    }

    /**
     * -1 means wait on toWaitOn with no time limit.
     */
    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn) {
        return signalAndWait(toSignal, toWaitOn, -1, false);
    }

    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn, TimeSpan timeout, boolean exitContext) {
        // The cast truncates fractional milliseconds, e.g. 2.7 ms becomes 2; anything below -1 or
        // above Integer.MAX_VALUE is rejected before narrowing to int.
        long tm = (long) timeout.getTotalMilliseconds();
        if (-1 <= tm && Integer.MAX_VALUE >= tm) {
            return signalAndWait(toSignal, toWaitOn, (int) tm, exitContext);
        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }

    }

    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn, int millisecondsTimeout, boolean exitContext) {
        if (toSignal == null)
            throw new ArgumentNullException("toSignal");

        if (toWaitOn == null)
            throw new ArgumentNullException("toWaitOn");

        if (-1 > millisecondsTimeout)
            throw new ArgumentOutOfRangeException("millisecondsTimeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");

        // toSignal must be an EventWaitHandle; any other subclass fails this cast with
        // ClassCastException after the null checks.
        EventWaitHandle setter = (EventWaitHandle) toSignal;

        // Signalling comes first, so the timeout bounds only the wait on toWaitOn and set has
        // already run even if that wait times out.
        setter.set();

        return toWaitOn.waitOne(millisecondsTimeout, exitContext);
    }

    /**
     * Waits with no limit for every handle to be released.
     */
    public static boolean waitAll(WaitHandle[] waitHandles) {
        return waitAll(waitHandles, -1, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, int millisecondsTimeout) {
        return waitAll(waitHandles, millisecondsTimeout, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, TimeSpan timeout) {
        return waitAll(waitHandles, timeout, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) {
        // Same truncation and range rule as the TimeSpan overload of signalAndWait.
        long tm = (long) timeout.getTotalMilliseconds();
        if (-1 <= tm && Integer.MAX_VALUE >= tm) {
            return waitAll(waitHandles, (int) tm, exitContext);
        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    /**
     * Returns true only if every handle is released before the timeout, and only then consumes
     * each handle's signal. An empty array gives a shared latch of count 0, so the await returns
     * at once and the result is true.
     */
    public static boolean waitAll(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) {
        if (waitHandles == null) {
            throw new ArgumentNullException("waitHandles");
        }

        // Nulls are rejected before any latch is swapped, so a bad array leaves every handle
        // unchanged.
        for (int index = 0; index < waitHandles.length; ++index) {
            if (waitHandles[index] == null) {
                throw new ArgumentNullException("waitHandle");
            }
        }

        // Only values below -1 fail this check, since an int cannot exceed Integer.MAX_VALUE.
        if (-1 <= millisecondsTimeout && Integer.MAX_VALUE >= millisecondsTimeout) {
            // One count per handle: e.g. three handles with one already released start at 3, drop
            // to 2 in the loop, and the await ends when the other two count the shared latch down.
            CountDownLatch waitLatch = new CountDownLatch(waitHandles.length);
            for (int index = 0; index < waitHandles.length; ++index) {
                synchronized (waitHandles[index].syncLock) {
                    // A latch still at 1 means unreleased; installing the shared latch means
                    // whatever counts down this handle's latch now counts down the shared one.
                    if (waitHandles[index].getLatch().getCount() == 1) {
                        waitHandles[index].latch = waitLatch;
                    } else {
                        // an already released handle counts down at once
                        waitLatch.countDown();
                        waitHandles[index].latch = waitLatch;
                    }
                }
            }
            // A timeout of 0 still awaits one nanosecond, so it acts as a poll; an interrupt
            // becomes InvalidOperationException.
            try {
                // waiting for release
                if (millisecondsTimeout == -1)
                    waitLatch.await();
                else if (millisecondsTimeout == 0)
                    waitLatch.await(1, TimeUnit.NANOSECONDS);
                else
                    waitLatch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);

            } catch (InterruptedException e) {
                throw new InvalidOperationException(e.getMessage());
            }
            // A count above zero means at least one handle was not released before the timeout.
            boolean resignalled = waitLatch.getCount() == 0;
            if (resignalled) {
                for (int index = 0; index < waitHandles.length; ++index) {
                    // autoReset runs while the shared latch is still installed; it replaces the
                    // latch of each handle whose signal it clears, and detachLatch then skips
                    // those handles.
                    waitHandles[index].autoReset();
                }
            }
            // Runs whether or not the wait succeeded, so no handle keeps the shared latch after
            // the call.
            detachLatch(waitHandles, waitLatch);
            return resignalled;

        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    @ReliabilityContractAttribute(
            consistencyGuarantee = 3,
            cer = 1
    )
    public static int waitAny(WaitHandle[] waitHandles) {
        // Waits with no limit for the first handle to be released.
        return waitAny(waitHandles, -1, true);
    }

    @ReliabilityContractAttribute(
            consistencyGuarantee = 3,
            cer = 1
    )
    public static int waitAny(WaitHandle[] waitHandles, int millisecondsTimeout) {
        return waitAny(waitHandles, millisecondsTimeout, true);
    }

    @ReliabilityContractAttribute(
            consistencyGuarantee = 3,
            cer = 1
    )
    public static int waitAny(WaitHandle[] waitHandles, TimeSpan timeout) {
        return waitAny(waitHandles, timeout, true);
    }

    @ReliabilityContractAttribute(
            consistencyGuarantee = 3,
            cer = 1
    )
    public static int waitAny(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) {
        // The TimeSpan is truncated to whole milliseconds and range-checked before it is narrowed
        // to int.
        long tm = (long) timeout.getTotalMilliseconds();
        if (-1 <= tm && Integer.MAX_VALUE >= tm) {
            return waitAny(waitHandles, (int) tm, exitContext);
        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    @ReliabilityContractAttribute(
            consistencyGuarantee = 3,
            cer = 1
    )
    public static int waitAny(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) {
        if (waitHandles == null)
            throw new ArgumentNullException("waitHandles");

        for (int index = 0; index < waitHandles.length; ++index) {
            if (waitHandles[index] == null)
                throw new ArgumentNullException("waitHandle");
        }

        if (-1 <= millisecondsTimeout && Integer.MAX_VALUE >= millisecondsTimeout) {
            // Count 1: the first release among the handles ends the await.
            CountDownLatch waitLatch = new CountDownLatch(1);
            for (int index = 0; index < waitHandles.length; ++index) {
                // an already released handle wins at once
                synchronized (waitHandles[index].syncLock) {
                    // Only handles whose latch is not 0 get the shared latch; e.g. with [a, b] and
                    // b already released, a gets the shared latch and the loop stops at b,
                    // returning 1.
                    if (waitHandles[index].getLatch().getCount() != 0) {
                        waitHandles[index].latch = waitLatch;
                        continue;
                    }
                }
                // Handles before this index already hold the shared latch, so it is taken back
                // before returning.
                detachLatch(waitHandles, waitLatch);
                waitHandles[index].autoReset();// reset and return
                return index;
            }
            try {
                // waiting for release
                if (millisecondsTimeout == -1)
                    waitLatch.await();
                else if (millisecondsTimeout == 0)
                    waitLatch.await(1, TimeUnit.NANOSECONDS);
                else
                    waitLatch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);

            } catch (InterruptedException e) {
                throw new InvalidOperationException(e.getMessage());
            }
            detachLatch(waitHandles, waitLatch);
            // After the await the signaled flags decide the result, not which latch counted down;
            // e.g. if b and c are both signaled the lower index wins and only its signal is
            // consumed.
            for (int index = 0; index < waitHandles.length; ++index) {
                synchronized (waitHandles[index].syncLock) {
                    // signalled from the latching
                    if (waitHandles[index].signaled) {
                        waitHandles[index].autoReset();
                        return index;
                    }
                }
            }
            // Reached on timeout, or when no handle's signaled flag is set at the time of this
            // scan.
            return WaitHandle.WaitTimeout;
        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    public boolean waitOne() {
        return waitOne(-1, false);
    }

    public boolean waitOne(int millisecondsTimeout) {
        return waitOne(millisecondsTimeout, false);
    }

    public boolean waitOne(TimeSpan timeout) {
        return waitOne(timeout, false);
    }

    public boolean waitOne(TimeSpan timeout, boolean exitContext) {
        long tm = (long) timeout.getTotalMilliseconds();
        if (-1 <= tm && Integer.MAX_VALUE >= tm) {
            return waitOne((int) tm, exitContext);
        } else {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    public boolean waitOne(int millisecondsTimeout, boolean exitContext) {
        // Any negative value other than -1 is rejected.
        if (millisecondsTimeout < -1)
            throw new ArgumentOutOfRangeException("timeout");
        if (millisecondsTimeout == -1) {
            // infinite timeout
            synchronized (syncLock) {
                // The loop re-checks the flag after each wakeup, so this wait only ends once
                // signaled is true.
                while (!this.signaled) {
                    try {
                        syncLock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt surfaces as ThreadInterruptedException rather than
                        // InterruptedException.
                        throw new ThreadInterruptedException(e.getMessage());
                    }
                }
                // reset the handle
                this.autoReset();
            }
            return true;
        } else {
            synchronized (syncLock) {
                if (!this.signaled) {
                    // wait signal
                    try {
                        // wait(0) would block with no limit, so a zero timeout uses wait(0, 1), a
                        // minimal timed wait, instead.
                        if (millisecondsTimeout == 0)
                            syncLock.wait(0, 1);
                        else
                            syncLock.wait(millisecondsTimeout);
                        // A single timed wait is made, so the result is the flag as it stands on
                        // waking; it is read before autoReset clears it.
                        boolean wasSignaled = this.signaled;
                        this.autoReset();
                        return wasSignaled;
                    } catch (InterruptedException e) {
                        throw new ThreadInterruptedException(e.getMessage());
                    }
                }
                // already signaled on entry; reset the handle
                this.autoReset();
            }
            return true;

        }
    }

    /**
     * Clears the signal and gives a released handle a fresh count-1 latch, whatever waiterCount.
     */
    final void clearSignal() {
        synchronized (syncLock) {
            signaled = false;
            // A latch still at count 1 is kept, so a shared latch from an unfinished waitAll or
            // waitAny stays attached to this handle.
            if (latch.getCount() == 0) {
                latch = new CountDownLatch(1);
            }
        }
    }

    /**
     * Gives every handle still holding the shared latch its own latch matching its signal.
     */
    private static void detachLatch(WaitHandle[] waitHandles, CountDownLatch shared) {
        for (int index = 0; index < waitHandles.length; ++index) {
            synchronized (waitHandles[index].syncLock) {
                // Identity check: a handle whose latch was replaced during the call, e.g. by
                // autoReset, keeps its new latch.
                if (waitHandles[index].latch == shared) {
                    // A signaled handle gets a count-0 latch, so a later waitAny treats it as
                    // released at once; otherwise it gets count 1.
                    waitHandles[index].latch = new CountDownLatch(waitHandles[index].signaled ? 0 : 1);
                }
            }
        }
    }

    private void autoReset() {
        // consume the signal when no waiter keeps it set
        synchronized (syncLock) {
            if (this.waiterCount == 0 && this.signaled) {
                signaled = false;
                // The fresh count-1 latch replaces whatever the handle held, including a shared
                // latch, which is why detachLatch skips handles reset during waitAll or waitAny.
                CountDownLatch newLatch = new CountDownLatch(1);
                this.latch = newLatch;
            }
        }

    }

}
