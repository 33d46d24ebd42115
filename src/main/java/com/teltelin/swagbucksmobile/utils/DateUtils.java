/*
 * Formats a millisecond count as zero-padded hours and minutes, dropping the seconds.
 */
package com.teltelin.swagbucksmobile.utils;

public class DateUtils {


    public static String msToString(Long ms) {
        String time = "00:00";
        try {
            // Example: 5,400,000 ms gives 5400 s, 1 hour and 30 minutes, so "01:30"; a null
            // argument throws on unboxing and the caught path returns "00:00".
            long seconds = (ms / 1000);
            long minutes = (seconds % 3600) / 60;
            long hours = seconds/ 3600;
            time = (hours == 0 ? "00" : (hours < 10 ? "0" + hours : String.valueOf(hours)))
                    + ":" + (minutes == 0 ? "00" : (minutes < 10 ? "0" + minutes : String.valueOf(minutes)));
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
