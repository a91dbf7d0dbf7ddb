/*
 * Turns any Throwable from a network call into an IOException that carries a code type, a string
 * code, a user-facing message and a flag saying whether to toast it. handleException checks
 * connectivity first, then tests the throwable's type in a fixed order. After that it reads the
 * code of an incoming ApiException to handle -6, -8 and -9, and -6 also logs the user out.
 * getMessage returns the toast text, while the raw cause is kept separately in errorCause.
 */
package com.net.jiubao.merchants.base.library.rxhttp.exception;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.merchants.base.library.rxhttp.utils.ErrorKey;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.net.jiubao.merchants.main.BaseApplication;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends IOException {

    /**
     * Used for the offline case with code 50008; the timeout branch repeats the same text as a
     * literal.
     */
    public static final String NOT_NET_CONNECTED = "无法连接网络，请检查";



    private ErrorKey.CodeType codeType = ErrorKey.CodeType.SYSTEM;
    /*错误码*/
    private String code;
    /*showToast内容*/
    private String toastMsg;
    /*系统真正的错误原因*/
    private String errorCause;
    /*是否需要toast*/
    private boolean showToast = true;


    /**
     * showToast is forced to false whenever toastMsg is empty, so a toast is only requested when
     * there is text to show; e.g. an IllegalStateException with a null message becomes code 50006
     * with showToast false.
     */
    public ApiException(String errorCause, ErrorKey.CodeType codeType, String code, String toastMsg, boolean showToast) {
        this.codeType = codeType;
        this.code = code;
        this.errorCause = errorCause;
        this.toastMsg = toastMsg;
        this.showToast = showToast;

        if (ObjectUtils.isEmpty(toastMsg)) {
            this.showToast = false;
        }

    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public String getCode() {
        return code;
    }


    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }


    /**
     * Callers using getMessage see the user-facing text rather than the underlying cause.
     */
    @Override
    public String getMessage() {
        return toastMsg;
    }


    public static ApiException handleException(Throwable e) {

        // Connectivity is checked before the type, so while offline every error, including a
        // server ApiException with code -6, becomes 50008 and the logout branch is not reached.
        if (!NetworkUtils.isConnected()) {
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50008",
                    NOT_NET_CONNECTED,
                    true);
        }


        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            try {
                // The HTTP error body itself becomes the toast text; string() consumes the body,
                // so it can be read only once.
                String json = httpException.response().errorBody().string();

                // The match ignores case, so a body containing "NOT FOUND" is replaced by a
                // generic busy-server message.
                if (ObjectUtils.isNotEmpty(httpException) &&
                        ObjectUtils.isNotEmpty(json) &&
                        json.toLowerCase().contains("Not Found".toLowerCase())) {
                    json = "服务器正忙碌,请稍候再试";
                }

                // The HTTP status becomes the string code, e.g. 404 becomes "404".
                ex = new ApiException(
                        httpException.getMessage(),
                        ErrorKey.CodeType.SYSTEM,
                        httpException.code() + "",
                        json,
                        true);
            } catch (IOException e1) {
                e1.printStackTrace();
                // If reading the error body fails, the message of that read failure is shown
                // instead.
                ex = new ApiException(
                        httpException.getMessage(),
                        ErrorKey.CodeType.SYSTEM,
                        httpException.code() + "",
                        e1.getMessage(),
                        true);

            }

            return ex;
        } else if (
                e instanceof SocketTimeoutException
                        || e instanceof ConnectTimeoutException
                        || e instanceof ConnectException
                        || e instanceof UnknownHostException) {
            // Timeouts, refused connections and unresolved hosts all share code 50001 and the
            // no-network text.
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50001",
                    "无法连接网络，请检查",
                    true);
        } else if (e instanceof NullPointerException) {
            // Null, SSL, cast and parse failures get codes 50002 to 50005 with showToast false, so
            // they are reported but not shown to the user.
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50002",
                    "空指针异常",
                    false);
        } else if (e instanceof SSLHandshakeException) {
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50003",
                    "证书验证失败",
                    false);
        } else if (e instanceof ClassCastException) {
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50004",
                    "类型转换错误",
                    false);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50005",
                    "解析错误",
                    false);
        } else if (e instanceof IllegalStateException) {
            // The exception's own message is used as the toast; a null message turns the toast off
            // in the constructor.
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50006",
                    e.getMessage(),
                    true);
        } else if ("-6".equals(codeOf(e))) {
            // Logging out happens as a side effect before returning; codeOf yields a code only for
            // ApiException inputs, so no other throwable type can reach this branch.
            LoginUtils.loginOut(BaseApplication.mContext);
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SERVICE,
                    "-6",
                    e.getMessage(),
                    true);
        } else if ("-8".equals(codeOf(e))) {
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SERVICE,
                    "-8",
                    e.getMessage(),
                    true);
        } else if ("-9".equals(codeOf(e))) {
            // Code -9 keeps its message but is never toasted.
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SERVICE,
                    "-9",
                    e.getMessage(),
                    false);
        } else {
            // Everything else, including an ApiException with any other code, becomes a SYSTEM
            // error with code 50000, and the incoming code and type are not carried over.
            return new ApiException(
                    e.getMessage(),
                    ErrorKey.CodeType.SYSTEM,
                    "50000",
                    e.getMessage(),
                    true);

        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null for any other throwable; the callers compare by calling equals on the literal,
     * so a null code simply fails to match.
     */
    private static String codeOf(Throwable e) {
        return e instanceof ApiException ? ((ApiException) e).getCode() : null;
    }

    public String getErrorCause() {
        return errorCause;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public ErrorKey.CodeType getCodeType() {
        return codeType;
    }

    public void setCodeType(ErrorKey.CodeType codeType) {
        this.codeType = codeType;
    }

    /**
     * Integer codes 1000 to 1009; handleException uses string codes and none of these constants.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 超时错误
         */
        public static final int TIMEOUT_ERROR = 1001;
        /**
         * 空指针异常
         */
        public static final int NULL_POINTER_EXCEPTION = UNKNOWN + 2;
        /**
         * ssl证书验证失败
         */
        public static final int SSL_ERROR = UNKNOWN + 3;
        /**
         * 类转换异常
         */
        public static final int CAST_ERROR = UNKNOWN + 4;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = UNKNOWN + 5;
        /**
         * 非正常状态
         */
        public static final int ILLEGAL_STATE_ERROR = UNKNOWN + 6;
        /**
         * 服务器提示错误
         */
        public static final int SERVER_PROMT_ERROR = UNKNOWN + 7;
        /**
         * 网络错误
         */
        public static final int NET_ERROR = UNKNOWN + 8;
        /**
         * 服务器繁忙
         */
        public static final int SERVER_ERROR = UNKNOWN + 9;
    }

}
