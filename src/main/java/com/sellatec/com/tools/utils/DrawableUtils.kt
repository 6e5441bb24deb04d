/*
 * Turns an integer level into badge bitmaps, icon resource ids, drawables and colours from two
 * tables, anchor and user, and maps a seller type to an icon id. Every level table buckets by
 * tens, from 1–9 up to 80–89, and sends everything else, including 0, negatives and 90 or more, to
 * the last branch. The two bitmap builders inflate a badge TextView, tint its background, attach a
 * left icon, then measure, lay out and draw it off screen into a new bitmap. The colour and id
 * helpers repeat the builders' tables, so a tier change must be made in each copy.
 */
package com.sellatec.com.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.gooey.common.ext.dp
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.utils.Utils

object DrawableUtils {

    fun createAndSetDrawable(bitmap: Bitmap, height: Int): Drawable {
        // Keeps the bitmap's aspect ratio at the requested height; the Float division keeps the
        // fraction before truncating, e.g. a 150×100 bitmap at height 40 gives 1.5 × 40 = 60,
        // where Int division would give 1 × 40 = 40.
        val width: Int = (bitmap.width.toFloat() / bitmap.height * height).toInt()
        val drawable = BitmapDrawable(Utils.getApp().resources, bitmap)
        LogUtils.d(
            "createAndSetDrawable",
            "width==$width" + "  --------height=$height"
        )
        // The returned drawable carries these bounds, so a caller that draws it without resizing
        // it gets exactly width by height pixels.
        drawable.setBounds(0, 0, width, height)
        return drawable
    }

