/*
 * Request and response pair for sending one message into an existing group chat picked by the
 * user. Req (type 1006) holds the login user, an optional target chat ID and a WWMediaMessage
 * attachment. toBundle writes them under fixed keys, encoding the two strings with OpenDataUtils
 * and sKey and packing the message as a nested Bundle, and fromBundle reads them back in the same
 * way. NewRsp returns a Resp (type 2006) that adds no fields of its own.
 */
package com.tencent.wework.api.model;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.api.util.OpenDataUtils;

/**
 @brief 让用户选择一个群发送消息
 在企业微信内选择一个已经存在的群，指定群消息

 @see WWMediaMessage
 */
public class WWOpenExistedChatWithMsg {

    /**
     * 让用户选择一个群发送消息请求
     */
    public static class Req extends WWBaseMessage {
    	/**
         *登录用户的open_userid
         */
        public String loginOpenUserid;
        /**
         * 指定的群ChatId
         */
        public String chatId;

        /**
         * 需要发送的消息
         */
        public WWMediaMessage attachment;

        /**
         * 默认构造函数
         */
        public Req() {
        }

        /**
         * 初始化登录用户和schema的构造函数
         *
         * @param openuserid 登录用户的open_userid
         * @param sch        应用的schema
         */
        public Req(String openuserid, String sch) {
            // appId is not set here and must be filled before checkArgs can succeed.
            loginOpenUserid = openuserid;
            schema = sch;
        }

        @Override
        public WWBaseRespMessage NewRsp() {
            // Builds the matching Resp and lets the inherited initRsp fill its shared fields.
            Resp resp = new Resp();
            initRsp(resp);
            return resp;
        }

        /**
         * @return 检查是否具有有效的请求
         */
        public boolean checkArgs() {
            // chatId and attachment are not checked, so a request with neither still passes.
            return !TextUtils.isEmpty(appId) &&
                    !TextUtils.isEmpty(schema) &&
                    !TextUtils.isEmpty(loginOpenUserid);
        }

        /**
         * @return 获取当前请求类型
         */
        public int getType() {
            return 1006;
        }

        /**
         * 从Bundle中读取信息
         *
         * @param bundle 保存消息内容的Bundle
         */
        public void fromBundle(Bundle bundle) {
            // The base class reads first; the keys must stay in step with toBundle or fields come
            // back null.
            super.fromBundle(bundle);

            loginOpenUserid = OpenDataUtils.deprocess(
                    bundle.getByteArray("_openuserid"), sKey);
            // Uses the key _chat, the same key the create-chat response uses for its own chat ID.
            chatId = OpenDataUtils.deprocess(
                    bundle.getByteArray("_chat"), sKey);
            attachment = (WWMediaMessage) BaseMessage.parse(
                    bundle.getBundle("_msg"));
        }

        /**
         * 保存Bundle
         *
         * @param bundle 将信息保存到的bundle
         */
        public void toBundle(Bundle bundle) {
            // Writes base fields first, then the encoded strings and the nested message bundle.
            super.toBundle(bundle);
            bundle.putByteArray("_openuserid",
                    OpenDataUtils.process(loginOpenUserid, sKey));
            bundle.putByteArray("_chat",
                    OpenDataUtils.process(chatId, sKey));
            bundle.putBundle("_msg",
                    BaseMessage.pack(attachment));
        }

        /**
         * 更新Session
         *
         * @param needUpdate 是否需要更新
         */
        public void setNeedUpdateSession(boolean needUpdate) {
            // Sets the inherited needUpdateSession flag, which is serialized by the base class.
            this.needUpdateSession = needUpdate;
        }


    }

    /**
     * 让用户选择一个群发送消息的返回
     */
    public static class Resp extends WWBaseRespMessage {
        /**
         * @return 当前返回消息类型
         */
        public int getType() {
            // Response type 2006 answers request type 1006; with no fields of its own, only base
            // fields travel back.
            return 2006;
        }

        /**
         * 转换Uri
         *
         * @return 返回转换的Uri
         */
        public Uri toUri() {
            // Reuses the base URI and replaces only its authority with opendata.
            return super.toUri().buildUpon().authority(
                    "opendata").build();
        }
    }
    ;
}
