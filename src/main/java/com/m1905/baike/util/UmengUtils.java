/*
 * Sends analytics events to MobclickAgent from the umeng analytics library, always using the
 * application instance as context. Every public method is a fixed wrapper, direct or indirect,
 * around one of three private onEvent overloads: an ID alone, an ID with one key/value attribute,
 * or an ID with a map. A single pair is put into a one-entry HashMap and sent through the map
 * overload. Several no-argument methods go through a keyed wrapper such as onEvent_Recom,
 * onEvent_Share or onEvent_User_Login_Suc, passing a fixed key and a Chinese label.
 */
package com.m1905.baike.util;

import com.m1905.baike.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state; the private constructor keeps it from being instantiated, so every call goes
 * through the static methods.
 */
public class UmengUtils {

	private UmengUtils() {
	}

	/**
	 * 发送一个无参数的统计数据
	 */
	private static void onEvent(String eventID) {
		// Sends the event ID with no attribute map.
		MobclickAgent.onEvent(BaseApplication.getInstance(), eventID);
	}

	/**
	 * 发送一个带1个参数的统计数据
	 * 
	 * @param eventID
	 *            为当前统计的事件ID
	 * @param key
	 *            为自定义事件属性名称
	 * @param value
	 *            为自定义事件属性值
	 */
	private static void onEvent(String eventID, String key, String value) {
		// A new map is built on each call. HashMap accepts a null key and null values, so nulls
		// reach the SDK unchanged.
		Map<String, String> m = new HashMap<String, String>();
		m.put(key, value);
		onEvent(eventID, m);
	}

	/**
	 * 发送一个带无限参数的参数的统计数据
	 * 
	 * @param eventID
	 *            为当前统计的事件ID
	 * @param m
	 *            为Map中的每对key value值，是该自定义事件的属性和取值
	 */
	private static void onEvent(String eventID, Map<String, String> m) {
		// All events with attributes end up here; the map goes to the SDK as the caller built it.
		MobclickAgent.onEvent(BaseApplication.getInstance(), eventID, m);
	}

	/**
	 * 主界面发送 事件:接口推荐
	 */
	public static void onEvent_Celluloide_Recom(String key, String value) {
		// Keyed wrappers like this one take their attribute name and value from the caller, while
		// the no-argument wrappers hard-code their event ID and any attribute.
		onEvent("Celluloide_Recom", key, value);
	}

	/**
	 * 主界面-1905学院发送 事件:推荐-电影热点-明星点击
	 */
	public static void onEvent_Celluloide_Recom_Character_Click() {
		// The event ID string is all that identifies the event to the analytics backend, so a
		// renamed ID is recorded as a separate event.
		onEvent("kLibraryHotPerformerClickEvent");
	}

	/**
	 * 主界面-1905学院发送 事件:推荐-电影热点-电影点击
	 */
	public static void onEvent_Celluloide_Recom_Film_Click() {
		onEvent("kLibraryHotFilmClickEvent");
	}

	/**
	 * 主界面-1905学院发送 事件:推荐-关注
	 */
	public static void onEvent_Celluloide_Recom_Focus_Click() {
		onEvent("kLibraryFocusClickEvent");

	}

	/**
	 * 主界面发送 事件:接口搜索
	 */
	public static void onEvent_Celluloide_Search(String key, String value) {
		onEvent("Celluloide_Search", key, value);

	}

	/**
	 * 主界面-1905学院 搜索电影/人/大全结果输入框被点击次数:-1905学院输入框触发推荐词/历史记录/热词点击
	 */
	public static void onEvent_Celluloide_Search_Association_Click() {
		onEvent("kSearchAssociateClickEvent");
	}

	/**
	 * 主界面-1905学院 搜索电影/人/大全结果输入框被点击次数
	 */
	public static void onEvent_Celluloide_Search_Click() {
		onEvent("kSearchClickEvent");
	}

	/**
	 * 主界面-1905学院 搜索电影/人/大全点击次数:-1905学院搜索触发搜索按钮点击次数
	 */
	public static void onEvent_Celluloide_Search_Button_Click() {
		onEvent("kSearchButtonTriggerEvent");
	}

	/**
	 * 主界面-1905学院 在搜索电影/人/大全结果页再次搜索总次数:-1905学院搜索结果再次搜索
	 */
	public static void onEvent_Celluloide_Search_Twice_Search() {
		onEvent("kSearchOnceAgainEvent");
	}

	/**
	 * 明星库，详情
	 */
	public static void onEvent_Character_Detail(String key, String value) {
		// The caller chooses the attribute name and value, as in the other keyed detail events.
		onEvent("Character_Detail", key, value);
	}

	/**
	 * 明星库-详情 是否点击影人详情的图文链接
	 */
	public static void onEvent_Character_Detail_Image_Click() {
		onEvent("kPerformerDetailPictureClickEvent");
	}

	/**
	 * 明星库-详情 事件或报 点击次数
	 */
	public static void onEvent_Character_Detail_News_Click() {
		onEvent("kPerformerDetailEventAndReportClickEvent");
	}

