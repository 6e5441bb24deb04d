/*
 * Holds one socket message as a raw byte array plus two int fields, cmd and ret. All three are set
 * in the constructor and can be replaced through setters. The array is stored by reference, never
 * copied.
 */
package com.sellatec.com.socket.bean;

public class IMMsgBean {

    private byte[] messagebyte;
    private int cmd;
    private int ret;

    public IMMsgBean(byte[] messagebyte, int cmd, int ret) {
        this.messagebyte = messagebyte;
        this.cmd = cmd;
        this.ret = ret;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getMessagebyte() {
        return messagebyte;
    }

    public int getRet() {
        return ret;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setMessagebyte(byte[] messagebyte) {
        this.messagebyte = messagebyte;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
