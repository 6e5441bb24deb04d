/*
 * Holds a user-info response: an error code, an error message and a list of user records. Each
 * record carries profile, level, social-count, gift, currency, room and VIP fields, plus nested
 * tag lists and a nested response object. Gson annotations map some JSON keys onto fields with
 * other names, and the no-argument constructors let Gson build the objects. The same objects can
 * also pass between Android components as Parcelables. Each writeToParcel writes fields in a fixed
 * order, and the matching Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order, so the two sequences must always be edited together.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level object holding the response's error code, its message and the list of DataBean
 * records.
 */
public class UserInfoBean extends BaseParcelableBean {

    private List<DataBean> data;
    private int errcode;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel passes the
     * Parcel to the protected constructor, which must read exactly what writeToParcel wrote.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Used for direct construction and by Gson. It leaves errcode at 0 and errmsg and data at null
     * until they are set.
     */
    public UserInfoBean() {

    }

    /**
     * Writes errcode, errmsg, then data. writeList stores the list size and then each element with
     * a type marker, so each DataBean element is written through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        dest.writeList(this.data);
    }

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in writeToParcel's order. data is set to a fresh list before readList fills it,
     * so a null list comes back as an empty one. For example, a bean written with data == null is
     * read back with data.size() == 0. The DataBean class loader lets readList resolve DataBean's
     * CREATOR for each element.
     */
    protected UserInfoBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable {

        private long uid;
        private String nick;
        private String head;
        private int gender;
        private int vip;
        private int lv;
        private int exp;
        private int anchor_lv;
        private int anchor_exp;
        private int friends;
        private int follows;
        private int coinSellerLevel;
        private int fans;
        /**
         * Boxed, so it stays null when the JSON has no value for it, while the primitive counters
         * default to 0. A null here is why the parcel code writes it with writeValue.
         */
        private Double integral;
        private boolean isAnchor;     //主播true/非主播false
        private boolean bd;
        private int gift_send_cnt;
        private int gift_recv_cnt;  //收礼数量
        private int gold;
        private int starid;
        private long diamonds;
        private int money;
        /**
         * Starts as an empty string, so a record built through the no-argument constructor has a
         * non-null city when the JSON omits the key.
         */
        private String city = "";
        /**
         * Gson fills isfollow from the JSON key follow, not from the field name.
         */
        @SerializedName("follow")
        private boolean isfollow;
        private boolean isonline;
        private int isidle;
        /**
         * Gson fills chat_room_id from the JSON key roomId.
         */
        @SerializedName("roomId")
        private long chat_room_id;
        private int user_count;
        private int headwearId;
        private int rideId;
        private TagsBean tags;
        private int question_count;
        private int answer_count;
        private String  personal_status;
        private String birthday;
        private int call_price;
        private List<String> album;
        private int   anchorType;
        private boolean coinSeller;
        /**
         * This field is separate from gift_send_cnt, and GiftRecvCnt is likewise separate from
         * gift_recv_cnt. Each has its own JSON key, accessors and parcel slot, so setting one
         * never changes the other.
         */
        private long  GiftSendCnt;
        private long  GiftRecvCnt;
        private int    permission;
        /**
         * Kept as a String, so the JSON value is stored as text with no numeric parsing here.
         */
        @SerializedName("balance")
        private String    balance;
        /**
         * Gson fills userInfoRep from the key userInfoRespVO, and its accessors are named after
         * that key rather than after the field.
         */
        @SerializedName("userInfoRespVO")
        private UserInfoResBean    userInfoRep;
        private int    uniqueIdType;
        private int    unique_prod_id;//靓号产品id
        private int    unique_id;
        private int    vipProdId;
        private boolean vipExpired;

        /**
         * Gson uses this constructor, so field initializers such as city's empty string take
         * effect before the JSON values are applied.
         */
        public DataBean() {

        }

        public boolean isVipExpired() {
            return vipExpired;
        }

        public void setVipExpired(boolean vipExpired) {
            this.vipExpired = vipExpired;
        }

        public int getVipProdId() {
            return vipProdId;
        }

        public void setVipProdId(int vipProdId) {
            this.vipProdId = vipProdId;
        }

        public UserInfoResBean getUserInfoRespVO() {
            return userInfoRep;
        }

        public void setUserInfoRespVO(UserInfoResBean userInfoRep) {
            this.userInfoRep = userInfoRep;
        }

        public int getUniqueIdType() {
            return uniqueIdType;
        }

        public void setUniqueIdType(int uniqueIdType) {
            this.uniqueIdType = uniqueIdType;
        }

        public int getUnique_prod_id() {
            return unique_prod_id;
        }

        public void setUnique_prod_id(int unique_prod_id) {
            this.unique_prod_id = unique_prod_id;
        }

        public int getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(int unique_id) {
            this.unique_id = unique_id;
        }

        public boolean isCoinSeller() {
            return coinSeller;
        }

        public void setCoinSeller(boolean coinSeller) {
            this.coinSeller = coinSeller;
        }

        public int getAnchorType() {
            return anchorType;
        }

        public void setAnchorType(int anchorType) {
            this.anchorType = anchorType;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public int getCall_price() {
            return call_price;
        }

        public void setCall_price(int call_price) {
            this.call_price = call_price;
        }

        public String getPersonal_status() {
            return personal_status;
        }

        public void setPersonal_status(String personal_status) {
            this.personal_status = personal_status;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }



        public int getIsidle() {
            return isidle;
        }

        public void setIsidle(int isidle) {
            this.isidle = isidle;
        }

        /**
         * isIsonline and getIsonline both return the same isonline field.
         */
        public boolean isIsonline() {
            return isonline;
        }

        public boolean getIsonline() {
            return isonline;
        }

        public void setIsonline(boolean isonline) {
            this.isonline = isonline;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getAnchor_lv() {
            return anchor_lv;
        }

        public void setAnchor_lv(int anchor_lv) {
            this.anchor_lv = anchor_lv;
        }

        public int getAnchor_exp() {
            return anchor_exp;
        }

        public void setAnchor_exp(int anchor_exp) {
            this.anchor_exp = anchor_exp;
        }

        public int getFriends() {
            return friends;
        }

        public void setFriends(int friends) {
            this.friends = friends;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public int getCoinSellerLevel() {
            return coinSellerLevel;
        }

        public void setCoinSellerLevel(int coinSellerLevel) {
            this.coinSellerLevel = coinSellerLevel;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public Double getIntegral() {
            return integral;
        }

        public void setIntegral(Double integral) {
            this.integral = integral;
        }

        public boolean isAnchor() {
            return isAnchor;
        }

        public void setAnchor(boolean anchor) {
            isAnchor = anchor;
        }

        public boolean isBd() {
            return bd;
        }

        public void setBd(boolean bd) {
            this.bd = bd;
        }

        public int getGift_send_cnt() {
            return gift_send_cnt;
        }

        public void setGift_send_cnt(int gift_send_cnt) {
            this.gift_send_cnt = gift_send_cnt;
        }

        public int getGift_recv_cnt() {
            return gift_recv_cnt;
        }

        public void setGift_recv_cnt(int gift_recv_cnt) {
            this.gift_recv_cnt = gift_recv_cnt;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public long getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(long diamonds) {
            this.diamonds = diamonds;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }


        public long getChat_room_id() {
            return chat_room_id;
        }

        public void setChat_room_id(long chat_room_id) {
            this.chat_room_id = chat_room_id;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }

        public int getHeadwearId() {
            return headwearId;
        }

        public void setHeadwearId(int headwearId) {
            this.headwearId = headwearId;
        }

        public int getRideId() {
            return rideId;
        }

        public void setRideId(int rideId) {
            this.rideId = rideId;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public long getGiftSendCnt() {
            return GiftSendCnt;
        }

        public void setGiftSendCnt(long giftSendCnt) {
            GiftSendCnt = giftSendCnt;
        }

        public long getGiftRecvCnt() {
            return GiftRecvCnt;
        }

        public void setGiftRecvCnt(long giftRecvCnt) {
            GiftRecvCnt = giftRecvCnt;
        }

        public TagsBean getTags() {
            return tags;
        }

        public void setTags(TagsBean tags) {
            this.tags = tags;
        }

        /**
         * Holds two string lists, occ and eval, parceled in that order. writeStringList writes a
         * null list as length -1 and createStringArrayList turns that back into null, so a null
         * list is still null after a round trip.
         */
        public static class TagsBean implements Parcelable {
            private List<String> occ;
            private List<String> eval;

            public List<String> getEval() {
                return eval;
            }

            public List<String> getOcc() {
                return occ;
            }

            public void setEval(List<String> eval) {
                this.eval = eval;
            }

            public void setOcc(List<String> occ) {
                this.occ = occ;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(this.occ);
                dest.writeStringList(this.eval);
            }

            public TagsBean() {
            }

            /**
             * Must read occ before eval to match writeToParcel. Each call returns a new ArrayList,
             * or null when the stored length is negative.
             */
            public TagsBean(Parcel in) {
                occ = in.createStringArrayList();
                eval = in.createStringArrayList();
            }

            /**
             * Used by DataBean's readParcelable call to rebuild tags.
             */
            public static final Parcelable.Creator<TagsBean> CREATOR = new Parcelable.Creator<TagsBean>() {
                @Override
                public TagsBean createFromParcel(Parcel source) {
                    return new TagsBean(source);
                }

                @Override
                public TagsBean[] newArray(int size) {
                    return new TagsBean[size];
                }
            };
        }

        /**
         * Returns 0 because no field here holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Used both when a DataBean is unparceled directly and when UserInfoBean's readList
         * rebuilds its list elements.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A Parcel stores no field names, only values in sequence, so this order must match the
         * Parcel constructor field for field. Adding a field means adding one write here and one
         * read at the same position there, for example by appending both after userInfoRep.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeString(this.nick);
            dest.writeString(this.head);
            dest.writeInt(this.gender);
            dest.writeInt(this.vip);
            dest.writeInt(this.lv);
            dest.writeInt(this.exp);
            dest.writeInt(this.anchor_lv);
            dest.writeInt(this.anchor_exp);
            dest.writeInt(this.friends);
            dest.writeInt(this.follows);
            dest.writeInt(this.coinSellerLevel);
            dest.writeInt(this.fans);
            // writeValue records a type marker with the value, so a null integral is written as
            // null and read back as null.
            dest.writeValue(this.integral);
            // A boolean goes in as one byte, 1 for true and 0 for false. The reader treats any
            // nonzero byte as true.
            dest.writeByte((byte) (this.isAnchor ? 1 : 0));
            dest.writeByte((byte) (this.bd ? 1 : 0));
            dest.writeInt(this.gift_send_cnt);
            dest.writeInt(this.gift_recv_cnt);
            dest.writeInt(this.gold);
            dest.writeInt(this.starid);
            dest.writeLong(this.diamonds);
            dest.writeInt(this.money);
            dest.writeString(this.city);
            dest.writeByte((byte) (this.isfollow ? 1 : 0));
            // Parcel.writeBoolean exists only from API 29 (Q), so isonline is written only there.
            // The reader applies the same check, so on earlier versions neither side uses that
            // slot and the later fields stay aligned, while isonline reads back as false.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
                dest.writeBoolean(this.isonline);
            }
            dest.writeInt(this.isidle);
            // writeParcelable writes the class name and then the object, or a null marker when
            // tags is null. readParcelable turns that marker back into null.
            dest.writeParcelable(this.tags,flags);
            dest.writeInt(this.question_count);
            dest.writeInt(this.answer_count);
            dest.writeString(this.personal_status);
            dest.writeString(this.birthday);
            dest.writeInt(this.call_price);
            // A null album is written as length -1, and the reader's createStringArrayList
            // restores it as null.
            dest.writeStringList(this.album);
            // anchorType sits between album and GiftSendCnt, and the reader expects it at the same
            // position.
            dest.writeInt(anchorType);
            dest.writeLong(this.GiftSendCnt);
            dest.writeLong(this.GiftRecvCnt);
            dest.writeLong(this.chat_room_id);
            dest.writeInt(this.user_count);
            dest.writeInt(this.headwearId);
            dest.writeInt(this.rideId);
            dest.writeInt(this.permission);
            dest.writeInt(this.unique_id);
            dest.writeInt(this.unique_prod_id);
            dest.writeInt(this.uniqueIdType);
            dest.writeInt(this.vipProdId);
            dest.writeByte((byte) (this.vipExpired ? 1 : 0));
            dest.writeByte((byte) (this.coinSeller ? 1 : 0));
            dest.writeString(this.balance);
            // Last slot. UserInfoResBean must be Parcelable for this call, and the reader rebuilds
            // it from the class name written here.
            dest.writeParcelable(this.userInfoRep,flags);
        }

        /**
         * Mirrors writeToParcel step for step. If one read is moved or left out, every later field
         * reads the wrong bytes. For example, skipping the readString for nick would put head's
         * data into nick.
         */
        protected DataBean(Parcel in) {
            this.uid = in.readLong();
            this.nick = in.readString();
            this.head = in.readString();
            this.gender = in.readInt();
            this.vip = in.readInt();
            this.lv = in.readInt();
            this.exp = in.readInt();
            this.anchor_lv = in.readInt();
            this.anchor_exp = in.readInt();
            this.friends = in.readInt();
            this.follows = in.readInt();
            this.coinSellerLevel = in.readInt();
            this.fans = in.readInt();
            // readValue reads the type marker written by writeValue and returns either a boxed
            // Double or null, so the cast is safe for both cases.
            this.integral = (Double) in.readValue(Double.class.getClassLoader());
            this.isAnchor = in.readByte() != 0;
            this.bd = in.readByte() != 0;
            this.gift_send_cnt = in.readInt();
            this.gift_recv_cnt = in.readInt();
            this.gold = in.readInt();
            this.starid = in.readInt();
            this.diamonds = in.readLong();
            this.money = in.readInt();
            this.city = in.readString();
            this.isfollow = in.readByte() != 0;
            // Mirrors the version check on the write side, so the readBoolean call happens only
            // where a boolean was written.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
                this.isonline = in.readBoolean();
            }
            this.isidle = in.readInt();
            // TagsBean's class loader lets readParcelable find TagsBean.CREATOR from the stored
            // class name.
            this.tags = in.readParcelable(TagsBean.class.getClassLoader());
            this.question_count = in.readInt();
            this.answer_count = in.readInt();
            this.personal_status = in.readString();
            this.birthday=in.readString();
            this.call_price = in.readInt();
            // Gives null for an album that was written as null, and a new list otherwise.
            this.album = in.createStringArrayList();
            this.anchorType = in.readInt();
            this.GiftSendCnt = in.readLong();
            this.GiftRecvCnt = in.readLong();
            this.chat_room_id = in.readLong();
            this.user_count = in.readInt();
            this.headwearId = in.readInt();
            this.rideId = in.readInt();
            this.permission = in.readInt();
            this.unique_id = in.readInt();
            this.unique_prod_id = in.readInt();
            this.uniqueIdType = in.readInt();
            this.vipProdId = in.readInt();
            // vipExpired comes before coinSeller here, matching the write order.
            this.vipExpired = in.readByte() != 0;
            this.coinSeller = in.readByte() != 0;
            this.balance = in.readString();
            // Reads the final slot with UserInfoResBean's class loader. A null userInfoRep written
            // earlier comes back as null.
            this.userInfoRep = in.readParcelable(UserInfoResBean.class.getClassLoader());
        }

    }
}
