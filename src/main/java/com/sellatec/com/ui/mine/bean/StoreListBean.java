/*
 * Describes one store product, with its identifiers, picture strings, a list of price options and
 * several flags, and can be sorted by price and passed through an Android Parcel. writeToParcel
 * writes nine values in a fixed order that the Parcel constructor reads back one for one, and
 * CREATOR calls that constructor. compareTo orders products by the price of the first entry in
 * each product's price list, so sorting needs every compared product to have a non-empty list.
 * ProdPriceListBean entries are carried inside the list by Java serialization.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreListBean extends BaseParcelableBean implements Comparable<StoreListBean> {

    private int prod_id;
    private String prod_pic;
    /**
     * prod_pic_disabled, expiretime_utc_onlyuseinbackpack and visible are not among the values
     * written to the Parcel, so a copy rebuilt from one has them as null, 0 and false.
     */
    private String prod_pic_disabled;
    private String prod_name;
    private int prod_type_id;
    private String prod_webp;
    /**
     * May be null; compareTo reads element 0, so a null list throws NullPointerException and an
     * empty list throws IndexOutOfBoundsException during sorting.
     */
    private List<ProdPriceListBean> prod_price_list;

    private boolean inuser_onlyuseinbackpack;
    private boolean isOpenMenu_onlyuseinbackpack;
    private String expiretime_onlyuseinbackpack;
    private long expiretime_utc_onlyuseinbackpack;
    private boolean visible;

    public StoreListBean() {
    }

    public String getExpiretime_onlyuseinbackpack() {
        return expiretime_onlyuseinbackpack;
    }

    public long getExpiretime_utc_onlyuseinbackpack() {
        return expiretime_utc_onlyuseinbackpack;
    }

    public int getProd_id() {
        return prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getProd_pic() {
        return prod_pic;
    }

    public String getProd_pic_disabled() {
        return prod_pic_disabled;
    }

    public List<ProdPriceListBean> getProd_price_list() {
        return prod_price_list;
    }

    public int getProd_type_id() {
        return prod_type_id;
    }

    public String getProd_webp() {
        return prod_webp;
    }

    public boolean isInuser_onlyuseinbackpack() {
        return inuser_onlyuseinbackpack;
    }

    public boolean isOpenMenu_onlyuseinbackpack() {
        return isOpenMenu_onlyuseinbackpack;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setExpiretime_onlyuseinbackpack(String expiretime_onlyuseinbackpack) {
        this.expiretime_onlyuseinbackpack = expiretime_onlyuseinbackpack;
    }

    public void setExpiretime_utc_onlyuseinbackpack(long expiretime_utc_onlyuseinbackpack) {
        this.expiretime_utc_onlyuseinbackpack = expiretime_utc_onlyuseinbackpack;
    }

    public void setInuser_onlyuseinbackpack(boolean inuser_onlyuseinbackpack) {
        this.inuser_onlyuseinbackpack = inuser_onlyuseinbackpack;
    }

    public void setOpenMenu_onlyuseinbackpack(boolean openMenu_onlyuseinbackpack) {
        this.isOpenMenu_onlyuseinbackpack = openMenu_onlyuseinbackpack;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public void setProd_pic(String prod_pic) {
        this.prod_pic = prod_pic;
    }

    public void setProd_pic_disabled(String prod_pic_disabled) {
        this.prod_pic_disabled = prod_pic_disabled;
    }

    public void setProd_price_list(List<ProdPriceListBean> prod_price_list) {
        this.prod_price_list = prod_price_list;
    }

    public void setProd_type_id(int prod_type_id) {
        this.prod_type_id = prod_type_id;
    }

    public void setProd_webp(String prod_webp) {
        this.prod_webp = prod_webp;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is prod_id, prod_name, prod_pic, prod_type_id, prod_webp,
        // expiretime_onlyuseinbackpack, the price list, then the two flags; the constructor must
        // read in exactly this order or later values land in the wrong fields.
        dest.writeInt(this.prod_id);
        dest.writeString(this.prod_name);
        dest.writeString(this.prod_pic);
        dest.writeInt(this.prod_type_id);
        dest.writeString(this.prod_webp);
        dest.writeString(this.expiretime_onlyuseinbackpack);
        // writeList stores each ProdPriceListBean with Java serialization, since the entry class
        // is Serializable.
        dest.writeList(this.prod_price_list);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.inuser_onlyuseinbackpack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenMenu_onlyuseinbackpack ? (byte) 1 : (byte) 0);
    }

    protected StoreListBean(Parcel in) {
        this.prod_id = in.readInt();
        this.prod_name = in.readString();
        this.prod_pic = in.readString();
        this.prod_type_id = in.readInt();
        this.prod_webp = in.readString();
        this.expiretime_onlyuseinbackpack = in.readString();
        // readList appends into the list it is given, so an empty list is created first; a list
        // written as null is read back as an empty list.
        this.prod_price_list = new ArrayList<ProdPriceListBean>();
        in.readList(this.prod_price_list, ProdPriceListBean.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.inuser_onlyuseinbackpack = in.readByte() != 0;
        this.isOpenMenu_onlyuseinbackpack = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild StoreListBean objects from a
     * Parcel; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<StoreListBean> CREATOR = new Parcelable.Creator<StoreListBean>() {
        @Override
        public StoreListBean createFromParcel(Parcel source) {
            return new StoreListBean(source);
        }

        @Override
        public StoreListBean[] newArray(int size) {
            return new StoreListBean[size];
        }
    };

    @Override
    public int compareTo(@NonNull StoreListBean o) {
        // Subtracts the other product's first price from this one's: with 300 here and 500 there
        // the result is -200, so this product sorts first in ascending order, and equal first
        // prices give 0. Only index 0 of each list is compared, whatever order the list holds.
        return this.getProd_price_list().get(0).getPrice() - o.getProd_price_list().get(0).getPrice();
    }

    /**
     * One price option of a product; its price is the int that compareTo reads from the first
     * entry, and the whole object is copied by Java serialization when the outer bean is
     * parcelled.
     */
    public static class ProdPriceListBean implements Serializable {

        private int prod_price_id;
        private int prod_id;
        private int period_id;
        private int price;
        private int discount;
        private int discount_price;
        private boolean is_renewal;
        private int renewal_discount;
        private int renewal_price;
        private int first_discount;
        private int first_price;
        private boolean user_first_order;
        private boolean is_sold_out;

        /**
         * isSelect, years, months and days have no parcel code of their own; as non-transient
         * fields of a Serializable class they are copied with the others when the list is
         * parcelled.
         */
        private boolean isSelect;
        private int years;
        private int months;
        private int days;

        public int getYears() {
            return years;
        }

        public void setYears(int years) {
            this.years = years;
        }

        public int getMonths() {
            return months;
        }

        public void setMonths(int months) {
            this.months = months;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getProd_price_id() {
            return prod_price_id;
        }

        public int getProd_id() {
            return prod_id;
        }

        public int getPeriod_id() {
            return period_id;
        }

        public int getPrice() {
            return price;
        }

        public int getDiscount() {
            return discount;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public boolean isIs_renewal() {
            return is_renewal;
        }

        public int getRenewal_discount() {
            return renewal_discount;
        }

        public int getRenewal_price() {
            return renewal_price;
        }

        public int getFirst_discount() {
            return first_discount;
        }

        public int getFirst_price() {
            return first_price;
        }

        public boolean isUser_first_order() {
            return user_first_order;
        }

        public boolean isIs_sold_out() {
            return is_sold_out;
        }

        public void setProd_price_id(int prod_price_id) {
            this.prod_price_id = prod_price_id;
        }

        public void setProd_id(int prod_id) {
            this.prod_id = prod_id;
        }

        public void setPeriod_id(int period_id) {
            this.period_id = period_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public void setIs_renewal(boolean is_renewal) {
            this.is_renewal = is_renewal;
        }

        public void setRenewal_discount(int renewal_discount) {
            this.renewal_discount = renewal_discount;
        }

        public void setRenewal_price(int renewal_price) {
            this.renewal_price = renewal_price;
        }

        public void setFirst_discount(int first_discount) {
            this.first_discount = first_discount;
        }

        public void setFirst_price(int first_price) {
            this.first_price = first_price;
        }

        public void setUser_first_order(boolean user_first_order) {
            this.user_first_order = user_first_order;
        }

        public void setIs_sold_out(boolean is_sold_out) {
            this.is_sold_out = is_sold_out;
        }
    }
}
