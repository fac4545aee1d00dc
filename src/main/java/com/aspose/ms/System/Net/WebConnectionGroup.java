package com.aspose.ms.System.Net;

import com.aspose.ms.System.Collections.Queue;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections of a ServicePoint, up to the service point's
 * connection limit, and the queue of requests that wait for one of them.
 */
class WebConnectionGroup {

    private final ServicePoint sPoint;
    private final List<ConnectionState> connections = new ArrayList<ConnectionState>();
    private final Queue queue = new Queue();

    WebConnectionGroup(ServicePoint sPoint) {
        this.sPoint = sPoint;
    }

    Queue getQueue() {
        return queue;
    }

    /**
     * An idle connection, else a new one while under the limit, else the first connection (whose
     * enqueueRequest then queues the request).
     */
    synchronized WebConnection getConnection() {
        for (ConnectionState cs : connections) {
            if (!cs.busy) {
                return cs.connection;
            }
        }
        if (connections.isEmpty() || connections.size() < sPoint.getConnectionLimit()) {
            ConnectionState cs = new ConnectionState(this);
            connections.add(cs);
            return cs.connection;
        }
        return connections.get(0).connection;
    }

    private final class ConnectionState implements IWebConnectionState {
        final WebConnectionGroup group;
        final WebConnection connection;
        boolean busy;

        ConnectionState(WebConnectionGroup group) {
            this.group = group;
            this.connection = new WebConnection(this, sPoint);
        }

        @Override
        public WebConnectionGroup getGroup() {
            return group;
        }

        @Override
        public boolean trySetBusy() {
            synchronized (group) {
                if (busy) {
                    return false;
                }
                busy = true;
                return true;
            }
        }

        @Override
        public void setIdle() {
            synchronized (group) {
                busy = false;
            }
        }
    }
}
