package com.renvenix.diagnose.Activity;

/**
 * The connector firmware update the firmware check opens (extras DownloadBin_Ver,
 * DownloadBin_Dev_Ver and DownloadBin_Path): the firmware fix screen, writing that firmware.
 */
public class DownloadBinActivity extends FirmwareFixActivitity {
}
