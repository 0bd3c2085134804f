package com.renvenix.diagnose.Activity.diagnose.caricon;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.x431.diag.R;

/**
 * Tab keys are single distinct bits so they can be ORed into the mask from getIndexArray.
 * SparseArray keeps keys ascending, so tab order follows the key values. For example, VINSCAN
 * (0x1) comes before ALL (0x2), and HDCAR (0x80) sits between CHINA and RESET.
 */
public final class CarIconTools {
	/**
	 * The item of the show ALL.
	 */
	public static final int ALL = 0x00000002;

	/**
	 * The item of the show History.
	 */
	public static final int HISTORY = 0x00000200;

	/**
	 * The item of the show Recently.
	 */
	public static final int RECENTLY = 0x00000004;

	/**
	 * The item of the show USA.
	 */
	public static final int AMERICA = 0x00000008;

	/**
	 * The item of the show Europe.
	 */
	public static final int EUROPE = 0x00000010;

	/**
	 * The item of the show Asia.
	 */
	public static final int ASIA = 0x00000020;

	/**
	 * The item of the show China.
	 */
	public static final int CHINA = 0x00000040;

	/**
	 * The item of the show reset.
	 */
	public static final int RESET = 0x00000100;

	/**
	 * The item of the show JAPAN.
	 */
	public static final int JAPAN = 0x00000800;

	/**
	 * The item of the show KOREA.
	 */
	public static final int KOREA = 0x00001000;

	/**
	 * The item of the show heavyduty cars.
	 */
	public static final int CAR = 0x00002000;

	/**
	 * Heavy-duty tab. It is replaced by the classification keys when those are shown.
	 */
	public static final int HDCAR = 0x00000080;

	/**
	 * The item of the show vin scan.
	 */
	public static final int VINSCAN = 0x00000001;

	/**
	 * The item of the show favorites.
	 */
	public static final int FAVORITES = 0x00000400;

	/**
	 * Heavy-duty classification keys, above every other flag. getHeavydutyNameResources gives
	 * their titles.
	 */
	public static final int ENGINE = 0x00004000;
	public static final int NEW_ENERGY = 0x00008000;
	public static final int ELECTRONIC_CONTROL = 0x00010000;
	public static final int PROGRAMMING = 0x00020000;

	/**
	 * String resource for a tab key. Keys not listed, including the classification keys, fall back
	 * to the ALL title.
	 */
	public static final int getNameResources(int key) {
		int res = R.string.diagnose_all_title;
		switch (key) {
		case ALL:
			// The ALL title depends on the build. The first matching check wins.
			if (GDApplication.is_small_ecology_jaccarzy()){
				res = R.string.diagnose_jaccarzy_title;
			} else if (Tools.isHanTengProject(GDApplication.getContext())) {
				res = R.string.diagnose_hanteng_title;
			} else if (GDApplication.isIs_ZNA()) {
				res = R.string.app_name;
			} else if (GDApplication.isThrottle()) {
				res = R.string.new_session;
			} else {
				res = R.string.diagnose_all_title; 
			}
			break;
		case HISTORY:
			res = R.string.History_title_txt;
			break;
		case RECENTLY:
			res = R.string.diagnose_recently_title;
			break;
		case AMERICA:
			res = R.string.diagnose_america_title;
			break;
		case EUROPE:
			res = R.string.diagnose_europe_title;
			break;
		case ASIA:
			res = R.string.diagnose_asia_title;
			break;
		case CHINA:
			res = R.string.diagnose_china_title;
			break;
		case HDCAR:
			if (GDApplication.isThrottle()) {
				res = R.string.heavy_duty;
			} else {
				res = R.string.diagnose_heavyduty_title;
			}
			break;
		case RESET:
			res =  R.string.diagnose_reset_title;
			break;
		case VINSCAN:
			res = R.string.vinscan;
			break;
		case JAPAN:
			res =  R.string.diagnose_Japan_title;
			break;
		case KOREA:
			res =  R.string.diagnose_korea_title;
			break;
		case FAVORITES:
			res =  R.string.diagnose_favorites_title;
			break;
		default:
			res =  R.string.diagnose_all_title;
			break;
		}
		return res;
	}
	
	/**
	 * Titles for the heavy-duty classification keys. Unknown keys get the car title.
	 */
	public static final int getHeavydutyNameResources(int key) {
		int res = R.string.diagnose_car_text;
		switch (key) {
		case CAR:
			res = R.string.diagnose_car_text;
			break;
		case ENGINE:
			res = R.string.diagnose_engine_text;
			break;
		case NEW_ENERGY:
			res = R.string.diagnose_new_energy_text;
			break;
		case ELECTRONIC_CONTROL:
			res = R.string.diagnose_eletronic_control_text;
			break;
		case PROGRAMMING:
			res = R.string.diagnose_programming_text;
			break;
		default:
			res = R.string.diagnose_car_text;
			break;
		}
		return res;
	}

}
