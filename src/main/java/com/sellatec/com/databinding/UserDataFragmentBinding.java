/*
 * Holds typed references to the views of the user_data_fragment layout, so callers reach them
 * without doing their own id lookups. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required child
 * by id in a fixed order and, once all are found, passes them to the private constructor, which
 * stores them in final fields. If a lookup comes back null, bind stops at that id and throws a
 * NullPointerException naming it, so a returned instance has every field filled. getRoot returns
 * the layout's ConstraintLayout root, which is the view a screen actually shows.
 */
package com.sellatec.com.databinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements the ViewBinding contract through getRoot. Every view field is public and final and is
 * set once by the constructor, so code holding an instance always reads the same view objects. A
 * new inflate yields a new instance with new views, and references from an older instance keep
 * pointing at the old tree.
 */
public final class UserDataFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so it is the same object the caller passed to bind or that inflate created.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library. It is also the first id bind
   * checks, so a layout without it is reported for banner even when later ids are missing too.
   */
  @androidx.annotation.NonNull
  public final com.youth.banner.Banner banner;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout blackContainer;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clChat;

  /**
   * Bound from the id cl_chat_room, not from an id matching the field name. Search the layout for
   * cl_chat_room when changing this view.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout chatRoomLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFollow;

  /**
   * Bound from the id cl_info.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLive;

  @androidx.annotation.NonNull
  public final android.widget.ImageView clOnlineOffline;

  /**
   * Bound from the id image_chat.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView chatIcon;

  /**
   * Bound from the id image_follow.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView followIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBackBlack;

  /**
   * Typed as the app's own LoadImageView, so callers can use that class's methods on it without a
   * cast.
   */
  @androidx.annotation.NonNull
  public final com.sellatec.com.ui.livingroom.live.view.LoadImageView ivChatRoomIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCopy;

  /**
   * Bound from iv_live_status, although it is an SVGAImageView rather than a plain ImageView.
   */
  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView liveStatusSvga;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivOfficial;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivTopOpera;

  /**
   * Bound from the id iv_user_level.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView userLevelIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivbd;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivseller;

  /**
   * Bound from the id lay_id.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout idLayout;

  /**
   * The three Group fields are ConstraintLayout helpers, not containers. Setting a Group's
   * visibility also applies it to every view the Group references in the layout, so hiding
   * layoutGift, layoutRanking or layoutSign can hide views that are held here through their own
   * fields as well.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group layoutGift;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group layoutRanking;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group layoutSign;

  /**
   * Bound from the id ll_coin_bd.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout coinBdLayout;

  /**
   * Bound from ll_iv_user_level and typed as RelativeLayout, although the id prefix reads like a
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout userLevelLayout;

  /**
   * Bound from the id m_iv_anchor_level. The background icon below comes from
   * m_iv_anchor_level_bg.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView anchorLevelIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView anchorLevelBgIcon;

  /**
   * Typed as the Material Components ShapeableImageView, so callers can change its shape
   * appearance without a cast.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView mIvAvatar;

  @androidx.annotation.NonNull
  public final android.widget.ImageView mIvNiceNum;

  /**
   * Bound from the id m_iv_user_level_bg.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView userLevelBgIcon;

  /**
   * Bound from the id m_ll_focus.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout focusLayout;

  /**
   * Bound from the id m_svga_image. It is a second SVGAImageView, separate from liveStatusSvga.
   */
  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImage;

  /**
   * Bound from the id m_tv_anchor_level.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView anchorLevelText;

  /**
   * Bound from the id m_tv_country.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView countryText;

  @androidx.annotation.NonNull
  public final android.widget.TextView mTvId;

  /**
   * Bound from the id mTvName, in camel case, while its neighbours use m_tv_ ids.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  /**
   * Bound from the id m_tv_rich_level.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView richLevelText;

  /**
   * Bound from the id rl_iv_anchor_level.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout anchorLevelLayout;

  /**
   * Bound from rvContribute. Nothing in this class sets an adapter or a layout manager, so callers
   * must supply both before any rows appear.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView contributeList;

  /**
   * Bound from rvGiftTitle. Like contributeList, it is handed over with no adapter set.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView giftTitleList;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Bound from the id text_chat.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView chatText;

  /**
   * Bound from the id text_follow.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView followText;

  /**
   * Bound from the id tvAgeGender.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView ageGenderText;

  /**
   * Bound from tvAlreadyBlack, while the next field, tvCancelBlack, keeps its id as its name.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView alreadyBlackText;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCancelBlack;

  /**
   * Bound from the id tv_chat_room. The two fields after it come from tv_chat_room_label and
   * tv_chat_room_name.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView chatRoomText;

  @androidx.annotation.NonNull
  public final android.widget.TextView chatRoomLabelText;

  @androidx.annotation.NonNull
  public final android.widget.TextView chatRoomNameText;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvContribute;

  /**
   * Bound from the id tv_enter.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvEnter;

  /**
   * Bound from the id tvFansNum. The next two come from tvFocusNum and tvFriendNum.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView fansNumText;

  @androidx.annotation.NonNull
  public final android.widget.TextView focusNumText;

  @androidx.annotation.NonNull
  public final android.widget.TextView friendNumText;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGiftTitle;

  /**
   * Bound from tv_live_status. It pairs by id with liveStatusSvga, which comes from
   * iv_live_status.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView liveStatusText;

  /**
   * Bound from the id tvSign. signTitleText comes from tvSignTitle.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView signText;

  @androidx.annotation.NonNull
  public final android.widget.TextView signTitleText;

  /**
   * Bound from the id tvUserNameBlack.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView userNameBlackText;

  /**
   * Bound from v_line1 and typed as plain View, so any view class the layout places under that id
   * is accepted.
   */
  @androidx.annotation.NonNull
  public final android.view.View line1;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded. Arguments are matched by position, and the call in bind lists them in exactly this
   * order. Many neighbours share a type, with dozens of TextViews and ImageViews, so swapping two
   * of them still compiles but binds the wrong view to a field.
   */
  private UserDataFragmentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.youth.banner.Banner banner,
      @androidx.annotation.NonNull android.widget.RelativeLayout blackContainer,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clChat,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout chatRoomLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clFollow,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout infoLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clLive,
      @androidx.annotation.NonNull android.widget.ImageView clOnlineOffline,
      @androidx.annotation.NonNull android.widget.ImageView chatIcon,
      @androidx.annotation.NonNull android.widget.ImageView followIcon,
      @androidx.annotation.NonNull android.widget.ImageView ivBack,
      @androidx.annotation.NonNull android.widget.ImageView ivBackBlack,
      @androidx.annotation.NonNull com.sellatec.com.ui.livingroom.live.view.LoadImageView ivChatRoomIcon,
      @androidx.annotation.NonNull android.widget.ImageView ivCopy,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView liveStatusSvga,
      @androidx.annotation.NonNull android.widget.ImageView ivOfficial,
      @androidx.annotation.NonNull android.widget.ImageView ivTopOpera,
      @androidx.annotation.NonNull android.widget.ImageView userLevelIcon,
      @androidx.annotation.NonNull android.widget.ImageView ivbd,
      @androidx.annotation.NonNull android.widget.ImageView ivseller,
      @androidx.annotation.NonNull android.widget.LinearLayout idLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group layoutGift,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group layoutRanking,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group layoutSign,
      @androidx.annotation.NonNull android.widget.LinearLayout coinBdLayout,
      @androidx.annotation.NonNull android.widget.RelativeLayout userLevelLayout,
      @androidx.annotation.NonNull android.widget.ImageView anchorLevelIcon,
      @androidx.annotation.NonNull android.widget.ImageView anchorLevelBgIcon,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView mIvAvatar,
      @androidx.annotation.NonNull android.widget.ImageView mIvNiceNum,
      @androidx.annotation.NonNull android.widget.ImageView userLevelBgIcon,
      @androidx.annotation.NonNull android.widget.LinearLayout focusLayout,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaImage,
      @androidx.annotation.NonNull android.widget.TextView anchorLevelText,
      @androidx.annotation.NonNull android.widget.TextView countryText,
      @androidx.annotation.NonNull android.widget.TextView mTvId,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull android.widget.TextView richLevelText,
      @androidx.annotation.NonNull android.widget.RelativeLayout anchorLevelLayout,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView contributeList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView giftTitleList,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView chatText,
      @androidx.annotation.NonNull android.widget.TextView followText,
      @androidx.annotation.NonNull android.widget.TextView ageGenderText,
      @androidx.annotation.NonNull android.widget.TextView alreadyBlackText,
      @androidx.annotation.NonNull android.widget.TextView tvCancelBlack,
      @androidx.annotation.NonNull android.widget.TextView chatRoomText,
      @androidx.annotation.NonNull android.widget.TextView chatRoomLabelText,
      @androidx.annotation.NonNull android.widget.TextView chatRoomNameText,
      @androidx.annotation.NonNull android.widget.TextView tvContribute,
      @androidx.annotation.NonNull android.widget.TextView tvEnter,
      @androidx.annotation.NonNull android.widget.TextView fansNumText,
      @androidx.annotation.NonNull android.widget.TextView focusNumText,
      @androidx.annotation.NonNull android.widget.TextView friendNumText,
      @androidx.annotation.NonNull android.widget.TextView tvGiftTitle,
      @androidx.annotation.NonNull android.widget.TextView liveStatusText,
      @androidx.annotation.NonNull android.widget.TextView signText,
      @androidx.annotation.NonNull android.widget.TextView signTitleText,
      @androidx.annotation.NonNull android.widget.TextView userNameBlackText,
      @androidx.annotation.NonNull android.view.View line1) {
    // Plain assignments with no checks. The NonNull annotations are not enforced here, so the
    // fields are non-null only because bind returns early when any lookup is null.
    this.rootView = rootView;
    this.banner = banner;
    this.blackContainer = blackContainer;
    this.clChat = clChat;
    this.chatRoomLayout = chatRoomLayout;
    this.clFollow = clFollow;
    this.infoLayout = infoLayout;
    this.clLive = clLive;
    this.clOnlineOffline = clOnlineOffline;
    this.chatIcon = chatIcon;
    this.followIcon = followIcon;
    this.ivBack = ivBack;
    this.ivBackBlack = ivBackBlack;
    this.ivChatRoomIcon = ivChatRoomIcon;
    this.ivCopy = ivCopy;
    this.liveStatusSvga = liveStatusSvga;
    this.ivOfficial = ivOfficial;
    this.ivTopOpera = ivTopOpera;
    this.userLevelIcon = userLevelIcon;
    this.ivbd = ivbd;
    this.ivseller = ivseller;
    this.idLayout = idLayout;
    this.layoutGift = layoutGift;
    this.layoutRanking = layoutRanking;
    this.layoutSign = layoutSign;
    this.coinBdLayout = coinBdLayout;
    this.userLevelLayout = userLevelLayout;
    this.anchorLevelIcon = anchorLevelIcon;
    this.anchorLevelBgIcon = anchorLevelBgIcon;
    this.mIvAvatar = mIvAvatar;
    this.mIvNiceNum = mIvNiceNum;
    this.userLevelBgIcon = userLevelBgIcon;
    this.focusLayout = focusLayout;
    this.svgaImage = svgaImage;
    this.anchorLevelText = anchorLevelText;
    this.countryText = countryText;
    this.mTvId = mTvId;
    this.nameText = nameText;
    this.richLevelText = richLevelText;
    this.anchorLevelLayout = anchorLevelLayout;
    this.contributeList = contributeList;
    this.giftTitleList = giftTitleList;
    this.scrollView = scrollView;
    this.chatText = chatText;
    this.followText = followText;
    this.ageGenderText = ageGenderText;
    this.alreadyBlackText = alreadyBlackText;
    this.tvCancelBlack = tvCancelBlack;
    this.chatRoomText = chatRoomText;
    this.chatRoomLabelText = chatRoomLabelText;
    this.chatRoomNameText = chatRoomNameText;
    this.tvContribute = tvContribute;
    this.tvEnter = tvEnter;
    this.fansNumText = fansNumText;
    this.focusNumText = focusNumText;
    this.friendNumText = friendNumText;
    this.tvGiftTitle = tvGiftTitle;
    this.liveStatusText = liveStatusText;
    this.signText = signText;
    this.signTitleText = signTitleText;
    this.userNameBlackText = userNameBlackText;
    this.line1 = line1;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type ConstraintLayout, so callers get
   * the root's concrete class without casting it.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same root object on every call. It is not re-inflated or looked up again.
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. Without a parent, the inflater has no
   * container to build LayoutParams from, so the root's layout_ attributes are not turned into
   * params until something else adds the view with its own.
   */
  @androidx.annotation.NonNull
  public static UserDataFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * attaching calls addView on it.
   */
  @androidx.annotation.NonNull
  public static UserDataFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching is asked for. Passing
    // parent still lets the inflater build LayoutParams of the parent's type for the root. With
    // false, the inflater returns the layout's own root rather than parent, and that root is what
    // bind must receive as its starting view and cast.
    android.view.View root = inflater.inflate(com.sellatec.com.R.layout.user_data_fragment, parent, false);
    if (attachToParent) {
      // Adds the view using the LayoutParams the inflater built from parent. This happens before
      // bind runs, so if a required view is missing, the exception is thrown after the root is
      // already a child of parent.
      parent.addView(root);
    }
    // bind performs both the child lookups and the cast of root to ConstraintLayout, so a layout
    // problem surfaces here rather than in inflate.
    return bind(root);
  }

  /**
   * Works on any view already inflated from user_data_fragment, such as one a fragment got from
   * its own inflater. rootView must be a ConstraintLayout, because the final step casts it. Every
   * child is looked up through ViewBindings.findChildViewById, which searches the views under
   * rootView for the given id.
   */
  @androidx.annotation.NonNull
  public static UserDataFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    // The checks run in the order written and stop at the first null. If both banner and v_line1
    // were missing, only banner would appear in the exception, and v_line1 would be reported only
    // on a later run once banner was present. The code after this block runs only when a lookup
    // broke out.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it holds the id that just
      // failed rather than the last one that succeeded.
      id = com.sellatec.com.R.id.banner;
      com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Each step below repeats the same three parts: set id, look the view up with the local
      // variable's type, and break on null. Adding a view to the binding means adding a step here,
      // a constructor parameter and a field, all in matching order.
      id = com.sellatec.com.R.id.blackContainer;
      android.widget.RelativeLayout blackContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackContainer == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.cl_chat;
      androidx.constraintlayout.widget.ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.cl_chat_room;
      androidx.constraintlayout.widget.ConstraintLayout chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.cl_follow;
      androidx.constraintlayout.widget.ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.cl_info;
      androidx.constraintlayout.widget.ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.cl_live;
      androidx.constraintlayout.widget.ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      // cl_online_offline is bound to an ImageView. The generic lookup casts to the variable's type, so if the
      // layout declares a different view class under this id, this line throws ClassCastException
      // rather than yielding null and reaching the missing-view report.
      id = com.sellatec.com.R.id.cl_online_offline;
      android.widget.ImageView clOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineOffline == null) {
        break missingId;
      }

      // The local and the field are named chatIcon, but the id is image_chat. The lookup goes by
      // resource id, so renaming the field leaves the bound view unchanged, while renaming the id
      // in the layout requires changing this line.
      id = com.sellatec.com.R.id.image_chat;
      android.widget.ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.image_follow;
      android.widget.ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivBack;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivBackBlack;
      android.widget.ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      // The layout must declare LoadImageView, or a subclass of it, under iv_chat_room_icon for
      // this assignment to hold.
      id = com.sellatec.com.R.id.iv_chat_room_icon;
      com.sellatec.com.ui.livingroom.live.view.LoadImageView ivChatRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivCopy;
      android.widget.ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.iv_live_status;
      com.opensource.svgaplayer.SVGAImageView liveStatusSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusSvga == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.iv_official;
      android.widget.ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivTopOpera;
      android.widget.ImageView ivTopOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivTopOpera == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.iv_user_level;
      android.widget.ImageView userLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivbd;
      android.widget.ImageView ivbd = ViewBindings.findChildViewById(rootView, id);
      if (ivbd == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ivseller;
      android.widget.ImageView ivseller = ViewBindings.findChildViewById(rootView, id);
      if (ivseller == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.lay_id;
      android.widget.LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      // The Group lookups only require that a Group with each id exists. Which views a Group
      // references is not checked here, so a Group with an empty reference list still passes.
      id = com.sellatec.com.R.id.layoutGift;
      androidx.constraintlayout.widget.Group layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.layoutRanking;
      androidx.constraintlayout.widget.Group layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.layoutSign;
      androidx.constraintlayout.widget.Group layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ll_coin_bd;
      android.widget.LinearLayout coinBdLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinBdLayout == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.ll_iv_user_level;
      android.widget.RelativeLayout userLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLayout == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_iv_anchor_level;
      android.widget.ImageView anchorLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_iv_anchor_level_bg;
      android.widget.ImageView anchorLevelBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelBgIcon == null) {
        break missingId;
      }

      // Found like any other view. The ShapeableImageView type only decides what class the result
      // is assigned as.
      id = com.sellatec.com.R.id.m_iv_avatar;
      com.google.android.material.imageview.ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_iv_nice_num;
      android.widget.ImageView mIvNiceNum = ViewBindings.findChildViewById(rootView, id);
      if (mIvNiceNum == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_iv_user_level_bg;
      android.widget.ImageView userLevelBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (userLevelBgIcon == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_ll_focus;
      android.widget.LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_svga_image;
      com.opensource.svgaplayer.SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_tv_anchor_level;
      android.widget.TextView anchorLevelText = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_tv_country;
      android.widget.TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_tv_id;
      android.widget.TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.mTvName;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.m_tv_rich_level;
      android.widget.TextView richLevelText = ViewBindings.findChildViewById(rootView, id);
      if (richLevelText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.rl_iv_anchor_level;
      android.widget.RelativeLayout anchorLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelLayout == null) {
        break missingId;
      }

      // Only the view is fetched here. Scrolling, adapters and item decorations are all left to
      // the caller.
      id = com.sellatec.com.R.id.rvContribute;
      androidx.recyclerview.widget.RecyclerView contributeList = ViewBindings.findChildViewById(rootView, id);
      if (contributeList == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.rvGiftTitle;
      androidx.recyclerview.widget.RecyclerView giftTitleList = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleList == null) {
        break missingId;
      }

      // The NestedScrollView is found like any other child, even though it probably contains many
      // of the views looked up around it. The search covers the whole tree, not only direct
      // children.
      id = com.sellatec.com.R.id.scrollView;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.text_chat;
      android.widget.TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.text_follow;
      android.widget.TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvAgeGender;
      android.widget.TextView ageGenderText = ViewBindings.findChildViewById(rootView, id);
      if (ageGenderText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvAlreadyBlack;
      android.widget.TextView alreadyBlackText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyBlackText == null) {
        break missingId;
      }

      // tvCancelBlack keeps its id as the field name, unlike alreadyBlackText just before it,
      // which is bound from tvAlreadyBlack.
      id = com.sellatec.com.R.id.tvCancelBlack;
      android.widget.TextView tvCancelBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBlack == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tv_chat_room;
      android.widget.TextView chatRoomText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tv_chat_room_label;
      android.widget.TextView chatRoomLabelText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLabelText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tv_chat_room_name;
      android.widget.TextView chatRoomNameText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomNameText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvContribute;
      android.widget.TextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tv_enter;
      android.widget.TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvFansNum;
      android.widget.TextView fansNumText = ViewBindings.findChildViewById(rootView, id);
      if (fansNumText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvFocusNum;
      android.widget.TextView focusNumText = ViewBindings.findChildViewById(rootView, id);
      if (focusNumText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvFriendNum;
      android.widget.TextView friendNumText = ViewBindings.findChildViewById(rootView, id);
      if (friendNumText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvGiftTitle;
      android.widget.TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tv_live_status;
      android.widget.TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvSign;
      android.widget.TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvSignTitle;
      android.widget.TextView signTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signTitleText == null) {
        break missingId;
      }

      id = com.sellatec.com.R.id.tvUserNameBlack;
      android.widget.TextView userNameBlackText = ViewBindings.findChildViewById(rootView, id);
      if (userNameBlackText == null) {
        break missingId;
      }

      // This is the last lookup, so breaking here means every other required view was found and
      // only v_line1 is missing.
      id = com.sellatec.com.R.id.v_line1;
      android.view.View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView is not checked until this
      // point, so a root of another class throws ClassCastException only after all children were
      // found. The argument list must stay in the constructor's parameter order.
      return new UserDataFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          banner, blackContainer, clChat, chatRoomLayout, clFollow, infoLayout,
          clLive, clOnlineOffline, chatIcon, followIcon, ivBack, ivBackBlack,
          ivChatRoomIcon, ivCopy, liveStatusSvga, ivOfficial, ivTopOpera, userLevelIcon,
          ivbd, ivseller, idLayout, layoutGift, layoutRanking, layoutSign, coinBdLayout,
          userLevelLayout, anchorLevelIcon, anchorLevelBgIcon, mIvAvatar, mIvNiceNum,
          userLevelBgIcon, focusLayout, svgaImage, anchorLevelText, countryText, mTvId,
          nameText, richLevelText, anchorLevelLayout, contributeList, giftTitleList,
          scrollView, chatText, followText, ageGenderText, alreadyBlackText, tvCancelBlack,
          chatRoomText, chatRoomLabelText, chatRoomNameText, tvContribute, tvEnter,
          fansNumText, focusNumText, friendNumText, tvGiftTitle, liveStatusText, signText,
          signTitleText, userNameBlackText, line1);
    }
    // Turns the numeric id into its resource name in the form package:type/entry; a missing
    // banner, for instance, yields "com.sellatec.com:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name. For a missing tvSign, the message reads "Missing required view with ID:
    // com.sellatec.com:id/tvSign", and no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
