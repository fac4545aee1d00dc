/*
 * Exercises the threading layer: threads, the thread pool, one-shot timers, registered waits,
 * event handles, a mutex combined with a monitor, and compressed stacks. Most tests push work onto
 * another thread and then block on a wait handle with a bounded timeout, so a lost signal fails
 * the test instead of hanging it. An AtomicInteger, a synchronized list or a shared array carries
 * the results back to the test thread.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Threading.CompressedStack;
import com.aspose.ms.System.Threading.EventResetMode;
import com.aspose.ms.System.Threading.EventWaitHandle;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.Monitor;
import com.aspose.ms.System.Threading.Mutex;
import com.aspose.ms.System.Threading.SynchronizationLockException;
import com.aspose.ms.System.Threading.Thread;
import com.aspose.ms.System.Threading.ThreadPool;
import com.aspose.ms.System.Threading.ThreadStart;
import com.aspose.ms.System.Threading.Timer;
import com.aspose.ms.System.Threading.TimerCallback;
import com.aspose.ms.System.Threading.WaitCallback;
import com.aspose.ms.System.Threading.WaitHandle;
import com.aspose.ms.System.Threading.WaitOrTimerCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

/** Threads, the pool, timers and the wait handles. */
class ThreadingTest {

    @Test
    void threadsPoolTimerAndHandles() throws Exception {
        // The counter accumulates across all three stages, so each assertion checks the running
        // sum: 1 from the thread, plus 10 from the pool item gives 11, plus 100 from the timer
        // gives 111.
        AtomicInteger n = new AtomicInteger();
        Thread t = new Thread(new ThreadStart() { public void invoke() { n.incrementAndGet(); } });
        t.start();
        // join makes the increment happen before the assertion; without it the read would race the
        // started thread.
        t.join();
        assertEquals(1, n.get());

        ManualResetEvent done = new ManualResetEvent(false);
        ThreadPool.queueUserWorkItem(new WaitCallback() {
            public void invoke(Object state) { n.addAndGet((Integer) state); done.set(); }
        }, 10);
        // waitOne(5000) returns false on timeout rather than throwing, so assertTrue turns a
        // missing signal into a test failure.
        assertTrue(done.waitOne(5000));
        assertEquals(11, n.get());

        EventWaitHandle auto = new EventWaitHandle(false, EventResetMode.AutoReset);
        Timer timer = new Timer(new TimerCallback() {
            public void invoke(Object state) { n.addAndGet(100); auto.set(); }
        }, null, 10, 0);
        assertTrue(auto.waitOne(5000));
        assertFalse(auto.waitOne(50)); // an auto-reset handle lets one waiter through
        // The timer is disposed before the final count is checked.
        timer.dispose();
        assertEquals(111, n.get());
    }

    @Test
    void oneShotWaitWithoutTimeoutRunsOnceOnTheSignal() throws InterruptedException {
        EventWaitHandle go = new EventWaitHandle(false, EventResetMode.AutoReset);
        ManualResetEvent ran = new ManualResetEvent(false);
        List<Boolean> timedOut = Collections.synchronizedList(new ArrayList<>());
        ThreadPool.registerWaitForSingleObject(go, new WaitOrTimerCallback() {
            public void invoke(Object state, boolean t) { timedOut.add(t); ran.set(); }
        }, null, -1, true);
        assertFalse(ran.waitOne(100)); // -1 never times out
        go.set();
        assertTrue(ran.waitOne(5000));
        // A second signal after the one-shot run must not call the callback again; the sleep gives
        // a stray run time to appear, and the list must still hold only the false from the first
        // run.
        go.set();
        java.lang.Thread.sleep(100);
        assertEquals(List.of(false), timedOut);
    }

    @Test
    void waitAllAndWaitAnySeeOnlyRealSignalsAfterAWait() {
        ManualResetEvent a = new ManualResetEvent(false);
        ManualResetEvent b = new ManualResetEvent(false);
        // Neither handle is ever set, so waitAll times out; repeating it checks that the first
        // timed-out wait leaves nothing behind that lets the second one succeed.
        assertFalse(WaitHandle.waitAll(new WaitHandle[] {a, b}, 20));
        assertFalse(WaitHandle.waitAll(new WaitHandle[] {a, b}, 20));
        EventWaitHandle c = new EventWaitHandle(false, EventResetMode.AutoReset);
        ThreadPool.queueUserWorkItem(new WaitCallback() {
            public void invoke(Object state) { Thread.sleep(50); c.set(); }
        });
        ManualResetEvent d = new ManualResetEvent(false);
        // waitAny returns the array index of the signalled handle, so c at position 1 gives 1; d
        // stays unset for the whole test.
        assertEquals(1, WaitHandle.waitAny(new WaitHandle[] {d, c}, 5000));
        // WaitTimeout is what waitAny returns when no handle is signalled within the timeout.
        assertEquals(WaitHandle.WaitTimeout, WaitHandle.waitAny(new WaitHandle[] {d}, 20));
    }

    @Test
    void mutexAndMonitorExcludeEachOther() throws Exception {
        Mutex mutex = new Mutex();
        Object lock = new Object();
        // A one-element array lets the anonymous class change the count, since captured locals
        // must be effectively final.
        int[] count = {0};
        Thread[] threads = new Thread[4];
        // Four threads doing 500 guarded increments each reach 2000 only if no increment is lost.
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(new ThreadStart() { public void invoke() {
                for (int k = 0; k < 500; k++) {
                    mutex.waitOne();
                    Monitor.enter(lock);
                    // The finally block releases in reverse order of acquisition, monitor first
                    // and then mutex, so both are freed even if the increment throws.
                    try { count[0]++; } finally { Monitor.exit(lock); mutex.releaseMutex(); }
                }
            } });
            threads[i].start();
        }
        for (Thread x : threads) {
            x.join();
        }
        assertEquals(2000, count[0]);
        // The test thread does not hold the monitor here, so exiting it must raise
        // SynchronizationLockException.
        assertThrows(SynchronizationLockException.class, () -> Monitor.exit(lock));
    }

    @Test
    void compressedStackRunLeavesNoStackBehind() {
        CompressedStack cs = new CompressedStack(new StackTraceElement[] {new StackTraceElement("A", "b", "A.java", 1)});
        // The callback does nothing; only the thread's compressed stack after run is checked.
        CompressedStack.run(cs, state -> { }, null);
        assertNull(Thread.getCurrentThread().getCompressedStack(), "the thread had no stack before run");
    }
}
