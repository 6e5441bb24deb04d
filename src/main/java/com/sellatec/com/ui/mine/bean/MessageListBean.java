package com.sellatec.com.ui.mine.bean;

import java.util.List;

/**
 * Reply of the official message list: each message carries a Base64 protobuf body of its type.
 */
public class MessageListBean {

    private RspBean rsp;

    public RspBean getRsp() {
        return rsp;
    }

    public static class RspBean {
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public static class MsgListBean {
            /** 1 is a notice, 2 a tip. */
            private int type;
            private String body;
            private long timeUnixUtc;
            private long seq;

            public int getType() {
                return type;
            }

            public String getBody() {
                return body;
            }

            public long getTimeUnixUtc() {
                return timeUnixUtc;
            }

            public long getSeq() {
                return seq;
            }
        }
    }
}
