/*
 * Builds and sends a Volley POST whose body is a multipart/form-data document. execute fixes the
 * URL and file list, checks connectivity, optionally shows the progress dialog and queues the
 * request. Volley then calls getUrl, getHeaders, getBodyContentType and getBody to send it, and
 * parseNetworkResponse to decode the reply as text. It finishes with deliverResponse or
 * deliverError, both of which close the dialog and call the listener. Offline, execute returns
 * without queueing and no listener callback follows. The boundary, file lists and URL are
 * per-instance state, so each upload needs its own MultipartRequest.
 */
package com.elnetix.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elnetix.BuildConfig;
import com.elnetix.MyApplication;
import com.elnetix.R;
import com.elnetix.customview.CustomDialog;
import com.elnetix.utils.Debug;
import com.elnetix.utils.Utils;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts form fields and files as multipart/form-data to the upload address. The reply has the
 * same form as RestClient's (status, message, result, possibly wrapped as JSON text under "d") and
 * reaches the RequestListener the same way: the result ResponseManager.parse makes for the
 * request code, or the message and status of a failure.
 */
public class MultipartRequest extends Request<String> {

    /** One file, given as the path argument of execute. */
    public static final int REQUEST_POST_IMAGE = 1;
    /** The files given to the constructor. */
    public static final int REQUEST_POST_IMAGE_MULTIPLE = 2;

    private static final String TAG = "MultipartRequest";
    private static final String DEFAULT_FILE_FIELD = "file";
    private static final Gson gson = new Gson();

    private final Context context;
    private final List<? extends NameValuePair> params;
    private final RequestCode requestCode;
    private final RequestListener listener;
    private final boolean isDialogRequired;
    private final boolean showNoConnectionAlert;
    /**
     * Built once per instance from the clock. getBodyContentType announces it, and getBody writes
     * it before every part and, with a trailing --, after the last one.
     */
    private final String boundary = "----ElnetixBoundary" + System.currentTimeMillis();
    /**
     * Paths and form field names are paired by index: getBody reads fileFields.get(i) for each
     * readable filePaths.get(i).
     */
    private List<String> filePaths = new ArrayList<>();
    private List<String> fileFields = new ArrayList<>();
    private String fileField = DEFAULT_FILE_FIELD;
    private String uploadUrl;

    /**
     * @param isDialogRequired      show the progress dialog while the request runs
     * @param showNoConnectionAlert when offline, tell the user with an alert (nothing is sent
     *                              either way)
     */
    public MultipartRequest(Context context, List<? extends NameValuePair> params, RequestCode requestCode,
                            RequestListener listener, boolean isDialogRequired, boolean showNoConnectionAlert) {
        // The URL handed to Volley here is null; getUrl returns uploadUrl instead, which execute
        // sets before the request is queued.
        super(Method.POST, null, null);
        this.context = context;
        this.params = params;
        this.requestCode = requestCode;
        this.listener = listener;
        this.isDialogRequired = isDialogRequired;
        this.showNoConnectionAlert = showNoConnectionAlert;
        // An upload must always reach the server, never be answered from Volley's cache.
        setShouldCache(false);
    }

    /**
     * @param fileField form field name of the file sent with REQUEST_POST_IMAGE
     */
    public MultipartRequest(Context context, List<? extends NameValuePair> params, RequestCode requestCode,
                            RequestListener listener, boolean isDialogRequired, boolean showNoConnectionAlert,
                            String fileField) {
        this(context, params, requestCode, listener, isDialogRequired, showNoConnectionAlert);
        // A null or empty fileField keeps DEFAULT_FILE_FIELD.
        if (!TextUtils.isEmpty(fileField)) {
            this.fileField = fileField;
        }
    }

    /**
     * For REQUEST_POST_IMAGE_MULTIPLE: entry i of filePaths is sent under the form field named by
     * entry i of fileFields.
     */
    public MultipartRequest(Context context, List<? extends NameValuePair> params, RequestCode requestCode,
                            RequestListener listener, boolean isDialogRequired, boolean showNoConnectionAlert,
                            List<String> filePaths, List<String> fileFields) {
        this(context, params, requestCode, listener, isDialogRequired, showNoConnectionAlert);
        // Stored as given; a later execute with REQUEST_POST_IMAGE would replace both lists.
        this.filePaths = filePaths;
        this.fileFields = fileFields;
    }

    /**
     * Sends the request to url (a bare name such as "AppPostingData.ashx" is taken relative to
     * the service's address). With REQUEST_POST_IMAGE, filePath names the one file; an empty or
     * missing path sends the fields alone.
     */
    public void execute(int requestType, String url, String... filePath) {
        // With REQUEST_POST_IMAGE the lists are rebuilt from filePath alone, dropping the
        // constructor's lists. Any other request type, such as REQUEST_POST_IMAGE_MULTIPLE, keeps
        // the constructor's lists.
        if (requestType == REQUEST_POST_IMAGE) {
            filePaths = new ArrayList<>();
            fileFields = new ArrayList<>();
            // Only the first path counts. Calling execute(REQUEST_POST_IMAGE, url) or passing a
            // null or empty first path leaves both lists empty, so getBody writes only the fields
            // and the closing delimiter.
            if (filePath.length > 0 && !TextUtils.isEmpty(filePath[0])) {
                filePaths.add(filePath[0]);
                fileFields.add(fileField);
            }
        }
        uploadUrl = URLUtil.isNetworkUrl(url) ? url : BuildConfig.CONTENT_URL + url;
        // uploadUrl is set even when offline, but nothing is queued and the listener is never
        // called for this request.
        if (!Utils.checkInternetConnection()) {
            if (context != null && showNoConnectionAlert) {
                CustomDialog.getInstance().showAlert(context,
                        Utils.getAppKeyValue(context, R.string.errorMsgInternetConnUnavailable), "",
                        Utils.getAppKeyValue(context, R.string.lblOk));
            }
            return;
        }
        // Shown before queueing so that hideProgress in deliverResponse or deliverError finds it;
        // isDialogRequired is checked again there.
        if (context != null && isDialogRequired) {
            CustomDialog.getInstance().showProgressBar(context);
        }
        Debug.trace(TAG + " " + uploadUrl + " " + params + " files " + filePaths);
        // The timeout policy is applied before the request is added, so it is already in place
        // when the queue dispatches it.
        MyApplication.getInstance().setRequestTimeout(this);
        MyApplication.getInstance().addToRequestQueue(requestCode.name(), this);
    }

