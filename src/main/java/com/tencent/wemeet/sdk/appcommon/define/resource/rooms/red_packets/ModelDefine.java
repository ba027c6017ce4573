/*
 * Defines the integer codes of the red packet room module as public static final int constants
 * grouped by name prefix, plus seven empty source-retained annotation types. The class has no
 * state or methods. Groups reuse the same small numbers, so a value means something only inside
 * its own group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.red_packets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    // RedPacket
    public static final int RedPacket_kEventRedPacketOrderDone = 0;
    public static final int RedPacket_kEventRedPacketReceived = 1;
    public static final int RedPacket_kEventRedPacketOpened = 2;
    public static final int RedPacket_kEventRedPacketDetailReceived = 3;
    public static final int RedPacket_kEventRedPacketHistoryReceived = 4;
    public static final int RedPacket_kEventRedPacketNewMessageReceived = 5;
    public static final int RedPacket_kEventRedPacketAvailableCountChanged = 6;
    public static final int RedPacket_kEventSingleRedPacketStatusChanged = 7;
    
    public static final int RedPacket_kDisplayCoverAvailable = 1;
    public static final int RedPacket_kDisplayCoverOutOfMoney = 2;
    public static final int RedPacket_kDisplayCoverExpired = 3;
    public static final int RedPacket_kDisplayCoverReceived = 4;
    public static final int RedPacket_kDisplayDetail = 5;
    public static final int RedPacket_kDisplayError = 6;
    /**
     * Unknown is 0 even though it is declared last. The display group therefore covers 0 to 6, and
     * an int field of this group that was never assigned reads as unknown.
     */
    public static final int RedPacket_kDisplayUnknown = 0;
    
    public static final int RedPacket_kRedPacketStatusAvailable = 0;
    public static final int RedPacket_kRedPacketStatusNoPermission = 1;
    public static final int RedPacket_kRedPacketStatusAlreadyReceived = 2;
    
    /**
     * This group starts at 1, so an unset int with the value 0 matches none of these constants.
     */
    public static final int RedPacket_kRedPacketNotPayed = 1;
    public static final int RedPacket_kRedPacketPayed = 2;
    public static final int RedPacket_kRedPacketPartlyReceived = 3;
    public static final int RedPacket_kRedPacketAllReceived = 4;
    public static final int RedPacket_kRedPacketExpired = 5;
    
    public static final int RedPacket_kRedPacketDataSourceTypeCgiReceive = 0;
    public static final int RedPacket_kRedPacketDataSourceTypeCgiOpen = 1;
    public static final int RedPacket_kRedPacketDataSourceTypeCgiDetail = 2;
    public static final int RedPacket_kRedPacketDataSourceTypeCgiHistory = 3;
    public static final int RedPacket_kRedPacketDataSourceTypeIm = 4;
    
    /**
     * Requesting types are one higher than the matching data source types because 0 is taken by
     * none. For example, the receive request is 1 while the receive source is 0, so mapping one
     * group to the other by equal number picks the wrong entry.
     */
    public static final int RedPacket_kRedPacketRequestingTypeNone = 0;
    public static final int RedPacket_kRedPacketRequestingTypeCgiReceive = 1;
    public static final int RedPacket_kRedPacketRequestingTypeCgiOpen = 2;
    public static final int RedPacket_kRedPacketRequestingTypeCgiDetail = 3;
    public static final int RedPacket_kRedPacketRequestingTypeCgiHistory = 4;
    
    /**
     * Call function codes run from 0 to 13 without gaps; 14 is the next unused number.
     */
    public static final int RedPacket_kCallFuncGetRedPacketLimit = 0;
    public static final int RedPacket_kCallFuncGetCachedRedPackets = 1;
    public static final int RedPacket_kCallFuncGetAvailableRedPacketCount = 2;
    public static final int RedPacket_kCallFuncMakeRedPacketOrder = 3;
    public static final int RedPacket_kCallFuncReceiveRedPacket = 4;
    public static final int RedPacket_kCallFuncOpenRedPacket = 5;
    public static final int RedPacket_kCallFuncCheckRedPacketDetail = 6;
    public static final int RedPacket_kCallFuncQueryRedPacketHistory = 7;
    public static final int RedPacket_kCallFuncParseRedPacketMessage = 8;
    public static final int RedPacket_kCallFuncGetBindWxFlag = 9;
    public static final int RedPacket_kCallFuncSetBindWxFlag = 10;
    public static final int RedPacket_kCallFuncBackToCover = 11;
    public static final int RedPacket_kCallFuncSyncOrderStatus2Server = 12;
    public static final int RedPacket_kCallFuncGetHasRedPacketSendMsgInIm = 13;
    
    /**
     * Each of the seven annotation types matches one of the seven constant groups. They have no
     * members and use RetentionPolicy.SOURCE, so the compiler discards them and they leave nothing
     * in class files or at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketDisplayStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketReceiveStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketDataSourceType {
    }
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketRequestingType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketCallFunc {
    }

}
