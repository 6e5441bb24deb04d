/*
 * Defines two protobuf enums and two protobuf messages that all hang off one file descriptor,
 * which Base's static initializer at the end builds. The enums map wire numbers to constants
 * through forNumber, and map constants to descriptor values by declaration position. Each message
 * is assembled in its Builder: setters, merges and the parse loop record every assigned field in
 * bitField0_. buildPartial0 then copies only the flagged fields into a new message. Each PARSER
 * runs its Builder's parse loop, and each message's h and m emit and measure only the fields that
 * differ from their defaults. Descriptor lookups depend on Base's static block having run first,
 * and that block assigns everything in a fixed order.
 */
package renraria;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Every member here is static. The nested enums and messages reach their descriptors through
 * fileDescriptor and the four descriptor and accessor-table fields that the static block at the
 * bottom assigns.
 */
public final class Base {
  /**
   * Calling this from outside first runs Base's class initialization, so callers get the
   * descriptor the static block built. Inside that block it is called only after fileDescriptor
   * has been assigned.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * Assigned exactly once, in the static block, before either message descriptor is taken from it.
   */
  private static Descriptors.FileDescriptor fileDescriptor;

  /**
   * Adds no members of its own; both BaseReq and BaseReq.Builder implement it, so code typed
   * against it accepts either form.
   */
  public interface BaseReqOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * For constants 0 through 6 the declaration position equals the wire number, but
   * getValueDescriptor and valueOf(desc) use the position, not the number. Reordering the
   * constants therefore changes which descriptor value each one maps to.
   */
  public enum PushTypeAndroid
      implements ProtocolMessageEnum {
    Unknow(0),
    Invite(1),
    Live(2),
    Live1v1(3),
    ExpiredTip(4),
    Call(5),
    Backend(6),
    /**
     * Sentinel for numbers this enum does not know. forNumber never returns it, and getNumber and
     * getValueDescriptor throw for it. As the last constant, its ordinal is 7.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * These compile-time int copies can serve as switch labels. Each must equal the constructor
     * argument of its constant, because forNumber and getNumber use the constructor value.
     */
    public static final int Unknow_VALUE = 0;

    public static final int Invite_VALUE = 1;

    public static final int Live_VALUE = 2;

    public static final int Live1v1_VALUE = 3;

    public static final int ExpiredTip_VALUE = 4;

    public static final int Call_VALUE = 5;

    public static final int Backend_VALUE = 6;

    @Override
    public final int getNumber() {
      // Throwing here instead of returning the stored -1 keeps the sentinel's number from reaching
      // any caller that writes numbers out.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown "
            + "enum value.");
      }
      return value;
    }

    @Deprecated
    public static PushTypeAndroid valueOf(int value) {
      // Same result as forNumber, including null for unknown numbers; UNRECOGNIZED is never
      // returned.
      return forNumber(value);
    }

    /**
     * Any number outside 0..6 falls to default and yields null, not UNRECOGNIZED. For example,
     * forNumber(7) or forNumber(-1) returns null, so callers must check for null.
     */
    public static PushTypeAndroid forNumber(int value) {
      switch (value) {
        case 0: return Unknow;
        case 1: return Invite;
        case 2: return Live;
        case 3: return Live1v1;
        case 4: return ExpiredTip;
        case 5: return Call;
        case 6: return Backend;
        default: return null;
      }
    }

    static {
      // Runs RuntimeVersion.b with this enum's class name as part of class initialization, before
      // any constant lookup completes.
      RuntimeVersion.b(
          RuntimeVersion.RuntimeDomain.PUBLIC,
            4, 28, 2,
            "",
          PushTypeAndroid.class.getName());
    }

    /**
     * Exposes the shared map below; its lookups go through forNumber and so give null for unknown
     * numbers as well.
     */
    public static Internal.EnumLiteMap<PushTypeAndroid>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        PushTypeAndroid> internalValueMap =
          new Internal.EnumLiteMap<PushTypeAndroid>() {
            @Override
            public PushTypeAndroid a(int number) {
              return PushTypeAndroid.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Unlike getNumber, this throws IllegalStateException for the sentinel, so callers catching
      // one exception type will not catch the other.
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Indexes the descriptor's value list by ordinal. For example, Live has ordinal 2 and takes
      // element 2; this matches its number only because declaration order follows 0..6.
      return (Descriptors.EnumValueDescriptor) getDescriptor().t().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Takes element 0 of the list returned by t() on the file descriptor. Cmd takes element 1,
      // so the two indices must stay distinct and in this order.
      return (Descriptors.EnumDescriptor) Base.getDescriptor().t().get(0);
    }

    /**
     * Cached once because values() returns a fresh array on every call; valueOf(desc) indexes this
     * copy instead.
     */
    private static final PushTypeAndroid[] VALUES = values();

    public static PushTypeAndroid valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // The identity check rejects a value descriptor belonging to any other enum type before its
      // position is used.
      if (desc.r() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // A p() result of -1 maps to the sentinel. Any other result is used directly as an index
      // into VALUES, so it must fall within the declared constants or an
      // ArrayIndexOutOfBoundsException follows.
      if (desc.p() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.p()];
    }

    /**
     * Holds the wire number passed to the constructor; for UNRECOGNIZED it is -1, which getNumber
     * refuses to return.
     */
    private final int value;

    private PushTypeAndroid(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers fall into three runs: 0 and 1000–1045 contiguous, then 1101–1102, then 1201–1203, for
   * 52 known commands. Numbers in the gaps, such as 1046 or 1200, have no constant. Declaration
   * order is ascending by number, but the ordinal is not the number: LoginC2S2C has ordinal 1 and
   * number 1000.
   */
  public enum Cmd
      implements ProtocolMessageEnum {
    UnKnow(0),
    LoginC2S2C(1000),
    LiveC2S2C(1001),
    BarrageC2S2C(1002),
    GetUserListC2S2C(1003),
    SendGiftC2S2C(1004),
    ChatC2S2C(1005),
    ExitRoomC2S2C(1006),
    KeepAliveC2S2C(1007),
    PrivilegeC2S2C(1008),
    StopLiveC2S2C(1009),
    RechargeCompleteS2C(1010),
    LevelUpgradeS2C(1011),
    AnchorLevelUpgradeS2C(1012),
    NoticeS2C(1013),
    EnterRoomC2S2C(1014),
    SessionInfoC2S2C(1015),
    GetOfflineMessagesC2S2C(1016),
    XchgCompleteS2C(1017),
    LiveEndC2S2C(1018),
    IgnoreUnreadC2S2C(1019),
    GetBarragePriceC2S2C(1020),
    RewardsS2C(1021),
    UserEnterS2C(1022),
    AgoraS2C(1023),
    ChatRoomBegin(1024),
    InviteC2S2C(1025),
    InvitedS2C(1026),
    SomeoneInvitedS2C(1027),
    InviteReplyC2S2C(1028),
    SomeoneInviteReplyS2C(1029),
    OnMicC2S2C(1030),
    SomeoneOnMicS2C(1031),
    OffMicC2S2C(1032),
    SomeoneOffMicS2C(1033),
    KickMicC2S2C(1034),
    SomeoneKickMicS2C(1035),
    MakeMuteC2S2C(1036),
    SomeoneMakeMuteS2C(1037),
    MuteC2S2C(1038),
    SomeoneMuteS2C(1039),
    MicListC2S2C(1040),
    ChgMicC2S2C(1041),
    SomeoneChgMicS2C(1042),
    MicModeC2S2C(1043),
    UpdateThemeS2C(1044),
    ChatRoomEnd(1045),
    DeleteRoomS2C(1101),
    UpdateHeadwearS2C(1102),
    SessionC2S2C(1201),
    MsgC2S2C(1202),
    ReadC2S2C(1203),
    /**
     * Sentinel with ordinal 52, after the 52 known commands; forNumber never returns it and
     * getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Compile-time copies of each constructor argument, usable as switch labels. Each must be kept
     * equal to its constant's constructor value.
     */
    public static final int UnKnow_VALUE = 0;

    public static final int LoginC2S2C_VALUE = 1000;

    public static final int LiveC2S2C_VALUE = 1001;

    public static final int BarrageC2S2C_VALUE = 1002;

    public static final int GetUserListC2S2C_VALUE = 1003;

    public static final int SendGiftC2S2C_VALUE = 1004;

    public static final int ChatC2S2C_VALUE = 1005;

    public static final int ExitRoomC2S2C_VALUE = 1006;

    public static final int KeepAliveC2S2C_VALUE = 1007;

    public static final int PrivilegeC2S2C_VALUE = 1008;

    public static final int StopLiveC2S2C_VALUE = 1009;

    public static final int RechargeCompleteS2C_VALUE = 1010;

    public static final int LevelUpgradeS2C_VALUE = 1011;

    public static final int AnchorLevelUpgradeS2C_VALUE = 1012;

    public static final int NoticeS2C_VALUE = 1013;

    public static final int EnterRoomC2S2C_VALUE = 1014;

    public static final int SessionInfoC2S2C_VALUE = 1015;

    public static final int GetOfflineMessagesC2S2C_VALUE = 1016;

    public static final int XchgCompleteS2C_VALUE = 1017;

    public static final int LiveEndC2S2C_VALUE = 1018;

    public static final int IgnoreUnreadC2S2C_VALUE = 1019;

    public static final int GetBarragePriceC2S2C_VALUE = 1020;

    public static final int RewardsS2C_VALUE = 1021;

    public static final int UserEnterS2C_VALUE = 1022;

    public static final int AgoraS2C_VALUE = 1023;

    public static final int ChatRoomBegin_VALUE = 1024;

    public static final int InviteC2S2C_VALUE = 1025;

    public static final int InvitedS2C_VALUE = 1026;

    public static final int SomeoneInvitedS2C_VALUE = 1027;

    public static final int InviteReplyC2S2C_VALUE = 1028;

    public static final int SomeoneInviteReplyS2C_VALUE = 1029;

    public static final int OnMicC2S2C_VALUE = 1030;

    public static final int SomeoneOnMicS2C_VALUE = 1031;

    public static final int OffMicC2S2C_VALUE = 1032;

    public static final int SomeoneOffMicS2C_VALUE = 1033;

    public static final int KickMicC2S2C_VALUE = 1034;

    public static final int SomeoneKickMicS2C_VALUE = 1035;

    public static final int MakeMuteC2S2C_VALUE = 1036;

    public static final int SomeoneMakeMuteS2C_VALUE = 1037;

    public static final int MuteC2S2C_VALUE = 1038;

    public static final int SomeoneMuteS2C_VALUE = 1039;

    public static final int MicListC2S2C_VALUE = 1040;

    public static final int ChgMicC2S2C_VALUE = 1041;

    public static final int SomeoneChgMicS2C_VALUE = 1042;

    public static final int MicModeC2S2C_VALUE = 1043;

    public static final int UpdateThemeS2C_VALUE = 1044;

    public static final int ChatRoomEnd_VALUE = 1045;

    public static final int DeleteRoomS2C_VALUE = 1101;

    public static final int UpdateHeadwearS2C_VALUE = 1102;

    public static final int SessionC2S2C_VALUE = 1201;

    public static final int MsgC2S2C_VALUE = 1202;

    public static final int ReadC2S2C_VALUE = 1203;

    @Override
    public final int getNumber() {
      // Refuses the sentinel so that -1 is never reported as a command number.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown "
            + "enum value.");
      }
      return value;
    }

    @Deprecated
    public static Cmd valueOf(int value) {
      // Behaves exactly like forNumber, including null for numbers in the gaps between the runs.
      return forNumber(value);
    }

    public static Cmd forNumber(int value) {
      // The case labels are out of numeric order, but all 52 are distinct, so order has no effect
      // on the result. Each known number maps to exactly one constant: 1018 returns LiveEndC2S2C,
      // and 1046 reaches default and returns null.
      switch (value) {
        case 0: return UnKnow;
        case 1021: return RewardsS2C;
        case 1022: return UserEnterS2C;
        case 1023: return AgoraS2C;
        case 1024: return ChatRoomBegin;
        case 1025: return InviteC2S2C;
        case 1026: return InvitedS2C;
        case 1027: return SomeoneInvitedS2C;
        case 1028: return InviteReplyC2S2C;
        case 1029: return SomeoneInviteReplyS2C;
        case 1030: return OnMicC2S2C;
        case 1031: return SomeoneOnMicS2C;
        case 1032: return OffMicC2S2C;
        case 1033: return SomeoneOffMicS2C;
        case 1034: return KickMicC2S2C;
        case 1035: return SomeoneKickMicS2C;
        case 1036: return MakeMuteC2S2C;
        case 1037: return SomeoneMakeMuteS2C;
        case 1038: return MuteC2S2C;
        case 1039: return SomeoneMuteS2C;
        case 1040: return MicListC2S2C;
        case 1041: return ChgMicC2S2C;
        case 1042: return SomeoneChgMicS2C;
        case 1043: return MicModeC2S2C;
        case 1044: return UpdateThemeS2C;
        case 1045: return ChatRoomEnd;
        case 1020: return GetBarragePriceC2S2C;
        case 1019: return IgnoreUnreadC2S2C;
        case 1017: return XchgCompleteS2C;
        case 1016: return GetOfflineMessagesC2S2C;
        case 1015: return SessionInfoC2S2C;
        case 1014: return EnterRoomC2S2C;
        case 1013: return NoticeS2C;
        case 1012: return AnchorLevelUpgradeS2C;
        case 1018: return LiveEndC2S2C;
        case 1011: return LevelUpgradeS2C;
        case 1010: return RechargeCompleteS2C;
        case 1009: return StopLiveC2S2C;
        case 1008: return PrivilegeC2S2C;
        case 1007: return KeepAliveC2S2C;
        case 1006: return ExitRoomC2S2C;
        case 1005: return ChatC2S2C;
        case 1004: return SendGiftC2S2C;
        case 1003: return GetUserListC2S2C;
        case 1002: return BarrageC2S2C;
        case 1101: return DeleteRoomS2C;
        case 1102: return UpdateHeadwearS2C;
        case 1001: return LiveC2S2C;
        case 1000: return LoginC2S2C;
        case 1201: return SessionC2S2C;
        case 1202: return MsgC2S2C;
        case 1203: return ReadC2S2C;
        default: return null;
      }
    }

    static {
      // Runs RuntimeVersion.b with Cmd's class name as part of class initialization, as the other
      // types in Base do.
      RuntimeVersion.b(
          RuntimeVersion.RuntimeDomain.PUBLIC,
            4, 28, 2,
            "",
          Cmd.class.getName());
    }

    public static Internal.EnumLiteMap<Cmd>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup map whose a(int) defers to forNumber, so gap numbers such as 1100 yield null
     * through it too.
     */
    private static final Internal.EnumLiteMap<
        Cmd> internalValueMap =
          new Internal.EnumLiteMap<Cmd>() {
            @Override
            public Cmd a(int number) {
              return Cmd.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        // Throws IllegalStateException for the sentinel, whereas getNumber throws
        // IllegalArgumentException.
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Indexes by ordinal, not by number. For example, LoginC2S2C takes element 1 of the value
      // list, not element 1000, so the constants' declaration order must match the descriptor's
      // value order.
      return (Descriptors.EnumValueDescriptor) getDescriptor().t().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Element 1 of the file descriptor's t() list; PushTypeAndroid uses element 0.
      return (Descriptors.EnumDescriptor) Base.getDescriptor().t().get(1);
    }

    /**
     * Cached once so valueOf(desc) does not clone the constants array on each call.
     */
    private static final Cmd[] VALUES = values();

    public static Cmd valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity comparison: a value descriptor taken from PushTypeAndroid's descriptor is
      // rejected here even if its position would fit.
      if (desc.r() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.p() == -1) {
        return UNRECOGNIZED;
      }
      // Uses p() as a position into VALUES, for example 1 gives LoginC2S2C. A p() outside 0..52
      // would raise ArrayIndexOutOfBoundsException.
      return VALUES[desc.p()];
    }

    /**
     * Wire number from the constructor, kept separate from the ordinal because the two differ for
     * every constant after UnKnow.
     */
    private final int value;

    private Cmd(int value) {
      this.value = value;
    }
  }

  public interface BaseRspOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Message with thirteen fields, numbered 1 through 13: three longs (timestamp 2, nonce 3, myUid
   * 5) and ten text fields. Each text field is stored as an Object that holds either a String or a
   * ByteString until its getter runs. Instances get their values only through Builder.k, and the
   * class exposes getters but no setters.
   */
  public static final class BaseReq extends
      GeneratedMessage implements
      BaseReqOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Calls super only. The field values are then written by the builder's buildPartial0, which
     * Builder.k calls right after this constructor.
     */
    private BaseReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used by the static block to create DEFAULT_INSTANCE. Setting every text field to "" here
     * means no getter on that instance meets null.
     */
    private BaseReq() {
      key_ = "";
      token_ = "";
      devDesc_ = "";
      devUuid_ = "";
      flavors_ = "";
      channel_ = "";
      language_ = "";
      platform_ = "";
      bundleId_ = "";
      appId_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return Base.baseReqDescriptor;
    }

    /**
     * Every BaseReq shares the single baseReqFieldAccessorTable from Base's static block, combined
     * with this class and its Builder class.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable X() {
      return Base.baseReqFieldAccessorTable
          .d(
              BaseReq.class, Builder.class);
    }

    @Override
    public final boolean v() {
      // Three-state memo: -1 means not yet checked, 1 means true and 0 means false. Nothing shown
      // ever stores 0, so the first call stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void h(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending number order, 1 through 13. Each text field is skipped
      // when c0 reports true for it, and each long is skipped when it is 0, so a message holding
      // only defaults writes only what n().h adds at the end.
      if (!GeneratedMessage.c0(key_)) {
        GeneratedMessage.j0(output, 1, key_);
      }
      // Field 2 is emitted only when nonzero, so a timestamp of 0 produces no bytes and reads back
      // as 0.
      if (timestamp_ != 0L) {
        output.t(2, timestamp_);
      }
      if (nonce_ != 0L) {
        output.t(3, nonce_);
      }
      if (!GeneratedMessage.c0(token_)) {
        GeneratedMessage.j0(output, 4, token_);
      }
      if (myUid_ != 0L) {
        output.t(5, myUid_);
      }
      if (!GeneratedMessage.c0(devDesc_)) {
        GeneratedMessage.j0(output, 6, devDesc_);
      }
      if (!GeneratedMessage.c0(devUuid_)) {
        GeneratedMessage.j0(output, 7, devUuid_);
      }
      if (!GeneratedMessage.c0(flavors_)) {
        GeneratedMessage.j0(output, 8, flavors_);
      }
      if (!GeneratedMessage.c0(channel_)) {
        GeneratedMessage.j0(output, 9, channel_);
      }
      if (!GeneratedMessage.c0(language_)) {
        GeneratedMessage.j0(output, 10, language_);
      }
      if (!GeneratedMessage.c0(platform_)) {
        GeneratedMessage.j0(output, 11, platform_);
      }
      if (!GeneratedMessage.c0(bundleId_)) {
        GeneratedMessage.j0(output, 12, bundleId_);
      }
      if (!GeneratedMessage.c0(appId_)) {
        GeneratedMessage.j0(output, 13, appId_);
      }
      // Written last, after all known fields, so its content follows field 13 in the output.
      n().h(output);
    }

    @Override
    public int m() {
      // The inherited b caches the size, with -1 meaning not yet computed. After the first call,
      // later calls return the stored total without looking at the fields again.
      int size = b;
      if (size != -1) return size;

      size = 0;
      // Each term uses the same skip conditions as h. If the two ever differ, the reported size no
      // longer matches the bytes h writes.
      if (!GeneratedMessage.c0(key_)) {
        size += GeneratedMessage.N(1, key_);
      }
      if (timestamp_ != 0L) {
        size += CodedOutputStream
          .t0(2, timestamp_);
      }
      if (nonce_ != 0L) {
        size += CodedOutputStream
          .t0(3, nonce_);
      }
      if (!GeneratedMessage.c0(token_)) {
        size += GeneratedMessage.N(4, token_);
      }
      if (myUid_ != 0L) {
        size += CodedOutputStream
          .t0(5, myUid_);
      }
      if (!GeneratedMessage.c0(devDesc_)) {
        size += GeneratedMessage.N(6, devDesc_);
      }
      if (!GeneratedMessage.c0(devUuid_)) {
        size += GeneratedMessage.N(7, devUuid_);
      }
      if (!GeneratedMessage.c0(flavors_)) {
        size += GeneratedMessage.N(8, flavors_);
      }
      if (!GeneratedMessage.c0(channel_)) {
        size += GeneratedMessage.N(9, channel_);
      }
      if (!GeneratedMessage.c0(language_)) {
        size += GeneratedMessage.N(10, language_);
      }
      if (!GeneratedMessage.c0(platform_)) {
        size += GeneratedMessage.N(11, platform_);
      }
      if (!GeneratedMessage.c0(bundleId_)) {
        size += GeneratedMessage.N(12, bundleId_);
      }
      if (!GeneratedMessage.c0(appId_)) {
        size += GeneratedMessage.N(13, appId_);
      }
      // Adds the length of n()'s content, which h writes after the fields, then stores the total
      // in b for later calls.
      size += n().m();
      b = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Any object that is not a BaseReq is handed to super.equals rather than returning false
      // immediately.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BaseReq)) {
        return super.equals(obj);
      }
      BaseReq other = (BaseReq) obj;

      // Comparison goes through the getters, so each text field is compared as the String its
      // getter returns, not as the stored String or ByteString object.
      if (!getKey()
          .equals(other.getKey())) return false;
      if (getTimestamp()
          != other.getTimestamp()) return false;
      if (getNonce()
          != other.getNonce()) return false;
      if (!getToken()
          .equals(other.getToken())) return false;
      if (getMyUid()
          != other.getMyUid()) return false;
      if (!getDevDesc()
          .equals(other.getDevDesc())) return false;
      if (!getDevUuid()
          .equals(other.getDevUuid())) return false;
      if (!getFlavors()
          .equals(other.getFlavors())) return false;
      if (!getChannel()
          .equals(other.getChannel())) return false;
      if (!getLanguage()
          .equals(other.getLanguage())) return false;
      if (!getPlatform()
          .equals(other.getPlatform())) return false;
      if (!getBundleId()
          .equals(other.getBundleId())) return false;
      if (!getAppId()
          .equals(other.getAppId())) return false;
      // Two messages with equal fields still differ when their n() values are not equal.
      if (!n().equals(other.n()))
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The inherited a caches the hash, with 0 meaning not yet computed. A message whose hash
      // comes out as exactly 0 is therefore rehashed on every call.
      if (a != 0) return a;
      // Starts from 779 plus the descriptor's hash, then for each field mixes in 37 times the
      // running hash plus the field number, followed by 53 times that plus the value's hash. Longs
      // are folded through Internal.h first. Every field that equals compares is mixed in, so
      // equal messages hash alike.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getKey().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + Internal.h(
          getTimestamp());
      hash = (37 * hash) + 3;
      hash = (53 * hash) + Internal.h(
          getNonce());
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getToken().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + Internal.h(
          getMyUid());
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getDevDesc().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getDevUuid().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getFlavors().hashCode();
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getChannel().hashCode();
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getLanguage().hashCode();
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getPlatform().hashCode();
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getBundleId().hashCode();
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getAppId().hashCode();
      // n() is mixed in last with multiplier 29, matching its last place in equals.
      hash = (29 * hash) + n().hashCode();
      a = hash;
      return hash;
    }

    @Override
    public Builder c() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's b() takes the first branch below, so this always returns a builder
      // with no fields set.
      return DEFAULT_INSTANCE.b();
    }
    @Override
    public Builder b() {
      // For any message other than the default, the new builder is filled through mergeFromReq.
      // That copies only fields that are nonzero or nonempty, and the rest already hold the
      // builder's own defaults.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromReq(this);
    }

    @Override
    protected Builder F(
        BuilderParent parent) {
      // The builder is linked to the given parent through the parent-taking constructor and is
      // otherwise empty.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable staging area for one BaseReq. Bit i of bitField0_ marks field i+1 as assigned, from
     * bit 0 for key (0x1) up to bit 12 for appId (0x1000). Only flagged fields are copied into the
     * built message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        BaseReqOrBuilder {
      @Override
      protected FieldAccessorTable
          j0() {
        return Base.baseReqFieldAccessorTable
            .d(
                BaseReq.class, Builder.class);
      }

      /**
       * Text fields start as "" to match the message's own defaults, so unflagged fields and
       * copied fields agree.
       */
      private Builder() {

        key_ = "";
        token_ = "";
        devDesc_ = "";
        devUuid_ = "";
        flavors_ = "";
        channel_ = "";
        language_ = "";
        platform_ = "";
        bundleId_ = "";
        appId_ = "";
      }

      private Builder(
          BuilderParent parent) {
        // Passes the parent up first; the text field defaults are then set exactly as in the
        // no-argument constructor.
        super(parent);

        key_ = "";
        token_ = "";
        devDesc_ = "";
        devUuid_ = "";
        flavors_ = "";
        channel_ = "";
        language_ = "";
        platform_ = "";
        bundleId_ = "";
        appId_ = "";
      }

      @Override
      public Descriptors.Descriptor
          q() {
        return Base.baseReqDescriptor;
      }

      @Override
      public BaseReq a() {
        // Returns the shared empty message, the same object that mergeFromReq compares against by
        // identity.
        return BaseReq.getDefaultInstance();
      }

      @Override
      public BaseReq build() {
        // k() does the work. Since BaseReq.v() always returns true, the exception branch below is
        // never taken for this type.
        BaseReq result = k();
        if (!result.v()) {
          throw AbstractMessage.Builder.V(result);
        }
        return result;
      }

      @Override
      public BaseReq k() {
        // Fields not flagged in bitField0_ keep the message's field initializers, "" or 0L,
        // because buildPartial0 is skipped entirely when no bit is set.
        BaseReq result = new BaseReq(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // r0 runs after the copy, so the returned message already holds every flagged value.
        r0();
        return result;
      }

      private void buildPartial0(BaseReq result) {
        // Reads the mask once into a local. For example, a mask of 0x5 has bits 0 and 2 set, so
        // only key and nonce are copied and every other field keeps its default.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Text fields are handed over as the same Object reference, String or ByteString, with
          // no conversion at build time.
          result.key_ = key_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.timestamp_ = timestamp_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.nonce_ = nonce_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.token_ = token_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.myUid_ = myUid_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.devDesc_ = devDesc_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.devUuid_ = devUuid_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.flavors_ = flavors_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.channel_ = channel_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.language_ = language_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.platform_ = platform_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.bundleId_ = bundleId_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.appId_ = appId_;
        }
      }

      @Override
      public Builder d0(Message other) {
        // A BaseReq gets the field-by-field merge below; any other Message is handed to super.d0.
        if (other instanceof BaseReq) {
          return mergeFromReq((BaseReq)other);
        } else {
          super.d0(other);
          return this;
        }
      }

      public Builder mergeFromReq(BaseReq other) {
        // Merging the default instance would change nothing, so it returns at once. The identity
        // test is cheaper than the field checks.
        if (other == BaseReq.getDefaultInstance()) return this;
        // A field in other overwrites this builder's value only when it is nonempty or nonzero, so
        // a merge can never reset a field to its default. Calling getKey first also leaves
        // other.key_ holding the String that getKey returned, which is the reference copied next.
        if (!other.getKey().isEmpty()) {
          key_ = other.key_;
          bitField0_ |= 0x00000001;
          s0();
        }
        // Long fields go through their setters, which set the same mask bits and call s0 as the
        // text-field branches do by hand.
        if (other.getTimestamp() != 0L) {
          setTimestamp(other.getTimestamp());
        }
        if (other.getNonce() != 0L) {
          setNonce(other.getNonce());
        }
        if (!other.getToken().isEmpty()) {
          token_ = other.token_;
          bitField0_ |= 0x00000008;
          s0();
        }
        if (other.getMyUid() != 0L) {
          setMyUid(other.getMyUid());
        }
        if (!other.getDevDesc().isEmpty()) {
          devDesc_ = other.devDesc_;
          bitField0_ |= 0x00000020;
          s0();
        }
        if (!other.getDevUuid().isEmpty()) {
          devUuid_ = other.devUuid_;
          bitField0_ |= 0x00000040;
          s0();
        }
        if (!other.getFlavors().isEmpty()) {
          flavors_ = other.flavors_;
          bitField0_ |= 0x00000080;
          s0();
        }
        if (!other.getChannel().isEmpty()) {
          channel_ = other.channel_;
          bitField0_ |= 0x00000100;
          s0();
        }
        if (!other.getLanguage().isEmpty()) {
          language_ = other.language_;
          bitField0_ |= 0x00000200;
          s0();
        }
        if (!other.getPlatform().isEmpty()) {
          platform_ = other.platform_;
          bitField0_ |= 0x00000400;
          s0();
        }
        if (!other.getBundleId().isEmpty()) {
          bundleId_ = other.bundleId_;
          bitField0_ |= 0x00000800;
          s0();
        }
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          bitField0_ |= 0x00001000;
          s0();
        }
        // n() from other is merged through U after all known fields, then s0 is called once more,
        // even when no field was copied.
        this.U(other.n());
        s0();
        return this;
      }

      @Override
      public final boolean v() {
        // Always true, matching BaseReq.v(), which also always succeeds.
        return true;
      }

      @Override
      public Builder e(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read, so the builder is left untouched.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Loops until input.K() returns tag 0 or t0 refuses a tag. A field that appears more
          // than once keeps its last value, because each case assigns the field outright.
          while (!done) {
            int tag = input.K();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag = field number << 3 | wire type. So 10 = 1<<3|2 is key as a length-delimited
              // value, 16 = 2<<3|0 is timestamp as a varint, and 106 = 13<<3|2 is appId.
              case 10: {
                key_ = input.J();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 16: {
                timestamp_ = input.A();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                nonce_ = input.A();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 34: {
                token_ = input.J();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 40: {
                myUid_ = input.A();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              case 50: {
                devDesc_ = input.J();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                devUuid_ = input.J();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              case 66: {
                flavors_ = input.J();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 74: {
                channel_ = input.J();
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              case 82: {
                language_ = input.J();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 90: {
                platform_ = input.J();
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              case 98: {
                bundleId_ = input.J();
                bitField0_ |= 0x00000800;
                break;
              } // case 98
              case 106: {
                appId_ = input.J();
                bitField0_ |= 0x00001000;
                break;
              } // case 106
              // Tags for field numbers outside 1..13, or with an unexpected wire type, go to
              // super.t0. A false return ends the loop the same way tag 0 does.
              default: {
                if (!super.t0(
                        input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // The exception is rethrown after passing through n(). Fields assigned before the
          // failure stay in the builder, which PARSER then builds into a partial message.
          throw e.n();
        } finally {
          // Runs whether the loop ends normally or throws, so s0 follows every change made during
          // parsing.
          s0();
        }
        return this;
      }
      /**
       * Presence mask; bits 0–12 stand for fields 1–13. k() skips buildPartial0 entirely when the
       * mask is 0.
       */
      private int bitField0_;

      /**
       * Like the other text fields below, it holds either a String or the object input.J()
       * returned. mergeFromReq and the parse loop store whichever they receive.
       */
      private Object key_ = "";

      private long timestamp_ ;

      /**
       * Sets bit 1 even when the value is 0. The copied 0 equals the message default, so the
       * result is unchanged, but bitField0_ becomes nonzero.
       */
      public Builder setTimestamp(long value) {

        timestamp_ = value;
        bitField0_ |= 0x00000002;
        s0();
        return this;
      }

      private long nonce_ ;

      /**
       * Sets bit 2 for nonce, field 3.
       */
      public Builder setNonce(long value) {

        nonce_ = value;
        bitField0_ |= 0x00000004;
        s0();
        return this;
      }

      private Object token_ = "";

      private long myUid_ ;

      /**
       * Sets bit 4 (0x10) for myUid, field 5.
       */
      public Builder setMyUid(long value) {

        myUid_ = value;
        bitField0_ |= 0x00000010;
        s0();
        return this;
      }

      private Object devDesc_ = "";

      private Object devUuid_ = "";

      private Object flavors_ = "";

      private Object channel_ = "";

      private Object language_ = "";

      private Object platform_ = "";

      private Object bundleId_ = "";

      private Object appId_ = "";

    }

    /**
     * Created in the static block, after RuntimeVersion.b. It is returned by getDefaultInstance
     * and a(), and compared by identity in b() and mergeFromReq.
     */
    private static final BaseReq DEFAULT_INSTANCE;
    static {
      RuntimeVersion.b(
          RuntimeVersion.RuntimeDomain.PUBLIC,
            4, 28, 2,
            "",
          BaseReq.class.getName());
      // Uses the no-argument constructor, so every text field is "" and every long is 0L.
      DEFAULT_INSTANCE = new BaseReq();
    }

    public static BaseReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each call starts from a fresh empty builder, so no state carries over between parses.
     */
    private static final Parser<BaseReq>
        PARSER = new AbstractParser<BaseReq>() {
      @Override
      public BaseReq d(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.e(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Every failure path attaches builder.k(), the message built from whatever fields were
          // read before the error, to the exception it throws.
          throw e.k(builder.k());
        } catch (UninitializedMessageException e) {
          throw e.a().k(builder.k());
        } catch (IOException e) {
          // Any other IOException is wrapped as InvalidProtocolBufferException, so this method
          // throws only that type.
          throw new InvalidProtocolBufferException(e)
              .k(builder.k());
        }
        // Returns k(), not build(), so no check runs on success; for BaseReq that check would pass
        // anyway.
        return builder.k();
      }
    };

    @Override
    public Parser<BaseReq> u() {
      return PARSER;
    }

    @Override
    public BaseReq a() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that a String written back by getKey in one thread is visible to reads in other
     * threads.
     */
    private volatile Object key_ = "";

    public String getKey() {
      // The first call on a ByteString value converts it with f0 and stores the String back, so
      // later calls take the String branch. A field that already holds a String is returned as is.
      Object ref = key_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        key_ = s;
        return s;
      }
    }

    /**
     * Defaults to 0L and is replaced only by buildPartial0 when the builder flagged timestamp.
     */
    private long timestamp_ = 0L;

    public long getTimestamp() {
      return timestamp_;
    }

    private long nonce_ = 0L;

    public long getNonce() {
      return nonce_;
    }

    /**
     * Same convert-once scheme as getKey; the field it reads is declared just below, and Java does
     * not care about that order.
     */
    public String getToken() {
      Object ref = token_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        token_ = s;
        return s;
      }
    }

    private volatile Object token_ = "";

    /**
     * 0L unless the builder flagged field 5; h never emits it while it stays 0.
     */
    private long myUid_ = 0L;

    public long getMyUid() {
      return myUid_;
    }

    /**
     * The remaining text fields and their getters all follow getKey's pattern: a volatile Object
     * field defaulting to "", converted to String on first read and cached.
     */
    private volatile Object devDesc_ = "";

    public String getDevDesc() {
      Object ref = devDesc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        devDesc_ = s;
        return s;
      }
    }

    private volatile Object devUuid_ = "";

    public String getDevUuid() {
      Object ref = devUuid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        devUuid_ = s;
        return s;
      }
    }

    private volatile Object flavors_ = "";

    public String getFlavors() {
      Object ref = flavors_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        flavors_ = s;
        return s;
      }
    }

    private volatile Object channel_ = "";

    public String getChannel() {
      Object ref = channel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        channel_ = s;
        return s;
      }
    }

    private volatile Object language_ = "";

    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        language_ = s;
        return s;
      }
    }

    private volatile Object platform_ = "";

    public String getPlatform() {
      Object ref = platform_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        platform_ = s;
        return s;
      }
    }

    private volatile Object bundleId_ = "";

    public String getBundleId() {
      Object ref = bundleId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        bundleId_ = s;
        return s;
      }
    }

    private volatile Object appId_ = "";

    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        appId_ = s;
        return s;
      }
    }

    /**
     * Starts at -1, meaning not yet checked; v() moves it to 1 on the first call.
     */
    private byte memoizedIsInitialized = -1;

  }

  /**
   * Two-field message: an int error code as field 1 and error text as field 2. It is built,
   * parsed, merged and hashed in the same way as BaseReq.
   */
  public static final class BaseRsp extends
      GeneratedMessage implements
      BaseRspOrBuilder {
    private static final long serialVersionUID = 0L;
    private BaseRsp(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE; errMsg_ starts as "" so getErrMsg never meets null.
     */
    private BaseRsp() {
      errMsg_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return Base.baseRspDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable X() {
      return Base.baseRspFieldAccessorTable
          .d(
              BaseRsp.class, Builder.class);
    }

    @Override
    public final boolean v() {
      // Same three-state memo as BaseReq: the first call stores 1, nothing stores 0, so it always
      // returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void h(CodedOutputStream output)
                        throws IOException {
      // An error code of 0 produces no bytes and reads back as 0, so 0 cannot be told apart from
      // an absent code.
      if (errCode_ != 0) {
        output.z(1, errCode_);
      }
      if (!GeneratedMessage.c0(errMsg_)) {
        GeneratedMessage.j0(output, 2, errMsg_);
      }
      // Written after fields 1 and 2, in the same position that m counts it.
      n().h(output);
    }

    @Override
    public int m() {
      // Cached in b, with -1 meaning not computed. The conditions below must mirror h, or the size
      // will not match the bytes written.
      int size = b;
      if (size != -1) return size;

      size = 0;
      if (errCode_ != 0) {
        size += CodedOutputStream
          .r0(1, errCode_);
      }
      if (!GeneratedMessage.c0(errMsg_)) {
        size += GeneratedMessage.N(2, errMsg_);
      }
      size += n().m();
      b = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Non-BaseRsp objects go to super.equals; otherwise the code, the text from getErrMsg and
      // n() must all match.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BaseRsp)) {
        return super.equals(obj);
      }
      BaseRsp other = (BaseRsp) obj;

      if (getErrCode()
          != other.getErrCode()) return false;
      if (!getErrMsg()
          .equals(other.getErrMsg())) return false;
      if (!n().equals(other.n()))
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 in a means not yet computed. The int code is mixed in directly, without Internal.h,
      // because it is already an int.
      if (a != 0) return a;
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getErrCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getErrMsg().hashCode();
      hash = (29 * hash) + n().hashCode();
      a = hash;
      return hash;
    }

    @Override
    public Builder c() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.b();
    }
    @Override
    public Builder b() {
      // The default instance gets an empty builder. Any other response is copied in through
      // mergeFromRsp, which skips a zero code and empty text.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromRsp(this);
    }

    @Override
    protected Builder F(
        BuilderParent parent) {
      // The builder is attached to the given parent and starts with no fields set.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable staging for BaseRsp. Bit 0 (0x1) marks errCode and bit 1 (0x2) marks errMsg, and
     * only marked fields reach the built message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        BaseRspOrBuilder {
      @Override
      protected FieldAccessorTable
          j0() {
        return Base.baseRspFieldAccessorTable
            .d(
                BaseRsp.class, Builder.class);
      }

      private Builder() {

        // Matches the message's "" default, so an unmarked errMsg_ in the builder agrees with the
        // message default.
        errMsg_ = "";
      }

      private Builder(
          BuilderParent parent) {
        // Same defaults as the no-argument constructor, applied after the parent is registered.
        super(parent);

        errMsg_ = "";
      }

      @Override
      public Descriptors.Descriptor
          q() {
        return Base.baseRspDescriptor;
      }

      @Override
      public BaseRsp a() {
        // Returns the shared empty response that b() and mergeFromRsp test against by identity.
        return BaseRsp.getDefaultInstance();
      }

      @Override
      public BaseRsp build() {
        // Because BaseRsp.v() always returns true, the throw below is never reached for this type.
        BaseRsp result = k();
        if (!result.v()) {
          throw AbstractMessage.Builder.V(result);
        }
        return result;
      }

      @Override
      public BaseRsp k() {
        // With a mask of 0 the copy is skipped and the response keeps errCode 0 and errMsg "".
        BaseRsp result = new BaseRsp(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        r0();
        return result;
      }

      private void buildPartial0(BaseRsp result) {
        // For example, a mask of 0x2 copies only errMsg, so the built response keeps error code 0.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.errCode_ = errCode_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.errMsg_ = errMsg_;
        }
      }

      @Override
      public Builder d0(Message other) {
        // Typed merge for BaseRsp; any other Message is handed to super.d0.
        if (other instanceof BaseRsp) {
          return mergeFromRsp((BaseRsp)other);
        } else {
          super.d0(other);
          return this;
        }
      }

      public Builder mergeFromRsp(BaseRsp other) {
        // Returns at once for the default instance. Otherwise a zero code or empty text in other
        // leaves this builder's values as they are.
        if (other == BaseRsp.getDefaultInstance()) return this;
        if (other.getErrCode() != 0) {
          setErrCode(other.getErrCode());
        }
        if (!other.getErrMsg().isEmpty()) {
          errMsg_ = other.errMsg_;
          bitField0_ |= 0x00000002;
          s0();
        }
        // n() from other is merged after the two fields, and s0 is called whether or not a field
        // changed.
        this.U(other.n());
        s0();
        return this;
      }

      @Override
      public final boolean v() {
        // Always true, consistent with BaseRsp.v().
        return true;
      }

      @Override
      public Builder e(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.K();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 = 1<<3|0 is the error code as a varint; tag 18 = 2<<3|2 is the text as a
              // length-delimited value. A repeated field keeps its last value.
              case 8: {
                errCode_ = input.z();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                errMsg_ = input.J();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Any other tag is passed to super.t0, and a false return ends parsing.
              default: {
                if (!super.t0(
                        input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrown through n(); the fields read so far remain in the builder for PARSER to
          // attach.
          throw e.n();
        } finally {
          // Runs on both normal and exceptional exit, so s0 always follows parsing.
          s0();
        }
        return this;
      }
      /**
       * Presence mask; bit 0 stands for errCode and bit 1 for errMsg.
       */
      private int bitField0_;

      private int errCode_ ;

      /**
       * Sets bit 0 even for 0, so buildPartial0 copies the 0, which equals the default.
       */
      public Builder setErrCode(int value) {

        errCode_ = value;
        bitField0_ |= 0x00000001;
        s0();
        return this;
      }

      /**
       * Holds a String or whatever input.J() returned; it is passed unconverted into the built
       * response.
       */
      private Object errMsg_ = "";

    }

    /**
     * Assigned in the static block after RuntimeVersion.b, and used for identity tests in b() and
     * mergeFromRsp.
     */
    private static final BaseRsp DEFAULT_INSTANCE;
    static {
      RuntimeVersion.b(
          RuntimeVersion.RuntimeDomain.PUBLIC,
            4, 28, 2,
            "",
          BaseRsp.class.getName());
      DEFAULT_INSTANCE = new BaseRsp();
    }

    public static BaseRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse uses a fresh builder, and every failure carries builder.k() built from whatever
     * was read before the error.
     */
    private static final Parser<BaseRsp>
        PARSER = new AbstractParser<BaseRsp>() {
      @Override
      public BaseRsp d(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.e(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.k(builder.k());
        } catch (UninitializedMessageException e) {
          throw e.a().k(builder.k());
        } catch (IOException e) {
          // Plain IOExceptions are wrapped, so only InvalidProtocolBufferException leaves this
          // method.
          throw new InvalidProtocolBufferException(e)
              .k(builder.k());
        }
        // Returns k() directly, with no initialization check; BaseRsp's check would pass anyway.
        return builder.k();
      }
    };

    @Override
    public Parser<BaseRsp> u() {
      return PARSER;
    }

    @Override
    public BaseRsp a() {
      return DEFAULT_INSTANCE;
    }

    /**
     * 0 unless the builder marked errCode; h leaves it off the wire while it stays 0.
     */
    private int errCode_ = 0;

    public int getErrCode() {
      return errCode_;
    }

    /**
     * volatile so that the String cached by getErrMsg is seen by other threads.
     */
    private volatile Object errMsg_ = "";

    public String getErrMsg() {
      // The first read of a ByteString value converts it with f0 and caches the String; later
      // reads return the cached String directly.
      Object ref = errMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.f0();
        errMsg_ = s;
        return s;
      }
    }

    /**
     * -1 until v() first runs, after which it stays 1.
     */
    private byte memoizedIsInitialized = -1;

  }

  /**
   * All four fields are final and assigned only in the static block below. Each message's
   * getDescriptor, X and its Builder's j0 and q read them.
   */
  private static final Descriptors.Descriptor
      baseReqDescriptor;

  private static final GeneratedMessage.FieldAccessorTable
      baseReqFieldAccessorTable;

  private static final Descriptors.Descriptor
      baseRspDescriptor;

  private static final GeneratedMessage.FieldAccessorTable
      baseRspFieldAccessorTable;

  static {
    // Order matters: fileDescriptor is built first, each message descriptor is then taken from it,
    // and each accessor table needs its descriptor, so none of these steps can move earlier.
    RuntimeVersion.b(
        RuntimeVersion.RuntimeDomain.PUBLIC,
          4, 28, 2,
          "",
        Base.class.getName());
    String[] descriptorData = {
        ""
    };
    // Built with an empty dependency array, so this file descriptor refers to no other file
    // descriptor.
    fileDescriptor = Descriptors.FileDescriptor.y(
        descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Element 0 of the v() list belongs to BaseReq and element 1 to BaseRsp; swapping the indices
    // would give each message the other's descriptor.
    baseReqDescriptor =
        (Descriptors.Descriptor) getDescriptor().v().get(0);
    // The thirteen names follow field numbers 1 through 13 in the same order h writes them; adding
    // or reordering a field requires the same change here.
    baseReqFieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
          baseReqDescriptor,
          new String[] { "Key", "Timestamp", "Nonce", "Token", "MyUid", "DevDesc", "DevUuid", "Flavors", "Channel", "Language", "Platform", "BundleId", "AppId", });
    baseRspDescriptor =
        (Descriptors.Descriptor) getDescriptor().v().get(1);
    // Names for fields 1 and 2 of BaseRsp, in number order.
    baseRspFieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
          baseRspDescriptor,
          new String[] { "ErrCode", "ErrMsg", });
    // Called last, once every descriptor and table field has been assigned.
    fileDescriptor.B();
  }
}