    @Override
    public String getUrl() {
        // Volley reads the target through this method rather than the constructor's URL, so this
        // is null until execute has run.
        return uploadUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The only header: the key hash from Utils, Base64-encoded without line breaks, under
        // ApiList.KEY_AUTHENTICATE. Content-Type is not added here because Volley takes it from
        // getBodyContentType.
        headers.put(ApiList.KEY_AUTHENTICATE, Base64.encodeToString(Utils.getKeyHash().getBytes(), Base64.NO_WRAP));
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * The fields in order, then the files; a file that cannot be read is left out.
     */
    @Override
    public byte[] getBody() {
        // The whole body, file bytes included, is assembled in memory, and each call to getBody
        // rereads the files and builds it afresh.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            for (NameValuePair pair : params) {
                // Each field becomes one part: name "id" with value 5 gives the delimiter line,
                // Content-Disposition: form-data; name="id", a blank line, then 5 and CRLF. A null
                // value is written as the text null by String.valueOf.
                writePartHeader(body, "Content-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n");
                body.write(String.valueOf(pair.getValue()).getBytes(StandardCharsets.UTF_8));
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                // An unreadable or missing file is logged and skipped; the fields and other files
                // are still sent, and the listener is not told.
                if (!file.canRead()) {
                    Log.e(TAG, "Cannot read " + file);
                    continue;
                }
                // Guessed from the file name's extension, so photo.jpg gives image/jpeg; an
                // unknown extension falls back to application/octet-stream.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                writePartHeader(body, "Content-Disposition: form-data; name=\"" + fileFields.get(i)
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (mimeType == null ? "application/octet-stream" : mimeType) + "\r\n");
                // Copies the file in 8 KiB chunks; try-with-resources closes the stream even when
                // a read fails.
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        body.write(buffer, 0, length);
                    }
                }
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // Written once after all parts. With no fields and no readable files, the body is only
            // this line.
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The bytes written so far are still returned and sent, without the closing delimiter
            // if the failure came before it.
            Log.e(TAG, "Cannot build the request body", e);
        }
        return body.toByteArray();
    }

    private void writePartHeader(ByteArrayOutputStream body, String headers) throws IOException {
        // Opens a part: the delimiter line, then the caller's header lines (each ending in CRLF),
        // then the blank line that separates headers from content.
        body.write(("--" + boundary + "\r\n" + headers + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the charset named in Content-Type, or with UTF-8 when none is given.
        Charset charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        return Response.success(new String(response.data, charset), HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Unwraps and checks the reply as RestClient does: status 1 hands on ResponseManager's result,
     * any other status its message (or, when that is empty, the reply's "result").
     */
    @Override
    protected void deliverResponse(String response) {
        hideProgress();
        try {
            JSONObject reply = new JSONObject(response);
            // A reply wrapped under "d" is unwrapped once, and everything after this works on the
            // inner object.
            if (reply.has("d")) {
                reply = new JSONObject(reply.getString("d"));
            }
            // Gson reads status and message from the unwrapped text, and ResponseManager.parse
            // receives that same text.
            ResponseStatus status = gson.fromJson(reply.toString(), ResponseStatus.class);
            if (status.isSuccess()) {
                listener.onRequestComplete(requestCode, ResponseManager.parse(requestCode, reply.toString(), gson));
            } else {
                // For example, a failing status with an empty message and "result":"Bad file"
                // reports "Bad file". When result is also missing, optString gives an empty
                // string.
                String message = TextUtils.isEmpty(status.getMessage()) ? reply.optString("result") : status.getMessage();
                listener.onRequestError(message, status.getStatus(), requestCode);
            }
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, "Unreadable reply: " + response, e);
            listener.onRequestError(errorText(R.string.errorMsgRequestError), ResponseStatus.STATUS_FAIL, requestCode);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        hideProgress();
        Log.e(TAG, "Upload failed", error);
        // TimeoutError maps to errorMsgInternetSlow and NoConnectionError to
        // errorMsgInternetConnUnavailable. Every other VolleyError, server and parse errors
        // included, maps to errorMsgRequestError, and the HTTP status is not passed on.
        int message = error instanceof TimeoutError ? R.string.errorMsgInternetSlow
                : error instanceof NoConnectionError ? R.string.errorMsgInternetConnUnavailable
                : R.string.errorMsgRequestError;
        listener.onRequestError(errorText(message), ResponseStatus.STATUS_FAIL, requestCode);
    }

    private String errorText(int resourceId) {
        // With no context the listener gets a null message, because the text comes from
        // Utils.getAppKeyValue, which needs one.
        return context == null ? null : Utils.getAppKeyValue(context, resourceId);
    }

    private void hideProgress() {
        // Only a request that asked for the dialog closes it. Since CustomDialog holds a single
        // dialog, whatever it currently shows is closed, not only the progress bar.
        if (context != null && isDialogRequired && CustomDialog.getInstance().isDialogShowing()) {
            CustomDialog.getInstance().hide();
        }
    }
}
