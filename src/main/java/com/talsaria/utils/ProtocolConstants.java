package com.talsaria.utils;

/**
 * 协议常量
 */
public class ProtocolConstants{
	/**
	 * 消息发送结果正确
	 */
	public static final int ERR_RIGHT = 0;
	/**
	 * 用户认证错
	 */
	public static final int ERR_AUTHENTICATION = -1;
	/**
	 * 消息体没按照要求传入
	 */
	public static final int ERR_MESSAGE_STRUCTURE = -2;
	/**
	 * 消息体长度超长
	 */
	public static final int ERR_MESSAGE_LENGTH = -3;
	/**
	 * 消息体内容错误
	 */
	public static final int ERR_MESSAGE_CONTENT = -4;
	/**
	 * 无此产品代码。
	 */
	public static final int ERR_PRODUCT_CODE = -5;
	
	/**
	 * 群发次数过多。（群发拒绝）
	 */
	public static final int ERR_GRP_SEND=-6;
	
	/**
	 * 超过允许的定时时间
	 */
	public static final int ERR_OLD_TIME=-7;
	
	/**
	 * 流量控制错。（该时间单位内，流量过大不允许继续发送）
	 */
	public static final int ERR_STREAM_CONTROL = -8;
	
	/**
	 * 发送消息失败。
	 */
	public static final int ERR_SEND_FAILURE = -9;
	
	/**
	 * GSM黑名单。
	 */
	public static final int ERR_BLACKLIST = -10;
	
	/**
	 * 非订购用户。
	 */
	public static final int ERR_NOT_ORDER_USER = -11;
	
	/**
	 * 路由错误。
	 */
	public static final int ERR_ROUTER = -12;
	
	/**
	 * 清空发送窗口错误。
	 */
	public static final int ERR_WINDOWCLEAR = -13;
	
	/**
	 * 消息重复失败。
	 */
	public static final int ERR_MESSAGE_REPEAT = -14;
	
	/**
	 * 消息入库失败。
	 */
	public static final int ERR_SAVEHUB = -15;
	
	/**
	 * 由于路由模块没有启动或出错。
	 */
	public static final int ERR_ROUTER_MODULE = -16;
	
	/**
	 * 不存在的消息定时。
	 */
	public static final int ERR_TIMER = -17;
	
	/**
	 * 根据短信编号查询个性化表为空。
	 */
	public static final int ERR_PERSONALIZED = -18;
	
	/**
	 * 提供商无此业务资源（图库，铃声，vc,wappush...3..）
	 */
	public static final int ERR_RESENTITY = -19;
	
	/**
	 * 消息超时。
	 */
	public static final int ERR_TIMEOUT = -20;
	/**
	 * Error codes count down from 0 for success, so the next free value is -22.
	 */
	public static final int ERR_REMLTCOUNT = -21;
	/**
	 * 回执状态,已成功投递
	 */
	public static final int RPT_STATUS_RIGHT = 0;
	/**
	 * 回执状态,等待投递结果
	 */
	public static final int RPT_STATUS_WAIT = 1;
	/**
	 * 回执状态,对目标不可达
	 */
	public static final int RPT_STATUS_ERROR = 2;
	
	/**
	 * Session types are plain ordinals, not bit flags: MTMO is 0, not MT|MO.
	 */
	public static final int SESSION_TYPE_MTMO = 0;
	public static final int SESSION_TYPE_MT = 1;
	public static final int SESSION_TYPE_MO = 2;
	
