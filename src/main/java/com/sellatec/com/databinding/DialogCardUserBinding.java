/*
 * Holds typed references to the views of the dialog_card_user layout, so callers reach each child
 * without their own lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up all thirty-seven child views by resource id, in field order, and
 * passes them with the root to the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource id, so no instance is built with
 * a null field. getRoot returns the same root that bind received.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;

/**
 * Instances come only from bind, because the constructor is private. Fields are public final, so
 * callers read the views directly but cannot replace them after binding.
 */
public final class DialogCardUserBinding implements ViewBinding {
  /**
   * The view bind was given, kept only so getRoot can return it. It is never one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind. If the layout lacks image_follow, the error names
   * image_follow even when later ids are missing too.
   */
  @NonNull
  public final ImageView imageFollow;

  /**
   * Bound to id ivBack, not image_back; imageUserLevel likewise maps to iv_user_level, so search
   * the layout by id rather than by field name.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivOfficial;

  /**
   * ivReport and mIvReport are bound to two separate ids, iv_report and m_iv_report. Both must
   * exist in the layout, and editing one does not affect the other.
   */
  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView imageUserLevel;

  @NonNull
  public final ImageView ivbd;

  @NonNull
  public final ImageView ivseller;

  @NonNull
  public final LinearLayout layId;

  @NonNull
  public final LinearLayout llCoinBd;

  /**
   * The declared type matters here. The generic lookup result is cast on assignment, so if the
   * element with id ll_iv_user_level is not a RelativeLayout, bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llIvUserLevel;

  @NonNull
  public final ConstraintLayout mClGiftWall;

  @NonNull
  public final ImageView mIvAnchorLevel;

  @NonNull
  public final ImageView mIvAnchorLevelBg;

  /**
   * Typed as the Material ShapeableImageView, so the layout element with id m_iv_avatar must be
   * that class or a subclass, or binding fails with a cast error.
   */
  @NonNull
  public final ShapeableImageView mIvAvatar;

  @NonNull
  public final ImageView mIvNiceNum;

  @NonNull
  public final ImageView mIvReport;

  @NonNull
  public final ImageView mIvUserLevelBg;

  @NonNull
  public final LinearLayout mLlFocus;

  @NonNull
  public final LinearLayout mLlGiftWall;

  @NonNull
  public final LinearLayout mLlLeave;

  @NonNull
  public final LinearLayout mLlMic;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so the element with id m_svga_image must
   * be that class for the cast in bind to succeed.
   */
  @NonNull
  public final SVGAImageView mSvgaImage;

  @NonNull
  public final TextView mTvAge;

  @NonNull
  public final TextView mTvAnchorLevel;

  @NonNull
  public final TextView mTvCountry;

  @NonNull
  public final TextView mTvFocus;

  @NonNull
  public final TextView mTvHasGiftNum;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvLeave;

  @NonNull
  public final TextView mTvMic;

  /**
   * Its id is the camel-case mTvName, not m_tv_name. tvGiftWall and viewLine also use camel-case
   * ids, so match ids exactly when renaming layout entries.
   */
  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvRichLevel;

  @NonNull
  public final RelativeLayout rlIvAnchorLevel;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView textSendGift;

  @NonNull
  public final TextView tvGiftWall;

