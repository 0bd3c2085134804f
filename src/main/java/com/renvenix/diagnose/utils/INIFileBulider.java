/*
 * Reads the text of a language INI file from a given folder, picking the file by a language code
 * and falling back step by step until something is found. Each candidate path is defaultDir, the
 * separator, "INI_" and a code. A candidate is read only if FileUtils reports that it exists, and
 * it is read line by line in a charset chosen by LanChaset. Codes that have a known alias try the
 * alias next, then the device locale's language is tried, then INI_EN, and a single space is
 * returned if none of these is found.
 */
package com.renvenix.diagnose.utils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.LanChaset;
import com.renvenix.framework.utils.NLog;

import java.io.File;
import java.util.Locale;

/**
 * Holds a single static lookup and no fields.
 */
public class INIFileBulider {

    /**
     * language must not be null, because the branch tests call equalsIgnoreCase on it. The result
     * is never null: it is the content of the first readable candidate or, when none exists, a
     * single space.
     */
    public static String getLanINIFile(String language, String defaultDir) {
        String INIFileContent = null;
        // The first candidate keeps the code's case as passed, while the branch tests ignore case.
        // On a case-sensitive file system, a call with "cn" first looks for INI_cn and then finds
        // INI_ZH through the alias, without ever trying INI_CN.
        String realINIFile = defaultDir + File.separator + "INI_" + language;
        // Each two-code branch below tries the exact name first and then the partner code's file,
        // so either code of the pair reaches whichever of the two files is present.
        if (language.equalsIgnoreCase("CN") || language.equalsIgnoreCase("ZH")) { // 中文简体
            // 首先判断原格式
            if (FileUtils.isFileExits(realINIFile)) {
                // The charset comes from the requested code, also when the partner's file is read
                // further down.
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                // Example: language "ZH" with no INI_ZH present builds INI_CN here, and language
                // "CN" builds INI_ZH.
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("CN") ? "INI_ZH" : "INI_CN");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }
        } else if (language.equalsIgnoreCase("JP") || language.equalsIgnoreCase("JA")) { // 日文
            // 首先判断原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("JP") ? "INI_JA" : "INI_JP");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }
        } else if (language.equalsIgnoreCase("HK") || language.equalsIgnoreCase("TW")) { // 中国台湾/香港
            // 首先判断原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                // HK and TW share files the same way: a request for HK with no INI_HK reads
                // INI_TW.
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("HK") ? "INI_TW" : "INI_HK");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }
        } else if (language.equalsIgnoreCase("PT") || language.equalsIgnoreCase("BR")) {// 巴西
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("BR") ? "INI_PT" : "INI_BR");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else if (language.equalsIgnoreCase("AR") || language.equalsIgnoreCase("EG")
                || language.equalsIgnoreCase("ARABIC")) { // 阿拉伯
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                // 且尔取别的埃及文的格式
                realINIFile = defaultDir + File.separator + "INI_AR";
                // The Arabic group has three codes, so after the exact name it tries INI_AR, then
                // INI_EG, then INI_ARABIC, and stops at the first that exists.
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                } else {
                    realINIFile = defaultDir + File.separator + "INI_EG";
                    if (FileUtils.isFileExits(realINIFile)) {
                        INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                    } else {
                        realINIFile = defaultDir + File.separator + "INI_ARABIC";
                        if (FileUtils.isFileExits(realINIFile)) {
                            INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                        }
                    }
                }
            }

        } else if (language.equalsIgnoreCase("DA") || language.equalsIgnoreCase("DK")) {// 丹麦
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                // DA and DK pair up like the groups above, and FA/IR, SV/SE, CS/CZ, SR/RS and
                // GR/EL below follow the same two-step pattern.
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("DA") ? "INI_DK" : "INI_DA");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else if (language.equalsIgnoreCase("FA") || language.equalsIgnoreCase("IR")) {// IR
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("FA") ? "INI_IR" : "INI_FA");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else if (language.equalsIgnoreCase("KO") || language.equalsIgnoreCase("KR")
                || language.equalsIgnoreCase("KOREAN")) {// 韩国
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                // The Korean group works like the Arabic one, trying INI_KO, INI_KR and INI_KOREAN
                // in that order after the exact name.
                realINIFile = defaultDir + File.separator + "INI_KO";
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                } else {
                    realINIFile = defaultDir + File.separator + "INI_KR";
                    if (FileUtils.isFileExits(realINIFile)) {
                        INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                    } else {
                        realINIFile = defaultDir + File.separator + "INI_KOREAN";
                        if (FileUtils.isFileExits(realINIFile)) {
                            INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                        }
                    }
                }
            }

        } else if (language.equalsIgnoreCase("SV") || language.equalsIgnoreCase("SE")) {// 瑞典
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("SV") ? "INI_SE" : "INI_SV");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else if (language.equalsIgnoreCase("CS") || language.equalsIgnoreCase("CZ")) {// 捷克
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("CS") ? "INI_CZ" : "INI_CS");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else if (language.equalsIgnoreCase("SR") || language.equalsIgnoreCase("RS")) {// 塞尔维亚 RS
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("SR") ? "INI_RS" : "INI_SR");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }
        } else if (language.equalsIgnoreCase("GR") || language.equalsIgnoreCase("EL")) {// 希腊GR
            // 先取原格式
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            } else {
                realINIFile = defaultDir + File.separator + (language.equalsIgnoreCase("GR") ? "INI_EL" : "INI_GR");
                if (FileUtils.isFileExits(realINIFile)) {
                    INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
                }
            }

        } else {
            // Codes outside the listed groups get no alias, so only the INI_ file for the code
            // itself is tried before the fallbacks below.
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(language));
            }
        }
        // Reached when no candidate existed or its read gave null, since the test is on the
        // content and not on the file.
        if (INIFileContent == null) {
            NLog.e("Sanda", "Error: null get Second lan");
            // Locale.getLanguage returns a lowercase code, so a device set to Portuguese gives
            // "pt". That becomes "PT" and is looked up as INI_PT, without the alias step used
            // above.
            String secondLan = Locale.getDefault().getLanguage()
                    .toUpperCase(Locale.getDefault()); // 语言不同，如葡萄牙
            realINIFile = defaultDir + File.separator + "INI_" + secondLan;
            if (FileUtils.isFileExits(realINIFile)) {
                // This read takes its charset from the device language code, not from the
                // requested one.
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, LanChaset.getChaset(secondLan));
            }
        }

        // Last resort: the English file, read with a fixed GB2312 charset instead of a LanChaset
        // lookup.
        if (INIFileContent == null) {
            NLog.e("Sanda", "Error: null");
            realINIFile = defaultDir + File.separator + "INI_EN";
            if (FileUtils.isFileExits(realINIFile)) {
                INIFileContent = FileUtils.readFileAddNewLine(realINIFile, "GB2312");
            } else {
                // A single space, not null or an empty string, is returned when even INI_EN is
                // missing, so callers always get a non-null string.
                INIFileContent = " ";
            }
        }
        return INIFileContent;
    }

}
