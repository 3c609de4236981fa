/*
 * Builds each backend request the app makes as a static call. A method fills an HttpParams form,
 * or for publishBlog a JSON body, and passes it to RequestHelper as a GET or POST together with
 * the caller's requestCode and ResponseCallback. The requestCode travels with the request and
 * comes back in every ResponseCallback and ResultListener callback, so one listener can tell
 * replies apart. loadBlogList and queryPosters read the current user's numbers from the
 * PosterDataManager singleton at call time rather than taking them as arguments.
 */
package app.net.api;

import app.net.http.RequestHelper;
import app.net.http.ResponseCallback;
import app.session.PosterDataManager;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.model.MessageModuleType;
import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.soldavel.visitcard.model.friend.UplodData;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;
import java.util.List;

public class PosterApi {
	/**
	 * Like every call here, it sends no token field itself; ResponseCallback.onBefore adds the
	 * x-auth-token header to every request, including this one.
	 */
	public static void login(int requestCode, String phone, String password, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("LoginName", phone);
		httpParams.put("Password", password);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Account/Login", httpParams, callback);
	}

	/**
	 * Sent as a GET, so phone and the value of type.getType() go in the query string rather than
	 * in a request body.
	 */
	public static void sendSmsCode(int requestCode, String phone, MessageModuleType type, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("phone", phone);
		httpParams.put("type", type.getType());
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/Account/SendMsgCode", httpParams, callback);
	}

	/**
	 * register and resetPassword send the same three fields, Phone, PassWord and Code, and differ
	 * only in the endpoint they post to.
	 */
	public static void register(int requestCode, String phone, String code, String password,
			ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("Phone", phone);
		httpParams.put("PassWord", password);
		httpParams.put("Code", code);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Account/Register", httpParams, callback);
	}

