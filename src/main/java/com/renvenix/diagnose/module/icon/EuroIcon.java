/*
 * Builds a fixed catalogue of software-package entries, all tagged with areaId EUROPE, as one
 * string map per entry in a new list on every call. Each map carries the same seven keys:
 * softPackageId, name, name_zh, icon, areaId, sname and sname_zh. The English and Chinese labels
 * are looked up through the supplied CarIconUtils each time, while ids, icon names, area and the
 * Chinese short names are literals. Callers receive the entries in the order they are appended.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EuroIcon {

	/**
	 * Returns thirty maps. Each softPackageId appears once, but icon values repeat: GMSA and OPEL
	 * share icon_opel, and SPRINTER and BENZ share icon_benz. Look entries up by softPackageId
	 * rather than by icon. For each entry, name is looked up with the package id as key, and
	 * name_zh with the id plus the suffix _zh. For example, AUDI gives the keys AUDI and AUDI_zh.
	 * SPRINTER is the one exception, described at its block.
	 */
	public static List<HashMap<String, String>> getLists(Context context,
			CarIconUtils iconUtils) {
		// Entries are appended in display order and never sorted here, so a caller gets them in
		// exactly this order.
		List<HashMap<String, String>> lists = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();

		// DEMO and EOBD2 come first. Unlike the brand entries, they get literal short names
		// (A09/09 and A10/10) instead of a lookup, so their sname does not depend on iconUtils.
		item = new HashMap<String, String>();
		item.put("softPackageId", "DEMO");
		// The English name is the lookup result for the bare id. The Chinese name is the lookup
		// for the id with _zh appended, here DEMO and DEMO_zh.
		item.put("name", iconUtils.getENDonottranslateString("DEMO"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("DEMO_zh"));
		// icon is stored as a name string, not an int resource id, and nothing in this method
		// resolves it.
		item.put("icon", "icon_demo");
		item.put("areaId", "EUROPE");
		item.put("sname", "A09");
		item.put("sname_zh", "09");
		lists.add(item);

		// EOBD2 is the second fixed entry, placed before the brands, with short name A10 following
		// DEMO's A09.
		item = new HashMap<String, String>();
		item.put("softPackageId", "EOBD2");
		item.put("name", iconUtils.getENDonottranslateString("EOBD2"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("EOBD2_zh"));
		item.put("icon", "icon_eobd2");
		item.put("areaId", "EUROPE");
		item.put("sname", "A10");
		item.put("sname_zh", "10");
		lists.add(item);

		// From here each brand entry follows one pattern: sname is looked up with the same key as
		// name, and sname_zh is a fixed uppercase literal that does not go through iconUtils. The
		// brand entries run alphabetically by softPackageId, except that SPRINTER sits before
		// SKODA.
		item = new HashMap<String, String>();
		item.put("softPackageId", "AUDI");
		item.put("name", iconUtils.getENDonottranslateString("AUDI"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("AUDI_zh"));
		item.put("icon", "icon_audi");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("AUDI"));
		item.put("sname_zh", "AODI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "BENZ");
		item.put("name", iconUtils.getENDonottranslateString("BENZ"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("BENZ_zh"));
		item.put("icon", "icon_benz");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("BENZ"));
		item.put("sname_zh", "BENCHICHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "BMW");
		item.put("name", iconUtils.getENDonottranslateString("BMW"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("BMW_zh"));
		item.put("icon", "icon_bmw");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("BMW"));
		item.put("sname_zh", "BAOMACHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "CITROEN");
		item.put("name", iconUtils.getENDonottranslateString("CITROEN"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("CITROEN_zh"));
		item.put("icon", "icon_citroen");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("CITROEN"));
		item.put("sname_zh", "XUETIELONG");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "DACIA");
		item.put("name", iconUtils.getENDonottranslateString("DACIA"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("DACIA_zh"));
		item.put("icon", "icon_dacia");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("DACIA"));
		item.put("sname_zh", "DAXIYA");
		lists.add(item);

		// Icon names are not always icon_ plus the lowercased id. EUROFORD uses icon_ford and GMSA
		// uses icon_opel, so each entry states its icon explicitly.
		item = new HashMap<String, String>();
		item.put("softPackageId", "EUROFORD");
		item.put("name", iconUtils.getENDonottranslateString("EUROFORD"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("EUROFORD_zh"));
		item.put("icon", "icon_ford");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("EUROFORD"));
		item.put("sname_zh", "OUZHOUFUTE");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "FIAT");
		item.put("name", iconUtils.getENDonottranslateString("FIAT"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("FIAT_zh"));
		item.put("icon", "icon_fiat");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("FIAT"));
		item.put("sname_zh", "FEIYATECHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "GAZ");
		item.put("name", iconUtils.getENDonottranslateString("GAZ"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("GAZ_zh"));
		item.put("icon", "icon_gaz");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("GAZ"));
		item.put("sname_zh", "GEZIGAZ");
		lists.add(item);

		// GMSA reuses icon_opel, the same icon name as the OPEL entry further down, while keeping
		// its own id and labels.
		item = new HashMap<String, String>();
		item.put("softPackageId", "GMSA");
		item.put("name", iconUtils.getENDonottranslateString("GMSA"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("GMSA_zh"));
		item.put("icon", "icon_opel");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("GMSA"));
		item.put("sname_zh", "NANFEIOUBAO");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "JAGUAR");
		item.put("name", iconUtils.getENDonottranslateString("JAGUAR"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("JAGUAR_zh"));
		item.put("icon", "icon_jaguar");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("JAGUAR"));
		item.put("sname_zh", "JIEBAO");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "LANCIA");
		item.put("name", iconUtils.getENDonottranslateString("LANCIA"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("LANCIA_zh"));
		item.put("icon", "icon_lancia");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("LANCIA"));
		item.put("sname_zh", "LANQIYA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "LANDROVER");
		item.put("name", iconUtils.getENDonottranslateString("LANDROVER"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("LANDROVER_zh"));
		item.put("icon", "icon_landrover");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("LANDROVER"));
		item.put("sname_zh", "LUHU");
		lists.add(item);

		// For MINI, and for VAZ further down, sname_zh is the same text as the package id.
		item = new HashMap<String, String>();
		item.put("softPackageId", "MINI");
		item.put("name", iconUtils.getENDonottranslateString("MINI"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("MINI_zh"));
		item.put("icon", "icon_mini");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("MINI"));
		item.put("sname_zh", "MINI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "OPEL");
		item.put("name", iconUtils.getENDonottranslateString("OPEL"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("OPEL_zh"));
		item.put("icon", "icon_opel");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("OPEL"));
		item.put("sname_zh", "OUBAOCHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "PEUGEOT");
		item.put("name", iconUtils.getENDonottranslateString("PEUGEOT"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("PEUGEOT_zh"));
		item.put("icon", "icon_peugeot");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("PEUGEOT"));
		item.put("sname_zh", "BIAOZHI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "PORSCHE");
		item.put("name", iconUtils.getENDonottranslateString("PORSCHE"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("PORSCHE_zh"));
		item.put("icon", "icon_porsche");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("PORSCHE"));
		item.put("sname_zh", "BAOSHIJIE");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "RENAULT");
		item.put("name", iconUtils.getENDonottranslateString("RENAULT"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("RENAULT_zh"));
		item.put("icon", "icon_renault");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("RENAULT"));
		item.put("sname_zh", "LEINUO");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "ROMEO");
		item.put("name", iconUtils.getENDonottranslateString("ROMEO"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("ROMEO_zh"));
		item.put("icon", "icon_romeo");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("ROMEO"));
		item.put("sname_zh", "LUOMIOU");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "ROVER");
		item.put("name", iconUtils.getENDonottranslateString("ROVER"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("ROVER_zh"));
		item.put("icon", "icon_rover");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("ROVER"));
		item.put("sname_zh", "LUOFU");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SAAB");
		item.put("name", iconUtils.getENDonottranslateString("SAAB"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("SAAB_zh"));
		item.put("icon", "icon_saab");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("SAAB"));
		item.put("sname_zh", "SABO");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SEAT");
		item.put("name", iconUtils.getENDonottranslateString("SEAT"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("SEAT_zh"));
		item.put("icon", "icon_seat");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("SEAT"));
		item.put("sname_zh", "XITE");
		lists.add(item);

		// SPRINTER is the only entry whose English lookup key differs from its id. name and sname
		// use SPRINTER_RED, while name_zh uses SPRINTER_zh rather than SPRINTER_RED_zh. It also
		// reuses icon_benz from the BENZ entry.
		item = new HashMap<String, String>();
		item.put("softPackageId", "SPRINTER");
		item.put("name",
				iconUtils.getENDonottranslateString("SPRINTER_RED"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("SPRINTER_zh"));
		item.put("icon", "icon_benz");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("SPRINTER_RED"));
		item.put("sname_zh", "BENCHISHANGWUCHE");
		lists.add(item);

		// SKODA follows SPRINTER, breaking the alphabetical run. Any code that depends on position
		// in the list sees this order.
		item = new HashMap<String, String>();
		item.put("softPackageId", "SKODA");
		item.put("name", iconUtils.getENDonottranslateString("SKODA"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("SKODA_zh"));
		item.put("icon", "icon_skoda");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("SKODA"));
		item.put("sname_zh", "SIKEDA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SMART");
		item.put("name", iconUtils.getENDonottranslateString("SMART"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("SMART_zh"));
		item.put("icon", "icon_smart");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("SMART"));
		item.put("sname_zh", "JINGLINGSMART");
		lists.add(item);

		// Fields mirror the other brand entries; only the id, lookup keys, icon name and sname_zh
		// literal change.
		item = new HashMap<String, String>();
		item.put("softPackageId", "VAUXHALL");
		item.put("name", iconUtils.getENDonottranslateString("VAUXHALL"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("VAUXHALL_zh"));
		item.put("icon", "icon_vauxhall");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("VAUXHALL"));
		item.put("sname_zh", "WOKESIHAOER");
		lists.add(item);

		// VAZ, like MINI, keeps its id as sname_zh.
		item = new HashMap<String, String>();
		item.put("softPackageId", "VAZ");
		item.put("name", iconUtils.getENDonottranslateString("VAZ"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("VAZ_zh"));
		item.put("icon", "icon_vaz");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("VAZ"));
		item.put("sname_zh", "VAZ");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "VOLVO");
		item.put("name", iconUtils.getENDonottranslateString("VOLVO"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("VOLVO_zh"));
		item.put("icon", "icon_volvo");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("VOLVO"));
		item.put("sname_zh", "WOERWOCHEXI");
		lists.add(item);

		// VW is the last entry appended, so it ends the returned list.
		item = new HashMap<String, String>();
		item.put("softPackageId", "VW");
		item.put("name", iconUtils.getENDonottranslateString("VW"));
		item.put("name_zh",
				iconUtils.translateDonottranslateToJasonString("VW_zh"));
		item.put("icon", "icon_vw");
		item.put("areaId", "EUROPE");
		item.put("sname", iconUtils.getENDonottranslateString("VW"));
		item.put("sname_zh", "DAZHONG");
		lists.add(item);

		// Each call creates new maps and a new list, so a caller may modify the result without
		// affecting later calls. The labels are fetched again on every call.
		return lists;
	}
}