    /**
     * Draws the anchor level badge off screen into a 38.dp by 18.dp bitmap. The text is the level.
     * The icon and background colour must stay in step with getAnchorColor and
     * getAnchorDrawableID.
     */
    fun getAnchorBitmap(context: Context, level: Int): Bitmap {
        // These two values serve as the exact measure specs, the layout box and the bitmap size
        // below, so the badge renders at this fixed size whatever the length of the level text.
        val width = 38.dp
        val height = 18.dp

        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied. The cast needs the layout root to be a TextView, and the next cast needs its
        // background to be a GradientDrawable, or a ClassCastException is thrown.
        val view = LayoutInflater.from(context).inflate(R.layout.item_drwable_utils, null) as TextView
        view.setText(level.toString())
        val background = view.background as GradientDrawable
        val div = ContextCompat.getDrawable(context, R.drawable.ic_anchor1)
        val divWidth = 14.dp
        val divHeight = 12.dp
        var drawable: Drawable? = div
        // Icons change every 20 levels and colours every 10: level 25 gets ic_anchor2 with the
        // third colour, while level 95 or level 0 gets ic_anchor5 with the last colour.
        if (level in 1..9) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor1)
            background.setColor(Color.parseColor("#73B7DA"))
        } else if (level in 10..19) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor1)
            background.setColor(Color.parseColor("#5A91FF"))
        } else if (level in 20..29) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor2)
            background.setColor(Color.parseColor("#5A5AFF"))
        } else if (level in 30..39) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor2)
            background.setColor(Color.parseColor("#7D3CFF"))
        } else if (level in 40..49) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor3)
            background.setColor(Color.parseColor("#9F09EA"))
        } else if (level in 50..59) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor3)
            background.setColor(Color.parseColor("#DF09EA"))
        } else if (level in 60..69) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor4)
            background.setColor(Color.parseColor("#FD0FC1"))
        } else if (level in 70..79) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor4)
            background.setColor(Color.parseColor("#FD178A"))
        } else if (level in 80..89) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor5)
            background.setColor(Color.parseColor("#FD1754"))
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor5)
            background.setColor(Color.parseColor("#FF0F6B"))
        }
        // setCompoundDrawables uses the bounds as given and does not size the drawable itself.
        // Here the icon spans 5 px to 14.dp horizontally.
        drawable?.setBounds(5, 0, divWidth, divHeight)
        view.setCompoundDrawables(drawable, null, null, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(width, height)

        //注意宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        // Without layout the view keeps a zero size and draw paints nothing; placing it at 0,0
        // matches the bitmap's origin, so the whole badge lands inside it.
        view.layout(0, 0, width, height)
        // A new bitmap on each call, owned by the caller; ARGB_8888 keeps alpha, so pixels the
        // background does not cover stay transparent.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.draw(canvas)
        return bmp
    }

    /**
     * Same buckets and colours as getAnchorBitmap's background, returned as a packed ARGB int; for
     * example level 12 returns the second colour, and any level outside 1–89 returns the last.
     */
    fun getAnchorColor(level: Int): Int {
        return if (level in 1..9) {
            Color.parseColor("#73B7DA")
        } else if (level in 10..19) {
            Color.parseColor("#5A91FF")
        } else if (level in 20..29) {
            Color.parseColor("#5A5AFF")
        } else if (level in 30..39) {
            Color.parseColor("#7D3CFF")
        } else if (level in 40..49) {
            Color.parseColor("#9F09EA")
        } else if (level in 50..59) {
            Color.parseColor("#DF09EA")
        } else if (level in 60..69) {
            Color.parseColor("#FD0FC1")
        } else if (level in 70..79) {
            Color.parseColor("#FD178A")
        } else if (level in 80..89) {
            Color.parseColor("#FD1754")
        } else {
            Color.parseColor("#FF0F6B")
        }
    }

    /**
     * Same level-to-icon mapping as getAnchorDrawableID, but loads the drawable; the return type
     * is nullable because ContextCompat.getDrawable's is.
     */
    fun getAnchorDrawable(level: Int, context: Context): Drawable? {
        if (level in 1..9) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor1)
        } else if (level in 10..19) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor1)
        } else if (level in 20..29) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor2)
        } else if (level in 30..39) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor2)
        } else if (level in 40..49) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor3)
        } else if (level in 50..59) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor3)
        } else if (level in 60..69) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor4)
        } else if (level in 70..79) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor4)
        } else if (level in 80..89) {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor5)
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_anchor5)
        }
    }

    /**
     * Builds the user badge the same way as getAnchorBitmap, but each ten-level bucket has its own
     * icon, ic_user1 to ic_user10, and its own colour, e.g. level 47 gets ic_user5.
     */
    fun getUserBitmap(context: Context, level: Int): Bitmap {
        val width = 38.dp
        val height = 18.dp

        val view = LayoutInflater.from(context).inflate(R.layout.item_drwable_utils, null) as TextView
        view.setText(level.toString())
        val background = view.background as GradientDrawable
        val div = ContextCompat.getDrawable(context, R.drawable.ic_user1)
        val divWidth = 14.dp
        val divHeight = 12.dp
        var drawable: Drawable? = div
        if (level in 1..9) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user1)
            background.setColor(Color.parseColor("#92BED1"))
        } else if (level in 10..19) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user2)
            background.setColor(Color.parseColor("#3FD082"))
        } else if (level in 20..29) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user3)
            background.setColor(Color.parseColor("#31D4DE"))
        } else if (level in 30..39) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user4)
            background.setColor(Color.parseColor("#54A4EE"))
        } else if (level in 40..49) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user5)
            background.setColor(Color.parseColor("#9F81F6"))
        } else if (level in 50..59) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user6)
            background.setColor(Color.parseColor("#DA64E4"))
        } else if (level in 60..69) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user7)
            background.setColor(Color.parseColor("#FF7438"))
        } else if (level in 70..79) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user8)
            background.setColor(Color.parseColor("#FF9900"))
        } else if (level in 80..89) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user9)
            background.setColor(Color.parseColor("#FE5B51"))
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_user10)
            background.setColor(Color.parseColor("#3A2216"))
        }
        // Only the left slot is filled, so the icon sits before the level text, at the same offset
        // and size as on the anchor badge.
        drawable?.setBounds(5, 0, divWidth, divHeight)
        view.setCompoundDrawables(drawable, null, null, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(width, height)

        //注意宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.draw(canvas)
        return bmp
    }

    /**
     * Same table as getUserBitmap's background colours; setTextViewColor uses it, so tinted text
     * matches the user badge for that level.
     */
    fun getUserColor(level: Int): Int {
        return if (level in 1..9) {
            Color.parseColor("#92BED1")
        } else if (level in 10..19) {
            Color.parseColor("#3FD082")
        } else if (level in 20..29) {
            Color.parseColor("#31D4DE")
        } else if (level in 30..39) {
            Color.parseColor("#54A4EE")
        } else if (level in 40..49) {
            Color.parseColor("#9F81F6")
        } else if (level in 50..59) {
            Color.parseColor("#DA64E4")
        } else if (level in 60..69) {
            Color.parseColor("#FF7438")
        } else if (level in 70..79) {
            Color.parseColor("#FF9900")
        } else if (level in 80..89) {
            Color.parseColor("#FE5B51")
        } else {
            Color.parseColor("#3A2216")
        }
    }

    /**
     * Resolves the id through getAnchorDrawableID, so the image shows the same icon as the anchor
     * badge for that level.
     */
    fun setImgAnchorDrawable(imageView: ImageView, level: Int, context: Context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, getAnchorDrawableID(level)))
    }

    fun setTextViewColor(textView: TextView, level: Int) {
        textView.setTextColor(getUserColor(level))
    }

    /**
     * Same user icon table as getUserBitmap, applied to an ImageView instead of a badge.
     */
    fun showUserDrawable(imageView: ImageView, level: Int, context: Context) {
        val resID: Int = getUserDrawableID(level)
        imageView.setImageDrawable(ContextCompat.getDrawable(context, resID))
    }

    /**
     * Five icons for ten buckets: each pair of consecutive buckets shares one, e.g. 1–19 gets
     * ic_anchor1, and 80 and above, plus 0 or less, gets ic_anchor5.
     */
    fun getAnchorDrawableID(level: Int): Int {
        return if (level in 1..9) {
            R.drawable.ic_anchor1
        } else if (level in 10..19) {
            R.drawable.ic_anchor1
        } else if (level in 20..29) {
            R.drawable.ic_anchor2
        } else if (level in 30..39) {
            R.drawable.ic_anchor2
        } else if (level in 40..49) {
            R.drawable.ic_anchor3
        } else if (level in 50..59) {
            R.drawable.ic_anchor3
        } else if (level in 60..69) {
            R.drawable.ic_anchor4
        } else if (level in 70..79) {
            R.drawable.ic_anchor4
        } else if (level in 80..89) {
            R.drawable.ic_anchor5
        } else {
            R.drawable.ic_anchor5
        }
    }


    /**
     * Types 1, 2 and 3 each have their own icon; any other value, including 0 and negatives, falls
     * back to the type 1 icon.
     */
    fun getSellerDrawable(type: Int): Int {
        val id: Int = when (type) {
            1 -> R.drawable.ic_seller1
            2 -> R.drawable.ic_seller2
            3 -> R.drawable.ic_seller3
            else -> R.drawable.ic_seller1
        }
        return id
    }


    /**
     * One icon per bucket, ten in all; level 100 and level 0 both land in the final branch and get
     * ic_user10.
     */
    fun getUserDrawableID(level: Int): Int {
        return if (level in 1..9) {
            R.drawable.ic_user1
        } else if (level in 10..19) {
            R.drawable.ic_user2
        } else if (level in 20..29) {
            R.drawable.ic_user3
        } else if (level in 30..39) {
            R.drawable.ic_user4
        } else if (level in 40..49) {
            R.drawable.ic_user5
        } else if (level in 50..59) {
            R.drawable.ic_user6
        } else if (level in 60..69) {
            R.drawable.ic_user7
        } else if (level in 70..79) {
            R.drawable.ic_user8
        } else if (level in 80..89) {
            R.drawable.ic_user9
        } else {
            R.drawable.ic_user10
        }
    }

}
