/*
 * Gathers static helpers that format the current date or time, convert hour/minute/second values
 * between 12-hour and 24-hour text, shift times by minutes, hours or days, and compare times. The
 * time-of-day comparisons send both sides through one shared HH:mm parser, so they compare only
 * hours and minutes on a common base day, and they store the parsed values in static fields.
 * Several methods catch parse errors and return an empty string, a fallback Date or a status word
 * instead of throwing. Patterns created without a Locale use the device's default locale and time
 * zone.
 */
package com.torrazo.ctulivetrack.utils;

import com.torrazo.ctulivetrack.constants.AppUtill;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The Class DateTimeUtils.
 */
public class DateTimeUtils {

    protected static final String TAG = "DateTimeUtils ";

    /**
     * The Constant DD_MMM_YYYY.
     */
    public static final String
            DD_MMM_YYYY = "dd-MMM-yyyy",
            DATETIME_FORMAT_ISO = "yyyy-MM-dd HH:mm",
            DD_MMM_YYYY_HH_MM_SS = "dd MMM yyyy HH:mm:ss",
            DD_MM_YYYY = "dd/MM/yyyy",
            DD_MM_YYYY_hh_mm_ss_aa = "dd/MM/yyyy hh:mm:ss aa",
            inputFormat = "HH:mm";
    /**
     * Shared by parseDate(String) and both compare methods. Because parse stops after the pattern,
     * "14:30:00" is read as 14:30 and the seconds are ignored.
     */
    static SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);

    /**
     * Holds the parsed bus stop time from the last compare call; each call overwrites it.
     */
    private static Date dateCompareOne;

    /**
     * The Constant transactionDate.
     */
    public static SimpleDateFormat transactionDate = new SimpleDateFormat(DD_MM_YYYY_hh_mm_ss_aa, Locale.US);

    /**
     * Holds the parsed current time from the last compare call; each call overwrites it.
     */
    private static Date date;

    /**
     * Returns true when busStopTime, written as HH:mm, is earlier in the day than the current
     * time. For example, "09:15" checked at 10:00 gives true.
     */
    public static boolean compareTimeFromCurrentTime(String busStopTime) {
        Calendar cal = Calendar.getInstance();
        // Formatting now as HH:mm and then parsing it back puts it on the same base day as the bus
        // stop time, so before() compares only the time of day.
        String currentTime = new SimpleDateFormat("HH:mm").format(cal.getTime());

        date = parseDate(currentTime);
        dateCompareOne = parseDate(busStopTime);

        return dateCompareOne.before(date);
    }

    /**
     * A string that does not start with an HH:mm time gives Date(0) instead of an exception, so
     * callers always get a non-null Date.
     */
    public static Date parseDate(String date) {
        try {
            return inputParser.parse(date);
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }



    private static String hourTo24(String time12) {
        int hour = Integer.valueOf(time12);
        String hourFinal12t24 = "12";

        if (hour > 12) {
            return "" + hour;
        } else {
            if (hour == 12) {
                return hourFinal12t24;
            } else {
                if (hour < 12) {
                    if (hour == 0) {
                        return hourFinal12t24;
                    } else {
                        return "" + AppUtill.convertTwoDegit(hour + 12);
                    }
                } else {
                    return "";
                }
            }
        }
    }

    public static String convertTimeTo24(int hour, int minute, int second) {
        String sTime = "";

        if (hour > 12) {
            sTime = hour + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
        } else {
            if (hour == 12) {
                sTime = "12" + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
            } else {
                if (hour < 12) {
                    if (hour == 0) {
                        sTime = "12:" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
                    } else {
                        sTime = AppUtill.convertTwoDegit(hour + 12) + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
                    }
                }
            }
        }

        return sTime;
    }

    /**
     * Subtracts minReduce minutes from an HH:mm:ss time, and a negative value adds them. The
     * output has no date part, so results wrap around midnight: "08:05:00" minus 10 gives
     * "07:55:00", and "00:05:00" minus 10 gives "23:55:00". Input that cannot be parsed gives "".
     */
    public static String parseDate(String time, int minReduce) throws java.text.ParseException {
        String formattedTime="";
        try {
            final String OLD_FORMAT = "HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            Date d = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.MINUTE, -minReduce);
            formattedTime = sdf.format(cal.getTime());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Returns a value from 1 to 50 inclusive: nextInt(50) gives 0 to 49, and 1 is added.
     */
    public static int randomNumber() {
        Random rand = new Random();
        return rand.nextInt(50) + 1;
    }

    /**
     * An AM/PM suffix after the first space of busStopTime sets the hour; without one the hour is
     * read as 24-hour. Both sides then go through parseDate, so seconds never count.
     */
    public static boolean compareTimeFromCurrentTime2(String busStopTime) {
        Calendar cal = Calendar.getInstance();
        // The current time gets seconds here, but parseDate later reads only HH:mm, so the seconds
        // do not affect the result.
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(cal.getTime());
        // For example, "7:45 PM" becomes "19:45:00" and "12:10 AM" becomes "0:10:00". A time
        // without a colon throws ArrayIndexOutOfBoundsException.
        String[] busStopParts = busStopTime.split(" ");
        int busHour = Integer.valueOf(busStopParts[0].split(":")[0]);
        if (busStopParts.length > 1 && busStopParts[1].equalsIgnoreCase("PM") && busHour < 12) {
            busHour += 12;
        } else if (busStopParts.length > 1 && busStopParts[1].equalsIgnoreCase("AM") && busHour == 12) {
            busHour = 0;
        }
        String convertedBusStop = busHour + ":" + busStopParts[0].split(":")[1] + ":00";

        date = parseDate(currentTime);
        dateCompareOne = parseDate(convertedBusStop);

        return dateCompareOne.before(date);
    }

    /**
     * Uses the same branches, and gives the same output, as convertTimeTo24.
     */
    public static String convertTimeTo24_2(int hour, int minute, int second) {
        String sTime = "";

        if (hour > 12) {
            sTime = hour + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
        } else {
            if (hour == 12) {
                sTime = "12" + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
            } else {
                if (hour < 12) {
                    if (hour == 0) {
                        sTime = "12:" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
                    } else {
                        sTime = AppUtill.convertTwoDegit(hour + 12) + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second);
                    }
                }
            }
        }

        return sTime;
    }

    /**
     * Expects exactly "H:M:S" separated by colons. For example, "14:05:09" is passed on as (14, 5,
     * 9). A missing part or a non-numeric part is caught, printed, and gives "".
     */
    public static String convertTimeTo12(String time24) {
        try {
            return convertTimeTo12(Integer.valueOf(time24.split(":")[0]), Integer.valueOf(time24.split(":")[1]),
                    Integer.valueOf(time24.split(":")[2]));
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Error occured : " + ex.getMessage());
        }
        return "";
    }

    /**
     * Hours above 12 have 12 subtracted and get "PM", so hour 14 is printed from 2. Hour 12 stays
     * 12 with "PM". Hour 0 is printed as 12 with "AM". Hours 1 to 11 keep their value and get
     * "AM".
     */
    public static String convertTimeTo12(int hour, int minute, int second) {
        String sTime = "";

        if (hour > 12) {
            sTime = AppUtill.convertTwoDegit(hour - 12) + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second) + " PM";
        } else {
            if (hour == 12) {
                sTime = "12" + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second) + " PM";
            } else {
                if (hour < 12) {
                    if (hour == 0) {
                        sTime = "12:" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second) + " AM";
                    } else {
                        sTime = AppUtill.convertTwoDegit(hour) + ":" + (AppUtill.convertTwoDegit(minute)) + ":" + AppUtill.convertTwoDegit(second) + " AM";
                    }
                }
            }
        }

        return sTime;
    }

    /**
     * The yyyy-MM-dd HH:mm:ss text produced here has the same shape that
     * add6HrToTicketPurchageTime and compareTicketExpiryToCurrentTime parse.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date()).toLowerCase();
    }

    /**
     * Adds hrToPlus hours to a yyyy-MM-dd HH:mm:ss time, and the date rolls over when needed:
     * adding 6 to a 22:00:00 purchase gives 04:00:00 on the next day. Input that cannot be parsed
     * gives "".
     */
    public static String add6HrToTicketPurchageTime(String purchageTime, int hrToPlus) {
        String newTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(purchageTime));
            newTime = sdf.format(cal.getTime());
            cal.add(Calendar.HOUR, hrToPlus);
            return sdf.format(cal.getTime().getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String compareTicketExpiryToCurrentTime(String ticketExpiry) {
        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

        Calendar cal = Calendar.getInstance();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            // Formatting now and parsing it back drops the milliseconds, so the current time and
            // the expiry time are both whole seconds, and "Equals" is returned when they fall in
            // the same second.
            String formattedDate = sdf.format(cal.getTime());

            Date date1 = sdf.parse(formattedDate);
            Date date2 = sdf.parse(ticketExpiry);

            Calendar calCurrentTime = Calendar.getInstance();
            Calendar calTicketExpiry = Calendar.getInstance();

            calCurrentTime.setTime(date1);
            calTicketExpiry.setTime(date2);

            if (calCurrentTime.after(calTicketExpiry)) {
                return "Ticket Expired";
            } else
            if (calCurrentTime.before(calTicketExpiry)) {
                return "Ticket Valid";
            } else {
                if (calCurrentTime.equals(calTicketExpiry)) {
                    return "Equals";
                }
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            // An expiry string that cannot be parsed returns this status word instead of throwing.
            return "ErrorOccured";
        }
        return "";
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date()).toLowerCase();
    }

    public static String getCurrentDateInDDMMYYYY() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(new Date()).toLowerCase();
    }

    public static String getCurrentDateInMMDDYYYY() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        return sdf.format(new Date()).toLowerCase();
    }

    /**
     * Formats epoch milliseconds as dd-MM-yyyy HH:mm in the device's default time zone.
     */
    public static String provide24HrDateFormat(long date) {
        SimpleDateFormat simpleDateFormat = null;

        simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        return simpleDateFormat
                .format(new Date(date));
    }

    public static String getCurrentDateInDDMMyyyy() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(new Date()).toLowerCase();
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date()).toLowerCase();
    }

    /**
     * Converts String from one Date format to Another
     *
     * @param inputDate        the date string to convert
     * @param inputdateFormat  pattern of inputDate
     * @param outputdateFormat pattern of the result
     * @return Converted Date String, or an empty string if inputDate can't be parsed
     */
    public static String convertDateFormat(String inputDate, String inputdateFormat, String outputdateFormat) {
        String convertedDate = "";
        DateFormat input = new SimpleDateFormat(inputdateFormat);
        try {
            Date date = input.parse(inputDate);
            DateFormat output = new SimpleDateFormat(outputdateFormat);
            convertedDate = output.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Shifts an MM/dd/yyyy date by numberOfDays, and a negative value moves it back. DAY_OF_YEAR
     * rolls over months and years: adding 3 to the 30th of a 31-day month gives the 2nd of the
     * next month. If parsing fails, the Calendar still holds the current date, so the result is
     * today shifted by numberOfDays.
     */
    public static String addDay(String oldDate, int numberOfDays){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(oldDate));
        }catch(ParseException e){
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, numberOfDays);  // number of days to add
        sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(c.getTime());
    }
}
