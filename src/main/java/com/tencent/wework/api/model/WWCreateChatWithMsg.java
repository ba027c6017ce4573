/*
 * Request and response pair for creating a new group chat with chosen users and posting one
 * message in it. Req (type 1005) carries the login user, selected user IDs and tickets, a chat
 * name, a state string and a WWMediaMessage attachment. It writes them into a Bundle under fixed
 * keys, encoding the string and list fields with OpenDataUtils and sKey, and reads them back in
 * the same way. NewRsp pairs it with a Resp (type 2005) that returns the created chat's ID the
 * same way.
 */
package com.tencent.wework.api.model;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.api.util.OpenDataUtils;

import java.util.List;

/**
 @brief 让用户选择外部联系人，在一个新建的群聊中发送消息

 @see WWMediaMessage
 */
public class WWCreateChatWithMsg {
public static class Req extends WWBaseMessage
		{
		/**
		 *登录用户的open_userid
		 */
		public String loginOpenUserid;
		/**
		 *选择的user列表
		 */
		public List<String> selectedOpenUserIdList;
		/**
		 *选择的user的person_ticket列表
		 */
		public List<String> selectedTicketList;
		/**
		 *指定的群聊名称
		 */
		public String chatName;
		/**
		 *外部扩展使用
		 */
		public String state;
		/**
		 * 需要发送的消息
		 */
		public WWMediaMessage attachment;

		public Req()
			{
			}

		/**
		 * Sets only the login user and schema; appId still has to be filled before checkArgs can
		 * pass.
		 */
		public Req(String openuserid, String sch)
			{
			loginOpenUserid = openuserid;
			schema = sch;
			}

		@Override
		public boolean checkArgs()
			{
			// Only appId, schema and loginOpenUserid are required; the selected lists, chat name,
			// state and attachment may be empty.
			return !TextUtils.isEmpty(appId) &&
					!TextUtils.isEmpty(schema) &&
					!TextUtils.isEmpty(loginOpenUserid);
			}

		@Override
		public WWBaseRespMessage NewRsp()
			{
			// The reply is always a Resp, with its shared base fields filled by the inherited
			// initRsp.
			Resp resp = new Resp();
			initRsp(resp);
			return resp;
			}

		public int getType()
			{
			return 1005;
			}

		public void fromBundle(Bundle bundle)
			{
			// Base fields are read first; every key below must match the one toBundle writes.
			super.fromBundle(bundle);

			loginOpenUserid = OpenDataUtils.deprocess(
					bundle.getByteArray("_openuserid"), sKey);
			selectedOpenUserIdList = OpenDataUtils.deprocessOA(
					bundle.getByteArray("_data"), sKey);
			selectedTicketList = OpenDataUtils.deprocessOA(
					bundle.getByteArray("_ticket"), sKey);
			chatName = OpenDataUtils.deprocess(
					bundle.getByteArray("_chatn"), sKey);
			// state is the one field stored as a plain string; the others go through OpenDataUtils
			// with sKey.
			state = bundle.getString("_state");
			// The nested bundle is rebuilt by BaseMessage.parse and cast, so a message of any
			// other type there throws ClassCastException.
			attachment = (WWMediaMessage)BaseMessage.parse(
					bundle.getBundle("_msg"));
			}

		public void toBundle(Bundle bundle)
			{
			super.toBundle(bundle);
			bundle.putByteArray("_openuserid",
					OpenDataUtils.process(loginOpenUserid, sKey));
			bundle.putByteArray("_data",
					OpenDataUtils.processOA(selectedOpenUserIdList, sKey));
			bundle.putByteArray("_ticket",
					OpenDataUtils.processOA(selectedTicketList, sKey));
			bundle.putByteArray("_chatn",
					OpenDataUtils.process(chatName, sKey));
			bundle.putString("_state", state);
			bundle.putBundle("_msg",
					BaseMessage.pack(attachment));
			}

		public void setNeedUpdateSession(boolean needUpdate)
			{
			needUpdateSession = needUpdate;
			}
		};

public static class Resp extends WWBaseRespMessage
		{
		/** 创建的群聊的chatid */
		public String chatId;

		public int getType()
			{
			return 2005;
			}

		public void fromBundle(Bundle bundle)
			{
			super.fromBundle(bundle);

			chatId = OpenDataUtils.deprocess(
					bundle.getByteArray("_chat"), sKey);
			}

		public void toBundle(Bundle bundle)
			{
			super.toBundle(bundle);
			bundle.putByteArray("_chat",
					OpenDataUtils.process(chatId, sKey));
			}

		/**
		 * Keeps the inherited URI and swaps only its authority for opendata.
		 */
		public Uri toUri() {
			return super.toUri().buildUpon().authority(
					"opendata").build();
		}
		};
	};