	/**
	 * 明星库-详情 代表作数点击次数
	 */
	public static void onEvent_Character_Detail_Representative_Click() {
		onEvent("kPerformerDetailRepresentativeWorksClickEvent");
	}

	/**
	 * 明星库-详情 查看代表作的次数
	 */
	public static void onEvent_Character_Detail_Review_Representative() {
		onEvent("kPerformerDetailViewRepresentativeWorksEvent");
	}

	/**
	 * 明星库-详情 是否点击影人详情的短视频链接
	 */
	public static void onEvent_Character_Detail_Short_Video_Click() {
		onEvent("kPerformerDetailShortVideoClickEvent");
	}

	/**
	 * 电影库-详情
	 */
	public static void onEvent_Film_Detail(String key, String value) {
		// A keyed film detail event, separate from the kFilmDetail* events below, which send only
		// an ID.
		onEvent("Film_Detail", key, value);
	}

	/**
	 * 电影库-详情 是否已评论链接点击
	 */
	public static void onEvent_Film_Detail_Comment_Click() {
		onEvent("kFilmDetailCommentClickEvent");
	}

	/**
	 * 电影库-详情 验证电影评论提交是否成功
	 */
	public static void onEvent_Film_Detail_Comment_Publish() {
		// Sends only the ID. Whether it marks a successful submit depends on where the caller
		// invokes it.
		onEvent("kFilmDetailPublishCommentEvent");
	}

	/**
	 * 电影库-详情 是否引导用户去登录
	 */
	public static void onEvent_Film_Detail_Comment_ToLogin() {
		onEvent("kFilmDetailCommentBringLoginEvent");
	}

	/**
	 * 电影库-详情 是否点击电影详情的图文链接
	 */
	public static void onEvent_Film_Detail_Image_Click() {
		onEvent("kFilmDetailPictureClickEvent");
	}

	/**
	 * 电影库-详情 事件或报 点击次数
	 */
	public static void onEvent_Film_Detail_News_Click() {
		onEvent("kFilmDetailEventAndReportClickEvent");
	}

	/**
	 * 电影库-详情 演员点击次数
	 */
	public static void onEvent_Film_Detail_Playactor_Click() {
		onEvent("kFilmDetailPerformerClickEvent");
	}

	/**
	 * 电影库-详情 查看演员的次数
	 */
	public static void onEvent_Film_Detail_Review_Playactor() {
		onEvent("kFilmDetailViewAllPerformerEvent");
	}

	/**
	 * 电影库-详情 是否点击电影详情的短视频链接
	 */
	public static void onEvent_Film_Detail_Short_Video_Click() {
		onEvent("kFilmDetailShortVideoClickEvent");
	}

	/**
	 * 电影库-详情 是否点击电影详情的视频链接
	 */
	public static void onEvent_Film_Detail_Trailer_Click() {
		onEvent("kFilmDetailTrailerClickEvent");
	}

	/**
	 * 账号登录数
	 */
	public static void onEvent_Logged_Account() {
		onEvent("kLoginUserEvent");
	}

	/**
	 * 本类只是针对主app而言 主界面发送 事件:接口推荐
	 */
	public static void onEvent_Recom(String key, String value) {
		// Shared target of onEvent_Recom_Atlas, onEvent_Recom_Focus, onEvent_Recom_Text and
		// onEvent_Recom_Video. Each sends kHotRecommendEvent with a fixed key and label, for
		// example key "Atlas" with value 图集.
		onEvent("kHotRecommendEvent", key, value);
	}

	public static void onEvent_Recom_Atlas() {
		onEvent_Recom("Atlas", "图集");

	}

	/**
	 * 图集 图集清单
	 */
	public static void onEvent_Recom_Atlas_Atlas_Recom() {
		onEvent("kAtlasDetailRecommendAtlasClickEvent");

	}

	/**
	 * 图集详情
	 */
	public static void onEvent_Recom_Atlas_Detail(String key, String value) {
		onEvent("Video_Detail", key, value);
	}

	/**
	 * 图集保存 保存图集的次数
	 */
	public static void onEvent_Recom_Atlas_Detail_Img_Saved() {
		onEvent("kAtlasDetailSavePictureEvent");
	}

	/**
	 * 图集分享
	 */
	public static void onEvent_Recom_Atlas_Detail_Share() {
		onEvent("kAtlasDetailShareEvent");

	}

	/**
	 * 是否滚动到最后一页
	 */
	public static void onEvent_Recom_Atlas_Detail_To_Last() {
		onEvent("kAtlasDetailScrollToLastEvent");
	}

	public static void onEvent_Recom_Focus() {
		onEvent_Recom("Focus", "焦点大图");
	}

	/**
	 * 图文分享
	 */
	public static void onEvent_Recom_Share() {
		onEvent("kPhotoAndTextDetailShareEvent");
	}

	/**
	 * 图文详情
	 */
	public static void onEvent_Recom_TelTxt_Detail(String key, String value) {
		// The caller supplies the attribute pair; the fixed photo-and-text events are
		// onEvent_Recom_Share and onEvent_Recom_To_Bottom.
		onEvent("TelTxt_Detail", key, value);
	}

