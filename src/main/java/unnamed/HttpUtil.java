/*
 * Queues requests on NoHttp's request queue, tagging each with the next value of a static counter
 * and attaching an adapter that routes the outcome to the caller's HttpCallback. GETs sent through
 * get or getWithRetry are re-queued by RetryCallbackAdapter and then passed to
 * BackupUrlRetryRunnable, which can swap the host with replaceHost and reports through
 * reportFailureDot. Retry state is kept in static fields shared by all requests rather than per
 * request.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.nohttp.NoHttp;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * HTTP network utility with retry and backup URL support
 */
public final class HttpUtil {
    
    /**
     * Incremented before every enqueue, so the first request is queued with code 1.
     */
    public static int currentRequestCode = 0;
    /**
     * Overwritten by every getWithRetry call and read back by RetryCallbackAdapter, so the retry
     * decision uses whichever GET was queued last.
     */
    public static int currentRetryCount = 0;
    public static String lastRequestUrl = "";
    public static boolean usingBackupUrl;
    
    /**
     * POST request (simple version)
     */
    private static void postAsync(String url, HttpCallback callback) {
        currentRequestCode++;
        HttpRequest request = new HttpRequest(url, HttpMethod.POST);
        NoHttp.getRequestQueueInstance().add(
            currentRequestCode,
            request,
            new AsyncCallbackAdapter(callback)
        );
    }

    /**
     * POST with form data
     */
    public static void postForm(String url, HashMap params, ErrorLogHandler callback) {
        LogUtil.w("UhttpUtil-->post" + url);
        currentRequestCode++;
        HttpRequest request = new HttpRequest(url, HttpMethod.POST);
        
        // Keys and values are cast to String, so a map holding other types throws before anything
        // is queued.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            request.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        
        NoHttp.getRequestQueueInstance().add(
            currentRequestCode,
            request,
            new FormCallbackAdapter(callback)
        );
    }

    /**
     * GET request (simple version)
     */
    public static void get(String url, HashMap params, HttpCallback callback) {
        getWithRetry(url, params, callback, 0);
    }
    
    /**
     * GET with retry support (retries up to 3 times with backup URL fallback)
     */
    public static void getWithRetry(String url, HashMap params, HttpCallback callback, int retryCount) {
        // Only a URL different from the previous call resets usingBackupUrl; a retry of the same
        // URL keeps it.
        if (!url.equals(lastRequestUrl)) {
            lastRequestUrl = url;
            usingBackupUrl = false;
        }
        
        currentRetryCount = retryCount;
        currentRequestCode++;
        HttpRequest request = new HttpRequest(url, HttpMethod.GET);
        
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            request.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        
        NoHttp.getRequestQueueInstance().add(
            currentRequestCode, 
            request, 
            new RetryCallbackAdapter(callback, url, params)
        );
    }
    
    /**
     * Report request failure statistics to analytics
     */
    public static void reportFailureDot(HttpResponse response, String url) {
        String dotEnabled = SDKTools.getMetaData(TycsSDK.getInstance().getActivity(), "u8_request_failure_dot");
        
        if (Objects.equals(dotEnabled, "true")) {
            // The query is dropped before status_code is added, e.g. h/p?a=1 with code 404 becomes
            // h/p?status_code=404.
            int queryIndex = url.indexOf('?');
            if (queryIndex != -1) {
                url = url.substring(0, queryIndex);
            }
            
            String dotUrl;
            // With a response code of 0, the exception's toString is sent instead, cut at its
            // first ?.
            if (response.getResponseCode() != 0) {
                dotUrl = url + "?status_code=" + response.getResponseCode();
            } else {
                String errorStr = response.getException().toString();
                int errorQueryIndex = errorStr.indexOf('?');
                if (errorQueryIndex != -1) {
                    dotUrl = url + "?status_code=" + errorStr.substring(0, errorQueryIndex);
                } else {
                    dotUrl = url + "?status_code=" + errorStr;
                }
            }
            
            TycsSDK.getInstance().dot(ErrorCodes.REQUEST_FAILURE, dotUrl);
        }
    }
    
    /**
     * Replace URL host with backup host
     */
    public static String replaceHost(String originalUrl, String newHost) {
        String pattern = "(?i)://[^/]+";
        return Pattern.compile(pattern).matcher(originalUrl).replaceAll("://" + newHost);
    }
    
    /**
     * GET request without parameters
     */
    private static void getAsync(String url, HttpCallback callback) {
        currentRequestCode++;
        HttpRequest request = new HttpRequest(url, HttpMethod.GET);
        NoHttp.getRequestQueueInstance().add(
            currentRequestCode, 
            request, 
            new BackupCallbackAdapter(callback)
        );
    }
}
