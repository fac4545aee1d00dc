/*
 * Worker loop for one registered wait. Holding the wait object's monitor, it waits for the handle
 * to signal, clears the item's timed-out flag, and runs it. It repeats this until the item is
 * cancelled, then removes the item from its owner's registrations.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

class QueueWorker implements PatternContext
{
    final WaitHandle waitObject;
    final WaitRegistration workItem;
    final WaitRegistry owner;

    QueueWorker(WaitRegistry owner, WaitHandle waitObject, WaitRegistration workItem)
    {
        this.owner = owner;
        this.waitObject = waitObject;
        this.workItem = workItem;
    }

    public void run()
    {
        synchronized (waitObject)
        {
            while (workItem != null && waitObject != null && !workItem.isCancelled())
            {
                waitObject.waitForSignal();
                // The wake came from a signal rather than a timeout, so the flag is cleared before
                // each run.
                workItem.setTimedOut(false);
                workItem.run();
            }
            if (workItem != null)
                WaitRegistry.getRegistrations(owner).remove(workItem);
        }
    }
}
