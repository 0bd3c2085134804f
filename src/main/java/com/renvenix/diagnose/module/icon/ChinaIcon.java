/*
 * Builds a fixed, hand-written catalogue of vehicle software entries, almost all tagged with
 * areaId CHINA, and returns it as a list of string maps. getLists creates a fresh ArrayList and
 * appends one HashMap per brace block, each filled with the same seven keys: softPackageId, name,
 * name_zh, icon, areaId, sname and sname_zh. Text values come from the CarIconUtils argument:
 * getENDonottranslateString supplies name and, in most entries, sname, while
 * translateDonottranslateToJasonString supplies name_zh from a key ending in _zh. icon, areaId and
 * sname_zh are literals. Nothing is kept between calls, so each call repeats every lookup and
 * returns new, independent maps.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and no instance methods; all of its work is done by the static getLists, so no
 * state is shared between callers or between calls.
 */
public class ChinaIcon{
	/**
	 * Produces the entries in the exact order the blocks below append them. That order is mostly
	 * but not fully alphabetical: two fixed-code entries come first, a few entries sit among the D
	 * keys, and a short run of unrelated keys closes the list. A null carIconUtils throws
	 * NullPointerException at the first lookup. Any exception from a lookup aborts the whole call,
	 * so a caller never receives a partly filled list.
	 */
	public static List< HashMap< String, String >> getLists(Context context,CarIconUtils carIconUtils){
		// The list and every map in it are created here and referenced nowhere else, so the caller
		// owns them and can change them without affecting later calls.
		List< HashMap< String, String >> list = new ArrayList< HashMap< String, String >>();
		{
			 // Each entry sits in its own brace block so that every block can declare a local
			 // named maps. The variable goes out of scope at the closing brace, so one block
			 // cannot put values into an earlier entry's map by accident.
			 HashMap< String, String > maps = new HashMap< String, String >();
			 // softPackageId is written as a literal in every entry. In most entries the same
			 // letters are also the lookup key for name, name_zh and sname, but a few entries
			 // below use a different key.
			 maps.put( "softPackageId", "DEMO" );
			 // Worked trace: name is getENDonottranslateString("DEMO"), and the next line asks
			 // translateDonottranslateToJasonString for "DEMO_zh", which is the same key with _zh
			 // appended. The lookup-based entries below keep that suffix rule.
			 maps.put( "name", carIconUtils.getENDonottranslateString( "DEMO" ) );
			 maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DEMO_zh" ) );
			 // icon holds a plain string, not an image. It is not derived from softPackageId by
			 // any rule here, and many later entries point at the same icon string.
			 maps.put( "icon","icon_demo");
			 // areaId is a literal region tag. One entry further down uses a different value, so
			 // callers that filter on it will not treat all entries alike.
			 maps.put( "areaId","CHINA");
			 // sname and sname_zh are fixed codes in this entry and the next, not lookups, so they
			 // stay A09 and 09 whatever CarIconUtils returns. From the third entry on, sname is
			 // looked up, except in the last entry.
			 maps.put( "sname", "A09")	;
			 maps.put( "sname_zh", "09")	;
			 // The map is added only after all seven puts. Because the list stores the reference,
			 // a put placed after this line would still appear in the returned entry.
			 list.add( maps );
		} 
		{
			 // Same shape as the entry above, with the next pair of codes, A10 and 10. In both
			 // fixed-code entries sname_zh equals sname without its leading A.
			 HashMap< String, String > maps = new HashMap< String, String >();
			 maps.put( "softPackageId", "EOBD2" );
			 maps.put( "name", carIconUtils.getENDonottranslateString( "EOBD2" ) );
			 maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "EOBD2_zh" ) );
			 maps.put( "icon","icon_eobd2");
			 maps.put( "areaId","CHINA");
			 maps.put( "sname", "A10")	;
			 maps.put( "sname_zh", "10")	;
			 list.add( maps );
		}
		{
			// First of the looked-up entries: all three text fields come from CarIconUtils,
			// following name = lookup(key), name_zh = translate(key + "_zh"), sname = lookup(key).
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "ALTO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ALTO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ALTO_zh" ) );
			maps.put( "icon","icon_alto");
			maps.put( "areaId","CHINA");
			// sname repeats the exact call used for name above, so each such entry makes two
			// identical lookups. The two fields hold equal text only if getENDonottranslateString
			// returns the same result for the same key.
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ALTO" ));
			// sname_zh is a capitalised literal, not a translation lookup, so it stays exactly as
			// written whatever CarIconUtils returns; the same holds for every later sname_zh.
			maps.put( "sname_zh", "JIANGNANAOTUO");

			list.add( maps );
		}
		{
			// Here sname_zh is the very same string as softPackageId, a pattern several later
			// entries repeat, so sname_zh cannot be assumed to differ from the id.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "AOKESI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "AOKESI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "AOKESI_zh" ) );
			maps.put( "icon","icon_aokesi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "AOKESI" ));
			maps.put( "sname_zh", "AOKESI");

			list.add( maps );
		}
		{
			// Worked example: with key K equal to softPackageId here, the map ends up with name =
			// getENDonottranslateString(K), name_zh = translateDonottranslateToJasonString(K +
			// "_zh") and sname = getENDonottranslateString(K), which is three calls into
			// CarIconUtils.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BAIC" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BAIC" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BAIC_zh" ) );
			maps.put( "icon","icon_baic");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BAIC" ));
			maps.put( "sname_zh", "BEIJINGQICHE");

			list.add( maps );
		}
		{
			// Here the icon string is icon_ followed by the lower-case id, a convention many
			// entries follow. Nothing checks it, and some entries below break it.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BAOLONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BAOLONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BAOLONG_zh" ) );
			maps.put( "icon","icon_baolong");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BAOLONG" ));
			maps.put( "sname_zh", "BAOLONG");

			list.add( maps );
		}
		{
			// Follows the same key, lookup and icon pattern as the entry above; only sname_zh
			// carries extra letters beyond the id.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BEILV" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BEILV" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BEILV_zh" ) );
			maps.put( "icon","icon_beilv");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BEILV" ));
			maps.put( "sname_zh", "BEILVYUHU");

			list.add( maps );
		}
		{
			// softPackageId ends in _TY, yet the icon string is the one the next entry, ending in
			// ZY, also uses. Both therefore share an image while keeping separate ids and lookup
			// keys.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BEIQI_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BEIQI_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BEIQI_TY_zh" ) );
			maps.put( "icon","icon_beiqizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BEIQI_TY" ));
			maps.put( "sname_zh", "BEIQIYOUXIAN");

			list.add( maps );
		}
		{
			// Shares its icon with the _TY entry just above. Its sname_zh is longer than that
			// entry's, so the two can be told apart by sname_zh as well as by id.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BEIQIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BEIQIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BEIQIZY_zh" ) );
			maps.put( "icon","icon_beiqizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BEIQIZY" ));
			maps.put( "sname_zh", "BEIQIYOUXIANZHUANYONG");

			list.add( maps );
		}
		{
			// Its icon string is reused much later by an entry whose key differs only in its first
			// letter. The two are separate literals, so changing one does not change the other.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BJCAZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BJCAZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BJCAZY_zh" ) );
			maps.put( "icon","icon_bjcazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BJCAZY" ));
			maps.put( "sname_zh", "BEIJINGZHANGANZHUANYONG");

			list.add( maps );
		}
		{
			// Key, icon and sname_zh all follow the id. The ZY entry after it has its own icon
			// string rather than sharing this one.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BJJEEP" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BJJEEP" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BJJEEP_zh" ) );
			maps.put( "icon","icon_bjjeep");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BJJEEP" ));
			maps.put( "sname_zh", "BEIJINGJIPU");

			list.add( maps );
		}
		{
			// Has its own icon string, not the one from the entry above, even though both keys
			// start with the same two letters.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BJJPZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BJJPZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BJJPZY_zh" ) );
			maps.put( "icon","icon_bjjpzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BJJPZY" ));
			maps.put( "sname_zh", "BEIJINGJIPUZHUANYONG");

			list.add( maps );
		}
		{
			// The icon string here does not follow the id at all, so looking up icons by
			// softPackageId alone would miss it; the icon field has to be read from the map.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BJXD" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BJXD" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BJXD_zh" ) );
			maps.put( "icon","icon_hyundai");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BJXD" ));
			maps.put( "sname_zh", "BEIJINGXIANDAI");

			list.add( maps );
		}
		{
			// Its icon string is also used by a later entry with a different key, so both appear
			// with one image. Its sname_zh begins with the letters of that later entry's sname_zh.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BQFTZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BQFTZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BQFTZY_zh" ) );
			maps.put( "icon","icon_futian");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BQFTZY" ));
			maps.put( "sname_zh", "BEIQIFUTIANZHUANYONG");

			list.add( maps );
		}
		{
			// Plain entry: id, lookup key and lower-case icon all match, and no other entry reuses
			// its icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "BQZZ" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BQZZ" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BQZZ_zh" ) );
			maps.put( "icon","icon_bqzz");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BQZZ" ));
			maps.put( "sname_zh", "BEIQIZHIZAO");

			list.add( maps );
		}
		{
			// This entry and the ZY entry after it share one icon string. Their keys differ, so
			// each gets its own name and sname lookups.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CALM" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CALM" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CALM_zh" ) );
			maps.put( "icon","icon_calm");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CALM" ));
			maps.put( "sname_zh", "ZHANGANLINGMU");

			list.add( maps );
		}
		{
			// Reuses the icon of the entry above. Its sname_zh is that entry's sname_zh with a
			// longer suffix, which keeps the pair distinct.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CALMZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CALMZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CALMZY_zh" ) );
			maps.put( "icon","icon_calm");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CALMZY" ));
			maps.put( "sname_zh", "ZHANGANLINGMUZHUANYONG");

			list.add( maps );
		}
		{
			// Its icon follows the id, while the next entry, whose key starts with the same
			// letters, points at a differently named icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGAN_zh" ) );
			maps.put( "icon","icon_changan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGAN" ));
			maps.put( "sname_zh", "ZHANGANQICHE");

			list.add( maps );
		}
		{
			// The key begins with the letters of the entry above, but the icon string does not
			// follow the key, so the icon cannot be inferred from a shared prefix.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGANFORD" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGANFORD" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGANFORD_zh" ) );
			maps.put( "icon","icon_ford");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGANFORD" ));
			maps.put( "sname_zh", "ZHONGGUOFUTE");

			list.add( maps );
		}
		{
			// sname_zh here is identical to softPackageId, so a caller showing sname_zh sees the
			// raw id rather than different text.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGCHAIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGCHAIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGCHAIZY_zh" ) );
			maps.put( "icon","icon_changchaizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGCHAIZY" ));
			maps.put( "sname_zh", "CHANGCHAIZY");

			list.add( maps );
		}
		{
			// First of four consecutive entries that share one icon string; only their keys,
			// lookup results and sname_zh tell them apart.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGCHENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGCHENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGCHENG_zh" ) );
			maps.put( "icon","icon_changcheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGCHENG" ));
			maps.put( "sname_zh", "ZHANGCHENGQICHE");

			list.add( maps );
		}
		{
			// Second of the four entries sharing the icon above. Its sname_zh starts with the same
			// letters as the first entry's sname_zh and then diverges.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGCHENGKEYZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGCHENGKEYZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGCHENGKEYZY_zh" ) );
			maps.put( "icon","icon_changcheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGCHENGKEYZY" ));
			maps.put( "sname_zh", "ZHANGCHENGFANGDAOYAOCHIPIPEIZHUANYONG");

			list.add( maps );
		}
		{
			// Third entry on the shared icon. Its key inserts three letters before ZY, and the
			// lookups use that whole key, so its name text does not depend on the others in the
			// run.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGCHENGNRJZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGCHENGNRJZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGCHENGNRJZY_zh" ) );
			maps.put( "icon","icon_changcheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGCHENGNRJZY" ));
			maps.put( "sname_zh", "ZHANGCHENGNEIRANJISHUAXIEZHUANYONG");

			list.add( maps );
		}
		{
			// Last of the four sharing the icon. Its sname_zh is the first entry's sname_zh plus a
			// suffix, a relation several ZY entries in this file have with their base entry.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGCHENGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGCHENGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGCHENGZY_zh" ) );
			maps.put( "icon","icon_changcheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGCHENGZY" ));
			maps.put( "sname_zh", "ZHANGCHENGQICHEZHUANYONG");

			list.add( maps );
		}
		{
			// Has its own icon, and its sname_zh does not start with the id's letters, which shows
			// that sname_zh is free text rather than a transform of the key.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGFENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGFENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGFENG_zh" ) );
			maps.put( "icon","icon_changfeng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGFENG" ));
			maps.put( "sname_zh", "ZHANGFENGLIEBAO");

			list.add( maps );
		}
		{
			// Its icon string is reused later by an entry whose key is the same first two letters
			// plus ZY, so both share one image.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHANGHE" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHANGHE" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHANGHE_zh" ) );
			maps.put( "icon","icon_changhe");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHANGHE" ));
			maps.put( "sname_zh", "CHANGHEQICHE");

			list.add( maps );
		}
		{
			// This entry and the next share one icon string. The next key only adds TY, so a
			// prefix search on softPackageId for this key would also match that entry.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHDAIHATSU" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHDAIHATSU" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHDAIHATSU_zh" ) );
			maps.put( "icon","icon_chdaihatsu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHDAIHATSU" ));
			maps.put( "sname_zh", "YIQISENYAZHUANYONG");

			list.add( maps );
		}
		{
			// The key ends in TY without an underscore, unlike the _TY keys elsewhere, and its
			// lookups use the key as written. A caller that adds or strips an underscore would
			// build a different key from the one CarIconUtils is asked for.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHDAIHATSUTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHDAIHATSUTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHDAIHATSUTY_zh" ) );
			maps.put( "icon","icon_chdaihatsu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHDAIHATSUTY" ));
			maps.put( "sname_zh", "YIQIDAFATONGYONG");

			list.add( maps );
		}
		{
			// Shares its icon string with the next entry, although the two keys have different
			// letters; when shown, only softPackageId and sname_zh separate them.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHLMZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHLMZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHLMZY_zh" ) );
			maps.put( "icon","icon_suzuki");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHLMZY" ));
			maps.put( "sname_zh", "CHANGHELINGMUZHUANYONG");

			list.add( maps );
		}
		{
			// Second user of the icon above. Its sname_zh is the entry above's sname_zh without
			// the trailing letters, so here the longer form comes first in the list.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHSUZUKI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHSUZUKI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHSUZUKI_zh" ) );
			maps.put( "icon","icon_suzuki");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHSUZUKI" ));
			maps.put( "sname_zh", "CHANGHELINGMU");

			list.add( maps );
		}
		{
			// This entry's sname_zh repeats its id, while the ZY entry that follows gets both a
			// longer sname_zh and its own icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHUANQI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHUANQI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHUANQI_zh" ) );
			maps.put( "icon","icon_chuanqi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHUANQI" ));
			maps.put( "sname_zh", "CHUANQI");
			list.add( maps );
		}
		{
			// Unlike many ZY entries, this one does not reuse its base entry's icon; it has an
			// icon string of its own.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHUANQIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHUANQIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHUANQIZY_zh" ) );
			maps.put( "icon","icon_chuanqizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHUANQIZY" ));
			maps.put( "sname_zh", "CHUANQIZHUANYONG");
			list.add( maps );
		}
		{
			// Reuses the icon of an entry several blocks earlier that shares its first two
			// letters. The key here is short, so its lookups ask CarIconUtils for that short key
			// and its _zh form.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CHZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CHZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CHZY_zh" ) );
			maps.put( "icon","icon_changhe");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CHZY" ));
			maps.put( "sname_zh", "CHANGHEQICHEZHUANYONG");

			list.add( maps );
		}
		{
			// sname_zh is identical to softPackageId, and no other entry uses this icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "COWINZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "COWINZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "COWINZY_zh" ) );
			maps.put( "icon","icon_cowinzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "COWINZY" ));
			maps.put( "sname_zh", "COWINZY");

			list.add( maps );
		}
		{
			// sname_zh is unrelated in spelling to the id. This block is the only place that links
			// the two, so editing one does not change the other.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "CQISUZU" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "CQISUZU" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "CQISUZU_zh" ) );
			maps.put( "icon","icon_cqisuzu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "CQISUZU" ));
			maps.put( "sname_zh", "QINGLING");

			list.add( maps );
		}
		{
			// The icon string differs from the id in its first letter. Anything resolving icons
			// must use exactly that string, because it is not computed from softPackageId.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DADI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DADI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DADI_zh" ) );
			maps.put( "icon","icon_cadi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DADI" ));
			maps.put( "sname_zh", "DADIQICHE");

			list.add( maps );
		}
		{
			// First of nine entries that point at the same icon string. Those nine differ in key,
			// lookup results and sname_zh, but look the same wherever icon alone is shown.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFBF" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFBF" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFBF_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFBF" ));
			maps.put( "sname_zh", "DONGFENGFENGSHENZHUANYONG");

			list.add( maps );
		}
		{
			// softPackageId carries an HD_ prefix that the lookups drop. name comes from
			// getENDonottranslateString("DFLZOL"), name_zh from the key "DFLZOL_zh" and sname from
			// "DFLZOL" again, so here the id and the lookup key differ.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HD_DFLZOL" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFLZOL" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFLZOL_zh" ) );
			maps.put( "icon","icon_dflq");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFLZOL" ));
			maps.put( "sname_zh", "DONGFENGLIUQIZHUANYONG");

			list.add( maps );
		}
		{
			// Same HD_ split as the entry above: the id is HD_DFLZSYOLZY but every lookup uses
			// DFLZSYOLZY. Its icon string is the one above with a suffix added.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HD_DFLZSYOLZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFLZSYOLZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFLZSYOLZY_zh" ) );
			maps.put( "icon","icon_dflq_tool");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFLZSYOLZY" ));
			maps.put( "sname_zh", "DONGFENGLIUQITOOLZHUANYONG");

			list.add( maps );
		}
		{
			// Placed among the D keys rather than in alphabetical order. Because the list keeps
			// append order, this entry is returned here, not with the J keys.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "JETOUR" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JETOUR" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JETOUR_zh" ) );
			maps.put( "icon","icon_jietu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JETOUR" ));
			maps.put( "sname_zh", "JIETUZHUANYONG");

			list.add( maps );
		}
		{
			// Also out of alphabetical order, directly after the entry above. Moving a block
			// shifts the index of every entry after it in the returned list.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "EXEED" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "EXEED" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "EXEED_zh" ) );
			maps.put( "icon","icon_exeed");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "EXEED" ));
			maps.put( "sname_zh", "XINGTUZHUANYONG");

			list.add( maps );
		}
		{
			// Has its own icon string, while the _TY entry next uses the icon shared by the
			// nine-entry group, so the two differ in icon despite their related keys.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFCNG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFCNG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFCNG_zh" ) );
			maps.put( "icon","icon_dfcng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFCNG" ));
			maps.put( "sname_zh", "DONGFENGCNGZHUANYONG");

			list.add( maps );
		}
		{
			// Second member of the shared-icon group. Lookups use the key with its _TY part, so
			// name_zh is requested with the key "DFCNG_TY_zh".
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFCNG_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFCNG_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFCNG_TY_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFCNG_TY" ));
			maps.put( "sname_zh", "DONGFENGCNG");

			list.add( maps );
		}
		{
			// Third member of the shared-icon group. The icon string matches this key in lower
			// case, while the other eight members use it under different keys.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFFX" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFFX" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFFX_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFFX" ));
			maps.put( "sname_zh", "DONGFENGFENGXING");

			list.add( maps );
		}
		{
			// Fourth member. The ZY key is the key above plus ZY, and sname_zh extends the entry
			// above's sname_zh in the same way.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFFXZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFFXZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFFXZY_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFFXZY" ));
			maps.put( "sname_zh", "DONGFENGFENGXINGZHUANYONG");

			list.add( maps );
		}
		{
			// Has its own icon string, used by no other entry; like its neighbours, it looks up
			// all three texts by softPackageId.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFHONDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFHONDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFHONDA_zh" ) );
			maps.put( "icon","icon_dfhonda");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFHONDA" ));
			maps.put( "sname_zh", "DONGFENGBENTIAN");

			list.add( maps );
		}
		{
			// Its icon string is reused by the last two ZZ-prefixed entries near the end of the
			// list, so the three share an image although their keys differ.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFNISSAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFNISSAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFNISSAN_zh" ) );
			maps.put( "icon","icon_dfnissan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFNISSAN" ));
			maps.put( "sname_zh", "DONGFENGRICHAN");

			list.add( maps );
		}
		{
			// Has its own icon string. Its sname_zh starts with the same leading letters as
			// several sname_zh literals in this D run, but that prefix is only part of the
			// literal.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFPEUGEOT" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFPEUGEOT" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFPEUGEOT_zh" ) );
			maps.put( "icon","icon_dfpeugeot");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFPEUGEOT" ));
			maps.put( "sname_zh", "DONGFENGBIAOZHI");

			list.add( maps );
		}
		{
			// Fifth member of the shared-icon group; its sname_zh is a literal distinct from those
			// of the entries around it.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFWK" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFWK" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFWK_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFWK" ));
			maps.put( "sname_zh", "DONGFENGWEIKA");

			list.add( maps );
		}
		{
			// Sixth member. The ZY key extends the key above, and sname_zh extends the entry
			// above's sname_zh.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFWKZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFWKZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFWKZY_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFWKZY" ));
			maps.put( "sname_zh", "DONGFENGWEIKAZHUANYONG");

			list.add( maps );
		}
		{
			// Seventh member. Its sname_zh is exactly the same string as that of the ZY entry
			// after it, so sname_zh alone cannot tell these two apart.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFXK" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFXK" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFXK_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFXK" ));
			maps.put( "sname_zh", "DONGFENGXIAOKANG");

			list.add( maps );
		}
		{
			// Eighth member, sharing both icon and sname_zh with the entry above; only
			// softPackageId and the lookup results differ between them.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DFXKZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DFXKZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DFXKZY_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DFXKZY" ));
			maps.put( "sname_zh", "DONGFENGXIAOKANG");

			list.add( maps );
		}
		{
			// Has its own icon, and sname_zh bears no relation to the id's spelling, so it has to
			// be kept in step with the id by editing this block.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DIAS" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DIAS" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DIAS_zh" ) );
			maps.put( "icon","icon_dias");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DIAS" ));
			maps.put( "sname_zh", "LIANCHUANGZHUANYONG");

			list.add( maps );
		}
		{
			// Ninth and last member of the shared-icon group. The nine members are not all
			// adjacent, so in the returned list other entries sit between some of them.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "DONGFENGFS" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DONGFENGFS" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DONGFENGFS_zh" ) );
			maps.put( "icon","icon_dffx");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DONGFENGFS" ));
			maps.put( "sname_zh", "DONGFENGFENGSHENTONGYONG");

			list.add( maps );
		}
		{
			// Ordinary entry: key, lookups and icon all use the id's letters, and sname_zh is the
			// id followed by further letters.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "DONGNAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "DONGNAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "DONGNAN_zh" ) );
			maps.put( "icon","icon_dongnan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "DONGNAN" ));
			maps.put( "sname_zh", "DONGNANQICHE");

			list.add( maps );
		}
		{
			// sname_zh does not share the id's letters, so sname_zh and softPackageId must be read
			// as separate fields rather than one derived from the other.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FLYER" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FLYER" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FLYER_zh" ) );
			maps.put( "icon","icon_flyer");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FLYER" ));
			maps.put( "sname_zh", "BIYADIQICHE");

			list.add( maps );
		}
		{
			// This entry and the ZY entry next share one icon. Unlike many pairs, the ZY sname_zh
			// is not built by appending to this one.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUDI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUDI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUDI_zh" ) );
			maps.put( "icon","icon_fudi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUDI" ));
			maps.put( "sname_zh", "NANHAIFUDI");

			list.add( maps );
		}
		{
			// Reuses the icon above. Its sname_zh starts with the id's leading letters, while the
			// base entry's sname_zh does not.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUDIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUDIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUDIZY_zh" ) );
			maps.put( "icon","icon_fudi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUDIZY" ));
			maps.put( "sname_zh", "FUDIZHUANYONG");

			list.add( maps );
		}
		{
			// Has its own icon. sname_zh is unrelated in spelling to the key, so any search by
			// name text has to go through sname_zh itself.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUKANG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUKANG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUKANG_zh" ) );
			maps.put( "icon","icon_fukang");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUKANG" ));
			maps.put( "sname_zh", "DONGFENGXUETIELONG");

			list.add( maps );
		}
		{
			// Base entry; its ZY sibling below has a separate icon string rather than reusing this
			// one.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUQI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUQI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUQI_zh" ) );
			maps.put( "icon","icon_fuqi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUQI" ));
			maps.put( "sname_zh", "FUQIQICHE");

			list.add( maps );
		}
		{
			// Has its own icon. sname_zh is the entry above's sname_zh with a suffix, so the pair
			// can be told apart by both fields.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUQIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUQIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUQIZY_zh" ) );
			maps.put( "icon","icon_fuqizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUQIZY" ));
			maps.put( "sname_zh", "FUQIQICHEZHUANYONG");

			list.add( maps );
		}
		{
			// Second user of an icon string first set on an earlier entry whose sname_zh begins
			// with this entry's sname_zh.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FUTIAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FUTIAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FUTIAN_zh" ) );
			maps.put( "icon","icon_futian");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FUTIAN" ));
			maps.put( "sname_zh", "BEIQIFUTIAN");

			list.add( maps );
		}
		{
			// Has its own icon string; the id, the lookup key and the icon all use the same
			// letters.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FZMAZDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FZMAZDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FZMAZDA_zh" ) );
			maps.put( "icon","icon_fzmazda");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FZMAZDA" ));
			maps.put( "sname_zh", "FUZHOUMAZIDA");

			list.add( maps );
		}
		{
			// Plain entry with matching id, key and icon; nothing else reuses its icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "FZQICHE" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "FZQICHE" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "FZQICHE_zh" ) );
			maps.put( "icon","icon_fzqiche");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "FZQICHE" ));
			maps.put( "sname_zh", "FUZHOUQICHE");

			list.add( maps );
		}
		{
			// Has its own icon string, matching the key in lower case; sname_zh is written
			// separately and not derived from it.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "GZHONDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "GZHONDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "GZHONDA_zh" ) );
			maps.put( "icon","icon_gzhonda");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "GZHONDA" ));
			maps.put( "sname_zh", "GUANGZHOUBENTIAN");

			list.add( maps );
		}
		{
			// Base entry whose icon is reused by the ZY entry two blocks down, but not by the
			// entry right after it, which has its own icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HAFEI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HAFEI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HAFEI_zh" ) );
			maps.put( "icon","icon_hafei");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HAFEI" ));
			maps.put( "sname_zh", "HAFEI");

			list.add( maps );
		}
		{
			// Longer key with its own icon string. That string begins with the base entry's icon
			// letters, but the entry does not share the base icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HAFEIMINIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HAFEIMINIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HAFEIMINIZY_zh" ) );
			maps.put( "icon","icon_hafeiminizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HAFEIMINIZY" ));
			maps.put( "sname_zh", "HAFEIWEIXINGCHEZHUANYONG");

			list.add( maps );
		}
		{
			// Takes the icon of the base entry two blocks up, not the icon of the entry just
			// above, so icon sharing follows no fixed neighbour rule.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "HAFEIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HAFEIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HAFEIZY_zh" ) );
			maps.put( "icon","icon_hafei");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HAFEIZY" ));
			maps.put( "sname_zh", "HAFEIZHUANYONG");

			list.add( maps );
		}
		{
			// Key ending in _TY with an icon string that keeps _ty in lower case, unlike several
			// _TY entries that reuse a base icon.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "HANGTIANMIT_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HANGTIANMIT_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HANGTIANMIT_TY_zh" ) );
			maps.put( "icon","icon_hangtianmit_ty");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HANGTIANMIT_TY" ));
			maps.put( "sname_zh", "HANGTIANSANLING");

			list.add( maps );
		}
		{
			// Plain entry; the sname_zh literal is the id followed by further letters, a form many
			// entries here use.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HANJIANG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HANJIANG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HANJIANG_zh" ) );
			maps.put( "icon","icon_hanjiang");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HANJIANG" ));
			maps.put( "sname_zh", "HANJIANGQICHE");
			list.add( maps );
		}
		{
			// Points at the icon string of a later entry whose key shares no letters with this
			// one, so two unrelated keys show one image.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HAOQING" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HAOQING" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HAOQING_zh" ) );
			maps.put( "icon","icon_jilizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HAOQING" ));
			maps.put( "sname_zh", "ZHEJIANGHAOQING");

			list.add( maps );
		}
		{
			// Has its own icon; key and lookups all come from the id, and nothing else shares this
			// icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HBQC" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HBQC" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HBQC_zh" ) );
			maps.put( "icon","icon_hbqc");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HBQC" ));
			maps.put( "sname_zh", "HUABEIQICHE");

			list.add( maps );
		}
		{
			// Has its own icon string, which does not follow the id's letters; the id serves only
			// as the key for lookups.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HCBMW" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HCBMW" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HCBMW_zh" ) );
			maps.put( "icon","icon_bmw");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HCBMW" ));
			maps.put( "sname_zh", "HUACHENBAOMA");

			list.add( maps );
		}
		{
			// sname_zh repeats the id exactly, so it gives no more text than softPackageId.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HCXY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HCXY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HCXY_zh" ) );
			maps.put( "icon","icon_hcxy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HCXY" ));
			maps.put( "sname_zh", "HCXY");

			list.add( maps );
		}
		{
			// Plain entry; sname_zh ends with the id's letters rather than starting with them.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HEIBAO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HEIBAO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HEIBAO_zh" ) );
			maps.put( "icon","icon_heibao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HEIBAO" ));
			maps.put( "sname_zh", "SHANDONGHEIBAO");

			list.add( maps );
		}
		{
			// This entry and the next share an icon string whose name ends in zy, although neither
			// key here ends in ZY.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HIGER" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HIGER" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HIGER_zh" ) );
			maps.put( "icon","icon_higerzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HIGER" ));
			maps.put( "sname_zh", "SUZHOUJINLONGZHUANYONG");

			list.add( maps );
		}
		{
			// softPackageId has an underscore before TY, but all three lookups use the same
			// letters without it. For this entry, the key passed to CarIconUtils is the id minus
			// its underscore, and name_zh asks for that key plus _zh, so renaming the id alone
			// leaves the looked-up text unchanged.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HIGER_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HIGERTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HIGERTY_zh" ) );
			maps.put( "icon","icon_higerzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HIGERTY" ));
			maps.put( "sname_zh", "SUZHOUJINLONG");

			list.add( maps );
		}
		{
			// Its icon string is reused by an entry near the end of the list, while the ZY entry
			// just after this one gets its own icon.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HMAZDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HMAZDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HMAZDA_zh" ) );
			maps.put( "icon","icon_haima");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HMAZDA" ));
			maps.put( "sname_zh", "HAIMATONGYONG");

			list.add( maps );
		}
		{
			// ZY variant with its own icon string; lookups keep the _ZY part of the id in the key.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HMAZDA_ZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HMAZDA_ZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HMAZDA_ZY_zh" ) );
			maps.put( "icon","icon_hmazdazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HMAZDA_ZY" ));
			maps.put( "sname_zh", "HAIMAZHUANYONG");

			list.add( maps );
		}
		{
			// Plain entry with matching id, key and icon literal.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HTJT" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HTJT" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HTJT_zh" ) );
			maps.put( "icon","icon_htjt");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HTJT" ));
			maps.put( "sname_zh", "HUATAIQICHE");

			list.add( maps );
		}
		{
			// Base entry whose icon is reused by the ZY entry below. The two sname_zh literals
			// start alike and differ at the end.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HUACHEN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUACHEN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUACHEN_zh" ) );
			maps.put( "icon","icon_huachen");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUACHEN" ));
			maps.put( "sname_zh", "HUACHENQICHE");

			list.add( maps );
		}
		{
			// Reuses the icon above. Because its key differs, each of its three lookups is a
			// separate CarIconUtils call.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "HUACHENZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUACHENZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUACHENZY_zh" ) );
			maps.put( "icon","icon_huachen");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUACHENZY" ));
			maps.put( "sname_zh", "HUACHENZHUANYONG");

			list.add( maps );
		}
		{
			// Base entry sharing its icon with the ZY entry below; its sname_zh ends with the id's
			// letters.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HUAPU" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUAPU" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUAPU_zh" ) );
			maps.put( "icon","icon_huapu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUAPU" ));
			maps.put( "sname_zh", "SHANGHAIHUAPU");

			list.add( maps );
		}
		{
			// Reuses the icon above. Its sname_zh starts with the id's letters instead, which
			// shows the literals follow no single pattern.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "HUAPUZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUAPUZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUAPUZY_zh" ) );
			maps.put( "icon","icon_huapu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUAPUZY" ));
			maps.put( "sname_zh", "HUAPUZHUANYONG");

			list.add( maps );
		}
		{
			// Plain entry: id, key and icon agree, and sname_zh is the id followed by further
			// letters.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "HUAYANG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUAYANG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUAYANG_zh" ) );
			maps.put( "icon","icon_huayang");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUAYANG" ));
			maps.put( "sname_zh", "HUAYANGQICHE");

			list.add( maps );
		}
		{
			// Uses the icon string of two later entries whose keys start with different letters,
			// and its sname_zh equals its own id.
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "HUANGHAI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "HUANGHAI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "HUANGHAI_zh" ) );
			maps.put( "icon","icon_shuguangzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "HUANGHAI" ));
			maps.put( "sname_zh", "HUANGHAI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The icon string follows the id, but sname_zh is built on different letters, so only
			// this block pairs the two.
			maps.put( "softPackageId", "ISUZU" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ISUZU" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ISUZU_zh" ) );
			maps.put( "icon","icon_isuzu");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ISUZU" ));
			maps.put( "sname_zh", "JIANGLINGQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base of a run of five keys sharing their first letters. This icon string is reused
			// by two of them, one has this icon with zy added, and one has its own.
			maps.put( "softPackageId", "JAC" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JAC" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JAC_zh" ) );
			maps.put( "icon","icon_jac");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JAC" ) );
			maps.put( "sname_zh", "JIANGHUAIJIAOCHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the base icon above even though its key ends in ZY, unlike the next entry,
			// which gets an icon with zy appended.
			maps.put( "softPackageId", "JACCARZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JACCARZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JACCARZY_zh" ) );
			maps.put( "icon","icon_jac");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JACCARZY" ));
			maps.put( "sname_zh", "JIANGHUAICHENGYONGCHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string is the base icon plus zy and is shared with no other entry; the long
			// key is passed whole to each lookup.
			maps.put( "softPackageId", "JACDGNCZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JACDGNCZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JACDGNCZY_zh" ) );
			maps.put( "icon","icon_jaczy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JACDGNCZY" ));
			maps.put( "sname_zh", "JIANGHUAIDUOGONGNENGSHANGYONGCHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon string, formed as icon_ plus the whole key in lower case; the
			// lookups still use the upper-case key.
			maps.put( "softPackageId", "JACSHUAILINGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JACSHUAILINGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JACSHUAILINGZY_zh" ) );
			maps.put( "icon","icon_jacshuailingzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JACSHUAILINGZY" ));
			maps.put( "sname_zh", "JIANGHUAISHUAILINGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Third entry on the base icon. Its key ends in TY without an underscore, and the
			// lookups use it as written.
			maps.put( "softPackageId", "JACTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JACTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JACTY_zh" ) );
			maps.put( "icon","icon_jac");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JACTY" ));
			maps.put( "sname_zh", "JIANGHUAIJIAOCHETONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key in lower case; sname_zh is a long literal
			// unrelated in spelling to the key.
			maps.put( "softPackageId", "JBCJZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JBCJZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JBCJZY_zh" ) );
			maps.put( "icon","icon_jbcjzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JBCJZY" ));
			maps.put( "sname_zh", "JINBEIQINANGJIESUOZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain ZY entry with its own icon string, not shared with any base entry here.
			maps.put( "softPackageId", "JIACHUANZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIACHUANZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIACHUANZY_zh" ) );
			maps.put( "icon","icon_jiachuanzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIACHUANZY" ));
			maps.put( "sname_zh", "ZHONGQINGJIACHUANZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Much later there is an entry whose key is this key minus one letter, plus ZY, with
			// its own icon. The two entries' lookups are unrelated because the keys differ.
			maps.put( "softPackageId", "JIANGHUAI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIANGHUAI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIANGHUAI_zh" ) );
			maps.put( "icon","icon_jianghuai");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIANGHUAI" ));
			maps.put( "sname_zh", "JIANGHUAIRUIFENG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon string matching the key; sname_zh is unrelated in spelling to it.
			maps.put( "softPackageId", "JIANGLINGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIANGLINGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIANGLINGZY_zh" ) );
			maps.put( "icon","icon_jianglingzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIANGLINGZY" ));
			maps.put( "sname_zh", "BAXIJCHEXINGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry sharing its icon with the ZY entry next; sname_zh is the id followed by
			// further letters.
			maps.put( "softPackageId", "JIAO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIAO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIAO_zh" ) );
			maps.put( "icon","icon_jiao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIAO" ));
			maps.put( "sname_zh", "JIAOQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the base icon above; the sname_zh literal keeps the id's letters at its
			// start.
			maps.put( "softPackageId", "JIAOZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIAOZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIAOZY_zh" ) );
			maps.put( "icon","icon_jiao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIAOZY" ));
			maps.put( "sname_zh", "JIAOZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Holds the same icon string that an earlier, unrelated key also uses. Each is a
			// separate literal, so changing it here would not touch that entry.
			maps.put( "softPackageId", "JILIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JILIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JILIZY_zh" ) );
			maps.put( "icon","icon_jilizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JILIZY" ));
			maps.put( "sname_zh", "JILIQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh begins with letters that are not in the
			// id.
			maps.put( "softPackageId", "JINANYUNBAO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JINANYUNBAO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JINANYUNBAO_zh" ) );
			maps.put( "icon","icon_jinanyunbao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JINANYUNBAO" ));
			maps.put( "sname_zh", "GUANGZHOUJINGANYUNBAO");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "JINCHENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JINCHENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JINCHENG_zh" ) );
			maps.put( "icon","icon_jincheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JINCHENG" ));
			maps.put( "sname_zh", "QINHUANGDAOJINCHENG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry with its own icon. Its ZY sibling below does not reuse it and has a
			// separate icon ending in zy.
			maps.put( "softPackageId", "JINLONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JINLONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JINLONG_zh" ) );
			maps.put( "icon","icon_jinlong");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JINLONG" ));
			maps.put( "sname_zh", "SHAMENJINLONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// ZY sibling with a separate icon; sname_zh is the base entry's sname_zh plus a
			// suffix.
			maps.put( "softPackageId", "JINLONGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JINLONGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JINLONGZY_zh" ) );
			maps.put( "icon","icon_jinlongzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JINLONGZY" ));
			maps.put( "sname_zh", "SHAMENJINLONGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// First of six entries that point at one shared icon string whose letters do not come
			// from this key; the other five sit far apart in the list.
			maps.put( "softPackageId", "JIQING" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIQING" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIQING_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIQING" ));
			maps.put( "sname_zh", "YIQIJIQING");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Second user of that shared icon; sname_zh is identical to softPackageId.
			maps.put( "softPackageId", "JIQINGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIQINGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIQINGZY_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIQINGZY" ));
			maps.put( "sname_zh", "JIQINGZY");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key in lower case; nothing else uses it.
			maps.put( "softPackageId", "JMMOTOR" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JMMOTOR" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JMMOTOR_zh" ) );
			maps.put( "icon","icon_jmmotor");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JMMOTOR" ));
			maps.put( "sname_zh", "DAJINMAMOTUO");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the ZY entry after it share an icon string ending in zy, so here the
			// base entry borrows the ZY form, the reverse of pairs where a ZY entry borrows the
			// base icon.
			maps.put( "softPackageId", "JOYLONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JOYLONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JOYLONG_zh" ) );
			maps.put( "icon","icon_joylongzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JOYLONG" ));
			maps.put( "sname_zh", "JIULONGQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Same icon as above; sname_zh is the base sname_zh plus a suffix.
			maps.put( "softPackageId", "JOYLONGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JOYLONGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JOYLONGZY_zh" ) );
			maps.put( "icon","icon_joylongzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JOYLONGZY" ));
			maps.put( "sname_zh", "JIULONGQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain ZY entry whose icon matches the key.
			maps.put( "softPackageId", "KANGJIAZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KANGJIAZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KANGJIAZY_zh" ) );
			maps.put( "icon","icon_kangjiazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KANGJIAZY" ));
			maps.put( "sname_zh", "KANGJIAZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// First of three entries on one icon string ending in zy. Its sname_zh is exactly the
			// same string as the _TY entry next, so only softPackageId separates the two.
			maps.put( "softPackageId", "KARRY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KARRY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KARRY_zh" ) );
			maps.put( "icon","icon_karryzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KARRY" ));
			maps.put( "sname_zh", "QIRUIWEICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Shares both icon and sname_zh with the entry above. Lookups use the _TY key, so
			// name_zh is requested with that key plus _zh.
			maps.put( "softPackageId", "KARRY_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KARRY_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KARRY_TY_zh" ) );
			maps.put( "icon","icon_karryzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KARRY_TY" ));
			maps.put( "sname_zh", "QIRUIWEICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key.
			maps.put( "softPackageId", "KAWEIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KAWEIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KAWEIZY_zh" ) );
			maps.put( "icon","icon_kaweizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KAWEIZY" ));
			maps.put( "sname_zh", "KAWEIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the TY entry next share an icon string ending in zy. Their sname_zh
			// literals differ only by a suffix on this one.
			maps.put( "softPackageId", "KINGLONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KINGLONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KINGLONG_zh" ) );
			maps.put( "icon","icon_kinglongzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KINGLONG" ));
			maps.put( "sname_zh", "SHAMENDAJINLONGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// TY key without an underscore. It reuses the icon above, and its sname_zh is the
			// shorter of the pair.
			maps.put( "softPackageId", "KINGLONGTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "KINGLONGTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "KINGLONGTY_zh" ) );
			maps.put( "icon","icon_kinglongzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "KINGLONGTY" ));
			maps.put( "sname_zh", "SHAMENDAJINLONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; no base entry with the same letters appears in
			// this list.
			maps.put( "softPackageId", "LIEBAOZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIEBAOZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIEBAOZY_zh" ) );
			maps.put( "icon","icon_liebaozy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIEBAOZY" ));
			maps.put( "sname_zh", "LIEBAOZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry whose icon is reused by the ZY entry next; sname_zh is the id followed by
			// further letters.
			maps.put( "softPackageId", "LIFAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIFAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIFAN_zh" ) );
			maps.put( "icon","icon_lifan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIFAN" ));
			maps.put( "sname_zh", "LIFANQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the base icon; sname_zh is the base sname_zh plus a suffix.
			maps.put( "softPackageId", "LIFANZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIFANZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIFANZY_zh" ) );
			maps.put( "icon","icon_lifan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIFANZY" ));
			maps.put( "sname_zh", "LIFANQICHEZHUANYONG");
			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string is not the one the _TY entry next uses. That _TY icon is shared
			// instead with a key near the end of the list.
			maps.put( "softPackageId", "LIUWEI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIUWEI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIUWEI_zh" ) );
			maps.put( "icon","icon_liuwei");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIUWEI" ));
			maps.put( "sname_zh", "LIUZHOUWULINGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string keeps _ty in lower case and is also used by a much later entry with
			// an unrelated key. Its sname_zh is a prefix of the entry above's sname_zh.
			maps.put( "softPackageId", "LIUWEI_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIUWEI_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIUWEI_TY_zh" ) );
			maps.put( "icon","icon_liuwei_ty");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIUWEI_TY" ));
			maps.put( "sname_zh", "LIUZHOUWULING");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "LUFENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LUFENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LUFENG_zh" ) );
			maps.put( "icon","icon_lufeng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LUFENG" ));
			maps.put( "sname_zh", "JIANGLINGLUFENG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry with matching id, key and icon.
			maps.put( "softPackageId", "MEIYA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "MEIYA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "MEIYA_zh" ) );
			maps.put( "icon","icon_meiya");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "MEIYA" ));
			maps.put( "sname_zh", "MEIYAQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// TY entry that borrows the icon string of the ZY entry next, whose name ends in zy.
			maps.put( "softPackageId", "MYHRTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "MYHRTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "MYHRTY_zh" ) );
			maps.put( "icon","icon_myhrzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "MYHRTY" ));
			maps.put( "sname_zh", "MIANYANGHUARUI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string equals this key in lower case; sname_zh is the TY entry's sname_zh
			// plus a suffix.
			maps.put( "softPackageId", "MYHRZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "MYHRZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "MYHRZY_zh" ) );
			maps.put( "icon","icon_myhrzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "MYHRZY" ));
			maps.put( "sname_zh", "MIANYANGHUARUIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string equals this TY key in lower case and is reused by the entry next,
			// whose key differs in its later letters.
			maps.put( "softPackageId", "MYXCTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "MYXCTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "MYXCTY_zh" ) );
			maps.put( "icon","icon_myxcty");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "MYXCTY" ));
			maps.put( "sname_zh", "MIANYANGXINCHENTONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the TY icon above; its sname_zh and the TY sname_zh share leading letters but
			// end differently.
			maps.put( "softPackageId", "MYXINCHEN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "MYXINCHEN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "MYXINCHEN_zh" ) );
			maps.put( "icon","icon_myxcty");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "MYXINCHEN" ));
			maps.put( "sname_zh", "MIANYANGXINCHENZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the icon string of an earlier entry whose key differs only in its first
			// letter, so the two share one image.
			maps.put( "softPackageId", "NJCAZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJCAZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJCAZY_zh" ) );
			maps.put( "icon","icon_bjcazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJCAZY" ));
			maps.put( "sname_zh", "NANJINGZHANGANZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon string, which does not follow the key; the key only drives the
			// lookups.
			maps.put( "softPackageId", "NJFIAT" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJFIAT" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJFIAT_zh" ) );
			maps.put( "icon","icon_fiat");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJFIAT" ));
			maps.put( "sname_zh", "NANJINGFEIYATE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// softPackageId is NJXYT, but every lookup uses NJXYTTY, the key of the entry next. So
			// name, name_zh and sname come from the same three calls as that entry, and only
			// softPackageId and sname_zh tell the two maps apart, since their icons also end up
			// equal.
			maps.put( "softPackageId", "NJXYT" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJXYTTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJXYTTY_zh" ) );
			maps.put( "icon","icon_njxyt");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJXYTTY" ));
			maps.put( "sname_zh", "NANQIXINYATUZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The lookups use this entry's own key; the icon field is set twice below.
			maps.put( "softPackageId", "NJXYTTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJXYTTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJXYTTY_zh" ) );
			maps.put( "icon","icon_njxytty");
			// HashMap.put replaces the earlier value for the same key, so the stored icon is
			// icon_njxyt, the same string as the entry above. icon_njxytty from the line before is
			// discarded.
			maps.put( "icon","icon_njxyt");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJXYTTY" ));
			maps.put( "sname_zh", "NANQIXINYATUTONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the TY entry next share an icon string; sname_zh here is the TY
			// entry's sname_zh plus a suffix.
			maps.put( "softPackageId", "NJYWK" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJYWK" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJYWK_zh" ) );
			maps.put( "icon","icon_njywk");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJYWK" ));
			maps.put( "sname_zh", "NANJINGYIWEIKEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// TY key without an underscore, passed whole to each lookup; it reuses the icon above.
			maps.put( "softPackageId", "NJYWKTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "NJYWKTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "NJYWKTY_zh" ) );
			maps.put( "icon","icon_njywk");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "NJYWKTY" ));
			maps.put( "sname_zh", "NANJINGYIWEIKE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// First of four entries on one icon string; its sname_zh is unrelated in spelling to
			// the id.
			maps.put( "softPackageId", "QIRUI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QIRUI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QIRUI_zh" ) );
			maps.put( "icon","icon_qirui");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QIRUI" ) );
			maps.put( "sname_zh", "QIRUIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Second entry on that icon. The key keeps _TY, so its lookups differ from the base
			// entry's.
			maps.put( "softPackageId", "QIRUI_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QIRUI_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QIRUI_TY_zh" ) );
			maps.put( "icon","icon_qirui");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QIRUI_TY" ));
			maps.put( "sname_zh", "QIRUIJIAOCHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Third entry on that icon. Its sname_zh is exactly the same string as that of the ZY
			// entry next, so sname_zh does not tell them apart.
			maps.put( "softPackageId", "QIRUIXNY_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QIRUIXNY_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QIRUIXNY_TY_zh" ) );
			maps.put( "icon","icon_qirui");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QIRUIXNY_TY" ));
			maps.put( "sname_zh", "QIRUIXINNENGYUANZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Fourth entry on that icon, sharing sname_zh with the entry above; softPackageId and
			// the looked-up texts are the only differences.
			maps.put( "softPackageId", "QIRUIXNYZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QIRUIXNYZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QIRUIXNYZY_zh" ) );
			maps.put( "icon","icon_qirui");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QIRUIXNYZY" ));
			maps.put( "sname_zh", "QIRUIXINNENGYUANZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon string, made of the key in lower case followed by zy again; no
			// other entry uses it.
			maps.put( "softPackageId", "QNLHZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QNLHZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QNLHZY_zh" ) );
			maps.put( "icon","icon_qnlhzyzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QNLHZY" ));
			maps.put( "sname_zh", "QINGNIANLIANHUAZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Third user of the zy icon shared by two entries earlier, although its key begins
			// with different letters.
			maps.put( "softPackageId", "QRWHZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "QRWHZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "QRWHZY_zh" ) );
			maps.put( "icon","icon_karryzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "QRWHZY" ));
			maps.put( "sname_zh", "QIRUIWEIHUZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the _TY entry next share both their icon string and their sname_zh
			// literal; only softPackageId and the lookup keys differ.
			maps.put( "softPackageId", "RELY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "RELY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "RELY_zh" ) );
			maps.put( "icon","icon_relyzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "RELY" ));
			maps.put( "sname_zh", "QIRUIWEILINZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Second of the identical pair; its lookups use the _TY key.
			maps.put( "softPackageId", "RELY_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "RELY_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "RELY_TY_zh" ) );
			maps.put( "icon","icon_relyzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "RELY_TY" ));
			maps.put( "sname_zh", "QIRUIWEILINZHUANYONG");
			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Another pair with one icon and one sname_zh for both entries; the icon ends in zy
			// although this key does not.
			maps.put( "softPackageId", "RIICH" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "RIICH" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "RIICH_zh" ) );
			maps.put( "icon","icon_riichzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "RIICH" ));
			maps.put( "sname_zh", "RUIQIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Second of that pair; name_zh is requested with the _TY key plus _zh.
			maps.put( "softPackageId", "RIICH_TY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "RIICH_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "RIICH_TY_zh" ) );
			maps.put( "icon","icon_riichzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "RIICH_TY" ));
			maps.put( "sname_zh", "RUIQIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "SAIBAO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SAIBAO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SAIBAO_zh" ) );
			maps.put( "icon","icon_saibao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SAIBAO" ));
			maps.put( "sname_zh", "SHANGHAISAIBAO");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh is unrelated in spelling.
			maps.put( "softPackageId", "SAICMG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SAICMG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SAICMG_zh" ) );
			maps.put( "icon","icon_saicmg");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SAICMG" ));
			maps.put( "sname_zh", "MINGJUE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key in lower case.
			maps.put( "softPackageId", "SAICROEWE" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SAICROEWE" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SAICROEWE_zh" ) );
			maps.put( "icon","icon_saicroewe");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SAICROEWE" ));
			maps.put( "sname_zh", "SHANGHAILONGWEI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh is written separately.
			maps.put( "softPackageId", "SGM" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SGM" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SGM_zh" ) );
			maps.put( "icon","icon_sgm");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SGM" ));
			maps.put( "sname_zh", "ZHONGGUOTONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh is the id followed by further letters.
			maps.put( "softPackageId", "SHUANGHUAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SHUANGHUAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SHUANGHUAN_zh" ) );
			maps.put( "icon","icon_shuanghuan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SHUANGHUAN" ));
			maps.put( "sname_zh", "SHUANGHUANQICHE");
			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string ends in zy and is shared with the ZY entry next and with an earlier
			// entry whose key is unrelated.
			maps.put( "softPackageId", "SHUGUANG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SHUGUANG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SHUGUANG_zh" ) );
			maps.put( "icon","icon_shuguangzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SHUGUANG" ));
			maps.put( "sname_zh", "DANDONGSHUGUANG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Third user of that icon, and the only one of the three whose key ends in ZY like the
			// icon.
			maps.put( "softPackageId", "SHUGUANGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SHUGUANGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SHUGUANGZY_zh" ) );
			maps.put( "icon","icon_shuguangzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SHUGUANGZY" ));
			maps.put( "sname_zh", "DANDONGSHUGUANGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The icon string does not follow the key's letters.
			maps.put( "softPackageId", "SHVW" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SHVW" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SHVW_zh" ) );
			maps.put( "icon","icon_vw");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SHVW" ));
			maps.put( "sname_zh", "SHANGHAIDAZHONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the _TY entry next share an icon string; their sname_zh literals
			// share leading letters and differ at the end.
			maps.put( "softPackageId", "SPARK" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SPARK" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SPARK_zh" ) );
			maps.put( "icon","icon_spark");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SPARK" ));
			maps.put( "sname_zh", "XUEFOLAISPARKZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			maps.put( "softPackageId", "SPARK_TY" );
			// Second of the pair; its lookups keep _TY in the key.
			maps.put( "name", carIconUtils.getENDonottranslateString( "SPARK_TY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SPARK_TY_zh" ) );
			maps.put( "icon","icon_spark");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SPARK_TY" ));
			maps.put( "sname_zh", "XUEFOLAISPARKTONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry: id, key and icon agree.
			maps.put( "softPackageId", "TIANMA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TIANMA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TIANMA_zh" ) );
			maps.put( "icon","icon_tianma");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TIANMA" ));
			maps.put( "sname_zh", "TIANMAQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh is the id followed by further letters.
			maps.put( "softPackageId", "TIANYE" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TIANYE" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TIANYE_zh" ) );
			maps.put( "icon","icon_tianye");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TIANYE" ));
			maps.put( "sname_zh", "TIANYEQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The icon string does not follow the key, and sname_zh is also unrelated in spelling.
			maps.put( "softPackageId", "TJTOYOTA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TJTOYOTA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TJTOYOTA_zh" ) );
			maps.put( "icon","icon_toyota");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TJTOYOTA" ));
			maps.put( "sname_zh", "ZHONGGUOFENGTIAN");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Another user of the six-entry shared icon; sname_zh is identical to softPackageId.
			maps.put( "softPackageId", "TJYQZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TJYQZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TJYQZY_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TJYQZY" ));
			maps.put( "sname_zh", "TJYQZY");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Has its own icon, matching the key; sname_zh is unrelated in spelling.
			maps.put( "softPackageId", "TOBEZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TOBEZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TOBEZY_zh" ) );
			maps.put( "icon","icon_tobezy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TOBEZY" ));
			maps.put( "sname_zh", "KUBIQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Plain entry; sname_zh is the id followed by further letters.
			maps.put( "softPackageId", "TONGBAO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TONGBAO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TONGBAO_zh" ) );
			maps.put( "icon","icon_tongbao");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TONGBAO" ));
			maps.put( "sname_zh", "TONGBAOQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// sname_zh repeats the id exactly; the entry has its own icon, matching the key.
			maps.put( "softPackageId", "TRUMPCHI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TRUMPCHI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TRUMPCHI_zh" ) );
			maps.put( "icon","icon_trumpchi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TRUMPCHI" ));
			maps.put( "sname_zh", "TRUMPCHI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; its sname_zh begins with the letters of a later
			// entry's sname_zh.
			maps.put( "softPackageId", "UFO" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "UFO" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "UFO_zh" ) );
			maps.put( "icon","icon_ufo");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "UFO" ));
			maps.put( "sname_zh", "YONGYUANQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry with its own icon; the ZY entry next has a separate icon ending in zy.
			maps.put( "softPackageId", "WANFENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "WANFENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "WANFENG_zh" ) );
			maps.put( "icon","icon_wanfeng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "WANFENG" ));
			maps.put( "sname_zh", "WANFENGAOTE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// ZY entry with its own icon string.
			maps.put( "softPackageId", "WANFENGZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "WANFENGZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "WANFENGZY_zh" ) );
			maps.put( "icon","icon_wanfengzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "WANFENGZY" ));
			maps.put( "sname_zh", "ZHEJIANGWANFENGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "WANTONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "WANTONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "WANTONG_zh" ) );
			maps.put( "icon","icon_wantong");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "WANTONG" ));
			maps.put( "sname_zh", "WUHANWANTONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The only entry whose areaId is not CHINA; the rest of its fields follow the usual
			// lookup pattern.
			maps.put( "softPackageId", "WEILI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "WEILI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "WEILI_zh" ) );
			maps.put( "icon","icon_weili");
			// ASIA instead of CHINA: a caller that keeps only CHINA entries drops this one, and a
			// caller grouping by areaId puts it in a group of its own.
			maps.put( "areaId","ASIA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "WEILI" ));
			maps.put( "sname_zh", "WEILI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Has its own icon, matching the key; sname_zh is unrelated in spelling.
			maps.put( "softPackageId", "WLGY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "WLGY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "WLGY_zh" ) );
			maps.put( "icon","icon_wlgy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "WLGY" ));
			maps.put( "sname_zh", "LIUZHOUWULINGGONGYEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry with its own icon; the ZY entry next has a separate icon with zy added.
			maps.put( "softPackageId", "XGHC" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XGHC" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XGHC_zh" ) );
			maps.put( "icon","icon_xghc");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XGHC" ));
			maps.put( "sname_zh", "XINGUANGHUACHEN");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string is the base icon plus zy, and its sname_zh extends the base entry's.
			maps.put( "softPackageId", "XGHCZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XGHCZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XGHCZY_zh" ) );
			maps.put( "icon","icon_xghczy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XGHCZY" ));
			maps.put( "sname_zh", "XINGUANGHUACHENZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Has its own icon, matching the key; it shares leading letters with the two entries
			// above but not their icons.
			maps.put( "softPackageId", "XGHXZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XGHXZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XGHXZY_zh" ) );
			maps.put( "icon","icon_xghxzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XGHXZY" ));
			maps.put( "sname_zh", "XINGUANGHUAXIANGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key. An entry near the end has a sname_zh that starts
			// with this one but has its own icon.
			maps.put( "softPackageId", "XIALI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XIALI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XIALI_zh" ) );
			maps.put( "icon","icon_xiali");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XIALI" ));
			maps.put( "sname_zh", "TIANJINYIQI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "XINDADI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XINDADI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XINDADI_zh" ) );
			maps.put( "icon","icon_xindadi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XINDADI" ));
			maps.put( "sname_zh", "CHENGDOUXINDADI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Plain entry; sname_zh starts with the id's letters.
			maps.put( "softPackageId", "XINKAI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XINKAI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XINKAI_zh" ) );
			maps.put( "icon","icon_xinkai");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XINKAI" ));
			maps.put( "sname_zh", "XINKAIQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "XINTIANDI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "XINTIANDI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "XINTIANDI_zh" ) );
			maps.put( "icon","icon_xintiandi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "XINTIANDI" ));
			maps.put( "sname_zh", "BEIJINGXINTIANDI");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon; sname_zh contains the id's letters with other letters on both
			// sides.
			maps.put( "softPackageId", "YANGCHENG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YANGCHENG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YANGCHENG_zh" ) );
			maps.put( "icon","icon_yangcheng");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YANGCHENG" ));
			maps.put( "sname_zh", "GUANGZHOUYANGCHENGQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh starts with the id's letters.
			maps.put( "softPackageId", "YANGZI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YANGZI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YANGZI_zh" ) );
			maps.put( "icon","icon_yangzi");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YANGZI" ));
			maps.put( "sname_zh", "YANGZIJITUAN");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key.
			maps.put( "softPackageId", "YINXIANG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YINXIANG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YINXIANG_zh" ) );
			maps.put( "icon","icon_yinxiang");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YINXIANG" ));
			maps.put( "sname_zh", "BEIQIYINXIANG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh ends with the id's letters.
			maps.put( "softPackageId", "YIZHONG" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YIZHONG" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YIZHONG_zh" ) );
			maps.put( "icon","icon_yizhong");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YIZHONG" ));
			maps.put( "sname_zh", "QINGDAOYIZHONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon; its sname_zh is a prefix of an earlier entry's sname_zh.
			maps.put( "softPackageId", "YONGYUAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YONGYUAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YONGYUAN_zh" ) );
			maps.put( "icon","icon_yongyuan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YONGYUAN" ));
			maps.put( "sname_zh", "YONGYUANQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// The icon string is not built from this key. An earlier ZY entry has a sname_zh that
			// begins with this entry's sname_zh.
			maps.put( "softPackageId", "YOUNGLOTUS" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YOUNGLOTUS" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YOUNGLOTUS_zh" ) );
			maps.put( "icon","icon_qingnianlianhua");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YOUNGLOTUS" ));
			maps.put( "sname_zh", "QINGNIANLIANHUA");
			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string equals this key in lower case and is the icon shared by five other
			// entries with different keys.
			maps.put( "softPackageId", "YQEF" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQEF" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQEF_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQEF" ));
			maps.put( "sname_zh", "YIQIERFA");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon rather than the shared one, while the TY entry next uses the shared
			// icon.
			maps.put( "softPackageId", "YQHT" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQHT" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQHT_zh" ) );
			maps.put( "icon","icon_yqht");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQHT" ) );
			maps.put( "sname_zh", "YIQIHONGTAZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// TY key without an underscore, on the shared icon; its sname_zh shares leading
			// letters with the entry above.
			maps.put( "softPackageId", "YQHTTY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQHTTY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQHTTY_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQHTTY" ));
			maps.put( "sname_zh", "YIQIHONGTATONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Last user, in list order, of the icon shared by six entries.
			maps.put( "softPackageId", "YQJC" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQJC" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQJC_zh" ) );
			maps.put( "icon","icon_yqef");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQJC" ));
			maps.put( "sname_zh", "YIQIJIAOCHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its icon string ends in zy and is shared with a ZZ-prefixed entry near the end.
			maps.put( "softPackageId", "YQMAZDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQMAZDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQMAZDA_zh" ) );
			maps.put( "icon","icon_zzmazdazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQMAZDA" ));
			maps.put( "sname_zh", "ZHONGGUOMAZIDA");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key.
			maps.put( "softPackageId", "YQVW" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQVW" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQVW_zh" ) );
			maps.put( "icon","icon_yqvw");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQVW" ));
			maps.put( "sname_zh", "YIQIDAZHONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh contains the id's letters in the middle.
			maps.put( "softPackageId", "YUEDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YUEDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YUEDA_zh" ) );
			maps.put( "icon","icon_yueda");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YUEDA" ));
			maps.put( "sname_zh", "DONGFENGYUEDAQIYA");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Plain entry; sname_zh starts with the id's letters.
			maps.put( "softPackageId", "YUEJIN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YUEJIN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YUEJIN_zh" ) );
			maps.put( "icon","icon_yuejin");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YUEJIN" ));
			maps.put( "sname_zh", "YUEJINQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses an icon string set on an earlier entry with a shorter key; its sname_zh is a
			// short literal.
			maps.put( "softPackageId", "ZHENGZHOUHMAZDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHENGZHOUHMAZDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHENGZHOUHMAZDA_zh" ) );
			maps.put( "icon","icon_haima");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHENGZHOUHMAZDA" ));
			maps.put( "sname_zh", "HAIMA");
			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry sharing its icon with the ZY entry next.
			maps.put( "softPackageId", "ZHONGSHUN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGSHUN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGSHUN_zh" ) );
			maps.put( "icon","icon_zhongshun");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGSHUN" ));
			maps.put( "sname_zh", "ZHONGSHUNQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the base icon; sname_zh is the base sname_zh plus a suffix.
			maps.put( "softPackageId", "ZHONGSHUNZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGSHUNZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGSHUNZY_zh" ) );
			maps.put( "icon","icon_zhongshun");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGSHUNZY" ));
			maps.put( "sname_zh", "ZHONGSHUNQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry sharing its icon with the ZY entry next, in the same pattern as the pair
			// above.
			maps.put( "softPackageId", "ZHONGTAI" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGTAI" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGTAI_zh" ) );
			maps.put( "icon","icon_zhongtai");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGTAI" ));
			maps.put( "sname_zh", "ZHONGTAIQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();
			// Reuses the icon above; its lookups use the full ZY key.
			maps.put( "softPackageId", "ZHONGTAIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGTAIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGTAIZY_zh" ) );
			maps.put( "icon","icon_zhongtai");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGTAIZY" ));
			maps.put( "sname_zh", "ZHONGTAIQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Base entry whose icon is reused by the next entry, although that key ends in ZHY
			// rather than ZY.
			maps.put( "softPackageId", "ZHONGXING" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGXING" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGXING_zh" ) );
			maps.put( "icon","icon_zhongxing");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGXING" ));
			maps.put( "sname_zh", "ZHONGXINGQICHE");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Key ending in ZHY, passed as written to each lookup; sname_zh is the base one plus a
			// suffix.
			maps.put( "softPackageId", "ZHONGXINGZHY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZHONGXINGZHY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZHONGXINGZHY_zh" ) );
			maps.put( "icon","icon_zhongxing");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZHONGXINGZHY" ));
			maps.put( "sname_zh", "ZHONGXINGQICHEZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Second user of the zy icon set on an earlier entry; sname_zh is unrelated in
			// spelling to the key.
			maps.put( "softPackageId", "ZZMAZDA" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZZMAZDA" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZZMAZDA_zh" ) );
			maps.put( "icon","icon_zzmazdazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZZMAZDA" ));
			maps.put( "sname_zh", "ZHENGZHOUHAIMAZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// This entry and the ZY entry next both reuse the icon of an earlier D entry.
			maps.put( "softPackageId", "ZZNISSAN" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZZNISSAN" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZZNISSAN_zh" ) );
			maps.put( "icon","icon_dfnissan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZZNISSAN" ));
			maps.put( "sname_zh", "ZHENGZHOURICHANTONGYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Third user of that icon; its sname_zh shares the leading letters of the entry above.
			maps.put( "softPackageId", "ZZNISSANZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "ZZNISSANZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "ZZNISSANZY_zh" ) );
			maps.put( "icon","icon_dfnissan");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "ZZNISSANZY" ));
			maps.put( "sname_zh", "ZHENGZHOURICHANZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Start of the trailing entries that are not in alphabetical order. Their position is
			// fixed by block order, so callers get them last.
			maps.put( "softPackageId", "BRILLIANCE" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "BRILLIANCE" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "BRILLIANCE_zh" ) );
			maps.put( "icon","icon_brilliance");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "BRILLIANCE" ));
			maps.put( "sname_zh", "OUZHOUHUACHEN");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh is unrelated in spelling.
			maps.put( "softPackageId", "SFZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SFZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SFZY_zh" ) );
			maps.put( "icon","icon_sfzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SFZY" ));
			maps.put( "sname_zh", "SHUANGFUFADONGJIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Its key differs from an earlier base key, so it has its own lookups and icon; its
			// sname_zh starts with that earlier entry's sname_zh.
			maps.put( "softPackageId", "JIANHUAIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "JIANHUAIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "JIANHUAIZY_zh" ) );
			maps.put( "icon","icon_jianhuaizy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "JIANHUAIZY" ));
			maps.put( "sname_zh", "JIANGHUAIRUIFENGZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// sname_zh repeats the id; the entry has its own icon, matching the key.
			maps.put( "softPackageId", "SUDAZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SUDAZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SUDAZY_zh" ) );
			maps.put( "icon","icon_sudazy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SUDAZY" ));
			maps.put( "sname_zh", "SUDAZY");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Key ending in ZHY with its own icon. It is close in spelling to an earlier key
			// ending in ZY, but the two are independent entries.
			maps.put( "softPackageId", "TJYQZHY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "TJYQZHY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "TJYQZHY_zh" ) );
			maps.put( "icon","icon_tjyqzhy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "TJYQZHY" ));
			maps.put( "sname_zh", "TIANJINYIQIZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; sname_zh is unrelated in spelling.
			maps.put( "softPackageId", "SOUND" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "SOUND" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "SOUND_zh" ) );
			maps.put( "icon","icon_sound");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "SOUND" ));
			maps.put( "sname_zh", "YINXIANGJIEMA");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Has its own icon, matching the key; its sname_zh extends the sname_zh of an earlier
			// entry that uses the shared icon.
			maps.put( "softPackageId", "YQZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "YQZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "YQZY_zh" ) );
			maps.put( "icon","icon_yqzy");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "YQZY" ));
			maps.put( "sname_zh", "YIQIERFAZHUANYONG");

			list.add( maps );
		}
		{
			HashMap< String, String > maps = new HashMap< String, String >();

			// Reuses the _ty icon of an earlier entry; sname_zh repeats the id.
			maps.put( "softPackageId", "LIUJIZY" );
			maps.put( "name", carIconUtils.getENDonottranslateString( "LIUJIZY" ) );
			maps.put( "name_zh", carIconUtils.translateDonottranslateToJasonString( "LIUJIZY_zh" ) );
			maps.put( "icon","icon_liuwei_ty");
			maps.put( "areaId","CHINA");
			maps.put( "sname", carIconUtils.getENDonottranslateString( "LIUJIZY" ));
			maps.put( "sname_zh", "LIUJIZY");
			list.add( maps );
		}
		{
			// Unlike every other entry, this one calls nothing on CarIconUtils: name and name_zh
			// are literals and sname is the id itself, so none of its texts depend on lookups.
			HashMap< String, String > maps = new HashMap< String, String >();

			maps.put( "softPackageId", "LEAHEADZY" );
			// name and name_zh are literal values rather than lookup results, so nothing
			// CarIconUtils returns can change them.
			maps.put( "name", "" );
			maps.put( "name_zh", "" );
			maps.put( "icon","icon_leaheadzy");
			maps.put( "areaId","CHINA");
			// sname is set to the same string as softPackageId, as a literal rather than through
			// getENDonottranslateString.
			maps.put( "sname", "LEAHEADZY");
			maps.put( "sname_zh", "GUANGQIFENGTIAN");
			list.add( maps );
		}
		// Returns the list in block order. Nothing sorts or deduplicates it, so shared icons and
		// repeated sname_zh values reach the caller unchanged.
		return list;
	}
}
