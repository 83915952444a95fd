// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served. It asks the
// Tencent location web service for place suggestions and addresses; its base URL is the "tencent_search_url"
// setting (the service's own host by default), which tests point at the local stand-in server. Answers reach
// the listener on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class TencentSearch {
    public static final String BASE_URL_KEY = "tencent_search_url";

    private final String baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
        baseUrl = PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, "https://apis.map.qq.com");
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<?> listener) {
        // No key goes into the query, unlike the Tencent SDK, which adds the app's key to every
        // request.
        String url = baseUrl + "/ws/place/v1/suggestion?keyword=" + encode(param.getKeyword())
                + (param.getRegion() != null ? "&region=" + encode(param.getRegion()) : "")
                + "&region_fix=" + (param.isRegionFix() ? 1 : 0);
        request(url, listener, json -> {
            SuggestionResultObject result = new SuggestionResultObject();
            fillStatus(result, json);
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
                d.title = item.optString("title", null);
                d.address = item.optString("address", null);
                d.province = item.optString("province", null);
                d.city = item.optString("city", null);
                d.district = item.optString("district", null);
                d.adcode = item.optString("adcode", null);
                JSONObject location = item.getJSONObject("location");
                d.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                result.data.add(d);
            }
            return result;
        });
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<?> listener) {
        LatLng location = param.getLocation();
        String url = baseUrl + "/ws/geocoder/v1/?location=" + location.latitude + "," + location.longitude;
        request(url, listener, json -> {
            Geo2AddressResultObject result = new Geo2AddressResultObject();
            fillStatus(result, json);
            JSONObject found = json.optJSONObject("result");
            if (found != null) {
                result.result = new Geo2AddressResultObject.ReverseAddressResult();
                result.result.address = found.optString("address", null);
                JSONObject c = found.optJSONObject("address_component");
                if (c != null) {
                    AddressComponent component = new AddressComponent();
                    component.nation = c.optString("nation", null);
                    component.province = c.optString("province", null);
                    component.city = c.optString("city", null);
                    component.district = c.optString("district", null);
                    result.result.address_component = component;
                }
            }
            return result;
        });
    }

    private interface Parser {
        BaseObject parse(JSONObject json) throws Exception;
    }

    private static void fillStatus(BaseObject result, JSONObject json) {
        result.status = json.optInt("status", -1);
        result.message = json.optString("message", null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void request(String url, HttpResponseListener listener, Parser parser) {
        // Off the main thread as an AsyncTask's work, so that a test's executor may run it at once.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                fetch(url, listener, parser);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fetch(String url, HttpResponseListener listener, Parser parser) {
        int code = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            code = connection.getResponseCode();
            if (code != 200) {
                throw new IllegalStateException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            BaseObject result = parser.parse(new JSONObject(body.toString(StandardCharsets.UTF_8.name())));
            int status = code;
            main.post(() -> listener.onSuccess(status, result));
        } catch (Exception e) {
            int status = code;
            main.post(() -> listener.onFailure(status, e.getMessage(), e));
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