	public static void resetPassword(int requestCode, String phone, String code, String password,
			ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("Phone", phone);
		httpParams.put("PassWord", password);
		httpParams.put("Code", code);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Account/GetBackPassWord", httpParams,
				callback);
	}

	/**
	 * No user number is sent; apart from the two passwords, the request carries only the
	 * x-auth-token header that ResponseCallback.onBefore attaches.
	 */
	public static void changePassword(int requestCode, String oldPass, String password, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("OldPassWord", oldPass);
		httpParams.put("NewPassWord", password);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Account/UpdatePassword", httpParams,
				callback);
	}

	/**
	 * Pages through blog entries with a fixed Status of 1 and a page size of 15. When no user info
	 * is stored, both user and company numbers go out as 0. PageIndex is passed through unchanged,
	 * so the caller decides where counting starts.
	 */
	public static void loadBlogList(int requestCode, int PageIndex, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("UserSysNo", PosterDataManager.getInstance().getUserSysNo());
		httpParams.put("CompanySysNo", PosterDataManager.getInstance().getCompanySysNo());
		httpParams.put("Status", 1);
		httpParams.put("PageIndex", PageIndex);
		httpParams.put("PageSize", 15);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Blog/QueryBlogList", httpParams, callback);
	}

	/**
	 * Takes no parameters; the token comes back through the callback as the data string, like any
	 * other reply.
	 */
	public static void loadFileServerToken(int requestCode, ResponseCallback callback) {
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/Account/GetFileServerAuthToken", callback);
	}

	/**
	 * Goes to a separate image host instead of the main API, sending imageToken as the form field
	 * token next to the file itself.
	 */
	public static void uploadImage(int requestCode, File image, String imageToken, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("token", imageToken);
		httpParams.put("file", image);
		RequestHelper.post(requestCode, "https://cardimg.imagehost.example/UploadHandler.ashx?appName=common", httpParams,
				callback);
	}

	/**
	 * Unlike the form-based calls, this wraps the text and the list of uploaded image entries in
	 * an UplodData, turns it into a string with fastjson, and posts that string as a JSON body
	 * through postJson.
	 */
	public static void publishBlog(int requestCode, String content, List<UploadImageEntity> imageToken,
			ResponseCallback callback) {
		UplodData uplodData = new UplodData();
		uplodData.setContent(content);
		uplodData.setResourceList(imageToken);
		RequestHelper.postJson(requestCode, "https://api-app.qa.company.example/api/Blog/InsertBlog",
				JSON.toJSONString(uplodData), callback);
	}

	public static void loadPosterTemplateTags(int requestCode, ResponseCallback callback) {
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/Poster/GetTemplateTags", callback);
	}

	/**
	 * Pages posters for one tag, forwarding pageIndex and pageSize unchanged.
	 */
	public static void queryPosters(int requestCode, int tagSysNo, int pageIndex, int pageSize,
			ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("TagSysNo", tagSysNo);
		// 本公司标签时按当前公司查询
		if (PosterTag.COMPANY_TAG_SYSNO == tagSysNo) {
			// This reads through getUserInfo() rather than getCompanySysNo(), so it needs stored
			// user info to be present.
			httpParams.put("CompanySysNo", PosterDataManager.getInstance().getUserInfo().getCompanySysNo());
		} else {
			httpParams.put("CompanySysNo", 0);
		}
		httpParams.put("PageIndex", pageIndex);
		httpParams.put("PageSize", pageSize);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Poster/Query", httpParams, callback);
	}

	/**
	 * A POST with no form fields, made through the three-argument RequestHelper.post overload.
	 */
	public static void loadTopicCategories(int requestCode, ResponseCallback callback) {
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Topic/LoadTopicCategory", callback);
	}

	/**
	 * categorySysNo and sortType are forwarded unchanged; this method does not check their values.
	 */
	public static void queryTopics(int requestCode, int categorySysNo, int sortType, int pageIndex, int pageSize,
			ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("CategorySysNo", categorySysNo);
		httpParams.put("SortType", sortType);
		httpParams.put("PageIndex", pageIndex);
		httpParams.put("PageSize", pageSize);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Topic/QueryTopic", httpParams, callback);
	}

	/**
	 * The four fields are sent exactly as given, with no user or company number added.
	 */
	public static void shareToWorkmate(int requestCode, int MasterType, int MasterSysNo, String MasterText,
			int SendContentType, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("MasterType", MasterType);
		httpParams.put("MasterSysNo", MasterSysNo);
		httpParams.put("MasterText", MasterText);
		httpParams.put("SendContentType", SendContentType);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Blog/ShareToWorkmate", httpParams,
				callback);
	}

	/**
	 * Reads this device's JPush registration ID and sends it with the fixed request code -1, so
	 * listeners see -1 for this reply whatever codes their other requests use.
	 */
	public static void bindPush(Context context, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("RegistrationId", JPushInterface.getRegistrationID(context));
		RequestHelper.get(-1, "https://api-app.qa.company.example/api/JGPush/BindRegistrationId", httpParams, callback);
	}

	/**
	 * The page size is fixed at 15, and only the page index comes from the caller.
	 */
	public static void loadSentTopics(int requestCode, int page, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("PageIndex", page);
		httpParams.put("PageSize", 15);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Topic/LoadSendTopicList", httpParams,
				callback);
	}

	/**
	 * A GET with no parameters.
	 */
	public static void loadSevenDayStatistics(int requestCode, ResponseCallback callback) {
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/StatisticsUserBrowse/GetSevenDayStistics",
				callback);
	}

	/**
	 * Uses the same fixed page size of 15 as the other paged loaders in this class.
	 */
	public static void loadMessages(int requestCode, int pageIndex, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("PageIndex", pageIndex);
		httpParams.put("PageSize", 15);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Message/LoadDynamicMessage", httpParams,
				callback);
	}

	/**
	 * Makes a GET to any address the caller supplies. The reply still goes through
	 * ResponseCallback, so unless requestCode is 102 it must be JSON in the success/data envelope
	 * or the listener gets an error.
	 */
	public static void loadUrl(int requestCode, String url, ResponseCallback callback) {
		RequestHelper.get(requestCode, url, callback);
	}

	/**
	 * Forwards both data strings, the template number and the two flags as form fields, without
	 * checking them.
	 */
	public static void buildPoster(int requestCode, String data, String oridata, int templatesysno, boolean isdiyposter,
			boolean issavecompanytemplate, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("data", data);
		httpParams.put("oridata", oridata);
		httpParams.put("templatesysno", templatesysno);
		httpParams.put("isdiyposter", isdiyposter);
		httpParams.put("issavecompanytemplate", issavecompanytemplate);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/Poster/BuildPoster", httpParams, callback);
	}

	/**
	 * Works like uploadImage but sends to a caller-given address and adds no token field.
	 */
	public static void uploadFile(int requestCode, File image, String url, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("file", image);
		RequestHelper.post(requestCode, url, httpParams, callback);
	}

	/**
	 * Sent as a GET, so the sysNo argument goes out in the query string under the name
	 * SendLogSysNo.
	 */
	public static void shareToOtherApp(int requestCode, int sysNo, int MasterSysNo, int type, int TargetType,
			ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("SendLogSysNo", sysNo);
		httpParams.put("MasterSysNo", MasterSysNo);
		httpParams.put("type", type);
		httpParams.put("TargetType", TargetType);
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/Blog/ShareToOtherAPP", httpParams, callback);
	}

	/**
	 * Only MerchantSysNo is sent. The user info cached in PosterDataManager is not changed here,
	 * so getCompanySysNo keeps returning the old company until that cache is replaced.
	 */
	public static void changeCompany(int requestCode, int MerchantSysNo, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("MerchantSysNo", MerchantSysNo);
		RequestHelper.get(requestCode, "https://api-app.qa.company.example/api/Account/ChangeCompany", httpParams, callback);
	}

	/**
	 * Fixed page size of 15, the same as loadMessages.
	 */
	public static void loadPushMessages(int requestCode, int PageIndex, ResponseCallback callback) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("PageIndex", PageIndex);
		httpParams.put("PageSize", 15);
		RequestHelper.post(requestCode, "https://api-app.qa.company.example/api/JGPush/GetMessages", httpParams, callback);
	}

}