  /**
   * Declared as a plain View, so any view type with id viewLine satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind. The argument order at the call in bind
   * must match this parameter list, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private DialogCardUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFollow,
      @NonNull ImageView imageBack, @NonNull ImageView ivOfficial, @NonNull ImageView ivReport,
      @NonNull ImageView imageUserLevel, @NonNull ImageView ivbd, @NonNull ImageView ivseller,
      @NonNull LinearLayout layId, @NonNull LinearLayout llCoinBd,
      @NonNull RelativeLayout llIvUserLevel, @NonNull ConstraintLayout mClGiftWall,
      @NonNull ImageView mIvAnchorLevel, @NonNull ImageView mIvAnchorLevelBg,
      @NonNull ShapeableImageView mIvAvatar, @NonNull ImageView mIvNiceNum,
      @NonNull ImageView mIvReport, @NonNull ImageView mIvUserLevelBg,
      @NonNull LinearLayout mLlFocus, @NonNull LinearLayout mLlGiftWall,
      @NonNull LinearLayout mLlLeave, @NonNull LinearLayout mLlMic,
      @NonNull SVGAImageView mSvgaImage, @NonNull TextView mTvAge, @NonNull TextView mTvAnchorLevel,
      @NonNull TextView mTvCountry, @NonNull TextView mTvFocus, @NonNull TextView mTvHasGiftNum,
      @NonNull TextView mTvId, @NonNull TextView mTvLeave, @NonNull TextView mTvMic,
      @NonNull TextView mTvName, @NonNull TextView mTvRichLevel,
      @NonNull RelativeLayout rlIvAnchorLevel, @NonNull TextView textChat,
      @NonNull TextView textSendGift, @NonNull TextView tvGiftWall, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageFollow = imageFollow;
    this.imageBack = imageBack;
    this.ivOfficial = ivOfficial;
    this.ivReport = ivReport;
    this.imageUserLevel = imageUserLevel;
    this.ivbd = ivbd;
    this.ivseller = ivseller;
    this.layId = layId;
    this.llCoinBd = llCoinBd;
    this.llIvUserLevel = llIvUserLevel;
    this.mClGiftWall = mClGiftWall;
    this.mIvAnchorLevel = mIvAnchorLevel;
    this.mIvAnchorLevelBg = mIvAnchorLevelBg;
    this.mIvAvatar = mIvAvatar;
    this.mIvNiceNum = mIvNiceNum;
    this.mIvReport = mIvReport;
    this.mIvUserLevelBg = mIvUserLevelBg;
    this.mLlFocus = mLlFocus;
    this.mLlGiftWall = mLlGiftWall;
    this.mLlLeave = mLlLeave;
    this.mLlMic = mLlMic;
    this.mSvgaImage = mSvgaImage;
    this.mTvAge = mTvAge;
    this.mTvAnchorLevel = mTvAnchorLevel;
    this.mTvCountry = mTvCountry;
    this.mTvFocus = mTvFocus;
    this.mTvHasGiftNum = mTvHasGiftNum;
    this.mTvId = mTvId;
    this.mTvLeave = mTvLeave;
    this.mTvMic = mTvMic;
    this.mTvName = mTvName;
    this.mTvRichLevel = mTvRichLevel;
    this.rlIvAnchorLevel = rlIvAnchorLevel;
    this.textChat = textChat;
    this.textSendGift = textSendGift;
    this.tvGiftWall = tvGiftWall;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object bind received, already typed as ConstraintLayout by the cast in
    // bind.
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
   * parent, while parent still supplies the root's layout params. Attaching is then done by hand.
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card_user, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing view, root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as a root inflated elsewhere. Each
   * id is searched under rootView with ViewBindings.findChildViewById. For example, if
   * image_follow is found but ivBack is not, id is still R.id.ivBack when the break fires, so the
   * message names ivBack.
   */
  @NonNull
  public static DialogCardUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break out of this labeled block falls through to the throw below. The only normal exit is
    // the return, so reaching the code after the block always means a lookup failed.
    missingId: {
      id = R.id.image_follow;
      ImageView imageFollow = ViewBindings.findChildViewById(rootView, id);
      if (imageFollow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView imageUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel == null) {
        break missingId;
      }

      id = R.id.ivbd;
      ImageView ivbd = ViewBindings.findChildViewById(rootView, id);
      if (ivbd == null) {
        break missingId;
      }

      id = R.id.ivseller;
      ImageView ivseller = ViewBindings.findChildViewById(rootView, id);
      if (ivseller == null) {
        break missingId;
      }

      id = R.id.lay_id;
      LinearLayout layId = ViewBindings.findChildViewById(rootView, id);
      if (layId == null) {
        break missingId;
      }

      id = R.id.ll_coin_bd;
      LinearLayout llCoinBd = ViewBindings.findChildViewById(rootView, id);
      if (llCoinBd == null) {
        break missingId;
      }

      id = R.id.ll_iv_user_level;
      RelativeLayout llIvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (llIvUserLevel == null) {
        break missingId;
      }

      id = R.id.m_cl_gift_wall;
      ConstraintLayout mClGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (mClGiftWall == null) {
        break missingId;
      }

      id = R.id.m_iv_anchor_level;
      ImageView mIvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.m_iv_anchor_level_bg;
      ImageView mIvAnchorLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvAnchorLevelBg == null) {
        break missingId;
      }

