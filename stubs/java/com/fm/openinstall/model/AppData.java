// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData() {
        this("", "");
    }

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    /** The channel code. */
    public String getChannel() {
        return channel;
    }

    /** The custom data, a JSON text. */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
