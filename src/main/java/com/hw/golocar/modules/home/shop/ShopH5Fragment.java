/*
 * Shows the car shop web page in a themed toolbar-topped WebView and rebuilds its address from the
 * current car's stored details each time the page becomes visible, the reload button is pressed,
 * or a reload event arrives. Each of these paths goes through getShopUrl, which reads preferences,
 * encodes the car values and loads the result. View setup registers for events and exposes a
 * JavaScript bridge so the page can open the special-software screen. The event registration is
 * undone when the view is destroyed.
 */
package com.hw.golocar.modules.home.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.hw.baseproject.base.TSWebFragment;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.modules.special.SpeicalSoftActivity;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShopH5Fragment extends TSWebFragment {

    /**
     * Last values used to build the shop address, overwritten on every getShopUrl call.
     */
    String golo_user_id;
    String lanId;
    String token;
    String serialNo;
    String make;
    String model;
    String year;
    String vin;

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onWebImageClick(String img, List<String> picUrl) {

    }

    @Override
    protected void onWebImageLongClick(String url) {

    }


    @Override
    protected String setRightTitle() {
        return getString(R.string.reload);
    }

    @Override
    protected void setRightClick() {
        // The cache is cleared before rebuilding so the page reflects the latest stored car rather
        // than a cached copy.
        super.setRightClick();
        mWebView.clearCache(true);
        getShopUrl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints also arrive with false when the page is swiped away, so the page is
        // only refreshed on becoming visible.
        if (isVisibleToUser) {
            mToolbarLeft.setText("VIN:" + PreferencesManager.getInstance(getActivity()).get("current_mvin"));
            getShopUrl();

        }

    }

    /**
     * Static, so the value is shared by every instance; it is sent as the func_default parameter
     * and reset to 1 by a reload event.
     */
    public static int func_default = 1;

    /**
     * Every car value is read fresh from preferences on each call; each is encoded before it is
     * joined into the address, and a missing one is sent empty.
     */
    void getShopUrl() {
        mWebView.clearCache(true);
        golo_user_id = "100000000";
        token = DiagnoseUrl.TCARAPP_USERID_TOEKN;
        lanId = LangManager.getLangId(LangManager.getCountry());
        serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
        make = PreferencesManager.getInstance(getActivity()).get("current_car_brand");
        model = PreferencesManager.getInstance(getActivity()).get("current_car_model");
        year = PreferencesManager.getInstance(getActivity()).get("current_car_year");
        vin = PreferencesManager.getInstance(getActivity()).get("current_mvin");
        // The parameters sit after the '#', so they are read by the page's router rather than sent
        // to the host; func=1|2 is passed literally.
        String url=DiagnoseUrl.MYCAR_SHOP_HOST+"/golo_shop/#/index?cc="+golo_user_id+"&token="+token + "&sn=" + encodeParam(serialNo) + "&lan=" + lanId
                + "&carType=1&theme=00907F&vin=" + encodeParam(vin) + "&brand=" + encodeParam(make) + "&model=" + encodeParam(model) + "&year="
                + encodeParam(year) + "&func=1|2&func_default="+ func_default;
        // The full url carries the token, so only the page address is logged
        LogUtils.e("h5url:"+DiagnoseUrl.MYCAR_SHOP_HOST+"/golo_shop/#/index");
        loadUrl(url, null);
    }

    private static String encodeParam(String value) {
        // Null becomes an empty parameter; otherwise reserved characters are escaped, e.g. "A&B"
        // becomes "A%26B", so a car name cannot start a new parameter.
        return value == null ? "" : Uri.encode(value);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showToolbar()) {
            toolBarContainer.setBackgroundResource(R.color.themeColor);
            mToolbarCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mToolbarRight.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.white));
            mToolbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

            mToolbarRightLeft.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.white));
            mToolbarLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mCloseView.setVisibility(View.GONE);
            mToolbarLeft.setText("VIN: " + PreferencesManager.getInstance(getActivity()).get("current_mvin"));
            mToolbarLeft.setCompoundDrawables(null, null, null, null);

        }
        mWebView.getSettings().setDisplayZoomControls(false);
        // Registered here and unregistered in onDestroyView, because receiveEvent uses mWebView
        // and needs the view to exist.
        EventBus.getDefault().register(this);
        // The page reaches the bridge as window.androidApi.
        mWebView.addJavascriptInterface(new JavaScriptJump(getContext()), "androidApi");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(String msg) {
        // Other string events on the bus are ignored.
        if ("reloadshop".equals(msg)) {
            func_default=1;
            getShopUrl();
            mWebView.reload();
        }
    }

    // Bridge exposed to the shop page as "androidApi"
    public class JavaScriptJump {
        Context mContext;

        public JavaScriptJump(Context paramContext) {
            this.mContext = paramContext;
        }

        @JavascriptInterface
        public void jumpPage(int flag, String packageId) {
            // Runs on the WebView's bridge thread; only flag 100 is handled and any other flag
            // does nothing.
            if (flag == 100) {
                Intent softIntent = new Intent(getActivity(), SpeicalSoftActivity.class);
                softIntent.putExtra("softPackageID", packageId);
                getActivity().startActivity(softIntent);
            }
        }
    }


}
