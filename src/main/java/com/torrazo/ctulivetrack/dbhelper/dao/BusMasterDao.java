/*
 * Declares the two bus-table operations: reading the active buses with their service type name,
 * and writing one bus row from its fields.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import com.torrazo.ctulivetrack.api.bean.BusMaster;

import java.util.List;

public interface BusMasterDao {

    public List<BusMaster> getAllBusData();

    long insertOrReplaceBusData(int vehicleid, String vehicleregno, String servicetypeid, String servicetypename,
                                String createdon, String modifiedon, String status);
}
