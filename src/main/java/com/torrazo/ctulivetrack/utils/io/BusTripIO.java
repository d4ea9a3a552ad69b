package com.torrazo.ctulivetrack.utils.io;

import android.content.Context;

import com.torrazo.ctulivetrack.api.bean.StationsList;
import com.torrazo.ctulivetrack.api.bean.VehicleNumberInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Persists the station and vehicle lists as serialized ArrayLists in app private files; for
 * example "station_list" plus ".bin" gives station_list.bin.
 */
public class BusTripIO extends GeneralHelper {
    private Context mContext;
    /**
     * Created lazily by getInstance and kept for the life of the process, along with the Context
     * it was first built with.
     */
    private static BusTripIO BUSTRIP_IO;
    private String BUS_ROUTE_DETAILS = "station_list";
    private String VEHICLE_LIST = "vehicle_list";

    public BusTripIO(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * This method used to initiate the BusTripIO and return
     * the instance of the class
     */
    public synchronized static BusTripIO getInstance(Context context) {
        // Only the first caller's context is kept; later context arguments are ignored. The method
        // is synchronized so concurrent first calls still build just one instance.
        if (BUSTRIP_IO == null) {
            BUSTRIP_IO = new BusTripIO(context);
        }
        return BUSTRIP_IO;
    }

    /*
     * This method used to write the station list,
     * replacing any stored list with the given one
     */
    public void writeStationList(List<StationsList> stationInfo) {
        String fileName = BUS_ROUTE_DETAILS + FILE_TYPE;
        System.out.println("Write User browse catch  File ===> " + fileName);
        try {
            ArrayList<StationsList> readUserList;
            // This is null when the file does not exist yet or cannot be read, and that case takes
            // the first branch.
            readUserList = getStationList();

            if (readUserList == null || readUserList.isEmpty() || readUserList.size() == 0) {
                System.out.println("added new ");
                ArrayList<StationsList> newUserAry = new ArrayList<StationsList>();
                if (stationInfo != null && stationInfo.size() > 0) {
                    newUserAry.addAll(stationInfo);
                }
                //Add all the array to Object Class so that write the file in file System.
                writeBusRouteList(newUserAry);

            } else {
                // Between this write and the final one below, the file holds an empty list.
                writeBusRouteList(new ArrayList<StationsList>());// clear Recently array apk data.
                // A null or empty argument keeps the stored list, so an existing non-empty list is
                // written back unchanged instead of being cleared.
                if (stationInfo != null && stationInfo.size() > 0) {
                    readUserList.clear();
                    readUserList.addAll(stationInfo);
                }

                writeBusRouteList(readUserList);//add new array again to apk
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * This method used to read the station list, null if it cannot be read
     */
    public ArrayList<StationsList> getStationList() throws IOException, ClassNotFoundException {
        try {
            String fileName = BUS_ROUTE_DETAILS + FILE_TYPE;
            System.out.println("Read  User Browser catch data===> " + fileName);
            ArrayList<StationsList> userInfoList = new ArrayList<>();
            // Any failure, including a missing file on first run, is caught and returns null, so
            // the declared exceptions never reach callers.
            FileInputStream fileInput = mContext.openFileInput(fileName);
            try {
                ObjectInputStream input = new ObjectInputStream(fileInput);
                // The cast is unchecked, so element types are only checked where the elements are
                // used.
                userInfoList = (ArrayList) input.readObject();
            } finally {
                fileInput.close();
            }
            return userInfoList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * *********************************************************
     *
     * @param busTripInfos write station list to station_list.bin (app private storage)
     */
    public void writeBusRouteList(ArrayList<StationsList> busTripInfos) {
        String fileName = BUS_ROUTE_DETAILS + FILE_TYPE;
        System.out.println("Write User browse catch  File ===> " + fileName);
        // With append false the file is replaced, not extended.
        writeToBinary(fileName, busTripInfos, false);
    }

    /**
     * Follows the same rules as writeStationList, including keeping a stored list when given null
     * or empty, but for vehicle_list.bin.
     */
    public void writeVehicleList(ArrayList<VehicleNumberInfo> vehicleInfo) {
        String fileName = VEHICLE_LIST + FILE_TYPE;
        System.out.println("Write User browse catch  File ===> " + fileName);
        try {
            ArrayList<VehicleNumberInfo> readUserList;
            readUserList = getVehicleList();

            if (readUserList == null || readUserList.isEmpty() || readUserList.size() == 0) {
                System.out.println("added new ");
                ArrayList<VehicleNumberInfo> newUserAry = new ArrayList<VehicleNumberInfo>();
                if (vehicleInfo != null && vehicleInfo.size() > 0) {
                    newUserAry.addAll(vehicleInfo);
                }
                //Add all the array to Object Class so that write the file in file System.
                writeVehicle(newUserAry);

            } else {
                writeVehicle(new ArrayList<VehicleNumberInfo>());// clear Recently array apk data.
                if (vehicleInfo != null && vehicleInfo.size() > 0) {
                    readUserList.clear();
                    readUserList.addAll(vehicleInfo);
                }

                writeVehicle(readUserList);//add new array again to apk
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * This method used to read the vehicle list, null if it cannot be read
     */
    public ArrayList<VehicleNumberInfo> getVehicleList() throws IOException, ClassNotFoundException {
        try {
            String fileName = VEHICLE_LIST + FILE_TYPE;
            System.out.println("Read  User Browser catch data===> " + fileName);
            ArrayList<VehicleNumberInfo> userInfoList = new ArrayList<>();
            FileInputStream fileInput = mContext.openFileInput(fileName);
            try {
                ObjectInputStream input = new ObjectInputStream(fileInput);
                userInfoList = (ArrayList) input.readObject();
            } finally {
                fileInput.close();
            }
            return userInfoList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * *********************************************************
     *
     * @param busTripInfos write vehicle list to vehicle_list.bin (app private storage)
     */
    public void writeVehicle(ArrayList<VehicleNumberInfo> busTripInfos) {
        String fileName = VEHICLE_LIST + FILE_TYPE;
        System.out.println("Write User browse catch  File ===> " + fileName);
        // writeToFile behaves like writeToBinary, and append false overwrites the file.
        writeToFile(fileName, busTripInfos, false);
    }


}