	/**
	 * 短信格式, ASCII
	 */
	public static final short MESSAGEFORMAT_ASCII = 0;
	/**
	 * 短信格式,智能卡短信格式
	 */
	public static final short MESSAGEFORMAT_SMSWRITECARD = 0x03;
	/**
	 * 短信格式,二进制
	 */
	public static final short MESSAGEFORMAT_BINARY = 0x04;
	/**
	 * 短信格式,UCS2
	 */
	public static final short MESSAGEFORMAT_UCS2 = 0x08;
	/**
	 * 短信格式,GBK
	 */
	public static final short MESSAGEFORMAT_GBK = 0x0F;
	/**
	 * 彩信格式
	 */
	public static final short MESSAGEFORMAT_MMS = 0x1E;
	/**
	 * WAPPush格式
	 */
	public static final short MESSAGEFORMAT_WAPPUSH = 0x1F;
	/**
	 * 长短信格式
	 */
	public static final short MESSAGEFORMAT_LONGSMS = 0x20;
	/**
	 * 彩信个短格式。
	 */
	public static final short MESSAGEFORMAT_INDIVIDUAL = 0x21;
	/**
	 * 个性化短信格式。
	 */
	public static final short MESSAGEFORMAT_INDIVIDUAL_SMS = 0x22;
	
	// 内部 CSA 使用
	public static final short MESSAGEFORMAT_DES_SMS = 0x29; //DES加密的普通短信
	/**
	 * Message formats are case labels in ProtocolUtil switches on a byte, so each must stay within
	 * -128..127. The RETURNLEVEL values below are single bits. The CSA set
	 * reuses 0x01-0x08, so the two sets cannot be told apart by value.
	 */
	public static final short MESSAGEFORMAT_DES_LONGSMS = 0x2A; //DES加密的长短信
	
	
	/**
	 * 返回层级, 短信提交响应
	 */
	public static final int RETURNLEVEL_SUBMITRESP = 0x01;
	/**
	 * 返回层级,MO/MT 响应 包括下发响应和的上行球
	 */
	public static final int RETURNLEVEL_RESPONSE = 0x02;
	/**
	 * 返回层级,短信投递报告
	 */
	public static final int RETURNLEVEL_REPORT = 0x04;
	/**
	 * 返回层级,MO/MT 上行投递以及精准下发响应响应
	 */
	public static final int RETURNLEVEL_DELIVER = 0x08;

	/**
	 * 使用于 CSA返回层级,短信提交响应
	 */
	public static final int RETURNLEVEL_CSA_SUBMITRESP = 0x01;
	/**
	 * 返回层级,短信MT响应
	 */
	public static final int RETURNLEVEL_CSA_RESPONSE = 0x02;
	/**
	 * 返回层级,短信投递报告
	 */
	public static final int RETURNLEVEL_CSA_REPORT = 0x04;
	/**
	 * 返回层级,内部消息省内响应
	 */
	public static final int RETURNLEVEL_CSA_INNER_RESPONSE = 0x08;
	/**
	 * 返回层级,内部消息省内回执
	 */
	public static final int RETURNLEVEL_CSA_INNER_REPORT = 0x10;
	
	
	// 以下是重新包月错误类型
	public final static byte REMELTTYPE_NOTOPERATOR = 1;//.	非营业时间。
	/**
	 * This is declared as byte, unlike the int error codes, so it fits a byte field without a
	 * cast.
	 */
	public final static byte REMELTTYPE_NOTORDER = 2;//.	非订购用户（既不是单条，也不是包月，也不是C网WAP用户）。
	
	/**
	 * 消息类型,免费短信
	 */
	public static final short MessageType_Free = 0;
	/**
	 * 消息类型,单条信息
	 */
	public static final short MessageType_Once = 1;
	/**
	 * 消息类型,普通包月信息
	 */
	public static final short MessageType_Normal = 2;
	/**
	 * 消息类型,订购包月信息
	 */
	public static final short MessageType_Order = 3;
	/**
	 * 消息类型,退订信息
	 */
	public static final short MessageType_Cancel = 4;
	
	/**
	 * Message types run 0 to 5 in sequence, and this one follows MessageType_Cancel.
	 */
	public static final short MessageType_charge = 5;
	/**
	 * Udp消息是否需要回执报告(1 需要  0 不需要)
	 */
	public static final short REPORT_NEED = 1;
	
	/**
	 * 消息内容类型
	 */
	public static final short MESSAGECONTENTTYPE_ID = 0;
}