      id = R.id.m_iv_avatar;
      ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_iv_nice_num;
      ImageView mIvNiceNum = ViewBindings.findChildViewById(rootView, id);
      if (mIvNiceNum == null) {
        break missingId;
      }

      id = R.id.m_iv_report;
      ImageView mIvReport = ViewBindings.findChildViewById(rootView, id);
      if (mIvReport == null) {
        break missingId;
      }

      id = R.id.m_iv_user_level_bg;
      ImageView mIvUserLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvUserLevelBg == null) {
        break missingId;
      }

      id = R.id.m_ll_focus;
      LinearLayout mLlFocus = ViewBindings.findChildViewById(rootView, id);
      if (mLlFocus == null) {
        break missingId;
      }

      id = R.id.m_ll_gift_wall;
      LinearLayout mLlGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (mLlGiftWall == null) {
        break missingId;
      }

      id = R.id.m_ll_leave;
      LinearLayout mLlLeave = ViewBindings.findChildViewById(rootView, id);
      if (mLlLeave == null) {
        break missingId;
      }

      id = R.id.m_ll_mic;
      LinearLayout mLlMic = ViewBindings.findChildViewById(rootView, id);
      if (mLlMic == null) {
        break missingId;
      }

      id = R.id.m_svga_image;
      SVGAImageView mSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (mSvgaImage == null) {
        break missingId;
      }

      id = R.id.m_tv_age;
      TextView mTvAge = ViewBindings.findChildViewById(rootView, id);
      if (mTvAge == null) {
        break missingId;
      }

      id = R.id.m_tv_anchor_level;
      TextView mTvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.m_tv_country;
      TextView mTvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mTvCountry == null) {
        break missingId;
      }

      id = R.id.m_tv_focus;
      TextView mTvFocus = ViewBindings.findChildViewById(rootView, id);
      if (mTvFocus == null) {
        break missingId;
      }

      id = R.id.m_tv_has_gift_num;
      TextView mTvHasGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvHasGiftNum == null) {
        break missingId;
      }

      id = R.id.m_tv_id;
      TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = R.id.m_tv_leave;
      TextView mTvLeave = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeave == null) {
        break missingId;
      }

      id = R.id.m_tv_mic;
      TextView mTvMic = ViewBindings.findChildViewById(rootView, id);
      if (mTvMic == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.m_tv_rich_level;
      TextView mTvRichLevel = ViewBindings.findChildViewById(rootView, id);
      if (mTvRichLevel == null) {
        break missingId;
      }

      id = R.id.rl_iv_anchor_level;
      RelativeLayout rlIvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlIvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.text_chat;
      TextView textChat = ViewBindings.findChildViewById(rootView, id);
      if (textChat == null) {
        break missingId;
      }

      id = R.id.text_send_gift;
      TextView textSendGift = ViewBindings.findChildViewById(rootView, id);
      if (textSendGift == null) {
        break missingId;
      }

      id = R.id.tvGiftWall;
      TextView tvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWall == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, even when every child was found.
      return new DialogCardUserBinding((ConstraintLayout) rootView, imageFollow, imageBack,
          ivOfficial, ivReport, imageUserLevel, ivbd, ivseller, layId, llCoinBd,
          llIvUserLevel, mClGiftWall, mIvAnchorLevel, mIvAnchorLevelBg, mIvAvatar, mIvNiceNum,
          mIvReport, mIvUserLevelBg, mLlFocus, mLlGiftWall, mLlLeave, mLlMic, mSvgaImage, mTvAge,
          mTvAnchorLevel, mTvCountry, mTvFocus, mTvHasGiftNum, mTvId, mTvLeave, mTvMic, mTvName,
          mTvRichLevel, rlIvAnchorLevel, textChat, textSendGift, tvGiftWall, viewLine);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a checked exception, so callers
    // that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
