/*
 * Sends the app's requests to endpoints under one base URL, as form-encoded POSTs, GETs with
 * parameters in the path, or a multipart upload, and turns each JSON reply into a new instance of
 * the class of the object the caller passes in. Each public call method builds the URL and any
 * body, then starts one of three task classes. The worker does the network work and records the
 * outcome in that task's own flags. onPostExecute then picks the no-internet message, the general
 * failure message, a token-invalid broadcast or onSuccess. The base URL, language and progress
 * dialog are fixed when the instance is built and shared by all its tasks.
 */
package com.soltavel.android.commons;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.soltavel.android.R;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.widgets.TransparentProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.net.HttpURLConnection;

/**
 * Wraps every HTTPS call the app makes. Each public call method builds a URL and, where needed, a
 * form body, then runs a task on the AsyncTask thread pool. The result is delivered on the main
 * thread through InterfaceWebResponse. One progress dialog serves every task started from this
 * instance.
 */
public class WebMethod {

	/**
	 * Created once per instance and used from worker threads, each time to convert one reply into
	 * the class of the object that was passed in.
	 */
	private Gson mGson;
	/**
	 * Used for connectivity lookups, the failure strings, the token broadcast and the progress
	 * dialog, so it must stay usable until every task started from this instance has finished.
	 */
	private Context mContext;
	/**
	 * Set when an upload cannot be prepared. Each task keeps its own pair of these flags, set by
	 * the worker and read in onPostExecute to choose between onSuccess and onFailed; each request
	 * clears both before it starts.
	 */
	public boolean isError = false;
	public boolean isNetError = false;

	/**
	 * The base is read from StaticData.BASE_URL in the constructor, and endpoint names are
	 * appended with no separator, so it has to carry its own trailing slash. The language code
	 * goes into many paths and some form fields and does not change after construction; for
	 * example, "en" gives base + "today-auction-list/en".
	 */
	private String mStringWSMainURL = "", mStringLang = "en";
	/**
	 * Each task with needLoading shows this same dialog in onPreExecute and cancels it in
	 * onPostExecute, so whichever loading task finishes first hides it.
	 */
	private TransparentProgressDialog mProgressDialog;

	public WebMethod(Context mContext, String mStringLang) {
		mStringWSMainURL = StaticData.BASE_URL;
		this.mContext = mContext;
		this.mGson = new Gson();
		mProgressDialog = new TransparentProgressDialog(mContext);
		this.mStringLang = mStringLang;
	}

