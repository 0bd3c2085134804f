/*
 * Builds, on every call, a new ordered list of 42 vehicle-package records for the Asia area, each
 * a separate String-to-String map with the same seven keys: softPackageId, name, name_zh, icon,
 * areaId, sname and sname_zh. Display names come from the passed carIconUtils. English names use
 * its getENDonottranslateString with the package key. Chinese names use
 * translateDonottranslateToJasonString with the key plus "_zh". Icon names, the area tag and
 * sname_zh are fixed literals. The list keeps insertion order, so a caller that indexes or shows
 * it sees the entries exactly in the order they are added below.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsiaIcon {
	/**
	 * Runs top to bottom with no branching, so the result's size and order are fixed at 42
	 * entries. Each record costs up to three calls into carIconUtils, and the maps hold whatever
	 * strings those calls return.
	 */
	public static List<HashMap<String, String>> getLists(Context context,
			CarIconUtils carIconUtils) {
		// An ArrayList keeps the order of the add calls below. Since it is built fresh per call, a
		// caller can change its copy without touching the list from an earlier or later call.
		List<HashMap<String, String>> lists = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();

		// Every record starts from a new HashMap before its puts. Filling one shared map and
		// adding it 42 times would leave every list slot pointing at the same object, showing only
		// the last record's values.
		map = new HashMap<String, String>();
		// softPackageId is the one field set straight from a literal in every record. In most
		// records the same text also serves as the carIconUtils lookup key for name and sname,
		// though the two Malaysia records below show the two can differ.
		map.put("softPackageId", "DEMO");
		map.put("name", carIconUtils.getENDonottranslateString("DEMO"));
		// The Chinese-name lookup key is always the package key with "_zh" appended, for example
		// "DEMO" becomes "DEMO_zh", and it goes to a different carIconUtils method than the
		// English name.
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("DEMO_zh"));
		map.put("icon", "icon_demo");
		map.put("areaId", "ASIA");
		// For this record and the next, sname and sname_zh are plain literals rather than a
		// lookup. Each pair shares a number, A09 with 09 here and A10 with 10 next, unlike the
		// later records whose sname repeats the English-name lookup.
		map.put("sname", "A09");
		map.put("sname_zh", "09");
		lists.add(map);

		map = new HashMap<String, String>();
		// Second of the two records with numbered literal short names. Its icon follows the usual
		// "icon_" plus lower-case key pattern.
		map.put("softPackageId", "EOBD2");
		map.put("name", carIconUtils.getENDonottranslateString("EOBD2"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("EOBD2_zh"));
		map.put("icon", "icon_eobd2");
		map.put("areaId", "ASIA");
		map.put("sname", "A10");
		map.put("sname_zh", "10");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "ACURA");
		map.put("name", carIconUtils.getENDonottranslateString("ACURA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("ACURA_zh"));
		map.put("icon", "icon_acura");
		map.put("areaId", "ASIA");
		// From this record to the end, sname is fetched with the same key as name, so the two
		// fields hold the same lookup result unless a record overrides name, as KOREAKIA does.
		map.put("sname", carIconUtils.getENDonottranslateString("ACURA"));
		// sname_zh is a hard-coded upper-case literal and never passes through carIconUtils.
		// Editing it here is the only way to change that value.
		map.put("sname_zh", "OUGE");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "AUSTHOLDEN");
		map.put("name", carIconUtils.getENDonottranslateString("AUSTHOLDEN"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("AUSTHOLDEN_zh"));
		map.put("icon", "icon_austholden");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("AUSTHOLDEN"));
		map.put("sname_zh", "AOZHOUHUODUN");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "DAEWOO");
		map.put("name", carIconUtils.getENDonottranslateString("DAEWOO"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("DAEWOO_zh"));
		map.put("icon", "icon_daewoo");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("DAEWOO"));
		map.put("sname_zh", "DAYU");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "DAIHATSU");
		map.put("name", carIconUtils.getENDonottranslateString("DAIHATSU"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("DAIHATSU_zh"));
		map.put("icon", "icon_daihatsu");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("DAIHATSU"));
		map.put("sname_zh", "DAFA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "HM");
		map.put("name", carIconUtils.getENDonottranslateString("HM"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("HM_zh"));
		map.put("icon", "icon_hm");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("HM"));
		// Here, and in several later records such as INDIANMARUTI, MARUTI, PERODUA, TATA, LUXGEN
		// and SAIPA, sname_zh is just the package key repeated.
		map.put("sname_zh", "HM");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "HOLDEN");
		map.put("name", carIconUtils.getENDonottranslateString("HOLDEN"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("HOLDEN_zh"));
		map.put("icon", "icon_holden");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("HOLDEN"));
		map.put("sname_zh", "HUODUN");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "HONDA");
		map.put("name", carIconUtils.getENDonottranslateString("HONDA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("HONDA_zh"));
		map.put("icon", "icon_honda");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("HONDA"));
		map.put("sname_zh", "BENTIANCHEXI");
		lists.add(map);
        
		map = new HashMap<String, String>();
		map.put("softPackageId", "HYUNDAI");
		map.put("name", carIconUtils.getENDonottranslateString("HYUNDAI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("HYUNDAI_zh"));
		map.put("icon", "icon_hyundai");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("HYUNDAI"));
		map.put("sname_zh", "XIANDAI");
		lists.add(map);

		map = new HashMap<String, String>();
		// The records from ACURA through TOYOTA are added in alphabetical order of softPackageId.
		// A new record placed among them should keep that order if callers rely on it.
		map.put("softPackageId", "INDIANMAHINDRA");
		map.put("name", carIconUtils.getENDonottranslateString("INDIANMAHINDRA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INDIANMAHINDRA_zh"));
		// The icon does not follow the key. Both INDIANMAHINDRA and MAHINDRA point at
		// icon_mahindra, so changing that icon name affects both records.
		map.put("icon", "icon_mahindra");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INDIANMAHINDRA"));
		map.put("sname_zh", "YINDUMAHENGDA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "INDIANMARUTI");
		map.put("name", carIconUtils.getENDonottranslateString("INDIANMARUTI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INDIANMARUTI_zh"));
		// Shares icon_maruti with the later MARUTI record.
		map.put("icon", "icon_maruti");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INDIANMARUTI"));
		map.put("sname_zh", "INDIANMARUTI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "INDIANTATA");
		map.put("name", carIconUtils.getENDonottranslateString("INDIANTATA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INDIANTATA_zh"));
		// Shares icon_tata with the later TATA record.
		map.put("icon", "icon_tata");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INDIANTATA"));
		map.put("sname_zh", "YINDUTATA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "INDONESIADAIHATSU");
		map.put("name", carIconUtils.getENDonottranslateString("INDONESIADAIHATSU"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INDONESIADAIHATSU_zh"));
		// Unlike the INDONESIASUZUKI record that follows, this record has its own icon name, built
		// from the full key.
		map.put("icon", "icon_indonesiadaihatsu");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INDONESIADAIHATSU"));
		map.put("sname_zh", "YINNIDAFA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "INDONESIASUZUKI");
		map.put("name", carIconUtils.getENDonottranslateString("INDONESIASUZUKI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INDONESIASUZUKI_zh"));
		// INDONESIASUZUKI and SUZUKI both use icon_suzuki rather than a per-key icon.
		map.put("icon", "icon_suzuki");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INDONESIASUZUKI"));
		map.put("sname_zh", "YINNILINGMU");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "INFINITI");
		map.put("name", carIconUtils.getENDonottranslateString("INFINITI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("INFINITI_zh"));
		map.put("icon", "icon_infiniti");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("INFINITI"));
		map.put("sname_zh", "YINGFEINIDI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "IRCITROEN");
		map.put("name", carIconUtils.getENDonottranslateString("IRCITROEN"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("IRCITROEN_zh"));
		map.put("icon", "icon_ircitroen");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("IRCITROEN"));
		map.put("sname_zh", "YILANGXUETIELONG");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "IRKIA");
		map.put("name", carIconUtils.getENDonottranslateString("IRKIA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("IRKIA_zh"));
		map.put("icon", "icon_irkia");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("IRKIA"));
		map.put("sname_zh", "YILANGQIYA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "IRPEUGEOT");
		map.put("name", carIconUtils.getENDonottranslateString("IRPEUGEOT"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("IRPEUGEOT_zh"));
		map.put("icon", "icon_irpeugeot");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("IRPEUGEOT"));
		map.put("sname_zh", "YILANGBIAOZHI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "JPISUZU");
		map.put("name", carIconUtils.getENDonottranslateString("JPISUZU"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("JPISUZU_zh"));
		// JPISUZU and TLISUZU both point at icon_isuzu, so the icon string cannot be derived from
		// softPackageId.
		map.put("icon", "icon_isuzu");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("JPISUZU"));
		map.put("sname_zh", "WUSHILING");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "KIA");
		map.put("name", carIconUtils.getENDonottranslateString("KIA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("KIA_zh"));
		// KIA and KOREAKIA share icon_kia.
		map.put("icon", "icon_kia");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("KIA"));
		map.put("sname_zh", "QIYA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "KOREAHYUNDAI");
		map.put("name", carIconUtils.getENDonottranslateString("KOREAHYUNDAI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("KOREAHYUNDAI_zh"));
		// Shares icon_hyundai with the earlier HYUNDAI record, so the two entries differ only in
		// their text fields.
		map.put("icon", "icon_hyundai");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("KOREAHYUNDAI"));
		map.put("sname_zh", "HANGUOXIANDAI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "KOREAKIA");
		// The only record whose English name is a fixed literal instead of a lookup. Its sname
		// below still comes from getENDonottranslateString("KOREAKIA"), so here name and sname may
		// differ.
		map.put("name", "KIA (KOREA)");
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("KOREAKIA_zh"));
		map.put("icon", "icon_kia");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("KOREAKIA"));
		map.put("sname_zh", "HANGUOQIYA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "LEXUS");
		map.put("name", carIconUtils.getENDonottranslateString("LEXUS"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("LEXUS_zh"));
		map.put("icon", "icon_lexus");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("LEXUS"));
		map.put("sname_zh", "LEIKESASI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "MAHINDRA");
		map.put("name", carIconUtils.getENDonottranslateString("MAHINDRA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MAHINDRA_zh"));
		// Second user of icon_mahindra, after INDIANMAHINDRA.
		map.put("icon", "icon_mahindra");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MAHINDRA"));
		map.put("sname_zh", "MAHENGDA");
		lists.add(map);

		map = new HashMap<String, String>();
		// This softPackageId contains a space, while the lookup keys on the next lines use the
		// same words without it, "MALAYSIAPERODUA". Code that matches on softPackageId must use
		// the spaced form.
		map.put("softPackageId", "MALAYSIA PERODUA");
		// Lookup keys drop the space from the softPackageId, and the "_zh" key is formed from this
		// unspaced key.
		map.put("name", carIconUtils.getENDonottranslateString("MALAYSIAPERODUA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MALAYSIAPERODUA_zh"));
		map.put("icon", "icon_perodua");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MALAYSIAPERODUA"));
		// sname_zh repeats the unspaced lookup key, not the spaced softPackageId.
		map.put("sname_zh", "MALAYSIAPERODUA");
		lists.add(map);

		map = new HashMap<String, String>();
		// Same spaced-id, unspaced-key split as the record above, with "MALAYSIA PROTON" as the id
		// and "MALAYSIAPROTON" as the lookup key.
		map.put("softPackageId", "MALAYSIA PROTON");
		map.put("name", carIconUtils.getENDonottranslateString("MALAYSIAPROTON"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MALAYSIAPROTON_zh"));
		// Shares icon_proton with the later PROTON record.
		map.put("icon", "icon_proton");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MALAYSIAPROTON"));
		map.put("sname_zh", "MALAIXIYABAOTENG");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "MARUTI");
		map.put("name", carIconUtils.getENDonottranslateString("MARUTI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MARUTI_zh"));
		map.put("icon", "icon_maruti");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MARUTI"));
		map.put("sname_zh", "MARUTI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "MAZDA");
		map.put("name", carIconUtils.getENDonottranslateString("MAZDA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MAZDA_zh"));
		map.put("icon", "icon_mazda");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MAZDA"));
		map.put("sname_zh", "MAZIDACHEXI");
		lists.add(map);
        
		map = new HashMap<String, String>();
		map.put("softPackageId", "MITSUBISHI");
		map.put("name", carIconUtils.getENDonottranslateString("MITSUBISHI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("MITSUBISHI_zh"));
		map.put("icon", "icon_mitsubishi");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("MITSUBISHI"));
		map.put("sname_zh", "SANLINGCHEXI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "NISSAN");
		map.put("name", carIconUtils.getENDonottranslateString("NISSAN"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("NISSAN_zh"));
		map.put("icon", "icon_nissan");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("NISSAN"));
		map.put("sname_zh", "RICHANCHEXI");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "PERODUA");
		map.put("name", carIconUtils.getENDonottranslateString("PERODUA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("PERODUA_zh"));
		// Second user of icon_perodua, after MALAYSIA PERODUA.
		map.put("icon", "icon_perodua");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("PERODUA"));
		map.put("sname_zh", "PERODUA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "PROTON");
		map.put("name", carIconUtils.getENDonottranslateString("PROTON"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("PROTON_zh"));
		map.put("icon", "icon_proton");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("PROTON"));
		map.put("sname_zh", "BAOTENG");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "SAMSUNG");
		map.put("name", carIconUtils.getENDonottranslateString("SAMSUNG"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("SAMSUNG_zh"));
		map.put("icon", "icon_samsung");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("SAMSUNG"));
		map.put("sname_zh", "SANXING");
		lists.add(map);
        
		map = new HashMap<String, String>();
		map.put("softPackageId", "SSANGYONG");
		map.put("name", carIconUtils.getENDonottranslateString("SSANGYONG"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("SSANGYONG_zh"));
		// The icon name is not built from the key SSANGYONG. Its suffix matches this record's
		// sname_zh literal in lower case instead.
		map.put("icon", "icon_shuanglong");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("SSANGYONG"));
		map.put("sname_zh", "SHUANGLONG");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "SUBARU");
		map.put("name", carIconUtils.getENDonottranslateString("SUBARU"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("SUBARU_zh"));
		map.put("icon", "icon_subaru");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("SUBARU"));
		map.put("sname_zh", "SIBALU");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "SUZUKI");
		map.put("name", carIconUtils.getENDonottranslateString("SUZUKI"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("SUZUKI_zh"));
		map.put("icon", "icon_suzuki");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("SUZUKI"));
		map.put("sname_zh", "LINGMU");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "TATA");
		map.put("name", carIconUtils.getENDonottranslateString("TATA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("TATA_zh"));
		map.put("icon", "icon_tata");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("TATA"));
		map.put("sname_zh", "TATA");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "TLISUZU");
		map.put("name", carIconUtils.getENDonottranslateString("TLISUZU"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("TLISUZU_zh"));
		// Second user of icon_isuzu, after JPISUZU.
		map.put("icon", "icon_isuzu");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("TLISUZU"));
		map.put("sname_zh", "TAIGUOWUSHILING");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "TOYOTA");
		map.put("name", carIconUtils.getENDonottranslateString("TOYOTA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("TOYOTA_zh"));
		map.put("icon", "icon_toyota");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("TOYOTA"));
		map.put("sname_zh", "FENGTIANCHEXI");
		lists.add(map);

		map = new HashMap<String, String>();
		// LUXGEN and SAIPA come after TOYOTA, outside the alphabetical run above, so their list
		// positions are the last two, indexes 40 and 41.
		map.put("softPackageId", "LUXGEN");
		map.put("name", carIconUtils.getENDonottranslateString("LUXGEN"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("LUXGEN_zh"));
		map.put("icon", "icon_luxgen");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("LUXGEN"));
		map.put("sname_zh", "LUXGEN");
		lists.add(map);

		map = new HashMap<String, String>();
		map.put("softPackageId", "SAIPA");
		map.put("name", carIconUtils.getENDonottranslateString("SAIPA"));
		map.put("name_zh", carIconUtils.translateDonottranslateToJasonString("SAIPA_zh"));
		// SAIPA reuses icon_demo, the same icon as the first DEMO record, rather than an icon of
		// its own.
		map.put("icon", "icon_demo");
		map.put("areaId", "ASIA");
		map.put("sname", carIconUtils.getENDonottranslateString("SAIPA"));
		map.put("sname_zh", "SAIPA");
		lists.add(map);

		// Every record in the list has areaId "ASIA". The list is returned as built, with no
		// sorting or filtering.
		return lists;
	}
}
