/*
 * Adapts OkHttpUtils callbacks to a ResultListener. onBefore adds the auth token header and
 * reports the start. The body is then parsed as JSON and turned into either one success, which is
 * onRawData followed by onData, or one onError. Most replies use the success/data/message/code
 * envelope named by OkConfig, but request code 102 expects state and url fields instead. Any
 * exception while reading or parsing ends as an error with OkConfig.CODE_ERROR.
 */
package app.net.http;

import app.session.PosterDataManager;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okhttputils.callback.HttpCallBack;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.utils.OkConfig;

import okhttp3.Response;

import org.json.JSONObject;

public class ResponseCallback implements HttpCallBack {

	private Context context;
	/**
	 * May be null; every notify path checks it, so with no listener the reply is still parsed but
	 * nobody is told.
	 */
	private ResultListener callback;

	public ResponseCallback(Context context, ResultListener callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onBefore(BaseRequest request) {
		// Runs before each request is sent, so the header holds the token current at that moment,
		// which is "" when no user info is stored.
		request.headers("x-auth-token", PosterDataManager.getInstance().getToken());
		if (null != callback) {
			callback.onStart(request.getRequestCode());
		}
	}

	@Override
	public void onSuccess(int requestCode, Response response) {
		handleResponse(requestCode, response);
	}

	@Override
	public void onFail(int requestCode, int errCode, String errMsg, Response response) {
		notifyFailure(requestCode, errCode, errMsg, response);
	}

	@Override
	public void onProgress(int requestCode, long currentSize, long totalSize, float progress, long networkSpeed) {
		if (null != callback) {
			callback.onProgress(requestCode, currentSize, totalSize, progress, networkSpeed);
		}
	}

	public void handleResponse(int requestCode, Response response) {
		try {
			// string() reads the whole body once, so the Response later passed to onData has its
			// body already consumed.
			String reponseStr = response.body().string();
			JSONObject jo = new JSONObject(reponseStr);
			// 请求码 102 的返回为 state/url 格式
			if (requestCode == 102) {
				String state = jo.getString("state");
				if (state != null && state.endsWith("SUCCESS")) {
					String imag = jo.getString("url");
					notifySuccess(requestCode, imag, response);
				} else {
					notifyFailure(requestCode, OkConfig.CODE_ERROR, "上传失败", response);
				}
				return;
			}

			// getBoolean throws when the success field is missing or is not a boolean, which lands
			// in the catch as a parse error.
			boolean result = jo.getBoolean(OkConfig.RESULT_SUCCESS);
			if (result) {
				String data = jo.get(OkConfig.RESULT_DATA).toString();
				// A JSON null in the data field prints as "null" through toString, so a successful
				// reply with null data is reported as a failure; an empty data string is treated
				// the same way.
				if (TextUtils.isEmpty(data) || "null".equals(data)) {
					notifyFailure(requestCode, OkConfig.CODE_ERROR, "数据获取失败", response);
				} else {
					notifySuccess(requestCode, data, response);
				}
			} else {
				String errMsg = jo.get(OkConfig.RESULT_MESSAGE).toString();
				String code = jo.get(OkConfig.RESULT_CODE).toString();
				// A JSON null code becomes CODE_ERROR and a code of "401" becomes 401. A
				// non-numeric code throws in Integer.valueOf, and a missing code or message field
				// throws in get; both end in the catch.
				notifyFailure(requestCode,
						TextUtils.isEmpty(code) || "null".equals(code) ? OkConfig.CODE_ERROR : Integer.valueOf(code), errMsg,
						response);
			}
		} catch (Exception e) {
			// Any exception, whether from reading the body, from JSON or from number parsing, gets
			// the same CODE_ERROR and fixed message.
			notifyFailure(requestCode, OkConfig.CODE_ERROR, "解析数据出错", response);
		}
	}

	/**
	 * Calls onRawData before onData, with the same string both times.
	 */
	private void notifySuccess(int requestCode, String data, Response response) {
		if (callback != null) {
			callback.onRawData(requestCode, data);
			callback.onData(requestCode, data, response);
		}
	}

	/**
	 * The Response is accepted but not passed on; listeners get only the code and the message.
	 */
	private void notifyFailure(int requestCode, int errCode, String errMsg, Response response) {
		if (callback != null) {
			callback.onError(requestCode, errCode, errMsg);
		}
	}

}
