package com.aspose.ms.System.Net.Sockets;

/**
 * Whether a socket lingers on close to send pending data, and for how many seconds.
 */
public class LingerOption {

    private boolean enabled;
    private int lingerTime;

    public LingerOption(boolean enable, int seconds) {
        this.enabled = enable;
        this.lingerTime = seconds;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public int getLingerTime() {
        return lingerTime;
    }

    public void setLingerTime(int value) {
        lingerTime = value;
    }
}
