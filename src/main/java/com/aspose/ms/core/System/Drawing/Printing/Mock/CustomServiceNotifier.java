/*
 * Runs a daemon thread that starts when it is constructed. The thread wakes every poll period, or
 * earlier through wake, and compares the service's attributes with the set it saw last. It sends
 * one PrintServiceAttributeEvent holding the new or changed values to every listener registered at
 * that moment. The listener list and the stopped and woken flags are all guarded by this object's
 * monitor, and stopNotifier ends the loop.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import java.util.ArrayList;
import java.util.List;

import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeEvent;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Watches the attributes of a print service on a daemon thread and tells the listeners which ones
 * changed; wake makes it look at once instead of at the next poll.
 */
public class CustomServiceNotifier extends Thread {
    /**
     * The poll period is 15000 ms, or 15 seconds.
     */
    private static final long POLL_MILLIS = 15000;

    private final CustomPrintService service;
    private final List<PrintServiceAttributeListener> listeners = new ArrayList<>();
    private PrintServiceAttributeSet lastSet;
    private boolean stopped;
    private boolean woken;

    CustomServiceNotifier(CustomPrintService service) {
        super("CustomServiceNotifier " + service.getName());
        this.service = service;
        // The set present at construction is the baseline, so the first look reports what changed
        // since then.
        this.lastSet = service.getAttributes();
        setDaemon(true);
        // The thread starts from the constructor. Because it is a daemon, it does not keep the JVM
        // alive.
        start();
    }

    void addListener(PrintServiceAttributeListener listener) {
        synchronized (this) {
            // Null listeners and listeners already present are ignored.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    void removeListener(PrintServiceAttributeListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    boolean isEmpty() {
        synchronized (this) {
            return listeners.isEmpty();
        }
    }

    void stopNotifier() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
    }

    void wake() {
        synchronized (this) {
            woken = true;
            notifyAll();
        }
    }

    public void run() {
        while (true) {
            List<PrintServiceAttributeListener> targets;
            synchronized (this) {
                try {
                    // The wait is skipped when wake or stopNotifier ran before the thread got
                    // here. A timeout or a spurious return also leads to a check.
                    if (!woken && !stopped) {
                        wait(POLL_MILLIS);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the thread for good.
                    return;
                }
                if (stopped) {
                    return;
                }
                // The flag is cleared before checking, so a wake that arrives during the check
                // causes one more round.
                woken = false;
                targets = new ArrayList<>(listeners);
            }
            PrintServiceAttributeSet changed = changedAttributes();
            if (changed.isEmpty()) {
                continue;
            }
            PrintServiceAttributeEvent event = new PrintServiceAttributeEvent(service, changed);
            for (PrintServiceAttributeListener listener : targets) {
                listener.attributeUpdate(event);
            }
        }
    }

    /**
     * The attributes whose value differs from the last look, which then becomes the current set.
     */
    private PrintServiceAttributeSet changedAttributes() {
        PrintServiceAttributeSet current = service.getAttributes();
        PrintServiceAttributeSet changed = new HashPrintServiceAttributeSet();
        for (Attribute attribute : current.toArray()) {
            // containsValue compares values, so only attributes that are new or have a new value
            // are reported. A category that disappeared produces no entry.
            if (!lastSet.containsValue(attribute)) {
                changed.add((PrintServiceAttribute) attribute);
            }
        }
        // The current set becomes the baseline even when nothing changed.
        lastSet = current;
        return changed;
    }
}
