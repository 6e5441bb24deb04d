/*
 * Plain holder for one live room's fields, stored through setters and read through getters with no
 * checks. Until they are set, strings are null, numbers are 0 and the follow flag is false.
 */
package com.sellatec.com.ui.livingroom.bean;

/**
 * 直播间的数据bean
 */
public class RoomMsgBean {
    private String nick;

    /**
     * The field is spelled vivewers, and its accessor pair getVivewers/setVivewers follows that
     * spelling, so any code looking up the property by name must use the same spelling.
     */
    private int vivewers;

    private boolean isfollow;

    private String city;

    private String head;

    /**
     * id is a String while uid and roomid are int, so the three cannot be swapped for one another
     * without conversion.
     */
    private String id;

    private int livestate;

    private int avflag;

    private String stream_url;

    private int gender;

    private String theme;

    private int uid;

    private int roomid;

    public void setNick(String nick){
        this.nick = nick;
    }
    public String getNick(){
        return this.nick;
    }
    public void setVivewers(int vivewers){
        this.vivewers = vivewers;
    }
    public int getVivewers(){
        return this.vivewers;
    }
    public void setIsfollow(boolean isfollow){
        this.isfollow = isfollow;
    }
    /**
     * The boolean getter is named isfollow(), the same as the field, rather than an "is" prefix on
     * a capitalised name.
     */
    public boolean isfollow(){
        return this.isfollow;
    }
    public void setCity(String city){
        this.city = city;
    }
    public String getCity(){
        return this.city;
    }
    public void setHead(String head){
        this.head = head;
    }
    public String getHead(){
        return this.head;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setLivestate(int livestate){
        this.livestate = livestate;
    }
    public int getLivestate(){
        return this.livestate;
    }
    public void setAvflag(int avflag){
        this.avflag = avflag;
    }
    public int getAvflag(){
        return this.avflag;
    }
    public void setStream_url(String stream_url){
        this.stream_url = stream_url;
    }
    public String getStream_url(){
        return this.stream_url;
    }
    public void setGender(int gender){
        this.gender = gender;
    }
    public int getGender(){
        return this.gender;
    }
    public void setTheme(String theme){
        this.theme = theme;
    }
    public String getTheme(){
        return this.theme;
    }
    public void setUid(int uid){
        this.uid = uid;
    }
    public int getUid(){
        return this.uid;
    }
    public void setRoomid(int roomid){
        this.roomid = roomid;
    }
    public int getRoomid(){
        return this.roomid;
    }



}
