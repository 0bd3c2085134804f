/*
 * Keeps each connector's vehicle software catalogue in the database and in step with its VEHICLES
 * folder. initCarIcon writes the build's rows once, under the TEMPLATE serial number. update
 * copies those rows for a connector that has none, then scans the package and version folders,
 * records each version in the version table and sets each row's install flag, version list and
 * path. It then clears the flag on rows whose package folder was not found. The install, delete
 * and sub-brand hooks keep single packages current, while the readers query rows and versions by
 * serial number. Public writers lock the shared singleton; the readers take no lock.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;
import android.content.res.Resources;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.bean.remote.DiagCarPathInfo;
import com.renvenix.diagnose.module.dao.CarIconDao;
import com.renvenix.diagnose.module.dao.CarVersionDao;
import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.module.dao.DaoSession;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.framework.common.PreferencesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The vehicle software catalogue of each connector in the diagnosis database. The catalogue rows
 * of this build (the America, Europe, Asia and China lists, serial number "") are copied for each
 * connector; update marks what is installed in the connector's VEHICLES folder
 * (VEHICLES/package/version), and the installer keeps the rows and versions up to date.
 */
public class CarIconUtils {
    /**
     * Area and kind ids kept as text in stored rows. rowOf writes COMMON and HEAVYDUTY into rows,
     * and getAllCarList filters on HEAVYDUTY, so renaming a constant stops it matching rows
     * already in the database.
     */
    public static final String USA = "USA";
    public static final String EUROPE = "EUROPE";
    public static final String ASIA = "ASIA";
    public static final String CHINA = "CHINA";
    public static final String JAPAN = "JAPAN";
    public static final String KOREA = "KOREA";
    public static final String RESET = "RESET";
    public static final String COMMON = "COMMON";
    public static final String HEAVYDUTY = "HEAVYDUTY";
    public static final String CARS = "CARS";
    public static final String ENGINE = "ENGINE";
    public static final String NEWENERGY = "NEWENERGY";
    public static final String ELETRONICCONTROL = "ELETRONICCONTROL";
    public static final String PROGRAMMING = "PROGRAMMING";
    /**
     * Serial number that marks the build's catalogue rows. A connector's rows are copies of these
     * stored under the connector's own serial number.
     */
    private static final String TEMPLATE = "";

    /**
     * One shared instance; the synchronized writers below all lock this object, so two writers
     * never interleave.
     */
    private static CarIconUtils mInstance;
    private final Context mContext;

    private CarIconUtils(Context context) {
        // Holds the application context, not the caller's, so an activity passed in is not kept
        // alive by the singleton.
        mContext = context.getApplicationContext();
    }

