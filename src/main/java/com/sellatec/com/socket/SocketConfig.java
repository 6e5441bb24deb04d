/*
 * Holds no state or behaviour; its only member is an empty constructor.
 */
package com.sellatec.com.socket;

public class SocketConfig {

    public SocketConfig() {

    }
}
