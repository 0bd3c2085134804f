/*
 * Builds the fixed, ordered list of vehicle software packages shown for the "USA" area, with one
 * string map per package. Each map has the same seven keys: softPackageId, name, name_zh, icon,
 * areaId, sname and sname_zh. The English and Chinese display names come from CarIconUtils lookups
 * keyed by the package id, and by the id plus "_zh". All other values are literals. No state is
 * kept between calls, so each call builds and returns a new list of 13 maps.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AmericaIcon {
	/**
	 * 获取美洲车型图标列表
	 */
	public static List<HashMap<String, String>> getLists(Context mContext, CarIconUtils iconUtils) {
		// List order is insertion order, so the three utility packages (DEMO, EOBD2, AUTOSEARCH)
		// always come before the make-specific ones. Callers get a mutable ArrayList they may
		// reorder or extend without touching any shared data.
		List<HashMap<String, String>> mLists = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> icon = new HashMap<String, String>();

		HashMap<String, String> mapDEMO = new HashMap<String, String>();
		// For every entry the same id string drives both lookups: "DEMO" goes to
		// getENDonottranslateString, and "DEMO" + "_zh" = "DEMO_zh" goes to
		// translateDonottranslateToJasonString. Renaming an id therefore means renaming both
		// lookup keys.
		mapDEMO.put("softPackageId", "DEMO");
		mapDEMO.put("name", iconUtils.getENDonottranslateString("DEMO"));
		mapDEMO.put("name_zh", iconUtils.translateDonottranslateToJasonString("DEMO_zh"));
		mapDEMO.put("icon", "icon_demo");
		mapDEMO.put("areaId", "USA");
		// For the first two entries sname is a fixed code ("A09", "A10") and sname_zh is its
		// numeric part ("09", "10"), rather than a translated name.
		mapDEMO.put("sname", "A09");
		mapDEMO.put("sname_zh", "09");
		mLists.add(mapDEMO);

		HashMap<String, String> mapEObd = new HashMap<String, String>();
		mapEObd.put("softPackageId", "EOBD2");
		mapEObd.put("name", iconUtils.getENDonottranslateString("EOBD2"));
		mapEObd.put("name_zh", iconUtils.translateDonottranslateToJasonString("EOBD2_zh"));
		mapEObd.put("icon", "icon_eobd2");
		mapEObd.put("areaId", "USA");
		mapEObd.put("sname", "A10");
		mapEObd.put("sname_zh", "10");
		mLists.add(mapEObd);

		HashMap<String, String> mapAUTOSEARCH = new HashMap<String, String>();
		mapAUTOSEARCH.put("softPackageId", "AUTOSEARCH");
		mapAUTOSEARCH.put("name", iconUtils.getENDonottranslateString("AUTOSEARCH"));
		mapAUTOSEARCH.put("name_zh", iconUtils.translateDonottranslateToJasonString("AUTOSEARCH_zh"));
		// AUTOSEARCH reuses the "icon_demo" drawable name, so icon values are not unique across
		// entries and cannot identify a package.
		mapAUTOSEARCH.put("icon", "icon_demo");
		mapAUTOSEARCH.put("areaId", "USA");
		mapAUTOSEARCH.put("sname", "A06");
		// Unlike DEMO and EOBD2, both short-name fields here hold the same code "A06".
		mapAUTOSEARCH.put("sname_zh", "A06");
		mLists.add(mapAUTOSEARCH);


			HashMap<String, String> mapMap1 = new HashMap<String, String>();
		mapMap1.put("softPackageId", "AUSTFORD");
		mapMap1.put("name", iconUtils.getENDonottranslateString("AUSTFORD"));
		mapMap1.put("name_zh", iconUtils.translateDonottranslateToJasonString("AUSTFORD_zh"));
		// "icon_ford" is shared by AUSTFORD and USAFORD. Code that maps a selection back to a
		// package should match on softPackageId, not on icon.
		mapMap1.put("icon", "icon_ford");
		// Every entry in this list uses the area id "USA", whatever the package.
		mapMap1.put("areaId", "USA");
		// From this entry on, sname repeats the exact lookup used for name. sname_zh is a literal
		// Latin-letter string, not the translated name_zh value.
		mapMap1.put("sname", iconUtils.getENDonottranslateString("AUSTFORD"));
		mapMap1.put("sname_zh", "AUSTFORD");
		mLists.add(mapMap1);

		HashMap<String, String> mapMap2 = new HashMap<String, String>();
		mapMap2.put("softPackageId", "BENZNAPA");
		mapMap2.put("name", iconUtils.getENDonottranslateString("BENZNAPA"));
		mapMap2.put("name_zh", iconUtils.translateDonottranslateToJasonString("BENZNAPA_zh"));
		mapMap2.put("icon", "icon_benznapa");
		mapMap2.put("areaId", "USA");
		mapMap2.put("sname", iconUtils.getENDonottranslateString("BENZNAPA"));
		mapMap2.put("sname_zh", "BENZNAPA");
		mLists.add(mapMap2);

		HashMap<String, String> mapMap3 = new HashMap<String, String>();
		mapMap3.put("softPackageId", "BXFIAT");
		mapMap3.put("name", iconUtils.getENDonottranslateString("BXFIAT"));
		mapMap3.put("name_zh", iconUtils.translateDonottranslateToJasonString("BXFIAT_zh"));
		mapMap3.put("icon", "icon_fiat");
		mapMap3.put("areaId", "USA");
		mapMap3.put("sname", iconUtils.getENDonottranslateString("BXFIAT"));
		mapMap3.put("sname_zh", "BAXIFEIYATE");
		mLists.add(mapMap3);
				
		HashMap<String, String> mapMap4 = new HashMap<String, String>();
		mapMap4.put("softPackageId", "BXGM");
		mapMap4.put("name", iconUtils.getENDonottranslateString("BXGM"));
		mapMap4.put("name_zh", iconUtils.translateDonottranslateToJasonString("BXGM_zh"));
		mapMap4.put("icon", "icon_bxgm");
		mapMap4.put("areaId", "USA");
		mapMap4.put("sname", iconUtils.getENDonottranslateString("BXGM"));
		mapMap4.put("sname_zh", "BAXITONGYONG");
		mLists.add(mapMap4);

		HashMap<String, String> mapMap5 = new HashMap<String, String>();
		mapMap5.put("softPackageId", "CHEVY");
		mapMap5.put("name", iconUtils.getENDonottranslateString("CHEVY"));
		mapMap5.put("name_zh", iconUtils.translateDonottranslateToJasonString("CHEVY_zh"));
		mapMap5.put("icon", "icon_chevy");
		mapMap5.put("areaId", "USA");
		mapMap5.put("sname", iconUtils.getENDonottranslateString("CHEVY"));
		mapMap5.put("sname_zh", "XUEFOLAN");
		mLists.add(mapMap5);

		HashMap<String, String> mapMap6 = new HashMap<String, String>();
		mapMap6.put("softPackageId", "CHRYSLER");
		mapMap6.put("name", iconUtils.getENDonottranslateString("CHRYSLER"));
		mapMap6.put("name_zh", iconUtils.translateDonottranslateToJasonString("CHRYSLER_zh"));
		mapMap6.put("icon", "icon_chrysler");
		mapMap6.put("areaId", "USA");
		mapMap6.put("sname", iconUtils.getENDonottranslateString("CHRYSLER"));
		mapMap6.put("sname_zh", "KELAISILE");
		mLists.add(mapMap6);

		HashMap<String, String> mapMap7 = new HashMap<String, String>();
		mapMap7.put("softPackageId", "GM");
		mapMap7.put("name", iconUtils.getENDonottranslateString("GM"));
		mapMap7.put("name_zh", iconUtils.translateDonottranslateToJasonString("GM_zh"));
		mapMap7.put("icon", "icon_gm");
		mapMap7.put("areaId", "USA");
		mapMap7.put("sname", iconUtils.getENDonottranslateString("GM"));
		mapMap7.put("sname_zh", "TONGYONG");
		mLists.add(mapMap7);
		
		HashMap<String, String> mapMap8 = new HashMap<String, String>();
		// The id is passed through exactly as written, so the Chinese lookup key becomes
		// "HOLDE_EV_zh". The icon name "icon_holden" is a separate literal and is not derived from
		// the id.
		mapMap8.put("softPackageId", "HOLDE_EV");
		mapMap8.put("name", iconUtils.getENDonottranslateString("HOLDE_EV"));
		mapMap8.put("name_zh", iconUtils.translateDonottranslateToJasonString("HOLDE_EV_zh"));
		mapMap8.put("icon", "icon_holden");
		mapMap8.put("areaId", "USA");
		mapMap8.put("sname", iconUtils.getENDonottranslateString("HOLDE_EV"));
		mapMap8.put("sname_zh", "HUODUNEV");
		mLists.add(mapMap8);

		HashMap<String, String> mapMap9 = new HashMap<String, String>();
		mapMap9.put("softPackageId", "USAFORD");
		mapMap9.put("name", iconUtils.getENDonottranslateString("USAFORD"));
		mapMap9.put("name_zh", iconUtils.translateDonottranslateToJasonString("USAFORD_zh"));
		mapMap9.put("icon", "icon_ford");
		mapMap9.put("areaId", "USA");
		mapMap9.put("sname", iconUtils.getENDonottranslateString("USAFORD"));
		mapMap9.put("sname_zh", "FUTE");
		mLists.add(mapMap9);

		HashMap<String, String> mapMap10 = new HashMap<String, String>();
		mapMap10.put("softPackageId", "SGM");
		mapMap10.put("name", iconUtils.getENDonottranslateString("SGM"));
		mapMap10.put("name_zh", iconUtils.translateDonottranslateToJasonString("SGM_zh"));
		mapMap10.put("icon", "icon_sgm");
		mapMap10.put("areaId", "USA");
		mapMap10.put("sname", iconUtils.getENDonottranslateString("SGM"));
		mapMap10.put("sname_zh", "ZHONGGUOTONGYONG");
		mLists.add(mapMap10);

		// The list holds 13 maps in the order they were added above. Adding a package means
		// building one more map with all seven keys before this return.
		return mLists;
	}
}
