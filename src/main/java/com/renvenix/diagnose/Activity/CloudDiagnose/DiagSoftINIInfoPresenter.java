/*
 * Looks up the INI description text for a diagnostic software package. The public method stores
 * the package id, the callback and the serial number from preferences, then starts a request. In
 * the background it takes the highest matching versions, reads each version's INI file for the
 * current country, and splits off the first line as a title. The result step returns only the
 * first version's title and text, or failure code -1 when no version came back. Request errors go
 * to showError.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.INIFileBulider;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.lang.LangManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DiagSoftINIInfoPresenter extends BasePresenter {

    private final int REQUEST_INITEXT = 10021;
    private String m_PackageID;
    private String sn;
    private Context mContext;

    public DiagSoftINIInfoPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getDiagnoseSoftINIInfo(String m_PackageID, PresenterCallback callback) {
        this.m_PackageID = m_PackageID;
        // Stored in the inherited callback field, which onSuccess reads later on the result side.
        this.callback = callback;
        // The serial number is read at call time, so both the version match and the path lookup
        // use the current device.
        sn = PreferencesManager.getInstance(mContext).get("serialNo");
        request(REQUEST_INITEXT, false);
    }

    @Override
    public Object doInBackground(int action) throws HttpException {
        switch (action) {
            case REQUEST_INITEXT:
                List<CarVersion> list = CarIconUtils.getInstance(mContext).getMatchedVersionListByLanguage(
                        sn, m_PackageID);
                // Narrows the language-matched versions to the highest version entries; a null or
                // empty result yields an empty list below.
                ArrayList<CarVersionInfo> verList = CarIconUtils.getInstance(mContext).getMaxVerList(list);
                if (verList != null && verList.size() != 0) {
                    // The country code is upper-cased, so a value such as "cn" becomes "CN" before
                    // choosing the language INI.
                    String country = LangManager.getCountry().toUpperCase(Locale.getDefault());
                    for (int i = 0; i < verList.size(); i++) {
                        PathUtils pathUtils = new PathUtils(mContext);
                        String pathUrl = pathUtils.getVersionPath(mContext, sn, m_PackageID,verList.get(i).getVersion());
                        String iniInfoText = INIFileBulider.getLanINIFile(country, pathUrl);
                        // A version whose INI file is missing keeps its title and text unset.
                        if (iniInfoText != null) {
                            String[] arr = iniInfoText.split("\n");
                            // For "Title\nBody" the title is "Title" and the text becomes "
                            // \nBody"; String.replace swaps every occurrence of the first line,
                            // not only the first. A one-line file gets a blank title and the whole
                            // text as body.
                            if (arr.length > 1) {
                                verList.get(i).setIniTitle(arr[0]);
                                verList.get(i).setIniText(iniInfoText.replace(arr[0],
                                        "    "));
                            } else {
                                verList.get(i).setIniTitle(" ");
                                verList.get(i).setIniText(iniInfoText);
                            }

                        }
                    }
                    return verList;
                }
                // An empty list makes onSuccess report failure -1 instead of a bundle.
                return new ArrayList<CarVersionInfo>();
        }
        return null;
    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action) {
            case REQUEST_INITEXT:
                ArrayList<CarVersionInfo> list = (ArrayList<CarVersionInfo>) data;
                if (list != null && list.size() > 0) {
                    if (callback != null) {
                        Bundle bundle = new Bundle();
                        // Only the first version's text is returned, even though every version's
                        // INI was read.
                        bundle.putString("ini_title", list.get(0).getIniTitle());
                        bundle.putString("ini_text", list.get(0).getIniText());
                        callback.onSuccess(bundle);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(-1);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int action, int failCode, Object data) {
        switch (action) {
            case REQUEST_INITEXT:
                showError(failCode, null);
                break;
        }
    }

}
