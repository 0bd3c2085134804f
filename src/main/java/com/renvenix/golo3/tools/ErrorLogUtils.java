/*
 * Writes timestamped progress records for a named module to Logcat at error level and appends them
 * to a per-day text file under FileTool.getLogPath(). Callers pass an order tag, one of the ORDER_
 * constants, to pick the record shape. Pre and ing lines carry the time, module, result and serial
 * number. Start writes a header block with the app version, device model, OS release and serial,
 * and end writes a closing banner. One static Time instance is refreshed on each call to build the
 * timestamp, whose date part also names the file.
 */
package com.renvenix.golo3.tools;

import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 体检日志统计,
 */
public class ErrorLogUtils {

    private static final String SEPARATOR = " ----> ";
    public static final String ORDER_PRE= "pre";
    public static final String ORDER_START="start";
    public static final String ORDER_ING="ing";
    public static final String ORDER_END="end";
    private static  final  String VERSION="5.3.3.160512";

    /**
     * Created on first use and reused; setToNow refreshes it before every read.
     */
    private static Time time;

    public static void log(String result,String sn,String order){
        // Supplies a fixed default module label.
        log("体检",result,sn,order);
    }

    public static void log(String module,String result,String sn,String order){
        // An empty order returns before anything is built; an unrecognised order leaves content
        // empty, so nothing is logged.
        if(StringUtils.isEmpty(order))
            return;
        String content="";
        if (time == null) {
            time = new Time();
        }
        time.setToNow();
        int year = time.year;
        int month = time.month + 1;
        int day = time.monthDay;
        int minute = time.minute;
        int hour = time.hour;
        int second = time.second;
        // Zero-pads each field into yyyy-MM-dd HH-mm-ss, with hyphens in the time part; the first
        // 10 characters are the date used for the file name.
        String dateReal = year + "-"
                + (month > 9 ? month : "0" + month) + "-"
                + (day > 9 ? day : "0" + day)+" "+
                (hour > 9 ? hour : "0" + hour)+"-"
                + (minute > 9 ? minute : "0" + minute)+"-"+
                (second > 9 ? second : "0" + second);

         if(ORDER_PRE.equals(order)){
            content=dateReal+SEPARATOR+module+"准备"+ SEPARATOR+result+SEPARATOR+sn+"\n";

        }else if(ORDER_START.equals(order)){
            content="---------------"+module+"开始---------------"+"\n";
            content+="Golo版本号："+VERSION+"\n";
            content+="手机型号："+ android.os.Build.MODEL+"\n";
            content+="手机系统版本："+android.os.Build.VERSION.RELEASE+"\n";
            content+="序列号："+sn+"\n";
        }else if(ORDER_ING.equals(order)){
            content=dateReal+SEPARATOR+module+SEPARATOR+ result+SEPARATOR+sn+"\n";
        }else if(ORDER_END.equals(order)){
            content="---------------"+module+"结束---------------"+"\n";
        }

        if(!StringUtils.isEmpty(content)){
            Log.e("ErrorLogUtils",content);
            writeLogToFile(content,dateReal);
        }
    }

    private static void writeLogToFile(String message,String date) {
        String path = FileTool.getLogPath();
        File dir = new File(path);
        // mkdirs returns false when the directory already exists, so isDirectory covers that case;
        // if neither is true the record is not written.
        if (dir.mkdirs() || dir.isDirectory()) {
            // The file name is the date followed by log with no dot, one file per day, and the
            // writer below opens it in append mode.
            File file = new File(dir,date.substring(0,10)+"log");
            FileWriter writer = null;
            try {
                writer = new FileWriter(file,true);
                BufferedWriter out = new BufferedWriter(writer);
                out.write(message);
                // Closing the BufferedWriter flushes the buffered text and closes the FileWriter
                // beneath it.
                out.close();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



}