	public static void onEvent_Recom_Text() {
		onEvent_Recom("TelTxt", "图文");
	}

	/**
	 * 是否滚动到底部
	 */
	public static void onEvent_Recom_To_Bottom() {
		onEvent("kPhotoAndTextDetailScrollToBottomEvent");
	}

	public static void onEvent_Recom_Video() {
		onEvent_Recom("Video", "视频");
	}

	/**
	 * 视频详情
	 */
	public static void onEvent_Recom_Video_Detail(String key, String value) {
		onEvent("Video_Detail", key, value);
	}

	/**
	 * 视频详情 视频分享
	 */
	public static void onEvent_Recom_Video_detail_Share() {
		onEvent("kVideoDetailShareEvent");

	}

	/**
	 * 视频详情 是否看完视频（或点击看完按钮）：看视频的完成量
	 */
	public static void onEvent_Recom_Video_detail_Watch_Over() {
		// Like the other no-argument wrappers, this sends only the ID, with no video identifier
		// attached.
		onEvent("kVideoDetailWatchFinishEvent");
	}

	/**
	 * 分享
	 */
	public static void onEvent_Share(String key, String value) {
		// Common target of the three share wrappers below. Each sends kShareEvent with a platform
		// key, such as "Sina_Share", and its label.
		onEvent("kShareEvent", key, value);
	}

	/**
	 * 新浪微博
	 */
	public static void onEvent_Share_Sina_Share() {
		onEvent_Share("Sina_Share", "新浪微博分享");
	}

	/**
	 * 微信朋友圈
	 */
	public static void onEvent_Share_WeChat_Circle_Share() {
		onEvent_Share("WeChat_Circle_Share", "微信朋友圈分享");

	}

	/**
	 * 微信好友
	 */
	public static void onEvent_Share_WeChat_Share() {
		onEvent_Share("WeChat_Share", "微信好友分享");
	}

	/**
	 * 用户登录
	 */
	public static void onEvent_User_Login() {
		// Sent under its own ID, separate from the kLoginFailedEvent and kLoginSuccessEvent IDs.
		onEvent("kLoginAllEvent");
	}

	/**
	 * 登出接口调用次数
	 */
	public static void onEvent_User_LoginOut() {
		onEvent("kLogoutEvent");
	}

	/**
	 * 用户登录--登录未成功
	 */
	public static void onEvent_User_Login_Failed() {
		onEvent("kLoginFailedEvent");
	}

	/**
	 * 用户登录_不同渠道登录成功
	 */
	public static void onEvent_User_Login_Suc(String key, String value) {
		// Every successful login is the one event kLoginSuccessEvent, told apart by key. The five
		// wrappers below pass 1905_Account, Douban_Account, QQ_Account, Sina_Account and
		// WeChat_Account.
		onEvent("kLoginSuccessEvent", key, value);
	}

	/**
	 * 使用1905帐号登录（登录成功次数）
	 */
	public static void onEvent_User_Login_Suc_1905() {
		onEvent_User_Login_Suc("1905_Account", "1905账号登录");
	}

	/**
	 * 使用豆瓣帐号登录（登录成功次数）
	 */
	public static void onEvent_User_Login_Suc_Douban() {
		onEvent_User_Login_Suc("Douban_Account", "使用豆瓣账号授权登录");
	}

	/**
	 * 使用QQ帐号登录（登录成功次数）
	 */
	public static void onEvent_User_Login_Suc_QQ() {
		onEvent_User_Login_Suc("QQ_Account", "使用QQ账号授权登录");
	}

	/**
	 * 使用新浪帐号登录（登录成功次数）
	 */
	public static void onEvent_User_Login_Suc_Sina() {
		onEvent_User_Login_Suc("Sina_Account", "使用新浪微博账号授权登录");
	}

	/**
	 * 使用微信帐号登录（登录成功次数）
	 */
	public static void onEvent_User_Login_Suc_WeChat() {
		onEvent_User_Login_Suc("WeChat_Account", "使用微信账号授权登录");
	}

	/**
	 * 用户注册
	 */
	public static void onEvent_User_Reg() {
		// kRegisterAllEvent, kRegisterFailedEvent and kRegisterSuccessEvent follow the same all,
		// failed and success split as the login events.
		onEvent("kRegisterAllEvent");
	}

	/**
	 * 注册未成功，未成功百分比
	 */
	public static void onEvent_User_Reg_Fai() {
		onEvent("kRegisterFailedEvent");
	}

	/***
	 * 不同渠道注册成功
	 */
	public static void onEvent_User_Reg_Suc(String key, String value) {
		// Takes any channel key. The only wrapper below passes "1905_Account", the same key the
		// 1905 login success event uses.
		onEvent("kRegisterSuccessEvent", key, value);
	}

	/**
	 * 注册1905账号
	 */
	public static void onEvent_User_Reg_Suc_1905() {
		onEvent_User_Reg_Suc("1905_Account", "注册1905账号");
	}

}
