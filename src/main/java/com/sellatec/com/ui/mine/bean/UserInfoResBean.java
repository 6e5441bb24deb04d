/*
 * Holds a user's profile, including avatar strings, levels, text fields, three AvatarFrameBean
 * items and a few nullable flags, and moves it through an Android Parcel. Primitive and string
 * fields are written first, then follow, userId and isAdmin as boxed values, then the three frame
 * objects, and the Parcel constructor reads in exactly that order through CREATOR. The getters for
 * the three frames and the parcel writer both substitute a new empty AvatarFrameBean for a null
 * one, so frame values come back non-null after a round trip.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.sellatec.com.ui.livingroom.live.bean.AvatarFrameBean;

public class UserInfoResBean implements Parcelable {
    private String avatar;
    private String avatarBig;
    private String nickname;
    /**
     * id is a boxed Long but is parcelled with writeLong, which unboxes it, so it must be non-null
     * whenever the bean is written.
     */
    private Long id;
    private int gender;
    private String sign;
    private String country;
    private int age;
    private String birthday;
    private int userLevel;
    private int anchorLevel;
    private String photoAlbum;
    private AvatarFrameBean prettyNumber;
    private AvatarFrameBean avatarFrame;
    private AvatarFrameBean car;
    /**
     * follow, userId and isAdmin may stay null: they are parcelled with writeValue, which records
     * a null marker, and read back with readValue casts.
     */
    private Boolean follow;
    private Long userId;
    private Boolean isAdmin;

    /**
     * Protected, so code outside this package and its subclasses cannot call it directly.
     */
    protected UserInfoResBean() {
    }

    public Boolean getAdmin() {
        return isAdmin;
    }

    public int getAge() {
        return age;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarBig() {
        return avatarBig;
    }

    public AvatarFrameBean getAvatarFrame() {
        // Returns a new empty object on each call while the field is null, as getCar and
        // getPrettyNumber do, so changes made to that returned object are not kept in this bean;
        // the setter must be used to store one.
        return avatarFrame == null ? new AvatarFrameBean() : avatarFrame;
    }

    public String getBirthday() {
        return birthday;
    }

    public AvatarFrameBean getCar() {
        return car == null ? new AvatarFrameBean() : car;
    }

    public String getCountry() {
        return country;
    }

    public Boolean getFollow() {
        return follow;
    }

    public int getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public AvatarFrameBean getPrettyNumber() {
        return prettyNumber == null ? new AvatarFrameBean() : prettyNumber;
    }

    public String getSign() {
        return sign;
    }

    public Long getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBig(String avatarBig) {
        this.avatarBig = avatarBig;
    }

    public void setAvatarFrame(AvatarFrameBean avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCar(AvatarFrameBean car) {
        this.car = car;
    }



    public void setCountry(String country) {
        this.country = country;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public void setPrettyNumber(AvatarFrameBean prettyNumber) {
        this.prettyNumber = prettyNumber;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below.
        dest.writeString(this.avatar);
        dest.writeString(this.avatarBig);
        dest.writeString(this.nickname);
        dest.writeLong(this.id);
        dest.writeInt(this.gender);
        dest.writeString(this.sign);
        dest.writeString(this.country);
        dest.writeInt(this.age);
        dest.writeString(this.birthday);
        dest.writeInt(this.userLevel);
        dest.writeInt(this.anchorLevel);
        dest.writeString(this.photoAlbum);
        // writeValue writes a type tag before each value, which lets the reader return null or the
        // boxed Boolean or Long.
        dest.writeValue(this.follow);
        dest.writeValue(this.userId);
        dest.writeValue(this.isAdmin);
        try {
            // A null frame is replaced by a fresh AvatarFrameBean so the reader finds a parcelable
            // in each of the three slots, in the order car, prettyNumber, avatarFrame.
            dest.writeParcelable(car == null ? new AvatarFrameBean(): car, flags);
            dest.writeParcelable(prettyNumber == null ? new AvatarFrameBean(): prettyNumber, flags);
            dest.writeParcelable(avatarFrame == null ? new AvatarFrameBean(): avatarFrame, flags);
        } catch (NullPointerException e) {
            Log.e("Error", "NullPointerException: ${e.message}", e);
        }
    }

    protected UserInfoResBean(Parcel in) {
        this.avatar = in.readString();
        this.avatarBig = in.readString();
        this.nickname = in.readString();
        // readLong fills the boxed id by autoboxing, so a rebuilt bean always has a non-null id.
        this.id = in.readLong();
        this.gender = in.readInt();
        this.sign = in.readString();
        this.country = in.readString();
        this.age = in.readInt();
        this.birthday = in.readString();
        this.userLevel = in.readInt();
        this.anchorLevel = in.readInt();
        this.photoAlbum = in.readString();
        // The casts match the types written; readValue returns null where null was written.
        this.follow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.isAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Same order as written in writeToParcel
        this.car = in.readParcelable(AvatarFrameBean.class.getClassLoader());
        this.prettyNumber = in.readParcelable(AvatarFrameBean.class.getClassLoader());
        this.avatarFrame = in.readParcelable(AvatarFrameBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoResBean> CREATOR = new Parcelable.Creator<UserInfoResBean>() {
        @Override
        public UserInfoResBean createFromParcel(Parcel source) {
            return new UserInfoResBean(source);
        }

        @Override
        public UserInfoResBean[] newArray(int size) {
            return new UserInfoResBean[size];
        }
    };
}
