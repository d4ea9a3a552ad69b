#!/usr/bin/env python3
"""Writes src/main/assets/databases/apsrtc_1.sqlite, the prepopulated database that DatabaseCopier
copies from the assets on first use (Room createFromAsset for PrepopulateDatabase).

Schema: exactly the tables and indexes of PrepopulateDatabase_Impl.createAllTables (Room
validates them column by column on the first open, then writes its identity hash itself, so the
file has no room_master_table). user_version is 5, the schema version of PrepopulateDatabase_Impl,
so Room neither migrates nor copies again.
Data: a small city data set (stops, routes as ordered stops, trips, service types, depots, buses,
contacts) and one SyncMaster row per synced table holding the time this data set stands for.

Usage (from the project root): python3 tools/make_prepopulated_db.py   (the output is committed)
"""
import os
import sqlite3

OUT = os.path.join("src", "main", "assets", "databases", "apsrtc_1.sqlite")

SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`))",
    "CREATE TABLE IF NOT EXISTS `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`))",
    "CREATE TABLE IF NOT EXISTS `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`))",
    "CREATE TABLE IF NOT EXISTS `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`))",
    "CREATE TABLE IF NOT EXISTS `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`))",
    "CREATE INDEX IF NOT EXISTS `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`)",
    "CREATE TABLE IF NOT EXISTS `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`))",
    "CREATE INDEX IF NOT EXISTS `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`)",
    "CREATE TABLE IF NOT EXISTS `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`))",
    "CREATE TABLE IF NOT EXISTS `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`))",
]

# The moment this data set stands for (2024-01-01 00:00 UTC), as epoch milliseconds in text, the
# form the app itself writes into SyncMaster.modifiedon and createdon/modifiedon.
STAMP = "1704067200000"

STOPS = [
    (1, "ISBT Sector 17"), (2, "Sector 22 Market"), (3, "PGI"), (4, "Panjab University"),
    (5, "ISBT Sector 43"), (6, "Railway Station"), (7, "Sukhna Lake"), (8, "High Court"),
    (9, "IT Park"), (10, "Manimajra"), (11, "Elante Mall"), (12, "Mohali Phase 7"),
    (13, "Zirakpur"),
]
SERVICE_TYPES = [(1, "Ordinary"), (2, "AC"), (3, "Electric")]
DEPOTS = [(1, "Depot 1 Industrial Area"), (2, "Depot 2 Sector 25"), (3, "Depot 3 Sector 43")]
# routeid, routename, service_no, routeservicetype, depotid, stops in order
ROUTES = [
    (101, "ISBT Sector 17 - PGI", "1", 1, 1, [1, 2, 4, 3]),
    (102, "Railway Station - ISBT Sector 43", "2A", 2, 2, [6, 11, 1, 2, 5]),
    (103, "Sukhna Lake - Mohali Phase 7", "13", 1, 1, [7, 8, 1, 2, 12]),
    (104, "Manimajra - Zirakpur", "22", 3, 3, [10, 9, 6, 11, 13]),
]
MINUTES_BETWEEN_STOPS = 8
TRIP_STARTS = ["06:30:00", "08:00:00", "12:00:00", "17:30:00"]
# vehicleid, vehicleregno, servicetypeid
BUSES = [(501, "CH01G1001", "1"), (502, "CH01G1002", "2"), (503, "CH01G1003", "1"), (504, "CH01G1004", "3")]
# id, designation, regionname, depotname, std, phoneno, mailid, stackid
CONTACTS = [
    (1, "MANAGING DIRECTOR", "", "", "0172", "2700001", "md@ctu.example", "1"),
    (2, "", "", "Depot 1 Industrial Area", "0172", "2700011", "depot1@ctu.example", "4"),
    (3, "", "", "Depot 2 Sector 25", "0172", "2700012", "depot2@ctu.example", "4"),
    (4, "TRAFFIC MANAGER", "", "", "0172", "2700021", "tm@ctu.example", "3"),
    (5, "CONTROL ROOM", "", "", "0172", "2700100", "control@ctu.example", "6"),
]


def hhmmss(minutes):
    return "%02d:%02d:00" % (minutes // 60, minutes % 60)


def main():
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.execute("PRAGMA page_size = 1024")
    for sql in SCHEMA:
        db.execute(sql)
    db.executemany("INSERT INTO StationMaster VALUES (?,?,'1',?,?)",
                   [(i, n, STAMP, STAMP) for i, n in STOPS])
    db.executemany("INSERT INTO ServiceTypeMaster VALUES (?,?)", SERVICE_TYPES)
    db.executemany("INSERT INTO DepotMaster VALUES (?,?)", DEPOTS)
    part_id = trip_no = 0
    for routeid, name, service_no, stype, depot, stops in ROUTES:
        db.execute("INSERT INTO RouteMaster VALUES (?,?,?,?,?)", (routeid, name, service_no, stype, depot))
        for srno, stationid in enumerate(stops, 1):
            part_id += 1
            db.execute("INSERT INTO RoutePart VALUES (?,?,?,?,?,?)",
                       (part_id, srno, routeid, hhmmss((srno - 1) * MINUTES_BETWEEN_STOPS), "00:01:00", stationid))
        duration = (len(stops) - 1) * MINUTES_BETWEEN_STOPS
        for start in TRIP_STARTS:
            trip_no += 1
            h, m = int(start[:2]), int(start[3:5])
            db.execute("INSERT INTO RoutewiseTripSchedule VALUES (?,?,?,?)",
                       (trip_no, routeid, start, hhmmss(h * 60 + m + duration)))
    db.executemany("INSERT INTO BusMaster VALUES (?,?,?,?,'1',?,?)",
                   [(v, reg, st, dict(SERVICE_TYPES)[int(st)], STAMP, STAMP) for v, reg, st in BUSES])
    db.executemany("INSERT INTO ContactusMaster VALUES (?,?,?,?,?,?,?,?,'1')", CONTACTS)
    db.executemany("INSERT INTO SyncMaster VALUES (?,?,?,1,0)",
                   [(t, STAMP, STAMP) for t in ("StationMaster", "BusMaster", "RouteMaster", "RoutePart",
                                                "RoutewiseTripSchedule", "ServiceTypeMaster", "DepotMaster")])
    db.execute("PRAGMA user_version = 5")
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("wrote %s (%d bytes)" % (OUT, os.path.getsize(OUT)))


if __name__ == "__main__":
    main()
