// Stand-in for the easeui chat kit: how avatars and their status dots are drawn.
package com.hyphenate.easeui.configs

import android.content.res.ColorStateList
import android.widget.ImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.imageview.ShapeableImageView

class EaseAvatarConfig(
    /** Corner radius in px; a negative value draws a circle. */
    var avatarRadius: Float = -1f
)

/** Gives an avatar view the configured shape. */
fun EaseAvatarConfig.setAvatarStyle(view: ImageView?) {
    val image = view as? ShapeableImageView ?: return
    image.shapeAppearanceModel = if (avatarRadius < 0) {
        ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 0f)
            .setAllCornerSizes(ShapeAppearanceModel.PILL).build()
    } else {
        ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, avatarRadius).build()
    }
}

/** Draws a status dot as a circle with a border of the given width (px) and colour. */
fun EaseAvatarConfig.setStatusStyle(view: ImageView?, borderWidth: Int, borderColor: Int) {
    val image = view as? ShapeableImageView ?: return
    image.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 0f)
        .setAllCornerSizes(ShapeAppearanceModel.PILL).build()
    image.strokeWidth = borderWidth.toFloat()
    image.strokeColor = ColorStateList.valueOf(borderColor)
    image.setPadding(borderWidth / 2, borderWidth / 2, borderWidth / 2, borderWidth / 2)
}