	/**
	 * Gives false when there is no active network, and true while the active network is connected
	 * or still connecting. In the connecting case the request goes ahead, and if it then fails it
	 * is reported as a general failure rather than as a missing connection.
	 */
	private boolean isInternetAvailable() {
		ConnectivityManager connec = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connec.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	/**
	 * Runs on the worker thread and reports its outcome through the task's flags rather than a
	 * status value: isNetError plus isError when offline, and isError alone when anything in the
	 * request or parsing throws. The object passed in serves only as a type sample; on success the
	 * return is a new instance of the same class, filled by Gson.
	 */
	private Object callWebService(BackProcess task, String mStringUrl, String mStringData,
			Object mObject) {

		task.isError = false;
		task.isNetError = false;

		if (!isInternetAvailable()) {
			task.isNetError = true;
			task.isError = true;
			// Both flags are set, and onPostExecute tests isNetError first, so the no-internet
			// message wins over the general one. The original object is returned untouched.
			return mObject;
		}

		String mStringResponse = "";
		HttpURLConnection mHttpURLConnection = null;
		BufferedReader response = null;
		try {
			// The response class needs a no-argument constructor; a null prototype or a class
			// without one throws here and becomes isError. This empty instance is what gets
			// returned if a later step fails.
			mObject = mObject.getClass().newInstance();
			URL mURL = new URL(mStringUrl);

			mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
			mHttpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			mHttpURLConnection.setRequestMethod("POST");
			// setDoOutput(true) is what allows getOutputStream below; the method stays POST even
			// when no body is written.
			mHttpURLConnection.setDoOutput(true);

			StaticData.MyLog("Web : URL ", mStringUrl);

			// An empty data string, which an empty map would produce, writes no body at all.
			if (mStringData.length() > 0) {
				// The writer uses the platform default charset. Values are already
				// percent-encoded, so only the keys' own characters depend on it. Closing the
				// writer completes the body before the reply is read.
				OutputStreamWriter mOutputStreamWriter = new OutputStreamWriter(
						mHttpURLConnection.getOutputStream());
				mOutputStreamWriter.write(mStringData);
				mOutputStreamWriter.flush();
				mOutputStreamWriter.close();
			}

			StringBuilder mStringBuilder = new StringBuilder();
			String line = "";
			// getInputStream throws for an HTTP error status, so a 4xx or 5xx reply goes to the
			// catch as isError and its body is not read.
			response = new BufferedReader(
					new InputStreamReader(mHttpURLConnection.getInputStream()));
			while ((line = response.readLine()) != null) {
				// readLine drops line breaks; putting "\n" back keeps the text readable in the
				// log, and the extra trailing newline does not affect JSON parsing.
				mStringBuilder.append(line).append("\n");
			}
			mStringResponse = mStringBuilder.toString();

			StaticData.MyLog("Web : RESPONSE", mStringResponse);

			// The target class comes from the fresh instance, so the result type follows whatever
			// the caller passed. A reply that is not valid JSON for that class throws, and the
			// empty instance from above stays as the result.
			mObject = mGson.fromJson(mStringResponse, mObject.getClass());
		} catch (Exception e) {
			// Any exception ends here, from a malformed URL to unparseable JSON. The cause is only
			// printed, and the caller later receives the general validation_failed string.
			task.isError = true;
			e.printStackTrace();
		} finally {
			// Runs on success and on failure alike, so no path leaves the reader or the connection
			// open.
			release(response, mHttpURLConnection);
		}

		return mObject;
	}

	/**
	 * Same contract as callWebService, but for GET: there is no body, the URL carries every
	 * parameter, and the outcome goes into the BackProcessGetUrl task's flags.
	 */
	private Object callWebServiceForGetUrl(BackProcessGetUrl task, String mStringUrl, Object mObject) {

		task.isError = false;
		task.isNetError = false;

		if (!isInternetAvailable()) {
			task.isNetError = true;
			task.isError = true;
			return mObject;
		}

		String mStringResponse = "";
		HttpURLConnection mHttpURLConnection = null;
		BufferedReader response = null;
		try {
			mObject = mObject.getClass().newInstance();
			URL mURL = new URL(mStringUrl);

			mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
			mHttpURLConnection
					.setRequestProperty("Content-Type", "Keep-Alive");
			mHttpURLConnection.setRequestMethod("GET");
			mHttpURLConnection.getContent();

			StaticData.MyLog("Web : URL ", mStringUrl);

			StringBuilder mStringBuilder = new StringBuilder();
			String line = "";
			response = new BufferedReader(
					new InputStreamReader(mHttpURLConnection.getInputStream()));
			while ((line = response.readLine()) != null) {
				mStringBuilder.append(line).append("\n");
			}
			mStringResponse = mStringBuilder.toString();

			StaticData.MyLog("Web : RESPONSE", mStringResponse);

			mObject = mGson.fromJson(mStringResponse, mObject.getClass());
		} catch (Exception e) {
			task.isError = true;
			e.printStackTrace();
		} finally {
			release(response, mHttpURLConnection);
		}

		return mObject;
	}

	// Closes the reply's reader and disconnects, whichever of the two was opened.
	private static void release(BufferedReader response, HttpURLConnection mHttpURLConnection) {
		// A failing close is only logged, so the disconnect below still runs.
		if (response != null) {
			try {
				response.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mHttpURLConnection != null)
			mHttpURLConnection.disconnect();
	}

	// Form-encodes a value; a null value is kept as is.
	private static String encodeValue(String value) {
		// Returning null makes getEncodedData append the text null, because StringBuilder.append
		// of a null String writes those four letters; a missing field therefore reaches the server
		// as the word null.
		if (value == null)
			return null;
		try {
			// Form encoding in UTF-8: a space becomes '+', '@' becomes %40, and each non-ASCII
			// character becomes one %XX per UTF-8 byte, so "a b@x" is sent as a+b%40x.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback to the raw value is not
			// expected to run.
			return value;
		}
	}

	private String getEncodedData(Map<String, String> data) {
		StringBuilder sb = new StringBuilder();
		for (String key : data.keySet()) {
			String value = data.get(key);
			// The '&' goes before every pair except the first, decided by whether anything has
			// been written yet.
			if (sb.length() > 0)
				sb.append("&");

			sb.append(key).append("=").append(encodeValue(value));
		}
		return sb.toString();
	}

	private String getEncodedDataObject(Map<String, Object> data) {
		data.put("lang", mStringLang);
		StringBuilder sb = new StringBuilder();
		for (String key : data.keySet()) {
			Object value = data.get(key);
			if (sb.length() > 0)
				sb.append("&");

			sb.append(key).append("=").append(value);
		}
		return sb.toString();
	}

	private String getEncodedDataList(Map<String, List<String>> data) {
		StringBuilder sb = new StringBuilder();
		for (String key : data.keySet()) {
			String value = data.get(key).get(0);
			if (sb.length() > 0)
				sb.append("&");

			sb.append(key).append("=").append(value);
		}
		return sb.toString();
	}

	/**
	 * Runs on THREAD_POOL_EXECUTOR instead of the default serial executor, so several requests can
	 * be in flight at once and finish in any order. No task reads its params, so the "" passed by
	 * callers has no effect. AsyncTask requires this call on the main thread, so the public call
	 * methods have to be called from there.
	 */
	private static <P, T extends AsyncTask<P, ?, ?>> void executeAsyncTask(
			T asyncTask, P... params) {
		asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	/**
	 * GET task: everything it needs is captured in the constructor. onPostExecute runs on the main
	 * thread and turns the flags and the parsed object into a no-internet failure, a general
	 * failure, a token-invalid broadcast or onSuccess.
	 */
	private class BackProcessGetUrl extends AsyncTask<String, Void, Object> {

		String mStringUrl;
		Object mObject;
		boolean needLoading = true;
		InterfaceWebResponse mInterfaceWebResponse;
		// This request's own flags; they hide the instance's, which tasks running at the same time would share.
		boolean isError = false, isNetError = false;

		/**
		 * Shows the progress dialog; callers that want a silent request use the four-argument form
		 * with false, as the list endpoints do.
		 */
		private BackProcessGetUrl(String mStringUrl, Object mObject,
				InterfaceWebResponse mInterfaceWebResponse) {
			needLoading = true;
			this.mStringUrl = mStringUrl;
			this.mObject = mObject;
			this.mInterfaceWebResponse = mInterfaceWebResponse;
		}

		private BackProcessGetUrl(String mStringUrl, Object mObject,
				InterfaceWebResponse mInterfaceWebResponse, boolean needLoading) {
			this.mStringUrl = mStringUrl;
			this.mObject = mObject;
			this.needLoading = needLoading;
			this.mInterfaceWebResponse = mInterfaceWebResponse;
		}

		@Override
		protected void onPreExecute() {
			// Any exception from show is only logged, so the request still runs, just without a
			// dialog.
			try {
				if (needLoading)
					mProgressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(String... params) {
			// Passes itself so callWebServiceForGetUrl can set this task's flags, which
			// onPostExecute reads after AsyncTask hands back the result.
			return callWebServiceForGetUrl(this, mStringUrl, mObject);
		}

		@Override
		protected void onPostExecute(Object result) {

			try {
				if (needLoading)
					mProgressDialog.cancel();

				// isNetError is tested before isError because the offline path sets both.
				if (isNetError) {
					mInterfaceWebResponse.onFailed(mContext.getResources()
							.getString(R.string.validation_no_internet), false);
				} else {

					if (isError) {
						mInterfaceWebResponse.onFailed(mContext.getResources()
								.getString(R.string.validation_failed), false);
					} else {
						// The result is cast to BaseParser, so every response class given to the
						// GET methods must extend it. Otherwise the cast throws, and a null result
						// throws on the method call; both end in the catch as validation_failed.
						String token_valid = ((BaseParser) result)
								.getToken_valid();
						// Here an invalid token is marked by "0", compared ignoring case, while
						// the POST task checks for "false". On a match only the broadcast goes
						// out, carrying the server's message, and the caller's callback gets
						// neither onSuccess nor onFailed. For example, "0" sends the broadcast,
						// while "1" or null reaches onSuccess.
						if (token_valid != null
								&& token_valid
										.equalsIgnoreCase("0")) {
							Intent intent = new Intent(
									StaticData.ACTION_TOKEN_INVALID);
							intent.putExtra("message",
									((BaseParser) result).getMessage());
							mContext.sendBroadcast(intent);
						} else {
							mInterfaceWebResponse.onSuccess(result,
									((BaseParser) result).getMessage());
						}

					}
				}

			} catch (Exception e) {
				// Also catches exceptions thrown by the callback itself, so if onSuccess throws,
				// the caller then receives onFailed as well.
				mInterfaceWebResponse.onFailed(mContext.getResources()
						.getString(R.string.validation_failed), false);
				e.printStackTrace();
			}
		}

	}

	/**
	 * Upload task: the multipart request is created and filled by the caller before the task
	 * starts, and only finish runs on the worker, whose returned list supplies the reply. Unlike
	 * the other two tasks, it resets and sets its own flags inside doInBackground.
	 */
	private class BackProcessUploadFile extends AsyncTask<String, Void, Object> {

		MultipartUtility mMultipartUtility;
		Object mObject;
		boolean needLoading = false;
		InterfaceWebResponse mInterfaceWebResponse;
		// This request's own flags; they hide the instance's, which tasks running at the same time would share.
		boolean isError = false, isNetError = false;

		private BackProcessUploadFile(MultipartUtility mMultipartUtility,
				Object mObject, InterfaceWebResponse mInterfaceWebResponse,
				boolean needLoading) {
			this.mMultipartUtility = mMultipartUtility;
			this.mObject = mObject;
			this.mInterfaceWebResponse = mInterfaceWebResponse;
			this.needLoading = needLoading;
		}

		@Override
		protected void onPreExecute() {
			if (needLoading)
				mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(String... params) {

			try {

				isError = false;
				isNetError = false;

				// The same offline check as the shared request methods, done inline because this
				// task does not go through callWebService.
				if (!isInternetAvailable()) {
					isNetError = true;
					isError = true;
					return mObject;
				}

				// Same prototype rule as callWebService: the class needs a no-argument
				// constructor, and if a later step fails, this empty instance is returned.
				mObject = mObject.getClass().newInstance();
				List<String> result = mMultipartUtility.finish();
				// Every returned string is logged, but only the first is parsed. An empty list
				// makes get(0) throw, which is caught as isError.
				for (int i = 0; i < result.size(); i++) {
					StaticData.MyLog("Web : RESPONSE", result.get(i));
				}
				mObject = mGson.fromJson(result.get(0), mObject.getClass());

			} catch (Exception e) {
				isError = true;
				e.printStackTrace();
			}

			return mObject;

		}

		/**
		 * Exceptions here, including a null or non-BaseParser result, are reported as
		 * validation_failed.
		 */
		@Override
		protected void onPostExecute(Object result) {

			try {
				if (needLoading)
					mProgressDialog.cancel();

				if (isNetError) {
					mInterfaceWebResponse.onFailed(mContext.getResources()
							.getString(R.string.validation_no_internet), false);
				} else {

					if (isError) {
						mInterfaceWebResponse.onFailed(mContext.getResources()
								.getString(R.string.validation_failed), false);
					} else {
						// There is no token check on this path: any reply that parses as a
						// BaseParser reaches onSuccess with its message.
						mInterfaceWebResponse.onSuccess(result,
								((BaseParser) result).getMessage());
					}
				}

			} catch (Exception e) {
				mInterfaceWebResponse.onFailed(mContext.getResources()
						.getString(R.string.validation_failed), false);
				e.printStackTrace();
			}
		}

	}

	/**
	 * POST task used by every form-based call method. It follows the BackProcessGetUrl flow,
	 * except that the request goes through callWebService with the prepared body and the
	 * invalid-token marker it checks is "false".
	 */
	private class BackProcess extends AsyncTask<String, Void, Object> {

		String mStringUrl, mStringData;
		Object mObject;
		boolean needLoading = true;
		InterfaceWebResponse mInterfaceWebResponse;
		// This request's own flags; they hide the instance's, which tasks running at the same time would share.
		boolean isError = false, isNetError = false;

		private BackProcess(String mStringUrl, String mStringData,
				Object mObject, InterfaceWebResponse mInterfaceWebResponse) {
			needLoading = true;
			this.mStringUrl = mStringUrl;
			this.mStringData = mStringData;
			this.mObject = mObject;
			this.mInterfaceWebResponse = mInterfaceWebResponse;
		}

		private BackProcess(String mStringUrl, String mStringData,
				Object mObject, InterfaceWebResponse mInterfaceWebResponse,
				boolean needLoading) {
			this.mStringUrl = mStringUrl;
			this.mStringData = mStringData;
			this.mObject = mObject;
			this.needLoading = needLoading;
			this.mInterfaceWebResponse = mInterfaceWebResponse;
		}

		@Override
		protected void onPreExecute() {
			try {
				if (needLoading)
					mProgressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(String... params) {
			// mStringData is the already encoded body; callWebService writes it only when it is
			// non-empty.
			return callWebService(this, mStringUrl, mStringData, mObject);
		}

		@Override
		protected void onPostExecute(Object result) {

			try {

				if (needLoading)
					mProgressDialog.cancel();

				if (isNetError) {
					mInterfaceWebResponse.onFailed(mContext.getResources()
							.getString(R.string.validation_no_internet), false);
				} else {

					if (isError) {
						mInterfaceWebResponse.onFailed(mContext.getResources()
								.getString(R.string.validation_failed), false);
					} else {
						String token_valid = ((BaseParser) result)
								.getToken_valid();
						// Matches "false" in any case, such as "False" or "FALSE", while "0" does
						// not match here and goes to onSuccess. A match sends only the broadcast,
						// with the server's message as the "message" extra, and the caller's
						// callback is not called.
						if (token_valid != null
								&& token_valid
										.equalsIgnoreCase("false")) {
							Intent intent = new Intent(
									StaticData.ACTION_TOKEN_INVALID);
							intent.putExtra("message",
									((BaseParser) result).getMessage());
							mContext.sendBroadcast(intent);
						} else {
							mInterfaceWebResponse.onSuccess(result,
									((BaseParser) result).getMessage());
						}
					}

				}

			} catch (Exception e) {
				// As in the GET task, exceptions thrown by the callbacks themselves also end up
				// here.
				mInterfaceWebResponse.onFailed(mContext.getResources()
						.getString(R.string.validation_failed), false);
				e.printStackTrace();
			}
		}

	}

	/**
	 * All Web Service API Methods *
	 */

	public void callLoginAPI(String mStringPushId, String mStringEmail,
			String mStringPassword, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		// Endpoint names are appended directly after the base URL. The body looks like
		// "email=a%40b.c&password=..." in whichever order the HashMap yields the pairs.
		String mStringUrl = mStringWSMainURL + "front-login";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("email", mStringEmail);
		mMapData.put("password", mStringPassword);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callForgotPasswordAPI(String mStringEmail,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "forgot-password";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("email", mStringEmail);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callRegisterInquiryAPI(String mStringName, String mStringEmail,
			String mStringPhone, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "register-inquiry.php";
		Map<String, String> mMapData = new HashMap<String, String>();
		// The email goes under the key emailaddress here, not email as in the login and
		// forgot-password calls.
		mMapData.put("emailaddress", mStringEmail);
		mMapData.put("name", mStringName);
		mMapData.put("phone", mStringPhone);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callAuctionListAPI(String mStringType, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		// Path segments are joined with '/' and inserted without encoding, so a value holding '/',
		// '?' or a space changes the path. For example, type T with language en gives base +
		// "live-auction-list-app/en/T".
		String mStringUrl = mStringWSMainURL + "live-auction-list-app" + "/"
				+ mStringLang + "/" + mStringType;
		// Passing false keeps this load silent. The detail, CMS, filter, filter-list, country,
		// clear-all and version calls use the three-argument constructor and show the dialog.
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callTodayAuctionListAPI(Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "today-auction-list" + "/"
				+ mStringLang;
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callUpcomingAuctionListAPI(Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "upcoming-auction-list";
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callAuctionCarDetailsAPI(String productId,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// The product id comes first, then the instance language, then a fixed "mobile" segment.
		String mStringUrl = mStringWSMainURL + "vehicles-details" + "/"
				+ productId + "/" + mStringLang + "/"+"mobile";
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callMakeListAPI(boolean isNew, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		// isNew selects the segment "2/" or "3/"; with isNew true and language "en", the URL ends
		// in get-making-vehicles/2/en.
		String mStringUrl = mStringWSMainURL
				+ "get-make-vehicles"
				+ "/"
				+ (isNew ? "2/"
						: "3/") + mStringLang;
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callWatchAPI(String mStringVehicleId, String mStringBuyerId,
			String mStringDeviceToken, String mStringType,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "post-to-wishlist";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("vehicle_id", mStringVehicleId);
		mMapData.put("user_id", mStringBuyerId);
		mMapData.put("dtoken", mStringDeviceToken);
		String mStringData = getEncodedData(mMapData);

		// Sends the same three form fields as callGetWatchAPI; only the endpoint differs, and both
		// run without the dialog.
		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, false), "");
	}

	public void callGetWatchAPI(String mStringVehicleId,
			String mStringBuyerId, String mStringDeviceToken,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "get-to-wishlist";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("vehicle_id", mStringVehicleId);
		mMapData.put("user_id", mStringBuyerId);
		mMapData.put("dtoken", mStringDeviceToken);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, false), "");
	}

	public void callMyWatchListAPI(String mStringUserId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "get-wishlist" + "/"
				+ mStringUserId + "/" + mStringLang + "/" + mStringDeviceToken;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callMyWonListAPI(String mStringType, String mStringUserId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = "";

		// The type is compared, ignoring case, against three StaticData constants; a null type
		// throws here on the caller's thread before any task starts. If none match, the URL stays
		// empty, new URL("") throws inside the worker's try, and the caller gets onFailed with
		// validation_failed.
		if (mStringType.equalsIgnoreCase(StaticData.BUY_NOW_CAR)) {
			mStringUrl = mStringWSMainURL + "buynow-cars.php";
		} else if (mStringType.equalsIgnoreCase(StaticData.MYBID_CAR)) {
			// These two routes fix the language segment to en instead of using mStringLang, and
			// the buy-now route carries neither a user id nor a token.
			mStringUrl = mStringWSMainURL + "my-bids" + "/"
					+ mStringUserId + "/en/" + mStringDeviceToken;
		} else if (mStringType.equalsIgnoreCase(StaticData.WON_CAR)) {
			mStringUrl = mStringWSMainURL + "sold-vehicles-list" + "/"
					+ mStringUserId + "/en/" + mStringDeviceToken;
		}
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callMyBidListAPI(String mStringUserId,
			String mStringDeviceToken, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {

		// The language segment is fixed to en here too, between the user id and the device token.
		String mStringUrl = mStringWSMainURL + "get-pre-bid-winning" + "/"
				+ mStringUserId + "/" + "en" + "/"
				+ mStringDeviceToken;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callAwardPendingListAPI(String mStringUserId,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		// The path holds only the user id and a fixed en, with no device token.
		String mStringUrl = mStringWSMainURL + "award-pending"
				+ "/" + mStringUserId + "/" + "en";

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callBuyNowListAPI(String mStringUserId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "get-buy-now-request"
				+ "/" + mStringUserId + "/" + "en"
				+ "/" + mStringDeviceToken;
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callLogoutAPI(String mStringBuyerId,
			String mStringLogoutToken,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// Sends user_id and token in the body and shows the dialog through the four-argument
		// constructor.
		String mStringUrl = mStringWSMainURL + "logout";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("user_id", mStringBuyerId);
		mMapData.put("token", mStringLogoutToken);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callApproveRejectAPI(String mStringApprovalId,
			String mStringStatus, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "post-approval-status";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("approval_id", mStringApprovalId);
		// The status string is sent exactly as given, next to the approval id.
		mMapData.put("status", mStringStatus);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callPostBidAPI(String mStringApprovalId,
			String mStringCounterBid, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "post-counter-bid";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("approval_id", mStringApprovalId);
		// The server reads the counter bid from the key counter_bid_cutomer exactly as written
		// here.
		mMapData.put("counter_bid_cutomer", mStringCounterBid);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callCMSAPI(String mStringPageId, String mStringPageName,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		String mStringUrl = mStringWSMainURL + "get-cms-page" + "/"
				+ mStringPageId;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callSearchCarListAPI(String mStringSearch,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "search-vehicles";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("search", mStringSearch);
		// Sends the instance language as a form field named language, while the bid calls name it
		// lang. Runs without the dialog.
		mMapData.put("language", mStringLang);

		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, false), "");

	}

	public void callSetNotificationAPI(String mStringBuyerId,
			String mStringDeviceToken, String mStringNotificationStatus,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "set-user-notification-status";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("buyerid", mStringBuyerId);
		mMapData.put("dtoken", mStringDeviceToken);
		// The notification status is passed through unchanged alongside buyerid and dtoken.
		mMapData.put("status", mStringNotificationStatus);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callGetFilterAPI(String mStringType, Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "get-filter-data" + "/"
				+ mStringType + "/" + mStringLang;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callGetFilterListAPI(Object mObjectResponse,
			final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "master-list-sidebar";

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callUpdateDeviceAPI(String mStringSellerId,
			String mStringDeviceType, String mStringDeviceToken,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "update-device-token";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("buyerid", mStringSellerId);
		// The token field carries mStringDeviceType and devicetoken carries the device token,
		// while type is always the literal "1".
		mMapData.put("token", mStringDeviceType);
		mMapData.put("devicetoken", mStringDeviceToken);
		mMapData.put("type", "1");
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, false), "");

	}

	public void callNotificationAPI(String mStringSellerId,
			String mStringToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse,
			boolean needLoading) {
		// The seller id and token are the two path segments; this route has no language segment.
		String mStringUrl = mStringWSMainURL + "user-notification-list"
				+ "/" + mStringSellerId + "/" + mStringToken;
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callUpdateNotificationAPI(String mStringId,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL
				+ "update-notification-status";
		Map<String, String> mMapData = new HashMap<String, String>();
		// status is always sent as "1", together with the notification id.
		mMapData.put("status", "1");
		mMapData.put("id", mStringId);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callDeleteNotificationAPI(String mStringBuyerId,
			String mStringDeviceToken, String mStringId, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL
				+ "delete-mobile-notification";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("buyerid", mStringBuyerId);
		mMapData.put("dtoken", mStringDeviceToken);
		mMapData.put("id", mStringId);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callClearAllNotificationAPI(String mStringBuyerId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// Clears by buyer id and device token in the path, and shows the dialog through the
		// three-argument constructor.
		String mStringUrl = mStringWSMainURL
				+ "clear-all-notification" + "/" + mStringBuyerId
				+ "/" + mStringDeviceToken;
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callChangePwdAPI(String mStringBuyerId,
			String mStringDeviceToken, String mStringOldPwd, String mStringPwd,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		String mStringUrl = mStringWSMainURL
				+ "change-password";
		Map<String, String> mMapData = new HashMap<String, String>();
		// Both the old and the new password go in the body, encoded like any other value.
		mMapData.put("user_id", mStringBuyerId);
		mMapData.put("dtoken", mStringDeviceToken);
		mMapData.put("oldpassword", mStringOldPwd);
		mMapData.put("password", mStringPwd);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callCountryListAPI(Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// The CNT segment is part of the route as written.
		String mStringUrl = mStringWSMainURL + "master-list/CNT";
		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callSellerRegisterAPI(String mStringImage, String mStringFirstName, String mStringLastName, String mStringEmail,
			String mStringContirmEmail, String mStringUsername, String mStringPassword, String mStringConfirmPwd,
			String mStringComapnyName, String mStringAddress1, String mStringAddress2, String mStringCountry,
			String mStringState, String mStringCity, String mStringZipCode, String mStringPhoneNumber,
			String mStringSellerCode, String mStringCurrentLoc, String mStringPosition,
			String mStringBusinessPhone, String mStringSendNewsLetter,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// Twenty-one fields, each put once; any null argument is sent as the word null, as
		// explained at encodeValue.
		String mStringUrl = mStringWSMainURL + "add-seller.php";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("image", mStringImage);
		mMapData.put("firstname", mStringFirstName);
		mMapData.put("lastname", mStringLastName);
		mMapData.put("email", mStringEmail);
		mMapData.put("confirmemail", mStringContirmEmail);
		mMapData.put("username", mStringUsername);
		mMapData.put("password", mStringPassword);
		mMapData.put("conpassword", mStringConfirmPwd);
		mMapData.put("companyname", mStringComapnyName);
		mMapData.put("address", mStringAddress1);
		mMapData.put("address2", mStringAddress2);
		mMapData.put("country", mStringCountry);
		mMapData.put("state", mStringState);
		mMapData.put("city", mStringCity);
		mMapData.put("zipcode", mStringZipCode);
		mMapData.put("phonenumber", mStringPhoneNumber);
		mMapData.put("sellercode", mStringSellerCode);
		mMapData.put("currentloat", mStringCurrentLoc);
		mMapData.put("position", mStringPosition);
		mMapData.put("businessphonenumber", mStringBusinessPhone);
		mMapData.put("send_newsletter", mStringSendNewsLetter);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callUploadPicAPI(String mStringPath, String mStringFileType,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		String mStringUrl = mStringWSMainURL + "master-image-upload";
		MultipartUtility mMultipartUtility;
		try {
			// The multipart request is created and the file part added here, on the caller's
			// thread, before the task exists. Anything these calls throw is handled by the catch
			// below rather than inside the task.
			mMultipartUtility = new MultipartUtility(mStringUrl, "UTF-8", false);
			mMultipartUtility.addFilePart("file", new File(mStringPath));
			// No params are passed, and the task would ignore them anyway; true asks for the
			// progress dialog.
			executeAsyncTask(new BackProcessUploadFile(mMultipartUtility,
					mObjectResponse, mInterfaceWebResponse, true));
		} catch (Exception e) {
			// A failure while preparing the upload sets isError and is reported through
			// onFailed.
			isError = true;
			// The caller receives onFailed on the calling thread before callUploadPicAPI returns,
			// and no dialog is shown for this attempt.
			mInterfaceWebResponse.onFailed(mContext.getResources()
					.getString(R.string.validation_failed), false);
			e.printStackTrace();
		}
	}

	public void callMyCarListAPI(String mStringPageNo, String mStringSellerId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL
				+ "vehicle-listing.php";
		Map<String, String> mMapData = new HashMap<String, String>();
		// The page number, seller id and token are passed as form fields, each unchanged apart
		// from encoding.
		mMapData.put("pageno", mStringPageNo);
		mMapData.put("sellerid", mStringSellerId);
		mMapData.put("token", mStringDeviceToken);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse), "");
	}

	public void callCheckVersion(Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// The trailing 1 is part of the route as written; this call shows the dialog.
		String mStringUrl = mStringWSMainURL + "app-version-info/1";

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse), "");
	}

	public void callMakeFutureOfferAPI(String mStringProdutId,
			String mStringSellerId, String mStringDeviceToken,
			String mStringStartBid, String mStringEndBid,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "post-pre-bid";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("vehicle_id", mStringProdutId);
		mMapData.put("buyerid", mStringSellerId);
		mMapData.put("dtoken", mStringDeviceToken);
		mMapData.put("start_bid", mStringStartBid);
		mMapData.put("end_bid", mStringEndBid);
		// lang is added as a body field here and in callMakeBuyNowOfferAPI, and both pass true to
		// show the dialog while the offer is sent.
		mMapData.put("lang", mStringLang);

		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, true), "");
	}

	public void callMakeBuyNowOfferAPI(String mStringProductId,
			String mStringSellerId, String mStringBid,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		String mStringUrl = mStringWSMainURL + "post-buynow-bid";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("vehicle_id", mStringProductId);
		// The buyer field is filled from mStringSellerId, as in callMakeFutureOfferAPI.
		mMapData.put("buyerid", mStringSellerId);
		mMapData.put("bid", mStringBid);
		mMapData.put("dtoken", mStringDeviceToken);
		mMapData.put("lang", mStringLang);
		String mStringData = getEncodedData(mMapData);

		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, true), "");
	}

	public void callPaymentHistoryAPI(String mStringSellerId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// The segments come in the order seller id, instance language, device token.
		String mStringUrl = mStringWSMainURL + "get-purchase-history"
				+ "/" + mStringSellerId + "/" + mStringLang + "/"
				+ mStringDeviceToken;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callGetUserDetailsAPI(String mStringSellerId,
			String mStringDeviceToken, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {
		// The path holds only the seller id and the device token, with no language segment.
		String mStringUrl = mStringWSMainURL + "get-user-details"
				+ "/" + mStringSellerId + "/" + mStringDeviceToken;

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}

	public void callBackAPI(String mStringName, String mStringTelephone, String mStringEmail, 
			String mStringDescription, String mStringVehicleId, String mStringVehicleType, String mStringVehicleUrl,
			Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		String mStringUrl = mStringWSMainURL + "post-vehicle-inquiry";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("name", mStringName);
		mMapData.put("telephone", mStringTelephone);
		mMapData.put("email", mStringEmail);
		mMapData.put("description", mStringDescription);
		mMapData.put("vehicle_id", mStringVehicleId);
		mMapData.put("vehicle_type", mStringVehicleType);
		mMapData.put("vehicle_url", mStringVehicleUrl);
		// The language is fixed to "en" in the body rather than taken from the instance, and
		// callContactAPI does the same.
		mMapData.put("language", "en");
		String mStringData = getEncodedData(mMapData);
		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, true), "");
	}
	
	public void callContactAPI(String mStringName, String mStringTelephone, String mStringEmail, 
			String mStringDescription, Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		String mStringUrl = mStringWSMainURL + "post-contact";
		Map<String, String> mMapData = new HashMap<String, String>();
		mMapData.put("name", mStringName);
		mMapData.put("telephone", mStringTelephone);
		mMapData.put("email", mStringEmail);
		// The description goes under the key comment here, while callBackAPI sends it as
		// description.
		mMapData.put("comment", mStringDescription);
		mMapData.put("language", "en");
		String mStringData = getEncodedData(mMapData);
		executeAsyncTask(new BackProcess(mStringUrl, mStringData,
				mObjectResponse, mInterfaceWebResponse, true), "");
	}
	
	public void callFAQAPI(Object mObjectResponse, final InterfaceWebResponse mInterfaceWebResponse) {

		// A fixed route with no parameters, loaded without the dialog.
		String mStringUrl = mStringWSMainURL + "faqs-list";

		executeAsyncTask(new BackProcessGetUrl(mStringUrl, mObjectResponse,
				mInterfaceWebResponse, false), "");
	}
}
