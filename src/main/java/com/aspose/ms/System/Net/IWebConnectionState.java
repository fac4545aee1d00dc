package com.aspose.ms.System.Net;

/**
 * The busy/idle state of one connection of a WebConnectionGroup.
 */
interface IWebConnectionState {

    WebConnectionGroup getGroup();

    /// Marks the connection busy; false if it already was.
    boolean trySetBusy();

    void setIdle();
}
