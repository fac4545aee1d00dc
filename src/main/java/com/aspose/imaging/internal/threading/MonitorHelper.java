package com.aspose.imaging.internal.threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.TimeSpan;

/**
 * Other methods here translate InterruptedException into ThreadInterruptedException. Apart from
 * the single-argument await and pulse, they also translate IllegalMonitorStateException into
 * SynchronizationLockException.
 */
public class MonitorHelper {
    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @throws ThreadInterruptedException
     */
    public static void await(Object obj) {
    	// This does not synchronize on obj. The caller must already hold obj's monitor, or
    	// IllegalMonitorStateException escapes untranslated.
    	if (obj == null) {
			throw new ArgumentNullException("obj");
		}
    	
        try {
            obj.wait();
        } catch (InterruptedException e) {
            throw new ThreadInterruptedException(e.getMessage());
        }

    }


    /**
     * Notify any thread waiting on this object.
     *
     * @param obj
     * 		The monitor object
     */
    public static void pulse(Object obj) {
    	if (obj == null) {
			throw new ArgumentNullException("obj");
		}
    	
        // As with await(Object), the caller must hold obj's monitor.
        obj.notify();
    }

    /**
     * Notify any thread waiting on this object.
     *
     * @param obj
     * 		The monitor object
     */
    public static void pulseSynchronized(Object obj) {
    	if (obj == null) {
			throw new ArgumentNullException("obj");
		}
    	
        try {
            // The monitor is taken here and synchronized is reentrant, so this works whether or
            // not the caller already holds obj.
            synchronized (obj) {
              obj.notify();
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    public static void pulseAll(Object obj) {
    	if (obj == null) {
			throw new ArgumentNullException("obj");
		}
    	
        try {
            synchronized (obj) {
              obj.notifyAll();
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @return 
     * 		Always true
     * @throws ThreadInterruptedException
     */
    public static boolean awaitForever(Object obj) {
        return await(obj, -1, false);
    }

    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @param timeout
     * 		Timeout in milliseconds, -1 waits forever
     * @return 
     * 		Always true
     * @throws ThreadInterruptedException
     */
    public static boolean await(Object obj, int timeout) {
        return await(obj, timeout, false);
    }

    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @param timeout
     * 		Timeout
     * @return 
     * 		Always true
     * @throws ThreadInterruptedException
     */
    public static boolean await(Object obj, TimeSpan timeout) {
        long millis = (long) timeout.getTotalMilliseconds();
        // Limiting millis to -1..Integer.MAX_VALUE keeps the int cast below from truncating.
        if (millis < -1 || millis > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("timeout");
        }
        return await(obj, (int) millis, false);
    }

    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @param timeout
     * 		Timeout in milliseconds, -1 waits forever
     * @param exitContext this param is not used in java solution
     * @return 
     * 		Always true
     * @throws ThreadInterruptedException
     */
    public static boolean await(Object obj, int timeout, boolean exitContext) {
    	if (obj == null) {
			throw new ArgumentNullException("obj");
		}
    	
    	// -1 means wait forever, and values below it are rejected.
    	if (timeout < -1) {
			throw new ArgumentOutOfRangeException("timeout");
		}
    	
        boolean success = true;

        try {
	        synchronized (obj) {
	        	// wait releases every hold the thread has on obj, including outer holds by the
	        	// caller, and retakes them before returning.
	        	if (timeout == -1) {
	        		obj.wait();
	        	}
	        	else if (timeout == 0) {
	        		// wait(0, 0) would block indefinitely. A nonzero nanos value turns a zero
	        		// timeout into a bounded wait.
	        		obj.wait(0, 1);
	        	}
	        	else {
	        		obj.wait(timeout, 1);
	        	}
	        }
        } catch (InterruptedException ie) {
            throw new ThreadInterruptedException(ie.getMessage());
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }

        // The result is true whether the wait ended by notify, by timeout or spuriously.
        return success;
    }

    /**
     * Relase the lock temporarily until the same thread will be awakened
     *
     * @param obj
     * 		The monitor object
     * @param timeout
     * 		Timeout
     * @param exitContext this param is not used in java solution
     * @return 
     * 		Always true
     * @throws ThreadInterruptedException
     */
    public static boolean await(Object obj, TimeSpan timeout, boolean exitContext) {
    	long millis = (long) timeout.getTotalMilliseconds();
		if (millis < -1 || millis > Integer.MAX_VALUE) {
			throw new ArgumentOutOfRangeException("timeout");
		}

		return await(obj, (int) millis, exitContext);
    }
}
