/*
 * Holds one socket message as a raw byte array with int cmd and ret fields. All three are set in
 * the constructor and replaceable by setters. The array is kept by reference, not copied.
 */
package com.sellatec.com.socket.bean;

public class IMMsgBean1007 {
  private byte[] messagebyte;
  private int cmd;
  private int ret;

  public IMMsgBean1007(byte[] messagebyte, int cmd, int ret) {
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