    public static synchronized CarIconUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CarIconUtils(context);
        }
        return mInstance;
    }

    /**
     * The session is fetched from DBManager on every call rather than cached, so each query uses
     * whatever session DBManager currently holds.
     */
    private DaoSession session() {
        return DBManager.getInstance(mContext).getDaoSession();
    }

    private CarIconDao icons() {
        return session().getCarIconDao();
    }

    private CarVersionDao versions() {
        return session().getCarVersionDao();
    }

    /**
     * Connector saved in preferences under "serialNo"; the overloads that take no serial number
     * read this connector's rows.
     */
    private String currentSerialNo() {
        return PreferencesManager.getInstance(mContext).get("serialNo", "");
    }

    // ---- names of the catalogue ----

    /** The English name of a vehicle software: the string resource of that name, else the key itself. */
    public String getENDonottranslateString(String key) {
        // Example: for key AUDI with no string resource named AUDI, the result is AUDI itself.
        return stringOrKey(key, key);
    }

    /** The Chinese name (key "<package>_zh"): the string resource of that name, else the package name. */
    public String translateDonottranslateToJasonString(String key) {
        // Lookup uses the full key; the _zh suffix is stripped only for the fallback. BMW_zh gives
        // the text of resource BMW_zh when that resource exists, and BMW otherwise.
        return stringOrKey(key, key.endsWith("_zh") ? key.substring(0, key.length() - 3) : key);
    }

    private String stringOrKey(String key, String fallback) {
        Resources res = mContext.getResources();
        // getIdentifier returns 0 when no string resource has that name, which selects the
        // fallback.
        int id = res.getIdentifier(key, "string", mContext.getPackageName());
        return id == 0 ? fallback : res.getString(id);
    }

    // ---- the catalogue ----

    public boolean isNeedInit() {
        // True only while no template row exists. Because initCarIcon inserts all its rows in one
        // transaction, the template set is either complete or absent.
        return icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(TEMPLATE)).count() == 0;
    }

    /** Writes the catalogue rows of this build. */
    public synchronized void initCarIcon() {
        // Checked inside the synchronized method, so two callers cannot both insert the template
        // set.
        if (!isNeedInit()) {
            return;
        }
        // Rows come from the four regional lists in this order. A package listed twice gets two
        // template rows, update copies both, and rowOf copies only the first one the query
        // returns.
        List<HashMap<String, String>> all = new ArrayList<>();
        all.addAll(AmericaIcon.getLists(mContext, this));
        all.addAll(EuroIcon.getLists(mContext, this));
        all.addAll(AsiaIcon.getLists(mContext, this));
        all.addAll(ChinaIcon.getLists(mContext, this));
        List<CarIcon> rows = new ArrayList<>();
        for (HashMap<String, String> map : all) {
            CarIcon icon = new CarIcon();
            icon.setSerialNo(TEMPLATE);
            // A missing map key leaves that field null; the values are not checked.
            icon.setSoftPackageId(map.get("softPackageId"));
            icon.setName(map.get("name"));
            icon.setName_zh(map.get("name_zh"));
            icon.setSname(map.get("sname"));
            icon.setSname_zh(map.get("sname_zh"));
            icon.setIcon(map.get("icon"));
            icon.setAreaId(map.get("areaId"));
            // Template rows are never installed; install state lives only on each connector's
            // copies.
            icon.setIsDownload(false);
            rows.add(icon);
        }
        // One transaction for all rows, so isNeedInit sees either all of them or none.
        icons().insertInTx(rows);
    }

    /**
     * Gives the connector its catalogue rows (a heavy-duty connector gets its installed software
     * only, under HEAVYDUTY) and marks what is installed in its VEHICLES folder.
     */
    public synchronized void update(String serialNo, boolean isHeavyduty) {
        // Without a serial number nothing is copied, scanned or cleared.
        if (StringUtils.isEmpty(serialNo)) {
            return;
        }
        // Copies are made only when a non-heavy-duty connector has no rows yet. A heavy-duty
        // connector starts with no rows and gets them only for the package folders found below.
        // Template rows added later do not reach connectors that already have rows.
        if (!isHeavyduty && icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo)).count() == 0) {
            List<CarIcon> copies = new ArrayList<>();
            for (CarIcon template : icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(TEMPLATE)).list()) {
                CarIcon icon = copy(template);
                icon.setSerialNo(serialNo);
                copies.add(icon);
            }
            icons().insertInTx(copies);
        }
        // listFiles returns null for a missing or unreadable folder, which the check below turns
        // into an empty installed list, so the last loop then clears every install flag.
        File[] packages = new File(PathUtils.getVehiclesPath(mContext, serialNo)).listFiles(File::isDirectory);
        List<String> installed = new ArrayList<>();
        if (packages != null) {
            for (File dir : packages) {
                // A package folder counts as installed only if it holds at least one V version
                // folder; an empty package folder is skipped, and its row loses the flag in the
                // last loop.
                List<String> found = versionsIn(dir);
                if (!found.isEmpty()) {
                    installed.add(dir.getName());
                    for (String version : found) {
                        // keepVersion only adds rows, so version rows whose folder has since
                        // disappeared stay until deleteOrUpdateTheCar removes them.
                        keepVersion(serialNo, dir.getName(), new File(dir, version).getPath(), version);
                    }
                    // Runs after every version of the package is recorded, so the row's version
                    // list and newest version include all of them.
                    markInstalled(serialNo, dir.getName(), null, isHeavyduty);
                }
            }
        }
        // Second pass: a row flagged installed whose package name is not in the installed list
        // loses the flag. Its path and versions stay as they were.
        for (CarIcon icon : icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo)).list()) {
            if (icon.getIsDownload() && !installed.contains(icon.getSoftPackageId())) {
                icon.setIsDownload(false);
                icons().update(icon);
            }
        }
    }

    /**
     * The car connector gets template copies. The heavy-duty connector is updated only when it is
     * given and differs from the car one, so one serial number is never treated as both. The
     * isHeavyduty argument is not read.
     */
    public void updateCarAndHeavyduty(String serialNo, String heavydutySerialNo, boolean isHeavyduty) {
        update(serialNo, false);
        if (!StringUtils.isEmpty(heavydutySerialNo) && !heavydutySerialNo.equals(serialNo)) {
            update(heavydutySerialNo, true);
        }
    }

    /** The version folders (V…) of a package folder, oldest first. */
    private static List<String> versionsIn(File packageDir) {
        List<String> versions = new ArrayList<>();
        // Only subfolders whose name starts with V or v count. Upper-casing with the English
        // locale keeps the test independent of the device locale.
        File[] dirs = packageDir.listFiles(f -> f.isDirectory() && f.getName().toUpperCase(Locale.ENGLISH).startsWith("V"));
        if (dirs != null) {
            for (File d : dirs) {
                versions.add(d.getName());
            }
        }
        // compareVersion(a, b) being true sorts a after b, which gives the oldest-first order
        // described above. When neither call returns true, the pair counts as equal.
        Collections.sort(versions, (a, b) -> StringUtils.compareVersion(a, b) ? 1 : StringUtils.compareVersion(b, a) ? -1 : 0);
        return versions;
    }

    /**
     * Copies only catalogue fields. The serial number, id, path, versions and softId stay unset
     * and the flag is false, so the copy is inserted as a new row.
     */
    private CarIcon copy(CarIcon template) {
        CarIcon icon = new CarIcon();
        icon.setSoftPackageId(template.getSoftPackageId());
        icon.setName(template.getName());
        icon.setName_zh(template.getName_zh());
        icon.setSname(template.getSname());
        icon.setSname_zh(template.getSname_zh());
        icon.setIcon(template.getIcon());
        icon.setAreaId(template.getAreaId());
        icon.setIsDownload(false);
        return icon;
    }

    /** The connector's row of the package, made from the catalogue (or as a common software) when missing. */
    private CarIcon rowOf(String serialNo, String softPackageId, boolean isHeavyduty) {
        // Takes the first existing row; duplicate rows for one package are not merged.
        CarIcon icon = getCarIconBySoftId(serialNo, softPackageId);
        if (icon == null) {
            List<CarIcon> templates = icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(TEMPLATE),
                    CarIconDao.Properties.SoftPackageId.eq(softPackageId)).list();
            // When there is no template either, the row is built as a COMMON entry named from
            // string resources, with the package id as both short names. For package X with no
            // resources, both the name and the Chinese name become X.
            if (templates.isEmpty()) {
                icon = new CarIcon();
                icon.setSoftPackageId(softPackageId);
                icon.setName(getENDonottranslateString(softPackageId));
                icon.setName_zh(translateDonottranslateToJasonString(softPackageId + "_zh"));
                icon.setSname(softPackageId);
                icon.setSname_zh(softPackageId);
                icon.setAreaId(COMMON);
            } else {
                icon = copy(templates.get(0));
            }
            // Heavy-duty rows always get area HEAVYDUTY, even when copied from a template of
            // another area. That is what lets getAllCarList leave them out.
            if (isHeavyduty) {
                icon.setAreaId(HEAVYDUTY);
            }
            icon.setSerialNo(serialNo);
            // Inserted here so the row has its key before markInstalled updates it.
            icons().insert(icon);
        }
        return icon;
    }

    private void markInstalled(String serialNo, String softPackageId, String softId, boolean isHeavyduty) {
        CarIcon icon = rowOf(serialNo, softPackageId, isHeavyduty);
        // Versions come newest first, so the first entry is the current version.
        List<CarVersion> list = getMatchedVersionListByLanguage(serialNo, softPackageId);
        // Installed means at least one version row exists, not that a folder exists. After
        // deleteOrUpdateTheCar removes the last version, this clears the flag.
        icon.setIsDownload(!list.isEmpty());
        // Points at the package folder, not a version folder; getTheFuncClaVehicles reads ICON.INI
        // from here.
        icon.setVehiclePath(PathUtils.getVehiclesPath(mContext, serialNo) + File.separator + softPackageId);
        StringBuilder all = new StringBuilder();
        for (CarVersion v : list) {
            // Versions V2.0 and V1.5, with V2.0 ranked newer, give versionlist "V2.0,V1.5" and
            // versionNo V2.0. No versions give an empty list and a null version.
            all.append(all.length() == 0 ? "" : ",").append(v.getVersionNo());
        }
        icon.setVersionlist(all.toString());
        icon.setVersionNo(list.isEmpty() ? null : list.get(0).getVersionNo());
        // A null softId keeps the value already stored, so a scan by update does not erase what an
        // install recorded.
        if (softId != null) {
            icon.setSoftId(softId);
        }
        icons().update(icon);
    }

    private void keepVersion(String serialNo, String softPackageId, String versionPath, String version) {
        List<CarVersion> rows = versions().queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId), CarVersionDao.Properties.VersionNo.eq(version)).list();
        // A row is inserted only for a new serial, package and version combination. An existing
        // row keeps its old path even when versionPath differs.
        if (rows.isEmpty()) {
            CarVersion v = new CarVersion();
            v.setSerialNo(serialNo);
            v.setSoftPackageId(softPackageId);
            v.setVersionNo(version);
            v.setVehiclePath(versionPath);
            versions().insert(v);
        }
    }

    /** Records a version just installed (its folder versionPath, .../package/version). */
    public synchronized void insertOrUpdateTheCar(String serialNo, String softPackageId, String versionPath, String softId) {
        // The version number is the last path segment: .../VEHICLES/AUDI/V30.10 gives V30.10.
        keepVersion(serialNo, softPackageId, versionPath, new File(versionPath).getName());
        // Passes false for isHeavyduty, so a row missing here is made from the catalogue or as
        // COMMON, never under HEAVYDUTY.
        markInstalled(serialNo, softPackageId, softId, false);
    }

    /** Forgets a version removed from the tablet. */
    public synchronized void deleteOrUpdateTheCar(String serialNo, String softPackageId, String path, String version) {
        // Deletes by serial, package and version only. The path argument is not read, and no files
        // are touched.
        versions().queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId), CarVersionDao.Properties.VersionNo.eq(version))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves the session's identity cache as it was, so the cache is cleared
        // to keep previously loaded objects from standing in for deleted rows.
        session().clear();
        // Recomputes the flag, version list and newest version from the rows that remain; with
        // none left, the row becomes not installed with no version.
        markInstalled(serialNo, softPackageId, null, false);
    }

    /**
     * Before a package is installed again: forgets the rows of the software listed in the
     * package's ICON.INI (its sub-brands), which the new version lists anew.
     */
    public synchronized void deleteAllChildVehicle(String packagePath, String serialNo) {
        File ini = new File(packagePath, "ICON.INI");
        // Without ICON.INI there are no sub-brand rows to remove.
        if (!ini.isFile()) {
            return;
        }
        // An IOException while reading the file ends the method quietly.
        try {
            com.renvenix.diagnose.Common.IniFile file = new com.renvenix.diagnose.Common.IniFile(ini);
            // Key CHILD of section ICON holds a comma-separated list of package ids. "A, B"
            // deletes this connector's rows A and B, since spaces around each id are trimmed.
            Object children = file.get("ICON", "CHILD");
            if (children == null) {
                return;
            }
            for (String child : children.toString().split(",")) {
                icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                        CarIconDao.Properties.SoftPackageId.eq(child.trim()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Cleared after the bulk deletes so cached CarIcon objects for the deleted rows are
            // dropped as well.
            session().clear();
        } catch (java.io.IOException ignored) {
        }
    }

    // ---- reading the catalogue ----

    public CarIcon getCarIconBySoftId(String softPackageId) {
        // Reads the connector saved in preferences.
        return getCarIconBySoftId(currentSerialNo(), softPackageId);
    }

    /** every row of the package for the connector */
    public List<CarIcon> getCarIconListBySoftId(String softPackageId, String serialNo) {
        // Rows come in database order, unsorted.
        return icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.SoftPackageId.eq(softPackageId)).list();
    }

    public CarIcon getCarIconBySoftId(String serialNo, String softPackageId) {
        List<CarIcon> rows = getCarIconListBySoftId(softPackageId, serialNo);
        // Returns the first row in database order, or null when the connector has none for the
        // package.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The package's row for the current connector; a not-installed one when the catalogue has none. */
    public CarIcon getCarIconForDownLoad(String softPackageId) {
        return getCarIconForDownLoad(softPackageId, currentSerialNo());
    }

    public CarIcon getCarIconForDownLoad(String softPackageId, String serialNo) {
        CarIcon icon = getCarIconBySoftId(serialNo, softPackageId);
        // The row is built in memory only and never inserted, and the package id serves as its
        // name.
        if (icon == null) {
            icon = new CarIcon();
            icon.setSerialNo(serialNo);
            icon.setSoftPackageId(softPackageId);
            icon.setName(softPackageId);
            icon.setIsDownload(false);
        }
        return icon;
    }

    public String getVehiclePathBySoftId(String serialNo, String softPackageId) {
        CarIcon icon = getCarIconBySoftId(serialNo, softPackageId);
        // Null both when there is no row and when markInstalled never ran for it, since only
        // markInstalled sets the path.
        return icon == null ? null : icon.getVehiclePath();
    }

    public List<CarIcon> getAllCarList(String serialNo, boolean isNeedSort, boolean withHeavyduty) {
        List<CarIcon> list = new ArrayList<>();
        for (CarIcon icon : icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo)).list()) {
            // Heavy-duty rows are recognised by area HEAVYDUTY, which rowOf sets on every row it
            // makes for a heavy-duty connector.
            if (withHeavyduty || !HEAVYDUTY.equals(icon.getAreaId())) {
                list.add(icon);
            }
        }
        return sorted(list, isNeedSort);
    }

    public List<CarIcon> getAreaCarList(String areaId, String serialNo, boolean isNeedSort) {
        // When asked, the query's own list is sorted in place and returned.
        return sorted(icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.AreaId.eq(areaId)).list(), isNeedSort);
    }

    /** The heavy-duty software of one kind (cars, engines, ...): those whose ICON.INI names that kind. */
    public List<CarIcon> getTheFuncClaVehicles(String kind, String areaId, String serialNo, boolean isNeedSort) {
        List<CarIcon> list = new ArrayList<>();
        // Rows of the area are sorted first when asked, and the filter then keeps that order.
        for (CarIcon icon : getAreaCarList(areaId, serialNo, isNeedSort)) {
            // A row with no path, or whose package folder has no ICON.INI, never matches.
            File ini = icon.getVehiclePath() == null ? null : new File(icon.getVehiclePath(), "ICON.INI");
            try {
                if (ini != null && ini.isFile()
                        && kind.equalsIgnoreCase(String.valueOf(new com.renvenix.diagnose.Common.IniFile(ini).get("ICON", "CLASS")))) {
                    list.add(icon);
                }
            } catch (java.io.IOException ignored) {
            }
        }
        return list;
    }

    /** The installed software of the current connector. */
    public List<CarIcon> getRecentlyCarList(boolean isNeedSort) {
        // Reads the stored flag, which reflects the folders only as of the last update or install
        // hook.
        return sorted(icons().queryBuilder().where(CarIconDao.Properties.SerialNo.eq(currentSerialNo()),
                CarIconDao.Properties.IsDownload.eq(true)).list(), isNeedSort);
    }

    private static List<CarIcon> sorted(List<CarIcon> list, boolean isNeedSort) {
        if (isNeedSort) {
            // Sorts in place by short name, ignoring case; a null short name sorts as the text
            // "null".
            Collections.sort(list, (a, b) -> String.valueOf(a.getSname()).compareToIgnoreCase(String.valueOf(b.getSname())));
        }
        return list;
    }

    // ---- versions ----

    /** The installed versions of a package, newest first. */
    public List<CarVersion> getMatchedVersionListByLanguage(String serialNo, String softPackageId) {
        // No language filter is applied: this returns every version row of the package for the
        // connector.
        List<CarVersion> list = versions().queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId)).list();
        // The reverse of versionsIn: a version that compareVersion ranks above another sorts
        // earlier, so index 0 is the newest.
        Collections.sort(list, (a, b) -> StringUtils.compareVersion(a.getVersionNo(), b.getVersionNo()) ? -1
                : StringUtils.compareVersion(b.getVersionNo(), a.getVersionNo()) ? 1 : 0);
        return list;
    }

    /** The newest installed version of a package, or null. */
    public String getMaxVersionBySoftId(String serialNo, String softPackageId, String language) {
        List<CarVersion> list = getMatchedVersionListByLanguage(serialNo, softPackageId);
        // The language argument is not read.
        return list.isEmpty() ? null : list.get(0).getVersionNo();
    }

    /** The versions for the version picker, newest first. */
    public ArrayList<CarVersionInfo> getVerList(List<CarVersion> list) {
        ArrayList<CarVersionInfo> infos = new ArrayList<>();
        // Keeps the order of the given list, so a list from getMatchedVersionListByLanguage stays
        // newest first.
        for (CarVersion v : list) {
            CarVersionInfo info = new CarVersionInfo();
            info.setVersion(v.getVersionNo());
            info.setLanguage(v.getLanguage());
            infos.add(info);
        }
        return infos;
    }

    /** The newest version only. */
    public ArrayList<CarVersionInfo> getMaxVerList(List<CarVersion> list) {
        ArrayList<CarVersionInfo> infos = getVerList(list);
        // Trims to the first entry and leaves an empty list empty. It is the newest only if the
        // input list is newest first.
        while (infos.size() > 1) {
            infos.remove(infos.size() - 1);
        }
        return infos;
    }

    /** Where the newest installed version of the package lives (relative to the storage root), or null. */
    public DiagCarPathInfo getVehicleInfo(String serialNo, String softPackageId) {
        // Falls back to the connector in preferences when the given one has no row for the
        // package. A heavy-duty serial with no AUDI row therefore reads AUDI's versions under the
        // current connector.
        String sn = getCarIconBySoftId(serialNo, softPackageId) != null ? serialNo : currentSerialNo();
        List<CarVersion> list = getMatchedVersionListByLanguage(sn, softPackageId);
        if (list.isEmpty()) {
            return null;
        }
        DiagCarPathInfo info = new DiagCarPathInfo();
        // Only the library path is filled, built by PathUtils from the chosen connector, the
        // package and its newest version.
        info.setLib_path(new PathUtils(mContext).getSoftLibPath(mContext, sn, softPackageId, list.get(0).getVersionNo()));
        return info;
    }
}
