package com.sellatec.com.ui.livingroom.bean;

/**
 * A plain room line: who said it, at which level, and what.
 */
public class SimpleMsgBean {

    private String nick;
    private int level;
    private String content;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
